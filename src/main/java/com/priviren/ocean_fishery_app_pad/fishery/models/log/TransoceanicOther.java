/*
 * Holds one offshore fishing log record as a flat set of fields with getters and setters. It
 * extends LitePal's DataSupport so it can be saved to the local database, and it is Serializable
 * so a whole record can be passed between components. When Gson is built to honour @Expose, only
 * the annotated fields are written or read as JSON. Unannotated fields stay on the device: the
 * split time and coordinate parts, trip number pieces, display names, the net times list and the
 * upload flag. No method validates, converts or links fields, so callers must keep split parts and
 * combined values in step.
 */
package com.priviren.ocean_fishery_app_pad.fishery.models.log;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class TransoceanicOther extends DataSupport implements Serializable{

    /**
     * Every new record starts with isUpdate set to "0", and the value travels in the JSON. Nothing
     * in this class changes it, so any other value must be set by the caller.
     */
    @Expose
    private String isUpdate="0";
    public String getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(String isUpdate) {
        this.isUpdate = isUpdate;
    }

    @Expose
    private String ics;

    public String getIcs() {
        return ics;
    }

    public void setIcs(String ics) {
        this.ics = ics;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }
    /**
     * tripNoNum and tripNoYear are kept apart from the exposed tripNo field and never reach JSON.
     * Nothing here derives one from the other, so editing tripNo alone leaves these stale.
     */
    private String tripNoNum;//航次数据
    public String getTripNoNum() {
        return tripNoNum;
    }
    public void setTripNoNum(String tripNoNum) {
        this.tripNoNum = tripNoNum;
    }
    private String tripNoYear;//航次的年

    public String getTripNoYear() {
        return tripNoYear;
    }

    public void setTripNoYear(String tripNoYear) {
        this.tripNoYear = tripNoYear;
    }

    public String getTimeType() {
        return timeType;
    }

    public void setTimeType(String timeType) {
        this.timeType = timeType;
    }

    @Expose
    private String timeType;

    public String getTableid() {
        return tableid;
    }

    public void setTableid(String tableid) {
        this.tableid = tableid;
    }


    /**
     * tableid and pid default to "" rather than null, so a fresh record's getters never return
     * null here. Gson by default omits null fields but writes empty strings, so these keys appear
     * in the JSON even before they are set, while ics or timeType are left out until given a
     * value.
     */
    @Expose
    private String tableid  = "";

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }


    @Expose
    private String pid = "";
      /**
       * 防伪数据
       */
    @Expose
    private long antifaketime;

    /**
     * Because antifaketime is a primitive long, it reads 0 until set. Gson always writes
     * primitives, so an unset record still sends 0.
     */
    public long getAntifaketime() {
        return antifaketime;
    }

    public void setAntifaketime(long antifaketime) {
        this.antifaketime = antifaketime;
    }
    /**
     * 日志时间
     */

