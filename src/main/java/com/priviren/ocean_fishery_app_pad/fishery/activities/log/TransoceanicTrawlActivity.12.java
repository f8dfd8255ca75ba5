package com.priviren.ocean_fishery_app_pad.fishery.activities.log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import com.priviren.ocean_fishery_app_pad.R;
import com.priviren.ocean_fishery_app_pad.fishery.activities.MainBasActivity;
import com.priviren.ocean_fishery_app_pad.fishery.models.EventMsg;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DataUtils;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DateUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.LanguageUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.MapUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.OkHttpClientManager;
import com.priviren.ocean_fishery_app_pad.fishery.utils.TextUtils;
import com.priviren.ocean_fishery_app_pad.fishery.utils.ToastUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.UIUtil;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Trawl log screen: validates the start time entry and fills start or end position fields from a
 * position message or a server response.
 */
public class TransoceanicTrawlActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback, View.OnClickListener {


    @BindView(R.id.rb_TLStartN_o)
    RadioButton rbTLStartN_o;
    @BindView(R.id.rb_TLStartS_o)
    RadioButton rbTLStartS_o;
    @BindView(R.id.rb_TLStartE_o)
    RadioButton rbTLStartE_o;
    @BindView(R.id.rb_TLStartW_o)
    RadioButton rbTLStartW_o;
    @BindView(R.id.rb_TLEndN_o)
    RadioButton rbTLEndN_o;
    @BindView(R.id.rb_TLEndS_o)
    RadioButton rbTLEndS_o;
    @BindView(R.id.rb_TLEndE_o)
    RadioButton rbTLEndE_o;
    @BindView(R.id.rb_TLEndW_o)
    RadioButton rbTLEndW_o;
    @BindView(R.id.et_tlstarttimeh_o)
    EditText etTlstarttimeh_o;
    @BindView(R.id.et_tlstarttimemin_o)
    EditText etTlstarttimemin_o;
    @BindView(R.id.et_tlstartdate_o)
    TextView et_tlstartdate_o;
    @BindView(R.id.rg_TLdownLat_o)
    RadioGroup rgTLdownLat_o;

    @BindView(R.id.rg_TLdownLon_o)
    RadioGroup rgTLdownLon_o;

