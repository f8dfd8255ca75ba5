package com.priviren.ocean_fishery_app_pad.fishery.activities.log;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import com.priviren.ocean_fishery_app_pad.R;
import com.priviren.ocean_fishery_app_pad.fishery.activities.MainBasActivity;
import com.priviren.ocean_fishery_app_pad.fishery.adapters.MySpinnerAdapter;
import com.priviren.ocean_fishery_app_pad.fishery.database.DbManager;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Code;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.TunaLogBook;
import com.priviren.ocean_fishery_app_pad.fishery.ui.GridRadioGroup;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DateUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.LanguageUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.OkHttpClientManager;
import com.priviren.ocean_fishery_app_pad.fishery.utils.StringFacs;
import com.priviren.ocean_fishery_app_pad.fishery.utils.TimeZoneHelper;
import com.priviren.ocean_fishery_app_pad.fishery.utils.UIUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.WorldFishUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.litepal.crud.DataSupport;

/**
 * Tuna longline log entry screen. It loads the record for the chosen day, lets the user pick an
 * activity type and times, and asks for confirmation before saving when timeCode differs from the
 * offset derived from longitude.
 */
public class TunaLonglineActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback, View.OnClickListener {

	@BindView(R.id.rl_backMAfromTL)
	RelativeLayout rlBackMAfromTL;
	@BindView(R.id.qx_fl_et)
	TextView qx_fl_et;
	@BindView(R.id.qx_tianqi_et)
	TextView qx_tianqi_et;
	@BindView(R.id.btn_zancun)
	Button btn_zancun;
	@BindView(R.id.rg_sj)
	RadioGroup rg_sj;
	@BindView(R.id.rg_sj_o)
	RadioGroup rg_sj_o;
	@BindView(R.id.rg_mbyz)
	GridRadioGroup rg_mbyz;

	@BindView(R.id.spn_tunatype)
	Spinner spnTunatype;

	@BindView(R.id.ll_TLfishInfoTitle)
	Button llTLfishInfoTitle;
	@BindView(R.id.end_lay)
	LinearLayout end_lay;
	@BindView(R.id.ll_contet)
	LinearLayout llContet;
	@BindView(R.id.ll_typeChangedHint)
	LinearLayout llTypeChangedHint;
	@BindView(R.id.btn_TLcommit)
	Button btnTLcommit;
	@BindView(R.id.et_tlstarttimeh)
	EditText etTlstarttimeh;
	@BindView(R.id.et_tlstarttimemin)
	EditText etTlstarttimemin;
	@BindView(R.id.et_tlEndtimeh)
	EditText etTlEndtimeh;
	@BindView(R.id.et_tlEndtimemin)
	EditText etTlEndtimemin;
	@BindView(R.id.ll_TLfishInfoTitle_zy)
	Button ll_TLfishInfoTitle_zy;
	private String[] typeStringArray;
	private String[] typeStringEnArray;
	private String[] typeTagStringArray;
	private String[] fishtypeStringArray;
	private String[] fishtypeStringEnArray;
	private String[] fishtypeTagStringArray;
	private String[] fishtypeSizeStringArray;


	private MySpinnerAdapter spntypeAdapter;
	private Context mContext;



	private TunaLogBook tunaLogBook_local;

	private String timeCode = "8";
	private String language = "zh";
	List<Code> typeList = null;
	List<Code> fishtypeList = null;

	private int chosenYear;
	private int chosenMonth;
	private int chosenDay;

	private long StartTime;
	private long EndTime;

	private String tableid="";
	private String shipid="";
	private String nowdate;
	private String logtime;
	private String ActivityTypTag = "1";
	private String ActivityTypName = "作业";
	private String StartLonFirst="";


	private boolean isUptae = true;


	private boolean isCatchInfo = true;



	/**
	 * Uses the last record stored for the chosen day and ship. The record counts as updatable when
	 * logtime is less than seven days before nowdate (7 × 86,400,000 = 604,800,000 ms). Both
	 * logtime and nowdate must parse with DateUtil before this runs. With no record for that day,
	 * it falls back to the year scan, which clears isCatchInfo.
	 */
	private void initLocalData() {

		List<TunaLogBook> listData = DbManager.getInstance().getTunaLonglineDay(chosenYear, chosenMonth, chosenDay, shipid);
		if (listData.size() > 0) {
			tunaLogBook_local = listData.get(listData.size() - 1);
			tableid=tunaLogBook_local.getTableid();
			System.out.println("原来的id："+tableid);
			long lastTime = DateUtil.getInstance().strToDate(logtime).getTime();
			long nDate = DateUtil.getInstance().strToDate(nowdate).getTime();
			long cjTime = nDate - lastTime;
			// less than seven days between the log time and now
			if (cjTime < 86400000 * 7) {
				isUptae = true;
			} else {
				isUptae = false;
			}
			isCatchInfo = true;
		} else {
			getMonthData();
		}
	}

