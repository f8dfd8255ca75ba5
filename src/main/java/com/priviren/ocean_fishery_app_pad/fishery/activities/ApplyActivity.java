/*
 * Shows a ship's supplementary declaration form. It is either blank for a new application or
 * filled from a record passed in the launching intent's "obj" extra, with the save button hidden.
 * Ship details come from a ShipsInfo bean kept in shared preferences; initData loads them and
 * initView shows them, so their order in onCreate matters. On save, checkData copies the inputs
 * into fields and validates them. subData then makes two chained POSTs: the first obtains an SM2
 * secretKey and secretId, and the second sends the form encrypted with that key. A successful
 * submission posts an EventMsg on the EventBus and closes the screen.
 */
package com.priviren.ocean_fishery_app_pad.fishery.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.priviren.ocean_fishery_app_pad.R;
import com.priviren.ocean_fishery_app_pad.fishery.models.EventMsg;
import com.priviren.ocean_fishery_app_pad.fishery.models.ShipsInfo;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DateUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.LanguageUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.OkHttpClientManager;
import com.priviren.ocean_fishery_app_pad.fishery.utils.SharedPreferencesUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.StringFacs;
import com.priviren.ocean_fishery_app_pad.fishery.utils.ToastUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.UIUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.WorldFishUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ApplyActivity extends AppCompatActivity {
    @BindView(R.id.start_date_tv)
    TextView start_date_tv;
    @BindView(R.id.end_date_tv)
    TextView end_date_tv;
    @BindView(R.id.comname_tv)
    TextView comname_tv;
    @BindView(R.id.fishname_tv)
    TextView fishname_tv;
    @BindView(R.id.mmsi_tv)
    TextView mmsi_tv;
    @BindView(R.id.phone_tv)
    EditText phone_tv;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.btn_save)
    Button btn_save;
    @BindView(R.id.rl_changeShipInfo)
    RelativeLayout rl_changeShipInfo;
    @BindView(R.id.subtime_tv)
    TextView subtime_tv;
    @BindView(R.id.status_tv)
    TextView status_tv;
    @BindView(R.id.detail_ll)
    LinearLayout detail_ll;
    @BindView(R.id.tv_calenderandlist_title)
    TextView tv_calenderandlist_title;
    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy; the bound view fields
     * are usable only between those two calls.
     */
    Unbinder unbinder;

    /**
     * Ship identity read from the stored ShipsInfo in initData, shown by initView and included in
     * both request bodies built by subData.
     */
    private String companyName = "";
    private String shipName = "";
    private String mmsi = "";//MMSI

    /**
     * Form values copied from the views by checkData at save time; the key callback in subData
     * reads them later, so they hold whatever was on screen when save was pressed.
     */
    private String start_date = "";
    private String end_date = "";
    private String phone = "";
    private String remark = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply);
        // Binding must come before initData and initView, because both write to the annotated view
        // fields, which are null until bound.
        unbinder = ButterKnife.bind(this);
        // initData must run first, since initView displays the ship values that initData sets.
        initData();
        initView();
    }

    private void initData() {
        // This read sits outside the try block, so only the intent parsing below is covered by its
        // catch clauses.
        ShipsInfo shipsInfo = (ShipsInfo) SharedPreferencesUtil.getBean(this, "saveship");
        companyName = shipsInfo.getCompanyName();
        shipName = shipsInfo.getShipName();
        mmsi = shipsInfo.getMMSI();

        try {
            //获取 扩展包数据
            Bundle bundle = getIntent().getExtras();
            // Any extras bundle switches the screen to showing an existing application; without
            // extras it becomes a blank new-application form. If extras exist but lack "obj",
            // building the JSONObject throws, and the catch clauses absorb that exception.
            if (bundle != null) {
                String obj = bundle.getString("obj");
                // Every key below is read with getString or getInt, which throw when the key is
                // missing, and the catch then skips the remaining view updates. Both dates are cut
                // to their first ten characters, and a shorter value also throws there.
                JSONObject object = new JSONObject(obj);
                String submittedTime = object.getString("submitTime");
                String startDate = object.getString("startDate");
                String endDate = object.getString("endDate");
                String phone = object.getString("phone");
                String reason = object.getString("reason");
                int status = object.getInt("status");//状态，待审核:0；审核通过：1；审核未通过:-1；已过期:2

                //申请单详情
                subtime_tv.setText(submittedTime);
                // Maps the status code to its label and colour; any other code leaves the label
                // empty and the colour unchanged.
                String statusStr = "";
                if (status == 0) {
                    statusStr = "待审核";
                    status_tv.setTextColor(getResources().getColor(R.color.dsh));
                } else if (status == 1) {
                    statusStr = "审核通过";
                    status_tv.setTextColor(getResources().getColor(R.color.shtg));
                } else if (status == 2) {
                    statusStr = "已过期";
                    status_tv.setTextColor(getResources().getColor(R.color.gq));
                } else if (status == -1) {
                    statusStr = "审核未通过";
                    status_tv.setTextColor(getResources().getColor(R.color.shbtg));
                }
                status_tv.setText(statusStr);
                //开始时间
                start_date_tv.setText(startDate.substring(0,10));
                //结束时间
                end_date_tv.setText(endDate.substring(0,10));
                //联系方式
                phone_tv.setText(phone);
                //情况说明
                content.setText(reason);

                //title
                tv_calenderandlist_title.setText(LanguageUtil.getReStr(R.string.text743));
                // In detail mode the submission panel is shown and the save button hidden, so
                // checkData and subData cannot be reached from this screen.
                detail_ll.setVisibility(View.VISIBLE);
                btn_save.setVisibility(View.GONE);
            } else {
                //title改下
                tv_calenderandlist_title.setText(LanguageUtil.getReStr(R.string.text718));
                btn_save.setVisibility(View.VISIBLE);
                detail_ll.setVisibility(View.GONE);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        comname_tv.setText(companyName);
        fishname_tv.setText(shipName);
        mmsi_tv.setText(mmsi);

        rl_changeShipInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The change-ship row only closes this activity and returns to the previous one in
                // the back stack.
                finish();
            }
        });

        //选择日期
        start_date_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DateUtil.getDate writes the picked date into the given TextView; checkData later
                // reads both dates back from these views.
                DateUtil.getDate(ApplyActivity.this, start_date_tv);
            }
        });
        end_date_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateUtil.getDate(ApplyActivity.this, end_date_tv);
            }
        });
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation must run first, because checkData is what copies the view values into
                // the fields that subData sends.
                if (checkData()) {//判断是否输入正确
                    subData();//提交数据
                }
            }
        });
    }

    /**
     * The first POST sends the username, the MMSI and a time-dependent password hash in exchange
     * for a secretKey and secretId. Only after a reply with code 200 does the nested second POST
     * send the encrypted form.
     */
    private void subData(){
        // The progress dialog covers only the key request. It is cancelled as soon as that
        // response arrives, whatever its code, and no dialog is shown during the second request.
        UIUtil.showProgressDialog(ApplyActivity.this, LanguageUtil.getReStr(R.string.text292));
        String url = WorldFishUtils.useURL + "/secretkey";
        Map<String, String> map = new HashMap<>();
        map.put("username", WorldFishUtils.username);
        map.put("mmsi", mmsi);
        String nowDay = DateUtil.getInstance().getNowStr();
        System.out.println(DateUtil.getInstance().getTimeZone() + ",,,nowDay=" + nowDay);
        //根据时区，转换当前时间
        nowDay = DateUtil.addTimeStr(nowDay, 0 - DateUtil.getInstance().getTimeZone());//转时区
        // The password is the MD5 of the MD5 of the stored password joined with the current time
        // string. That time string was first shifted by the negative of DateUtil's time-zone
        // value, so a different device clock or zone gives a different hash.
        map.put("password", WorldFishUtils.MD5(WorldFishUtils.MD5(WorldFishUtils.pwd) + nowDay));
        String secretType = "SM2";//国密算法类型
        map.put("secretType", secretType);
        Gson gson = new Gson();

        String mapStr = gson.toJson(map);
        // Request code 48 is passed here and checked again in the callback to select this reply.
        OkHttpClientManager.getInstance().sendStringByPost(48, url, mapStr, new OkHttpClientManager.JsonObjectCallback() {
            @Override
            public void onResponse(int requestCode, JSONObject response) {
                UIUtil.cancelProgressDialog();
                if (requestCode == 48) {
                    try {
                        Integer code = response.getInt("code");
                        // A code other than 200 goes to the else branch, which only shows the
                        // server's msg in a dismissible dialog.
                        if (code.intValue() == 200) {
                            JSONObject data = response.getJSONObject("data");
                            String secretKey = data.getString("secretKey");
                            String secretId = data.getString("secretId");
                            // Both values are needed: the key encrypts the form and the id is sent
                            // with it. If either is empty, the callback stops here with a toast.
                            if (StringFacs.isEmpty(secretKey) || StringFacs.isEmpty(secretId)) {
                                UIUtil.showToast(ApplyActivity.this, LanguageUtil.getReStr(R.string.text349));
                                return;
                            }
                            // The plain form body is built from the fields captured by checkData
                            // plus the ship identity from initData, then serialized to JSON before
                            // encryption.
                            Map<String, String> map = new HashMap<>();
                            map.put("mmsi", mmsi);
                            map.put("phone", phone);
                            map.put("startDate", start_date);
                            map.put("endDate", end_date);
                            map.put("reason", remark);
                            map.put("shipName", shipName);
                            map.put("company", companyName);
                            String mapStr = gson.toJson(map);
                            //国密加密
                            String encrypt = WorldFishUtils.encrypt(secretKey, mapStr);
                            System.out.println("加密后数据：" + encrypt);

                            //请求接口，提交申请
                            Map<String, String> sub_map = new HashMap<>();
                            // The outer body holds only the ciphertext, the key id and the
                            // algorithm name; none of the form values are sent in the clear.
                            sub_map.put("info", encrypt);
                            sub_map.put("secretId", secretId);
                            sub_map.put("secretType", secretType);//国密算法类型
                            String sub_mapStr = gson.toJson(sub_map);

                            String sub_url = WorldFishUtils.useURL + "/addVesselDeclarationSupplement";
                            OkHttpClientManager.getInstance().sendStringByPost(54, sub_url, sub_mapStr, new OkHttpClientManager.JsonObjectCallback() {
                                @Override
                                public void onResponse(int requestCode, JSONObject response) {
                                    // No progress dialog or error toast exists for this request:
                                    // any reply with code 54 gets a dialog showing its msg,
                                    // whether it succeeded or not.
                                    if (requestCode == 54) {
                                        try {
                                            //提交后弹出提示框，成功时点击“确定”通知刷新并关闭界面
                                            AlertDialog.Builder builder = new AlertDialog.Builder(ApplyActivity.this, AlertDialog.THEME_HOLO_LIGHT);
                                            builder.setTitle(LanguageUtil.getReStr(R.string.text290));
                                            builder.setMessage(response.getString("msg"));
                                            builder.setPositiveButton(LanguageUtil.getReStr(R.string.commit), new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    try {
                                                        // The code is compared as a string here, while the
                                                        // key reply compared it as an int; getString returns
                                                        // a numeric code as text, so 200 matches "200".
                                                        if (response.getString("code").equals("200")) {
                                                            EventBus.getDefault().post(new EventMsg(21, true));
                                                            finish();
                                                        } else {
                                                            // On a non-200 code only the dialog closes, and the
                                                            // form stays open with its values so it can be
                                                            // corrected and sent again.
                                                            dialogInterface.dismiss();
                                                        }
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                        dialogInterface.dismiss();
                                                    }
                                                }
                                            });
                                            builder.show();
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });
                        } else {
                            //获取密钥失败
                            AlertDialog.Builder builder = new AlertDialog.Builder(ApplyActivity.this, AlertDialog.THEME_HOLO_LIGHT);
                            // A failed key request stops here; nothing is submitted and the form
                            // stays as entered.
                            builder.setTitle(LanguageUtil.getReStr(R.string.text290));
                            builder.setMessage(response.getString("msg"));
                            builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });
                            builder.show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any exception while handling the key reply, such as a JSON error or a
                        // failure in encrypt, ends in a generic toast. Exceptions in the later
                        // submit callback are not caught here.
                        UIUtil.showToast(ApplyActivity.this, LanguageUtil.getReStr(R.string.text349));
                    }
                }
            }
        });
    }

    /**
     * edittext输入框验证
     */
    private boolean checkData() {
        // All four inputs are copied into fields before any check runs, so even a failed
        // validation overwrites the previous values.
        start_date = start_date_tv.getText().toString();
        end_date = end_date_tv.getText().toString();
        phone = phone_tv.getText().toString();
        remark = content.getText().toString();
        // Checks run in screen order and stop at the first failure, moving focus to that field.
        // For example, with both dates filled and the phone empty, only the phone message is
        // shown.
        if (StringFacs.isEmpty(start_date)) {
            ToastUtil.showLong("开始日期不能为空");
            start_date_tv.requestFocus();
            return false;
        }
        if (StringFacs.isEmpty(end_date)) {
            ToastUtil.showLong("结束日期不能为空");
            end_date_tv.requestFocus();
            return false;
        }
        if (StringFacs.isEmpty(phone)) {
            ToastUtil.showLong("联系方式不能为空");
            phone_tv.requestFocus();
            return false;
        } else {
            if (!StringFacs.isPhoneNumber(phone)) {
                ToastUtil.showLong("不正确的手机号格式");
                phone_tv.requestFocus();
                return false;
            }
        }
        if (StringFacs.isEmpty(remark)) {
            ToastUtil.showLong("情况说明不能为空");
            content.requestFocus();
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the views bound in onCreate; calling unbind a second time throws
        // IllegalStateException.
        unbinder.unbind();
    }
}
