/*
 * Holds one log record as a plain data object: identifiers, the antifaketime timestamp and
 * coordinates, trip and vessel details, weather, start and end time and position, catch rows and
 * net-time rows. Extending LitePal's DataSupport gives it the ORM's save, update and query
 * methods. Serializable lets the whole object, including its two lists, go through Java
 * serialization when their element types allow it. Fields marked @Expose are the ones Gson reads
 * and writes when built with excludeFieldsWithoutExposeAnnotation; the rest stay local to the
 * device. Every getter and setter reads or writes one field directly, so all checks and
 * conversions happen in calling code.
 */
package com.priviren.ocean_fishery_app_pad.fishery.models.log;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * Both LitePal and Gson map by field name, so renaming or retyping a field changes the stored
 * column set and, for exposed fields, the JSON key as well.
 */
public class Tunaseinelogbook extends DataSupport implements Serializable {

    /**
     * Nothing in this class fills tableid or pid or checks their format, so they stay null until a
     * caller sets them.
     */
    @Expose
    private String tableid;
    //主键
    @Expose
    private String pid;
    /**
     * A primitive long, so an unset value reads as 0 rather than null, the same as startdate and
     * enddate below; a real zero and a missing value look alike.
     */
    @Expose
    private long antifaketime;

    @Expose
    private String logDate;

    @Expose
    private String antifakelat;

    @Expose
    private String antifakelon;

    @Expose
    private long startdate;
    @Expose
    private long enddate;

    private List<Nettimes> nettimess = new ArrayList<>();

    /**
     * Year, month and day as ints that default to 0 when never set; they are separate from the
     * logDate string and nothing here keeps the two in step.
     */
    private int logtimeY;
    private int logtimeM;
    private int logtimeD;
    /**
     * Boxed Long, so it may be null; unboxing it into a long in calling code throws
     * NullPointerException while it is unset.
     */
    private Long dftime;

    /**
     * The flag starts as "0" rather than null, so comparisons against it need no null guard unless
     * a caller has set null.
     */
    public String getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(String isUpdate) {
        this.isUpdate = isUpdate;
    }

    @Expose
    private String isUpdate = "0";

    public String getIcs() {
        return ics;
    }

    public void setIcs(String ics) {
        this.ics = ics;
    }

    @Expose
    private String ics;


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

    public long getStartdate() {
        return startdate;
    }

    public void setStartdate(long startdate) {
        this.startdate = startdate;
    }

    public long getEnddate() {
        return enddate;
    }

