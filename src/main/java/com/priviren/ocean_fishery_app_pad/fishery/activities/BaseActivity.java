/*
 * Applies the saved app language before the activity is created, and pins the font scale to 1 when
 * the context is attached so the system font size does not resize layouts. It also offers
 * stateless helpers. These convert coordinate strings and degree-minute-second values to decimal
 * degrees, format and parse dates with SimpleDateFormat, and range-check hours, minutes, degrees
 * and MMSI length.
 */
package com.priviren.ocean_fishery_app_pad.fishery.activities;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.priviren.ocean_fishery_app_pad.fishery.utils.LanguageUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the locale is in place before the superclass setup runs.
        LanguageUtil.setLocale(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Every subclass is attached to a context built from the configuration with fontScale
        // forced to 1.
        super.attachBaseContext(getConfigurationContext(newBase));
    }
    //固定字体缩放比例
    private static Context getConfigurationContext(Context context) {
        Configuration configuration = context.getResources().getConfiguration();

        configuration.fontScale = (float) 1;

        context = context.createConfigurationContext(configuration);
        return context;
    }


    //“方位#度#分#分小数”格式转换为小数度
    public Double transferToDegree(String string) {

        // Input is "direction#degrees#minutes#fraction", and only the first character is used as
        // the direction.
        String location = string.substring(0, 1);

        // The -1 limit keeps trailing empty parts, so "北#30##" still has four items and yields 0
        // minutes; fewer than four parts makes get throw.
        List<String> items = Arrays.asList(string.split("#", -1));

        Integer du = 0;
        if(!items.get(1).equals(""))du = Integer.parseInt(items.get(1));

        Double degree = 0.0;
        // Minutes and their fraction are joined with a dot, so "30" and "5" become 30.5; if only
        // one part is empty, the result is ".5" or "30.", and both parse.
        if(!items.get(2).equals("") || !items.get(3).equals(""))degree = Double.valueOf( items.get(2) + "." + items.get(3));

        // Example: "东#120#30#5" gives 120 + 30.5/60 ≈ 120.5083.
        Double degrees= du + degree/60;

        // Only 南 and 西 negate the value; 东, 北 and any other first character keep it positive.
        if (!location.equalsIgnoreCase("东")) {
            if (location.equalsIgnoreCase("南")) {
                degrees = -1 * degrees;
            } else if (location.equalsIgnoreCase("西")) {
                degrees = -1 * degrees;
            } else if (location.equalsIgnoreCase("北")) {
            }
        }
        return degrees;
    }

    public static String dateToString(Date data, String formatType) {
        // formatType is a SimpleDateFormat pattern, applied in the default locale and time zone
        // with a new formatter on each call.
        return new SimpleDateFormat(formatType).format(data);
    }

    /**
     * Returns epoch milliseconds; text that cannot be parsed throws ParseException from
     * stringToDate.
     */
    public static long stringToLong(String strTime, String formatType) throws ParseException {
        Date date = stringToDate(strTime, formatType); // String类型转成date类型
        if (date != null) {
            return dateToLong(date); // date类型转成long类型
        } else {
            return 0;
        }
    }

    public static long dateToLong(Date date) {
        return date.getTime();
    }

    public static Date stringToDate(String strTime, String formatType) throws ParseException {
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);
        Date date = formatter.parse(strTime);
        return date;
    }

    //判断船舶MMSI长度正确否
    public boolean isShipMMSIRight(int MMSI) {
        // Counts the characters of the int's decimal form, so leading zeros are lost and a minus
        // sign counts: 123456789 passes and 12345678 fails.
        if (Integer.toString(MMSI).length() == 9) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 度分秒转换为小数度
     *
     */
    public static float convertToDecimal(float degrees, float minutes, float seconds)
    {
        // The sign comes from degrees alone, and minutes and seconds are taken as magnitudes.
        // Example: (-30, 15, 36) gives -(30 + (15 + 0.6)/60) = -30.26.
        if(degrees < 0)
        {
            return -(Math.abs(degrees) + (Math.abs(minutes) + Math.abs(seconds)/60) / 60);
        }
        else
        {
            return Math.abs(degrees) + (Math.abs(minutes) + Math.abs(seconds)/60) / 60;
        }
    }

    /**
     * 判断一个字符串是否都为数字
     * @return true：都为数字
     *         false：不都为数字
     */
    public boolean isInt(String str){
        // The pattern allows zero digits, so the empty string returns true.
        Pattern pattern = Pattern.compile("[0-9]*");  //正则表达式

        Matcher isNum = pattern.matcher(str);
        if( !isNum.matches() ){
            return false;
        }
        return true;
    }
//判断一个字符串是否为带符号的小数
    public static boolean isDoubleOrFloat(String str){
        // Accepts an optional leading sign followed by any mix of digits and dots, so "", "-" and
        // "1.2.3" also match.
        Pattern pattern = Pattern.compile("^[-\\+]?[.\\d]*$");
        return pattern.matcher(str).matches();
    }
	
	
	//判断时是否符合规范
    public static boolean isHRight(int H) {
        if (H < 24 && H >= 0) {
            return true;
        } else {
            return false;
        }
    }
    //判断分是否规范
    public static boolean isMinRight(int M){
        if (M < 60 && M >= 0){
            return true;
        }else {
            return false;
        }
    }
    //判断纬度度数
    public static  boolean isLatDegreeRight(int dd){
        // Zero is rejected and 90 accepted, giving 1 to 90 inclusive; the longitude check below
        // allows 1 to 180.
        if(dd <= 90 && dd > 0){
            return true;
        }else{
            return false;
        }
    }
    //判断经度度数
    public static  boolean isLonDegreeRight(int dd){
        if(dd <= 180 && dd > 0){
            return true;
        }else{
            return false;
        }
    }

    //判断分、秒是否合理
    public static boolean isMinuteAndSecondRight(int mAndS){
        if(mAndS < 60 && mAndS >= 0){//应该为小于60分
            return true;
        }else{
            return false;
        }
    }


    /**
     * 度-分-秒转换为经度，超出范围返回null
     */
    public static Float getLon(int degree, int minute, int second) {
        Float result = null;
        // Only upper limits are tested, and 180 is allowed only as exactly 180° 0' 0", so (180, 0,
        // 1) returns null. Values in range are passed to convertToDecimal.
        if ((degree < 180 && minute < 60 && second < 60) ||
                (degree == 180 && minute == 0 && second == 0)) {
            result = convertToDecimal(degree, minute, second);
        }
        return result;
    }

    /**
     * 度-分-秒转换为纬度，超出范围返回null
     */
    public static Float getLat(int degree, int minute, int second) {
        Float result = null;
        // Same rule with 90 as the limit: (89, 59, 59) is accepted and (90, 1, 0) returns null.
        if ((degree < 90 && minute < 60 && second < 60) ||
                (degree == 90 && minute == 0 && second == 0)) {
            result = convertToDecimal(degree, minute, second);
        }
        return result;
    }

}
