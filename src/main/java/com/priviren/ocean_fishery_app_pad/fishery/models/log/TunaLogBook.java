/*
 * Holds one tuna longline log record as a plain bean. LitePal stores it through DataSupport, and
 * Gson can turn it to and from JSON. When the Gson instance is built to require @Expose, only the
 * annotated fields go into or come out of the JSON. The rest (pid, timestamps, upload flag, split
 * time and coordinate parts, display names) stay local. Every accessor just reads or writes its
 * field with no check or conversion, so pairs such as startTime/starttimeutc or
 * startLon/start_lon_1..3 agree only if callers set both.
 */
package com.priviren.ocean_fishery_app_pad.fishery.models.log;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 金枪鱼类延绳钓数据表信息表
 */
public class TunaLogBook extends DataSupport implements Serializable {

    /**
     * Starts as "1", so a new record carries a log type in its JSON even if no caller sets one.
     * The meaning of the codes is not defined in this class.
     */
    @Expose
    private String logType = "1";

    // 表ID
    @Expose
    private String tableid = "";

    /**
     * Has no initializer and stays null until set, unlike actionName below, which starts as an
     * empty string and is not exposed.
     */
    @Expose
    private String actionType;

    // 活动名称
    private String actionName = "";

    // 防伪时间
    @Expose
    private long antifaketime;

    /**
     * Latitude text that sits beside antifaketime. It starts empty rather than null, so callers
     * can call string methods on it without a null check unless someone sets null.
     */
    @Expose
    private String antifakelat = "";

    /**
     * Longitude counterpart of antifakelat, also starting as an empty string.
     */
    @Expose
    private String antifakelon = "";

    private String pid;


    /**
     * Environmental and gear values from here on are all Strings, even counts and lengths such as
     * hookSum, floatHookSum and supportRopeLen. Nothing in this class parses or range-checks them,
     * so numeric validation has to happen where they are entered or read. All of them are null by
     * default.
     */
    @Expose
    private String airTemp;           // 气温(℃)

    @Expose
    private String bait;              // 钓饵

    @Expose
    private String captainName;       // 船长姓名

    @Expose
    private String departurePort;     // 出发港口

    @Expose
    private String fishingLicence;    // 捕捞许可证号

    @Expose
    private String floatHookSum;      // 子线的浮子(标)数

    @Expose
    private String hookSum;           // 子线的钓钩数

    @Expose
    private String nationCerNo;       // 渔船国籍证书号

    @Expose
    private String remark;            // 备注

    @Expose
    private String supportRopeLen;    // 支绳长度(米)

    @Expose
    private String supportRopeSpace;  // 支绳间距(米)

    @Expose
    private String waterTemp;         // 水温(℃)

    /**
     * IMO and MMSI are held as text, so whatever string the caller supplies is stored and
     * serialized unchanged.
     */
    @Expose
    private String imo;               // IMO

    @Expose
    private String mmsi;              // MMSI

    @Expose
    private String targetSpec;        // 目标鱼种

    @Expose
    private String weather;           // 天气

    @Expose
    private String vesselType;        // 船舶类型

    @Expose
    private String floatRopeLen;      // 浮绳长度(米)

    @Expose
    private String tripNo;            // 出海航次号

    @Expose
    private String vesselName;        // 渔船名称

    @Expose
    private String vesselOwner;       // 渔船所有人

    /**
     * Exposed value; the human-readable windPowerName further down is a separate, unexposed field,
     * and this class never maps one to the other.
     */
    @Expose
    private String windPower;         // 风力

    @Expose
    private String timeZone;          // 时区

    @Expose
    private String padVersion;        // pad信息

    /**
     * Starts empty rather than null, unlike the neighbouring exposed strings.
     */
    @Expose
    private String equipment = "";

    /**
     * Date text for the log. The numeric logtimeY, logtimeM and logtimeD fields are kept
     * separately and are not derived from it here.
     */
    @Expose
    private String logDate;

    /**
     * Time text; starttimeutc below holds a separate long. Neither is computed from the other in
     * this class.
     */
    @Expose
    private String startTime;

    /**
     * Defaults to 0 until set. It can be written through both setStartTimeutc and setStarttimeutc.
     */
    @Expose
    private long starttimeutc;

    @Expose
    private String endTime;

    @Expose
    private long endtimeutc;

    /**
     * Start and end coordinates all start as empty strings, so an unfilled position serializes as
     * "" rather than being left out as null.
     */
    @Expose
    private String startLon = "";

    @Expose
    private String startLat = "";

    @Expose
    private String endLat = "";

    @Expose
    private String endLon = "";

    /**
     * Update flag kept as the text "0" by default, not a boolean. It is exposed, while the boolean
     * isupload further down is not.
     */
    @Expose
    private String isUpdate = "0";

    // 鱼种捕捞数量
    @Expose
    private List<TunaDetail> catchInfo = new ArrayList<TunaDetail>();

    /**
     * Defaults to "1", like logType. The codes are not interpreted anywhere in this class.
     */
    @Expose
    private String timeType = "1";

    /**
     * Not exposed and 0 until a caller sets it; this class never stamps the time itself.
     */
    private long addedtime;           // 添加时间

    private long editedtime;          // 编辑时间

    /**
     * Year, month and day parts as ints, each 0 until set, independent of logDate.
     */
    private int logtimeY;

    private int logtimeM;

    private int logtimeD;

