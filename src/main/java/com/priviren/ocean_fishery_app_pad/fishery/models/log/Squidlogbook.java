/*
 * Holds one logbook record of a fishing operation: vessel particulars, start and end times and
 * positions, weather, crew and jigging-gear counts, plus a list of Nettimes entries. It is a
 * LitePal DataSupport row for local storage, and it implements Serializable so a whole record can
 * be passed by Java serialization. Gson's @Expose marks pick out the fields that go into JSON when
 * Gson is built to exclude unannotated fields. Values pass only through plain getters and setters.
 * No method derives, validates or converts anything, so callers must keep related fields
 * consistent, such as a combined coordinate and its three split parts, or a time string and its
 * UTC millisecond value.
 */
package com.priviren.ocean_fishery_app_pad.fishery.models.log;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * Extending DataSupport makes each instance a LitePal record whose fields map to table columns, so
 * field names and types shape what is stored. Java serialization of a record succeeds only if
 * every object it holds is serializable as well, including the Nettimes entries in jobList.
 */
public class Squidlogbook extends DataSupport implements Serializable {
    /**
     * 时间类型：1当地，2.UTC
     */
    @Expose
    private String timeType;
    /**
     * 表id，唯一
     */
    @Expose
    private String tableid = "";
    /**
     * 日志类型
     */
    @Expose
    private String logType="";
    /**
     * Like tableid and logType, this starts as an empty string rather than null, so a caller
     * reading it before any set gets "" and not null.
     */
    @Expose
    private String pid = "";
    /**
     * This is a primitive long, so a record that never had it set holds 0 rather than null, and
     * Gson writes it out as 0.
     */
    @Expose
    private long antifaketime;
    /**
     * 日志时间
     */
    @Expose
    private String logDate;
    /**
     * 定时上传入库标志
     */
    private boolean isupload;
    String et_tlstartdate;
    String et_tlenddate;
    /**
     * 当前是更新(0)还是新增(1)
     */
    @Expose
    private String isUpdate = "0";
    /**
     * Returns the string flag, not a boolean. A new record reports "0" until setIsUpdate is
     * called, and the setter accepts any string, not only the two documented codes.
     */
    public String getIsUpdate() {
        return isUpdate;
    }
    public void setIsUpdate(String isUpdate) {
        this.isUpdate = isUpdate;
    }

    //下网和起网列表
    @Expose
    private List<Nettimes> jobList;
    /**
     * Returns the stored list itself, so changes the caller makes to it change this record. It is
     * null until setJobList runs.
     */
    public List<Nettimes> getJobList() {
        return jobList;
    }
    /**
     * Keeps the caller's list reference without copying it, so later edits made through that
     * reference show up in this record too.
     */
    public void setJobList(List<Nettimes> jobList) {
        this.jobList = jobList;
    }
    //国际信号
    @Expose
    private String ics;
    public String getIcs() {
        return ics;
    }
    public void setIcs(String ics) {
        this.ics = ics;
    }

    /**
     * Returns "" for a record whose tableid was never set, because of the field initializer.
     * Passing null to the setter replaces that default with null.
     */
    public String getTableid() {
        return tableid;
    }

    public void setTableid(String tableid) {
        this.tableid = tableid;
    }

    public String getLogType() {
        return logType;
    }

