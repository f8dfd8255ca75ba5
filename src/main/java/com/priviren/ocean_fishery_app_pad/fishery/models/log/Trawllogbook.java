/*
 * Holds one trawl fishing-log record as a LitePal model. Extending DataSupport lets callers save,
 * query and update instances as database rows, and Serializable lets the whole object be passed
 * between components. Fields marked @Expose form the payload that a Gson instance built with
 * excludeFieldsWithoutExposeAnnotation writes and reads. Unmarked fields stay on the device: the
 * upload flag, the split year/month/day, and the hour/minute and degree/minute/second input parts.
 * Every getter returns its field as set and every setter assigns without checks, so the caller
 * must write combined values such as startLon or startTime alongside their parts.
 */
package com.priviren.ocean_fishery_app_pad.fishery.models.log;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

import org.litepal.crud.DataSupport;

public class Trawllogbook extends DataSupport implements Serializable {

	/**
	 * A string id carried in the JSON, separate from the numeric id that LitePal keeps for each
	 * DataSupport row.
	 */
	@Expose
	private String tableid;//tl数据自增id表

	@Expose
	private String pid;//渔捞日志id

	/**
	 * Local upload state, left out of the exposed JSON; a new instance starts false. LitePal's
	 * update and updateAll do not write a field set back to its default value, so resetting this
	 * to false in stored rows needs setToDefault("isupload").
	 */
	private boolean isupload;//是否上传成功

	/**
	 * These int parts of the log date are local only and are 0 until set. logDate is the exposed
	 * form, and nothing here keeps the two consistent.
	 */
	private int logtimeY;//日志时间年

	private int logtimeM;//日志时间月

	private int logtimeD;//日志时间日

	@Expose
	private String logDate;// 日志时间

	@Expose
	private String airTemp;// 气温

	@Expose
	private String captainName;// 船长姓名

	@Expose
	private String departurePort;// 离港口

	@Expose
	private String fishingLicence;// 渔捞许可证号

	@Expose
	private String nationCerNo;// 国籍证书号

	@Expose
	private String remark;// 备注

	/**
	 * This length, the temperatures, the crew count, the net dimensions and the drag speed are all
	 * strings. No range or number format is enforced, so an empty or non-numeric value is stored
	 * and sent unchanged.
	 */
	@Expose
	private String dragSteelLen;// 拖钢丝长度

	@Expose
	private String waterTemp;// 水温

	@Expose
	private String imo;// IMO编号

	@Expose
	private String mmsi;// MMSI编号

	@Expose
	private String targetSpec;// 目标种

	@Expose
	private String vesselType;// 渔法类型

	@Expose
	private String tripNo;// 航次号

	@Expose
	private String vesselName;// 船名

	@Expose
	private String vesselOwner;// 船东

	@Expose
	private String crewNum;// 船员数

	@Expose
	private String netHeight;// 网具高度

	@Expose
	private String netWidth;// 网具宽度

	@Expose
	private String fishDetector;// 探鱼仪

	@Expose
	private String dragSpeed;// 拖速

	@Expose
	private String timeZone;// 时差

	@Expose
	private String padVersion;// 平板电脑系统版本

	@Expose
	private String equipment;// 设备型号

	@Expose
	private String logType;// 填报类型 1网格 0表格

	@Expose
	private String netType;// 网具种类

	/**
	 * These two local parts of the trip number are not exposed. The exposed tripNo is set
	 * separately and is not rebuilt from them here.
	 */
	private String tripNoNum;// tab4网具中的航次号（序号部分）

	private String tripNoYear;// tab4网具中的航次号（年份部分）

	/**
	 * Sent as a JSON array of Nettimes entries; it is null until set, and default Gson output then
	 * omits it.
	 */
	@Expose
	private List<Nettimes> netList;

	/**
	 * The anti-counterfeit longitude, latitude and time are all exposed together. The time is a
	 * primitive long, so it is sent as 0 when never set, while the string coordinates stay null
	 * and are dropped from default Gson output.
	 */
	@Expose
	private String antifakelon;// 防伪经度

	@Expose
	private String antifakelat;// 防伪纬度

	@Expose
	private long antifaketime;// 防伪时间

