/*
 * Holds one feedback entry with its reply. All four values, including both times, stay as strings
 * exactly as set, with no parsing or checks.
 */
package com.priviren.ocean_fishery_app_pad.fishery.models;

/** A feedback entry and its reply (getFeedBackByMssi). */
public class FeedBack {
    private String Fcontent;
    /**
     * Nothing here requires a reply to exist, so Reply and Reply_time may stay null while Fcontent
     * and Ftime are set.
     */
    private String Reply;
    private String Ftime;
    private String Reply_time;

    public String getFcontent() {
        return Fcontent;
    }

    public void setFcontent(String Fcontent) {
        this.Fcontent = Fcontent;
    }

    public String getReply() {
        return Reply;
    }

    public void setReply(String Reply) {
        this.Reply = Reply;
    }

    public String getFtime() {
        return Ftime;
    }

    public void setFtime(String Ftime) {
        this.Ftime = Ftime;
    }

    public String getReply_time() {
        return Reply_time;
    }

    public void setReply_time(String Reply_time) {
        this.Reply_time = Reply_time;
    }
}
