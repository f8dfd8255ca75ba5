package com.priviren.ocean_fishery_app_pad.fishery.activities.log;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.priviren.ocean_fishery_app_pad.R;
import com.priviren.ocean_fishery_app_pad.fishery.activities.MainBasActivity;
import com.priviren.ocean_fishery_app_pad.fishery.ui.FishtypeDialogLine;
import com.priviren.ocean_fishery_app_pad.fishery.ui.FishtypeDialogLineEn;
import com.priviren.ocean_fishery_app_pad.fishery.utils.LanguageUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.OkHttpClientManager;
import com.priviren.ocean_fishery_app_pad.fishery.utils.StringFacs;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen for a tuna longline log. Start and end positions each have an E/W and an N/S radio pair,
 * in two sets: the views with the _o suffix and the plain ones. The screen also has fish type
 * pickers in two languages and a date picker. The checked button in every pair is always drawn
 * with the wn background and white text, and its partner with es and card_shipinfo.
 */
public class TunaLonglineActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback, View.OnClickListener {


    private Context mContext;
    private String[] fishtypeStringArray;
    private String[] fishtypeStringEnArray;
    private String[] fishtypeSizeStringArray;
    private Calendar calendar;
    private int year_text;
    private int month_text;
    private int day_text;
    private DatePickerDialog dialog;
    private String fishtypeC = "";

    @BindView(R.id.rb_TLStartE_o)
    RadioButton rbTLStartE_o;
    @BindView(R.id.rb_TLStartW_o)
    RadioButton rbTLStartW_o;
    @BindView(R.id.rg_TLdownLon_o)
    RadioGroup rgTLdownLon_o;

    @BindView(R.id.rb_TLStartN_o)
    RadioButton rbTLStartN_o;
    @BindView(R.id.rb_TLStartS_o)
    RadioButton rbTLStartS_o;
    @BindView(R.id.rg_TLdownLat_o)
    RadioGroup rgTLdownLat_o;

    @BindView(R.id.rb_TLEndE_o)
    RadioButton rbTLEndE_o;
    @BindView(R.id.rb_TLEndW_o)
    RadioButton rbTLEndW_o;
    @BindView(R.id.rg_TLupLon_o)
    RadioGroup rgTLupLon_o;

    @BindView(R.id.rb_TLEndN_o)
    RadioButton rbTLEndN_o;
    @BindView(R.id.rb_TLEndS_o)
    RadioButton rbTLEndS_o;
    @BindView(R.id.rg_TLupLat_o)
    RadioGroup rgTLupLat_o;


    @BindView(R.id.rb_TLStartE)
    RadioButton rbTLStartE;
    @BindView(R.id.rb_TLStartW)
    RadioButton rbTLStartW;
    @BindView(R.id.rg_TLdownLon)
    RadioGroup rgTLdownLon;

    @BindView(R.id.rb_TLStartN)
    RadioButton rbTLStartN;
    @BindView(R.id.rb_TLStartS)
    RadioButton rbTLStartS;
    @BindView(R.id.rg_TLdownLat)
    RadioGroup rgTLdownLat;

    @BindView(R.id.rb_TLEndE)
    RadioButton rbTLEndE;
    @BindView(R.id.rb_TLEndW)
    RadioButton rbTLEndW;
    @BindView(R.id.rg_TLupLon)
    RadioGroup rgTLupLon;

    @BindView(R.id.rb_TLEndN)
    RadioButton rbTLEndN;
    @BindView(R.id.rb_TLEndS)
    RadioButton rbTLEndS;
    @BindView(R.id.rg_TLupLat)
    RadioGroup rgTLupLat;

