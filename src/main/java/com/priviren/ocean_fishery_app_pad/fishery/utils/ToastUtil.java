/*
 * Toast helpers: the int overloads use the application context from MyApp, and the String-only
 * overloads prepare a Looper so they can be called from threads that lack one. logPattern counts
 * rapid taps and flips MyApp.bl_needUpload, announcing each change with a toast.
 */
package com.priviren.ocean_fishery_app_pad.fishery.utils;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.Toast;

import com.priviren.ocean_fishery_app_pad.MyApp;

public class ToastUtil {
	private ToastUtil(){}
    
	private static void show(Context context, int resId, int duration){
		Toast.makeText(context,resId,duration).show();
	}
	private static void show(Context context, String resId, int duration){
		Toast.makeText(context,resId,duration).show();
	}
	
    public static void showShort(int resId){
		show(MyApp.getContext(),resId,Toast.LENGTH_SHORT);
	}
    public static void showShort(Context context,String msg){
		show(context,msg,Toast.LENGTH_SHORT);
	}
    public static void showLong(int resId){
		show(MyApp.getContext(),resId,Toast.LENGTH_LONG);
	}
    public static void showLong(Context context,String msg){
		show(context,msg,Toast.LENGTH_LONG);
	}
    public static void showShort(String print){
		try{
			// Toast needs a Looper on the calling thread; prepare() supplies one for worker
			// threads. Any exception in the block is swallowed.
			if(Looper.myLooper()==null)
			{
				Looper.prepare();
			}
			Toast.makeText(MyApp.getContext(), print,
					Toast.LENGTH_SHORT).show();;
			Looper.prepare();
		}catch(Exception e){
			
		}
	}
    public static void showLong(String print){
		try{
			if(Looper.myLooper()==null)
			{
				Looper.prepare();
			}
			Toast.makeText(MyApp.getContext(), print,
					Toast.LENGTH_LONG).show();;
			Looper.prepare();
		}catch(Exception e){
			
		}
	}
   
    /**
     * The last three tap times in uptime milliseconds, oldest first. It is reset to null after a
     * toggle, so the next toggle needs three new taps.
     */
    static long[] mHints;
    
    public static void logPattern(Context context){
    	if (mHints == null)
			mHints = new long[3];
		
		System.arraycopy(mHints, 1, mHints, 0, mHints.length-1);      
		mHints[mHints.length-1] = SystemClock.uptimeMillis();  
		   
		// Three calls within one second toggle upload mode. The zero-filled slots from a fresh
		// array are far in the past, so the first two taps alone cannot trigger it.
		if(SystemClock.uptimeMillis()-mHints[0]<=1000){
			mHints=null;  
			if(!MyApp.bl_needUpload){
				UIUtil.showToast(context, "已开启日志上传模式");
				MyApp.bl_needUpload=true;
			}else{
				UIUtil.showToast(context, "已关闭日志上传模式");
				MyApp.bl_needUpload=false;
			}
		}
    }
    
    
    
}
