package com.priviren.ocean_fishery_app_pad.fishery.activities.log;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import com.priviren.ocean_fishery_app_pad.R;
import com.priviren.ocean_fishery_app_pad.fishery.activities.MainBasActivity;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.TunaDetail;
import com.priviren.ocean_fishery_app_pad.fishery.ui.FishtypeDialogHighsea;
import com.priviren.ocean_fishery_app_pad.fishery.ui.FishtypeDialogHighseaEn;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DataUtils;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DateUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.LanguageUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.OkHttpClientManager;
import com.priviren.ocean_fishery_app_pad.fishery.utils.StringFacs;
import com.priviren.ocean_fishery_app_pad.fishery.utils.ToastUtil;
import java.util.Calendar;
import java.util.List;

/**
 * Log entry screen whose pages live in pageview. The check methods read a page's inputs into
 * fields and report success as a boolean.
 */
public class TransoceanicSeineActivity extends MainBasActivity implements OkHttpClientManager.JsonObjectCallback,View.OnClickListener {
	@BindView(R.id.viewPager)
	ViewPager viewPager; // 用来放置界面切换

	private List<LinearLayout> pageview = null; // 装页卡的集合
	private String ActivityTypTag = "1";
	private String StartLat = "";
	private String start_time_h = "";
	private String start_timemin = "";
	private String end_time_h = "";
	private String end_time_min = "";
	private String start_lat_1 = "";
	private String start_lat_2 = "";
	private String start_lat_3 = "";
	private String timeCode = "8";
	private String timeType = "1";
	private String fishtypeB = "";
	private String fishtypeC = "";
	private long EndTime;
	private long StartTime;
	private String StartTimeUTC;
	private String EndTimeUTC;
	private String StartDate;
	private String EndDate;
	private String[] fishtypeSizeStringArray2;
	private String[] fishtypeStringArray2;
	private String[] fishtypeStringEnArray2;
	private String logtime;
	private Context mContext;

	/**
	 * Opens the species picker. On confirm, the label's text and tag are set on the UI thread and
	 * the other-shark row is toggled.
	 */
	private String showFishtypeDialog(final TextView fish_type_tv,int pageCode,final LinearLayout other_shark_ll) {
		final FishtypeDialogHighsea fishtypeDialog = new FishtypeDialogHighsea(this, "",pageCode);
		fishtypeDialog.setCancelable(true);
		fishtypeDialog.show();
		fishtypeDialog
		.setClicklistener(new FishtypeDialogHighsea.ClickListenerInterface() {
			@Override
			public void doConfirm() {
				fishtypeB = fishtypeDialog.getProvince();
				fishtypeC = fishtypeDialog.getCity();
				// fishtypeSizeStringArray2 must stay index-aligned with fishtypeStringArray2,
				// because the species code is taken from the same position as the chosen name.
				final String fishTag = fishtypeSizeStringArray2[StringFacs.getIndex(fishtypeStringArray2, fishtypeC)];
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						fish_type_tv.setText(fishtypeC);
						fish_type_tv.setTag(fishTag);
						// Only the text747 species shows the extra other-shark input. Any other
						// choice hides it again.
						if (fishtypeC.equals(LanguageUtil.getReStr(R.string.text747))) {
							other_shark_ll.setVisibility(View.VISIBLE);
						}else {
							other_shark_ll.setVisibility(View.GONE);
						}
					}
				});
				fishtypeDialog.dismiss();
			}

