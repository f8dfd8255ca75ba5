/*
 * Plain holder with no LitePal base and no Gson annotations, carrying the three logtime parts, a
 * boxed dftime, and the current item id with its commit flag; the accessors only read and write
 * these fields.
 */
package com.priviren.ocean_fishery_app_pad.fishery.models.log;

public class BaseFishLog {

    private int logtimeY ;
    private int logtimeM ;
    private int logtimeD ;
    /**
     * Boxed, so it is null until set.
     */
    private Long dftime ;

    /**
     * Defaults to false; the accessors keep the field's get prefix, giving getGetItemID and
     * isGetItemCommitState.
     */
    private boolean getItemCommitState;

    private String getItemID;//当前itemID

    public String getGetItemID() {
        return getItemID;
    }

    public void setGetItemID(String getItemID) {
        this.getItemID = getItemID;
    }

    public boolean isGetItemCommitState() {
        return getItemCommitState;
    }

    public void setGetItemCommitState(boolean getItemCommitState) {
        this.getItemCommitState = getItemCommitState;
    }

    public int getLogtimeY() {
        return logtimeY;
    }

    public void setLogtimeY(int logtimeY) {
        this.logtimeY = logtimeY;
    }

    public int getLogtimeM() {
        return logtimeM;
    }

    public void setLogtimeM(int logtimeM) {
        this.logtimeM = logtimeM;
    }

    public int getLogtimeD() {
        return logtimeD;
    }

    public void setLogtimeD(int logtimeD) {
        this.logtimeD = logtimeD;
    }

    public Long getDftime() {
        return dftime;
    }

    public void setDftime(Long dftime) {
        this.dftime = dftime;
    }
}
