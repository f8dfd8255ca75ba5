/*
 * Holds one logbook record as a LitePal model and a Gson payload: vessel and trip identity,
 * weather, set and haul times and positions, and the lists of catch details and net rounds. Fields
 * marked @Expose form the JSON body when Gson is built to exclude unannotated fields. The rest
 * stay out of that payload: the logtime parts, dftime, isupload, the display names, and the split
 * time and coordinate pieces. The accessors only read and write fields, so nothing keeps startLat
 * in step with start_lat_1 to start_lat_3; that is left to callers.
 */
package com.priviren.ocean_fishery_app_pad.fishery.models.log;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * Extending DataSupport gives instances LitePal's save, update and delete calls, with the fields
 * of supported types mapped to table columns. Implementing Serializable lets a record pass through
 * Java serialization. No serialVersionUID is declared, so the runtime computes one from the class
 * shape, and adding or removing a field makes older serialized copies unreadable.
 */
public class Antkrlogbook extends DataSupport  implements Serializable{
    @Expose
    private String logDate;
    @Expose
    private String vesselName;
    @Expose
    private String logType;
    @Expose
    private String captainName;
    @Expose
    private String crewNum;
    @Expose
    private String tripNo;
    @Expose
    private String vesselType;
    @Expose
    private String vesselOwner;
    @Expose
    private String departurePort;
    @Expose
    private String equipment;
    @Expose
    private String fishingLicence;//渔业许可证号
    /**
     * Coordinates are kept as text rather than numbers, so Gson writes the value exactly as set,
     * and this class does no parsing or range check.
     */
    @Expose
    private String antifakelat;//纬度
    @Expose
    private String antifakelon;//经度
    @Expose
    private String actionType;
    @Expose
    private String remark;//备注说明
    /**
     * Both timestamps are primitive longs, so a record that never had them set serializes 0 rather
     * than leaving the field out.
     */
    @Expose
    private long addedtime;//新增时间
    @Expose
    private long editedtime;//编辑时间
    private int logtimeY;
    private int logtimeM;
    private int logtimeD;
    /**
     * Boxed Long, so it stays null until set; getDftime then returns null, and assigning that to a
     * primitive long throws NullPointerException.
     */
    private Long dftime;

    private boolean isupload;
    /**
     * Starts as "0", so a record that never calls setIsUpdate still serializes this field as "0".
     * Any other string passed in is stored unchecked.
     */
    @Expose
    private String isUpdate = "0";
    @Expose
    private String tableid;//表记录唯一标识
    @Expose
    private String pid;//项目编号
    /**
     * Primitive long like addedtime, so it reads 0 until set.
     */
    @Expose
    private long antifaketime;

    @Expose
    private String imo;//国际海事组织号
    @Expose
    private String regNo;//渔船登记号
    @Expose
    private String nationCerNo;//国内渔船船舶证书号
    @Expose
    private String mmsi;//船只的mmsi值

    @Expose
    private String timeZone;//时区
    @Expose
    private String weather;//天气状况
    private String weatherName;//选项值对应的名称
    /**
     * The four position strings start as "" instead of null. Gson skips null fields by default, so
     * these are written as empty strings, while an unset field such as weather is left out of the
     * JSON entirely.
     */
    @Expose
    private String startLat="";//抛锚时(放网)位置——纬度
    @Expose
    private String startLon="";//抛锚时(放网)位置——经度
    @Expose
    private String endLat="";//定锚时(起网)位置——纬度
    @Expose
    private String endLon="";//定锚时(起网)位置——经度
    @Expose
    private String airTemp;//气温
    @Expose
    private String windPower;//风力
    private String windPowerName;//选择后的风力名称

    /**
     * No format is enforced; whatever string setStartTime or setEndTime receives is stored and
     * sent as is.
     */
    @Expose
    private String startTime;//投网时间
    @Expose
    private String endTime;//收网时间
    @Expose
    private String lightType;//水灯类型--船舶基本信息
    @Expose
    private String waterTemp;//水温--渔获日志
    @Expose
    private String bunting;//垃圾
    @Expose
    private String waterLightNum;//上层水灯数量
    @Expose
    private String waterLightPower;//水灯功率--船舶基本信息
    @Expose
    private String padVersion;//版本号
    /**
     * Stored apart from tripNo; nothing in this class joins tripNoYear and tripNoNum into tripNo.
     */
    @Expose
    private String tripNoYear;//航次编码前的4位数字——领航日志
    @Expose
    private String tripNoNum;//航次编码台号——领航日志
    @Expose
    private String ics;//国际电台呼号

