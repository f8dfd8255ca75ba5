/*
 * Holds one vessel's registration, size, lighting, gear and audit data as a Serializable bean that
 * Gson maps to and from JSON. Each field has a getter and setter pair, and there is no logic tying
 * fields together, so any field can be null until a caller or Gson sets it. JSON keys come from
 * @SerializedName where it is present and from the exact Java field name elsewhere. When Gson is
 * built with excludeFieldsWithoutExposeAnnotation, only the @Expose fields are read or written,
 * and the block from nationCerNo to isBycatchSaury is skipped.
 */
package com.priviren.ocean_fishery_app_pad.fishery.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShipsInfo implements Serializable {

	@Expose
	@SerializedName("buildyear")
	private Integer BuildYear;				//建造时间
	@Expose
	@SerializedName("shipengname")
	private String ShipEngName;				//英文船名
	/**
	 * Length and tonnage are Float here, while the later vesselLen and grossTonnage fields hold
	 * similar measures as String. They are separate fields, and nothing in this class copies one
	 * into the other.
	 */
	@Expose
	@SerializedName("shiplen")
	private Float ShipLen;					//总长
	@Expose
	@SerializedName("shipweight")
	private Float ShipWeight;				//总吨
	@Expose
	@SerializedName("crew")
	private Integer Crew;					//船员数量
	/**
	 * The JSON key is id while the Java field and its accessors use ID. Mixing the two spellings
	 * only matters when reading raw JSON.
	 */
	@Expose
	@SerializedName("id")
	private String ID;						//船号
	@Expose
	@SerializedName("shiptype")
	private String ShipType;				//船的类型
	@Expose
	@SerializedName("mmsi")
	private String MMSI;					//MMSI
	@Expose
	@SerializedName("licensenum")
	private String LicenseNum;				//船籍号
	@Expose
	@SerializedName("companyname")
	private String CompanyName;				//备注，公司
	@Expose
	@SerializedName("shipname")
	private String ShipName;				//船名
	@Expose
	@SerializedName("shipcall")
	private String ShipCall;				//呼号
	@Expose
	@SerializedName("shipport")
	private String ShipPort;				//船籍港
	@Expose
	@SerializedName("regcountry")
	private String RegCountry;				//国别
	/**
	 * Upper and lower light counts and powers are stored separately. No total is computed from
	 * them, and lightPowerTotal further down is set on its own.
	 */
	@Expose
	@SerializedName("uplightsnum")
	private Integer UpLightsNum;			//上层灯数
	@Expose
	@SerializedName("uplightspower")
	private Float UpLightsPower;			//上层灯总功率
	@Expose
	@SerializedName("downlightsnum")
	private Integer DownLightsNum;			//下层灯数
	@Expose
	@SerializedName("downlightspower")
	private Float DownLightsPower;			//下层灯总功率
	
	/**
	 * Creation and last-edit audit data are a Long timestamp plus office and user ids. This class
	 * never sets or compares them, so keeping them current is up to the callers.
	 */
	@Expose
	@SerializedName("addedtime")
	private Long ADDEDTIME;					//创建时间时间戳
	@Expose
	@SerializedName("addedoffice")
	private String ADDEDOFFICE;				//创建数据的监控点
	@Expose
	@SerializedName("addeduserid")
	private String ADDEDUSERID;				//创建用户id
	@Expose
	@SerializedName("editedtime")
	private Long EDITEDTIME;				//修改时间时间戳
	@Expose
	@SerializedName("editedoffice")
	private String EDITEDOFFICE;			//修改所属监控点
	@Expose
	@SerializedName("editeduserid")
	private String EDITEDUSERID;			//修改用户id

	@Expose
	private String oldname;

	@Expose
	private String shipowner;//	船主
	/**
	 * The codes are three-digit strings with leading zeros, so compare them as text. Parsing to
	 * int would turn '001' into 1 and lose the match.
	 */
	@Expose
	private String shiptypechild;//	船舶细分类型('001'：流刺网；'002'：拖网；'003'：围网；'004'：钓船；'005'：帆式张网；'006'：船网；'007'：拖虾船；'008'：锤子钓；'101'：冷藏船；'102'：冷冻加工船；'103'：补给油轮；'104'：运输船；'902'：护渔船；'903'：监管船；'904'：调查船；'905'：教育训练船；'906'：巡航船；'999'：其他)
	/**
	 * This numeric value is kept as a String, and so are the gear counts below. Any arithmetic
	 * needs parsing plus a guard for null or non-numeric text.
	 */
	@Expose
	private String lightPowerTotal;//	光源额定总功率，单位：千瓦(KW)
	@Expose
	private String singleFishingNum;//	单拖网渔具数量
	@Expose
	private String doubleFishingNum;//	双拖网渔具数量
	@Expose
	private String numPerLineTotal;//	每组网纲联结环数总数
	@Expose
	private String imo;//	IMO
	@Expose
	private String ffanum;//	生产许可证号
	@Expose
	private String wcpfcnum;//	WCPFC渔船船位编码
	@Expose
	private String vesselRegNo2;//	渔船登记号码
	/**
	 * Same text-code rule as shiptypechild: compare whole strings such as '003', not parsed
	 * numbers.
	 */
	@Expose
	private String squidType;//	鱿鱼捕捞类型('001'：手钩，'002'：手钩+其他，'003'：上浮流刺网，'004'：上浮流刺网+手钩)

	private String nationCerNo;

	private String vesselType;                //渔船类型

	private String portOfRegistry;
	private String bunting;
	private String oldBunting;

	private String regNo;
	private String fishingGear;            //主要渔具
	private String totHostPower;           //总主机功率
	private String mouldedDepth;           //型深
	private String vesselLen;              //总长单位
	private String vesselLenType;          //总长
	private String vesselWidth;              //型宽
	private String grt;
	private String grossTonnage;               //总吨
	private String cargoHoldCapacity;           //载重吨
	private String fishingLicence;              //捕捞许可证编号
	private String captainName;                 //船长姓名
	private String fishermanName;               //渔民名字
	private String fishingMethods;
	private String sprfmoRegNo;				//南方联合渔委在案渔船国别库P案登记证号码
	/**
	 * The flag is a 'Y'/'N' string rather than a boolean, so null is a third state and checks
	 * should compare text, for example "Y".equals(value).
	 */
	private String isBycatchSaury;			//是否是兼捕秋刀鱼的拖网船('Y'，是；'N'，否)
	@Expose
	private String padversion;

	public String getSprfmoRegNo() {
		return sprfmoRegNo;
	}

	public void setSprfmoRegNo(String sprfmoRegNo) {
		this.sprfmoRegNo = sprfmoRegNo;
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

	public String getOldname() {
		return oldname;
	}

	public void setOldname(String oldname) {
		this.oldname = oldname;
	}

	public String getVesselRegNo2() {
		return vesselRegNo2;
	}

	public void setVesselRegNo2(String vesselRegNo2) {
		this.vesselRegNo2 = vesselRegNo2;
	}

	public String getSquidType() {
		return squidType;
	}

	public void setSquidType(String squidType) {
		this.squidType = squidType;
	}

	public String getID() {
		return ID;
	}

	/**
	 * Stores the given value, null included, with no validation, as do all the other setters.
	 */
	public void setID(String id) {
		this.ID = id;
	}
	public String getShipType() {
		return ShipType;
	}
	public void setShipType(String shipType) {
		this.ShipType = shipType;
	}
	public String getMMSI() {
		return MMSI;
	}
	public void setMMSI(String mmsi) {
		this.MMSI = mmsi;
	}
	public String getLicenseNum() {
		return LicenseNum;
	}
	public void setLicenseNum(String licenseNum) {
		this.LicenseNum = licenseNum;
	}
	public String getShipEngName() {
		return ShipEngName;
	}
	public void setShipEngName(String shipEngName) {
		this.ShipEngName = shipEngName;
	}
	public String getCompanyName() {
		return CompanyName;
	}
	public void setCompanyName(String companyName) {
		this.CompanyName = companyName;
	}
	public String getShipName() {
		return ShipName;
	}
	public void setShipName(String shipName) {
		this.ShipName = shipName;
	}
	/**
	 * Returns the boxed value. Assigning a null result to an int throws NullPointerException, and
	 * the same holds for every Integer, Float and Long getter.
	 */
	public Integer getBuildYear() {
		return BuildYear;
	}
	public void setBuildYear(Integer buildYear) {
		this.BuildYear = buildYear;
	}
	public String getShipCall() {
		return ShipCall;
	}
	public void setShipCall(String shipCall) {
		this.ShipCall = shipCall;
	}
	public Float getShipLen() {
		return ShipLen;
	}
	public void setShipLen(Float shipLen) {
		this.ShipLen = shipLen;
	}
	public Float getShipWeight() {
		return ShipWeight;
	}
	public void setShipWeight(Float shipWeight) {
		this.ShipWeight = shipWeight;
	}
	public Integer getCrew() {
		return Crew;
	}
	public void setCrew(Integer crew) {
		this.Crew = crew;
	}
	public String getShipPort() {
		return ShipPort;
	}
	public void setShipPort(String shipPort) {
		this.ShipPort = shipPort;
	}
	public String getRegCountry() {
		return RegCountry;
	}
	public void setRegCountry(String regCountry) {
		this.RegCountry = regCountry;
	}
	public Integer getUpLightsNum() {
		return UpLightsNum;
	}
	public void setUpLightsNum(Integer upLightsNum) {
		this.UpLightsNum = upLightsNum;
	}
	public Float getUpLightsPower() {
		return UpLightsPower;
	}
	public void setUpLightsPower(Float upLightsPower) {
		this.UpLightsPower = upLightsPower;
	}
	public Integer getDownLightsNum() {
		return DownLightsNum;
	}
	public void setDownLightsNum(Integer downLightsNum) {
		this.DownLightsNum = downLightsNum;
	}
	public Float getDownLightsPower() {
		return DownLightsPower;
	}
	public void setDownLightsPower(Float downLightsPower) {
		this.DownLightsPower = downLightsPower;
	}

	/**
	 * The timestamp comes back exactly as stored, with no unit conversion or default when absent.
	 */
	public Long getADDEDTIME() {
		return ADDEDTIME;
	}

	public void setADDEDTIME(Long ADDEDTIME) {
		this.ADDEDTIME = ADDEDTIME;
	}

	public String getADDEDOFFICE() {
		return ADDEDOFFICE;
	}

	public void setADDEDOFFICE(String ADDEDOFFICE) {
		this.ADDEDOFFICE = ADDEDOFFICE;
	}

	public String getADDEDUSERID() {
		return ADDEDUSERID;
	}

	public void setADDEDUSERID(String ADDEDUSERID) {
		this.ADDEDUSERID = ADDEDUSERID;
	}

	public Long getEDITEDTIME() {
		return EDITEDTIME;
	}

	public void setEDITEDTIME(Long EDITEDTIME) {
		this.EDITEDTIME = EDITEDTIME;
	}

	public String getEDITEDOFFICE() {
		return EDITEDOFFICE;
	}

	public void setEDITEDOFFICE(String EDITEDOFFICE) {
		this.EDITEDOFFICE = EDITEDOFFICE;
	}

	public String getEDITEDUSERID() {
		return EDITEDUSERID;
	}

	public void setEDITEDUSERID(String EDITEDUSERID) {
		this.EDITEDUSERID = EDITEDUSERID;
	}


	public String getImo() {
		return imo;
	}

	public void setImo(String imo) {
		this.imo = imo;
	}

	public String getFfanum() {
		return ffanum;
	}

	public void setFfanum(String ffanum) {
		this.ffanum = ffanum;
	}

	public String getWcpfcnum() {
		return wcpfcnum;
	}

	public void setWcpfcnum(String wcpfcnum) {
		this.wcpfcnum = wcpfcnum;
	}

	public String getShipowner() {
		return shipowner;
	}

	public void setShipowner(String shipowner) {
		this.shipowner = shipowner;
	}

	/**
	 * Returns the raw code. Turning a code into a label is left to callers.
	 */
	public String getShiptypechild() {
		return shiptypechild;
	}

	public void setShiptypechild(String shiptypechild) {
		this.shiptypechild = shiptypechild;
	}

	public String getLightPowerTotal() {
		return lightPowerTotal;
	}

	public void setLightPowerTotal(String lightPowerTotal) {
		this.lightPowerTotal = lightPowerTotal;
	}

	/**
	 * Returns text, so a count like "2" must be parsed before use, and null means it was never set
	 * or was absent from the input.
	 */
	public String getSingleFishingNum() {
		return singleFishingNum;
	}

	public void setSingleFishingNum(String singleFishingNum) {
		this.singleFishingNum = singleFishingNum;
	}

	public String getDoubleFishingNum() {
		return doubleFishingNum;
	}

	public void setDoubleFishingNum(String doubleFishingNum) {
		this.doubleFishingNum = doubleFishingNum;
	}

	public String getNumPerLineTotal() {
		return numPerLineTotal;
	}

	public void setNumPerLineTotal(String numPerLineTotal) {
		this.numPerLineTotal = numPerLineTotal;
	}

	public String getCaptainName() {
		return captainName;
	}

	public void setCaptainName(String captainName) {
		this.captainName = captainName;
	}

	public String getNationCerNo() {
		return nationCerNo;
	}

	public void setNationCerNo(String nationCerNo) {
		this.nationCerNo = nationCerNo;
	}

	public String getRegNo() {
		return regNo;
	}

	public void setRegNo(String regNo) {
		this.regNo = regNo;
	}

	public String getFishingLicence() {
		return fishingLicence;
	}

	public void setFishingLicence(String fishingLicence) {
		this.fishingLicence = fishingLicence;
	}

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

	public String getVesselType() {
		return vesselType;
	}

	public void setVesselType(String vesselType) {
		this.vesselType = vesselType;
	}

	public String getFishingMethods() {
		return fishingMethods;
	}

	public void setFishingMethods(String fishingMethods) {
		this.fishingMethods = fishingMethods;
	}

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

	/**
	 * This is separate from getShipWeight, and the two can disagree because each is set
	 * independently.
	 */
	public String getGrossTonnage() {
		return grossTonnage;
	}

	public void setGrossTonnage(String grossTonnage) {
		this.grossTonnage = grossTonnage;
	}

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
	 * Returns the flag string unchanged. Null means unknown rather than 'N'.
	 */
	public String getIsBycatchSaury() {
		return isBycatchSaury;
	}

	public void setIsBycatchSaury(String isBycatchSaury) {
		this.isBycatchSaury = isBycatchSaury;
	}


	/**
	 * Returns whatever Gson or a caller last stored. This class never compares or increments it.
	 */
	public String getPadversion() {
		return padversion;
	}

	public void setPadversion(String padversion) {
		this.padversion = padversion;
	}
}
