/*
 * Holds one krill fishing log entry: vessel and trip details, weather, net haul times and
 * positions, an anti-forgery time and position, and a list of catch records. Extending LitePal's
 * DataSupport lets an instance be saved to and loaded from the local SQLite database, and
 * Serializable lets it be passed whole as a Java object. Fields marked @Expose make up the payload
 * when a Gson instance built with excludeFieldsWithoutExposeAnnotation converts it to or from
 * JSON. The unmarked fields hold form inputs, read-only display names and upload bookkeeping that
 * stay local. No method checks or converts anything; every accessor only reads or writes one
 * field.
 */
package com.priviren.ocean_fishery_app_pad.fishery.models.log;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

import org.litepal.crud.DataSupport;

public class Krilllogbook extends DataSupport implements Serializable {
    @Expose private String tripNo;
    String et_tlstartdate;
    String et_tlenddate;
    @Expose private String weather;	//天气
    @Expose private String windPower;	//风力
    @Expose private String netCount;	//网次
    @Expose private String airTemp;	//气温
    @Expose private String waterTemp;	//海水温
    @Expose private String mmsi;	//MMSI
    @Expose private String captainName;	//捕捞负责人
    @Expose private String departurePort;	//母港
    @Expose private String fishingLicence;	//渔捞许可证编号
    @Expose private String nationCerNo;	//国籍证编号
    @Expose private String imo;	//IMO
    @Expose private String vesselType;	//渔船类型
    @Expose private String vesselName;	//船名
    @Expose private String vesselOwner;	//船东
    @Expose private String crewNum;	//船上人数
    /**
     * As a primitive long this reads 0 until set, so a zero here means the value was never
     * assigned, not an empty string or null.
     */
    @Expose private long antifaketime;	//防伪造时间

    /**
     * The log date is also kept as separate year, month and day ints for local use; these are not
     * exposed and nothing here keeps them in step with logDate.
     */
    private int logtimeY;	//标记操作时间Y
    private int logtimeM;	//标记操作时间M
    private int logtimeD;	//标记操作时间D
    @Expose private String remark;	//备注
    @Expose private String antifakelat;	//防伪造位置LAT
    @Expose private String antifakelon;	//防伪造位置LON
    @Expose private String logDate;	//日志时间
    @Expose private String logType;	//日志类型
    @Expose private String equipment;	//设备序列号
    @Expose private String ics;	//ICS
    @Expose private String fishDetectorType;	//探鱼仪
    @Expose private String catchDepth;	//捕捞深度
    @Expose private String catchMethod;	//捕捞方式
    @Expose private String catchZone;	//渔捞海区
    @Expose private String targetSpec;	//目标规格
    @Expose private String padVersion;	//pad版本号
    @Expose private String timeZone;	//时区
    @Expose private String pid;	//产品ID

    /**
     * Local upload flag, false by default; its getter is named isIsupload, and Gson and LitePal
     * act on fields, not getters, so the name does not affect either.
     */
    private boolean isupload;
    /**
     * Boxed Long, so unlike the long timestamps it is null until set and callers unboxing it must
     * check for null first.
     */
    private Long dftime;
    /**
     * addedtime and editedtime are primitive longs that start at 0 and are only changed through
     * their setters.
     */
    @Expose private long addedtime;	//添加时间
    @Expose private long editedtime;	//修改时间
    /**
     * Starts as "0" on every new instance, including ones Gson builds with the implicit no-arg
     * constructor, so JSON without this key leaves "0" in place.
     */
    @Expose private String isUpdate="0";//操作标记


    //时间信息
    @Expose private String timeType = "1";//时间类型
    /**
     * The haul start time is held twice: as hour and minute strings for input, and as the combined
     * startTime that is exposed; nothing here derives one from the other, so callers must update
     * both.
     */
    private String start_time_h = "";//起网时间 小时
    private String start_timemin = "";//起网时间 分钟
    /**
     * Has no initializer, so it is null until set, while the split hour and minute fields start as
     * "".
     */
    @Expose private String startTime;//起网时间
    /**
     * Longitude is split into degrees, minutes and a direction string, and the combined value sits
     * in startLon; the latitude and end position groups below follow the same pattern.
     */
    private String start_lon_1 = "";//起网位置经度 度
    private String start_lon_2 = "";//起网位置经度 分
    private String start_lon_3 = "";//起网位置经度 度方向
    /**
     * Starts as "", so a record read from JSON that lacks startLon holds "" here, whereas one
     * lacking startTime holds null.
     */
    @Expose private String startLon = "";//起网位置经度

    private String start_lat_1 = "";//起网位置纬度 度
    private String start_lat_2 = "";//起网位置纬度 分
    private String start_lat_3 = "";//起网位置纬度 度方向
    @Expose private String startLat = "";//起网位置纬度

    private String end_time_h = "";//收网时间 小时
    private String end_time_min = "";//收网时间 分钟
    /**
     * Like startTime, this combined end time has no default and stays null until assigned, while
     * its hour and minute parts start as "".
     */
    @Expose private String endTime;//收网时间
    private String end_lat_1 = "";//收网位置纬度 度
    private String end_lat_2 = "";//收网位置纬度 分
    private String end_lat_3 = "";//收网位置纬度 度方向
    @Expose private String endLat = "";//收网位置纬度