	/**
	 * Walks the year's records from the end and keeps the last one whose isIsupload flag is set.
	 * If none has it, tunaLogBook_local keeps its previous value.
	 */
	private void getMonthData() {
		List<TunaLogBook> onclickyearlist = DbManager.getInstance().getTunaLonglineYear(chosenYear, shipid);
		if (onclickyearlist.size() > 0) {
			//取最后一条可修改的数据
			for (int i = (onclickyearlist.size() - 1); i >= 0; i--) {
				if (onclickyearlist.get(i).isIsupload()) {
					tunaLogBook_local = onclickyearlist.get(i);
					break;
				}
			}

			isUptae = true;
		} else {
			isUptae = true;
		}
		isCatchInfo = false;
	}

	@Override
	protected void initListener() {

		qx_fl_et.setOnClickListener(this);
		qx_tianqi_et.setOnClickListener(this);
		rlBackMAfromTL.setOnClickListener(this);
		llTLfishInfoTitle.setOnClickListener(this);
		ll_TLfishInfoTitle_zy.setOnClickListener(this);
		btnTLcommit.setOnClickListener(this);
		rg_sj.setOnCheckedChangeListener(timetypeListener);
		rg_sj_o.setOnCheckedChangeListener(timetypeListener_o);
		rg_mbyz.setOnCheckedChangeListener(mbyzListener);
		btnUpdateListener();
		etTlstarttimeh.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				// After two hour digits, focus jumps to the minute field. This only happens while
				// the hour field is focusable.
				if ((etTlstarttimeh.getText().length() >= 2) && etTlstarttimeh.isFocusable()) {
					etTlstarttimeh.clearFocus();
					etTlstarttimemin.requestFocus();

				}
			}
		});

		etTlEndtimeh.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				if ((etTlEndtimeh.getText().length() >= 2) && etTlEndtimeh.isFocusable()) {
					etTlEndtimeh.clearFocus();
					etTlEndtimemin.requestFocus();

				}
			}
		});
	}



	/**
	 * Fills parallel arrays from the Code table, so index i in every array refers to the same Code
	 * row. The spinner position indexes typeTagStringArray directly, so the adapter labels and
	 * tags must come from the same typeList in the same order.
	 */
	private void initSpinner() {


		fishtypeList=new ArrayList<>();
		fishtypeList = DataSupport.where("typeid=?", "2032")
				.find(Code.class);
		fishtypeStringArray = new String[fishtypeList.size()];
		fishtypeStringEnArray = new String[fishtypeList.size()];
		fishtypeTagStringArray = new String[fishtypeList.size()];
		fishtypeSizeStringArray = new String[fishtypeList.size()];
		for (int i = 0; i < fishtypeList.size(); i++) {
			fishtypeStringArray[i] = fishtypeList.get(i).getName();
			fishtypeStringEnArray[i] = fishtypeList.get(i).getNameEn();
			fishtypeTagStringArray[i] = fishtypeList.get(i).getValue();
			fishtypeSizeStringArray[i] = fishtypeList.get(i).getClassname();
		}

		typeList=new ArrayList<>();
		typeList = DataSupport.where("typeid=?", "2002")
				.find(Code.class);

		typeStringArray = new String[typeList.size()];
		typeStringEnArray = new String[typeList.size()];
		typeTagStringArray = new String[typeList.size()];
		for (int i = 0; i < typeList.size(); i++) {
			typeStringArray[i] = typeList.get(i).getName();
			typeStringEnArray[i] = typeList.get(i).getNameEn();
			typeTagStringArray[i] = typeList.get(i).getValue();
		}
		// Only the label language changes here. The tags are the same either way, so the selected
		// tag does not depend on the UI language.
		if (language.equals("en")) {
			spntypeAdapter = new MySpinnerAdapter(mContext, typeStringEnArray, typeTagStringArray, 1);
		} else {
			spntypeAdapter = new MySpinnerAdapter(mContext, typeStringArray, typeTagStringArray, 1);
		}

		spnTunatype.setAdapter(spntypeAdapter);
		spnTunatype.setDropDownVerticalOffset(80);
		spnTunatype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				String typeName = spnTunatype.getSelectedItem().toString();
				String typetag = typeTagStringArray[position];
				ActivityTypTag = typetag;
				ActivityTypName = typeName;
				// Tag "1" shows the catch content. Any other tag shows the type-changed hint
				// instead, and tags "18" and "6" also show the end-time section.
				if ("1".equals(typetag)) {
					llContet.setVisibility(View.VISIBLE);
					llTypeChangedHint.setVisibility(View.GONE);
				} else {
					llContet.setVisibility(View.GONE);
					llTypeChangedHint.setVisibility(View.VISIBLE);
					if (ActivityTypTag.equals("18") || ActivityTypTag.equals("6")) {
						end_lay.setVisibility(View.VISIBLE);
					} else {
						end_lay.setVisibility(View.GONE);
					}
				}
				// Tag "6" hides btn_zancun. Every other tag shows it again, so switching away from
				// "6" restores the button.
				if (ActivityTypTag.equals("6")) {
					btn_zancun.setVisibility(View.GONE);
				} else {
					btn_zancun.setVisibility(View.VISIBLE);
				}
				parent.setVisibility(View.VISIBLE);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_TLcommit:
				if (checkData()) {
					if (chekNotNullData("1")) {
						// Future times are rejected before the order check. A future end time gets
						// this message even when start is also after end.
						if (StartTime > DateUtil.getInstance().dateToLong(new Date()) || EndTime > DateUtil.getInstance().dateToLong(new Date())) {
							UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text329));
						} else {
							// Start after end is only rejected for tags "1", "18" and "6". Other
							// types pass through with any order.
							if (StartTime > EndTime) {
								if (ActivityTypTag.equals("1")) {
									UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text330));
									return;
								} else if (ActivityTypTag.equals("18") || ActivityTypTag.equals("6")) {
									UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text330));
									return;
								}
							}
							// An empty StartLonFirst is treated as longitude 0 when the offset is
							// derived.
							Double timezonelon=0d;
							if(!StringFacs.isEmpty(StartLonFirst)){
								timezonelon=Double.valueOf(StartLonFirst);
							}
							int offset = TimeZoneHelper.getTimeZone(timezonelon);
							System.out.println(timeCode+"，offset:"+offset);
							// The comparison is on strings, so timeCode must hold the bare offset
							// digits: "8" matches offset 8, but "+8" would not. On a mismatch the
							// positive button still saves, and the negative button only closes the
							// dialog.
							if (!timeCode.equals(offset+"")) {
								UIUtil.cancelProgressDialog();
								AlertDialog.Builder dialog = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
								dialog.setTitle(LanguageUtil.getReStr(R.string.text290));
								dialog.setMessage(LanguageUtil.getReStr(R.string.text331));
								dialog.setPositiveButton(LanguageUtil.getReStr(R.string.text259), new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
										saveDialog(mContext, 1);
									}
								});
								dialog.setNegativeButton(LanguageUtil.getReStr(R.string.text254), new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
									}
								});
								dialog.show();
							} else {
								saveDialog(mContext, 1);
							}
						}


					}
				}

				break;
			case R.id.ll_TLfishInfoTitle:
				showYzDialog(1);
				break;
				case R.id.ll_TLfishInfoTitle_zy:
				showYzDialog(2);
				break;
			case R.id.qx_fl_et:
				new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT).setTitle(LanguageUtil.getReStr(R.string.text435)).setItems(WorldFishUtils.langgaoiListName, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The display text and the tag come from two arrays at the same index.
						// Those arrays must stay the same length and order.
						qx_fl_et.setText(WorldFishUtils.langgaoiListName[which]);
						qx_fl_et.setTag(WorldFishUtils.langgaoiList[which]);
					}
				}).show();
				break;
			case R.id.qx_tianqi_et:
				new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT).setTitle(LanguageUtil.getReStr(R.string.text434)).setItems(WorldFishUtils.tianqiListName, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						qx_tianqi_et.setText(WorldFishUtils.tianqiListName[which]);
						qx_tianqi_et.setTag(WorldFishUtils.tianqiList[which]);
					}
				}).show();
				break;
			case R.id.rl_backMAfromTL:
				finish();
				break;
			default:break;
		}
	}

}