    /**
     * Defaults to "1" and is exposed, so each new record serializes timeType as "1" until a caller
     * changes it.
     */
    @Expose
    private String timeType="1";

    private String start_time_h="";//投网时间，时
    private String start_timemin="";//投网时间，分

    /**
     * The _1 to _3 coordinate pieces likewise default to "" and are not exposed. This class never
     * combines them into startLon, startLat, endLat or endLon.
     */
    private String start_lon_1="";
    private String start_lon_2="";
    private String start_lon_3="";

    private String start_lat_1="";
    private String start_lat_2="";
    private String start_lat_3="";

    private String end_time_h="";//收网时间，时
    private String end_time_min="";//收网时间，分

    private String end_lat_1="";
    private String end_lat_2="";
    private String end_lat_3="";
    private String end_lon_1="";
    private String end_lon_2="";
    private String end_lon_3="";

    String et_tlstartdate;//途中时间 开始对应时间
    String et_tlenddate;//途中时间 结束
    /**
     * Count kept as a string; no code here ties it to the size of nettimess.
     */
    @Expose
    private String netCount;
    /**
     * Starts as an empty list, so getCatchInfo returns a non-null list and Gson writes [] for a
     * record with no catch. Calling setCatchInfo(null) undoes that.
     */
    @Expose
    private List<TunaDetail> catchInfo = new ArrayList<>();//渔获细节
    /**
     * Unlike catchInfo, this list has no initializer, so getNettimess returns null and Gson omits
     * the field until setNettimess is called.
     */
    @Expose
    private List<Nettimes> nettimess;//网次信息

    public String getIcs() {
        return ics;
    }

    public void setIcs(String ics) {
        this.ics = ics;
    }

    public String getLogType() {
        return logType;
    }

    public void setLogType(String logType) {
        this.logType = logType;
    }


    public String getWindPowerName() {
        return windPowerName;
    }

    public void setWindPowerName(String windPowerName) {
        this.windPowerName = windPowerName;
    }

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

    public String getRegNo() {
        return regNo;
    }

    public void setRegNo(String regNo) {
        this.regNo = regNo;
    }

    public String getMmsi() {
        return mmsi;
    }

    public void setMmsi(String mmsi) {
        this.mmsi = mmsi;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getAddedtime() {
        return addedtime;
    }

    public void setAddedtime(long addedtime) {
        this.addedtime = addedtime;
    }

    public long getEditedtime() {
        return editedtime;
    }

    public void setEditedtime(long editedtime) {
        this.editedtime = editedtime;
    }

    public List<Nettimes> getNettimess() {
        return nettimess;
    }

    public void setNettimess(List<Nettimes> nettimess) {
        this.nettimess = nettimess;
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

    public String getLightType() {
        return lightType;
    }

    public void setLightType(String lightType) {
        this.lightType = lightType;
    }

    public String getWaterLightPower() {
        return waterLightPower;
    }

    public void setWaterLightPower(String waterLightPower) {
        this.waterLightPower = waterLightPower;
    }

    public String getWindPower() {
        return windPower;
    }

    public void setWindPower(String windPower) {
        this.windPower = windPower;
    }

    public String getNetCount() {
        return netCount;
    }

    public void setNetCount(String netCount) {
        this.netCount = netCount;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to it changes this record directly.
     */
    public List<TunaDetail> getCatchInfo() {
        return catchInfo;
    }

    /**
     * Keeps the caller's list reference as is, so later changes the caller makes to that list show
     * up in this record.
     */
    public void setCatchInfo(List<TunaDetail> catchInfo) {
        this.catchInfo = catchInfo;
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

    /**
     * Stored as free text; this class does no time zone parsing or validation.
     */
    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getWaterLightNum() {
        return waterLightNum;
    }

    public void setWaterLightNum(String waterLightNum) {
        this.waterLightNum = waterLightNum;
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

    public String getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(String isUpdate) {
        this.isUpdate = isUpdate;
    }

    public String getBunting() {
        return bunting;
    }

    public void setBunting(String bunting) {
        this.bunting = bunting;
    }
}
