/*
 * Holds one child row of a Nettimes record as a LitePal model: counts, lengths, weights, reasons
 * and release methods for a catch entry, all kept as strings. When a row sits in
 * Nettimes.catchInfo, an Expose-only Gson writes its exposed fields as one element of that array.
 * No field has a default, so every getter returns null until its setter runs.
 */
package com.priviren.ocean_fishery_app_pad.fishery.models.log;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

/**
 * Implements Serializable so that a Nettimes holding lists of this type can itself be serialized.
 * A non-serializable element would make that fail.
 */
public class Nettimes_son extends DataSupport implements Serializable {
    @Expose
    private String catchType;
    @Expose
    private String speciesCode;
    @Expose
    private String otherShark;
    @Expose
    private String otherFish;


    /**
     * Either form described in the trailing comment may be stored here. The setter does not check
     * the prefix, so which form a row holds depends entirely on the caller that filled it.
     */
    @Expose
    private String fishCode;//品种名称(记录鲨鱼处理,存储的是鲨鱼二级类目以shark开头,送到服务器做碳足迹的渔获记录,存的是鲨鱼名称以sh开头)
    @Expose
    private String tableid;
    @Expose
    private String pid;
    @Expose
    private String title;//小组标题 (eg:进鱼舱渔获量)

    /**
     * The lengths, counts and weights come in retain, discard and discard-die variants. Each is
     * separate text, and there is no check that the figures are consistent with one another.
     */
    @Expose
    private String retainLen;
    @Expose
    private String discardLen;
    @Expose
    private String discardDieLen;
    @Expose
    private String discardWeight;

    public String getOtherFish() {
        return otherFish;
    }

    public void setOtherFish(String otherFish) {
        this.otherFish = otherFish;
    }

    public String getOtherShark() {
        return otherShark;
    }

    public void setOtherShark(String otherShark) {
        this.otherShark = otherShark;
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

    /**
     * The ...Die fields pair with the plain ones: captureReasonDie with captureReason,
     * releaseMethodDie with releaseMethod and discardDieNum with discardNum. Each field of a pair
     * is set independently.
     */
    @Expose
    private String captureReason;
    @Expose
    private String captureReasonDie;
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

    public String getSpeciesCode() {
        return speciesCode;
    }

    public void setSpeciesCode(String speciesCode) {
        this.speciesCode = speciesCode;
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

    public String getSpeciesName() {
        return speciesName;
    }

    public void setSpeciesName(String speciesName) {
        this.speciesName = speciesName;
    }

    private String speciesName;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The same names exist on Nettimes and Squiddetail, but each class keeps its own copy, and
     * nothing here copies values between them.
     */
    @Expose
    private String handRetainWeight;//鱼篓单重
    @Expose
    private String jigRetainWeight;//绞鱼机渔获重量

    public String getHandRetainWeight() {
        return handRetainWeight;
    }

    public void setHandRetainWeight(String handRetainWeight) {
        this.handRetainWeight = handRetainWeight;
    }

    public String getJigRetainWeight() {
        return jigRetainWeight;
    }

    public void setJigRetainWeight(String jigRetainWeight) {
        this.jigRetainWeight = jigRetainWeight;
    }
}