    public void setLogType(String logType) {
        this.logType = logType;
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

    /**
     * 日志时间
     */
    public String getLogDate() {
        return logDate;
    }

    public void setLogDate(String logDate) {
        this.logDate = logDate;
    }

    /**
     * 开始位置伪装坐标标志位
     */
    @Expose
    private String antifakelat="";
    /**
     * 结束位置伪装坐标标志位
     */
    @Expose
    private String antifakelon="";

    /**
     * 动作类型和动作名称
     */
    @Expose
    private String actionType="";
    private String actionName="";

    /**
     * 开始时间
     */
    private String start_time_h="";
    /**
     * start_time_h and start_timemin default to "", while the exposed startTime has no initializer
     * and is null. The class keeps no tie between them: setting the hour or minute part never
     * changes startTime, and setting startTime never fills the parts.
     */
    private String start_timemin="";
    @Expose
    private String startTime;
    public String getStartTime() {
        return startTime;
    }
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * 开始时间的UTC毫秒值
     */
    private long starttimeutc;
    /**
     * 开始经度
     */
    @Expose
    private String startLon="";
    /**
     * start_lon_1 to start_lon_3 are three separately stored strings, each defaulting to "" and
     * none of them exposed. Setting them never updates startLon, and setting startLon never fills
     * them.
     */
    private String start_lon_1="";
    private String start_lon_2="";
    private String start_lon_3="";

    /**
     * 开始纬度
     */
    @Expose
    private String startLat="";
    /**
     * The three latitude parts work the same way as the longitude parts: stored alone, defaulting
     * to "", and independent of startLat.
     */
    private String start_lat_1="";
    private String start_lat_2="";
    private String start_lat_3="";


    /**
     * 结束时间
     */
    private String end_time_h="";
    /**
     * end_time_min and end_time_h above are local-only strings defaulting to "". The exposed
     * endTime is null until set and is not composed from them.
     */
    private String end_time_min="";
    @Expose
    private String endTime;
    public String getEndTime() {
        return endTime;
    }
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
    /**
     * 结束时间的UTC毫秒值
     */
    private long endtimeutc;
    /**
     * 结束经度
     */
    @Expose
    private String endLon="";
    /**
     * The end longitude parts are local-only strings defaulting to "". They are not kept in step
     * with endLon.
     */
    private String end_lon_1="";
    private String end_lon_2="";
    private String end_lon_3="";

    /**
     * 结束纬度
     */
    @Expose
    private String endLat="";
    /**
     * The end latitude parts likewise stay independent of endLat.
     */
    private String end_lat_1="";
    private String end_lat_2="";
    private String end_lat_3="";


    /**
     * 离散标志位: Y M D
     */
    private int logtimeY;
    /**
     * logtimeY, logtimeM and logtimeD are primitive ints defaulting to 0, so an unset date reads
     * as 0, 0, 0 and not null. Nothing here checks their ranges or derives them from logDate.
     */
    private int logtimeM;
    private int logtimeD;
    /**
     * This is a boxed Long, unlike the other time values, so it can be null. getDftime returns
     * null until a value is set, and assigning that result to a long variable would throw
     * NullPointerException on unboxing.
     */
    private Long dftime;

    /**
     * 天气情况
     */
    @Expose
    private String weather;
    /**
     * 风力等级
     */
    @Expose
    private String windPower;

    /**
     * 船舶类型
     */
    @Expose
    private String vesselType;
    /**
     * IMO编号
     */
    @Expose
    private String imo;
    /**
     * 船舶名
     */
    @Expose
    private String vesselName;
    /**
     * 捕捞许可证
     */
    @Expose
    private String fishingLicence;
    @Expose
    private String nationCerNo;
    /**
     * 船长名字
     */
    @Expose
    private String captainName;
    /**
     * 船舶编码
     */
    @Expose
    private String mmsi;
    /**
     * 船舶所属
     */
    @Expose
    private String vesselOwner;
    /**
     * 记录人
     */
    @Expose
    private String creator;
    @Expose
    private String oldName;
    /**
     * 备注
     */
    @Expose
    private String remark;

    /**
     * 船员人数
     */
    @Expose
    private String crewNum;
    /**
     * 捕捞方式
     */
    @Expose
    private String fishingMethods;
    /**
     * 捕捞方式
     */
    @Expose
    private String squidFishingWay;
    /**
     * Each actual* field sits beside a planned value of the same name, here squidFishingWay. The
     * two are stored and exposed independently, and no code here compares a planned value with its
     * actual counterpart or copies between them.
     */
    @Expose
    private String actualSquidFishingWay;
    /**
     * 钓机根数
     */
    @Expose
    private String singleJigmachNum;
    /**
     * 双管钓机台数
     */
    @Expose
    private String doubleJigmachNum;
    /**
     * Counts and power values such as this one are kept as strings. Numeric parsing, and the
     * handling of empty or non-numeric input, are left to whoever reads them.
     */
    @Expose
    private String jigPerlineNum;
    /**
     * 总灯功率
     */
    @Expose
    private String totLightPower;
    /**
     * 实际定员
     */
    @Expose
    private String actualCrewNum;
    /**
     * 实际单管钓机
     */
    @Expose
    private String actualSingleJigmachNum;
    /**
     * 实际双管钓机
     */
    @Expose
    private String actualDoubleJigmachNum;
    /**
     * 实际手摇时钓机根数
     */
    @Expose
    private String actualJigPerlineNum;
    /**
     * 手摇时定员
     */
    @Expose
    private String handCrewNum;
    /**
     * 手摇实际定员
     */
    @Expose
    private String actualHandCrewNum;
    /**
     * 实际手摇时钓机根数
     */
    @Expose
    private String actualHandPerlineNum;
    /**
     * Paired with totLightPower, and set apart from it, so the two can differ or either can be
     * null.
     */
    @Expose
    private String actualTotLightPower;

    /**
     * 渔具设计最大作业深度
     */
    @Expose
    private String operatingDepth;
    /**
     * 鱼探仪型号
     */
    @Expose
    private String fishDetector;
    /**
     * 气温
     */
    @Expose
    private String airTemp;
    /**
     * 水温
     */
    @Expose
    private String waterTemp;
    /**
     * 渔船注册号
     */
    @Expose
    private String regNo;

    /**
     * This is a string flag with no initializer, so it is null until set, and the setter accepts
     * any value.
     */
    @Expose
    private String isBycatchSaury;

    public String getIsBycatchSaury() {
        return isBycatchSaury;
    }

    public void setIsBycatchSaury(String isBycatchSaury) {
        this.isBycatchSaury = isBycatchSaury;
    }

    public String getBunting() {
        return bunting;
    }

    public void setBunting(String bunting) {
        this.bunting = bunting;
    }

    public String getOldBunting() {
        return oldBunting;
    }

    public void setOldBunting(String oldBunting) {
        this.oldBunting = oldBunting;
    }

    public String getSprfmoRegNo() {
        return sprfmoRegNo;
    }

    public void setSprfmoRegNo(String sprfmoRegNo) {
        this.sprfmoRegNo = sprfmoRegNo;
    }

    public String getFishingGear() {
        return fishingGear;
    }

    public void setFishingGear(String fishingGear) {
        this.fishingGear = fishingGear;
    }

    public String getTotHostPower() {
        return totHostPower;
    }

    public void setTotHostPower(String totHostPower) {
        this.totHostPower = totHostPower;
    }

    /**
     * The codes listed in the trailing comments of this and the next field are not enforced. Both
     * setters store whatever string they receive.
     */
    @Expose
    private String bunting;//带网标志 '1-新旧网带网2-新网带网',
    @Expose
    private String oldBunting;//带旧网标志 '1-新旧网带网,2-新网带网',
    @Expose
    private String sprfmoRegNo;// '养殖生产许可证：养殖船、直接捕捞+养殖船专用',',
    @Expose
    private String fishingGear;//渔具名称：张网船、直接捕捞船、养殖船专用',
    @Expose
    private String totHostPower;//主机总功率',

    /**
     * grt and grossTonnage are separate exposed fields with separate setters. Nothing here keeps
     * them equal, so a record can carry two different tonnage values.
     */
    public String getGrt() {
        return grt;
    }

    public void setGrt(String grt) {
        this.grt = grt;
    }

    public String getCargoHoldCapacity() {
        return cargoHoldCapacity;
    }

    public void setCargoHoldCapacity(String cargoHoldCapacity) {
        this.cargoHoldCapacity = cargoHoldCapacity;
    }

    @Expose
    private String grt;// '总吨',
    @Expose
    private String cargoHoldCapacity;//'''货舱容量立方米''',

    /**
     * Returns the plain string field, not the TimeZone model in this package. Nothing here checks
     * the string against a TimeZone row or converts between the two.
     */
    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    @Expose
    private String timeZone;//时区

    public String getFishermanName() {
        return fishermanName;
    }

    public void setFishermanName(String fishermanName) {
        this.fishermanName = fishermanName;
    }

    public String getPortOfRegistry() {
        return portOfRegistry;
    }

    public void setPortOfRegistry(String portOfRegistry) {
        this.portOfRegistry = portOfRegistry;
    }

    public String getFishingMethods() {
        return fishingMethods;
    }

    public void setFishingMethods(String fishingMethods) {
        this.fishingMethods = fishingMethods;
    }

    /**
     * vesselLen and vesselLenType are set independently, so a length can be stored with no type,
     * or a type with no length.
     */
    public String getVesselLen() {
        return vesselLen;
    }

    public void setVesselLen(String vesselLen) {
        this.vesselLen = vesselLen;
    }

    public String getVesselLenType() {
        return vesselLenType;
    }

    public void setVesselLenType(String vesselLenType) {
        this.vesselLenType = vesselLenType;
    }

    public String getVesselWidth() {
        return vesselWidth;
    }

    public void setVesselWidth(String vesselWidth) {
        this.vesselWidth = vesselWidth;
    }

    public String getMouldedDepth() {
        return mouldedDepth;
    }

    public void setMouldedDepth(String mouldedDepth) {
        this.mouldedDepth = mouldedDepth;
    }

    public String getGrossTonnage() {
        return grossTonnage;
    }

    public void setGrossTonnage(String grossTonnage) {
        this.grossTonnage = grossTonnage;
    }

    //捕捞员
    @Expose
    private String fishermanName;
    //船籍港
    @Expose
    private String portOfRegistry;
    //渔船长度
    @Expose
    private String vesselLen;
    //渔船长度类型
    @Expose
    private String vesselLenType;
    //渔船宽度
    @Expose
    private String vesselWidth;
    //渔船型深
    @Expose
    private String mouldedDepth;
    //总吨位
    @Expose
    private String grossTonnage;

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
    /**
     * 天气副表现实名
     */
    private String weatherName;
    /**
     * 风力副表现实名
     */
    private String windPowerName;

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
     * Reads the local-only upload flag. It is a primitive boolean, so a record that was never
     * marked reads false.
     */
    public boolean isIsupload() {
        return isupload;
    }

    public void setIsupload(boolean isupload) {
        this.isupload = isupload;
    }

    public Long getDftime() {
        return dftime;
    }

    public void setDftime(Long dftime) {
        this.dftime = dftime;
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

    /**
     * This is a primitive long defaulting to 0, so an unset end time reads as 0 milliseconds.
     * endTime is a separate string and is not recomputed from this value, nor this value from it.
     */
    public long getEndtimeutc() {
        return endtimeutc;
    }

    public void setEndtimeutc(long endtimeutc) {
        this.endtimeutc = endtimeutc;
    }

    public String getEndLat() {
        return endLat;
    }

    public void setEndLat(String endLat) {
        this.endLat = endLat;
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

    public String getEndLon() {
        return endLon;
    }

    public void setEndLon(String endLon) {
        this.endLon = endLon;
    }

    public String getStart_timemin() {
        return start_timemin;
    }

    public void setStart_timemin(String start_timemin) {
        this.start_timemin = start_timemin;
    }

    public String getStart_time_h() {
        return start_time_h;
    }

    public void setStart_time_h(String start_time_h) {
        this.start_time_h = start_time_h;
    }

    public String getOldName() {
        return oldName;
    }

    public void setOldName(String oldName) {
        this.oldName = oldName;
    }

    /**
     * Like endtimeutc, this reads 0 until set and has no link to the startTime string.
     */
    public long getStarttimeutc() {
        return starttimeutc;
    }

    public void setStarttimeutc(long starttimeutc) {
        this.starttimeutc = starttimeutc;
    }

    public String getStartLat() {
        return startLat;
    }

    public void setStartLat(String startLat) {
        this.startLat = startLat;
    }

    public String getStartLon() {
        return startLon;
    }

    public void setStartLon(String startLon) {
        this.startLon = startLon;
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

    /**
     * antifakelat and antifakelon default to "" and accept any string. Nothing here ties them to
     * the start or end coordinates.
     */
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

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getCrewNum() {
        return crewNum;
    }

    public void setCrewNum(String crewNum) {
        this.crewNum = crewNum;
    }

    public String getSquidFishingWay() {
        return squidFishingWay;
    }

    public void setSquidFishingWay(String squidFishingWay) {
        this.squidFishingWay = squidFishingWay;
    }

    public String getSingleJigmachNum() {
        return singleJigmachNum;
    }

    public void setSingleJigmachNum(String singleJigmachNum) {
        this.singleJigmachNum = singleJigmachNum;
    }

    public String getDoubleJigmachNum() {
        return doubleJigmachNum;
    }

    public void setDoubleJigmachNum(String doubleJigmachNum) {
        this.doubleJigmachNum = doubleJigmachNum;
    }

    public String getTotLightPower() {
        return totLightPower;
    }

    public void setTotLightPower(String totLightPower) {
        this.totLightPower = totLightPower;
    }

    public String getActualCrewNum() {
        return actualCrewNum;
    }

    public void setActualCrewNum(String actualCrewNum) {
        this.actualCrewNum = actualCrewNum;
    }

    public String getActualSingleJigmachNum() {
        return actualSingleJigmachNum;
    }

    public void setActualSingleJigmachNum(String actualSingleJigmachNum) {
        this.actualSingleJigmachNum = actualSingleJigmachNum;
    }

    public String getActualDoubleJigmachNum() {
        return actualDoubleJigmachNum;
    }

    public void setActualDoubleJigmachNum(String actualDoubleJigmachNum) {
        this.actualDoubleJigmachNum = actualDoubleJigmachNum;
    }

    public String getActualJigPerlineNum() {
        return actualJigPerlineNum;
    }

    public void setActualJigPerlineNum(String actualJigPerlineNum) {
        this.actualJigPerlineNum = actualJigPerlineNum;
    }

    public String getHandCrewNum() {
        return handCrewNum;
    }

    public void setHandCrewNum(String handCrewNum) {
        this.handCrewNum = handCrewNum;
    }

    public String getActualHandCrewNum() {
        return actualHandCrewNum;
    }

    public void setActualHandCrewNum(String actualHandCrewNum) {
        this.actualHandCrewNum = actualHandCrewNum;
    }

    public String getActualHandPerlineNum() {
        return actualHandPerlineNum;
    }

    public void setActualHandPerlineNum(String actualHandPerlineNum) {
        this.actualHandPerlineNum = actualHandPerlineNum;
    }

    public String getActualTotLightPower() {
        return actualTotLightPower;
    }

    public void setActualTotLightPower(String actualTotLightPower) {
        this.actualTotLightPower = actualTotLightPower;
    }

    public String getWindPower() {
        return windPower;
    }

    public void setWindPower(String windPower) {
        this.windPower = windPower;
    }

    public String getFishDetector() {
        return fishDetector;
    }

    public void setFishDetector(String fishDetector) {
        this.fishDetector = fishDetector;
    }

    public String getOperatingDepth() {
        return operatingDepth;
    }

    public void setOperatingDepth(String operatingDepth) {
        this.operatingDepth = operatingDepth;
    }

    public String getJigPerlineNum() {
        return jigPerlineNum;
    }

    public void setJigPerlineNum(String jigPerlineNum) {
        this.jigPerlineNum = jigPerlineNum;
    }

    public String getRegNo() {
        return regNo;
    }

    public void setRegNo(String regNo) {
        this.regNo = regNo;
    }

    public String getActualSquidFishingWay() {
        return actualSquidFishingWay;
    }

    public void setActualSquidFishingWay(String actualSquidFishingWay) {
        this.actualSquidFishingWay = actualSquidFishingWay;
    }

    /**
     * timeType has no initializer, so a record whose type was never chosen returns null rather
     * than either documented code.
     */
    public String getTimeType() {
        return timeType;
    }

    public void setTimeType(String timeType) {
        this.timeType = timeType;
    }

    /**
     * padVersion is null until set, while equipment below starts as "". Callers reading both
     * before any set get different empty values.
     */
    public String getPadVersion() {
        return padVersion;
    }

    public void setPadVersion(String padVersion) {
        this.padVersion = padVersion;
    }

    /**
     * Returns "" rather than null for a record whose equipment was never set.
     */
    public String getEquipment() {
        return equipment;
    }

    public void setEquipment(String equipment) {
        this.equipment = equipment;
    }

    /**
     * 版本号
     */
    @Expose
    private String padVersion;
    /**
     * 设备号
     */
    @Expose
    private String equipment = "";
}
