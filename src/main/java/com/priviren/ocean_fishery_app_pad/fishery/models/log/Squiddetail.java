/*
 * Holds one detail row as a LitePal model, with a tableid and a pid and the catch or discard
 * figures for one kind of fish. It combines fishtype and unit, each with a Name companion, and the
 * species, count, length, weight, reason and release fields also found on Nettimes_son, plus
 * fishingType and sprfmoRegNo. Every value is a string, and the accessors read and write the
 * fields directly without checks.
 */
package com.priviren.ocean_fishery_app_pad.fishery.models.log;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

public class Squiddetail extends DataSupport implements Serializable {

    /**
     * tableid, pid, fishtype and unit are exposed and default to "". An Expose-only Gson therefore
     * writes them as empty strings when unset, while exposed fields left null, such as
     * fishingType, are omitted under Gson's default settings.
     */
    @Expose
    private String tableid = "";//主id
    @Expose
    private String pid = "";//外键对应字段pid
    @Expose
    private String fishtype = "";//鱼篓鱼类别
    private String fishtypeName = "";
    @Expose
    private String unit = "";//单位
    private String unitName = "";
    @Expose
    private String speciesCode;//一级种类代码

    /**
     * Defaults to "" and is exposed, so the key appears in the JSON even for rows where it was
     * never set.
     */
    @Expose
    private String sprfmoRegNo="";//船舶注册番号





    @Expose
    private String fishingType;//作业方式
    @Expose
    private String captureReason;//入鱼舱原因
    @Expose
    private String captureReasonDie;//死弃原因
    @Expose
    private String discardNum;
    @Expose
    private String discardDieNum;
    @Expose
    private String retainNum;
    @Expose
    private String releaseMethod;
    @Expose
    private String releaseMethodDie;
    @Expose
    private String retainWeight;
    /**
     * The setter does not restrict the value to the two codes in the comment, so null or any other
     * string is stored as given.
     */
    @Expose
    private String catchType;//0渔获，1弃鱼
    @Expose
    private String fishCode;//品种
    /**
     * Not exposed, like speciesName in Nettimes_son. It is kept on the object but left out of
     * Expose-only JSON, where speciesCode and fishCode identify the species instead.
     */
    private String speciesName;
    @Expose
    private String retainLen;
    @Expose
    private String discardLen;
    @Expose
    private String discardDieLen;
    @Expose
    private String discardWeight;



    public String getSpeciesName() {
        return speciesName;
    }

    public void setSpeciesName(String speciesName) {
        this.speciesName = speciesName;
    }

    public String getSpeciesCode() {
        return speciesCode;
    }

    public void setSpeciesCode(String speciesCode) {
        this.speciesCode = speciesCode;
    }

    public String getSprfmoRegNo() {
        return sprfmoRegNo;
    }

    public void setSprfmoRegNo(String sprfmoRegNo) {
        this.sprfmoRegNo = sprfmoRegNo;
    }

    /**
     * Declared between the methods, but it is an ordinary exposed field and starts as null. The
     * same applies to jigRetainWeight below.
     */
    @Expose
    private String handRetainWeight;

    public String getHandRetainWeight() {
        return handRetainWeight;
    }

    public void setHandRetainWeight(String handRetainWeight) {
        this.handRetainWeight = handRetainWeight;
    }
    @Expose
    private String jigRetainWeight;

    public String getJigRetainWeight() {
        return jigRetainWeight;
    }

    public void setJigRetainWeight(String jigRetainWeight) {
        this.jigRetainWeight = jigRetainWeight;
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

    public String getFishtype() {
        return fishtype;
    }

    public void setFishtype(String fishtype) {
        this.fishtype = fishtype;
    }

    public String getFishtypeName() {
        return fishtypeName;
    }

    public void setFishtypeName(String fishtypeName) {
        this.fishtypeName = fishtypeName;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }










    public String getFishingType() {
        return fishingType;
    }

    public void setFishingType(String fishingType) {
        this.fishingType = fishingType;
    }

    public String getCaptureReason() {
        return captureReason;
    }

    public void setCaptureReason(String captureReason) {
        this.captureReason = captureReason;
    }

    public String getCaptureReasonDie() {
        return captureReasonDie;
    }

    public void setCaptureReasonDie(String captureReasonDie) {
        this.captureReasonDie = captureReasonDie;
    }

    public String getDiscardNum() {
        return discardNum;
    }

    public void setDiscardNum(String discardNum) {
        this.discardNum = discardNum;
    }

    public String getDiscardDieNum() {
        return discardDieNum;
    }

    public void setDiscardDieNum(String discardDieNum) {
        this.discardDieNum = discardDieNum;
    }

    public String getRetainNum() {
        return retainNum;
    }

    public void setRetainNum(String retainNum) {
        this.retainNum = retainNum;
    }

    public String getReleaseMethod() {
        return releaseMethod;
    }

    public void setReleaseMethod(String releaseMethod) {
        this.releaseMethod = releaseMethod;
    }

    public String getReleaseMethodDie() {
        return releaseMethodDie;
    }

    public void setReleaseMethodDie(String releaseMethodDie) {
        this.releaseMethodDie = releaseMethodDie;
    }

    public String getRetainWeight() {
        return retainWeight;
    }

    public void setRetainWeight(String retainWeight) {
        this.retainWeight = retainWeight;
    }

    public String getCatchType() {
        return catchType;
    }

    public void setCatchType(String catchType) {
        this.catchType = catchType;
    }

    public String getFishCode() {
        return fishCode;
    }

    public void setFishCode(String fishCode) {
        this.fishCode = fishCode;
    }


    public String getRetainLen() {
        return retainLen;
    }

    public void setRetainLen(String retainLen) {
        this.retainLen = retainLen;
    }

    public String getDiscardLen() {
        return discardLen;
    }

    public void setDiscardLen(String discardLen) {
        this.discardLen = discardLen;
    }

    public String getDiscardDieLen() {
        return discardDieLen;
    }

    public void setDiscardDieLen(String discardDieLen) {
        this.discardDieLen = discardDieLen;
    }

    public String getDiscardWeight() {
        return discardWeight;
    }

    public void setDiscardWeight(String discardWeight) {
        this.discardWeight = discardWeight;
    }

}
