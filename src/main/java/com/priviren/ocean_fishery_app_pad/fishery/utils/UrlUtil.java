/*
 * Builds request URLs from static base addresses for position queries, time sync, log upload,
 * version checks and a network probe.
 */
package com.priviren.ocean_fishery_app_pad.fishery.utils;

import android.util.Log;

import java.util.Date;

public class UrlUtil {

	public static String mainUrl = "http://203.0.113.5";
	
	/**
	 * Built once at class initialisation, so assigning mainUrl later does not change hyyyUrl.
	 */
	public static String hyyyUrl =mainUrl+":8011/fishser";
	
	public static String antiiUrl ="http://192.168.1.172:8087";

	//根据时间获取船位置,根据最近时间点获取经纬度
	public static String url_getLonAndLat_bytime(String stime,String etime) {
		Date edate=DateUtil.stringToDtae(etime);
		// The end time is passed through DateUtil.dataAdd before it is used in the query.
		String  eetime=DateUtil.dataAdd(edate, 1);
		String url = antiiUrl + "/c/so?startTime="+stime+"&overTime="+eetime;
		Log.d("DevLog", "获取根据时间获取经纬度url:" + url);
		return url;
	}

	//对时
	public static String url_getAntiTime() {
		String url = antiiUrl + "/c/d";
		return url;
	}

	public static String uploadLog() {
		String url = UrlUtil.hyyyUrl +"/upload_log";
		return url;
	}

	//查看版本升级
	public static String url_checkVersion( String shipId) {
		String url = UrlUtil.hyyyUrl +"/onboard/update?mmsi="+shipId;
		return url;
	}
	//获取当前时间，主要是判断网络是否正常
	public static String url_checkNet() {
		String url = WorldFishUtils.baseUrl+"/getTime";
		return url;
	}


}
