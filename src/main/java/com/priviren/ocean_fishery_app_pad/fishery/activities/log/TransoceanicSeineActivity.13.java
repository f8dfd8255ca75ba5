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
 * Checks the entered set time and fills the start or end position fields, either from a VSAT
 * EventBus message or from a server response.
 */
public class TransoceanicSeineActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback, View.OnClickListener {

    /**
     * Set only by a successful checkStartTime_can_o: StartTime is the entered date and time in
     * epoch milliseconds, read in the device's default time zone, and StartTimeUTC is the string
     * returned by addDate.
     */
    private String StartTimeUTC;
    private long StartTime;

    @BindView(R.id.rb_TLStartE_o)
    RadioButton rbTLStartE_o; // 经度起始
    @BindView(R.id.rb_TLStartW_o)
    RadioButton rbTLStartW_o;
    @BindView(R.id.rb_TLStartN_o)
    RadioButton rbTLStartN_o; // 纬度起始
    @BindView(R.id.rb_TLStartS_o)
    RadioButton rbTLStartS_o;

    @BindView(R.id.rb_TLEndE_o)
    RadioButton rbTLEndE_o; // 经度结束
    @BindView(R.id.rb_TLEndW_o)
    RadioButton rbTLEndW_o;
    @BindView(R.id.rb_TLEndN_o)
    RadioButton rbTLEndN_o; // 纬度结束
    @BindView(R.id.rb_TLEndS_o)
    RadioButton rbTLEndS_o;

    @BindView(R.id.rg_TLdownLon_o)
    RadioGroup rgTLdownLon_o;
    @BindView(R.id.rg_TLdownLat_o)
    RadioGroup rgTLdownLat_o;
    @BindView(R.id.rg_TLupLon_o)
    RadioGroup rgTLupLon_o;
    @BindView(R.id.rg_TLupLat_o)
    RadioGroup rgTLupLat_o;

    @BindView(R.id.et_tlstartdate_o)
    TextView et_tlstartdate_o;  // 投网时间（活动日期）
    @BindView(R.id.et_tlstarttimeh_o)
    EditText etTlstarttimeh_o; // 投网时间（时）
    @BindView(R.id.et_tlstarttimemin_o)
    EditText etTlstarttimemin_o; // 投网时间（分）

    private int refreshType = 0;
    private List<LinearLayout> pageview = null;

    private String ActivityTypTag = "1";
    private String start_time_h = "";
    private String start_timemin = "";
    private String timeCode = "8";
    private String timeType = "1";

