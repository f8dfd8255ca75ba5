package com.priviren.ocean_fishery_app_pad.fishery.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 类描述：数据帮助类
 */
public class DataUtils {
    /**
     * 地球半径（单位：米）
     */
    private static final double EARTH_RADIUS = 6378137.0;
    /**
     * 赤道半径 (meter)
     */
    private double equatorialRadius = 6378137.0;
    /**
     * 极半径
     */
    private double polarRadius = 6356752.3142;

    /**
     * 扁率
     */
    private double flattening = 0.0033528106643315515;
    private static volatile DataUtils dataManager = null;

    /**
     * 获取DataUtils实例
     *
     * @return
     */
    public static DataUtils getInstance() {
        // Lazily creates the single shared instance used by callers of getInstance.
        if (dataManager == null) {
            synchronized (DataUtils.class) {
                if (dataManager == null) {
                    dataManager = new DataUtils();
                }
            }
        }
        return dataManager;
    }

    /**
     * 分#秒0.00转化成度
     *
     * @param psec
     * @return
     */
    public Double transferToDegree(String psec) {
        // Input is direction#degrees#minuteInt#minuteFraction, with the direction as the first
        // character. For example, "南#30#15#5" gives 30 + 15.5/60 = 30.2583, negated to -30.2583
        // because 南 and 西 flip the sign.
        String weizhi = psec.substring(0, 1);
        List<String> tempLatValue = Arrays.asList(psec.split("#", -1));

        Integer hour = 0;
        Double min = 0.0;

        if (!tempLatValue.get(1).equals(""))
            hour = Integer.parseInt(tempLatValue.get(1));
        if (!tempLatValue.get(2).equals("") || !tempLatValue.get(3).equals(""))
            min = Double.valueOf(tempLatValue.get(2) + "." + tempLatValue.get(3));

        Double fenSecDegree = min / 60.0;
        Double result = hour + fenSecDegree;

        if (weizhi.equalsIgnoreCase("东"))
            result = result;
        else if (weizhi.equalsIgnoreCase("南"))
            result = -result;
        else if (weizhi.equalsIgnoreCase("西"))
            result = -result;
        else if (weizhi.equalsIgnoreCase("北"))
            result = result;
        return result;
    }

    /**
     * 讲时间戳转化成正确的日期
     *
     * @param times
     * @param format 例如 "yyyy-MM-dd HH:mm:ss"
     * @return
     * @throws ParseException
     */
    public Date longToDate(long times, String format) throws ParseException {
        // Formatting then parsing drops every field the format lacks. With "yyyy-MM-dd", for
        // example, the result is local midnight of that day.
        String time = dateToString(new Date(times), format);
        return stringToDate(time, format);
    }

    /**
     * 将日期转化为字符串
     *
     * @param data
     * @param format 例如 "yyyy-MM-dd HH:mm:ss"
     * @return
     */
    public String dateToString(Date data, String format) {
        return new SimpleDateFormat(format).format(data);
    }

    /**
     * 讲字符串转化为时间戳
     *
     * @param time
     * @param format
     * @return
     * @throws ParseException
     */
    public long stringToLong(String time, String format) throws ParseException {
        Date d = stringToDate(time, format);
        if (d == null) return 0;
        return dateToLong(d);
    }

    /**
     * 将日期转化为时间戳
     *
     * @param data
     * @return
     */
    public long dateToLong(Date data) {
        return data.getTime();
    }

    /**
     * 将字符串转化为时间
     *
     * @param strTime
     * @param format  例如 "yyyy-MM-dd HH:mm:ss"
     * @return
     * @throws ParseException
     */
    public static Date stringToDate(String strTime, String format) throws ParseException {
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        return formatter.parse(strTime);
    }

    /**
     * 验证船长
     *
     * @param totalLenght
     * @return
     */
    public boolean isShipLengthRight(Float totalLenght) {
        // The check runs on the truncated absolute value: 499.9 and -499.9 pass, 500.0 fails.
        int i = (int) Math.floor(Math.abs(totalLenght));
        return i < 500 && i >= 0;
    }

