/*
 * Draws a 7 by 7 grid, a weekday header row and then up to six week rows with Sunday first, for
 * the month held in year and month, filling marked days with their scheme colour and the selected
 * day in light grey. An ACTION_UP maps its position back to a day and reports it with isClick
 * true; scrollToCalendar and the year list change the month shown and fire the year and month
 * listeners.
 */
package com.haibin.calendarview;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for com.haibin.calendarview.CalendarView, which no registry serves: a plain month grid
 * (7 columns, Sunday first) that draws the marked days in their scheme colour, reports a tapped day to
 * OnCalendarSelectListener, moves with scrollToCalendar or the year picker of showYearSelectLayout and
 * reports month and year changes.
 */
public class CalendarView extends View {

    public interface OnCalendarSelectListener {
        /**
         * Never called by this stub; the library calls it for a tapped day outside its set date
         * range.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener selectListener;
    private OnYearChangeListener yearListener;
    private OnMonthChangeListener monthListener;
    private int year;
    private int month;
    private int selectedDay;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        year = now.get(java.util.Calendar.YEAR);
        month = now.get(java.util.Calendar.MONTH) + 1;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) { selectListener = listener; }

    public void setOnYearChangeListener(OnYearChangeListener listener) { yearListener = listener; }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) { monthListener = listener; }

    /** Year of the month shown. */
    public int getCurYear() { return year; }

    /** Month shown, 1-12. */
    public int getCurMonth() { return month; }

    public void setSchemeDate(Map<String, Calendar> dates) {
        schemes.clear();
        for (Calendar c : dates.values()) {
            schemes.put(c.toString(), c);
        }
        invalidate();
    }

    public void clearSchemeDate() {
        schemes.clear();
        invalidate();
    }

    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll) {
        boolean yearChanged = year != this.year;
        boolean monthChanged = yearChanged || month != this.month;
        this.year = year;
        this.month = month;
        selectedDay = day;
        invalidate();
        if (yearChanged && yearListener != null) yearListener.onYearChange(year);
        if (monthChanged && monthListener != null) monthListener.onMonthChange(year, month);
    }

    /** A list of the ten years up to the given one; picking one shows the same month of that year. */
    public void showYearSelectLayout(int year) {
        final String[] years = new String[10];
        for (int i = 0; i < years.length; i++) {
            years[i] = String.valueOf(year - i);
        }
        // The library shows its own year view inside the widget; this stub offers the ten years in
        // an AlertDialog instead.
        new AlertDialog.Builder(getContext())
                .setItems(years, (dialog, which) -> scrollToCalendar(year - which, month, 1, false))
                .show();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int rowHeight = Math.round(48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(width, resolveSize(rowHeight * 7, heightMeasureSpec));
    }

    private int firstColumn() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    private int daysInMonth() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellW = getWidth() / 7f;
        float cellH = getHeight() / 7f;
        paint.setTextSize(cellH / 3);
        String[] week = {"S", "M", "T", "W", "T", "F", "S"};
        paint.setColor(Color.GRAY);
        for (int col = 0; col < 7; col++) {
            canvas.drawText(week[col], cellW * (col + 0.5f), cellH * 0.6f, paint);
        }
        int first = firstColumn();
        for (int day = 1; day <= daysInMonth(); day++) {
            int cell = first + day - 1;
            float cx = cellW * (cell % 7 + 0.5f);
            float cy = cellH * (cell / 7 + 1.5f);
            Calendar mark = schemes.get(String.format(java.util.Locale.ROOT, "%04d%02d%02d", year, month, day));
            if (mark != null || day == selectedDay) {
                paint.setColor(mark != null ? mark.getSchemeColor() : Color.LTGRAY);
                canvas.drawCircle(cx, cy, Math.min(cellW, cellH) * 0.4f, paint);
            }
            paint.setColor(mark != null ? Color.WHITE : Color.BLACK);
            canvas.drawText(String.valueOf(day), cx, cy + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        int col = (int) (event.getX() / (getWidth() / 7f));
        int row = (int) (event.getY() / (getHeight() / 7f)) - 1;
        int day = row * 7 + col - firstColumn() + 1;
        if (row < 0 || col > 6 || day < 1 || day > daysInMonth()) {
            return true;
        }
        selectedDay = day;
        invalidate();
        if (selectListener != null) {
            Calendar calendar = new Calendar();
            calendar.setYear(year);
            calendar.setMonth(month);
            calendar.setDay(day);
            Calendar mark = schemes.get(calendar.toString());
            if (mark != null) {
                calendar.setSchemeColor(mark.getSchemeColor());
                calendar.setScheme(mark.getScheme());
            }
            selectListener.onCalendarSelect(calendar, true);
        }
        return true;
    }
}
