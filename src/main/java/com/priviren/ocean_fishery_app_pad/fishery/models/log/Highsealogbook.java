/*
 * Holds one day's high-seas fishing log entry as a flat record of strings, numbers and two child
 * lists. It extends LitePal's DataSupport so it can be stored locally, and it is Serializable.
 * There is no logic: each member is a plain field with a getter and setter, so values change only
 * when callers set them. Fields marked @Expose are the ones Gson reads and writes when its builder
 * excludes unannotated fields. The others stay local: the split time and coordinate parts, display
 * names, year/month/day integers, the upload flag, the trip-number parts and the net-time list.
 * Fields initialised to "" are never null unless a setter stores null, while the rest start as
 * null.
 */
package com.priviren.ocean_fishery_app_pad.fishery.models.log;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * Extending DataSupport gives each instance LitePal's save, update and delete calls, and LitePal
 * takes column names from field names, so renaming a field here changes the stored schema as well
 * as the Gson keys.
 */
public class Highsealogbook extends DataSupport implements Serializable {
    /**
     * logDate is the exposed form of the date, and logtimeY/M/D hold it again as integers. Nothing
     * here derives one from the other, so code that changes the date has to update both.
     */
    @Expose
    private String logDate;//当前日期
    /**
     * These display names are not exposed and start as "", so reading them before they are set
     * gives an empty string. Their exposed counterparts, weather and windPower, start as null.
     */
    private String weatherNme="";//天气名称
    private String windPowerName ="";//风力名称
    /**
     * A primitive long, so it is 0 until set. Because it is exposed, Gson writes 0 for an unset
     * timestamp instead of leaving the key out.
     */
    @Expose
    private long antifaketime;//防伪标识：时间戳
    /**
     * Starts as an empty ArrayList, so by default Gson emits an empty array rather than omitting
     * the key. The getter hands out this same list object, so adding to it changes this record
     * directly, and setCatchInfo may replace it with null.
     */
    @Expose
    private List<TunaDetail> catchInfo=new ArrayList<>();//本日渔获明细
    @Expose
    private String weather;//天气
    /**
     * Only startLon is exposed. The three start_lon parts are local, and this class never combines
     * them into startLon, so code that edits the parts must rebuild startLon before serializing,
     * or the JSON carries the old value.
     */
    @Expose
    private String startLon="";//起 经
    private String start_lon_1 ="";//起 经
    private String start_lon_2="";//起 经
    private String start_lon_3="";//起 经

    /**
     * Same split as the start longitude: the three start_lat parts stay local, and only startLat
     * travels in the JSON.
     */
    @Expose
    private String startLat="";//起 纬
    private String start_lat_1="";//起 纬
    private String start_lat_2="";//起 纬
    private String start_lat_3="";//起 纬

    /**
     * Starts as null. Gson's default skips null fields, so an unset wind power is left out of the
     * JSON, while fields that default to "" (startLon, tableid and so on) are written as empty
     * strings.
     */
    @Expose
    private String windPower;//风力
    @Expose
    private String netCount;//网片数
    @Expose
    private String netLen;//网片长
    @Expose
    private String netWidth;//网片宽
    @Expose
    private String fishDetector;//探鱼器
    @Expose
    private String airTemp;//气温
    @Expose
    private String waterTemp;//水温
    @Expose
    private String remark;//备注
    public String getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(String isUpdate) {
        this.isUpdate = isUpdate;
    }

    /**
     * Defaults to "0", the new-upload value, so a freshly built record reads as new; "1" marks a
     * modified one. It is a String, so callers must compare it with equals, not ==.
     */
    @Expose
    private String isUpdate="0";//是否修改过 0 新传  1 修改

    @Expose
    private String ics;
    /**
     * tableid and pid default to "" and are exposed, so they appear in the JSON as empty strings
     * until set.
     */
    @Expose
    private String tableid="";
    @Expose
    private String pid="";
    /**
     * The anti-fake latitude and longitude are strings defaulting to "", unlike antifaketime,
     * which is a long defaulting to 0.
     */
    @Expose
    private String antifakelat="";//防伪标识：纬度
    @Expose
    private String antifakelon="";//防伪标识：经度
    /**
     * Null until set, so it is omitted from the JSON by default. The inline comment gives "1" or
     * "0", but no value in this class is converted according to it.
     */
    @Expose
    private String timeType;//时间类型 1北京时间 0当地时间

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
     * actionName is a local label and is not exposed; only actionType, declared further down, goes
     * into the JSON.
     */
    private String actionName="";//行为名称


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
     * Defaults to "", which is neither "0" nor "1", so an unset action type is sent as an empty
     * string rather than a valid code.
     */
    @Expose
    private String actionType="";//行为方式 收绳 0 下网 1