    /**
     * Gives each of the eight direction groups the same restyling listener. If a group is cleared,
     * no case matches, so both buttons keep their last look. Adding a pair means adding another
     * listener in the same pattern, or it will never restyle.
     */
    private void btnUpdateListener() {

        rgTLdownLon_o.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_TLStartE_o:
                        rbTLStartW_o.setBackgroundResource(R.mipmap.es);
                        rbTLStartW_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rbTLStartE_o.setBackgroundResource(R.mipmap.wn);
                        rbTLStartE_o.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case R.id.rb_TLStartW_o:
                        rbTLStartE_o.setBackgroundResource(R.mipmap.es);
                        rbTLStartE_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rbTLStartW_o.setBackgroundResource(R.mipmap.wn);
                        rbTLStartW_o.setTextColor(getResources().getColor(R.color.white));
                        break;
                }
            }
        });

        rgTLdownLat_o.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Inside this callback this id equals checkedId, so this switch behaves the same
                // as the ones that switch on checkedId directly.
                int index1 = group.getCheckedRadioButtonId();
                switch (index1) {
                    case R.id.rb_TLStartN_o:
                        rbTLStartS_o.setBackgroundResource(R.mipmap.es);
                        rbTLStartS_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rbTLStartN_o.setBackgroundResource(R.mipmap.wn);
                        rbTLStartN_o.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case R.id.rb_TLStartS_o:
                        rbTLStartN_o.setBackgroundResource(R.mipmap.es);
                        rbTLStartN_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rbTLStartS_o.setBackgroundResource(R.mipmap.wn);
                        rbTLStartS_o.setTextColor(getResources().getColor(R.color.white));
                        break;
                }
            }
        });
        rgTLupLon_o.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int index1 = group.getCheckedRadioButtonId();
                switch (index1) {
                    case R.id.rb_TLEndE_o:
                        rbTLEndW_o.setBackgroundResource(R.mipmap.es);
                        rbTLEndW_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rbTLEndE_o.setBackgroundResource(R.mipmap.wn);
                        rbTLEndE_o.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case R.id.rb_TLEndW_o:
                        rbTLEndE_o.setBackgroundResource(R.mipmap.es);
                        rbTLEndE_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rbTLEndW_o.setBackgroundResource(R.mipmap.wn);
                        rbTLEndW_o.setTextColor(getResources().getColor(R.color.white));
                        break;
                }
            }
        });
        rgTLupLat_o.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int index1 = group.getCheckedRadioButtonId();
                switch (index1) {
                    case R.id.rb_TLEndN_o:
                        rbTLEndS_o.setBackgroundResource(R.mipmap.es);
                        rbTLEndS_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rbTLEndN_o.setBackgroundResource(R.mipmap.wn);
                        rbTLEndN_o.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case R.id.rb_TLEndS_o:
                        rbTLEndN_o.setBackgroundResource(R.mipmap.es);
                        rbTLEndN_o.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rbTLEndS_o.setBackgroundResource(R.mipmap.wn);
                        rbTLEndS_o.setTextColor(getResources().getColor(R.color.white));
                        break;
                }
            }
        });

        rgTLdownLon.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_TLStartE:
                        rbTLStartW.setBackgroundResource(R.mipmap.es);
                        rbTLStartW.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rbTLStartE.setBackgroundResource(R.mipmap.wn);
                        rbTLStartE.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case R.id.rb_TLStartW:
                        rbTLStartE.setBackgroundResource(R.mipmap.es);
                        rbTLStartE.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rbTLStartW.setBackgroundResource(R.mipmap.wn);
                        rbTLStartW.setTextColor(getResources().getColor(R.color.white));
                        break;
                }
            }
        });

        rgTLdownLat.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int index1 = group.getCheckedRadioButtonId();
                switch (index1) {
                    case R.id.rb_TLStartN:
                        rbTLStartS.setBackgroundResource(R.mipmap.es);
                        rbTLStartS.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rbTLStartN.setBackgroundResource(R.mipmap.wn);
                        rbTLStartN.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case R.id.rb_TLStartS:
                        rbTLStartN.setBackgroundResource(R.mipmap.es);
                        rbTLStartN.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rbTLStartS.setBackgroundResource(R.mipmap.wn);
                        rbTLStartS.setTextColor(getResources().getColor(R.color.white));
                        break;
                }
            }
        });
        rgTLupLon.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int index1 = group.getCheckedRadioButtonId();
                switch (index1) {
                    case R.id.rb_TLEndE:
                        rbTLEndW.setBackgroundResource(R.mipmap.es);
                        rbTLEndW.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rbTLEndE.setBackgroundResource(R.mipmap.wn);
                        rbTLEndE.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case R.id.rb_TLEndW:
                        rbTLEndE.setBackgroundResource(R.mipmap.es);
                        rbTLEndE.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rbTLEndW.setBackgroundResource(R.mipmap.wn);
                        rbTLEndW.setTextColor(getResources().getColor(R.color.white));
                        break;
                }
            }
        });
        rgTLupLat.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int index1 = group.getCheckedRadioButtonId();
                switch (index1) {
                    case R.id.rb_TLEndN:
                        rbTLEndS.setBackgroundResource(R.mipmap.es);
                        rbTLEndS.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rbTLEndN.setBackgroundResource(R.mipmap.wn);
                        rbTLEndN.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case R.id.rb_TLEndS:
                        rbTLEndN.setBackgroundResource(R.mipmap.es);
                        rbTLEndN.setTextColor(getResources().getColor(R.color.card_shipinfo));
                        rbTLEndS.setBackgroundResource(R.mipmap.wn);
                        rbTLEndS.setTextColor(getResources().getColor(R.color.white));
                        break;
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every @BindView field stays null until this bind runs. Anything that touches the radio
        // groups, such as btnUpdateListener, has to come after it.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(TunaLonglineActivity.this.mContext);
    }

    /**
     * Returns fishtypeC as it stands when the dialog opens. The user's choice arrives later in
     * doConfirm, which updates the text view, its tag and the field, not this return value.
     */
    private String showFishtypeDialog(final TextView fish_type_tv, int fishType, final LinearLayout other_shark_ll) {
        final FishtypeDialogLine dialog = new FishtypeDialogLine(TunaLonglineActivity.this, "", fishType);
        dialog.setCancelable(true);
        dialog.show();
        dialog.setClicklistener(new FishtypeDialogLine.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                fishtypeC = dialog.getCity();
                // The position in the display-name array is reused on fishtypeSizeStringArray.
                // Both name arrays must therefore keep the same order and length as the size
                // array, or the tag will belong to a different fish.
                int index = StringFacs.getIndex(fishtypeStringArray, fishtypeC);
                final String fishTag = fishtypeSizeStringArray[index];
                TunaLonglineActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        fish_type_tv.setText(fishtypeC);
                        // The visible name goes in the text, and the matching entry from the size
                        // array goes in the tag. Code that reads the selection back should use the
                        // tag, not the displayed text.
                        fish_type_tv.setTag(fishTag);
                        // The extra input row is shown only when the chosen name equals text747 in
                        // the current language. Any other choice hides it again, so switching away
                        // clears the row from view.
                        if (fishtypeC.equals(LanguageUtil.getReStr(R.string.text747))) {
                            other_shark_ll.setVisibility(View.VISIBLE);
                        } else {
                            other_shark_ll.setVisibility(View.GONE);
                        }
                    }
                });
                // The dialog closes only on confirm. Cancel and outside taps leave the text, tag
                // and row visibility untouched.
                dialog.dismiss();
            }

            @Override
            public void doCancel() {
            }
        });
        return fishtypeC;
    }

    /**
     * English counterpart of showFishtypeDialog. It looks the choice up in fishtypeStringEnArray
     * but still indexes the same size array, so the English list must share its order. Its return
     * value likewise reflects fishtypeC before the user picks.
     */
    private String showFishtypeDialogEn(final TextView fish_type_tv, int fishType, final LinearLayout other_shark_ll) {
        final FishtypeDialogLineEn dialog = new FishtypeDialogLineEn(TunaLonglineActivity.this, "", fishType);
        dialog.setCancelable(true);
        dialog.show();
        dialog.setClicklistener(new FishtypeDialogLineEn.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                fishtypeC = dialog.getCity();
                int index = StringFacs.getIndex(fishtypeStringEnArray, fishtypeC);
                final String fishTag = fishtypeSizeStringArray[index];
                TunaLonglineActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        fish_type_tv.setText(fishtypeC);
                        fish_type_tv.setTag(fishTag);
                        // The comparison uses text747 through LanguageUtil, so it matches the
                        // English list only if that lookup returns the English wording.
                        if (fishtypeC.equals(LanguageUtil.getReStr(R.string.text747))) {
                            other_shark_ll.setVisibility(View.VISIBLE);
                        } else {
                            other_shark_ll.setVisibility(View.GONE);
                        }
                    }
                });
                dialog.dismiss();
            }

            @Override
            public void doCancel() {
            }
        });
        return fishtypeC;
    }

    /**
     * Opens a date picker that always starts on today. The stored year_text, month_text and
     * day_text are overwritten from the calendar on every call, so an earlier pick never
     * preselects the next dialog.
     */
    public void showDateDialog(final TextView tv) {
        calendar = Calendar.getInstance();
        year_text = calendar.get(Calendar.YEAR);
        month_text = calendar.get(Calendar.MONTH);
        day_text = calendar.get(Calendar.DAY_OF_MONTH);
        dialog = new DatePickerDialog(mContext, AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker dp, int year, int month, int dayOfMonth) {
                // The DatePicker month is zero-based, so one is added for display. A picker month
                // of 0 shows as 01, and 11 shows as 12.
                String monthStr = month + 1 + "";
                // Pads to two digits so the text keeps the fixed yyyy-MM-dd shape. Month 8 becomes
                // "09", and a month of 10 or more is left as it is.
                String month1 = month + 1 < 10 ? "0" + monthStr : monthStr;
                String dayStr = dayOfMonth + "";
                // Same padding for the day: 7 becomes "07", and 15 stays "15".
                String day1 = dayOfMonth < 10 ? "0" + dayStr : dayStr;

                year_text = year;
                // Stores the zero-based month unchanged, the form DatePickerDialog expects, not
                // the padded display value.
                month_text = month;
                day_text = dayOfMonth;
                // Only the formatted string reaches the view. Anything that needs the picked date
                // as numbers must parse this text or read the fields above.
                tv.setText(year + "-" + month1 + "-" + day1);
            }
        }, year_text, month_text, day_text);
        dialog.show();
    }

}
