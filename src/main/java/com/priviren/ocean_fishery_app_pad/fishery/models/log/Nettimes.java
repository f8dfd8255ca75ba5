/*
 * Holds one record of the fishing log as a LitePal model, so an instance can be saved to the local
 * database through DataSupport and also turned into JSON with Gson. Every field is a String, so
 * times, coordinates, counts and weights are kept as entered text, and nothing here parses,
 * converts or checks them. Fields marked @Expose are the ones Gson writes when it is built to
 * require that annotation. The unannotated ones, such as the split time and position parts and the
 * nettimes_sons list, are left out of that JSON. Child rows are held as lists of Nettimes_son.
 */
package com.priviren.ocean_fishery_app_pad.fishery.models.log;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * Extending DataSupport gives instances LitePal's save, update and delete calls. Implementing
 * Serializable lets a whole record go through Java serialization, lists included. That only
 * succeeds if every element in those lists is serializable as well, as Nettimes_son is.
 */
public class Nettimes extends DataSupport implements Serializable {
    @Expose
    private String speciesName;
    @Expose
    private String speciesCode;
    @Expose
    private String discardWeight;
    @Expose
    private String bycatchSpec;
    @Expose
    private String operatingDepth;
    @Expose
    private String pid;
    /**
     * Kept as a string code. The setter stores any value, including null, without checking it
     * against the codes listed.
     */
    @Expose
    private String type;    //0:渔获物鲨鱼,1:渔获物非鲨鱼,2:弃鱼鲨鱼，3:弃鱼非鲨鱼
    @Expose
    private String targetSpec;
    /**
     * tableid and pid are plain strings set by callers, and no code here generates or checks them.
     * The same pair of names also appears on Nettimes_son and Squiddetail.
     */
    @Expose
    private String tableid;
    @Expose
    private String fishMammals;
    @Expose
    private String fishDetector;
    /**
     * The actual* counts and light power below, and the two retain weights, are numbers held as
     * text. Any conversion to numbers happens wherever they are read, and a blank or non-numeric
     * value passes through this class unchanged.
     */
    @Expose
    private String actualSquidFishingWay;
    @Expose
    private String actualCrewNum;
    @Expose
    private String actualSingleJigmachNum;
    @Expose
    private String actualDoubleJigmachNum;
    @Expose
    private String actualJigPerlineNum;
    @Expose
    private String actualTotLightPower;
    @Expose
    private String actualHandCrewNum;
    @Expose
    private String actualHandPerlineNum;
    @Expose
    private String handRetainWeight;
    @Expose
    private String jigRetainWeight;
    @Expose
    private String jobNum;

    /**
     * From netNum to endLat the values are exposed and give the time span and positions as single
     * strings. The split fields further down are not exposed, and nothing in this class converts
     * between the two forms or keeps them in step.
     */
    @Expose
    private String netNum;
    @Expose
    private String startTime;
    @Expose
    private String endTime;
    @Expose
    private String startLon;
    @Expose
    private String startLat;
    @Expose
    private String endLon;
    @Expose
    private String endLat;
    private String fishhouse;//进入鱼舱渔获量
    //绞纲机跳捕记录
    private String output_jianyu;//件鱼渔获量
    private String output_yellow_small;//小黄瓜鱼
    private String output_yellow_big;//大黄瓜鱼
    private String output_bigeye_small;//小碘眼
    private String output_bigeye_big;//大碘眼
    private String is_escape;//是否整网弃鱼  1：是 0：否
    private List<Discardinfo> discardinfos;//整网弃鱼列表
    private String output_other;

    /**
     * These split parts default to empty strings, so their getters return "" rather than null on a
     * new object. startTime and the other exposed time and position fields start as null until
     * set.
     */
    private String start_time_h="";
    private String start_timemin="";
    /**
     * Each longitude and latitude is held as three separate string parts, _1 to _3. The same
     * layout is used for the start and end positions.
     */
    private String start_lon_1="";
    private String start_lon_2="";
    private String start_lon_3="";
    private String start_lat_1="";
    private String start_lat_2="";
    private String start_lat_3="";

    private String end_time_h="";
    private String end_time_min="";
    private String end_lon_1="";
    private String end_lon_2="";
    private String end_lon_3="";
    private String end_lat_1="";
    private String end_lat_2="";
    private String end_lat_3="";

    /**
     * Starts as "0" and is exposed, so it is written to JSON even when never set. Exposed fields
     * left at null are omitted instead under Gson's default settings, which do not serialize
     * nulls.
     */
    @Expose
    private String timeType="0";





    String et_tlstartdate;
    String et_tlenddate;

    /**
     * Every accessor in this class reads or writes its field directly, with no conversion,
     * trimming or null check. A setter therefore stores null or an empty string exactly as given.
     */
    public String getJobNum() {
        return jobNum;
    }

    public void setJobNum(String jobNum) {
        this.jobNum = jobNum;
    }

    public String getFishMammals() {
        return fishMammals;
    }

    public void setFishMammals(String fishMammals) {
        this.fishMammals = fishMammals;
    }

    public String getActualSquidFishingWay() {
        return actualSquidFishingWay;
    }

