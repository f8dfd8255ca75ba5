/*
 * Every field carries @Expose. A Gson built with excludeFieldsWithoutExposeAnnotation therefore
 * writes all eight fields and leaves out the fields inherited from DataSupport. Counts and weights
 * are strings too, so callers must parse and check them before doing arithmetic. Serializable lets
 * a row travel in an Intent or Bundle.
 */
package com.priviren.ocean_fishery_app_pad.fishery.models.log;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

/**
 * One catch row of a krill log (Krilllogbook.catchInfo), stored by LitePal with pid = the log's
 * tableid. catchType is "yield", "bycatch" or "fishMammalsDie".
 */
public class KrillCatchDto extends DataSupport implements Serializable {
    @Expose
    private String tableid;
    @Expose
    private String pid;
    @Expose
    private String catchType;
    @Expose
    private String speciesCode;
    @Expose
    private String speciesName;
    /**
     * retainNum, retainWeight and dieNum are free text here and may be empty or null, so parsing
     * them can fail.
     */
    @Expose
    private String retainNum;
    @Expose
    private String retainWeight;
    @Expose
    private String dieNum;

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

    public String getCatchType() {
        return catchType;
    }

    public void setCatchType(String catchType) {
        this.catchType = catchType;
    }

    public String getSpeciesCode() {
        return speciesCode;
    }

    public void setSpeciesCode(String speciesCode) {
        this.speciesCode = speciesCode;
    }

    public String getSpeciesName() {
        return speciesName;
    }

    public void setSpeciesName(String speciesName) {
        this.speciesName = speciesName;
    }

    public String getRetainNum() {
        return retainNum;
    }

    public void setRetainNum(String retainNum) {
        this.retainNum = retainNum;
    }

    public String getRetainWeight() {
        return retainWeight;
    }

    public void setRetainWeight(String retainWeight) {
        this.retainWeight = retainWeight;
    }

    public String getDieNum() {
        return dieNum;
    }

    public void setDieNum(String dieNum) {
        this.dieNum = dieNum;
    }
}
