/*
 * Collects a fishing vessel's registration details on one form, pre-fills it from the ShipsInfo
 * bean saved under "saveship" and from a lookup by MMSI, and uploads it before opening
 * HomeActivity. Spinners are fed from local code tables. The selected ship type name decides,
 * through uodateUI, which field groups show, and, through getShipInfo, which fields are required.
 * Commit runs getShipInfo's checks, then judgeShipName, judgeShipMMSI and judgeShipType. These
 * send the record straight to saveShipInfo or first demand an authorization code via saveShipAuth,
 * showInput and JudgeShipKey. Saving goes ahead only when the MMSI last looked up, kept in
 * preferences as "jx_mmsi", matches the MMSI field.
 */
package com.priviren.ocean_fishery_app_pad.fishery.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priviren.ocean_fishery_app_pad.MyApp;
import com.priviren.ocean_fishery_app_pad.R;
import com.priviren.ocean_fishery_app_pad.fishery.adapters.MyCountryListSpinnerAdapter;
import com.priviren.ocean_fishery_app_pad.fishery.adapters.MySpinnerAdapter;
import com.priviren.ocean_fishery_app_pad.fishery.models.Country;
import com.priviren.ocean_fishery_app_pad.fishery.models.ShipsInfo;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Code;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Shipauth;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DateUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.GsonUtils;
import com.priviren.ocean_fishery_app_pad.fishery.utils.LanguageUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.OkHttpClientManager;
import com.priviren.ocean_fishery_app_pad.fishery.utils.PermissionUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.SharedPreferencesUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.StringFacs;
import com.priviren.ocean_fishery_app_pad.fishery.utils.ToastUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.UIUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.UrlUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.WorldFishUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kr.co.namee.permissiongen.PermissionGen;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/**
 * Each network callback in this activity first checks the action number passed with its request
 * and ignores any other value: 51 for the MMSI lookup, 5 for the authorization request, 6 for the
 * code check and 7 for the ship save.
 */
public class ShipInfoActivity extends BaseActivity {

    /**
     * Set to this in onCreate, so anonymous listeners and callbacks can pass the activity as a
     * Context without writing ShipInfoActivity.this.
     */
    private ShipInfoActivity mContext;
    private TextView etshipname, etcompany;
    private EditText etshipcall, etshipinfo_imo;
    private Button btncommit;
    /**
     * Copies of form values taken by getShipInfo, and for mmsi also by the commit handler.
     * saveShipAuth, JudgeShipKey and saveShipInfo read these copies, not the views, so they hold
     * whatever the latest getShipInfo pass reached before it returned.
     */
    private String shipname, companyname, mmsi, shipcall, regNo;
    /**
     * Stays null when the crew field is left blank, so the bean's crew is sent as null rather than
     * as zero.
     */
    private Integer peoplenum;
    /**
     * None of these six audit fields is assigned anywhere in this class, so saveShipInfo writes
     * null for all of them into the bean on every save.
     */
    private Long ADDEDTIME = null;
    private String ADDEDOFFICE = null;
    private String ADDEDUSERID = null;
    private Long EDITEDTIME = null;
    private String EDITEDOFFICE = null;
    private String EDITEDUSERID = null;

    /**
     * Holds the code value (getValue) of the selected main type, not its display name;
     * saveShipInfo sends it and stores it under "fishshiptype".
     */
    String shiptype;// 渔船类型

    private Spinner spnshiptype;
    private LinearLayout spn_shiptype_lay_c;
    private Spinner spn_shiptype_c;

    private String language;
    /**
     * Four parallel arrays with one slot per code row of typeid 2001, filled in the same loop, so
     * one spinner position indexes all of them consistently.
     */
    private String[] shiptypeStringArray;
    private String[] shiptypeStringEnArray;
    private String[] shiptypeTagStringArray;
    private String[] shiptypeClassArray;
    /**
     * Selected sub-type text; null until the sub-type spinner reports a selection or initData
     * restores a saved one.
     */
    private String shiptypechild = null;
    private List<Code> shiptypeList;

    /**
     * Sub-type labels from code rows with typeid 2011, in Chinese and English at the same index.
     */
    private String[] shiptypeStringArrayZ;
    private String[] shiptypeEnStringArrayZ;
    private List<Code> shiptypeListZ;

    /**
     * Code rows for the saury-bycatch choice (typeid 2012) and the vessel length type (typeid
     * 2013); both lists carry Chinese names only.
     */
    private List<Code> isbycatchsauryList;
    private List<Code> vessellentypeList;
    private MySpinnerAdapter vessellentypeListAdapter;
    private String[] isbycatchsauryArray, vessellentypeStringArray;
    /**
     * Text of the selected bycatch option, set by its spinner listener or restored by initData,
     * then copied into the bean on save.
     */
    private String isBycatchSaury;
    @BindView(R.id.isbycatchsaury)
    Spinner isbycatchsaury;
    @BindView(R.id.isbycatchsaury_lay)
    LinearLayout isbycatchsaury_lay;
    @BindView(R.id.et_vessellentype)
    Spinner et_vessellentype;
    @BindView(R.id.zidong_btn)
    Button zidong_btn;
    @BindView(R.id.tv_chuanjiguo)
    Spinner tv_chuanjiguo;
    /**
     * Text of the selected length type; null until the spinner reports a selection.
     */
    private String vessellentype;
    private MyCountryListSpinnerAdapter spncountryAdapter;

    /**
     * shiptypeName always comes from the Chinese name array, whatever the display language. This
     * is why the literal type names tested in uodateUI, getShipInfo and saveShipInfo still match
     * when the app runs in English.
     */
    private String shiptypeName = "", shiptypeNameEn = "";// 暂存渔船类型名
    /**
     * Class name of the selected type, stored in preferences as "shipClassname" only after a
     * successful upload.
     */
    private String shipClassname = "";// 渔船类型class

    private EditText etmmsi;
    /**
     * Built fresh by showInput on each authorization round; KeyDialog always points at the newest
     * dialog, and that is the one the cancel button and onDestroy dismiss.
     */
    private AlertDialog KeyDialog;
    private View Keyview;
    private AlertDialog.Builder builder;
    private EditText etkeyInput;
    private Button yes;
    private Button cancel;
    @BindView(R.id.old_name)
    EditText old_name;
    @BindView(R.id.et_shipinfo_bunting)
    EditText et_shipinfo_bunting;
    @BindView(R.id.et_fishermanname)
    EditText et_fishermanname;
    @BindView(R.id.et_portofregistry)
    EditText et_portofregistry;
    @BindView(R.id.et_vesseltype)
    EditText et_vesseltype;
    @BindView(R.id.et_fishingmethods)
    EditText et_fishingmethods;
    @BindView(R.id.et_vessellen)
    EditText et_vessellen;
    @BindView(R.id.et_vesselwidth)
    EditText et_vesselwidth;
    @BindView(R.id.et_mouldeddepth)
    EditText et_mouldeddepth;
    @BindView(R.id.et_grosstonnage)
    EditText et_grosstonnage;
    @BindView(R.id.et_grt)
    EditText et_grt;
    @BindView(R.id.et_cargoholdcapacity)
    EditText et_cargoholdcapacity;
    @BindView(R.id.et_fishinggear)
    EditText et_fishinggear;
    @BindView(R.id.et_lightPowerTotal)
    EditText et_lightPowerTotal;
    @BindView(R.id.et_singlefishingnum)
    EditText et_singlefishingnum;
    @BindView(R.id.et_doublefishingnum)
    EditText et_doublefishingnum;
    @BindView(R.id.et_numperlinetotal)
    EditText et_numperlinetotal;
    @BindView(R.id.et_squidtype)
    TextView et_squidtype;
    @BindView(R.id.et_nationcerno)
    EditText et_nationcerno;
    @BindView(R.id.et_tothostpower)
    EditText et_tothostpower;
    @BindView(R.id.reg_no_lay)
    LinearLayout reg_no_lay;
    @BindView(R.id.ll_nationcerno)
    LinearLayout ll_nationcerno;
    @BindView(R.id.ll_numperlinetotal)
    LinearLayout ll_numperlinetotal;
    @BindView(R.id.ll_singlefishingnum)
    LinearLayout ll_singlefishingnum;
    @BindView(R.id.ll_squid_type)
    LinearLayout ll_squid_type;
    @BindView(R.id.reg_no)
    EditText reg_no;
    @BindView(R.id.reg_no_q)
    EditText reg_no_q;
    @BindView(R.id.reg_no_q_lay)
    LinearLayout reg_no_q_lay;
    @BindView(R.id.bunting_ll)
    LinearLayout bunting_ll;
    @BindView(R.id.chuanqi_ll)
    LinearLayout chuanqi_ll;
    @BindView(R.id.sq_ll)
    LinearLayout sq_ll;
    @BindView(R.id.tothostpower_ll)
    LinearLayout tothostpower_ll;
    @BindView(R.id.people_ll)
    LinearLayout people_ll;
    @BindView(R.id.tv_chuanjiguo_old)
    Spinner tv_chuanjiguo_old;
    private MyCountryListSpinnerAdapter spncountryAdapterOld;
    /**
     * Both flag names default to the text278 string, and initData falls back to it when the bean
     * holds no country. The country spinners store a country's Chinese name here, whatever the
     * language.
     */
    private String countryName = LanguageUtil.getReStr(R.string.text278);
    private String countryNameOld = LanguageUtil.getReStr(R.string.text278);
    @BindView(R.id.et_captainname)
    EditText et_captainname;
    /**
     * One list, loaded in initSpinner, backs both the current and the old flag spinner adapters.
     */
    List<Country> countries = new ArrayList<>();
    @BindView(R.id.et_fishing_licence)
    EditText et_fishingLicence;// 作业许可证
    @BindView(R.id.jig_perline_num)
    TextView jig_perline_num;

