package com.priviren.ocean_fishery_app_pad.fishery.activities.log;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import com.priviren.ocean_fishery_app_pad.R;
import com.priviren.ocean_fishery_app_pad.fishery.activities.MainBasActivity;
import com.priviren.ocean_fishery_app_pad.fishery.adapters.MyPagerAdapter;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Nettimes;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Tunaseinelogbook;
import com.priviren.ocean_fishery_app_pad.fishery.utils.OkHttpClientManager;
import com.priviren.ocean_fishery_app_pad.fishery.utils.StringFacs;
import com.priviren.ocean_fishery_app_pad.fishery.utils.ViewUtils;
import java.util.List;
import org.litepal.crud.DataSupport;

/**
 * Screen for one tuna seine logbook entry. It fills its fields from a locally cached
 * Tunaseinelogbook. Widgets with the _o suffix belong to the form used when the action type is not
 * "1"; the unsuffixed ones belong to the type "1" form.
 */
public class TunaTailNetActivity extends MainBasActivity implements
		OkHttpClientManager.JsonObjectCallback, View.OnClickListener {

	private Context mContext;

	@BindView(R.id.basic_hcs_et)
	EditText basic_hcs_et;

	@BindView(R.id.basic_depport_et)
	EditText basicDepportEt;

	@BindView(R.id.basic_depdate)
	TextView basicDepdateEt;

	@BindView(R.id.qx_tianqi_et)
	TextView qx_tianqi_et; // 天气

	@BindView(R.id.qx_fl_et)
	TextView qx_fl_et; // 风力

	@BindView(R.id.fish_type_et)
	TextView fish_type_et;

	@BindView(R.id.end_lay)
	LinearLayout end_lay;
	@BindView(R.id.ll_TSLInfoEdit)
	LinearLayout llTSLInfoEdit;
	@BindView(R.id.ll_typeChangedHint)
	LinearLayout llTypeChangedHint;

	/**
	 * Net-time rows whose pid equals tableid. They are reloaded on each showLocalData call when
	 * isCatchInfo is set and the type is "1".
	 */
	private List<Nettimes> localNettimesList;

	@BindView(R.id.spn_tunatype)
	Spinner spnTunatype;

	@BindView(R.id.btn_zancun)
	Button btn_zancun;

	private MyPagerAdapter mPagerAdapter;

	// 网次录入中的数据（开始经纬度、作业时间/位置）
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

	@BindView(R.id.et_tunaStartlon1_o)
	EditText etTunaStartlon1_o;
	@BindView(R.id.et_tunaStartlon2_o)
	EditText etTunaStartlon2_o;
	@BindView(R.id.et_tunaStartlon3_o)
	EditText etTunaStartlon3_o;

	@BindView(R.id.et_tunaStartlat1_o)
	EditText etTunaStartlat1_o;
	@BindView(R.id.et_tunaStartlat2_o)
	EditText etTunaStartlat2_o;
	@BindView(R.id.et_tunaStartlat3_o)
	EditText etTunaStartlat3_o;

	@BindView(R.id.et_tunaEndlon1_o)
	EditText etTunaEndlon1_o;
	@BindView(R.id.et_tunaEndlon2_o)
	EditText etTunaEndlon2_o;
	@BindView(R.id.et_tunaEndlon3_o)
	EditText etTunaEndlon3_o;

	@BindView(R.id.et_tunaEndlat1_o)
	EditText etTunaEndlat1_o;
	@BindView(R.id.et_tunaEndlat2_o)
	EditText etTunaEndlat2_o;
	@BindView(R.id.et_tunaEndlat3_o)
	EditText etTunaEndlat3_o;

	@BindView(R.id.rb_sj_dd_o)
	RadioButton rb_sj_dd_o;
	@BindView(R.id.rb_sj_bj_o)
	RadioButton rb_sj_bj_o;
	@BindView(R.id.rb_sj_utc_o)
	RadioButton rb_sj_utc_o;

	@BindView(R.id.et_tlstartdate_o)
	TextView et_tlstartdate_o;
	@BindView(R.id.et_tlenddate_o)
	TextView et_tlenddate_o;

	@BindView(R.id.et_tlstarttimeh_o)
	EditText etTlstarttimeh_o;
	@BindView(R.id.et_tlstarttimemin_o)
	EditText etTlstarttimemin_o;
	@BindView(R.id.et_tlEndtimeh_o)
	EditText etTlEndtimeh_o;
	@BindView(R.id.et_tlEndtimemin_o)
	EditText etTlEndtimemin_o;

	@BindView(R.id.et_remark_o)
	EditText et_remark_o;

	@BindView(R.id.qx_hmsw_et)
	EditText qx_hmsw_et;

	@BindView(R.id.qx_qw_et)
	EditText qx_qw_et;

	@BindView(R.id.et_roll)
	EditText et_roll; // 横摇

	@BindView(R.id.et_captainname)
	EditText et_captainname;

	@BindView(R.id.et_netNum)
	EditText et_netNum;

	@BindView(R.id.et_remark)
	EditText et_remark;

	@BindView(R.id.shiqu_tv)
	TextView shiqu_tv;

	@BindView(R.id.rb_sj_bj)
	RadioButton rb_sj_bj;
	@BindView(R.id.rb_sj_utc)
	RadioButton rb_sj_utc;
	@BindView(R.id.rb_sj_dd)
	RadioButton rb_sj_dd;

	/**
	 * Cached record shown by showLocalData. When it is null, nothing on screen is changed.
	 */
	private Tunaseinelogbook tunaseinelogbook_local;

	@BindView(R.id.ll_netNum)
	LinearLayout ll_netNum;

	/**
	 * 展示本地缓存数据
	 */

	private void showLocalData() {
		// Without a cached record the form keeps its current state, including button and layout
		// visibility.
		if (tunaseinelogbook_local != null) {

			// This overwrites the inherited ActivityTypTag, so later code sees the stored type,
			// not the one the screen was opened with.
			ActivityTypTag = tunaseinelogbook_local.getActionType();
			// An empty stored type is treated as "1", so such a record gets the full type "1"
			// form.
			if (StringFacs.isEmpty(ActivityTypTag)) {
				ActivityTypTag = "1";
			}
			// Type "6" hides the temporary-save button. Every other type shows it again, so this
			// must run on each call.
			if (ActivityTypTag.equals("6")) {
				btn_zancun.setVisibility(View.GONE);
			} else {
				btn_zancun.setVisibility(View.VISIBLE);
			}
			// 作业类型非起网，隐藏网次录入的话布局、显示网次提示语
			ll_netNum.setVisibility(View.VISIBLE);
			// Every type other than "1" uses the compact form. The net-number and TSL edit layouts
			// are hidden and the hint is shown.
			if (!ActivityTypTag.equals("1")) {
				ll_netNum.setVisibility(View.GONE);
				llTSLInfoEdit.setVisibility(View.GONE);
				llTypeChangedHint.setVisibility(View.VISIBLE);
				// Only types "18" and "6" show the end section. All other non-"1" types hide it.
				if (ActivityTypTag.equals("18") || ActivityTypTag.equals("6")) {
					end_lay.setVisibility(View.VISIBLE);
				} else {
					end_lay.setVisibility(View.GONE);
				}

				// Field values are copied only when isCatchInfo is set. Otherwise only visibility
				// and the spinner position change.
				if (isCatchInfo) {
					et_remark_o.setText(tunaseinelogbook_local.getRemark());
					etTlstarttimeh_o.setText(tunaseinelogbook_local
							.getStart_time_h());
					etTlstarttimemin_o.setText(tunaseinelogbook_local
							.getStart_timemin());
					etTunaStartlat1_o.setText(tunaseinelogbook_local
							.getStart_lat_1());
					etTunaStartlat2_o.setText(tunaseinelogbook_local
							.getStart_lat_2());
					etTunaStartlat3_o.setText(tunaseinelogbook_local
							.getStart_lat_3());
					etTunaStartlon1_o.setText(tunaseinelogbook_local
							.getStart_lon_1());
					etTunaStartlon2_o.setText(tunaseinelogbook_local
							.getStart_lon_2());
					etTunaStartlon3_o.setText(tunaseinelogbook_local
							.getStart_lon_3());
					etTlEndtimeh_o.setText(tunaseinelogbook_local
							.getEnd_time_h());
					etTlEndtimemin_o.setText(tunaseinelogbook_local
							.getEnd_time_min());
					etTunaEndlat1_o.setText(tunaseinelogbook_local
							.getEnd_lat_1());
					etTunaEndlat2_o.setText(tunaseinelogbook_local
							.getEnd_lat_2());
					etTunaEndlat3_o.setText(tunaseinelogbook_local
							.getEnd_lat_3());
					etTunaEndlon1_o.setText(tunaseinelogbook_local
							.getEnd_lon_1());
					etTunaEndlon2_o.setText(tunaseinelogbook_local
							.getEnd_lon_2());
					etTunaEndlon3_o.setText(tunaseinelogbook_local
							.getEnd_lon_3());
					et_tlstartdate_o.setText(tunaseinelogbook_local
							.getEt_tlstartdate());
					et_tlenddate_o.setText(tunaseinelogbook_local
							.getEt_tlenddate());

					// Negative latitude selects S and zero or above selects N. For example,
					// "-12.5" checks S and "0" checks N. A non-empty value must parse as a double,
					// or Double.valueOf throws. The checked button gets the wn background and
					// white text, and the other gets es and the card_shipinfo colour.
					if (!tunaseinelogbook_local.getStartLat().isEmpty()) {
						if (Double
								.valueOf(tunaseinelogbook_local.getStartLat()) < 0)// 正北负南
						{
							rbTLStartS_o.setChecked(true);
							rbTLStartN_o.setBackgroundResource(R.mipmap.es);
							rbTLStartN_o
									.setTextColor(getResources().getColor(
											R.color.card_shipinfo));
							rbTLStartS_o.setBackgroundResource(R.mipmap.wn);
							rbTLStartS_o.setTextColor(getResources().getColor(
									R.color.white));
						} else {
							rbTLStartN_o.setChecked(true);
							rbTLStartS_o.setBackgroundResource(R.mipmap.es);
							rbTLStartS_o
									.setTextColor(getResources().getColor(
											R.color.card_shipinfo));
							rbTLStartN_o.setBackgroundResource(R.mipmap.wn);
							rbTLStartN_o.setTextColor(getResources().getColor(
									R.color.white));
						}
					}
					// For longitude the test is reversed: only a value above zero selects E, so
					// zero and negative values select W. For example, "0" checks W and "120.3"
					// checks E.
					if (!tunaseinelogbook_local.getStartLon().isEmpty()) {
						if (Double
								.valueOf(tunaseinelogbook_local.getStartLon()) > 0)// 正东负西
						{
							rbTLStartE_o.setChecked(true);
							rbTLStartW_o.setBackgroundResource(R.mipmap.es);
							rbTLStartW_o
									.setTextColor(getResources().getColor(
											R.color.card_shipinfo));
							rbTLStartE_o.setBackgroundResource(R.mipmap.wn);
							rbTLStartE_o.setTextColor(getResources().getColor(
									R.color.white));
						} else {
							rbTLStartW_o.setChecked(true);
							rbTLStartE_o.setBackgroundResource(R.mipmap.es);
							rbTLStartE_o
									.setTextColor(getResources().getColor(
											R.color.card_shipinfo));
							rbTLStartW_o.setBackgroundResource(R.mipmap.wn);
							rbTLStartW_o.setTextColor(getResources().getColor(
									R.color.white));
						}
					}
					if (!tunaseinelogbook_local.getEndLat().isEmpty()) {
						if (Double.valueOf(tunaseinelogbook_local.getEndLat()) < 0)// 正北负南
						{
							rbTLEndS_o.setChecked(true);
							rbTLEndN_o.setBackgroundResource(R.mipmap.es);
							rbTLEndN_o.setTextColor(getResources().getColor(
									R.color.card_shipinfo));
							rbTLEndS_o.setBackgroundResource(R.mipmap.wn);
							rbTLEndS_o.setTextColor(getResources().getColor(
									R.color.white));
						} else {
							rbTLEndN_o.setChecked(true);
							rbTLEndS_o.setBackgroundResource(R.mipmap.es);
							rbTLEndS_o.setTextColor(getResources().getColor(
									R.color.card_shipinfo));
							rbTLEndN_o.setBackgroundResource(R.mipmap.wn);
							rbTLEndN_o.setTextColor(getResources().getColor(
									R.color.white));
						}
					}
					if (!tunaseinelogbook_local.getEndLon().isEmpty()) {
						if (Double.valueOf(tunaseinelogbook_local.getEndLon()) > 0)// 正东负西
						{
							rbTLEndE_o.setChecked(true);
							rbTLEndW_o.setBackgroundResource(R.mipmap.es);
							rbTLEndW_o.setTextColor(getResources().getColor(
									R.color.card_shipinfo));
							rbTLEndE_o.setBackgroundResource(R.mipmap.wn);
							rbTLEndE_o.setTextColor(getResources().getColor(
									R.color.white));
						} else {
							rbTLEndW_o.setChecked(true);
							rbTLEndE_o.setBackgroundResource(R.mipmap.es);
							rbTLEndE_o.setTextColor(getResources().getColor(
									R.color.card_shipinfo));
							rbTLEndW_o.setBackgroundResource(R.mipmap.wn);
							rbTLEndW_o.setTextColor(getResources().getColor(
									R.color.white));
						}
					}

					// 作业时间类型
					if (tunaseinelogbook_local.getTimeType() != null
							&& !tunaseinelogbook_local.getTimeType()
									.isEmpty()) {
						// The stored type must be numeric, or Integer.valueOf throws. 3 means UTC
						// and 2 selects the bj button. Any other number, such as 1 or 5, falls to
						// the dd button and resets timeType to "1". The orange background marks
						// the chosen button and the other two get the white background.
						int timeTypeInt = Integer.valueOf(tunaseinelogbook_local
								.getTimeType());
						if (timeTypeInt == 3) {
							rb_sj_utc_o.setChecked(true);
							timeType = "3";

							rb_sj_utc_o
									.setBackgroundResource(R.drawable.tunaseine_orangebg);
							rb_sj_utc_o.setTextColor(getResources().getColor(
									R.color.white));
							rb_sj_bj_o
									.setBackgroundResource(R.drawable.tunaseine_whitebg);
							rb_sj_bj_o
									.setTextColor(getResources().getColor(
											R.color.card_shipinfo));
							rb_sj_dd_o
									.setBackgroundResource(R.drawable.tunaseine_whitebg);
							rb_sj_dd_o
									.setTextColor(getResources().getColor(
											R.color.card_shipinfo));

						} else if (timeTypeInt == 2) {
							rb_sj_bj_o.setChecked(true);
							timeType = "2";

							rb_sj_bj_o
									.setBackgroundResource(R.drawable.tunaseine_orangebg);
							rb_sj_bj_o.setTextColor(getResources().getColor(
									R.color.white));
							rb_sj_dd_o
									.setBackgroundResource(R.drawable.tunaseine_whitebg);
							rb_sj_dd_o
									.setTextColor(getResources().getColor(
											R.color.card_shipinfo));
							rb_sj_utc_o
									.setBackgroundResource(R.drawable.tunaseine_whitebg);
							rb_sj_utc_o
									.setTextColor(getResources().getColor(
											R.color.card_shipinfo));

						} else {
							rb_sj_dd_o.setChecked(true);
							timeType = "1";

							rb_sj_dd_o
									.setBackgroundResource(R.drawable.tunaseine_orangebg);
							rb_sj_dd_o.setTextColor(getResources().getColor(
									R.color.white));
							rb_sj_bj_o
									.setBackgroundResource(R.drawable.tunaseine_whitebg);
							rb_sj_bj_o
									.setTextColor(getResources().getColor(
											R.color.card_shipinfo));
							rb_sj_utc_o
									.setBackgroundResource(R.drawable.tunaseine_whitebg);
							rb_sj_utc_o
									.setTextColor(getResources().getColor(
											R.color.card_shipinfo));

						}
					} else {
						rb_sj_dd_o.setChecked(true);
						timeType = "1";

						rb_sj_dd_o
								.setBackgroundResource(R.drawable.tunaseine_orangebg);
						rb_sj_dd_o.setTextColor(getResources().getColor(
								R.color.white));
						rb_sj_bj_o.setBackgroundResource(R.drawable.tunaseine_whitebg);
						rb_sj_bj_o.setTextColor(getResources().getColor(
								R.color.card_shipinfo));
						rb_sj_utc_o
								.setBackgroundResource(R.drawable.tunaseine_whitebg);
						rb_sj_utc_o.setTextColor(getResources().getColor(
								R.color.card_shipinfo));

					}
				}

				// 作业类型定位到相应位置
				int position = -1;
				// This matches the stored type against typeTagStringArray by value. If no entry
				// matches, position stays -1 and the spinner keeps its current selection.
				for (int i = 0; i < typeTagStringArray.length; i++) {
					if (typeTagStringArray[i].equals(ActivityTypTag)) {
						position = i;
						break;
					}
				}
				if (position >= 0) {
					spnTunatype.setSelection(position);
				}

			} else {// 作业类型为起网：显示网次录入布局、隐藏网次提示语
				// The net number is restored only with isCatchInfo. Roll, departure date, captain,
				// trip, fish school, port and year below are always restored.
				if (isCatchInfo) {
					et_netNum.setText(tunaseinelogbook_local.getNetNum());
				}
				et_roll.setText(tunaseinelogbook_local.getRoll());
				basicDepdateEt.setText(tunaseinelogbook_local
						.getDeparturePortTimeLocal()); // 离港
														// 当地时间
				et_captainname.setText(tunaseinelogbook_local.getCaptainName());

				llTSLInfoEdit.setVisibility(View.VISIBLE);
				llTypeChangedHint.setVisibility(View.GONE);

				basic_hcs_et.setText(tunaseinelogbook_local.getTripNoNum());// 航次数

				// The tag keeps the fish school code and the text keeps its display name. Code
				// that reads the code back must use the tag.
				fish_type_et.setTag(tunaseinelogbook_local
						.getFishSchoolType()); // 鱼群
				fish_type_et.setText(tunaseinelogbook_local
						.getFishSchoolTypeName());

				basicDepportEt.setText(tunaseinelogbook_local
						.getDeparturePort());

				year_tv.setText(tunaseinelogbook_local.getTripNoYear());// 年份
				// tableid must be set before the Nettimes query below, because rows are found by
				// pid equal to this id.
				tableid = tunaseinelogbook_local.getTableid();
				if (isCatchInfo) {
					et_remark.setText(tunaseinelogbook_local.getRemark());

					// The weather and wind tags hold codes and become "" when the stored code is
					// empty. The visible text comes from the separate name fields.
					qx_tianqi_et
							.setTag(StringFacs.isEmpty(tunaseinelogbook_local
									.getWeather()) ? "" : tunaseinelogbook_local
									.getWeather());
					qx_fl_et.setTag(!StringFacs
							.isEmpty(tunaseinelogbook_local.getWindPower()) ? tunaseinelogbook_local
							.getWindPower() : "");
					qx_tianqi_et.setText(tunaseinelogbook_local
							.getWeatherName());
					qx_fl_et.setText(tunaseinelogbook_local.getWindPowerName());

					qx_hmsw_et.setText(tunaseinelogbook_local.getWaterTemp());
					qx_qw_et.setText(tunaseinelogbook_local.getAirTemp());

					Log.d("Tony", "主表id：" + tableid);
					// 显示网次数据列表
					localNettimesList = DataSupport.where("pid=?", tableid).find(
							Nettimes.class);

					// With no rows, the pager gets no new adapter and updateUI is not called, so
					// any earlier pages stay in place.
					if (localNettimesList != null && localNettimesList.size() > 0) {
						pageview = ViewUtils.getInstance(mContext)
								.addNetTimes(
										1,
										mContext,
										localNettimesList,
										isCatchInfo,
										"com.priviren.ocean_fishery_app_pad.fishery.activities.log.TunaTailNetListActivity");
						mPagerAdapter = new MyPagerAdapter(mContext, pageview);

						viewPager.setAdapter(mPagerAdapter);
						// After the adapter is replaced, the first net-time page is shown.
						updateUI(0);

					}

					// 作业时间类型
					if (tunaseinelogbook_local.getTimeType() != null
							&& !tunaseinelogbook_local.getTimeType()
									.isEmpty()) {
						// This applies the same mapping as the compact form (3 is UTC, 2 is bj,
						// anything else is dd with "1") to the unsuffixed buttons. Only dd shows
						// shiqu_tv.
						int timeTypeInt = Integer.valueOf(tunaseinelogbook_local
								.getTimeType());
						if (timeTypeInt == 3) {
							rb_sj_utc.setChecked(true);
							timeType = "3";
							shiqu_tv.setVisibility(View.GONE);
							shiqu_tv.setTextColor(getResources().getColor(
									R.color.colorAccent));

							rb_sj_utc
									.setBackgroundResource(R.drawable.tunaseine_orangebg);
							rb_sj_utc.setTextColor(getResources().getColor(
									R.color.white));
							rb_sj_bj
									.setBackgroundResource(R.drawable.tunaseine_whitebg);
							rb_sj_bj
									.setTextColor(getResources().getColor(
											R.color.card_shipinfo));
							rb_sj_dd
									.setBackgroundResource(R.drawable.tunaseine_whitebg);
							rb_sj_dd
									.setTextColor(getResources().getColor(
											R.color.card_shipinfo));

						} else if (timeTypeInt == 2) {
							rb_sj_bj.setChecked(true);
							timeType = "2";
							shiqu_tv.setVisibility(View.GONE);
							shiqu_tv.setTextColor(getResources().getColor(
									R.color.colorAccent));

							rb_sj_bj
									.setBackgroundResource(R.drawable.tunaseine_orangebg);
							rb_sj_bj.setTextColor(getResources().getColor(
									R.color.white));
							rb_sj_dd
									.setBackgroundResource(R.drawable.tunaseine_whitebg);
							rb_sj_dd
									.setTextColor(getResources().getColor(
											R.color.card_shipinfo));
							rb_sj_utc
									.setBackgroundResource(R.drawable.tunaseine_whitebg);
							rb_sj_utc
									.setTextColor(getResources().getColor(
											R.color.card_shipinfo));

						} else {
							rb_sj_dd.setChecked(true);
							timeType = "1";
							shiqu_tv.setVisibility(View.VISIBLE);
							shiqu_tv.setTextColor(getResources().getColor(
									R.color.card_shipinfo));

							rb_sj_dd
									.setBackgroundResource(R.drawable.tunaseine_orangebg);
							rb_sj_dd.setTextColor(getResources().getColor(
									R.color.white));
							rb_sj_bj
									.setBackgroundResource(R.drawable.tunaseine_whitebg);
							rb_sj_bj
									.setTextColor(getResources().getColor(
											R.color.card_shipinfo));
							rb_sj_utc
									.setBackgroundResource(R.drawable.tunaseine_whitebg);
							rb_sj_utc
									.setTextColor(getResources().getColor(
											R.color.card_shipinfo));

						}
					} else {
						rb_sj_dd.setChecked(true);
						timeType = "1";
						shiqu_tv.setVisibility(View.VISIBLE);
						shiqu_tv.setTextColor(getResources().getColor(
								R.color.card_shipinfo));

						rb_sj_dd
								.setBackgroundResource(R.drawable.tunaseine_orangebg);
						rb_sj_dd.setTextColor(getResources().getColor(
								R.color.white));
						rb_sj_bj.setBackgroundResource(R.drawable.tunaseine_whitebg);
						rb_sj_bj.setTextColor(getResources().getColor(
								R.color.card_shipinfo));
						rb_sj_utc
								.setBackgroundResource(R.drawable.tunaseine_whitebg);
						rb_sj_utc.setTextColor(getResources().getColor(
								R.color.card_shipinfo));

					}

				}

			}
		}

	}

}
