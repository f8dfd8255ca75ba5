/*
 * Holds one ocean trawl fishing log as a LitePal model. Extending DataSupport lets it be saved to
 * and read from the local database, and Serializable lets it be passed whole through Java
 * serialization. @Expose marks the fields that a Gson instance built with
 * excludeFieldsWithoutExposeAnnotation writes to or reads from JSON. The exposed fields carry the
 * log header, vessel details, times, positions, the anti-cheat stamp and the list of net entries,
 * while the unexposed ones hold split input parts, display names and local-only values such as
 * isupload and dftime. Every method is a plain getter or setter, so nothing is checked, converted
 * or derived here, and callers own the rules between related fields.
 */
package com.priviren.ocean_fishery_app_pad.fishery.models.log;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

import org.litepal.crud.DataSupport;

//远洋拖网日志
public class TransoceanicTrawl extends DataSupport implements Serializable{

    @Expose
    private String ics;//车辆是否属于ics
    /**
     * Starts as the string "0" rather than null, so a fresh log already holds a value before any
     * setter runs and is not dropped as null in JSON under Gson's default settings. setIsUpdate
     * accepts any string without checking it.
     */
    @Expose
    private String isUpdate="0";//是否需要更新 1：更新
    @Expose
    private String logType;//日志类型
    @Expose
    private String netType;//网具种类
    private String tripNoYear;//航次编号年份
    private String tripNoNum;//航次编号编号
    @Expose
    private String equipment;//设备型号

    @Expose
    private String timeZone;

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

    @Expose
    private String padVersion;

    public String getIcs() {
        return ics;
    }

    public void setIcs(String ics) {
        this.ics = ics;
    }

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

    @Expose
    private String logDate;//当前时间

    /**
     * A primitive long, so an unset stamp reads as 0 rather than null and is still written to JSON
     * as 0. Callers cannot tell "never set" apart from a real zero by this field alone.
     */
    @Expose
    private long antifaketime;//防作弊时间


    /**
     * The anti-cheat position is kept as two strings, longitude and latitude, with no parsing or
     * range check, so any text a caller passes is stored and sent as is.
     */
    @Expose
    private String antifakelon;//防作弊坐标
    @Expose
    private String antifakelat;

    /**
     * Both ids are plain strings supplied by callers; nothing here generates them or ties pid to
     * an entry of netList.
     */
    @Expose
    private String tableid;//渔捞日志ID
    @Expose
    private String pid;//网次ID


    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    /**
     * Exposed but with no default and no check, so it stays null until setActionType runs, and
     * under Gson's default settings it is then left out of JSON.
     */
    @Expose
    private String actionType;

    /**
     * Java serialization of this object also walks this list, so at that point every element must
     * be serializable or writing fails with NotSerializableException. A null list is written
     * without error.
     */
    @Expose
    private List<Nettimes> netList;

    public List<Nettimes> getNetList() {
        return netList;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show through
     * getNetList and in this object.
     */
    public void setNetList(List<Nettimes> netList) {
        this.netList = netList;
    }

    /**
     * 更新日志上传时间
     */

    private int logtimeY;
    /**
     * logtimeY, logtimeM and logtimeD are separate ints with no range check. An unset part reads
     * as 0, and nothing here builds a date from them or keeps them in step with logDate.
     */
    private int logtimeM;
    private int logtimeD;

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

    public boolean isIsupload() {
        return isupload;
    }

    public void setIsupload(boolean isupload) {
        this.isupload = isupload;
    }

    /**
     * A boxed Long that stays null until set, so code that unboxes getDftime into a long throws
     * NullPointerException in that case, unlike antifaketime, which falls back to 0.
     */
    private Long dftime;
    /**
     * Defaults to false. LitePal's update skips fields still at their Java default, so setting
     * isupload back to false, or a logtime part back to 0, and then calling update leaves the
     * stored value unchanged unless setToDefault is used for that column.
     */
    private boolean isupload;

    /**
     * 日志信息
     */


    @Expose
    private String weather = "";//天气现象
    /**
     * weatherName and windPowerName sit beside the exposed weather and windPower but are not
     * exposed, so they stay local and are never sent. Both pairs start as empty strings, and
     * setting one field of a pair never changes the other.
     */
    private String weatherName = "";//天气现象
    @Expose
    private String windPower = "";//风力
    private String windPowerName = "";//风力
    /**
     * Defaults to "1", while startTime and endTime default to null; nothing in this class reads
     * timeType to decide how the times are formed.
     */
    @Expose
    private String timeType = "1";
    /**
     * The hour and minute parts are unexposed and start empty. startTime is a separate exposed
     * field that is null until set, and no method here combines the parts into it, so a caller
     * that edits the parts must also set startTime.
     */
    private String start_time_h = "";
    private String start_timemin = "";
    @Expose
    private String startTime;//开始时间
    /**
     * Each coordinate has three unexposed parts beside the exposed startLon. As with the time
     * parts, they are never joined here, and both sides start as empty strings rather than null.
     */
    private String start_lon_1 = "";
    private String start_lon_2 = "";
    private String start_lon_3 = "";
    @Expose
    private String startLon = "";//开始经度
    private String start_lat_1 = "";
    private String start_lat_2 = "";
    private String start_lat_3 = "";
    @Expose
    private String startLat = "";//开始纬度
    /**
     * The end time follows the same scheme as the start time: unexposed hour and minute parts,
     * with the exposed endTime left null until a caller sets it.
     */
    private String end_time_h = "";
    private String end_time_min = "";
    @Expose
    private String endTime;//结束时间
    /**
     * The end position declares latitude before longitude, the reverse of the start position. Only
     * the declaration order differs; each accessor still reads and writes its own named field.
     */
    private String end_lat_1 = "";
    private String end_lat_2 = "";
    private String end_lat_3 = "";
    @Expose
    private String endLat = "";//结束纬度
    private String end_lon_1 = "";
    private String end_lon_2 = "";
    private String end_lon_3 = "";
    @Expose
    private String endLon = "";//结束经度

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

    /**
     * 日志日期
     */
    String et_tlstartdate;
    /**
     * et_tlstartdate and et_tlenddate have no access modifier, so code in the same package can
     * read or write them without the setters. They are not exposed, so they never reach JSON.
     */
    String et_tlenddate;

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
     * 船只信息
     */
    @Expose
    private String airTemp;//气温
    @Expose
    private String captainName;//捕捞船长姓名

    @Expose
    private String departurePort;//驶出港
    @Expose
    private String fishingLicence;//渔业捕捞许可证号
    @Expose
    private String nationCerNo;//国籍证书号
    @Expose
    private String remark;//备注
    @Expose
    private String dragSteelLen;//拖钢缆长度
    @Expose
    private String waterTemp;//水温
    @Expose
    private String imo;//IMO号
    @Expose
    private String mmsi;//MMSI号
    @Expose
    private String targetSpec;//渔业目标种类
    @Expose
    private String vesselType;//渔船类型
    @Expose
    private String tripNo;//航次编号
    @Expose
    private String vesselName;//船名
    @Expose
    private String vesselOwner;//船主姓名
    /**
     * The crew count, like the net height and width, drag speed, cable length and temperatures, is
     * held as text. No numeric check or unit is applied here, so an empty or non-numeric value is
     * stored and sent unchanged.
     */
    @Expose
    private String crewNum;//渔捞船员数目
    @Expose
    private String netHeight;//网口高度
    @Expose
    private String netWidth;//网口宽度
    @Expose
    private String fishDetector;//探鱼仪型号
    @Expose
    private String dragSpeed;//拖速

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
}