    private String end_lon_1 = "";//收网位置经度 度
    private String end_lon_2 = "";//收网位置经度 分
    private String end_lon_3 = "";//收网位置经度 度方向
    @Expose private String endLon = "";//收网位置经度

    /**
     * weatherName and windPowerName are unexposed and sit next to the exposed weather and
     * windPower values; this class never fills them from those values.
     */
    private String weatherName;	//天气名称
    private String windPowerName;	//风力名称
    /**
     * tripNoNum and tripNoYear are unexposed parts held next to the exposed tripNo; nothing here
     * joins them into tripNo.
     */
    private String tripNoNum;	//渔捞航次号 编号
    private String tripNoYear;	//渔捞航次号 年份
    /**
     * Exposed list of catch records. Java serialization of this object also writes this list, so
     * the list and its elements must be serializable for that to succeed.
     */
    @Expose private List<KrillCatchDto> catchInfo;


    public String getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(String isUpdate) {
        this.isUpdate = isUpdate;
    }

    public String getTripNoNum() {
        return tripNoNum;
    }

    public void setTripNoNum(String tripNoNum) {
        this.tripNoNum = tripNoNum;
    }

    @Expose private String tableid;	//id
    /**
     * Returns this class's own tableid field, which is separate from any id LitePal keeps for the
     * saved row.
     */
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

    public String getLogType() {
        return logType;
    }

    public void setLogType(String logType) {
        this.logType = logType;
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
     * Another exposed field declared between methods; its values are not checked here.
     */
    @Expose private String actionType; // 添加或修改标记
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
     * May return null, since dftime has no initializer.
     */
    public Long getDftime() {
        return dftime;
    }

    public void setDftime(Long dftime) {
        this.dftime = dftime;
    }

    /**
     * Returns false for any record whose flag was never set.
     */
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

    /**
     * Returns "" rather than null unless a caller has set null.
     */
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

    /**
     * Sets only the combined value; start_time_h and start_timemin keep whatever they held before.
     */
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

    /**
     * Sets only the combined longitude; start_lon_1, start_lon_2 and start_lon_3 are left
     * unchanged.
     */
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

    /**
     * Sets only endTime; end_time_h and end_time_min are left unchanged.
     */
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

    /**
     * As with the start position, replacing endLat does not touch end_lat_1 to end_lat_3.
     */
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
     * Package-private field read through a public getter; it is not part of the exposed JSON.
     */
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

    /**
     * Returns the local display name, which is null unless a caller set it; the exposed code stays
     * in weather.
     */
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

    public String getNetCount() {
        return netCount;
    }

    public void setNetCount(String netCount) {
        this.netCount = netCount;
    }

    public String getAirTemp() {
        return airTemp;
    }

    public void setAirTemp(String airTemp) {
        this.airTemp = airTemp;
    }

    public String getWaterTemp() {
        return waterTemp;
    }

    public void setWaterTemp(String waterTemp) {
        this.waterTemp = waterTemp;
    }

    public String getMmsi() {
        return mmsi;
    }

    public void setMmsi(String mmsi) {
        this.mmsi = mmsi;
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

    public String getImo() {
        return imo;
    }

    public void setImo(String imo) {
        this.imo = imo;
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

    /**
     * Sets the exposed trip number only; tripNoNum and tripNoYear are not updated by this call.
     */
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


    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * object and in what is serialized next.
     */
    public List<KrillCatchDto> getCatchInfo() {
        return catchInfo;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list also change this record;
     * null is accepted and stored as is.
     */
    public void setCatchInfo(List<KrillCatchDto> catchInfo) {
        this.catchInfo = catchInfo;
    }

    public String getTargetSpec() {
        return targetSpec;
    }

    public void setTargetSpec(String targetSpec) {
        this.targetSpec = targetSpec;
    }

    public String getCatchZone() {
        return catchZone;
    }

    public void setCatchZone(String catchZone) {
        this.catchZone = catchZone;
    }

    public String getCatchMethod() {
        return catchMethod;
    }

    public void setCatchMethod(String catchMethod) {
        this.catchMethod = catchMethod;
    }

    public String getCatchDepth() {
        return catchDepth;
    }

    public void setCatchDepth(String catchDepth) {
        this.catchDepth = catchDepth;
    }

    public String getFishDetectorType() {
        return fishDetectorType;
    }

    public void setFishDetectorType(String fishDetectorType) {
        this.fishDetectorType = fishDetectorType;
    }

    public String getCrewNum() {
        return crewNum;
    }

    public void setCrewNum(String crewNum) {
        this.crewNum = crewNum;
    }

    /**
     * Returns the local year part of the trip number, which is not exposed in JSON.
     */
    public String getTripNoYear() {
        return tripNoYear;
    }

    public void setTripNoYear(String tripNoYear) {
        this.tripNoYear = tripNoYear;
    }

    public String getIcs() {
        return ics;
    }

    /**
     * Stores the value as given, with no check of its format.
     */
    public void setIcs(String ics) {
        this.ics = ics;
    }

}