	@Expose
	private String actionType;  // 补传时使用，1为最新是已开网未收网补传，2为最新是已落网未提网，3删除，0为其他 补传时，只有actionType为1或2时的表格时才可以补传

	/**
	 * Because this starts as "0", a record built without calling setIsUpdate still sends that
	 * value instead of leaving the key out.
	 */
	@Expose
	private String isUpdate = "0";// 是否更新 0为不兼容，1为兼容

	//非逗网日志
	@Expose
	private String weather = "";//天气

	/**
	 * The weather and windPower codes are exposed, while their display names here and in
	 * windPowerName stay local. All four start as empty strings rather than null.
	 */
	private String weatherName = "";//天气名称

	@Expose
	private String windPower = "";//风力

	private String windPowerName = "";//风力名称

	/*开网网具信息*/
	//时间类型
	@Expose
	private String timeType = "1";//时间类型  1 zulu time  2 local time

	// 起始时间
	private String start_time_h = "";// 起始时分  时
	private String start_timemin = "";// 起始时分  分
	/**
	 * startTime has no default, unlike its hour and minute parts, which start empty. It therefore
	 * stays null and absent from default Gson output until a caller composes it and sets it.
	 */
	@Expose
	private String startTime;// 起始时间

	// 起始经度
	private String start_lon_1 = "";// 起始经度 度
	private String start_lon_2 = "";// 起始经度 分
	private String start_lon_3 = "";// 起始经度 秒
	/**
	 * The degree, minute and second parts above are local only. startLon starts as "" and is sent
	 * that way until a caller stores the combined coordinate.
	 */
	@Expose
	private String startLon = "";

	//起始纬度
	private String start_lat_1 = "";// 起始纬度 度
	private String start_lat_2 = "";// 起始纬度 分
	private String start_lat_3 = "";// 起始纬度 秒
	@Expose
	private String startLat = "";

	/*收网网具信息*/
	private String end_time_h = "";// 结束时分  时
	private String end_time_min = "";// 结束时分  分
	@Expose
	private String endTime;// 结束时间

	// 结束纬度
	private String end_lat_1 = "";// 结束纬度 度
	private String end_lat_2 = "";// 结束纬度 分
	private String end_lat_3 = "";// 结束纬度 秒
	/**
	 * The end block declares latitude before longitude, the reverse of the start block. Gson and
	 * LitePal map by field name, so the order has no effect, but accessors must be matched by
	 * name, not by position.
	 */
	@Expose
	private String endLat = "";

	//结束经度
	private String end_lon_1 = "";// 结束经度 度
	private String end_lon_2 = "";// 结束经度 分
	private String end_lon_3 = "";// 结束经度 秒
	@Expose
	private String endLon = "";

	//是否更新
	public String getIsUpdate() {
		return isUpdate;
	}

