package com.priviren.ocean_fishery_app_pad.fishery.models.log;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

/**
 * A lookup entry (LitePal table Code) seeded by InitBasicData. typeid is its group (e.g. "2001"
 * ship types, whose classname is the log screen), value its code within the group.
 */
public class Code extends DataSupport implements Serializable {
    private String typeid;
    private String name;
    private String value;
    private String classname;
    private String nameEn;

    /** For LitePal, which builds rows it reads with it. */
    private Code() {
    }

    public Code(String typeid, String name, String value, String nameEn) {
        this(typeid, name, value, "", nameEn);
    }

    public Code(String typeid, String name, String value, String classname, String nameEn) {
        this.typeid = typeid;
        this.name = name;
        this.value = value;
        this.classname = classname;
        this.nameEn = nameEn;
    }

    public String getName() {
        return name;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getValue() {
        return value;
    }

    public String getClassname() {
        return classname;
    }
}
