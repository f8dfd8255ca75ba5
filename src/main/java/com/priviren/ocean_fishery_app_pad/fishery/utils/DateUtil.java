package com.priviren.ocean_fishery_app_pad.fishery.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date texts of the older version: "yyyy-MM-dd HH:mm:ss" for times, "yyyy-MM-dd" for days.
 * addDate turns a local time in a zone (hours east of UTC) into UTC; getTimeZone is the device
 * zone in minutes, which addTimeStr adds.
 */
public class DateUtil {
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String DAY = "yyyy-MM-dd";
    private static final DateUtil INSTANCE = new DateUtil();

    public static DateUtil getInstance() {
        return INSTANCE;
    }

    private static SimpleDateFormat format(String pattern) {
        // "Y" (week year) is read as the calendar year, as the callers mean it.
        return new SimpleDateFormat(pattern.replace('Y', 'y'), Locale.US);
    }

    private static Date parse(String text) {
        try {
            return format(text.trim().length() > 10 ? TIME : DAY).parse(text.trim());
        } catch (ParseException e) {
            throw new IllegalArgumentException("Not a date: " + text, e);
        }
    }

    /** Local time text in the zone zoneHours east of UTC, as UTC time text. */
    public static String addDate(String time, int zoneHours) {
        return format(TIME).format(new Date(parse(time).getTime() - zoneHours * 3600000L));
    }

    /** The day (yyyy-MM-dd) that is minutes after the given time text. */
    public static String addTimeStr(String time, int minutes) {
        return format(DAY).format(new Date(parse(time).getTime() + minutes * 60000L));
    }

    /** The device's offset from UTC now, in minutes. */
    public static int getTimeZone() {
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
    }

    /** date plus minutes, as time text. */
    public static String dataAdd(Date date, int minutes) {
        return format(TIME).format(new Date(date.getTime() + minutes * 60000L));
    }

    public static Date stringToDtae(String time) {
        return parse(time);
    }

    /** Picks a day into tv as yyyy-MM-dd. */
    public static void getDate(Activity activity, final TextView tv) {
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                tv.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day));
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    /** Picks a day and then a time into tv as yyyy-MM-dd HH:mm. */
    public static void getDateTime(final Activity activity, final TextView tv) {
        final Calendar c = Calendar.getInstance();
        new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, final int year, final int month, final int day) {
                new TimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hour, int minute) {
                        tv.setText(String.format(Locale.US, "%04d-%02d-%02d %02d:%02d", year, month + 1, day, hour, minute));
                    }
                }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show();
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    public long dateToLong(Date date) {
        return date.getTime();
    }

    /** {MM, dd} of a time in milliseconds given as text. */
    public String[] dateToMD(String millis) {
        Date date = new Date(Long.parseLong(millis.trim()));
        return new String[]{format("MM").format(date), format("dd").format(date)};
    }

    public long getNowDate_long() {
        return System.currentTimeMillis();
    }

    public String getNowStr() {
        return format(TIME).format(new Date());
    }

    public String getStringDateShort() {
        return format(DAY).format(new Date());
    }

    /** Now as time text; its day is today. */
    public String today() {
        return getNowStr();
    }

    /** A time in milliseconds (given as text) in pattern; other text is returned as it is. */
    public String getYMdHHmmss(String millis, String pattern) {
        try {
            return format(pattern).format(new Date(Long.parseLong(millis.trim())));
        } catch (NumberFormatException e) {
            return millis;
        }
    }

    /** Time text in pattern as yyyyMMddHHmm. */
    public String getyyyyMMddHHmm(String time, String pattern) throws ParseException {
        return format("yyyyMMddHHmm").format(format(pattern).parse(time));
    }

    public Date strToDate(String day) {
        return parse(day);
    }

    public long stringToLong(String time, String pattern) throws ParseException {
        return format(pattern).parse(time).getTime();
    }
}
