/*
 * Holds one per-species catch row as a LitePal model that can also be serialized and sent through
 * Gson. Counts, lengths, weights, reasons and methods are kept as plain strings in retain, discard
 * and discardDie groups, with no parsing or checks. title, tableid and pid start empty rather than
 * null, so they appear in the exposed JSON even when never set. speciesName is the only field left
 * out of that JSON.
 */
package com.priviren.ocean_fishery_app_pad.fishery.models.log;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

/**
 * No serialVersionUID is declared, so adding or removing fields breaks deserialization of
 * instances serialized before the change.
 */
public class TunaDetail extends DataSupport implements Serializable {

	@Expose
	private String retainLen;// 留用生物 体长

	@Expose
	private String discardLen;// 未救活 体长

	@Expose
	private String discardDieLen;// 救活死亡体长

	@Expose
	private String discardWeight;// 体重

	@Expose
	private String title = "";

	@Expose
	private String tableid = "";

	/**
	 * otherFish and otherShark are exposed strings declared below their accessors; they have no
	 * default and are null until set.
	 */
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

	@Expose
	private String otherFish;

	@Expose
	private String otherShark;

	/**
	 * The display name is kept locally, and only fishCode and speciesCode go into the JSON.
	 * Nothing here derives any one of them from another.
	 */
	private String speciesName;// 种名
	@Expose
	private String fishCode;// 种名 对应的两位代码
	@Expose
	private String retainNum;// 留用
	@Expose
	private String captureReason;// 未救活  原因
	@Expose
	private String captureReasonDie;// 救活死亡原因
	/**
	 * Counts are strings, so null and "" are different states: default Gson output drops a null
	 * value but sends "".
	 */
	@Expose
	private String discardNum;
	@Expose
	private String discardDieNum;
	@Expose
	private String retainWeight;// 留用
	@Expose
	private String catchType;
	@Expose
	private String releaseMethod;// 未救活  方式
	@Expose
	private String releaseMethodDie;// 救活死亡方式
	@Expose
	private String speciesCode;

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
	 * Starting as "" rather than null keeps this key in the JSON even for a row not yet tied to a
	 * log.
	 */
	@Expose
	private String pid = "";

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
}