    public void setActualSquidFishingWay(String actualSquidFishingWay) {
        this.actualSquidFishingWay = actualSquidFishingWay;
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

    public String getOperatingDepth() {
        return operatingDepth;
    }

    public void setOperatingDepth(String operatingDepth) {
        this.operatingDepth = operatingDepth;
    }

    public String getActualTotLightPower() {
        return actualTotLightPower;
    }

    public void setActualTotLightPower(String actualTotLightPower) {
        this.actualTotLightPower = actualTotLightPower;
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

    public String getFishDetector() {
        return fishDetector;
    }

    public void setFishDetector(String fishDetector) {
        this.fishDetector = fishDetector;
    }

    public String getTargetSpec() {
        return targetSpec;
    }

    public void setTargetSpec(String targetSpec) {
        this.targetSpec = targetSpec;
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


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNetNum() {
        return netNum;
    }

    public void setNetNum(String netNum) {
        this.netNum = netNum;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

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

    public String getEndLon() {
        return endLon;
    }

    public void setEndLon(String endLon) {
        this.endLon = endLon;
    }

    public String getEndLat() {
        return endLat;
    }

    public void setEndLat(String endLat) {
        this.endLat = endLat;
    }

    public String getFishhouse() {
        return fishhouse;
    }

    public void setFishhouse(String fishhouse) {
        this.fishhouse = fishhouse;
    }

    public String getOutput_jianyu() {
        return output_jianyu;
    }

    public void setOutput_jianyu(String output_jianyu) {
        this.output_jianyu = output_jianyu;
    }

    public String getOutput_yellow_small() {
        return output_yellow_small;
    }

    public void setOutput_yellow_small(String output_yellow_small) {
        this.output_yellow_small = output_yellow_small;
    }

    public String getOutput_yellow_big() {
        return output_yellow_big;
    }

    public void setOutput_yellow_big(String output_yellow_big) {
        this.output_yellow_big = output_yellow_big;
    }

    public String getOutput_bigeye_small() {
        return output_bigeye_small;
    }

    public void setOutput_bigeye_small(String output_bigeye_small) {
        this.output_bigeye_small = output_bigeye_small;
    }

    public String getOutput_bigeye_big() {
        return output_bigeye_big;
    }

    public void setOutput_bigeye_big(String output_bigeye_big) {
        this.output_bigeye_big = output_bigeye_big;
    }

    public String getIs_escape() {
        return is_escape;
    }

    public void setIs_escape(String is_escape) {
        this.is_escape = is_escape;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the returned
     * reference changes this record. The value is null until setDiscardinfos is called.
     */
    public List<Discardinfo> getDiscardinfos() {
        return discardinfos;
    }

    public void setDiscardinfos(List<Discardinfo> discardinfos) {
        this.discardinfos = discardinfos;
    }

    public String getOutput_other() {
        return output_other;
    }

    public void setOutput_other(String output_other) {
        this.output_other = output_other;
    }

    /**
     * There are two lists of the same child type. Only catchInfo is exposed, so an Expose-only
     * Gson writes catchInfo and ignores nettimes_sons, and nothing here copies entries from one
     * list to the other.
     */
    private List<Nettimes_son> nettimes_sons;
    @Expose
    private List<Nettimes_son> catchInfo;


    public List<Nettimes_son> getNettimes_sons() {
        return nettimes_sons;
    }

    public void setNettimes_sons(List<Nettimes_son> nettimes_sons) {
        this.nettimes_sons = nettimes_sons;
    }

    /**
     * Returns the stored list by reference, and it is null until setCatchInfo runs. With Gson's
     * default settings a null catchInfo is simply absent from the JSON rather than written as an
     * empty array.
     */
    public List<Nettimes_son> getCatchInfo() {
        return catchInfo;
    }

    public void setCatchInfo(List<Nettimes_son> catchInfo) {
        this.catchInfo = catchInfo;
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

    public String getTimeType() {
        return timeType;
    }

    public void setTimeType(String timeType) {
        this.timeType = timeType;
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

    public String getSpeciesCode() {
        return speciesCode;
    }

    public void setSpeciesCode(String speciesCode) {
        this.speciesCode = speciesCode;
    }

    public String getHandRetainWeight() {
        return handRetainWeight;
    }

    public void setHandRetainWeight(String handRetainWeight) {
        this.handRetainWeight = handRetainWeight;
    }

    public String getJigRetainWeight() {
        return jigRetainWeight;
    }

    public void setJigRetainWeight(String jigRetainWeight) {
        this.jigRetainWeight = jigRetainWeight;
    }

    public String getDiscardWeight() {
        return discardWeight;
    }

    public void setDiscardWeight(String discardWeight) {
        this.discardWeight = discardWeight;
    }

    public String getBycatchSpec() {
        return bycatchSpec;
    }

    public void setBycatchSpec(String bycatchSpec) {
        this.bycatchSpec = bycatchSpec;
    }

    public String getSpeciesName() {
        return speciesName;
    }

    public void setSpeciesName(String speciesName) {
        this.speciesName = speciesName;
    }
}
