/*
 * Stores one time-zone entry as a LitePal DataSupport record: an identifier, an abbreviation, two
 * full names, a time-type string, a display string and an integer offset. Values enter through the
 * single all-fields constructor or the setters and come back unchanged from the getters. Nothing
 * parses utcshow or checks it against offsetvalue.
 */
package com.priviren.ocean_fishery_app_pad.fishery.models.log;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

/**
 * This class shares its simple name with java.util.TimeZone, so a file that imports both must
 * write one of them fully qualified.
 */
public class TimeZone extends  DataSupport implements Serializable {
    private String tableid; //tableid
    private String abbreviation; //缩写
    private String fullname_e; //完整时区名称（英文）
    private String fullname_z; //完整时区名称（中文）
    private String tmetype; //时间类型
    private String utcshow; //utc描述 如 UTC-5:00
    private int offsetvalue; //时区偏移量


    /**
     * Declaring this constructor removes Java's implicit no-argument constructor. Every new
     * TimeZone must supply all seven values, in this order.
     */
    public TimeZone(String tableid, String abbreviation, String fullname_e, String fullname_z, String tmetype, String utcshow, int offsetvalue) {
        this.tableid = tableid;
        this.abbreviation = abbreviation;
        this.fullname_e = fullname_e;
        this.fullname_z = fullname_z;
        this.tmetype = tmetype;
        this.utcshow = utcshow;
        this.offsetvalue = offsetvalue;
    }

    public String getTableid() {
        return tableid;
    }

    public void setTableid(String tableid) {
        this.tableid = tableid;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public String getFullname_e() {
        return fullname_e;
    }

    public void setFullname_e(String fullname_e) {
        this.fullname_e = fullname_e;
    }

    public String getFullname_z() {
        return fullname_z;
    }

    public void setFullname_z(String fullname_z) {
        this.fullname_z = fullname_z;
    }

    public String getTmetype() {
        return tmetype;
    }

    public void setTmetype(String tmetype) {
        this.tmetype = tmetype;
    }

    public String getUtcshow() {
        return utcshow;
    }

    public void setUtcshow(String utcshow) {
        this.utcshow = utcshow;
    }

    public int getOffsetvalue() {
        return offsetvalue;
    }

    public void setOffsetvalue(int offsetvalue) {
        this.offsetvalue = offsetvalue;
    }
}