    /**
     * Not exposed, so Gson leaves it out, and only catchInfo carries catch lines in the JSON. The
     * getter returns the live list, the same as with catchInfo.
     */
    private List<Nettimes> nettimess=new ArrayList<>();//下网/起网渔获

    public List<TunaDetail> getCatchInfo() {
        return catchInfo;
    }

    public void setCatchInfo(List<TunaDetail> catchInfo) {
        this.catchInfo = catchInfo;
    }

    public List<Nettimes> getNettimess() {
        return nettimess;
    }

    public void setNettimess(List<Nettimes> nettimess) {
        this.nettimess = nettimess;
    }


    /**
     * These ints default to 0. LitePal's update skips fields that hold a Java default value unless
     * setToDefault names them, so resetting one to 0 through update is not stored.
     */
    private int logtimeY;//年
    private int logtimeM;//月
    private int logtimeD;//日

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

    /**
     * dftime is a boxed Long that stays null until set, so a caller that unboxes getDftime() into
     * a long before setting it gets a NullPointerException. It is not exposed.
     */
    private Long dftime;
    public boolean isIsupload() {
        return isupload;
    }

    public void setIsupload(boolean isupload) {
        this.isupload = isupload;
    }

    /**
     * Same LitePal rule as the integers: false is the default, so updating a stored record back to
     * false needs setToDefault("isupload") or the column keeps true.
     */
    private boolean isupload;//是否上传过 状态值 false 默认  true 已经上传过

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
     * The hour and minute parts are local strings, and only startTime and endTime are exposed. As
     * with the coordinates, nothing here assembles the parts into the combined fields.
     */
    private String start_time_h="";
    private String start_timemin="";
     @Expose
    private String startTime;//开始时间
    private String end_time_h="";
    private String end_time_min="";
    @Expose
    private String endTime;//结束时间

    /**
     * The end latitude and longitude repeat the start pattern: three local parts each, with endLat
     * and endLon as the only exposed values.
     */
    private String end_lat_1="";//止 纬
    private String end_lat_2="";//止 纬
    private String end_lat_3="";//止 纬
    @Expose
    private String endLat="";//止 纬
    private String end_lon_1="";//止 经
    private String end_lon_2="";//止 经
    private String end_lon_3="";//止 经
    @Expose
    private String endLon="";//止 经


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

    String et_tlstartdate;//航次始日
    String et_tlenddate;//航次止日

    public String getCrewNum() {
        return crewNum;
    }

    public void setCrewNum(String crewNum) {
        this.crewNum = crewNum;
    }

    /**
     * crewNum starts null, so it is omitted from the JSON until set.
     */
    @Expose
    private String crewNum;
    /**
     * Although the inline comment says "number", both light powers are Strings, so Gson writes
     * them as quoted strings, for example "1200" rather than 1200.
     */
    @Expose
    private String waterLightPower;//水上灯功率灯功率number
    @Expose
    private String underWaterLightPower;//水下灯功率number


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

    public String getNetLen() {
        return netLen;
    }

    public void setNetLen(String netLen) {
        this.netLen = netLen;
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
     * These vessel, captain and licence details sit on every daily record, so each entry's JSON
     * carries them itself instead of pointing to a separate trip record.
     */
    @Expose
    private String captainName;//船长名称
    @Expose
    private String departurePort;//离港
    @Expose
    private String fishingLicence;//渔业许可证号
    @Expose
    private String nationCerNo;//出国许可证号


    @Expose
    private String imo;//imo
    @Expose
    private String mmsi;//mmsi
    @Expose
    private String targetSpec;//目标渔业资源
    @Expose
    private String vesselType;//船型
    @Expose
    private String tripNo;//航次号
    @Expose
    private String vesselName;//船名
    @Expose
    private String vesselOwner;//船东
    @Expose
    private String padVersion;//pad版本
    @Expose
    private String equipment;//设备
    /**
     * timeZone, logType and netType are exposed strings that start as null, so each one is left
     * out of the JSON until it is set.
     */
    @Expose
    private String timeZone;//时区
    @Expose
    private String logType;//航日志类
    @Expose
    private String netType;//网具类型
    /**
     * tripNoNum and tripNoYear are local parts of the trip number; only tripNo is exposed, and
     * this class never combines the parts into it.
     */
    private String tripNoNum;//航次号
    private String tripNoYear;//航次号字段

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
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