	public void setIsUpdate(String isUpdate) {
		this.isUpdate = isUpdate;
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

	public String getActionType() {
		return actionType;
	}

	public void setActionType(String actionType) {
		this.actionType = actionType;
	}

	public List<Nettimes> getNetList() {
		return netList;
	}

	/**
	 * Stores the caller's list object itself, so later edits to that list show through this
	 * record.
	 */
	public void setNetList(List<Nettimes> netList) {
		this.netList = netList;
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

	/**
	 * A boxed Long, so it can be null, unlike antifaketime. It is not exposed and is null on a new
	 * instance.
	 */
	private Long dftime;

	public Long getDftime() {
		return dftime;
	}

	public void setDftime(Long dftime) {
		this.dftime = dftime;
	}

	public boolean isIsupload() {
		return isupload;
	}

	public void setIsupload(boolean isupload) {
		this.isupload = isupload;
	}

	public String getWeather() {
		return weather;
	}

	public void setWeather(String weather) {
		this.weather = weather;
	}

	public String getWeatherName() {
		return weatherName;
	}

	public void setWeatherName(String weatherName) {
		this.weatherName = weatherName;
	}

	public String getWindPower() {
		return windPower;
	}

	public void setWindPower(String windPower) {
		this.windPower = windPower;
	}

	public String getWindPowerName() {
		return windPowerName;
	}

	public void setWindPowerName(String windPowerName) {
		this.windPowerName = windPowerName;
	}

	public String getTimeType() {
		return timeType;
	}

	public void setTimeType(String timeType) {
		this.timeType = timeType;
	}

	public String getStart_time_h() {
		return start_time_h;
	}

	public void setStart_time_h(String start_time_h) {
		this.start_time_h = start_time_h;
	}

	public String getStart_timemin() {
		return start_timemin;
	}

	public void setStart_timemin(String start_timemin) {
		this.start_timemin = start_timemin;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getStart_lon_1() {
		return start_lon_1;
	}

	public void setStart_lon_1(String start_lon_1) {
		this.start_lon_1 = start_lon_1;
	}

	public String getStart_lon_2() {
		return start_lon_2;
	}

	public void setStart_lon_2(String start_lon_2) {
		this.start_lon_2 = start_lon_2;
	}

	public String getStart_lon_3() {
		return start_lon_3;
	}

	public void setStart_lon_3(String start_lon_3) {
		this.start_lon_3 = start_lon_3;
	}

	public String getStartLon() {
		return startLon;
	}

	public void setStartLon(String startLon) {
		this.startLon = startLon;
	}

	public String getStart_lat_1() {
		return start_lat_1;
	}

	public void setStart_lat_1(String start_lat_1) {
		this.start_lat_1 = start_lat_1;
	}

	public String getStart_lat_2() {
		return start_lat_2;
	}

	public void setStart_lat_2(String start_lat_2) {
		this.start_lat_2 = start_lat_2;
	}

	public String getStart_lat_3() {
		return start_lat_3;
	}

	public void setStart_lat_3(String start_lat_3) {
		this.start_lat_3 = start_lat_3;
	}

	public String getStartLat() {
		return startLat;
	}

	public void setStartLat(String startLat) {
		this.startLat = startLat;
	}

	public String getEnd_time_h() {
		return end_time_h;
	}

	public void setEnd_time_h(String end_time_h) {
		this.end_time_h = end_time_h;
	}

	public String getEnd_time_min() {
		return end_time_min;
	}

	public void setEnd_time_min(String end_time_min) {
		this.end_time_min = end_time_min;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getEnd_lat_1() {
		return end_lat_1;
	}

	public void setEnd_lat_1(String end_lat_1) {
		this.end_lat_1 = end_lat_1;
	}

	public String getEnd_lat_2() {
		return end_lat_2;
	}

	public void setEnd_lat_2(String end_lat_2) {
		this.end_lat_2 = end_lat_2;
	}

	public String getEnd_lat_3() {
		return end_lat_3;
	}

	public void setEnd_lat_3(String end_lat_3) {
		this.end_lat_3 = end_lat_3;
	}

	public String getEndLat() {
		return endLat;
	}

	public void setEndLat(String endLat) {
		this.endLat = endLat;
	}

	public String getEnd_lon_1() {
		return end_lon_1;
	}

	public void setEnd_lon_1(String end_lon_1) {
		this.end_lon_1 = end_lon_1;
	}

	public String getEnd_lon_2() {
		return end_lon_2;
	}

	public void setEnd_lon_2(String end_lon_2) {
		this.end_lon_2 = end_lon_2;
	}

	public String getEnd_lon_3() {
		return end_lon_3;
	}

	public void setEnd_lon_3(String end_lon_3) {
		this.end_lon_3 = end_lon_3;
	}

	public String getEndLon() {
		return endLon;
	}

	public void setEndLon(String endLon) {
		this.endLon = endLon;
	}

	public String getEt_tlstartdate() {
		return et_tlstartdate;
	}

	public void setEt_tlstartdate(String et_tlstartdate) {
		this.et_tlstartdate = et_tlstartdate;
	}

	public String getEt_tlenddate() {
		return et_tlenddate;
	}

	public void setEt_tlenddate(String et_tlenddate) {
		this.et_tlenddate = et_tlenddate;
	}

	/**
	 * Package-private and not exposed, so code in this package can read these directly as well as
	 * through the accessors above. Both start null.
	 */
	String et_tlstartdate, et_tlenddate;

	public String getAirTemp() {
		return airTemp;
	}

	public void setAirTemp(String airTemp) {
		this.airTemp = airTemp;
	}

	public String getCaptainName() {
		return captainName;
	}

	public void setCaptainName(String captainName) {
		this.captainName = captainName;
	}

	public String getDeparturePort() {
		return departurePort;
	}

	public void setDeparturePort(String departurePort) {
		this.departurePort = departurePort;
	}

	public String getFishingLicence() {
		return fishingLicence;
	}

	public void setFishingLicence(String fishingLicence) {
		this.fishingLicence = fishingLicence;
	}

	public String getNationCerNo() {
		return nationCerNo;
	}

	public void setNationCerNo(String nationCerNo) {
		this.nationCerNo = nationCerNo;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getDragSteelLen() {
		return dragSteelLen;
	}

	public void setDragSteelLen(String dragSteelLen) {
		this.dragSteelLen = dragSteelLen;
	}

	public String getWaterTemp() {
		return waterTemp;
	}

	public void setWaterTemp(String waterTemp) {
		this.waterTemp = waterTemp;
	}

	public String getImo() {
		return imo;
	}

	public void setImo(String imo) {
		this.imo = imo;
	}

	public String getMmsi() {
		return mmsi;
	}

	public void setMmsi(String mmsi) {
		this.mmsi = mmsi;
	}

	public String getTargetSpec() {
		return targetSpec;
	}

	public void setTargetSpec(String targetSpec) {
		this.targetSpec = targetSpec;
	}

	public String getVesselType() {
		return vesselType;
	}

	public void setVesselType(String vesselType) {
		this.vesselType = vesselType;
	}

	public String getTripNo() {
		return tripNo;
	}

	public void setTripNo(String tripNo) {
		this.tripNo = tripNo;
	}

	public String getVesselName() {
		return vesselName;
	}

	public void setVesselName(String vesselName) {
		this.vesselName = vesselName;
	}

	public String getVesselOwner() {
		return vesselOwner;
	}

	public void setVesselOwner(String vesselOwner) {
		this.vesselOwner = vesselOwner;
	}

	public String getCrewNum() {
		return crewNum;
	}

	public void setCrewNum(String crewNum) {
		this.crewNum = crewNum;
	}

	public String getNetHeight() {
		return netHeight;
	}

	public void setNetHeight(String netHeight) {
		this.netHeight = netHeight;
	}

	public String getNetWidth() {
		return netWidth;
	}

	public void setNetWidth(String netWidth) {
		this.netWidth = netWidth;
	}

	public String getFishDetector() {
		return fishDetector;
	}

	public void setFishDetector(String fishDetector) {
		this.fishDetector = fishDetector;
	}

	public String getDragSpeed() {
		return dragSpeed;
	}

	public void setDragSpeed(String dragSpeed) {
		this.dragSpeed = dragSpeed;
	}

	public String getTimeZone() {
		return timeZone;
	}

	public void setTimeZone(String timeZone) {
		this.timeZone = timeZone;
	}

	public String getPadVersion() {
		return padVersion;
	}

	public void setPadVersion(String padVersion) {
		this.padVersion = padVersion;
	}

	public String getEquipment() {
		return equipment;
	}

	public void setEquipment(String equipment) {
		this.equipment = equipment;
	}

	public String getLogType() {
		return logType;
	}

	public void setLogType(String logType) {
		this.logType = logType;
	}

	public String getNetType() {
		return netType;
	}

	public void setNetType(String netType) {
		this.netType = netType;
	}

	public String getTripNoNum() {
		return tripNoNum;
	}

	public void setTripNoNum(String tripNoNum) {
		this.tripNoNum = tripNoNum;
	}

	public String getTripNoYear() {
		return tripNoYear;
	}

	public void setTripNoYear(String tripNoYear) {
		this.tripNoYear = tripNoYear;
	}

	public String getIcs() {
		return ics;
	}

	public void setIcs(String ics) {
		this.ics = ics;
	}

	/**
	 * Declared after its accessors but exposed like the other fields; field position has no effect
	 * on Gson's output.
	 */
	@Expose
	private String ics;
}
