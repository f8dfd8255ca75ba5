/*
 * Holds one distant-water purse-seine fishing log entry as a flat bean. Extending DataSupport lets
 * LitePal store it locally, and Gson can turn it into an upload payload. When the Gson instance
 * honors @Expose, only annotated fields enter the JSON. Form-side helpers therefore stay on the
 * device: split degree parts, Y/M/D ints, name strings and trip parts. Their combined or coded
 * counterparts are the ones sent. Getters and setters only store and return values, and no method
 * checks, converts or combines fields, so callers must keep related fields in step before saving
 * or serializing.
 */
package com.priviren.ocean_fishery_app_pad.fishery.models.log;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 远洋围网作业日志
 *
 */
public class TransoceanicSeine extends DataSupport implements Serializable {

    /**
     * Defaults to an empty string rather than null, so a new entry serializes as "" until an id is
     * assigned; pid, both anti-fake coordinates and actionType start the same way.
     */
    @Expose
    private String tableid = "";//远洋围网作业日志ID
    @Expose
    private String pid = "";
    /**
     * Left null until set. With Gson's default settings, null fields are omitted from the JSON
     * rather than written as null, and the same applies to every uninitialized String field below.
     */
    @Expose
    private String padVersion; //手机平台版本(1:iOS;2:Android;)
    @Expose
    private String timeZone; //使用时区(如:+8,即东八区)
    @Expose
    private String equipment;//手机平台机型
    @Expose
    private String vesselName;//船名
    @Expose
    private String mmsi;//MMSI
    @Expose
    private String nationCerNo;//国家船舶证书号
    @Expose
    private String vesselOwner;//船东
    @Expose
    private String fishingLicence;//渔船准用证号
    @Expose
    private String captainName;//船长姓名
    @Expose
    private String imo;//IMO
    @Expose
    private String tripNo;//航次号
    @Expose
    private String vesselType;//船型（母船、子船（子船填写船名））
    @Expose
    private String timeType;//时间类型 1:北京时间 2：船上时间。保存为北京时间，如果登陆方式使用的本地时区则需要进行相应的时区减处理！！！
    /**
     * Primitive long, so it reads 0 until set and, unlike the String fields, always appears in the
     * JSON instead of being dropped.
     */
    @Expose
    private long antifaketime;
    @Expose
    private String logDate;
    @Expose
    private String antifakelat = "";
    @Expose
    private String antifakelon = "";
    /**
     * Starts as an empty string, which matches none of the three listed codes; nothing in this
     * class sets it automatically.
     */
    @Expose
    private String actionType = "";//0:新增 1:修改 2:删除
    private String actionName = "";
    /**
     * Exposed, so the list is nested into the JSON and starts empty rather than null. Java
     * serialization of the whole object also writes both lists, which succeeds only if their
     * elements are Serializable.
     */
    @Expose
    private List<TunaDetail> catchInfo = new ArrayList<>();
    /**
     * Not exposed, so its entries stay out of the JSON even though they travel with the object
     * locally.
     */
    private List<Nettimes>  nettimess = new ArrayList<>();
    /**
     * Unexposed string kept next to the exposed weather code; neither this nor windPowerName is
     * derived from or checked against its coded counterpart here.
     */
    private String weatherNme = "";
    private String windPowerName = "";

    public String getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(String isUpdate) {
        this.isUpdate = isUpdate;
    }

    /**
     * String flag initialized to "0", so a fresh entry reports "0" until a caller changes it;
     * being exposed, it is always sent.
     */
    @Expose
    private String isUpdate = "0";

    public String getIcs() {
        return ics;
    }

    public void setIcs(String ics) {
        this.ics = ics;
    }

    /**
     * Left null until set, so it is omitted from default Gson output when absent.
     */
    @Expose
    private String ics;//国际呼号

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public String getTimeType() {
        return timeType;
    }

