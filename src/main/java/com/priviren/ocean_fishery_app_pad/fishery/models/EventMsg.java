package com.priviren.ocean_fishery_app_pad.fishery.models;

import java.util.Map;

/**
 * An EventBus message. msgType says what happened (e.g. 4 log saved, 11/12 VSAT fix or failure,
 * 17 position map, 19/21/22 lists and tabs); the other fields carry what that type needs.
 */
public class EventMsg {
    private int msgType;
    private boolean flag;
    private Map<String, Object> vsatMap;
    private String antifaketime;
    private double antifakelat;
    private double antifakelon;

    public EventMsg(int msgType) {
        this.msgType = msgType;
    }

    public EventMsg(int msgType, boolean flag) {
        this.msgType = msgType;
        this.flag = flag;
    }

    public EventMsg(int msgType, Map<String, Object> vsatMap) {
        this.msgType = msgType;
        this.vsatMap = vsatMap;
    }

    public EventMsg(int msgType, String antifaketime, double antifakelat, double antifakelon) {
        this.msgType = msgType;
        this.antifaketime = antifaketime;
        this.antifakelat = antifakelat;
        this.antifakelon = antifakelon;
    }

    public int getMsgType() {
        return msgType;
    }

    public Map<String, Object> getVsatMap() {
        return vsatMap;
    }

    public double getAntifakelat() {
        return antifakelat;
    }

    public double getAntifakelon() {
        return antifakelon;
    }
}