    /**
     * Choices offered by the squid-type dialog. The chosen label itself, not its index, is written
     * into et_squidtype and later saved as the squid type.
     */
    private String[] squidTypeAry = {LanguageUtil.getReStr(R.string.text274), LanguageUtil.getReStr(R.string.text275), LanguageUtil.getReStr(R.string.text276)};

    /**
     * Sets up the form from the local database and from preferences; nothing is sent over the
     * network until a button is pressed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);// 给界面布局
        // ButterKnife fills the @BindView fields from the layout set just above, so binding must
        // follow setContentView.
        ButterKnife.bind(this);// 绑定注解声明的控件
        mContext = this;
        // Loads the previously saved bean into the shared field. judgeShipName and judgeShipMMSI
        // compare the form against it to decide whether re-authorization is needed, and
        // saveShipInfo updates this same object in place.
        shipsInfo = (ShipsInfo) SharedPreferencesUtil.getBean(this, "saveship");
        // Defaults to "zh"; only the exact value "en" switches the type spinners to English
        // labels, and any other value shows Chinese.
        language = (String) SharedPreferencesUtil.getData("language", "zh");

        // Order matters here. initSpinner sets adapters on views that initView has just found.
        // initListener must be in place before initData, so that the selections initData restores
        // are reported through the listeners. initData reads the adapters that initSpinner built,
        // so running it earlier would dereference null adapters.
        initView();
        initSpinner();
        initListener();
        initData();
        // Seeds the "equipment" preference with the text240 string only while it is still empty,
        // so a value already stored is never overwritten.
        if (((String) SharedPreferencesUtil.getData(
                "equipment", "")).isEmpty()) {
            SharedPreferencesUtil.saveData("equipment",
                    LanguageUtil.getReStr(R.string.text240));
        }
    }

    private void initView() {
        etshipname = (TextView) findViewById(R.id.et_shipinfo_shipname);
        etcompany = (TextView) findViewById(R.id.et_shipinfo_company);
        etshipcall = (EditText) findViewById(R.id.et_shipinfo_shipcall);
        etmmsi = (EditText) findViewById(R.id.et_shipinfo_mmsi);
        etshipinfo_imo = (EditText) findViewById(R.id.et_shipinfo_imo);
        etpeoplenum = (EditText) findViewById(R.id.et_shipinfo_peoplenum);

        spn_shiptype_lay_c = (LinearLayout) findViewById(R.id.spn_shiptype_lay_c);
        spn_shiptype_c = (Spinner) findViewById(R.id.spn_shiptype_c);

        btncommit = (Button) findViewById(R.id.btn_commit);
        spnshiptype = (Spinner) findViewById(R.id.spn_shiptype);
    }

    private MySpinnerAdapter isbycatchsauryAdapter = null;

    // 初始化下拉框选择按钮的数据
    private void initSpinner() {
        // The empty list assigned first is replaced at once by the query result, and the order of
        // that result becomes the spinner position order.
        shiptypeList = new ArrayList<Code>();
        // Code rows with typeid 2001 are the main ship types; each row supplies its Chinese name,
        // English name, code value and class name.
        shiptypeList = DataSupport.where("typeid=?", "2001").find(Code.class);// 从数据库中读取渔船类型代码
        shiptypeStringArray = new String[shiptypeList.size()];
        shiptypeStringEnArray = new String[shiptypeList.size()];
        shiptypeTagStringArray = new String[shiptypeList.size()];
        shiptypeClassArray = new String[shiptypeList.size()];
        for (int i = 0; i < shiptypeList.size(); i++) {
            shiptypeStringArray[i] = shiptypeList.get(i).getName();
            shiptypeStringEnArray[i] = shiptypeList.get(i).getNameEn();
            shiptypeTagStringArray[i] = shiptypeList.get(i).getValue();
            shiptypeClassArray[i] = shiptypeList.get(i).getClassname();
        }
        // Only the displayed labels depend on the language; the tag array of code values passed as
        // the second argument is the same in both branches.
        if (language.equals("en")) {
            spntypeAdapter = new MySpinnerAdapter(this, shiptypeStringEnArray,
                    shiptypeTagStringArray, 1);
        } else {
            spntypeAdapter = new MySpinnerAdapter(this, shiptypeStringArray,
                    shiptypeTagStringArray, 1);
        }
        spnshiptype.setAdapter(spntypeAdapter);
        spnshiptype.setDropDownVerticalOffset(60);

        shiptypeListZ = new ArrayList<Code>();
        // Rows with typeid 2011 are the sub-types, whose group uodateUI shows only in the tuna
        // longline branch. In English mode the Chinese names go in as the second array, so both
        // modes pair each label with its Chinese name.
        shiptypeListZ = DataSupport.where("typeid=?", "2011").find(Code.class);// 子
        shiptypeStringArrayZ = new String[shiptypeListZ.size()];
        shiptypeEnStringArrayZ = new String[shiptypeListZ.size()];
        for (int i = 0; i < shiptypeListZ.size(); i++) {
            shiptypeStringArrayZ[i] = shiptypeListZ.get(i).getName();
            shiptypeEnStringArrayZ[i] = shiptypeListZ.get(i).getNameEn();
        }
        if (language.equals("en")) {
            spntypeAdapterZ = new MySpinnerAdapter(this, shiptypeEnStringArrayZ,
                    shiptypeStringArrayZ, 1);
        } else {
            spntypeAdapterZ = new MySpinnerAdapter(this, shiptypeStringArrayZ,
                    shiptypeStringArrayZ, 1);
        }
        spn_shiptype_c.setAdapter(spntypeAdapterZ);
        spn_shiptype_c.setDropDownVerticalOffset(60);

        // Bycatch options from typeid 2012 use Chinese names for both label and tag in every
        // language, and initData later matches the saved value against this same array.
        isbycatchsauryList = DataSupport.where("typeid=?", "2012").find(Code.class);
        isbycatchsauryArray = new String[isbycatchsauryList.size()];
        for (int i = 0; i < isbycatchsauryList.size(); i++) {
            isbycatchsauryArray[i] = isbycatchsauryList.get(i).getName();
        }
        isbycatchsauryAdapter = new MySpinnerAdapter(this, isbycatchsauryArray,
                isbycatchsauryArray, 1);
        isbycatchsaury.setAdapter(isbycatchsauryAdapter);
        vessellentypeList = new ArrayList<>();
        // Length types from typeid 2013 are built the same way as the bycatch list, with no
        // English labels.
        vessellentypeList = DataSupport.where("typeid=?", "2013").find(Code.class);
        vessellentypeStringArray = new String[vessellentypeList.size()];
        for (int i = 0; i < vessellentypeList.size(); i++) {
            vessellentypeStringArray[i] = vessellentypeList.get(i).getName();
        }
        vessellentypeListAdapter = new MySpinnerAdapter(this, vessellentypeStringArray,
                vessellentypeStringArray, 1);
        et_vessellentype.setAdapter(vessellentypeListAdapter);
        et_vessellentype.setDropDownVerticalOffset(60);
        // The country list comes from the application's database helper. Each flag spinner gets
        // its own adapter over the same list, and each listener reads getData by position from its
        // own adapter.
        countries = MyApp.mDbOperation.getCountryList();
        spncountryAdapter = new MyCountryListSpinnerAdapter(this, countries);
        tv_chuanjiguo.setAdapter(spncountryAdapter);
        tv_chuanjiguo.setDropDownVerticalOffset(60);

        spncountryAdapterOld= new MyCountryListSpinnerAdapter(this, countries);
        tv_chuanjiguo_old.setAdapter(spncountryAdapterOld);
        tv_chuanjiguo_old.setDropDownVerticalOffset(60);
    }

    /**
     * Wires every button and spinner; the selection listeners only copy values into fields, and
     * nothing is saved until the commit button runs its chain.
     */
    private void initListener() {
        // Fills name, company, call sign and IMO from the lookup service by MMSI without saving
        // anything. A successful lookup records the MMSI as "jx_mmsi", and getShipInfo later
        // requires that key to equal the field.
        zidong_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With the fixed longitude 121.2323 this yields "+8": 121.2323 / 15 truncates to
                // 8, and the remainder 1.2323 is within 7.5; the value is only printed.
                String v = ShipInfoActivity.caculateTimeZone(121.2323);
                System.out.println("获取到的时区：" + v);
                String mmsi = etmmsi.getText().toString();
                // A blank MMSI stops here with a toast, before any request is made.
                if (StringFacs.isEmpty(mmsi)) {

                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text285));