    public void setTimeType(String timeType) {
        this.timeType = timeType;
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

    /**
     * Returns the live list, not a copy, so adding to the result changes this entry directly.
     */
    public List<TunaDetail> getCatchInfo() {
        return catchInfo;
    }

    /**
     * Keeps the caller's list reference without copying. Later changes to that list show up here,
     * and passing null makes getCatchInfo return null instead of an empty list.
     */
    public void setCatchInfo(List<TunaDetail> catchInfo) {
        this.catchInfo = catchInfo;
    }

    public List<Nettimes> getNettimess() {
        return nettimess;
    }

    /**
     * Stores the given reference as is, with the same sharing and null behavior as setCatchInfo.
     */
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

    /**
     * Year, month and day held as ints for local use only; they default to 0, and nothing here
     * keeps them in step with the exposed logDate string.
     */
    private int logtimeY;

    private int logtimeM;

    private int logtimeD;

    public Long getDftime() {
        return dftime;
    }

    public void setDftime(Long dftime) {
        this.dftime = dftime;
    }

    /**
     * Boxed Long, null until set; unboxing getDftime() into a primitive long before it is set
     * throws NullPointerException.
     */
    private Long dftime;

    public boolean isIsupload() {
        return isupload;
    }

    public void setIsupload(boolean isupload) {
        this.isupload = isupload;
    }

    /**
     * Starts false and is not exposed, so it is purely local state; its getter is named
     * isIsupload.
     */
    private boolean isupload;

    public String getWeatherNme() {
        return weatherNme;
    }

    public void setWeatherNme(String weatherNme) {
        this.weatherNme = weatherNme;
    }

    public String getWindPowerName() {
        return windPowerName;
    }

    public void setWindPowerName(String windPowerName) {
        this.windPowerName = windPowerName;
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
     * The hour and minute parts are unexposed edit-side pieces. Only startTime is sent, and no
     * code in this class builds startTime from them.
     */
    private String start_time_h = "";//起网时间-时
    private String start_timemin = "";
    @Expose
    private String startTime;//起网时间
    /**
     * Three unexposed parts of the start longitude. startLon is the only longitude sent, so code
     * that fills these must also write startLon, or the upload carries its empty default.
     */
    private String start_lon_1 = "";
    private String start_lon_2 = "";
    private String start_lon_3 = "";
    @Expose
    private String startLon = "";//起网经度
    /**
     * Same split as the longitude parts: only startLat is sent, and it is not computed from these
     * three.
     */
    private String start_lat_1 = "";
    private String start_lat_2 = "";
    private String start_lat_3 = "";
    @Expose
    private String startLat = "";//起网纬度
    /**
     * End-of-haul hour and minute parts. Like the start pair they are not exposed, and endTime,
     * which starts null, is not derived from them.
     */
    private String end_time_h = "";//收网时间-时
    private String end_time_min = "";
    @Expose
    private String endTime;//收网时间
    /**
     * The end position declares latitude parts before longitude parts, the reverse of the start
     * position. Only endLat and endLon are sent, and neither is built from its parts here.
     */
    private String end_lat_1 = "";
    private String end_lat_2 = "";
    private String end_lat_3 = "";
    @Expose
    private String endLat = "";//收网纬度
    private String end_lon_1 = "";
    private String end_lon_2 = "";
    private String end_lon_3 = "";
    @Expose
    private String endLon = "";//收网经度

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
     * Package-private and unannotated, so they are not sent; they are plain Strings with no date
     * format enforced by this class.
     */
    String et_tlstartdate;
    String et_tlenddate;

    public String getCrewNum() {
        return crewNum;
    }

    public void setCrewNum(String crewNum) {
        this.crewNum = crewNum;
    }

    /**
     * Counts and measurements are held as Strings. No number or range check happens here, so
     * whatever text is set is stored and sent unchanged.
     */
    @Expose
    private String crewNum;//船员人数

    /**
     * Light powers, net size and detector count are all free-form Strings. A blank or non-numeric
     * value passes through untouched, and one left null is dropped from default Gson output.
     */
    @Expose
    private String waterLightPower;//水上集鱼灯
    @Expose
    private String underWaterLightPower;//水下集鱼灯
    /**
     * Exposed wind value; the unexposed windPowerName above is stored separately and may differ
     * from it if only one is updated.
     */
    @Expose
    private String windPower;//风力
    @Expose
    private String netCount;//网横数目
    @Expose
    private String netHeight;//网高
    @Expose
    private String netWidth;//网宽
    @Expose
    private String fishDetector;//鱼群探测仪（如果有填写配备个数）
    /**
     * Exposed air temperature as text; no unit or sign handling happens here.
     */
    @Expose
    private String airTemp;//气温
    @Expose
    private String remark;//备注

    public String getWaterLightPower() {
        return waterLightPower;
    }

    public void setWaterLightPower(String waterLightPower) {
        this.waterLightPower = waterLightPower;
    }

    public String getUnderWaterLightPower() {
        return underWaterLightPower;
    }

    public void setUnderWaterLightPower(String underWaterLightPower) {
        this.underWaterLightPower = underWaterLightPower;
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

    public String getWaterTemp() {
        return waterTemp;
    }

    public void setWaterTemp(String waterTemp) {
        this.waterTemp = waterTemp;
    }

    /**
     * Exposed and null until set, like waterTemp below, so both vanish from default Gson output
     * when unfilled.
     */
    @Expose
    private String departurePort;//母船母港
    @Expose
    private String waterTemp;//水温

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

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }



    /**
     * Exposed weather value sent in the payload, separate from the unexposed weatherNme string.
     */
    @Expose
    private String weather;//天气
    @Expose
    private String targetSpec;//目标鱼种与规格
    /**
     * Stored as a String code. This class treats every value alike, so nothing here limits a
     * purse-seine log to one of the listed codes.
     */
    @Expose
    private  String logType;//捕捞日志:1、运输日志:2、加油日志:3、加冰日志:4、更换人员日志:5、换船日志:6、物料补给:7

    /**
     * Exposed and null until set; no accepted values are checked here.
     */
    @Expose
    private  String netType;//小网目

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

    /**
     * Unexposed year and number parts kept next to the exposed tripNo. As with the coordinates, no
     * method here joins them into tripNo, so tripNo must be set on its own.
     */
    private  String tripNoNum;
    private  String tripNoYear;

    public String getNetType() {
        return netType;
    }

    public void setNetType(String netType) {
        this.netType = netType;
    }

    public String getLogType() {
        return logType;
    }

    public void setLogType(String logType) {
        this.logType = logType;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getEquipment() {
        return equipment;
    }

    public void setEquipment(String equipment) {
        this.equipment = equipment;
    }


    public String getPadVersion() {
        return padVersion;
    }

    public void setPadVersion(String padVersion) {
        this.padVersion = padVersion;
    }

    public String getVesselOwner() {
        return vesselOwner;
    }

    public void setVesselOwner(String vesselOwner) {
        this.vesselOwner = vesselOwner;
    }

    public String getVesselName() {
        return vesselName;
    }

    public void setVesselName(String vesselName) {
        this.vesselName = vesselName;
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



}
