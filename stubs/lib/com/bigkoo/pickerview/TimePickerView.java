/*
 * Stand-in for com.bigkoo.pickerview.TimePickerView (Android-PickerView 3.x), which no registry serves.
 * Only the members the app calls: Builder(context, listener) with its setters, build(), setDate(), show().
 * A dialog with one wheel per field chosen by setType (year, month, day, hour, minute, second); submit
 * hands the chosen date to the listener, cancel closes it.
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private String submitText = "OK";
        private String cancelText = "Cancel";
        private int submitColor = 0xFF000000;
        private int cancelColor = 0xFF000000;
        private int buttonTextSize = 17;
        private boolean[] type = {true, true, true, true, true, true};
        private boolean centerLabel = true;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setSubmitText(String text) { submitText = text; return this; }

        public Builder setCancelText(String text) { cancelText = text; return this; }

        public Builder setSubmitColor(int color) { submitColor = color; return this; }

        public Builder setCancelColor(int color) { cancelColor = color; return this; }

        /** Text size (sp) of the submit and cancel buttons. */
        public Builder setSubCalSize(int size) { buttonTextSize = size; return this; }

        /** Which of year, month, day, hour, minute, second get a wheel. */
        public Builder setType(boolean[] type) { this.type = type; return this; }

        /** true: the unit shows once beside each wheel; false: every value carries its unit. */
        public Builder isCenterLabel(boolean centerLabel) { this.centerLabel = centerLabel; return this; }

        public TimePickerView build() { return new TimePickerView(this); }
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] UNITS = {"年", "月", "日", "时", "分", "秒"};

    private final Builder builder;
    private final Dialog dialog;
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Calendar calendar = Calendar.getInstance();

    private TimePickerView(Builder b) {
        builder = b;
        Context context = b.context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        Button cancel = button(context, b.cancelText, b.cancelColor);
        Button submit = button(context, b.submitText, b.submitColor);
        View gap = new View(context);
        bar.addView(cancel);
        bar.addView(gap, new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit);
        root.addView(bar);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < 6; i++) {
            final String unit = UNITS[i];
            NumberPicker wheel = new NumberPicker(context);
            wheel.setWrapSelectorWheel(i != 0);
            if (!b.centerLabel) wheel.setFormatter(v -> String.format("%02d%s", v, unit));
            wheel.setOnValueChangedListener((p, oldValue, value) -> limitDays());
            wheels[i] = wheel;
            if (b.type.length > i && b.type[i]) {
                row.addView(wheel);
                if (b.centerLabel) {
                    android.widget.TextView label = new android.widget.TextView(context);
                    label.setText(unit);
                    row.addView(label);
                }
            }
        }
        wheels[0].setMinValue(1900);
        wheels[0].setMaxValue(2100);
        wheels[1].setMinValue(1);
        wheels[1].setMaxValue(12);
        wheels[2].setMaxValue(31);
        wheels[2].setMinValue(1);
        wheels[3].setMaxValue(23);
        wheels[4].setMaxValue(59);
        wheels[5].setMaxValue(59);
        root.addView(row);
        // The picker always shows in a Dialog here, whereas the library by default lays its view
        // over the activity's decor view and uses a dialog only when the builder's isDialog is
        // set.
        dialog = new Dialog(context);
        dialog.setContentView(root);
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            builder.listener.onTimeSelect(selected(), v);
        });
        setDate(Calendar.getInstance());
    }

    private Button button(Context context, String text, int color) {
        Button button = new Button(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(builder.buttonTextSize);
        return button;
    }

    /** Sets the wheels to the given date; fields without a wheel keep its value. */
    public void setDate(Calendar date) {
        calendar.setTimeInMillis(date.getTimeInMillis());
        for (int i = 0; i < 6; i++) {
            int value = calendar.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            if (i == 0) value = Math.max(1900, Math.min(2100, value));
            wheels[i].setValue(value);
        }
        limitDays();
        wheels[2].setValue(calendar.get(Calendar.DAY_OF_MONTH));
    }

    public void show() {
        dialog.show();
    }

    private void limitDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
        wheels[2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private Date selected() {
        Calendar result = (Calendar) calendar.clone();
        result.set(Calendar.MILLISECOND, 0);
        result.set(wheels[0].getValue(), wheels[1].getValue() - 1, wheels[2].getValue(),
                wheels[3].getValue(), wheels[4].getValue(), wheels[5].getValue());
        return result.getTime();
    }
}
