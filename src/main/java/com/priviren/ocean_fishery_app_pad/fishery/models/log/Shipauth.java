/*
 * Has setters only, so nothing in the class reads the values back. Anything that turns it into a
 * request must read the fields directly, so renaming a field can change what is produced.
 */
package com.priviren.ocean_fishery_app_pad.fishery.models.log;

/** The ship authorization request sent as form field s (shipauth/save, shipauth/check). */
public class Shipauth {
    private String shipname;
    private String mmsi;
    private String authcode;
    private String shipcall;
    /**
     * requesttime is the only numeric field and defaults to 0 when it is never set.
     */
    private long requesttime;

    public void setShipname(String shipname) {
        this.shipname = shipname;
    }

    public void setMmsi(String mmsi) {
        this.mmsi = mmsi;
    }

    public void setAuthcode(String authcode) {
        this.authcode = authcode;
    }

    public void setShipcall(String shipcall) {
        this.shipcall = shipcall;
    }

    public void setRequesttime(long requesttime) {
        this.requesttime = requesttime;
    }
}
