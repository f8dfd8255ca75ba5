/*
 * Holds one country record. Only the two names can be read back. ID and countryCode have setters
 * but no getters, so within this class they are write-only.
 */
package com.priviren.ocean_fishery_app_pad.fishery.models;

/** A row of T_Country. */
public class Country {
    private String ID;
    private String countryCode;
    private String countryName;
    private String chineseName;

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getChineseName() {
        return chineseName;
    }

    public void setChineseName(String chineseName) {
        this.chineseName = chineseName;
    }
}
