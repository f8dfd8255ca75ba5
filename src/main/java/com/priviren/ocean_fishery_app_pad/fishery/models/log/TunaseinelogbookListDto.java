/*
 * Holds a subset of the fields of Tunaseinelogbook with the same names, types and @Expose marks:
 * identifiers, the antifaketime timestamp and coordinates, the date span, logType, the upload flag
 * and the split log date. Like that class it extends LitePal's DataSupport for save and query
 * methods. It is Serializable, and its accessors only read or write single fields.
 */
package com.priviren.ocean_fishery_app_pad.fishery.models.log;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

/**
 * Has no list fields, so saving or serialising it never touches Nettimes or TunaDetail objects.
 */
public class TunaseinelogbookListDto extends DataSupport implements Serializable {

    @Expose
    private String tableid;
    //主键
    @Expose
    private String pid;

    @Expose
    private long antifaketime;

    @Expose
    private String logDate;

    @Expose
    private String antifakelat;

    @Expose
    private String antifakelon;

    @Expose
    private long startdate;
    @Expose
    private long enddate;

    /**
     * logtimeY, logtimeM and logtimeD default to 0 and dftime to null, matching the full logbook
     * class.
     */
    private int logtimeY;
    private int logtimeM;
    private int logtimeD;
    private Long dftime;

    public String getTableid() {
        return tableid;
    }

    public void setTableid(String tableid) {
        this.tableid = tableid;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public long getAntifaketime() {
        return antifaketime;
    }

    public void setAntifaketime(long antifaketime) {
        this.antifaketime = antifaketime;
    }

    public String getLogDate() {
        return logDate;
    }

    public void setLogDate(String logDate) {
        this.logDate = logDate;
    }

    public String getAntifakelat() {
        return antifakelat;
    }

    public void setAntifakelat(String antifakelat) {
        this.antifakelat = antifakelat;
    }

    public String getAntifakelon() {
        return antifakelon;
    }

    public void setAntifakelon(String antifakelon) {
        this.antifakelon = antifakelon;
    }

    /**
     * The backing field has no initializer, so it is false by Java default, the same starting
     * value the full logbook class sets explicitly.
     */
    public boolean isIsupload() {
        return isupload;
    }

    public void setIsupload(boolean isupload) {
        this.isupload = isupload;
    }

    //做是否上传 标识使用
    private boolean isupload;

    public long getStartdate() {
        return startdate;
    }

    public void setStartdate(long startdate) {
        this.startdate = startdate;
    }

    public long getEnddate() {
        return enddate;
    }

    public void setEnddate(long enddate) {
        this.enddate = enddate;
    }

    public String getLogType() {
        return logType;
    }

    public void setLogType(String logType) {
        this.logType = logType;
    }

    @Expose
    private String logType;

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
