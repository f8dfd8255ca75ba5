package com.priviren.ocean_fishery_app_pad.fishery.activities.log;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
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
import com.priviren.ocean_fishery_app_pad.fishery.utils.SharedPreferencesUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.StringFacs;
import com.priviren.ocean_fishery_app_pad.fishery.utils.TextUtils;
import com.priviren.ocean_fishery_app_pad.fishery.utils.ToastUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.UIUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.UrlUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.VsatUtils;
import java.util.Calendar;
import java.util.Map;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills longitude and latitude fields for the entered start (xiagou) and end (qigou) times.
 * Positions come either from a VSAT device, returned as EventBus message 17, or from an HTTP
 * request, returned through onResponse.
 */
public class TunaLonglineActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback, View.OnClickListener {

    @BindView(R.id.et_tlstartdate_o)
    TextView et_tlstartdate_o;
    @BindView(R.id.et_tlstarttimeh_o)
    EditText etTlstarttimeh_o;
    @BindView(R.id.et_tlstarttimemin_o)
    EditText etTlstarttimemin_o;

    private Context mContext;
    /**
     * Used only when timeType is "1".
     */
    private String timeCode = "8";//时区默认时区
    private String EndTimeUTC;
    private String ActivityTypTag = "1";

    private String start_time_h = "";
    private String start_timemin = "";
    private String timeType = "1";//时区
    private long StartTime;
    private String StartTimeUTC;