    @BindView(R.id.rg_TLupLat_o)
    RadioGroup rgTLupLat_o;
    @BindView(R.id.rg_TLupLon_o)
    RadioGroup rgTLupLon_o;
    /**
     * Index into pageview of the page whose position fields updateWangciUI fills.
     */
    private int refreshType = 0;
    private List<LinearLayout> pageview = null;
    /**
     * "1" makes updateWangciUI work on a page in pageview; any other value makes it work on the _o
     * views.
     */
    private String ActivityTypTag = "1";
    private String start_time_h = "";
    private String start_timemin = "";
    /**
     * timeType and timeCode pick the hour offset applied in checkStartTime_can_o.
     */
    private String timeType = "1";
    private String timeCode = "8";
    private long StartTime;//作业开始时间，毫秒数
    /**
     * Built from the entered date and time, then passed through DateUtil.addDate with the offset.
     */
    private String StartTimeUTC;
    /**
     * Validates the hour and minute inputs and, on success, stores StartTime and StartTimeUTC as
     * side effects. Returns false after showing a toast for the first failing check.
     */
    private boolean checkStartTime_can_o() {


        start_time_h = etTlstarttimeh_o.getText().toString();
        start_timemin = etTlstarttimemin_o.getText().toString();

        // Both fields must be non-empty before any parsing. If both are empty, the hour message is
        // shown and the hour field gets focus.
        if (!etTlstarttimeh_o.getText().toString().isEmpty() && !etTlstarttimemin_o.getText().toString().isEmpty()) {
            if (DataUtils.getInstance().isInt(start_time_h) && DataUtils.getInstance().isInt(start_timemin)) {

                int start_h = Integer.parseInt(start_time_h);
                int start_min = Integer.parseInt(start_timemin);

                // The range checks test the hour first, so an out-of-range hour is reported even
                // when the minute is also wrong.
                if (!DataUtils.getInstance().isHRight(start_h)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text399));
                    etTlstarttimeh_o.requestFocus();
                    return false;
                } else if (!DataUtils.getInstance().isMinRight(start_min)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text398));
                    etTlstarttimemin_o.requestFocus();
                    return false;
                }
                Calendar datecal = Calendar.getInstance();
                // The date text must be in yyyy-MM-dd form with a zero-padded month and day. A
                // shorter string throws StringIndexOutOfBoundsException and non-digits throw
                // NumberFormatException; neither is caught here.
                int year = Integer.valueOf(et_tlstartdate_o.getText().toString().substring(0, 4));
                int month = Integer.valueOf(et_tlstartdate_o.getText().toString().substring(5, 7));
                int day = Integer.valueOf(et_tlstartdate_o.getText().toString().substring(8, 10));
                // Calendar months are zero-based, hence month - 1. The millis use the device's
                // default time zone and get no offset, unlike StartTimeUTC below.
                datecal.set(year, month - 1,
                        day, Integer.parseInt(etTlstarttimeh_o.getText().toString()),
                        Integer.parseInt(etTlstarttimemin_o.getText().toString()), 0);

                StartTime = datecal.getTimeInMillis();

                // hour offset applied to the entered time; time type "3" adds none
                int curtimetype = 0;

                if (timeType.equals("1")) {

                    // Integer.valueOf throws if timeCode is not numeric; with the default "8" the
                    // offset is 8.
                    curtimetype = Integer.valueOf(timeCode);
                } else if (!timeType.equals("3")) {
                    // Any timeType other than "1" or "3" falls back to a fixed 8.
                    curtimetype = 8;
                }

                // Each part is padded to two digits so the string has a fixed layout. For example,
                // month 3, hour 7 and minute 5 give "-03-" and "07:05:00"; values above 9 are left
                // as they are.
                StartTimeUTC = year + "-"
                        + (month > 9 ? month : ("0" + month))
                        + "-"
                        + (day > 9 ? day : ("0" + day))
                        + " "
                        + (start_h > 9 ? start_h : ("0" + start_h))
                        + ":"
                        + (start_min > 9 ? start_min : ("0" + start_min))
                        + ":00";

                StartTimeUTC = DateUtil.getInstance().addDate(StartTimeUTC, curtimetype);
            } else if (!DataUtils.getInstance().isInt(start_time_h) || !DataUtils.getInstance().isInt(start_timemin)) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text400));
                return false;
            }

        } else {

            if (etTlstarttimeh_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text401));
                etTlstarttimeh_o.requestFocus();
                return false;
            } else if (etTlstarttimemin_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text402));
                etTlstarttimemin_o.requestFocus();
                return false;
            }
        }

        return true;
    }

    private void btnUpdateListener() {

        // Each listener restyles its pair: the checked button gets the wn background and white
        // text, and the other gets es and card_shipinfo. The down groups drive the start buttons
        // and the up groups the end buttons; ids outside the pair are ignored.
        rgTLdownLon_o.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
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
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                // This reads the checked id from the group rather than the i argument; both name
                // the same button here.
                switch (radioGroup.getCheckedRadioButtonId()) {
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
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (radioGroup.getCheckedRadioButtonId()) {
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
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (radioGroup.getCheckedRadioButtonId()) {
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

    }


    @Override
    protected void onPause() {
        super.onPause();
        // Dismisses any open progress dialog so it does not stay up while the screen is paused.
        UIUtil.cancelProgressDialog();
    }


    /**
     * EventBus delivers on the main thread, so views can be updated directly. The progress dialog
     * is dismissed for every message type, including ones not handled below.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvnt(EventMsg msg) {

        UIUtil.cancelProgressDialog();
        switch (msg.getMsgType()) {
            case 12:
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text403));
                break;
            case 17:
                Map<String, Object> vsatMap = msg.getVsatMap();
                if (vsatMap != null) {
                    try {
                        Double longitude = Double.valueOf((String) vsatMap.get("longitude"));

                        Double latitude = Double.valueOf((String) vsatMap.get("latitude"));

                        // reType must be an Integer in the map. A missing one fails on unboxing
                        // and, like a non-numeric longitude or latitude, ends in the catch with
                        // the text404 toast.
                        int reType = (Integer) vsatMap.get("reType");
                        updateWangciUI(longitude, latitude, reType);
                    } catch (Exception e) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text404));
                    }

                } else {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text404));
                }
                break;

            case 20:
                // Message type 20 calls saveData with 1.
                saveData(1);
                break;
        }
    }

    private void updateWangciUI(double longitude, double latitude, int reType) {
        UIUtil.cancelProgressDialog();
        LinearLayout linearLayout;
        //获取有效位输入框并且赋值
        String[] longitude_typ = TextUtils.dbtoary(Math.abs(longitude));
        String[] latitude_typ = TextUtils.dbtoary(Math.abs(latitude));

        String longitude_fen = "";
        String longitude_miao = "";
        String latitude_fen = "";
        String latitude_miao = "";

        // The second element of dbtoary is read as minutes and seconds joined by a dot. When it
        // has no dot, both the minute and second fields are written as empty strings. Signs were
        // stripped above, so only the radio buttons carry the hemisphere.
        if (longitude_typ[1].contains(".")) {
            longitude_fen = longitude_typ[1].split("\\.")[0];
            longitude_miao = longitude_typ[1].split("\\.")[1];
        }
        if (latitude_typ[1].contains(".")) {
            latitude_fen = latitude_typ[1].split("\\.")[0];
            latitude_miao = latitude_typ[1].split("\\.")[1];
        }

        // ActivityTypTag decides where the fields live: "1" means a page in pageview, and anything
        // else means the activity's own _o views. reType 9 fills the start fields and any other
        // value fills the end fields.
        if (!ActivityTypTag.equals("1")) {
            if (reType == 9) {
                RadioButton world_tag = (RadioButton) findViewById(R.id.rb_TLStartW_o);
                RadioButton east_tag = (RadioButton) findViewById(R.id.rb_TLStartE_o);
                // The names are crossed against the ids: south_tag holds the N button and
                // north_tag holds the S button. A negative latitude therefore checks S, and zero
                // or above checks N. The same pairing repeats in the three branches below.
                RadioButton south_tag = (RadioButton) findViewById(R.id.rb_TLStartN_o);
                RadioButton north_tag = (RadioButton) findViewById(R.id.rb_TLStartS_o);
                if (longitude < 0) {
                    world_tag.setChecked(true);
                    east_tag.setChecked(false);
                } else {
                    world_tag.setChecked(false);
                    east_tag.setChecked(true);
                }
                if (latitude < 0) {
                    north_tag.setChecked(true);
                    south_tag.setChecked(false);
                } else {
                    north_tag.setChecked(false);
                    south_tag.setChecked(true);
                }

                EditText longitude_du = (EditText) findViewById(R.id.et_tunaStartlon1_o);
                EditText longitude_fenobj = (EditText) findViewById(R.id.et_tunaStartlon2_o);
                EditText longitude_miaoobj = (EditText) findViewById(R.id.et_tunaStartlon3_o);
                EditText latitude_du = (EditText) findViewById(R.id.et_tunaStartlat1_o);
                EditText latitude_fenobj = (EditText) findViewById(R.id.et_tunaStartlat2_o);
                EditText latitude_miaoobj = (EditText) findViewById(R.id.et_tunaStartlat3_o);
                longitude_du.setText(longitude_typ[0]);
                longitude_fenobj.setText(longitude_fen);
                longitude_miaoobj.setText(longitude_miao);
                latitude_du.setText(latitude_typ[0]);
                latitude_fenobj.setText(latitude_fen);
                latitude_miaoobj.setText(latitude_miao);
            } else {
                RadioButton world_tag = (RadioButton) findViewById(R.id.rb_TLEndW_o);
                RadioButton east_tag = (RadioButton) findViewById(R.id.rb_TLEndE_o);
                RadioButton south_tag = (RadioButton) findViewById(R.id.rb_TLEndN_o);
                RadioButton north_tag = (RadioButton) findViewById(R.id.rb_TLEndS_o);
                if (longitude < 0) {
                    world_tag.setChecked(true);
                    east_tag.setChecked(false);
                } else {
                    world_tag.setChecked(false);
                    east_tag.setChecked(true);
                }
                if (latitude < 0) {
                    north_tag.setChecked(true);
                    south_tag.setChecked(false);
                } else {
                    north_tag.setChecked(false);
                    south_tag.setChecked(true);
                }
                EditText longitude_du = (EditText) findViewById(R.id.et_tunaEndlon1_o);
                EditText longitude_fenobj = (EditText) findViewById(R.id.et_tunaEndlon2_o);
                EditText longitude_miaoobj = (EditText) findViewById(R.id.et_tunaEndlon3_o);
                EditText latitude_du = (EditText) findViewById(R.id.et_tunaEndlat1_o);
                EditText latitude_fenobj = (EditText) findViewById(R.id.et_tunaEndlat2_o);
                EditText latitude_miaoobj = (EditText) findViewById(R.id.et_tunaEndlat3_o);
                longitude_du.setText(longitude_typ[0]);
                longitude_fenobj.setText(longitude_fen);
                longitude_miaoobj.setText(longitude_miao);
                latitude_du.setText(latitude_typ[0]);
                latitude_fenobj.setText(latitude_fen);
                latitude_miaoobj.setText(latitude_miao);
            }
        } else {
            // In the paged layout the fields are looked up inside the page at refreshType, using
            // ids without the _o suffix. pageview must hold a layout at that index or this throws.
            linearLayout = (LinearLayout) pageview.get(refreshType);

            if (reType == 9) {
                RadioButton world_tag = (RadioButton) linearLayout.findViewById(R.id.rb_TLStartW);
                RadioButton east_tag = (RadioButton) linearLayout.findViewById(R.id.rb_TLStartE);
                RadioButton south_tag = (RadioButton) linearLayout.findViewById(R.id.rb_TLStartN);
                RadioButton north_tag = (RadioButton) linearLayout.findViewById(R.id.rb_TLStartS);
                if (longitude < 0) {
                    world_tag.setChecked(true);
                    east_tag.setChecked(false);
                } else {
                    world_tag.setChecked(false);
                    east_tag.setChecked(true);
                }
                if (latitude < 0) {
                    north_tag.setChecked(true);
                    south_tag.setChecked(false);
                } else {
                    north_tag.setChecked(false);
                    south_tag.setChecked(true);
                }

                EditText longitude_du = (EditText) linearLayout.findViewById(R.id.et_tunaStartlon1);
                EditText longitude_fenobj = (EditText) linearLayout.findViewById(R.id.et_tunaStartlon2);
                EditText longitude_miaoobj = (EditText) linearLayout.findViewById(R.id.et_tunaStartlon3);
                EditText latitude_du = (EditText) linearLayout.findViewById(R.id.et_tunaStartlat1);
                EditText latitude_fenobj = (EditText) linearLayout.findViewById(R.id.et_tunaStartlat2);
                EditText latitude_miaoobj = (EditText) linearLayout.findViewById(R.id.et_tunaStartlat3);
                longitude_du.setText(longitude_typ[0]);
                longitude_fenobj.setText(longitude_fen);
                longitude_miaoobj.setText(longitude_miao);
                latitude_du.setText(latitude_typ[0]);
                latitude_fenobj.setText(latitude_fen);
                latitude_miaoobj.setText(latitude_miao);
            } else {
                RadioButton world_tag = (RadioButton) linearLayout.findViewById(R.id.rb_TLEndW);
                RadioButton east_tag = (RadioButton) linearLayout.findViewById(R.id.rb_TLEndE);
                RadioButton south_tag = (RadioButton) linearLayout.findViewById(R.id.rb_TLEndN);
                RadioButton north_tag = (RadioButton) linearLayout.findViewById(R.id.rb_TLEndS);
                if (longitude < 0) {
                    world_tag.setChecked(true);
                    east_tag.setChecked(false);
                } else {
                    world_tag.setChecked(false);
                    east_tag.setChecked(true);
                }
                if (latitude < 0) {
                    north_tag.setChecked(true);
                    south_tag.setChecked(false);
                } else {
                    north_tag.setChecked(false);
                    south_tag.setChecked(true);
                }
                EditText longitude_du = (EditText) linearLayout.findViewById(R.id.et_tunaEndlon1);
                EditText longitude_fenobj = (EditText) linearLayout.findViewById(R.id.et_tunaEndlon2);
                EditText longitude_miaoobj = (EditText) linearLayout.findViewById(R.id.et_tunaEndlon3);
                EditText latitude_du = (EditText) linearLayout.findViewById(R.id.et_tunaEndlat1);
                EditText latitude_fenobj = (EditText) linearLayout.findViewById(R.id.et_tunaEndlat2);
                EditText latitude_miaoobj = (EditText) linearLayout.findViewById(R.id.et_tunaEndlat3);
                longitude_du.setText(longitude_typ[0]);
                longitude_fenobj.setText(longitude_fen);
                longitude_miaoobj.setText(longitude_miao);
                latitude_du.setText(latitude_typ[0]);
                latitude_fenobj.setText(latitude_fen);
                latitude_miaoobj.setText(latitude_miao);

            }
        }
    }

    @Override
    public void onResponse(int requestCode, JSONObject response) {
        UIUtil.cancelProgressDialog();
        // Other request codes only dismiss the progress dialog.
        if (requestCode == 9 || requestCode == 10) {
            try {
                // getJSONArray throws when "data" is missing or not an array. That lands in the
                // catch below, which only prints the trace, so no toast is shown.
                JSONArray jsonArray = response.getJSONArray("data");
                if (jsonArray != null && jsonArray.length() > 0) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text405));
                    //更新
                    String Longitude = ((JSONObject) jsonArray.get(0)).getString("lon");
                    String Latitude = ((JSONObject) jsonArray.get(0)).getString("lat");
                    Double toLongitude = new MapUtil(this).transferToDegree(Longitude);
                    Double toLatitude = new MapUtil(this).transferToDegree(Latitude);
                    // requestCode doubles as reType: 9 fills the start position and 10 the end
                    // position. Only the first element of "data" is used.
                    updateWangciUI(toLongitude, toLatitude, requestCode);
                } else {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text404));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