			@Override
			public void doCancel() {
			}
		});
		// The dialog is non-blocking, so this returns whatever fishtypeC held before this call
		// (the previous confirm's choice), not the species picked in this dialog.
		return fishtypeC;
	}
	private String showFishtypeDialogEn(final TextView fish_type_tv,int pageCode, final LinearLayout other_shark_ll) {
		final FishtypeDialogHighseaEn fishtypeDialog = new FishtypeDialogHighseaEn(this, "",pageCode);
		fishtypeDialog.setCancelable(true);
		fishtypeDialog.show();
		fishtypeDialog.setClicklistener(new FishtypeDialogHighseaEn.ClickListenerInterface() {
			@Override
			public void doConfirm() {
				fishtypeB = fishtypeDialog.getProvince();
				fishtypeC = fishtypeDialog.getCity();
				// Looks up the name in the English array, so fishtypeStringEnArray2 must use the
				// same order as fishtypeSizeStringArray2.
				final String fishTag = fishtypeSizeStringArray2[StringFacs.getIndex(fishtypeStringEnArray2, fishtypeC)];
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						fish_type_tv.setText(fishtypeC);
						fish_type_tv.setTag(fishTag);
						if (fishtypeC.equals(LanguageUtil.getReStr(R.string.text747))) {
							other_shark_ll.setVisibility(View.VISIBLE);
						} else {
							other_shark_ll.setVisibility(View.GONE);
						}

					}
				});
				fishtypeDialog.dismiss();

			}

			@Override
			public void doCancel() {
			}
		});

		// Non-blocking like the Chinese variant: this returns the previous selection, not the one
		// confirmed in this dialog.
		return fishtypeC;

	}


	/*
	 * 新增页面实现
	 */
	private void initAddedFishLog2(final LinearLayout pview, final View view,
										final TunaDetail detail) {


		final LinearLayout ylLay1 =  view.findViewById(R.id.yl_lay_1);
		final TextView spnFishtype =  view.findViewById(R.id.spn_tfishtype);
		final ImageView delete = (ImageView) view.findViewById(R.id.iv_deleteFishLogItem);
		final EditText et_totalnumsum = (EditText) view.findViewById(R.id.et_totalnumsum);
		final EditText et_weight = (EditText) view.findViewById(R.id.et_weight);
		final EditText et_absum =  view.findViewById(R.id.et_absum);
		final EditText et_absum_s =  view.findViewById(R.id.et_absum_s);

		final LinearLayout ylLay2 =  view.findViewById(R.id.yl_lay_2);
		final TextView spn_tfishtype2  =  view.findViewById(R.id.spn_tfishtype2);
		final EditText et_totalnumsum2  =  view.findViewById(R.id.et_totalnumsum2);
		final EditText et_dqs_h  =  view.findViewById(R.id.et_dqs_h);
		final EditText et_dqs_h_len  =  view.findViewById(R.id.et_dqs_h_len);
		final EditText et_dqs_s_len  =  view.findViewById(R.id.et_dqs_s_len);
		final TextView bhyy_h  =  view.findViewById(R.id.et_bhyy_h);
		final TextView sfff_h  =  view.findViewById(R.id.et_sfff_h);
		final EditText et_liucang_len = view.findViewById(R.id.et_liucang_len);
		final EditText et_dqs_s = view.findViewById(R.id.et_dqs_s);
		final TextView bhyy_s = view.findViewById(R.id.et_bhyy_s);
		final TextView sfff_s= view.findViewById(R.id.et_sfff_s);

		/*
		 * 点击删除按钮移除当前页面
		 */
		delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				pview.removeView(view);
				// Renumbering must follow the removal so the numbers cover only the rows still
				// present.
				resorttvnum(pview);
				ViewGroup.LayoutParams lp = viewPager.getLayoutParams();
				// The pager grows by 600 px per remaining row on top of one screen height, e.g. 3
				// rows on a 1920 px screen gives 1920 + 3 × 600 = 3720.
				lp.height = DataUtils.getScreenHeight(mContext)*1+pview.getChildCount()*600;
				viewPager.setLayoutParams(lp);
			}
		});

		// With no detail the row stays blank. Otherwise both layouts are filled, and the code
		// range picks which one is visible.
		if (detail != null) {
			String fishTypeName = detail.getSpeciesName();
			String fishType ;
			try {
				// Tries the Chinese name list first. If that lookup throws, the English list is
				// used, so a saved name in either language resolves to the same code.
				fishType = fishtypeSizeStringArray2[StringFacs.getIndex(fishtypeStringArray2, fishTypeName)];
			}catch (Exception e) {
				fishType = fishtypeSizeStringArray2[StringFacs.getIndex(fishtypeStringEnArray2, fishTypeName)];
			}
			// Codes 203001 to 203060 inclusive use the first entry layout and all others use the
			// second. A non-numeric tag makes Integer.valueOf throw here.
			if (203001<=Integer.valueOf(fishType)&&Integer.valueOf(fishType)<=203060){
				ylLay1.setVisibility(View.VISIBLE);
				ylLay2.setVisibility(View.GONE);
			}else {
				ylLay2.setVisibility(View.VISIBLE);
				ylLay1.setVisibility(View.GONE);
			}
			if (!StringFacs.isEmpty(detail.getOtherShark())){
				spnFishtype.setText(fishTypeName + "--" + detail.getOtherShark());
				spn_tfishtype2.setText(fishTypeName + "--" + detail.getOtherShark());
			}else {
				spnFishtype.setText(fishTypeName);
				spn_tfishtype2.setText(fishTypeName);
			}
				spnFishtype.setTag(fishType);
				spn_tfishtype2.setTag(fishType);
				et_totalnumsum.setText(detail.getRetainNum());
				et_weight.setText(detail.getRetainWeight());
				et_absum.setText(detail.getDiscardNum());
				et_absum_s.setText(detail.getDiscardDieNum());

				et_totalnumsum2.setText(detail.getRetainNum());
				et_dqs_h.setText(detail.getDiscardNum());
				et_dqs_h_len.setText(detail.getDiscardLen());
				et_dqs_s_len.setText(detail.getDiscardDieLen());
				bhyy_h.setText(detail.getCaptureReason());
				sfff_h.setText(detail.getReleaseMethod());
				et_liucang_len.setText(detail.getRetainLen());
				et_dqs_s.setText(detail.getDiscardDieNum());
				bhyy_s.setText(detail.getCaptureReasonDie());
				sfff_s.setText(detail.getReleaseMethodDie());

		}
	}

	/*
	 * 从新布局删除的之后布局里的Text num
	 */
	private void resorttvnum(LinearLayout ll) {
		for (int i = 0; i < ll.getChildCount(); i++) {
			TextView tv = (TextView) ll.getChildAt(i).findViewById(
					R.id.tv_fishLogNo);
			// Row labels are 1-based: child 0 shows "1".
			tv.setText(i + 1 + "");
			TextView spn = (TextView) ll.getChildAt(i).findViewById(
					R.id.spn_tfishtype);
			// Overwrites the spn_tfishtype tag with "fishType" plus the index, replacing any
			// species code set when the row was filled.
			spn.setTag("fishType" + i);

		}
	}

	/*
	 * 检查开始时间是否填写正确
	 */
	private boolean checkStartTime_can(int pageCode, String painTY) {
		LinearLayout ll =  pageview.get(pageCode);
		EditText start_time_et =  ll.findViewById(R.id.et_tlstarttimeh);
		EditText start_time_min =  ll.findViewById(R.id.et_tlstarttimemin);
		TextView start_date_tv =  ll.findViewById(R.id.et_tlstartdate);
		// An empty date falls back to logtime before it is read, so StartDate is never left blank
		// here.
		if (StringFacs.isEmpty(start_date_tv.getText())) {
			start_date_tv.setText(logtime);
		}
		start_time_h = start_time_et.getText().toString();
		start_timemin = start_time_min.getText().toString();
		StartDate =start_date_tv.getText().toString();

		/*
		 * painTY 为 "2" 时不再检查，直接返回true
		 */
		if (painTY.equals("2")) {
			return true;
		}
		if (!start_time_et.getText().toString().isEmpty()
				&& !start_time_min.getText().toString().isEmpty()) {

			if (!DataUtils.getInstance().isInt(start_time_h)
					|| !DataUtils.getInstance().isInt(start_timemin)) {
				ToastUtil.showShort(LanguageUtil
						.getReStr(R.string.text457));
				return false;
			}
			int startHtime = Integer.parseInt(start_time_h);
			int startMintime = Integer.parseInt(start_timemin);
			if (!DataUtils.getInstance().isHRight(startHtime)) {
				ToastUtil.showShort(LanguageUtil.getReStr(R.string.text456));
				start_time_et.requestFocus();
				return false;
			}
			if (!DataUtils.getInstance().isMinRight(startMintime)) {
				ToastUtil.showShort(LanguageUtil.getReStr(R.string.text455));
				start_time_min.requestFocus();
				return false;
			}

			Calendar sCalendar = Calendar.getInstance();
			// The date text must be in yyyy-MM-dd form. A shorter string makes substring throw.
			int year =  Integer.valueOf(start_date_tv.getText().toString().substring(0, 4));
			int month =  Integer.valueOf(start_date_tv.getText().toString().substring(5, 7));
			int day = Integer.valueOf(start_date_tv.getText().toString().substring(8, 10));
			// Calendar months are zero-based, so month - 1.
			sCalendar.set(year, month - 1, day, Integer.parseInt(start_time_et
							.getText().toString()), Integer.parseInt(start_time_min
							.getText().toString()), 0);
			StartTime = sCalendar.getTimeInMillis();

			// The offset defaults to 8. timeType "1" uses timeCode (default "8"), and "3" uses 0.
			int timec = 8;
			if (timeType.equals("1")) {
				timec = Integer.valueOf(timeCode);
			}
			else if (timeType.equals("3")) {
				timec = 0;
			}
			// Fields are zero-padded to two digits, e.g. month 3, hour 9, minute 5 become "03",
			// "09:05".
			String start = year+"-"+(month > 9? month: "0"+month) + "-" + (day > 9? day: "0"+day) + " "
					+ (startHtime > 9?startHtime:("0"+startHtime)) + ":"
					+ (startMintime > 9?startMintime:("0"+startMintime))+ ":" + "00";
			StartTimeUTC = DateUtil.getInstance().addDate(start, timec);

		}else {
			// Only the first page with ActivityTypTag "1" requires both time fields. Elsewhere a
			// partly filled time is cleared and accepted.
			if (ActivityTypTag.equals("1") && pageCode == 0){
				Log.d("Tavin", "-==" + start_time_et.getText().toString());
				if (start_time_et.getText().toString().isEmpty()){
					ToastUtil.showShort(LanguageUtil
							.getReStr(R.string.text458));
					start_time_et.requestFocus();
					return false;
				}
				if (start_time_min.getText().toString().isEmpty()){
					ToastUtil.showShort(LanguageUtil
							.getReStr(R.string.text459));
					start_time_min.requestFocus();
					return false;
				}
			}else {
				// Clears a half-entered time so a lone hour or minute is not carried forward.
				start_time_h = "";
				start_timemin = "";
			}
		}
		return true;
	}

	/*
	 * 检查结束时间是否填写正确
	 */
	private boolean checkEndTime_can(int pageCode, String painTY) {
		LinearLayout ll =  pageview.get(pageCode);
		EditText end_time_et =  ll.findViewById(R.id.et_tlEndtimeh);
		EditText end_time_min_et =  ll.findViewById(R.id.et_tlEndtimemin);
		TextView end_date_tv =  ll.findViewById(R.id.et_tlenddate);
		if (StringFacs.isEmpty(end_date_tv.getText())) {
			end_date_tv.setText(logtime);
		}
		end_time_h = end_time_et.getText().toString();
		end_time_min = end_time_min_et.getText().toString();
		EndDate = end_date_tv.getText().toString();


		/*
		 * painTY 为 "2" 时不再检查，直接返回true
		 */
		if (painTY.equals("2")) {
			return true;
		}

		if (!end_time_et.getText().toString().isEmpty()
				&& !end_time_min_et.getText().toString().isEmpty()) {

			if (!DataUtils.getInstance().isInt(end_time_h)
					|| !DataUtils.getInstance().isInt(end_time_min)) {
				ToastUtil.showShort(LanguageUtil.getReStr(R.string.text463));
				return false;
			}
			int endHtime = Integer.parseInt(end_time_h);
			int endMintime = Integer.parseInt(end_time_min);
			if (!DataUtils.getInstance().isHRight(endHtime)) {
				ToastUtil.showShort(LanguageUtil.getReStr(R.string.text462));
				end_time_et.requestFocus();
				return false;
			}
			if (!DataUtils.getInstance().isMinRight(endMintime)) {
				ToastUtil.showShort(LanguageUtil.getReStr(R.string.text461));
				end_time_min_et.requestFocus();
				return false;
			}

			Calendar sCalendar = Calendar.getInstance();
			int year =  Integer.valueOf(end_date_tv.getText().toString().substring(0, 4));
			int month =  Integer.valueOf(end_date_tv.getText().toString().substring(5, 7));
			int day = Integer.valueOf(end_date_tv.getText().toString().substring(8, 10));
			// Same zero-based month rule as the start time.
			sCalendar.set(year, month - 1, day, Integer.parseInt(end_time_et
							.getText().toString()), Integer.parseInt(end_time_min_et
							.getText().toString()), 0);
			EndTime = sCalendar.getTimeInMillis();

			// Uses the same offset rules as the start time, so both ends are shifted alike.
			int timec = 8;
			if (timeType.equals("1")) {
				timec = Integer.valueOf(timeCode);
			}
			else if (timeType.equals("3")) {
				timec = 0;
			}
			String end = year+"-"+(month > 9? month: "0"+month) + "-" + (day > 9? day: "0"+day) + " "
					+ (endHtime > 9?endHtime:("0"+endHtime)) + ":"
					+ (endMintime > 9?endMintime:("0"+endMintime))+ ":" + "00";
			EndTimeUTC = DateUtil.getInstance().addDate(end,timec);
		}else {
			// Same rule as the start time: the time is mandatory only on page 0 when
			// ActivityTypTag is "1".
			if (ActivityTypTag.equals("1") && pageCode == 0){
				if (end_time_et.getText().toString().isEmpty()){
					ToastUtil.showShort(LanguageUtil
							.getReStr(R.string.text464));
					end_time_et.requestFocus();
					return false;
				}
				if (end_time_min_et.getText().toString().isEmpty()){
					ToastUtil.showShort(LanguageUtil
							.getReStr(R.string.text465));
					end_time_min_et.requestFocus();
					return false;
				}
			}else {
				end_time_h = "";
				end_time_min = "";
			}
		}
		return true;
	}

	/**
	 * 完成遍历输入框的纬度是否填写完整
	 */
	private boolean checkStartLat(int pageCode, String painTY) {
		LinearLayout ll =  pageview.get(pageCode);
		EditText start_lat_1_et =  ll.findViewById(R.id.et_tunaStartlat1);
		EditText start_lat_2_et = ll.findViewById(R.id.et_tunaStartlat2);
		EditText start_lat_3_et = ll.findViewById(R.id.et_tunaStartlat3);
		RadioButton start_lat_S =  ll.findViewById(R.id.rb_TLStartS);
		RadioButton start_lat_N =  ll.findViewById(R.id.rb_TLStartN);
		start_lat_1 = start_lat_1_et.getText().toString();
		start_lat_2 = start_lat_2_et.getText().toString();
		start_lat_3 = start_lat_3_et.getText().toString();
		/*
		 * painTY 为 "2" 时不再检查，直接返回true
		 */
		if (painTY.equals("2")) {
			return true;
		}
		if (!start_lat_1_et.getText().toString().isEmpty()
				&& !start_lat_2_et.getText().toString().isEmpty()) {

			if (!DataUtils.getInstance().isInt(start_lat_1)
					|| !DataUtils.getInstance().isInt(start_lat_2)) {
				ToastUtil.showShort(LanguageUtil.getReStr(R.string.text470));
				return false;
			}
			int startLatInt1 = Integer.parseInt(start_lat_1);
			int startLatint2 = Integer.parseInt(start_lat_2);
			float startLatFloat3 = 0;
			if (!StringFacs.isEmpty(start_lat_3_et.getText().toString())) {
				// The third field holds the decimal digits of a minute fraction, converted to
				// seconds, e.g. "5" → 0.5 × 60 = 30.
				startLatFloat3 = 60 * Float.valueOf("0." + start_lat_3);
			}
			if (!DataUtils.getInstance().isLatDegreeRight(startLatInt1)) {
				ToastUtil.showShort(LanguageUtil.getReStr(R.string.text467));
				start_lat_1_et.requestFocus();
				return false;
			}
			// A valid minute returns here in every hemisphere case except the rejected one, so the
			// checks below run only after this test fails.
			if (DataUtils.getInstance().isMinuteAndSecondRight(startLatint2)) {
				if (start_lat_S.isChecked()) {
					// South is stored as a negative value and north as positive.
					StartLat = DataUtils.getInstance().getLat(startLatInt1,
							startLatint2, startLatFloat3) * -1 + "";

				} else if (start_lat_N.isChecked()) {
					StartLat = DataUtils.getInstance().getLat(startLatInt1,
							startLatint2, startLatFloat3) + "";
				} else {
					// With no hemisphere chosen, only painTY "1" rejects the input. Other modes
					// return true and leave StartLat as it was.
					if (painTY.equals("1")) {
						ToastUtil.showShort(LanguageUtil.getReStr(R.string.text466));
						return false;
					}
				}
				return true;
			}
			if (!DataUtils.getInstance().isMinuteAndSecondRight(startLatint2)) {
				ToastUtil.showShort(LanguageUtil.getReStr(R.string.text467));
				start_lat_2_et.requestFocus();
				return false;
			}
			if (StartLat == null) {
				ToastUtil.showShort(LanguageUtil.getReStr(R.string.text467));
				return false;
			}
		}else {
			// Degrees and minutes are mandatory only on page 0 when ActivityTypTag is "1".
			// Otherwise a partial entry is cleared and accepted.
			if (ActivityTypTag.equals("1") && pageCode == 0){
				if (start_lat_1_et.getText().toString().isEmpty()){
					ToastUtil.showShort(LanguageUtil
							.getReStr(R.string.text471));
					start_lat_1_et.requestFocus();
					return false;
				}
				if (start_lat_2_et.getText().toString().isEmpty()){
					ToastUtil.showShort(LanguageUtil
							.getReStr(R.string.text472));
					start_lat_2_et.requestFocus();
					return false;
				}
			}else {
				start_lat_1 = "";
				start_lat_2 = "";
				StartLat = "";
			}
		}
		return true;
	}
}