    /**
     * Checks the "_o" start hour and minute and, on success, sets StartTime and StartTimeUTC.
     * Returns false after a toast; the non-integer case does not move focus. start_time_h and
     * start_timemin are overwritten even when the check fails.
     */
    private boolean checkStartTime_can_o() {
        start_time_h = etTlstarttimeh_o.getText().toString();
        start_timemin = etTlstarttimemin_o.getText().toString();
        if (etTlstarttimeh_o.getText().toString().isEmpty()
                || etTlstarttimemin_o.getText().toString().isEmpty()) {
            if (etTlstarttimeh_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text401));
                etTlstarttimeh_o.requestFocus();
                return false;
            } else if (etTlstarttimemin_o.getText().toString().isEmpty()) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text402));
                etTlstarttimemin_o.requestFocus();
                return false;
            }
        } else if (!DataUtils.getInstance().isInt(start_time_h)
                || !DataUtils.getInstance().isInt(start_timemin)) {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text400));
            return false;
        } else {
            int h_st = Integer.parseInt(start_time_h);
            int min_st = Integer.parseInt(start_timemin);
            if (!DataUtils.getInstance().isHRight(h_st)) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text399));
                etTlstarttimeh_o.requestFocus();
                return false;
            } else if (!DataUtils.getInstance().isMinRight(min_st)) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text398));
                etTlstarttimemin_o.requestFocus();
                return false;
            } else {
                Calendar startTime = Calendar.getInstance();
                // Assumes the date text is laid out as yyyy-MM-dd, with the year at 0-4, month at
                // 5-7 and day at 8-10; a shorter text throws here, as nothing guards these
                // substrings.
                int date = Integer.valueOf(et_tlstartdate_o.getText().toString().substring(0, 4));
                int month = Integer.valueOf(et_tlstartdate_o.getText().toString().substring(5, 7));
                int day = Integer.valueOf(et_tlstartdate_o.getText().toString().substring(8, 10));
                // Calendar months are zero-based, hence month - 1; seconds are forced to 0, while
                // milliseconds keep whatever getInstance() picked up.
                startTime.set(date, month - 1, day, Integer.parseInt(etTlstarttimeh_o.getText().toString()), Integer.parseInt(etTlstarttimemin_o.getText().toString()), 0);
                StartTime = startTime.getTimeInMillis();
                int code = 0;
                // The offset handed on depends on timeType: "1" uses timeCode (default "8"), "3"
                // leaves it at 0, and any other value falls back to 8.
                if (this.timeType.equals("1")) {
                    code = Integer.valueOf(timeCode);
                } else if (!this.timeType.equals("3")) {
                    code = 8;
                }
                // Parts below 10 get a leading zero so the text keeps a fixed width: month 3, hour
                // 7 and minute 5 give "-03-" and "07:05:00", while 10 and above are used as they
                // are.
                String str = date + "-"
                        + (month > 9 ? month : "0"+month) + "-"
                        + (day > 9 ? day : "0"+day) + " "
                        + (h_st > 9 ? h_st : "0"+h_st) + ":"
                        + (min_st > 9 ? min_st : "0"+min_st) + ":00";
                // This value is what the xiagou buttons send as the query time with reType 9.
                StartTimeUTC = DateUtil.getInstance().addDate(str, code);
            }
        }
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes any pending progress dialog so it does not stay on screen after the activity
        // leaves the foreground.
        UIUtil.cancelProgressDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvnt(EventMsg eventMsg) {
        // Closes the progress dialog for every event, including message types not handled below.
        UIUtil.cancelProgressDialog();
        switch (eventMsg.getMsgType()) {
            case 17:
                Map<String,Object> vsatMap=eventMsg.getVsatMap();
                if (null!=vsatMap){
                    try {
                        Double mDblon = Double.valueOf((String)vsatMap.get("longitude"));
                        Double mDblat = Double.valueOf((String)vsatMap.get("latitude"));
                        // A missing or non-integer reType throws here and falls into the catch
                        // below, as does a missing or non-numeric longitude or latitude.
                        int reType=(int)vsatMap.get("reType");
                        updateUI(mDblon,mDblat,reType);
                        } catch (Exception e) {
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text404));
                    }
                }else {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text404));
                }
                break;
            case 12:
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text403));
                break;
            case 20:
                saveData(1);
                break;
        }
    }

    public void Click(View view) {
        int equipWhichVsat= (int) SharedPreferencesUtil.getData("equipmentWhich",0);
        switch (view.getId()) {
            case R.id.qigou_img:
            case R.id.qigou_img_o:
                // ActivityTypTag "1" selects the plain form fields; any other value selects the
                // "_o" ones.
                if (ActivityTypTag.equals("1")) {
                    // Validation runs before the spinner is shown, so a rejected time leaves no
                    // dialog open.
                    if (!checkEndTime_can()) {
                        return;
                    }
                }else {
                    if (!checkEndTime_can_o()) {
                        return;
                    }
                }
                UIUtil.showProgressDialog(mContext, LanguageUtil.getReStr(R.string.text334));
                // Equipment kinds 1 to 4 ask the VSAT device; any other value, including the
                // default 0, goes over HTTP instead.
                if (equipWhichVsat==1||equipWhichVsat==2||equipWhichVsat==3||equipWhichVsat==4){
                    final String ipTxt = (String) SharedPreferencesUtil.getData("vsat_ip", "");
                    if (StringFacs.isEmpty(ipTxt)) {
                        final EditText inputServer = new EditText(this);
                        inputServer.setFocusable(true);
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        // Not cancelable, so the spinner shown above is only closed through the
                        // positive button or a later result.
                        builder.setCancelable(false);
                        builder.setTitle(LanguageUtil.getReStr(R.string.text258)).setView(
                                inputServer);
                        builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String msg = inputServer.getText().toString();
                                // 判断输入框内容是否合法
                                if (StringFacs.isEmpty(msg) || !msg.contains(".")) {
                                    UIUtil.cancelProgressDialog();
                                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text261));
                                } else {
                                    SharedPreferencesUtil.saveData("vsat_ip", msg);
                                    VsatUtils.getInstance().getLonlatResh(10,msg,EndTimeUTC);//获取经纬度UI
                                }
                            }
                        });
                        builder.show();
                    }else {
                        VsatUtils.getInstance().getLonlatResh(10,ipTxt,EndTimeUTC);//获取经纬度UI
                    }
                }else {
                    // The range sent has EndTimeUTC as both bounds. reType 10 marks end-time
                    // requests; onResponse and updateUI route the result by this code.
                    OkHttpClientManager.getInstance().sendComplexForm(10, UrlUtil.url_getLonAndLat_bytime(EndTimeUTC, EndTimeUTC), null, TunaLonglineActivity.this);
                }
                break;
            case R.id.xiagou_img:
            case R.id.xiagou_img_o:
                if (ActivityTypTag.equals("1")) {
                    if (!checkStartTime_can()) {
                        return;
                    }
                }else {
                    if (!checkStartTime_can_o()) {
                        return;
                    }
                }
                UIUtil.showProgressDialog(mContext, LanguageUtil.getReStr(R.string.text334));
                if (equipWhichVsat==1||equipWhichVsat==2||equipWhichVsat==3||equipWhichVsat==4){
                    final String ipTxt = (String) SharedPreferencesUtil.getData("vsat_ip", "");
                    if (StringFacs.isEmpty(ipTxt)) {
                        final EditText inputServer = new EditText(this);
                        inputServer.setFocusable(true);
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setCancelable(false);
                        builder.setTitle(LanguageUtil.getReStr(R.string.text258)).setView(
                                inputServer);
                        builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String msg = inputServer.getText().toString();
                                // 判断输入框内容是否合法
                                if (StringFacs.isEmpty(msg) || !msg.contains(".")) {
                                    UIUtil.cancelProgressDialog();
                                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text261));
                                } else {
                                    SharedPreferencesUtil.saveData("vsat_ip", msg);
                                    VsatUtils.getInstance().getLonlatResh(9,msg,StartTimeUTC);//获取经纬度UI
                                }
                            }
                        });
                        builder.show();
                    }else {
                        VsatUtils.getInstance().getLonlatResh(9,ipTxt,StartTimeUTC);//获取经纬度UI
                    }
                }else {
                    // reType 9 marks start-time requests, with StartTimeUTC as both bounds of the
                    // range.
                    OkHttpClientManager.getInstance().sendComplexForm(9, UrlUtil.url_getLonAndLat_bytime(StartTimeUTC, StartTimeUTC), null, TunaLonglineActivity.this);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Writes a position into either the start or the end field group, in the form chosen by
     * ActivityTypTag. Each coordinate fills three fields: the first part of the split text, then
     * the whole and fractional halves of the second part.
     */
    private void updateUI(double mDblon, double mDblat, int reType) {
        UIUtil.cancelProgressDialog();
        // The split texts are made from absolute values; the sign is carried only by the
        // hemisphere radio buttons below.
        String[] londbtodf = TextUtils.dbtoary(Math.abs(mDblon));
        String[] latdbtodf = TextUtils.dbtoary(Math.abs(mDblat));
        String lon1 = "";
        String lon2 = "";
        String lat1 = "";
        String lat2 = "";
        // If the second part has no dot, both minute fields stay empty instead of failing.
        if (londbtodf[1].contains(".")) {
            lon1 = londbtodf[1].split("\\.")[0];
            lon2 = londbtodf[1].split("\\.")[1];
        }
        if (latdbtodf[1].contains(".")) {
            lat1 = latdbtodf[1].split("\\.")[0];
            lat2 = latdbtodf[1].split("\\.")[1];
        }
        // Exactly one of W/E and one of N/S ends up checked; a value of exactly 0 counts as E or
        // N.
        if (ActivityTypTag.equals("1")){
            // reType 9 fills the start fields; any other reType fills the end fields.
            if (reType == 9) {
                RadioButton rb_tlstartw = (RadioButton) findViewById(R.id.rb_TLStartW);
                RadioButton rb_tlstarte = (RadioButton) findViewById(R.id.rb_TLStartE);
                RadioButton rb_tlstartn = (RadioButton) findViewById(R.id.rb_TLStartN);
                RadioButton rb_tlstarts = (RadioButton) findViewById(R.id.rb_TLStartS);
                if (mDblon < 0) {
                    rb_tlstartw.setChecked(true);
                    rb_tlstarte.setChecked(false);
                } else {
                    rb_tlstartw.setChecked(false);
                    rb_tlstarte.setChecked(true);
                }
                if (mDblat < 0) {
                    rb_tlstarts.setChecked(true);
                    rb_tlstartn.setChecked(false);
                } else {
                    rb_tlstarts.setChecked(false);
                    rb_tlstartn.setChecked(true);
                }
                EditText et_TLStartLon1 = (EditText) findViewById(R.id.et_tunaStartlon1);
                EditText et_TLStartLon2 = (EditText) findViewById(R.id.et_tunaStartlon2);
                EditText et_TLStartLon3 = (EditText) findViewById(R.id.et_tunaStartlon3);
                EditText et_TLStartLat1 = (EditText) findViewById(R.id.et_tunaStartlat1);
                EditText et_TLStartLat2 = (EditText) findViewById(R.id.et_tunaStartlat2);
                EditText et_TLStartLat3 = (EditText) findViewById(R.id.et_tunaStartlat3);

                et_TLStartLon1.setText(londbtodf[0]);
                et_TLStartLon2.setText(lon1);
                et_TLStartLon3.setText(lon2);
                et_TLStartLat1.setText(latdbtodf[0]);
                et_TLStartLat2.setText(lat1);
                et_TLStartLat3.setText(lat2);

            } else {
                RadioButton rb_tlendw = (RadioButton) findViewById(R.id.rb_TLEndW);
                RadioButton rb_tlende = (RadioButton) findViewById(R.id.rb_TLEndE);
                RadioButton rb_tlendn = (RadioButton) findViewById(R.id.rb_TLEndN);
                RadioButton rb_tlends = (RadioButton) findViewById(R.id.rb_TLEndS);
                if (mDblon < 0) {
                    rb_tlendw.setChecked(true);
                    rb_tlende.setChecked(false);
                } else {
                    rb_tlendw.setChecked(false);
                    rb_tlende.setChecked(true);
                }
                if (mDblat < 0) {
                    rb_tlends.setChecked(true);
                    rb_tlendn.setChecked(false);
                } else {
                    rb_tlends.setChecked(false);
                    rb_tlendn.setChecked(true);
                }
                EditText et_TLEndLon1 = (EditText) findViewById(R.id.et_tunaEndlon1);
                EditText et_TLEndLon2 = (EditText) findViewById(R.id.et_tunaEndlon2);
                EditText et_TLEndLon3 = (EditText) findViewById(R.id.et_tunaEndlon3);
                EditText et_TLEndLat1 = (EditText) findViewById(R.id.et_tunaEndlat1);
                EditText et_TLEndLat2 = (EditText) findViewById(R.id.et_tunaEndlat2);
                EditText et_TLEndLat3 = (EditText) findViewById(R.id.et_tunaEndlat3);

                et_TLEndLon1.setText(londbtodf[0]);
                et_TLEndLon2.setText(lon1);
                et_TLEndLon3.setText(lon2);
                et_TLEndLat1.setText(latdbtodf[0]);
                et_TLEndLat2.setText(lat1);
                et_TLEndLat3.setText(lat2);
            }
        }else{
            if (reType == 9) {
                RadioButton rb_tlstartw_o = (RadioButton) findViewById(R.id.rb_TLStartW_o);
                RadioButton rb_tlstarte_o = (RadioButton) findViewById(R.id.rb_TLStartE_o);
                RadioButton rb_tlstartn_o = (RadioButton) findViewById(R.id.rb_TLStartN_o);
                RadioButton rb_tlstarts_o = (RadioButton) findViewById(R.id.rb_TLStartS_o);
                if (mDblon < 0) {
                    rb_tlstartw_o.setChecked(true);
                    rb_tlstarte_o.setChecked(false);
                } else {
                    rb_tlstartw_o.setChecked(false);
                    rb_tlstarte_o.setChecked(true);
                }
                if (mDblat < 0) {
                    rb_tlstarts_o.setChecked(true);
                    rb_tlstartn_o.setChecked(false);
                } else {
                    rb_tlstarts_o.setChecked(false);
                    rb_tlstartn_o.setChecked(true);
                }
                EditText et_TLStartLon1_o = (EditText) findViewById(R.id.et_tunaStartlon1_o);
                EditText et_TLStartLon2_o = (EditText) findViewById(R.id.et_tunaStartlon2_o);
                EditText et_TLStartLon3_o = (EditText) findViewById(R.id.et_tunaStartlon3_o);
                EditText et_TLStartLat1_o = (EditText) findViewById(R.id.et_tunaStartlat1_o);
                EditText et_TLStartLat2_o = (EditText) findViewById(R.id.et_tunaStartlat2_o);
                EditText et_TLStartLat3_o = (EditText) findViewById(R.id.et_tunaStartlat3_o);

                et_TLStartLon1_o.setText(londbtodf[0]);
                et_TLStartLon2_o.setText(lon1);
                et_TLStartLon3_o.setText(lon2);
                et_TLStartLat1_o.setText(latdbtodf[0]);
                et_TLStartLat2_o.setText(lat1);
                et_TLStartLat3_o.setText(lat2);

            } else {
                RadioButton rb_tlendw_o = (RadioButton) findViewById(R.id.rb_TLEndW_o);
                RadioButton rb_tlende_o = (RadioButton) findViewById(R.id.rb_TLEndE_o);
                RadioButton rb_tlendn_o = (RadioButton) findViewById(R.id.rb_TLEndN_o);
                RadioButton rb_tlends_o = (RadioButton) findViewById(R.id.rb_TLEndS_o);
                if (mDblon < 0) {
                    rb_tlendw_o.setChecked(true);
                    rb_tlende_o.setChecked(false);
                } else {
                    rb_tlendw_o.setChecked(false);
                    rb_tlende_o.setChecked(true);
                }
                if (mDblat < 0) {
                    rb_tlends_o.setChecked(true);
                    rb_tlendn_o.setChecked(false);
                } else {
                    rb_tlends_o.setChecked(false);
                    rb_tlendn_o.setChecked(true);
                }
                EditText et_TLEndLon1_o = (EditText) findViewById(R.id.et_tunaEndlon1_o);
                EditText et_TLEndLon2_o = (EditText) findViewById(R.id.et_tunaEndlon2_o);
                EditText et_TLEndLon3_o = (EditText) findViewById(R.id.et_tunaEndlon3_o);
                EditText et_TLEndLat1_o = (EditText) findViewById(R.id.et_tunaEndlat1_o);
                EditText et_TLEndLat2_o = (EditText) findViewById(R.id.et_tunaEndlat2_o);
                EditText et_TLEndLat3_o = (EditText) findViewById(R.id.et_tunaEndlat3_o);

                et_TLEndLon1_o.setText(londbtodf[0]);
                et_TLEndLon2_o.setText(lon1);
                et_TLEndLon3_o.setText(lon2);
                et_TLEndLat1_o.setText(latdbtodf[0]);
                et_TLEndLat2_o.setText(lat1);
                et_TLEndLat3_o.setText(lat2);
            }
        }
    }

    @Override
    public void onResponse(int reType, JSONObject response) {
        UIUtil.cancelProgressDialog();
        if (reType == 9 || reType == 10) {//获取经纬度
            try {
                JSONArray array = response.getJSONArray("data");
                String lonString = "";
                String latString = "";
                double mDblon, mDblat;
                // Only the first entry of "data" is used; later entries are ignored.
                if (array != null && array.length() > 0) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text405));
                    lonString = ((JSONObject) array.get(0)).getString("lon");
                    latString = ((JSONObject) array.get(0)).getString("lat");
                    mDblon = new MapUtil(this).transferToDegree(lonString);
                    mDblat = new MapUtil(this).transferToDegree(latString);
                    updateUI(mDblon,mDblat,reType);
                }else {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text404));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