@Expose
    private String logDate ;

    /**
     * logDate is a free-form string. It is not tied to logtimeY/M/D or dftime, and no method keeps
     * those four consistent.
     */
    public String getLogDate() {
        return logDate;
    }

    public void setLogDate(String logDate) {
        this.logDate = logDate;
    }

    /**
     * antifakelat and antifakelon go with antifaketime. They default to "" so they serialize as
     * empty strings rather than being dropped.
     */
    @Expose
    private String antifakelat = "";

    public String getAntifakelat() {
        return antifakelat;
    }

    public void setAntifakelat(String antifakelat) {
        this.antifakelat = antifakelat;
    }

    @Expose
    private String antifakelon = "";

    public String getAntifakelon() {
        return antifakelon;
    }

    public void setAntifakelon(String antifakelon) {
        this.antifakelon = antifakelon;
    }

    /**
     * Only actionType is exposed. actionName (declared just below) is stored locally but never
     * sent, so both must be set if both are needed.
     */
    @Expose
    private String actionType = "";
    private String actionName = "";

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    /**
     * catchInfo starts as an empty ArrayList, so getCatchInfo works on a new record without a null
     * check. The getter returns the live list, so adding to it changes this record directly. The
     * setter keeps the caller's reference as is, so later changes to that list also show here, and
     * passing null makes the getter return null.
     */
    @Expose
    private List<TunaDetail> catchInfo= new ArrayList<>();

    public List<TunaDetail> getCatchInfo() {
        return catchInfo;
    }

    public void setCatchInfo(List<TunaDetail> catchInfo) {
        this.catchInfo = catchInfo;
    }
      /**
       * nettimess follows the same list rules as catchInfo: it starts empty, the getter returns
       * the live list and the setter keeps the reference. It is not exposed, so it never appears
       * in the JSON payload.
       */
      private List<Nettimes> nettimess = new ArrayList<>();
    public List<Nettimes> getNettimess() {
        return nettimess;
    }

    public void setNettimess(List<Nettimes> nettimess) {
        this.nettimess = nettimess;
    }

    /**
     * The year, month and day are primitive ints that read 0 until set. For example, a record
     * whose date was never filled gives 0/0/0, which callers must treat as unset.
     */
    private int logtimeY;//年
    private int logtimeM;//月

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

    private int logtimeD;//日

    /**
     * dftime is a boxed Long with no default, so getDftime returns null until set. Assigning that
     * result to a primitive long unboxes it and throws a NullPointerException.
     */
    public Long getDftime() {
        return dftime;
    }

    public void setDftime(Long dftime) {
        this.dftime = dftime;
    }

    private Long dftime;//时间戳

    /**
     * isupload is false on every new object and is not exposed, so it only lives in local storage.
     * Any code that marks a record as sent must call setIsupload itself.
     */
    public boolean isIsupload() {
        return isupload;
    }

    public void setIsupload(boolean isupload) {
        this.isupload = isupload;
    }

    private boolean isupload;

    /**
     * weatherNme and windPowerName are local-only strings. They are separate from the exposed
     * weather and windPower fields, and nothing copies one into the other.
     */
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

    private String weatherNme= "";
    private String windPowerName= "";
    /**
     * The start hour, minute and coordinate parts are held as separate local strings. The exposed
     * startTime, startLon and startLat are independent fields that this class never builds from
     * these parts, so callers must fill both sides.
     */
    private String start_time_h= "";//开始，时，分，经度，纬度
    private String start_timemin= "";
    private String   start_lon_1= "";
    private String   start_lon_2= "";
    private String   start_lon_3= "";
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

    /**
     * startTime has no default, so it is null until set and Gson omits it. startLon and startLat
     * default to "" and are always written.
     */
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    @Expose
    private String startTime;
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

    /**
     * startLon is the exposed form of start_lon_1..3. It is only as current as the last
     * setStartLon call.
     */
    @Expose
    private String startLon = "";

    public String getStart_lat_1() {
        return start_lat_1;
    }

    public void setStart_lat_1(String start_lat_1) {
        this.start_lat_1 = start_lat_1;
    }

    /**
     * These are the three latitude parts for the start position, paired with the exposed startLat
     * below. They are subject to the same no-sync rule as the longitude parts.
     */
    private String start_lat_1= "";
    private String start_lat_2= "";
    private String start_lat_3= "";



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

    @Expose
    private String startLat = "";

    /**
     * The end time and end position follow the start layout. end_lat_3 is declared further down
     * beside endLat, but it belongs with end_lat_1 and end_lat_2.
     */
    private String end_time_h= "";//结束
    private String end_time_min= "";
    private String end_lat_1= "";
    private String end_lat_2= "";//纬度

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

    /**
     * Like startTime, endTime starts null, so it is absent from the JSON until set.
     */
    @Expose
    private String endTime;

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

    private String end_lat_3= "";
    @Expose
    private String endLat = "";

    /**
     * These are the three longitude parts of the end position, mirroring start_lon_1..3. They are
     * combined only by callers into the exposed endLon.
     */
    private String end_lon_1= "";
    private String end_lon_2= "";
    private String end_lon_3= "";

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

    @Expose
    private String endLon = "";

    /**
     * These two fields have package access rather than private, so code in the same package can
     * assign them without the setters. Neither field is exposed.
     */
    String et_tlstartdate;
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

    public String getCrewNum() {
        return crewNum;
    }

    public void setCrewNum(String crewNum) {
        this.crewNum = crewNum;
    }

    /**
     * crewNum is kept as a string and is never parsed here, so any text is accepted and sent as
     * is.
     */
    @Expose
    private String crewNum;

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

    /**
     * The light power, wind, net size and detector values are all strings. There are no range or
     * format checks, and an empty or non-numeric entry passes straight through to JSON.
     */
    @Expose
    private String waterLightPower;
    @Expose
    private String underWaterLightPower;
    @Expose
    private String windPower;

    @Expose
    private String netCount;
    @Expose
    private String netHeight;
    @Expose
    private String netWidth;
    @Expose
    private String fishDetector;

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
     * The temperatures, captain, port, licence, certificate and remark fields are exposed strings
     * with no defaults. Each one is null, and so omitted from the JSON, until its setter is
     * called.
     */
    @Expose
    private String airTemp;
    @Expose
    private String captainName;
    @Expose
    private String departurePort;
    @Expose
    private String fishingLicence;
    @Expose
    private String nationCerNo;
    @Expose
    private String remark;
    @Expose
    private String waterTemp;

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
/**
 * imo, mmsi and targetSpec are stored as entered, with no length or character checks.
 */
@Expose
    private String imo;
    @Expose
    private String mmsi;
    @Expose
    private String targetSpec;


    /**
     * weather is the exposed counterpart of the local weatherNme. Setting one does not update the
     * other.
     */
    @Expose
    private String weather;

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
    @Expose
    private String equipment;
    @Expose
    private String timeZone;


    public String getLogType() {
        return logType;
    }
    public void setLogType(String logType) {
        this.logType = logType;
    }

    @Expose
    private String logType;

    public String getNetType() {
        return netType;
    }

    public void setNetType(String netType) {
        this.netType = netType;
    }

    /**
     * netType, like logType above, has no default and is omitted from JSON while null.
     */
    @Expose
    private String netType;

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

    @Expose
    private String vesselOwner;

    public String getVesselName() {
        return vesselName;
    }

    public void setVesselName(String vesselName) {
        this.vesselName = vesselName;
    }

    @Expose
    private String vesselName;

    public String getTripNo() {
        return tripNo;
    }

    public void setTripNo(String tripNo) {
        this.tripNo = tripNo;
    }

    @Expose
    private String tripNo;
    public String getVesselType() {
        return vesselType;
    }

    public void setVesselType(String vesselType) {
        this.vesselType = vesselType;
    }

    @Expose
        private String vesselType;



    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    /**
     * padVersion is declared last but is exposed like the rest. It stays null until setPadVersion
     * is called, so a record saved without it sends no padVersion key.
     */
    @Expose
    private String padVersion;

}