    /**
     * Boxed Long, so unlike the primitive timestamps it is null until set. Unboxing getDftime()
     * into a long before it is set throws a NullPointerException.
     */
    private Long dftime;

    /**
     * Primitive, so a new record reads as false. It is not exposed.
     */
    private boolean isupload;         // 是否被上传

    private String ics;

    /**
     * Split start/end time and coordinate parts, all starting empty and none exposed. Nothing here
     * combines them into startTime, startLon, startLat, endTime, endLat or endLon, so callers must
     * keep both forms in step.
     */
    private String start_time_h = "";
    private String start_timemin = "";
    private String start_lon_1 = "";
    private String start_lon_2 = "";
    private String start_lon_3 = "";
    private String start_lat_1 = "";
    private String start_lat_2 = "";
    private String start_lat_3 = "";
    private String end_time_h = "";
    private String end_time_min = "";
    private String end_lat_1 = "";
    private String end_lat_2 = "";
    private String end_lat_3 = "";
    private String end_lon_1 = "";
    private String end_lon_2 = "";
    private String end_lon_3 = "";

    /**
     * Display names beside the exposed windPower and weather values; both are null by default and
     * not exposed.
     */
    private String windPowerName;
    private String weatherName;

    /**
     * Package-private with no modifier, so code in this package can also reach these directly.
     * They are not exposed.
     */
    String et_tlstartdate;
    String et_tlenddate;


    /**
     * Kept apart from the exposed tripNo. This class does not build tripNo from these or split it
     * into them.
     */
    private String tripNoNum;
    private String tripNoYear;

    /**
     * Gson uses a no-argument constructor when one exists, so the field initializers above also
     * run for objects it deserializes. JSON values then overwrite them.
     */
    public TunaLogBook() {
    }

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

    public String getTableid() {
        return tableid;
    }

    public void setTableid(String tableid) {
        this.tableid = tableid;
    }

    public long getAntifaketime() {
        return antifaketime;
    }

    public void setAntifaketime(long antifaketime) {
        this.antifaketime = antifaketime;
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

    public String getLogDate() {
        return logDate;
    }

    public void setLogDate(String logDate) {
        this.logDate = logDate;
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

    public long getStarttimeutc() {
        return starttimeutc;
    }

    /**
     * Writes the same field as setStarttimeutc; both names set starttimeutc, which is read back
     * through getStarttimeutc.
     */
    public void setStartTimeutc(long starttimeutc) {
        this.starttimeutc = starttimeutc;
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

    public long getEndtimeutc() {
        return endtimeutc;
    }

    /**
     * Writes the same field as setEndtimeutc, so either setter name updates endtimeutc.
     */
    public void setEndTimeutc(long endtimeutc) {
        this.endtimeutc = endtimeutc;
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
     * Same effect as setStartTimeutc; the second spelling matches the getter name getStarttimeutc.
     */
    public void setStarttimeutc(long starttimeutc) {
        this.starttimeutc = starttimeutc;
    }

    /**
     * Same effect as setEndTimeutc, matching the getter name getEndtimeutc.
     */
    public void setEndtimeutc(long endtimeutc) {
        this.endtimeutc = endtimeutc;
    }

    /**
     * Returns the stored list itself, so adding or removing rows through the result changes this
     * record's catchInfo directly.
     */
    public List<TunaDetail> getCatchInfo() {
        return catchInfo;
    }

    /**
     * Stores the given reference as is; passing null makes getCatchInfo return null instead of the
     * initial empty list.
     */
    public void setCatchInfo(List<TunaDetail> catchInfo) {
        this.catchInfo = catchInfo;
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
     * May return null if setDftime was never called or was given null.
     */
    public Long getDftime() {
        return dftime;
    }

    public void setDftime(Long dftime) {
        this.dftime = dftime;
    }

    /**
     * Getter for the boolean isupload field; it returns false until setIsupload(true) is called.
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

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public String getAirTemp() {
        return airTemp;
    }

    public void setAirTemp(String airTemp) {
        this.airTemp = airTemp;
    }

    public String getBait() {
        return bait;
    }

    public void setBait(String bait) {
        this.bait = bait;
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

    public String getFloatHookSum() {
        return floatHookSum;
    }

    public void setFloatHookSum(String floatHookSum) {
        this.floatHookSum = floatHookSum;
    }

    public String getHookSum() {
        return hookSum;
    }

    public void setHookSum(String hookSum) {
        this.hookSum = hookSum;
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

    public String getSupportRopeLen() {
        return supportRopeLen;
    }

    public void setSupportRopeLen(String supportRopeLen) {
        this.supportRopeLen = supportRopeLen;
    }

    public String getSupportRopeSpace() {
        return supportRopeSpace;
    }

    public void setSupportRopeSpace(String supportRopeSpace) {
        this.supportRopeSpace = supportRopeSpace;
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

    public String getFloatRopeLen() {
        return floatRopeLen;
    }

    public void setFloatRopeLen(String floatRopeLen) {
        this.floatRopeLen = floatRopeLen;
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

    public String getWindPower() {
        return windPower;
    }

    public void setWindPower(String windPower) {
        this.windPower = windPower;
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
     * Returns the text flag, "0" unless changed, so callers compare strings rather than test a
     * boolean.
     */
    public String getIsUpdate() {
        return isUpdate;
    }

    /**
     * Accepts any string, including null; no check limits it to particular codes.
     */
    public void setIsUpdate(String isUpdate) {
        this.isUpdate = isUpdate;
    }
}