    /**
     * 检验时间输入栏
     */
    private boolean checkStartTime_can_o() {

        //得到用户输入的小时和分钟
        start_time_h = etTlstarttimeh_o.getText().toString(); // 小时
        start_timemin = etTlstarttimemin_o.getText().toString(); // 分钟
        //2.判断是否输入数据
        if (etTlstarttimeh_o.getText().toString().isEmpty() || etTlstarttimemin_o.getText().toString().isEmpty()) {

            // The hour field is tested first, so when both are empty only the hour message shows
            // and the hour field takes focus.
            if(etTlstarttimeh_o.getText().toString().isEmpty()){
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text401));
                etTlstarttimeh_o.requestFocus();
                return false;
            }
            if(etTlstarttimemin_o.getText().toString().isEmpty()){
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text402));
                etTlstarttimemin_o.requestFocus();
                return false;
            }

            //3.判断输入是否有效
        }else if(!DataUtils.getInstance().isInt(start_time_h) || !DataUtils.getInstance().isInt(start_timemin)){
            // Unlike the other failures, no field is given focus here.
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text400));
            return false;
        }else{
            //4. 把对象转换为int类型
            int tunaStartTime_h = Integer.parseInt(start_time_h);
            int tunaStartTime_min = Integer.parseInt(start_timemin);
            //5. 判断是否是正确的时间 h:0-23  min:0-59
            if(!DataUtils.getInstance().isHRight(tunaStartTime_h)){
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text399));
                etTlstarttimeh_o.requestFocus();
                return false;
            }
            if(!DataUtils.getInstance().isMinRight(tunaStartTime_min)){
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text398));
                etTlstarttimemin_o.requestFocus();
                return false;
            }
        }

        //为检测开始时间获取毫秒值
        Calendar MillisecondsCalendarStart = Calendar.getInstance();
        // The date view must hold text laid out as yyyy-MM-dd. Year, month and day are cut out at
        // fixed positions 0-4, 5-7 and 8-10, so a shorter text throws
        // StringIndexOutOfBoundsException and non-digits throw NumberFormatException, and neither
        // is caught here.
        int startyear = Integer.valueOf(et_tlstartdate_o.getText().toString().substring(0, 4));
        int startmonth = Integer.valueOf(et_tlstartdate_o.getText().toString().substring(5, 7));
        int startday = Integer.valueOf(et_tlstartdate_o.getText().toString().substring(8, 10));
        int starthour = Integer.parseInt(etTlstarttimeh_o.getText().toString());
        int startmin = Integer.parseInt(etTlstarttimemin_o.getText().toString());
        //Calendar 月份从0开始
        MillisecondsCalendarStart.set(startyear, startmonth - 1, startday, starthour, startmin, 0);
        // StartTime and StartTimeUTC are only updated when every check passes; a false return
        // leaves their previous values in place.
        StartTime = MillisecondsCalendarStart.getTimeInMillis();

        // 拼接 yyyy-MM-dd HH:mm:00 格式的时间字符串
        String startADDtime = startyear + "-" + (startmonth > 9 ? startmonth : "0" + startmonth) + "-" + (startday > 9 ? startday : "0" + startday) + " " + (starthour > 9 ? starthour : "0" + starthour) + ":" + (startmin > 9 ? startmin : "0" + startmin) + ":00";
        int addtime;
        // The offset handed to addDate is timeCode when timeType is "1", 0 when it is "3", and 8
        // for any other type. With the field values set above the result is 8. timeCode must parse
        // as an int or Integer.valueOf throws.
        if (timeType.equals("1")) {
            addtime = Integer.valueOf(timeCode);
        } else {
            if (timeType.equals("3")) {
                addtime = 0;
            } else {
                addtime = 8;
            }
        }
        // 加减时间
        StartTimeUTC = DateUtil.getInstance().addDate(startADDtime, addtime);

        return true;
    }

    /**
     * 经纬度选择button监听器
     */
    private void btnUpdateListener() {
        rgTLdownLon_o.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // The checked button gets the wn background with white text and its partner gets
                // es with the card_shipinfo color. An id outside the two cases, such as -1 after
                // the check is cleared, changes nothing.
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

                // Inside onCheckedChanged the group's checked id equals checkedId, so this switch
                // behaves like the one in the first listener.
                switch (rgTLdownLat_o.getCheckedRadioButtonId()) {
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

                switch (rgTLupLon_o.getCheckedRadioButtonId()) {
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

                switch (rgTLupLat_o.getCheckedRadioButtonId()) {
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
        // Dismissing here keeps the progress dialog from staying up while the screen is paused.
        UIUtil.cancelProgressDialog();
    }

    /**
     * EventBus订阅者: 处理事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvnt(EventMsg msg) {
        // The progress dialog is dismissed for every event type, including ones no case handles.
        UIUtil.cancelProgressDialog();
        switch (msg.getMsgType()) {
            case 17: // VSAT
                Map<String, Object> vsatMap = msg.getVsatMap();
                if (vsatMap != null) {
                    double longitude;
                    double latitude;
                    try {
                        longitude = Double.valueOf((String) vsatMap.get("longitude"));
                        latitude = Double.valueOf((String) vsatMap.get("latitude"));
                        // posFlag decides which block is filled: 9 fills the start position, any
                        // other value fills the end position. A missing or wrongly typed value
                        // (longitude and latitude must be Strings, reType an Integer) throws and
                        // lands in the catch below, as does any exception raised inside
                        // updateWangciUI.
                        int posFlag = (int) vsatMap.get("reType");

                        updateWangciUI(longitude, latitude, posFlag);

                    } catch (Exception e) {
                        // A parse failure and a missing map show the same text404 message.
                        ToastUtil.showShort(LanguageUtil.getReStr(R.string.text404));
                    }

                } else {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text404));
                }

                break;
            case 20:
                saveData(1);
                break;

            case 12:
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text403));
                break;
        }
    }

    /**
     * 更新网次UI
     */
    private void updateWangciUI(double longiturtude, double latitude, int posFlag) {
        UIUtil.cancelProgressDialog();
        // Only magnitudes are written to the text fields; the sign is carried solely by the E/W
        // and N/S buttons checked below. The code relies on dbtoary returning at least two
        // elements.
        String[] lonArr = TextUtils.dbtoary(Math.abs(longiturtude));
        String[] latArr = TextUtils.dbtoary(Math.abs(latitude));
        String strLon2 = "";
        String strLon3 = "";
        if (lonArr[1].contains(".")) {
            // split takes a regular expression, so the dot is escaped. The part before the dot
            // goes to the second field and the part after it to the third; when the second element
            // has no dot, both stay empty.
            strLon2 = lonArr[1].split("\\.")[0];
            strLon3 = lonArr[1].split("\\.")[1];
        }
        String strLat2 = "";
        String strLat3 = "";
        if (latArr[1].contains(".")) {
            strLat2 = latArr[1].split("\\.")[0];
            strLat3 = latArr[1].split("\\.")[1];
        }

        // When ActivityTypTag is not "1", the _o views of this activity's own layout are filled;
        // otherwise the views of the page at refreshType in pageview are filled, which requires
        // refreshType to be a valid index into that list.
        if (!ActivityTypTag.equals("1")) {
            if (posFlag == 9) {
                RadioButton oTLStartW = (RadioButton) findViewById(R.id.rb_TLStartW_o);
                RadioButton oTLStartE = (RadioButton) findViewById(R.id.rb_TLStartE_o);
                RadioButton oTLStartN = (RadioButton) findViewById(R.id.rb_TLStartN_o);
                RadioButton oTLStartS = (RadioButton) findViewById(R.id.rb_TLStartS_o);
                // A negative longitude checks W and a zero or positive one checks E; latitude maps
                // the same way to S and N.
                if (longiturtude < 0) {
                    // Checking a button inside a RadioGroup fires that group's
                    // OnCheckedChangeListener, so for the _o buttons the styling from
                    // btnUpdateListener follows automatically.
                    oTLStartW.setChecked(true);
                    oTLStartE.setChecked(false);
                } else {
                    oTLStartW.setChecked(false);
                    oTLStartE.setChecked(true);
                }
                if (latitude < 0) {
                    oTLStartS.setChecked(true);
                    oTLStartN.setChecked(false);
                } else {
                    oTLStartS.setChecked(false);
                    oTLStartN.setChecked(true);
                }
                EditText oLon1 = (EditText) findViewById(R.id.et_tunaStartlon1_o);
                EditText oLon2 = (EditText) findViewById(R.id.et_tunaStartlon2_o);
                EditText oLon3 = (EditText) findViewById(R.id.et_tunaStartlon3_o);
                EditText oLat1 = (EditText) findViewById(R.id.et_tunaStartlat1_o);
                EditText oLat2 = (EditText) findViewById(R.id.et_tunaStartlat2_o);
                EditText oLat3 = (EditText) findViewById(R.id.et_tunaStartlat3_o);
                oLon1.setText(lonArr[0]);
                oLon2.setText(strLon2);
                oLon3.setText(strLon3);
                oLat1.setText(latArr[0]);
                oLat2.setText(strLat2);
                oLat3.setText(strLat3);
            } else {
                RadioButton oTLEndW = (RadioButton) findViewById(R.id.rb_TLEndW_o);
                RadioButton oTLEndE = (RadioButton) findViewById(R.id.rb_TLEndE_o);
                RadioButton oTLEndN = (RadioButton) findViewById(R.id.rb_TLEndN_o);
                RadioButton oTLEndS = (RadioButton) findViewById(R.id.rb_TLEndS_o);
                if (longiturtude < 0) {
                    oTLEndW.setChecked(true);
                    oTLEndE.setChecked(false);
                } else {
                    oTLEndW.setChecked(false);
                    oTLEndE.setChecked(true);
                }
                if (latitude < 0) {
                    oTLEndS.setChecked(true);
                    oTLEndN.setChecked(false);
                } else {
                    oTLEndS.setChecked(false);
                    oTLEndN.setChecked(true);
                }
                EditText oLon1 = (EditText) findViewById(R.id.et_tunaEndlon1_o);
                EditText oLon2 = (EditText) findViewById(R.id.et_tunaEndlon2_o);
                EditText oLon3 = (EditText) findViewById(R.id.et_tunaEndlon3_o);
                EditText oLat1 = (EditText) findViewById(R.id.et_tunaEndlat1_o);
                EditText oLat2 = (EditText) findViewById(R.id.et_tunaEndlat2_o);
                EditText oLat3 = (EditText) findViewById(R.id.et_tunaEndlat3_o);
                oLon1.setText(lonArr[0]);
                oLon2.setText(strLon2);
                oLon3.setText(strLon3);
                oLat1.setText(latArr[0]);
                oLat2.setText(strLat2);
                oLat3.setText(strLat3);
            }
        } else {
            LinearLayout view = pageview.get(refreshType);
            if (posFlag == 9) {
                RadioButton oTLStartW = (RadioButton) view.findViewById(R.id.rb_TLStartW);
                RadioButton oTLStartE = (RadioButton) view.findViewById(R.id.rb_TLStartE);
                RadioButton oTLStartN = (RadioButton) view.findViewById(R.id.rb_TLStartN);
                RadioButton oTLStartS = (RadioButton) view.findViewById(R.id.rb_TLStartS);
                if (longiturtude < 0) {
                    oTLStartW.setChecked(true);
                    oTLStartE.setChecked(false);
                } else {
                    oTLStartW.setChecked(false);
                    oTLStartE.setChecked(true);
                }
                if (latitude < 0) {
                    oTLStartS.setChecked(true);
                    oTLStartN.setChecked(false);
                } else {
                    oTLStartS.setChecked(false);
                    oTLStartN.setChecked(true);
                }
                EditText oLon1 = (EditText) view.findViewById(R.id.et_tunaStartlon1);
                EditText oLon2 = (EditText) view.findViewById(R.id.et_tunaStartlon2);
                EditText oLon3 = (EditText) view.findViewById(R.id.et_tunaStartlon3);
                EditText oLat1 = (EditText) view.findViewById(R.id.et_tunaStartlat1);
                EditText oLat2 = (EditText) view.findViewById(R.id.et_tunaStartlat2);
                EditText oLat3 = (EditText) view.findViewById(R.id.et_tunaStartlat3);
                oLon1.setText(lonArr[0]);
                oLon2.setText(strLon2);
                oLon3.setText(strLon3);
                oLat1.setText(latArr[0]);
                oLat2.setText(strLat2);
                oLat3.setText(strLat3);
            } else {
                RadioButton oTLEndW = (RadioButton) view.findViewById(R.id.rb_TLEndW);
                RadioButton oTLEndE = (RadioButton) view.findViewById(R.id.rb_TLEndE);
                RadioButton oTLEndN = (RadioButton) view.findViewById(R.id.rb_TLEndN);
                RadioButton oTLEndS = (RadioButton) view.findViewById(R.id.rb_TLEndS);
                if (longiturtude < 0) {
                    oTLEndW.setChecked(true);
                    oTLEndE.setChecked(false);
                } else {
                    oTLEndW.setChecked(false);
                    oTLEndE.setChecked(true);
                }
                if (latitude < 0) {
                    oTLEndS.setChecked(true);
                    oTLEndN.setChecked(false);
                } else {
                    oTLEndS.setChecked(false);
                    oTLEndN.setChecked(true);
                }
                EditText oLon1 = (EditText) view.findViewById(R.id.et_tunaEndlon1);
                EditText oLon2 = (EditText) view.findViewById(R.id.et_tunaEndlon2);
                EditText oLon3 = (EditText) view.findViewById(R.id.et_tunaEndlon3);
                EditText oLat1 = (EditText) view.findViewById(R.id.et_tunaEndlat1);
                EditText oLat2 = (EditText) view.findViewById(R.id.et_tunaEndlat2);
                EditText oLat3 = (EditText) view.findViewById(R.id.et_tunaEndlat3);
                oLon1.setText(lonArr[0]);
                oLon2.setText(strLon2);
                oLon3.setText(strLon3);
                oLat1.setText(latArr[0]);
                oLat2.setText(strLat2);
                oLat3.setText(strLat3);
            }
        }
    }

    /**
     * 服务器请求结果回调
     */
    @Override
    public void onResponse(int requestType, JSONObject response) {
        UIUtil.cancelProgressDialog();
        // Only request types 9 and 10 are handled, and the type is passed on as posFlag, so 9
        // fills the start position and 10 the end position.
        if (requestType == 9 || requestType == 10) {
            try {
                // A missing or non-array "data" key, or a missing "lon" or "lat" in its first
                // element, throws JSONException, which is only printed; the user sees no toast in
                // that case.
                JSONArray data = response.getJSONArray("data");
                if (data != null && data.length() > 0) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text405));
                    // Only the first element of data is used; any further entries are ignored.
                    String longiturtude = ((JSONObject) data.get(0)).getString("lon");
                    String latitude = ((JSONObject) data.get(0)).getString("lat");
                    // Both strings go through transferToDegree before the same UI update the VSAT
                    // event path uses.
                    double shipDoubleLongiturtude = new MapUtil(TransoceanicSeineActivity.this).transferToDegree(longiturtude);
                    double shipDoubleLatitude = new MapUtil(TransoceanicSeineActivity.this).transferToDegree(latitude);

                    updateWangciUI(shipDoubleLongiturtude, shipDoubleLatitude, requestType);

                } else {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text404));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


}