    public void setEnddate(long enddate) {
        this.enddate = enddate;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing through the result changes
     * this record directly.
     */
    public List<Nettimes> getNettimess() {
        return nettimess;
    }

    /**
     * Stores the reference as given; passing null replaces the empty-list default, and later
     * getNettimess calls then return null.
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
     * Returns the boxed value unchanged, null included.
     */
    public Long getDftime() {
        return dftime;
    }

    public void setDftime(Long dftime) {
        this.dftime = dftime;
    }

    /**
     * 时区
     */
    @Expose
    private String timeZone;
    //pad版本号
    @Expose
    private String padVersion;

    @Expose
    private String fishingLicence;
    @Expose
    private String nationCerNo;

    @Expose
    private String waterTemp;
    @Expose
    private String airTemp;
    @Expose
    private String weather;
    @Expose
    private String windPower;
    @Expose
    private String logType;
    @Expose
    private String actionType;

    @Expose
    private String departurePort;
    @Expose
    private String vesselName;
    @Expose
    private String vesselOwner;
    @Expose
    private String netNum;
    @Expose
    private String tripNo;

    private String weatherName;
    private String windPowerName;
    @Expose
    private String equipment;
    /**
     * tripNoNum and tripNoYear are stored apart from the exposed tripNo; no code here composes
     * tripNo from them, so they can drift apart if only one side is set.
     */
    private String tripNoNum;
    private String tripNoYear;
    @Expose
    private String roll;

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

    @Expose
    private String imo;
    @Expose
    private String mmsi;
    @Expose
    private String vesselType;

    @Expose
    private String departurePortTime;

    @Expose
    private String remark;
    @Expose
    private String fishSchoolType;

    private String fishSchoolTypeName;

    /**
     * Unlike nettimess this list has no initial value, so it is null until setCatchInfo is called;
     * Gson's default settings omit a null field from the output unless serializeNulls is enabled.
     */
    @Expose
    private List<TunaDetail> catchInfo;

    public String getRoll() {
        return roll;
    }

    public void setRoll(String roll) {
        this.roll = roll;
    }

    public String getNetNum() {
        return netNum;
    }

    public void setNetNum(String netNum) {
        this.netNum = netNum;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getWindPower() {
        return windPower;
    }

    public void setWindPower(String windPower) {
        this.windPower = windPower;
    }

    public String getWeatherName() {
        return weatherName;
    }

    public void setWeatherName(String weatherName) {
        this.weatherName = weatherName;
    }

    public String getWindPowerName() {
        return windPowerName;
    }

    public void setWindPowerName(String windPowerName) {
        this.windPowerName = windPowerName;
    }

    @Expose
    private String startTime;
    @Expose
    private String startLon;
    @Expose
    private String startLat;
    @Expose
    private String endTime;


    /**
     * The split hour, minute and three-part longitude and latitude fields all start as empty
     * strings rather than null, so they read as blank until filled; none of them is recombined
     * into startTime, startLon or startLat here.
     */
    private String start_time_h = "";
    private String start_timemin = "";
    private String start_lon_1 = "";

    private String start_lon_2 = "";

    private String start_lon_3 = "";

    @Expose
    private String start_lat_1 = "";

    private String start_lat_2 = "";

    private String start_lat_3 = "";

    /**
     * Among the end-time parts only end_time_h is exposed; end_time_min stays local.
     */
    @Expose
    private String end_time_h = "";

    private String end_time_min = "";

    private String end_lat_1 = "";

    private String end_lat_2 = "";

    private String end_lat_3 = "";
    /**
     * endLat and endLon default to empty strings, while startLat and startLon have no initializer
     * and start as null, so a check for a missing position must handle both cases.
     */
    @Expose
    private String endLat = "";

    private String end_lon_1 = "";

    private String end_lon_2 = "";

    private String end_lon_3 = "";
    @Expose
    private String endLon = "";

    /**
     * Exposed value that starts as "0"; the class itself gives no meaning to this or any other
     * value.
     */
    @Expose
    private String timeType = "0";

    String et_tlstartdate;
    String et_tlenddate;

    public String getStartLon() {
        return startLon;
    }

    public void setStartLon(String startLon) {
        this.startLon = startLon;
    }

    public String getStartLat() {
        return startLat;
    }

    public void setStartLat(String startLat) {
        this.startLat = startLat;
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


    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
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

    @Expose
    private String captainName;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDeparturePortTime() {
        return departurePortTime;
    }

    public void setDeparturePortTime(String departurePortTime) {
        this.departurePortTime = departurePortTime;
    }

    public String getFishSchoolType() {
        return fishSchoolType;
    }

    public void setFishSchoolType(String fishSchoolType) {
        this.fishSchoolType = fishSchoolType;
    }

    /**
     * May return null when no catch list has been set.
     */
    public List<TunaDetail> getCatchInfo() {
        return catchInfo;
    }

    public void setCatchInfo(List<TunaDetail> catchInfo) {
        this.catchInfo = catchInfo;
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

    public boolean isIsupload() {
        return isupload;
    }

    public void setIsupload(boolean isupload) {
        this.isupload = isupload;
    }

    //做是否上传 标识使用
    private boolean isupload = false;

    public String getLogType() {
        return logType;
    }

    public void setLogType(String logType) {
        this.logType = logType;
    }

    public String getFishSchoolTypeName() {
        return fishSchoolTypeName;
    }

    public void setFishSchoolTypeName(String fishSchoolTypeName) {
        this.fishSchoolTypeName = fishSchoolTypeName;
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

    /**
     * Another int that defaults to 0, kept beside logtimeY, logtimeM and logtimeD but not exposed.
     */
    private int logtimeNet;

    public int getLogtimeNet() {
        return logtimeNet;
    }

    public void setLogtimeNet(int logtimeNet) {
        this.logtimeNet = logtimeNet;
    }

    /**
     * departurePortTimeLocal is an unexposed string beside the exposed departurePortTime; nothing
     * here converts between them, with timeZone or otherwise.
     */
    public String getDeparturePortTimeLocal() {
        return departurePortTimeLocal;
    }

    public void setDeparturePortTimeLocal(String departurePortTimeLocal) {
        this.departurePortTimeLocal = departurePortTimeLocal;
    }

    private String departurePortTimeLocal;

}