                    return;
                }
                // The request is tagged with action 51, and the callback below ignores responses
                // carrying any other number.
                OkHttpClientManager.getInstance().asyncJsonObjectByUrl(51, WorldFishUtils.shipUrl + "/getShipInfoByMMSI?mmsi=" + mmsi,
                        new OkHttpClientManager.JsonObjectCallback() {
                            @Override
                            public void onResponse(int action, JSONObject result) {
                                if (action == 51) {
                                    try {
                                        int code = result.getInt("code");
                                        // Only code 200 counts as found. Other codes show text283;
                                        // a missing or non-object "data" makes getJSONObject
                                        // throw, and the catch shows text284.
                                        if (code == 200) {
                                            JSONObject data = result.getJSONObject("data");
                                            if (data != null) {
                                                String companyName = data.getString("companyName");
                                                // A blank company or name stops with a dialog before
                                                // any field is filled, so the form keeps its
                                                // previous values and "jx_mmsi" is not updated.
                                                if (StringFacs.isEmpty(companyName)) {
                                                    showSureDialog(LanguageUtil.getReStr(R.string.text279));
                                                    return;
                                                }
                                                String name = data.getString("name");
                                                if (StringFacs.isEmpty(name)) {

                                                    showSureDialog(LanguageUtil.getReStr(R.string.text280));

                                                    return;
                                                }
                                                ToastUtil.showLong(LanguageUtil.getReStr(R.string.text281));
                                                String imo = data.getString("imo");
                                                String callSign = data.getString("callSign");
                                                // The name and company checks above ensure these two
                                                // are non-empty; the ternaries matter only for call
                                                // sign and IMO, which may be blank.
                                                etshipname.setText(StringFacs.isEmpty(name) ? "" : name);
                                                etcompany.setText(StringFacs.isEmpty(companyName) ? "" : companyName);
                                                etshipcall.setText(StringFacs.isEmpty(callSign) ? "" : callSign);
                                                etshipinfo_imo.setText(StringFacs.isEmpty(imo) ? "" : imo);
                                                // Records which MMSI the filled fields belong to;
                                                // the commit handler and getShipInfo compare this
                                                // key with the MMSI field.
                                                SharedPreferencesUtil.saveData("jx_mmsi", mmsi);
                                            } else {
                                                showSureDialog(LanguageUtil.getReStr(R.string.text282));
                                            }
                                        } else {
                                            showSureDialog(LanguageUtil.getReStr(R.string.text283));
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        showSureDialog(LanguageUtil.getReStr(R.string.text284));
                                    }
                                }
                            }
                        }
                );
            }
        });

        // The squid type is chosen from a fixed three-item dialog rather than typed, so the field
        // can only hold one of the squidTypeAry labels or a value restored by initData.
        et_squidtype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT).
                        setTitle(LanguageUtil.getReStr(R.string.text286)).
                        setItems(squidTypeAry, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                et_squidtype.setText(squidTypeAry[which]);
                            }
                        }).show();
            }
        });

        // Position indexes all four parallel arrays built in initSpinner. The Chinese name must be
        // stored before uodateUI runs, because the visibility rules test that name.
        spnshiptype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {// 选择渔船类型
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                shiptypeName = shiptypeStringArray[position];
                shiptypeNameEn = shiptypeStringEnArray[position];
                shiptype = shiptypeTagStringArray[position];
                shipClassname = shiptypeClassArray[position];
                uodateUI();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // Keeps the selected sub-type's text; initData restores it by comparing a saved value with
        // the Chinese sub-type names.
        spn_shiptype_c.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {// 选择渔船子类型
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                shiptypechild = spn_shiptype_c.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // Keeps the selected bycatch option's text for saveShipInfo.
        isbycatchsaury.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                isBycatchSaury = isbycatchsaury.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Keeps the selected length type's text, saved as the vessel length type.
        et_vessellentype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                vessellentype = et_vessellentype.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Stores the Chinese name of the chosen country. saveShipInfo sends it as the flag for
        // every type except saury, which uses the typed flag text instead.
        tv_chuanjiguo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                countryName = spncountryAdapter.getData().get(position).getChineseName();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Same as the current-flag listener but for the old flag, sent as OldBunting on every
        // save.
        tv_chuanjiguo_old.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                countryNameOld = spncountryAdapterOld.getData().get(position).getChineseName();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Entry point of the save chain: the MMSI is validated, a fresh lookup runs if needed,
        // then getShipInfo runs its checks and the judge methods follow.
        btncommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // A null, blank or empty MMSI stops here before any parsing.
                if (etmmsi.getText() == null || etmmsi.getText().toString().trim().equalsIgnoreCase("") || StringFacs.isEmpty(etmmsi.getText().toString())) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text287));
                    return;
                }

                // The trimmed MMSI must pass isInt before parseInt, then isShipMMSIRight. A failed
                // range check also moves focus back to the field. The mmsi field is updated only
                // after both pass, and the lookup URL below reads that field.
                String etmmsi_tostring = etmmsi.getText().toString().trim();
                if (isInt(etmmsi_tostring)) {
                    Integer etmmsi_tonumber = Integer.parseInt(etmmsi_tostring);
                    if (!isShipMMSIRight(etmmsi_tonumber)) {
                        ToastUtil.showLong(LanguageUtil.getReStr(R.string.text288));
                        etmmsi.requestFocus();
                        return;
                    }
                    mmsi = etmmsi.getText().toString();
                } else if (!isInt(etmmsi_tostring)) {
                    ToastUtil.showShort(LanguageUtil.getReStr(R.string.text289));
                    return;
                }

                // A new lookup runs when the MMSI differs from the one last looked up, or when
                // name or company is still empty; otherwise validation starts at once. For
                // example, changing the MMSI after an auto-fill forces a fresh lookup, which
                // overwrites name, company, call sign and IMO before anything is saved.
                String jxMmsi = (String) SharedPreferencesUtil.getData("jx_mmsi", "");
                if (!jxMmsi.equals(etmmsi.getText().toString())
                        || StringFacs.isEmpty(etshipname.getText())
                        || StringFacs.isEmpty(etcompany.getText())) {
                    // This is the same lookup as the auto-fill button, except that success goes on
                    // into getShipInfo; every failure ends the commit with a dialog.
                    OkHttpClientManager.getInstance().asyncJsonObjectByUrl(51, WorldFishUtils.shipUrl + "/getShipInfoByMMSI?mmsi=" + mmsi,
                            new OkHttpClientManager.JsonObjectCallback() {
                                @Override
                                public void onResponse(int action, JSONObject result) {
                                    if (action == 51) {
                                        try {
                                            int code = result.getInt("code");
                                            if (code == 200) {

                                                JSONObject data = result.getJSONObject("data");

                                                if (data != null) {
                                                    String companyName = data.getString("companyName");
                                                    if (StringFacs.isEmpty(companyName)) {
                                                        showSureDialog(LanguageUtil.getReStr(R.string.text279));
                                                        return;
                                                    }
                                                    String name = data.getString("name");
                                                    if (StringFacs.isEmpty(name)) {
                                                        showSureDialog(LanguageUtil.getReStr(R.string.text280));
                                                        return;
                                                    }
                                                    ToastUtil.showLong(LanguageUtil.getReStr(R.string.text281));
                                                    String imo = data.getString("imo");
                                                    String callSign = data.getString("callSign");
                                                    etshipname.setText(StringFacs.isEmpty(name) ? "" : name);
                                                    etcompany.setText(StringFacs.isEmpty(companyName) ? "" : companyName);
                                                    etshipcall.setText(StringFacs.isEmpty(callSign) ? "" : callSign);
                                                    etshipinfo_imo.setText(StringFacs.isEmpty(imo) ? "" : imo);
                                                    SharedPreferencesUtil.saveData("jx_mmsi",mmsi);
                                                    // Runs only after the fields and "jx_mmsi" were
                                                    // refreshed, so getShipInfo's final MMSI match check
                                                    // passes for this number.
                                                    getShipInfo();
                                                } else {
                                                    showSureDialog(LanguageUtil.getReStr(R.string.text282));
                                                }
                                            } else {
                                                showSureDialog(LanguageUtil.getReStr(R.string.text283));
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            showSureDialog(LanguageUtil.getReStr(R.string.text284));
                                        }
                                    }
                                }
                            }
                    );
                }else {
                    // The cached lookup still matches and name and company are filled, so
                    // validation runs without a network call.
                    getShipInfo();
                }
            }
        });
    }

    /**
     * First judge step. A blank name returns silently. A missing saved bean, or a name that
     * differs from the saved one ignoring case, requires authorization through saveShipAuth. An
     * unchanged name moves on to the MMSI comparison; for example, saved "ABC 1" and typed "abc 1"
     * count as the same name.
     */
    private void judgeShipName() {
        if (etshipname.getText() == null || etshipname.getText().toString().trim().equalsIgnoreCase("")) {
            return;
        }
        String shipname = etshipname.getText().toString();
        if (shipsInfo != null) {
            if (!shipname.equalsIgnoreCase(shipsInfo.getShipName())) {
                saveShipAuth();
            } else {
                judgeShipMMSI();
            }
        } else {
            saveShipAuth();
        }
    }

    /**
     * Shows a titled message whose only button dismisses it; callers return right after, so that
     * path of the save chain ends at the dialog.
     */
    private void showSureDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle(LanguageUtil.getReStr(R.string.text290));
        builder.setMessage(message);
        builder.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Second judge step. An MMSI that differs from the saved bean's also forces re-authorization,
     * and an equal one moves on to judgeShipType. So a ship whose name and MMSI are both unchanged
     * never needs the authorization code.
     */
    private void judgeShipMMSI() {
        if (etmmsi.getText() == null || etmmsi.getText().toString().trim().equalsIgnoreCase("") || StringFacs.isEmpty(etmmsi.getText().toString())) {
            UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text291));
            return;
        }
        String mmsi = etmmsi.getText().toString();
        if (shipsInfo != null) {
            if (!mmsi.equalsIgnoreCase(shipsInfo.getMMSI())) {
                saveShipAuth();
            } else {
                judgeShipType();
            }
        } else {
            saveShipAuth();
        }
    }

    /**
     * Last judge step: it refreshes the layout for the current type, then saves. It calls
     * equalsIgnoreCase on shiptype, so the type spinner must have reported a selection first. Both
     * branches with a saved bean end in saveShipInfo, so changing only the type does not need
     * authorization.
     */
    private void judgeShipType() {
        uodateUI();
        if (shipsInfo != null) {
            String shipType = shipsInfo.getShipType();
            if (!shiptype.equalsIgnoreCase(shipType)) {
                shipsInfo.setShipType(shiptype);
                saveShipInfo();
                return;
            } else {
                saveShipInfo();
            }
        } else {
            saveShipAuth();
        }
    }

    /**
     * Sets the visibility of every type-dependent group by exact match on the Chinese type name,
     * plus one substring test. Every branch sets each group it manages, so switching types never
     * leaves a previous type's group visible. INVISIBLE on reg_no_lay keeps its space in the
     * layout, while GONE removes the view from layout entirely.
     */
    private void uodateUI() {
        // Hidden first, so that only the squid branch below shows the crew group.
        people_ll.setVisibility(View.GONE);

        // The tuna longline branch is the only one that shows the sub-type spinner; its setting of
        // spn_shiptype_lay_c to VISIBLE appears twice with the same effect.
        if ("金枪鱼延绳钓".equals(shiptypeName)) {

            ll_nationcerno.setVisibility(View.VISIBLE);
            bunting_ll.setVisibility(View.GONE);
            tothostpower_ll.setVisibility(View.GONE);
            sq_ll.setVisibility(View.GONE);
            chuanqi_ll.setVisibility(View.GONE);
            reg_no_lay.setVisibility(View.INVISIBLE);
            reg_no_q_lay.setVisibility(View.GONE);
            spn_shiptype_lay_c.setVisibility(View.VISIBLE);
            ll_squid_type.setVisibility(View.GONE);
            ll_singlefishingnum.setVisibility(View.GONE);
            ll_numperlinetotal.setVisibility(View.GONE);
            spn_shiptype_lay_c.setVisibility(View.VISIBLE);
            isbycatchsaury_lay.setVisibility(View.GONE);


        } else if ("鱿鱼钓".equals(shiptypeName)) {

            // Squid jigging shows the most groups, and getShipInfo requires the fields in them for
            // this type name.
            ll_nationcerno.setVisibility(View.GONE);
            bunting_ll.setVisibility(View.GONE);
            people_ll.setVisibility(View.VISIBLE);
            tothostpower_ll.setVisibility(View.VISIBLE);
            sq_ll.setVisibility(View.VISIBLE);
            chuanqi_ll.setVisibility(View.VISIBLE);
            reg_no_lay.setVisibility(View.VISIBLE);
            reg_no_q_lay.setVisibility(View.GONE);
            spn_shiptype_lay_c.setVisibility(View.GONE);
            isbycatchsaury_lay.setVisibility(View.VISIBLE);
            ll_squid_type.setVisibility(View.VISIBLE);
            ll_singlefishingnum.setVisibility(View.VISIBLE);
            ll_numperlinetotal.setVisibility(View.VISIBLE);

        } else if ("金枪鱼围网".equals(shiptypeName)) {
            ll_nationcerno.setVisibility(View.VISIBLE);
            bunting_ll.setVisibility(View.GONE);
            tothostpower_ll.setVisibility(View.GONE);
            sq_ll.setVisibility(View.GONE);
            chuanqi_ll.setVisibility(View.GONE);
            reg_no_lay.setVisibility(View.INVISIBLE);
            reg_no_q_lay.setVisibility(View.GONE);
            spn_shiptype_lay_c.setVisibility(View.GONE);
            isbycatchsaury_lay.setVisibility(View.GONE);
            ll_squid_type.setVisibility(View.GONE);
            ll_singlefishingnum.setVisibility(View.GONE);
            ll_numperlinetotal.setVisibility(View.GONE);

        } else if ("公海围网".equals(shiptypeName)) {
            ll_nationcerno.setVisibility(View.VISIBLE);
            bunting_ll.setVisibility(View.GONE);
            tothostpower_ll.setVisibility(View.GONE);
            sq_ll.setVisibility(View.GONE);
            chuanqi_ll.setVisibility(View.GONE);
            reg_no_lay.setVisibility(View.INVISIBLE);
            reg_no_q_lay.setVisibility(View.GONE);
            spn_shiptype_lay_c.setVisibility(View.GONE);
            isbycatchsaury_lay.setVisibility(View.GONE);
            ll_squid_type.setVisibility(View.GONE);
            ll_singlefishingnum.setVisibility(View.GONE);
            ll_numperlinetotal.setVisibility(View.GONE);

        } else if ("秋刀鱼".equals(shiptypeName)) {

            // The saury branch is the only one that shows the typed flag field and reg_no_q_lay.
            // getShipInfo requires both for this type, and saveShipInfo sends the typed flag in
            // place of the country spinner's.
            ll_nationcerno.setVisibility(View.VISIBLE);
            bunting_ll.setVisibility(View.VISIBLE);
            tothostpower_ll.setVisibility(View.GONE);
            sq_ll.setVisibility(View.GONE);
            chuanqi_ll.setVisibility(View.GONE);
            reg_no_lay.setVisibility(View.GONE);
            reg_no_q_lay.setVisibility(View.VISIBLE);
            spn_shiptype_lay_c.setVisibility(View.GONE);
            isbycatchsaury_lay.setVisibility(View.GONE);
            ll_squid_type.setVisibility(View.GONE);
            ll_singlefishingnum.setVisibility(View.GONE);
            ll_numperlinetotal.setVisibility(View.GONE);

        } else if ("南极磷虾拖网".equals(shiptypeName) || shiptypeName.contains("过洋性")) {
            // Krill trawl, and any name containing the substring "过洋性", use the same layout as the
            // default branch below.
            ll_nationcerno.setVisibility(View.VISIBLE);
            bunting_ll.setVisibility(View.GONE);
            tothostpower_ll.setVisibility(View.GONE);
            sq_ll.setVisibility(View.GONE);
            chuanqi_ll.setVisibility(View.GONE);
            reg_no_lay.setVisibility(View.INVISIBLE);
            reg_no_q_lay.setVisibility(View.GONE);
            spn_shiptype_lay_c.setVisibility(View.GONE);
            isbycatchsaury_lay.setVisibility(View.GONE);
            ll_squid_type.setVisibility(View.GONE);
            ll_singlefishingnum.setVisibility(View.GONE);
            ll_numperlinetotal.setVisibility(View.GONE);

        } else {

            // Default layout, also in effect while no type has been chosen and shiptypeName is
            // still "".
            ll_nationcerno.setVisibility(View.VISIBLE);
            bunting_ll.setVisibility(View.GONE);
            tothostpower_ll.setVisibility(View.GONE);
            sq_ll.setVisibility(View.GONE);
            chuanqi_ll.setVisibility(View.GONE);
            reg_no_lay.setVisibility(View.INVISIBLE);
            reg_no_q_lay.setVisibility(View.GONE);
            spn_shiptype_lay_c.setVisibility(View.GONE);
            isbycatchsaury_lay.setVisibility(View.GONE);
            ll_squid_type.setVisibility(View.GONE);
            ll_singlefishingnum.setVisibility(View.GONE);
            ll_numperlinetotal.setVisibility(View.GONE);

        }
    }

    /**
     * Opens an authorization request for the copied name, MMSI and call sign with an empty code.
     * Response code "1" opens the key dialog; any other code only toasts text293. A JSON error
     * only prints a stack trace, leaving the user with no message once the progress dialog closes.
     */
    private void saveShipAuth() {

        Shipauth s = new Shipauth();

        s.setShipname(shipname);
        s.setMmsi(mmsi);
        s.setAuthcode("");
        s.setShipcall(shipcall);
        // The request time comes from DateUtil as a long timestamp.
        s.setRequesttime(DateUtil.getInstance().getNowDate_long());

        Gson gson = new Gson();
        Map<String, String> params = new HashMap<>();

        // The bean travels as one JSON string under form key "s", the same convention the check
        // and save requests use.
        String value = gson.toJson(s);
        params.put("s", value);

        Log.d("Tony", "保存渔船验证信息：" + value);

        UIUtil.showProgressDialog(mContext, LanguageUtil.getReStr(R.string.text292));

        OkHttpClientManager.getInstance().sendComplexForm(5,
                UrlUtil.hyyyUrl + "/onboard/shipinfo/shipauth/save", params,
                new OkHttpClientManager.JsonObjectCallback() {
                    @Override
                    public void onResponse(int action, JSONObject result) {
                        // The progress dialog is closed first, so it closes on every response that
                        // reaches this callback, whatever the result.
                        UIUtil.cancelProgressDialog();
                        if (action == 5) {
                            try {
                                String code1 = result.getString("code");

                                if (code1.equals("1")) {
                                    showInput();
                                } else {

                                    UIUtil.showToast(mContext,
                                            LanguageUtil.getReStr(R.string.text293));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    // 弹出Key框
    private void showInput() {
        // A new view and dialog are built on each call, so each authorization round gets a fresh,
        // empty input field.
        Keyview = View.inflate(this, R.layout.getkeywarn, null);
        etkeyInput = (EditText) Keyview.findViewById(R.id.et_shipKey);
        yes = (Button) Keyview.findViewById(R.id.btn_CommitKeyInput);
        cancel = (Button) Keyview.findViewById(R.id.btn_CancelKeyInput);

        builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setView(Keyview);

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entered code is stored in key before JudgeShipKey reads it. The dialog stays
                // open while the check runs, so another code can be tried after a rejection.
                key = etkeyInput.getText().toString();
                JudgeShipKey();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling only closes the dialog; nothing is saved, and commit must be pressed
                // again to start a new round.
                KeyDialog.dismiss();
            }
        });

        KeyDialog = builder.create();
        KeyDialog.show();
    }

    private String key;

    /**
     * Sends name, MMSI and the entered code for checking, without the call sign. Response code "1"
     * saves the ship info and toasts text294; any other code toasts text295, and nothing is saved.
     */
    private void JudgeShipKey() {
        Shipauth s = new Shipauth();
        s.setShipname(shipname);
        s.setMmsi(mmsi);
        s.setAuthcode(key);
        s.setRequesttime(DateUtil.getInstance().getNowDate_long());

        Gson gson = new Gson();
        Map<String, String> params = new HashMap<>();

        String value = gson.toJson(s);
        params.put("s", value);

        // 授权码不写入日志
        Log.d("Tony", "验证授权码上传信息：mmsi=" + mmsi);
        UIUtil.showProgressDialog(mContext, LanguageUtil.getReStr(R.string.text292));
        OkHttpClientManager.getInstance().sendComplexForm(6,
                UrlUtil.hyyyUrl + "/onboard/shipinfo/shipauth/check", params,
                new OkHttpClientManager.JsonObjectCallback() {
                    @Override
                    public void onResponse(int action, JSONObject result) {
                        // Closed before the result is read, so the progress dialog never outlives
                        // the response.
                        UIUtil.cancelProgressDialog();
                        if (action == 6) {
                            try {
                                String code1 = result.getString("code");
                                if (code1.equals("1")) {
                                    // saveShipInfo starts another request of its own, and only its
                                    // success leaves this screen.
                                    saveShipInfo();
                                    UIUtil.showToast(mContext,
                                            LanguageUtil.getReStr(R.string.text294));
                                } else {
                                    UIUtil.showToast(mContext,
                                            LanguageUtil.getReStr(R.string.text295));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    private String Imo, fishingLicence;
    private EditText etpeoplenum;

    /**
     * Validates the form in a fixed order and copies values into the fields used for saving. The
     * first failing check shows its own message and returns, so a field is checked only once all
     * earlier checks have passed. Values copied before a later failure keep their new contents.
     */
    private void getShipInfo() {
        if (etmmsi.getText() == null || etmmsi.getText().toString().trim().equalsIgnoreCase("") || StringFacs.isEmpty(etmmsi.getText().toString())) {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text287));
            return;
        }

        // This repeats the commit handler's MMSI checks, so the method also stands alone and sets
        // mmsi before any later step reads it.
        String etmmsi_tostring = etmmsi.getText().toString().trim();
        if (isInt(etmmsi_tostring)) {
            Integer etmmsi_tonumber = Integer.parseInt(etmmsi_tostring);
            if (!isShipMMSIRight(etmmsi_tonumber)) {
                ToastUtil.showLong(LanguageUtil.getReStr(R.string.text288));
                etmmsi.requestFocus();
                return;
            }
            mmsi = etmmsi.getText().toString();
        } else if (!isInt(etmmsi_tostring)) {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text289));
            return;
        }

        // Name and company are required for every ship type, and each is copied right after its
        // check passes.
        if (etshipname.getText() == null
                || etshipname.getText().toString().trim()
                .equalsIgnoreCase("")) {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text296));
            return;
        }
        shipname = etshipname.getText().toString();

        if (etcompany.getText() == null
                || etcompany.getText().toString().trim()
                .equalsIgnoreCase("")) {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text297));
            return;
        }
        companyname = etcompany.getText().toString();

        // Saury vessels need both the reg_no_q number and the typed flag; for every other type
        // these fields may stay empty.
        if ((reg_no_q.getText() == null || reg_no_q.getText().toString().trim().equalsIgnoreCase("")) &&

                "秋刀鱼".equals(shiptypeName)) {
            ToastUtil.showLong(LanguageUtil.getReStr(R.string.text298));
            return;
        }
        if ((et_shipinfo_bunting.getText() == null || et_shipinfo_bunting.getText().toString().trim().equalsIgnoreCase(""))

                && "秋刀鱼".equals(shiptypeName)) {
            ToastUtil.showLong(LanguageUtil.getReStr(R.string.text299));
            return;
        }
        // regNo is copied for every type, so it is saved empty when the type is not saury and the
        // field was left blank.
        regNo = reg_no_q.getText().toString();

        shipcall = etshipcall.getText().toString();

        // Crew is optional: blank gives null, "12" gives 12, and text that isInt rejects stops
        // with text300.
        if (etpeoplenum.getText() != null
                && !etpeoplenum.getText().toString().trim()
                .equalsIgnoreCase("")) {
            String peopletostring = etpeoplenum.getText()
                    .toString().trim();
            if (isInt(peopletostring)) {
                peoplenum = Integer.parseInt(peopletostring);
            } else if (!isInt(peopletostring)) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text300));
                return;
            }
        } else {
            peoplenum = null;
        }

        // IMO is required, and a missing value also moves focus to the field.
        if (etshipinfo_imo.getText() == null
                || etshipinfo_imo.getText().toString()
                .equalsIgnoreCase("")) {
            Imo = null;
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text301));
            etshipinfo_imo.requestFocus();
            return;
        }
        // Any parse failure, including digits too large for int, yields 0 and so fails the range
        // check below. For example, "1234567" passes, "123456" is too small, and "IMO1234567"
        // parses to 0 and fails.
        int imoValue;
        try {
            imoValue = Integer.parseInt(etshipinfo_imo.getText().toString().trim());
        } catch (NumberFormatException e) {
            imoValue = 0;
        }
        if (imoValue < 1000000) {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text302));
            return;
        }

        // Imo keeps the trimmed text, not the parsed number.
        Imo = etshipinfo_imo.getText().toString().trim();

        // These checks run only for the exact type name "鱿鱼钓". Each field is required in the order
        // listed, and only some failures move focus back to the field.
        if ("鱿鱼钓".equals(shiptypeName)) {
            if (et_captainname.getText() == null
                    || et_captainname.getText().toString().trim().equalsIgnoreCase("")) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text303));
                return;
            }
            if (old_name.getText() == null
                    || old_name.getText().toString()
                    .equalsIgnoreCase("")) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text304));
                old_name.requestFocus();
                return;
            }

            if (et_fishermanname.getText() == null
                    || et_fishermanname.getText().toString()
                    .equalsIgnoreCase("")) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text305));
                et_fishermanname.requestFocus();
                return;
            }

            if (et_portofregistry.getText() == null
                    || et_portofregistry.getText().toString()
                    .equalsIgnoreCase("")) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text306));
                et_portofregistry.requestFocus();
                return;
            }

            if (et_vesseltype.getText() == null
                    || et_vesseltype.getText().toString()
                    .equalsIgnoreCase("")) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text307));
                et_vesseltype.requestFocus();
                return;
            }

            if (et_fishingmethods.getText() == null
                    || et_fishingmethods.getText().toString()
                    .equalsIgnoreCase("")) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text308));
                et_fishingmethods.requestFocus();
                return;
            }

            if (et_vessellen.getText() == null
                    || et_vessellen.getText().toString()
                    .equalsIgnoreCase("")) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text309));
                et_vessellen.requestFocus();
                return;
            }

            if (et_vesselwidth.getText() == null
                    || et_vesselwidth.getText().toString()
                    .equalsIgnoreCase("")) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text310));
                et_vesselwidth.requestFocus();
                return;
            }

            if (et_mouldeddepth.getText() == null
                    || et_mouldeddepth.getText().toString()
                    .equalsIgnoreCase("")) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text311));
                et_mouldeddepth.requestFocus();
                return;
            }

            if (et_grosstonnage.getText() == null
                    || et_grosstonnage.getText().toString()
                    .equalsIgnoreCase("")) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text312));
                et_grosstonnage.requestFocus();
                return;
            }

            if (et_cargoholdcapacity.getText() == null
                    || et_cargoholdcapacity.getText().toString()
                    .equalsIgnoreCase("")) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text313));
                et_cargoholdcapacity.requestFocus();
                return;
            }

            if (et_fishinggear.getText() == null
                    || et_fishinggear.getText().toString()
                    .equalsIgnoreCase("")) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text314));
                et_fishinggear.requestFocus();
                return;
            }

            if (et_lightPowerTotal.getText() == null
                    || et_lightPowerTotal.getText().toString()
                    .equalsIgnoreCase("")) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text315));
                return;
            }

            if (et_singlefishingnum.getText() == null
                    || et_singlefishingnum.getText().toString()
                    .equalsIgnoreCase("")) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text316));
                return;
            }

            if (et_doublefishingnum.getText() == null
                    || et_doublefishingnum.getText().toString()
                    .equalsIgnoreCase("")) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text317));
                return;
            }

            if (et_numperlinetotal.getText() == null
                    || et_numperlinetotal.getText().toString()
                    .equalsIgnoreCase("")) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text318));
                return;
            }

            if (reg_no.getText() == null
                    || reg_no.getText().toString()
                    .equalsIgnoreCase("")) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text319));
                return;
            }

            if (et_tothostpower.getText() == null
                    || et_tothostpower.getText().toString()
                    .equalsIgnoreCase("")) {
                ToastUtil.showShort(LanguageUtil.getReStr(R.string.text320));
                return;
            }

        }

        // The fishing licence is optional and copied as typed.
        fishingLicence = et_fishingLicence.getText().toString();

        // Final guard: the MMSI must equal the one last looked up, or text321 is shown and nothing
        // is saved. Coming from commit this normally passes, because commit looks the number up
        // first whenever they differ.
        String oldMmsi = (String) SharedPreferencesUtil.getData("jx_mmsi", "");
        if (!oldMmsi.equals(etmmsi.getText().toString())) {
            ToastUtil.showShort(LanguageUtil.getReStr(R.string.text321));
        }else {
            judgeShipName();
        }
    }

    /**
     * Adapters for the main type and sub-type spinners. initData reads spntypeAdapter's data array
     * to restore the saved type.
     */
    private MySpinnerAdapter spntypeAdapter = null;
    private MySpinnerAdapter spntypeAdapterZ = null;

    /**
     * Shared by the judge methods, which compare against it, and saveShipInfo, which fills and
     * stores it; null when no ship was saved before.
     */
    ShipsInfo shipsInfo = null;

    /**
     * Builds the bean from the copied fields and the views, writes it to preferences, then uploads
     * it as JSON under "s". The local copy is stored before the request, so it stays even when the
     * upload fails; in that case text323 is shown and the activity stays open.
     */
    private void saveShipInfo() {
        if (shipsInfo == null) {
            shipsInfo = new ShipsInfo();
        }

        shipsInfo.setShipType(shiptype);
        shipsInfo.setShipName(shipname);
        shipsInfo.setCaptainName(et_captainname.getText().toString());
        shipsInfo.setCompanyName(companyname);
        shipsInfo.setShipCall(shipcall);
        shipsInfo.setMMSI(mmsi);
        shipsInfo.setRegNo(regNo);
        shipsInfo.setFishingLicence(fishingLicence);
        shipsInfo.setImo(Imo);
        shipsInfo.setCrew(peoplenum);
        shipsInfo.setIsBycatchSaury(isBycatchSaury);
        shipsInfo.setADDEDTIME(ADDEDTIME);
        shipsInfo.setADDEDOFFICE(ADDEDOFFICE);
        shipsInfo.setADDEDUSERID(ADDEDUSERID);
        shipsInfo.setEDITEDTIME(EDITEDTIME);
        shipsInfo.setEDITEDOFFICE(EDITEDOFFICE);
        shipsInfo.setEDITEDUSERID(EDITEDUSERID);
        shipsInfo.setShiptypechild(shiptypechild);
        shipsInfo.setOldname(old_name.getText().toString());
        shipsInfo.setLightPowerTotal(et_lightPowerTotal.getText().toString());
        shipsInfo.setSingleFishingNum(et_singlefishingnum.getText().toString());
        shipsInfo.setDoubleFishingNum(et_doublefishingnum.getText().toString());
        shipsInfo.setNumPerLineTotal(et_numperlinetotal.getText().toString());
        shipsInfo.setSquidType(et_squidtype.getText().toString());
        shipsInfo.setNationCerNo(et_nationcerno.getText().toString());
        shipsInfo.setFishermanName(et_fishermanname.getText().toString());
        shipsInfo.setPortOfRegistry(et_portofregistry.getText().toString());
        shipsInfo.setVesselType(et_vesseltype.getText().toString());
        shipsInfo.setFishingMethods(et_fishingmethods.getText().toString());
        shipsInfo.setVesselLen(et_vessellen.getText().toString());
        shipsInfo.setVesselLenType(vessellentype);
        shipsInfo.setVesselWidth(et_vesselwidth.getText().toString());
        shipsInfo.setMouldedDepth(et_mouldeddepth.getText().toString());
        shipsInfo.setGrossTonnage(et_grosstonnage.getText().toString());
        shipsInfo.setGrt(et_grt.getText().toString());
        shipsInfo.setCargoHoldCapacity(et_cargoholdcapacity.getText().toString());
        shipsInfo.setFishingGear(et_fishinggear.getText().toString());
        shipsInfo.setNationCerNo(et_nationcerno.getText().toString());
        shipsInfo.setTotHostPower(et_tothostpower.getText().toString());
        // The flag for saury comes from the text field. Every other type uses the Chinese country
        // name from the spinner, or text278 when nothing was chosen or restored.
        if ("秋刀鱼".equals(shiptypeName)) {
            shipsInfo.setBunting(et_shipinfo_bunting.getText().toString());
        } else {
            shipsInfo.setBunting(countryName);
        }
        shipsInfo.setOldBunting(countryNameOld);
        shipsInfo.setSprfmoRegNo(reg_no.getText().toString());
        // Records the app version name with each upload.
        shipsInfo.setPadversion(MyApp.appVersionName);
        SharedPreferencesUtil.putBean(mContext, "saveship", shipsInfo);
        String s = GsonUtils.getInstance().skipBaseId().toJson(shipsInfo);
        Log.d("Tony", "上传的渔船数据：" + s);
        Map<String, String> params = new HashMap<>();
        params.put("s", s);

        UIUtil.showProgressDialog(mContext, LanguageUtil.getReStr(R.string.text292));
        OkHttpClientManager.getInstance().sendComplexForm(7,
                UrlUtil.hyyyUrl + "/onboard/shipinfo/save", params,
                new OkHttpClientManager.JsonObjectCallback() {
                    @Override
                    public void onResponse(int action, JSONObject result) {
                        UIUtil.cancelProgressDialog();

                        if (action == 7) {
                            try {
                                // A random UUID is made on every response but is used only when
                                // the server returns no usable id.
                                String uuid = UUID.randomUUID().toString();
                                String code1 = result.getString("code");


                                if (code1.equals("1")) {

                                    UIUtil.showToast(mContext, result.getString("msg"));

                                    JSONArray data1 = result.optJSONArray("data");
                                    String shipid = null;

                                    // The id comes from the first element of the "data" array. A
                                    // missing or empty array, a non-object element, or a blank id
                                    // all fall back to the UUID. For example, "data":[{"id":"42"}]
                                    // yields "42", while "data":[] yields a UUID.
                                    if (data1 != null && data1.length() > 0) {
                                        JSONObject jsonObject = data1.optJSONObject(0);
                                        shipid = jsonObject == null ? null : jsonObject.optString("id", null);
                                        Log.d("Tony", "渔船信息保存成功  shipid：" + shipid);

                                    }
                                    if (shipid == null || shipid.isEmpty()) {
                                        shipid = uuid;
                                    }

                                    shipsInfo.setID(shipid);
                                    // The bean is stored again so the saved copy carries the id;
                                    // preferences also receive the id, type code, both type names,
                                    // class name and MMSI.
                                    SharedPreferencesUtil.putBean(mContext, "saveship", shipsInfo);
                                    SharedPreferencesUtil.saveData("shipId", shipsInfo.getID());

                                    SharedPreferencesUtil.saveData("fishshiptype", shiptype);// 保存到本地的渔船类型
                                    SharedPreferencesUtil.saveData("fishshiptypename", shiptypeName);// 保存到本地的渔船类型
                                    SharedPreferencesUtil.saveData("fishshiptypenameEn", shiptypeNameEn);// 保存到本地的渔船类型
                                    SharedPreferencesUtil.saveData("shipClassname", shipClassname);// 保存到本地的渔船类型
                                    SharedPreferencesUtil.saveData("shipMMSI", mmsi);
                                    // 跳转至主界面
                                    Intent intent = new Intent(ShipInfoActivity.this, HomeActivity.class);
                                    // CLEAR_TOP with SINGLE_TOP reuses a HomeActivity already in
                                    // the task and removes the activities above it; finish then
                                    // closes this screen.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                            | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    // A code other than "1" keeps the user on the form with
                                    // text323, while the bean already written to preferences stays
                                    // stored.
                                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text323));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Restores the form from the saved bean; when no bean exists nothing is touched and the
     * spinners keep their first items. It reads its own copy from preferences into a local
     * variable, separate from the shipsInfo field.
     */
    private void initData() {
        ShipsInfo shipsInfo = (ShipsInfo) SharedPreferencesUtil.getBean(mContext, "saveship");
        if (shipsInfo != null) {
            et_captainname.setText(shipsInfo.getCaptainName() == null ? "" : shipsInfo.getCaptainName());
            etshipname.setText(shipsInfo.getShipName() == null ? "" : shipsInfo.getShipName());
            etcompany.setText(shipsInfo.getCompanyName() == null ? "" : shipsInfo
                    .getCompanyName());
            etshipcall.setText(shipsInfo.getShipCall() == null ? "" : shipsInfo.getShipCall());
            etmmsi.setText(shipsInfo.getMMSI() == null ? "" : shipsInfo.getMMSI());
            reg_no.setText(shipsInfo.getSprfmoRegNo() == null ? "" : shipsInfo
                    .getSprfmoRegNo());
            reg_no_q.setText(shipsInfo.getRegNo() == null ? "" : shipsInfo
                    .getRegNo());
            et_fishingLicence.setText(shipsInfo.getFishingLicence() == null ? "" : shipsInfo
                    .getFishingLicence());
            etshipinfo_imo.setText(shipsInfo.getImo() == null ? "" : shipsInfo
                    .getImo());
            // Crew is an Integer, so null becomes "" and any other value is turned into its
            // decimal text.
            etpeoplenum.setText(shipsInfo.getCrew() == null ? "" : shipsInfo
                    .getCrew() + "");
            et_lightPowerTotal.setText(shipsInfo.getLightPowerTotal() == null ? "" : shipsInfo
                    .getLightPowerTotal() + "");

            et_singlefishingnum.setText(shipsInfo.getSingleFishingNum() == null ? "" : shipsInfo
                    .getSingleFishingNum() + "");
            et_doublefishingnum.setText(shipsInfo.getDoubleFishingNum() == null ? "" : shipsInfo
                    .getDoubleFishingNum() + "");
            et_numperlinetotal.setText(shipsInfo.getNumPerLineTotal() == null ? "" : shipsInfo
                    .getNumPerLineTotal() + "");
            et_squidtype.setText(shipsInfo.getSquidType() == null ? "" : shipsInfo
                    .getSquidType() + "");
            et_nationcerno.setText(shipsInfo.getNationCerNo() == null ? "" : shipsInfo
                    .getNationCerNo() + "");
            et_fishermanname.setText(shipsInfo.getFishermanName() == null ? "" : shipsInfo
                    .getFishermanName() + "");
            et_portofregistry.setText(shipsInfo.getPortOfRegistry() == null ? "" : shipsInfo
                    .getPortOfRegistry() + "");
            et_vesseltype.setText(shipsInfo.getVesselType() == null ? "" : shipsInfo
                    .getVesselType() + "");
            et_fishingmethods.setText(shipsInfo.getFishingMethods() == null ? "" : shipsInfo
                    .getFishingMethods() + "");
            et_vessellen.setText(shipsInfo.getVesselLen() == null ? "" : shipsInfo
                    .getVesselLen() + "");
            et_vesselwidth.setText(shipsInfo.getVesselWidth() == null ? "" : shipsInfo
                    .getVesselWidth() + "");
            et_mouldeddepth.setText(shipsInfo.getMouldedDepth() == null ? "" : shipsInfo
                    .getMouldedDepth() + "");
            et_grosstonnage.setText(shipsInfo.getGrossTonnage() == null ? "" : shipsInfo
                    .getGrossTonnage() + "");
            et_grt.setText(shipsInfo.getGrt() == null ? "" : shipsInfo
                    .getGrt() + "");
            et_cargoholdcapacity.setText(shipsInfo.getCargoHoldCapacity() == null ? "" : shipsInfo
                    .getCargoHoldCapacity() + "");
            et_fishinggear.setText(shipsInfo.getFishingGear() == null ? "" : shipsInfo
                    .getFishingGear() + "");
            et_tothostpower.setText(shipsInfo.getTotHostPower() == null ? "" : shipsInfo
                    .getTotHostPower() + "");
            old_name.setText(shipsInfo.getOldname() == null ? "" : shipsInfo
                    .getOldname() + "");
            et_shipinfo_bunting.setText(shipsInfo.getBunting() == null ? "" : shipsInfo
                    .getBunting() + "");

            // An empty stored flag falls back to text278, and the first adapter entry whose
            // Chinese name equals it is selected. With no match the spinner keeps its position,
            // while countryName still holds the stored text and is sent as is.
            countryName = shipsInfo.getBunting();
            if (countryName == null || countryName.equals("")) {
                countryName = LanguageUtil.getReStr(R.string.text278);
            }
            for (int i = 0; i < spncountryAdapter.getData().size(); i++) {
                if (spncountryAdapter.getData().get(i).getChineseName().equals(countryName)) {
                    tv_chuanjiguo.setSelection(i);
                    break;
                }
            }

            // The old flag is restored the same way through its own adapter.
            countryNameOld = shipsInfo.getOldBunting();
            if (countryNameOld == null || countryNameOld.equals("")) {
                countryNameOld = LanguageUtil.getReStr(R.string.text278);
            }
            for (int i = 0; i < spncountryAdapterOld.getData().size(); i++) {
                if (spncountryAdapterOld.getData().get(i).getChineseName().equals(countryNameOld)) {
                    tv_chuanjiguo_old.setSelection(i);
                    break;
                }
            }

            // The main type is restored from the names saved in preferences after the last upload,
            // not from the bean.
            String shiptypeString = (String) SharedPreferencesUtil.getData(
                    "fishshiptypename", "");
            String shipttypeStringEn = (String) SharedPreferencesUtil.getData(
                    "fishshiptypenameEn", "");

            if (shiptypeString != null && !shiptypeString.equals("")) {
                // Each adapter entry is compared with both the stored Chinese and the stored
                // English name, and the first match is selected.
                for (int i = 0; i < spntypeAdapter.getDataArray().length; i++) {
                    if (spntypeAdapter.getDataArray()[i].equals(shiptypeString)
                            || spntypeAdapter.getDataArray()[i]
                            .equals(shipttypeStringEn)) {
                        spnshiptype.setSelection(i);
                        break;
                    }
                }
            } else {
                spnshiptype.setSelected(false);
            }

            // The sub-type is matched against the Chinese sub-type names, the same values the
            // listener is meant to store.
            shiptypechild = shipsInfo.getShiptypechild();
            if (shiptypechild != null && !shiptypechild.equals("")) {
                for (int i = 0; i < shiptypeStringArrayZ.length; i++) {
                    if (shiptypeStringArrayZ[i].equals(shiptypechild)) {
                        spn_shiptype_c.setSelection(i);
                        break;
                    }
                }
            } else {
                spn_shiptype_c.setSelected(false);
            }

            // The bycatch choice is matched against the same Chinese array that built its adapter.
            isBycatchSaury = shipsInfo.getIsBycatchSaury();
            if (isBycatchSaury != null && !isBycatchSaury.equals("")) {
                for (int i = 0; i < isbycatchsauryAdapter.getDataArray().length; i++) {
                    if (isbycatchsauryArray[i].equals(isBycatchSaury)) {
                        isbycatchsaury.setSelection(i);
                        break;
                    }
                }
            } else {
                isbycatchsaury.setSelected(false);
            }
        }
    }

    // 监听界面的全局触摸事件

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs before any view gets the touch. On each press it hides the keyboard when focus is
        // in an EditText and the press lands outside that field, then always passes the event on,
        // so normal touch handling continues.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Tests whether the press lies strictly inside the focused EditText's window bounds. For
        // example, with left 100, top 200, width 300 and height 50, a press at (150, 220) keeps
        // the keyboard, while (450, 220) or a press exactly on an edge hides it. Focus outside an
        // EditText, or no focus at all, never hides it.
        if ((v != null) && (v instanceof EditText)) {
            int[] leftTop = {0, 0};

            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if ((event.getX() > left) && (event.getX() < right)
                    && (event.getY() > top) && (event.getY() < bottom)) {
                // 点击EditText的事件，不隐藏键盘.
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    private void hideKeyboard(IBinder token) {
        // A null token, as for a view not attached to a window, is skipped instead of being passed
        // to the input method service.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        // Dismisses the key dialog while the activity's window still exists; showing dialogs left
        // open at destroy would leak the window.
        if (null != KeyDialog) {
            KeyDialog.dismiss();
        }
        super.onDestroy();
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
    protected void onStop() {
        super.onStop();
    }


    /**
     * Asks for the permissions listed in PermissionUtil.NeedPermissions under request code 20000,
     * which identifies the results when they come back.
     */
    public void checkPermissions() {
        // 获取程序所需服务权限
        PermissionGen.with(ShipInfoActivity.this)
                .addRequestCode(20000)
                .permissions(PermissionUtil.NeedPermissions)
                .request();
    }

    // 检查WIFI状态
    private boolean isWifiOpened() {
        // Reports only whether Wi-Fi is switched on, not whether a network is connected;
        // WifiManager is fetched from the application context.
        WifiManager wifiManager = (WifiManager) getApplicationContext()
                .getSystemService(WIFI_SERVICE);
        if (wifiManager.isWifiEnabled()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Converts a longitude in degrees into a UTC offset label using 15-degree zones centred on
     * multiples of 15. The quotient longitude/15 is truncated, then the zone moves one step
     * outward when the remainder exceeds 7.5. For example, 127.6 gives 8 with remainder 7.6, so
     * "+9"; -100 gives -6 with remainder -10, so "-7"; 0 gives "+0".
     */
    public static String caculateTimeZone(double longitude) {
        int timeZone = (int) (longitude / 15);
        double temp = longitude % 15;
        // Java's % keeps the sign of the dividend, hence Math.abs. A remainder of exactly 7.5
        // stays in the lower zone, so 7.5 gives "+0".
        if (!(Math.abs(temp) <= 7.5)) {
            timeZone = longitude > 0 ? timeZone + 1 : timeZone - 1;
        }
        // The sign comes from the final zone number, so zone 0 is written as "+0".
        return timeZone >= 0 ? "+" + Math.abs(timeZone) : "-"
                + Math.abs(timeZone);
    }

}
