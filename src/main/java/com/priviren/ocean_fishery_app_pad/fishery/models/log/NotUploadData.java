/*
 * Stores one string, uploadStr, with a type code as a LitePal row. Both start as "", so their
 * getters return "" rather than null until set.
 */
package com.priviren.ocean_fishery_app_pad.fishery.models.log;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

public class NotUploadData extends DataSupport implements Serializable{
    String uploadStr = "";
    String type = "";//0正常，1补传

    public String getUploadStr() {
        return uploadStr;
    }

    public void setUploadStr(String uploadStr) {
        this.uploadStr = uploadStr;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