    /**
     * 验证船重
     *
     * @param weight
     * @return
     */
    public boolean isShipWeightRight(Float weight) {
        int i = (int) Math.floor(Math.abs(weight));
        return i < 5000 && i >= 0;
    }

    /**
     * 验证MMSI是否为9位
     *
     * @param holder
     * @return
     */
    public boolean isShipMMSIRight(int holder) {
        // Counts the characters of the decimal form, so a minus sign counts as one digit.
        return Integer.toString(holder).length() == 9;
    }

    /**
     * 将度°分′秒″转换为度
     *
     * @param degree 度
     * @param minute 分
     * @param second 秒
     * @return float d
     */
    public float convertToDecimal(float degree, float minute, float second) {
        // Only the sign of degree sets the sign of the result. For example, (-12, 30, 36) gives
        // -(12 + (30 + 0.6)/60) = -12.51.
        if (degree < 0)
            return -(Math.abs(degree) + (Math.abs(minute) + Math.abs(second) / 60) / 60);
        else
            return Math.abs(degree) + (Math.abs(minute) + Math.abs(second) / 60) / 60;

    }

    /**
     * 验证是不是整型
     *
     * @param str
     * @return
     */
    public boolean isInt(String str) {
        // Digits only, no sign; the empty string also matches.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches())
            return false;
        return true;
    }

