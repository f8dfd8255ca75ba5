/*
 * Queries a device at a given IP address for a GPS fix and reports the result over EventBus.
 * getLonlat_vsat posts event 11 with the position, or event 12 with fallback values; getLonlatResh
 * posts event 17 with a map tagged by reType. Both store the converted UTC time in antifaketime,
 * so it holds the last successful time for later fallback events.
 */
package com.priviren.ocean_fishery_app_pad.fishery.utils;

import com.priviren.ocean_fishery_app_pad.fishery.models.EventMsg;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class VsatUtils {
	/**
	 * A lazy singleton. The field is volatile so that double-checked locking never shows a partly
	 * built instance to another thread.
	 */
	private volatile static VsatUtils ditaiUtils;
	/**
	 * Fallback coordinates sent with event 12; they are never updated, so they stay 0.0.
	 */
	double antifakelat = 0.0;
	double antifakelon = 0.0;
	String antifaketime = "201905070437";

	public static VsatUtils getInstance() {
		if (ditaiUtils == null) {
			synchronized (VsatUtils.class) {
				if (ditaiUtils == null) {
					ditaiUtils = new VsatUtils();
				}
			}
		}
		return ditaiUtils;
	}

	public  void getLonlat_vsat(String vsatip,String time) {

		String url = "http://"+vsatip+"/api/getGps?time="+time;
		System.out.println("url:"+url);
		final int requestCode =44;
		OkHttpClientManager.getInstance().asyncJsonObjectByUrl(requestCode,  url,
				new OkHttpClientManager.JsonObjectCallback() {
					@Override
					public void onResponse(int requestCode, JSONObject response) {
						// Both methods use request code 44, so this check only filters out
						// callbacks that carry another code.
						if (requestCode ==  44) {
							if (response.has("code")) {
								try {
									String code = response.getInt("code") + "";
									if (code.equals("0")) {
										JSONObject datajson = response.getJSONObject("data");
										String longitude = datajson.getDouble("lon") + "";
										String latitude = datajson.getDouble("lat") + "";
										String utc = datajson.getString("utc");
										// Written before the post, so later failure events carry
										// this most recent time.
										antifaketime = DateUtil.getInstance().getyyyyMMddHHmm(utc, "YYYY-MM-dd HH:mm:ss");
										
										EventBus.getDefault().post(
												new EventMsg(11, antifaketime, Double.valueOf(latitude), Double.valueOf(longitude)));
										
									} else {
										// A nonzero code, a missing "code" field, or any parsing
										// error all lead to event 12 with the fallback values.
										EventBus.getDefault()
												.post(new EventMsg(12, antifaketime, antifakelat, antifakelon));

									}

								} catch (
										JSONException e) {
									e.printStackTrace();
									EventBus.getDefault().post(new EventMsg(12, antifaketime, antifakelat, antifakelon));
								}
								catch (Exception e) {
									e.printStackTrace();
									EventBus.getDefault().post(new EventMsg(12, antifaketime, antifakelat, antifakelon));
								}
							} else {
								EventBus.getDefault().post(new EventMsg(12, antifaketime, antifakelat, antifakelon));
							}
						}
					}
				});


	}

	/**
	 * Same request as getLonlat_vsat, but a success posts event 17 with a map that carries the
	 * caller's reType.
	 */
	public  void getLonlatResh(int reType,String vsatip,String time) {

		String url = "http://"+vsatip+"/api/getGps?time="+time;
		System.out.println("url:"+url);
		final int requestCode =44;
		OkHttpClientManager.getInstance().asyncJsonObjectByUrl(requestCode,  url,
				new OkHttpClientManager.JsonObjectCallback() {
					@Override
					public void onResponse(int requestCode, JSONObject response) {
						if (requestCode ==  44) {
							if (response.has("code")) {
								try {
									String code = response.getInt("code") + "";
									// Only code 0 posts an event here; other codes post nothing.
									if (code.equals("0")) {
										JSONObject datajson = response.getJSONObject("data");
										String longitude = datajson.getDouble("lon") + "";
										String latitude = datajson.getDouble("lat") + "";
										String utc = datajson.getString("utc");
										antifaketime = DateUtil.getInstance().getyyyyMMddHHmm(utc, "YYYY-MM-dd HH:mm:ss");

										HashMap<String, Object> map = new HashMap<>();
										Map<String, Object> map1 = new HashMap<>();
										map1.put("longitude", longitude);
										map1.put("latitude", latitude);
										map1.put("antifaketime", antifaketime);
										map1.put("reType", reType);
										EventBus.getDefault().post(		new EventMsg(17, map1));
										
									} 

								} catch (
										Exception e) {
									e.printStackTrace();
									// Errors post event 12 with no position or time.
									EventBus.getDefault().post(new EventMsg(12));
								}
							} 
						}
					}
				});


	}


}
