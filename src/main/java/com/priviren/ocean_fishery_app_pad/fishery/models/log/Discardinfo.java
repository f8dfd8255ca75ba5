/*
 * Records one discard entry for LitePal storage and Gson upload: kind, count, average size, unit
 * and reason, along with the same tableid and pid fields the logbook carries. The accessors only
 * read and write fields.
 */
package com.priviren.ocean_fishery_app_pad.fishery.models.log;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

/**
 * All counts and sizes are strings, so this class does no numeric parsing or range check.
 */
public class Discardinfo extends DataSupport  implements Serializable{
    @Expose
    private String tableid;

    @Expose
    private String pid;

    @Expose
    private String abandontype;//弃获种类

    @Expose
    private String abandoncount;//尾数
    @Expose
    private String abandonsize;//平均规格
    @Expose
    private String abandonunit;//规格单位
    @Expose
    private String abandonreason;

    private String abandonname;

    public String getAbandonname() {
        return abandonname;
    }

    public void setAbandonname(String abandonname) {
        this.abandonname = abandonname;
    }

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

    public String getAbandontype() {
        return abandontype;
    }

    public void setAbandontype(String abandontype) {
        this.abandontype = abandontype;
    }

    public String getAbandoncount() {
        return abandoncount;
    }

    public void setAbandoncount(String abandoncount) {
        this.abandoncount = abandoncount;
    }

    public String getAbandonsize() {
        return abandonsize;
    }

    public void setAbandonsize(String abandonsize) {
        this.abandonsize = abandonsize;
    }

    public String getAbandonunit() {
        return abandonunit;
    }

    public void setAbandonunit(String abandonunit) {
        this.abandonunit = abandonunit;
    }

    public String getAbandonreason() {
        return abandonreason;
    }

    public void setAbandonreason(String abandonreason) {
        this.abandonreason = abandonreason;
    }
}
