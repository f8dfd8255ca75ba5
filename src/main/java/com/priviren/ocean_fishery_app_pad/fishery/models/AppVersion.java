package com.priviren.ocean_fishery_app_pad.fishery.models;

/** The onboard/update reply: newest version code, its notes and download address. */
public class AppVersion {
    private int NUM;
    private String DESCRIBE;
    private String DOWNURL;

    public int getNUM() {
        return NUM;
    }

    public String getDESCRIBE() {
        return DESCRIBE;
    }

    public String getDOWNURL() {
        return DOWNURL;
    }
}