    /**
     * 验证是不是双精度或单精度
     *
     * @param str
     * @return
     */
    public boolean isDoubleOrFloat(String str) {
        // Allows an optional sign followed by any mix of digits and dots, so "", "-" and "1.2.3"
        // all match.
        Pattern pattern = Pattern.compile("^[-\\+]?[.\\d]*$");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches())
            return false;
        return true;
    }

    /**
     * 判断是不是正确的经度
     *
     * @param degree
     * @param min
     * @param sec
     * @return
     */
    public Float getLon(int degree, int min, float sec) {
        // Degree 180 is accepted only with zero minutes and seconds. Only upper bounds are checked
        // here.
        if ((degree < 180 && min < 60 && sec < 60) || (degree == 180 && min == 0 && sec == 0))
            return convertToDecimal(degree, min, sec);
        else
            return null;
    }

    /**
     * 判断是不是正确的纬度
     *
     * @param degree
     * @param min
     * @param sec
     * @return
     */
    public Float getLat(int degree, int min, float sec) {
        // Degree 90 is accepted only with zero minutes and seconds. Only upper bounds are checked
        // here.
        if ((degree < 90 && min < 60 && sec < 60) || (degree == 90 && min == 0 && sec == 0))
            return convertToDecimal(degree, min, sec);
        else
            return null;
    }

    /**
     * 返回浮点数中的小数部分
     * @param d
     * @return
     */
    public double getdPoint(double d) {
        // Going through the string form avoids binary noise in the subtraction. For example, 12.34
        // gives 0.34 and -12.34 gives -0.34, since the int cast truncates toward zero. The result
        // is narrowed to float precision.
        String numberstr =Double.toString(d);
        BigDecimal b1 = new BigDecimal(numberstr);
        BigDecimal b2 = new BigDecimal(Integer.toString((int) d));
        return b1.subtract(b2).floatValue();
    }


    /**
     * 将浮点数保留n位小数
     * @param d 浮点数
     * @param i n
     * @return
     */
    public double m1(double d, int i) {
        // Rounding works on the exact binary value of d, so 2.675 with i=2 gives 2.67.
        BigDecimal   b  =  new  BigDecimal(d);
        double  value = b.setScale(i, BigDecimal.ROUND_HALF_UP).doubleValue();
        System.out.println(value);
        return value;
    }

    /**
     * 将经纬度字符串转化成度数表示
     * @param s 例如 12°3.99'
     * @return
     */
    public double convertToDegree(String s) {
        // A missing minute mark makes this append "0'". So "12°" reads as 12.0, but "12°3" reads
        // as 12°30' = 12.5. Input without '°' returns 0.
        if (!s.contains("'")) {
            s += "0'";
        }
        double degree = 0;

        if (s.contains("°") && s.contains("'")) {
            degree = Double.valueOf(s.substring(0, s.indexOf("°")));
            degree += Double.valueOf(s.substring(s.indexOf("°") + 1, s.indexOf("'"))) / 60;
            DecimalFormat df = new DecimalFormat("#.000000");
            degree = Double.valueOf(df.format(degree));
        }

        return degree;
    }


    /**
     * 计算两点距离的另一种算法
     * @param jingdu1   A点经度
     * @param weidu1    A点纬度
     * @param jingdu2    B点经度
     * @param weidu2    B点纬度
     * @return  返回距离
     */
    public double DistanceOfTwoPoints(double jingdu1,double weidu1, double jingdu2,double weidu2) {
        // weidu1 and weidu2 are used as the latitudes in this haversine formula. The result is
        // in meters on a sphere of EARTH_RADIUS, rounded to 4 decimals.
        double radLat1 = rad(weidu1);
        double radLat2 = rad(weidu2);
        double a = radLat1 - radLat2;
        double b = rad(jingdu1) - rad(jingdu2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a/2),2) +
                Math.cos(radLat1)*Math.cos(radLat2)*Math.pow(Math.sin(b/2),2)));
        s = s *EARTH_RADIUS;
        s = Math.round(s * 10000) / 10000.0;
        return s;
    }


    /**
     * 获取屏幕高度
     *
     * @param context
     * @return
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        // Without a WindowManager, the fresh DisplayMetrics gives 0.
        if (wm != null)
            wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /**
     * 获取屏幕宽度
     *
     * @param context
     * @return
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        if (wm != null)
            wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * 根据手机的分辨率从 dp(像素) 的单位 转成为 px(像素)
     *
     * @param context
     * @param dpValue 输入dip像素值
     * @return 转换后px
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results half up. For example, 3dp at
        // density 1.5 gives 4.5 + 0.5 = 5px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp(像素)
     *
     * @param context
     * @param pxValue 输入px像素
     * @return 转换后dip
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }


    /**
     * 将bean转化为Map对象
     */
    public <T> Map<String, Object> Entity2Map(Object obj) {
        Map<String, Object> map = null;
        try {
            map = EntToMap(obj, obj.getClass(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return map;
    }

    /**
     * Walks clazz and then its superclasses, filling the same map. Each field is read through a
     * public getter named "get" plus the capitalized field name; a field without one, such as a
     * static constant, is left out. Null values are stored as the string "null".
     */
    private <T> Map<String, Object> EntToMap(Object obj, Class<T> clazz, Map<String, Object> map) {
        try {

            Field[] attributes = clazz.getDeclaredFields();

            if (attributes.length > 0 && map == null) {
                map = new HashMap<String, Object>();
            }

            for (Field field : attributes) {

                String name = field.getName();
                String firstLetter = name.substring(0, 1).toUpperCase();
                String getter = "get" + firstLetter + name.substring(1);
                Method method;
                try {
                    method = obj.getClass().getMethod(getter);
                } catch (NoSuchMethodException e) {
                    continue;
                }
                Object tagetObj = method.invoke(obj);

                String tagetObjStr = String.valueOf(tagetObj);
                if (map != null && tagetObjStr != null) {
                    map.put(field.getName(), tagetObjStr);
                } else {
                    map.put(field.getName(), "");
                }

            }
            if (clazz.getSuperclass() != null) {
                map = EntToMap(obj, clazz.getSuperclass(), map);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }


    /**
     * 检查指定路径的文件是否存在
     *
     * @param strFile 文件路径
     * @return 存在返回true, 否则返回false
     */
    public boolean fileIsExists(String strFile) {
        // Any exception, such as a null path, is reported as false.
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }

        } catch (Exception e) {
            return false;
        }

        return true;
    }


    /**
     * 经纬度转度分格式
     */
    public static String getDegreeString(double degree) {
        // The input is in radians. Minutes are truncated, not rounded: 30.5° in radians gives "30
        // ° 30 ′".
        int d = 0;
        double y = 0;
        try {
            double n = Math.toDegrees(degree);
            d = (int) n;
            y = (n - d) * 60;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return String.format("%1$s ° %2$s ′", d, (int) y);

    }

    /**
     * 角度转化为弧度
     * @param radians
     * @return
     */
    public static double rad(double radians) {
        return radians * Math.PI / 180.0;
    }

    /**
     * 弧度转化为角度
     * @param degree
     * @return
     */
    public double deg(double degree) {
        return degree * 180.0 / Math.PI;
    }


    // 根据缩放等级来确定经纬度的间隔
    public double getInterval(float level) {
        // Grid spacing in degrees for a map zoom level; lower zoom gives wider spacing. For
        // example, level 8.3 gives 3.0. Levels above 12 keep the default 0.25.
        double inteval = 0.25;
        if (level <= 4) {
            inteval = 20.0;
        } else if (level > 4 && level <= 5) {
            inteval = 15.0;
        } else if (level > 5 && level <= 5.25) {
            inteval = 12.0;
        } else if (level > 5.25 && level <= 5.5) {
            inteval = 10.0;
        } else if (level > 5.5 && level <= 5.75) {
            inteval = 8.0;
        } else if (level > 5.75 && level <= 6) {
            inteval = 7.0;
        } else if (level > 6 && level <= 6.25 || level > 6.25 && level <= 6.5 || level > 6.5 && level <= 6.75 || level > 6.75 && level <= 7) {
            inteval = 5.0;
        } else if (level > 7 && level <= 7.25 || level > 7.25 && level <= 7.5 || level > 7.5 && level <= 7.75 || level > 7.75 && level <= 8 || level > 8 && level <= 8.25) {
            inteval = 4.0;
        } else if (level > 8.25 && level <= 8.5) {
            inteval = 3.0;
        } else if (level > 8.5 && level <= 8.75 || level > 8.75 && level <= 9) {
            inteval = 2.0;
        } else if (level > 9 && level <= 9.25 || level > 9.25 && level <= 9.5 || level > 9.5 && level <= 9.75) {
            inteval = 1.0;
        } else if (level > 9.75 && level <= 10 || level > 10 && level <= 11) {
            inteval = 0.50;
        } else if (level > 11 && level <= 12) {
            inteval = 0.25;
        }

        return inteval;
    }

    /**
     * 验证小时是不是正确
     *
     * @param h
     * @return
     */
    public boolean isHRight(int h) {
        return h < 24 && h >= 0;
    }


    /**
     * 验证纬度是不是正确
     *
     * @param h
     * @return
     */
    public boolean isLatDegreeRight(int h) {
        // Both ends are inclusive. Unlike getLat, minutes and seconds are not considered here.
        return h <= 90 && h >= 0;
    }


    /**
     * 验证经度是不是正确
     *
     * @param h
     * @return
     */
    public boolean isLonDegreeRight(int h) {
        return h <= 180 && h >= 0;
    }


    /**
     * 验证分钟是不是正确
     *
     * @param min
     * @return
     */
    public boolean isMinRight(int min) {
        return min < 60 && min >= 0;
    }


    /**
     * 验证分钟或秒是不是正确
     *
     * @param min
     * @return
     */
    public boolean isMinuteAndSecondRight(int min) {
        return min < 60 && min >= 0;
    }


    /**
     * 验证灯的数量是不是正确
     *
     * @param sec
     * @return
     */
    public boolean isSquidLightsNumRight(int sec) {
        return sec <= 1000 && sec >= 0;
    }

}
