package com.priviren.ocean_fishery_app_pad.fishery.activities.log;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import com.priviren.ocean_fishery_app_pad.R;
import com.priviren.ocean_fishery_app_pad.fishery.activities.MainBasActivity;
import com.priviren.ocean_fishery_app_pad.fishery.adapters.GridAdapter;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.TunaDetail;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DataUtils;
import com.priviren.ocean_fishery_app_pad.fishery.utils.LanguageUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.OkHttpClientManager;
import com.priviren.ocean_fishery_app_pad.fishery.utils.StringFacs;
import com.priviren.ocean_fishery_app_pad.fishery.utils.UIUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.WorldFishUtils;
import java.util.ArrayList;
import java.util.List;

/**
 * 远洋-拖网
 *
 */
public class TransoceanicTrawlActivity extends MainBasActivity implements
        OkHttpClientManager.JsonObjectCallback, View.OnClickListener {
	@BindView(R.id.viewPager)
	ViewPager viewPager;

	@BindView(R.id.et_remark)
	EditText etRemark;
	private Context mContext;

	private int refreshType = 0;
	private List<LinearLayout> pageview = null;

	private String[] fishtypeSizeStringArray2;
	//鱼种名称
	private String[] fishtypeStringArray2;
	private String[] fishtypeStringEnArray2;
	/**
	 * These fields are overwritten on every confirm, so they only hold the values of the most
	 * recent entry.
	 */
	private String lcs_text = "", dqsh_text = "", bhyy_h_text = "", sfff_h_text = "", dqs_s_text = "", bhyy_s_text = "", sfff_s_text = "", fish_type_text = "", otherShark = "",language = "zh";



    /**
     * Opens the catch-entry dialog for one species and, on confirm, appends a filled TunaDetail
     * row to the current page. A yztype of 2 shows the jjy_one section and also appends the
     * species to the remark; any other value shows jjy_two.
     */
    private void showYzDialog(final int yztype) {
        final Dialog dialog = new Dialog(mContext);
		View mView = LayoutInflater.from(mContext).inflate(R.layout.jjy_yh_dialog, null);
        TextView yz_dialog_tv = mView.findViewById(R.id.yz_dialog_tv);

        LinearLayout jjy_one = mView.findViewById(R.id.jjy_one);
        LinearLayout jjy_two = mView.findViewById(R.id.jjy_two);
        if (yztype == 2) {
            yz_dialog_tv.setText(LanguageUtil.getReStr(R.string.text336));
            jjy_two.setVisibility(View.GONE);
            jjy_one.setVisibility(View.VISIBLE);
        } else {
            yz_dialog_tv.setText(LanguageUtil.getReStr(R.string.text337));
            jjy_one.setVisibility(View.GONE);
            jjy_two.setVisibility(View.VISIBLE);
        }

        final TextView fish_type_tv = mView.findViewById(R.id.fish_type_tv);
        final LinearLayout other_shark_ll = mView.findViewById(R.id.other_shark_ll);
        final EditText other_shark = mView.findViewById(R.id.other_shark);

		final EditText lcs_et = mView.findViewById(R.id.lcs_et);
		final LinearLayout yu_lens_lay = mView.findViewById(R.id.yu_lens_lay);
		final GridView yu_lens = mView.findViewById(R.id.yu_lens);
		final List<Integer> yu_lens_ary = new ArrayList<>();
		final GridAdapter yu_lens_ary_Adapter = new GridAdapter(yu_lens_ary, mContext);
		yu_lens.setAdapter(yu_lens_ary_Adapter);
		lcs_et.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				// A positive count rebuilds the grid's backing list as indices 0..n-1, giving one
				// length cell per fish. For example, "3" gives [0, 1, 2]. A count of 0 leaves the
				// grid as it was, and empty text hides it and shows a toast.
				if (!StringFacs.isEmpty(s)){
					if (Integer.valueOf(s.toString()) > 0){
						yu_lens_lay.setVisibility(View.VISIBLE);
						yu_lens_ary.clear();
						for (int i=0;i<Integer.valueOf(s.toString());i++){
							yu_lens_ary.add(i);
						}
						yu_lens_ary_Adapter.notifyDataSetChanged();
					}
				} else {
					UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text338));
					yu_lens_lay.setVisibility(View.GONE);
				}
			}
		});
        final EditText dqsh_et = mView.findViewById(R.id.dqsh_et);
		final LinearLayout diuqi_huo_lens_lay = mView.findViewById(R.id.diuqi_huo_lens_lay);
		final GridView diuqi_huo_lens = mView.findViewById(R.id.diuqi_huo_lens);
		final List<Integer> diuqi_huo_lens_ary = new ArrayList<>();
		final GridAdapter diuqi_huo_lens_ary_Adapter = new GridAdapter(diuqi_huo_lens_ary, mContext);
		diuqi_huo_lens.setAdapter(diuqi_huo_lens_ary_Adapter);
		dqsh_et.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				// Same rule as the lcs_et grid, applied to the discard count.
				if (!StringFacs.isEmpty(s)){
					if (Integer.valueOf(s.toString()) > 0){
						diuqi_huo_lens_lay.setVisibility(View.VISIBLE);
						diuqi_huo_lens_ary.clear();
						for (int i=0;i<Integer.valueOf(s.toString());i++){
							diuqi_huo_lens_ary.add(i);
						}
						diuqi_huo_lens_ary_Adapter.notifyDataSetChanged();
					}
				} else {
					UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text339));
					diuqi_huo_lens_lay.setVisibility(View.GONE);
				}
			}
		});
        final TextView bhyy_h_tv = mView.findViewById(R.id.bhyy_h_tv);
        final TextView sfff_h_tv = mView.findViewById(R.id.sfff_h_tv);
        final EditText dqs_s_tv = mView.findViewById(R.id.dqs_s_tv);
		final LinearLayout diuqi_si_lens_lay = mView.findViewById(R.id.diuqi_si_lens_lay);
		final GridView diuqi_si_lens = mView.findViewById(R.id.diuqi_si_lens);
		final List<Integer> diuqi_si_lens_ary = new ArrayList<>();
		final GridAdapter diuqi_si_lens_ary_Adapter = new GridAdapter(diuqi_si_lens_ary, mContext);
		diuqi_si_lens.setAdapter(diuqi_si_lens_ary_Adapter);
		dqs_s_tv.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Same rule as the lcs_et grid, applied to the count stored as DiscardDieNum.
				if (!StringFacs.isEmpty(s)){
					if (Integer.valueOf(s.toString()) > 0){
						diuqi_si_lens_lay.setVisibility(View.VISIBLE);
						diuqi_si_lens_ary.clear();
						for (int i=0;i<Integer.valueOf(s.toString());i++){
							diuqi_si_lens_ary.add(i);
						}
						diuqi_si_lens_ary_Adapter.notifyDataSetChanged();
					}
				} else {
					UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text340));
					diuqi_si_lens_lay.setVisibility(View.GONE);
				}
			}
		});
        final TextView bhyy_s_tv = mView.findViewById(R.id.bhyy_s_tv);
        final TextView sfff_s_tv = mView.findViewById(R.id.sfff_s_tv);

        final EditText lcs2_et = mView.findViewById(R.id.lcs2_et);
        final EditText lczl_et = mView.findViewById(R.id.lczl_et);
        final EditText dqs_h_et = mView.findViewById(R.id.dqs_h_et);
        final EditText dqs2_et = mView.findViewById(R.id.dqs_s_et);

        // The two reason pickers share buhuoList, and each writes only to its own text view.
        bhyy_h_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT).setTitle(LanguageUtil.getReStr(R.string.text341))
                        .setItems(WorldFishUtils.buhuoList, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                bhyy_h_tv.setText(WorldFishUtils.buhuoList[which]);
                            }
                        }).show();
            }
        });
        // The two method pickers share shifangList in the same way.
        sfff_h_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT).setTitle(LanguageUtil.getReStr(R.string.text342))
                        .setItems(WorldFishUtils.shifangList, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                sfff_h_tv.setText(WorldFishUtils.shifangList[which]);
                            }
                        }).show();
            }
        });
        bhyy_s_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT).setTitle(LanguageUtil.getReStr(R.string.text341))
                        .setItems(WorldFishUtils.buhuoList, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                bhyy_s_tv.setText(WorldFishUtils.buhuoList[which]);
                            }
                        }).show();
            }
        });
        sfff_s_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT).setTitle(LanguageUtil.getReStr(R.string.text342))
                        .setItems(WorldFishUtils.shifangList, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                sfff_s_tv.setText(WorldFishUtils.shifangList[which]);
                            }
                        }).show();
            }
        });

        fish_type_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code, size;
				// Only the exact value "en" picks the English species dialog; every other language
				// uses the default one.
				if (language.equals("en")){
					code = showFishtypeDialogEn(fish_type_tv,yztype,other_shark_ll);
				} else {
					code = showFishtypeDialog(fish_type_tv,yztype,other_shark_ll);
				}

                if (!StringFacs.isEmpty(code)) {
                    try {
                        // The size array must be index-aligned with both name arrays. If the
                        // lookup by the default-language names throws, the same code is looked up
                        // in the English names instead.
                        size = fishtypeSizeStringArray2[StringFacs.getIndex(fishtypeStringArray2,code)];
                    } catch (Exception e) {
                        size = fishtypeSizeStringArray2[StringFacs.getIndex(fishtypeStringEnArray2,code)];
                    }

                    final String finalCode = code;
                    final String finalSize = size;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            fish_type_tv.setText(finalCode);
                            // The tag carries the size string, which confirm parses as the numeric
                            // code. An empty tag means no species has been chosen yet.
                            fish_type_tv.setTag(finalSize);

                        }
                    });

                }

            }
        });
        TextView sure_btn = mView.findViewById(R.id.sure_btn);
        sure_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each failed check returns before dismiss, so the dialog stays open for
                // correction.
                if (StringFacs.isEmpty(fish_type_tv.getTag())) {
                    UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text343));
                    return;
                }
				otherShark = other_shark.getText().toString();
				// When the displayed species equals text747, the free-text other-shark name
				// becomes mandatory.
				if (fish_type_tv.getText().equals(LanguageUtil.getReStr(R.string.text747)) && StringFacs.isEmpty(otherShark)){
					UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text754));
					return;
				}
                Integer code;
                String size = fish_type_tv.getTag().toString();
                // The default 203001 lies inside the 203001..203060 range, so a tag that is not
                // numeric also skips the retain and discard checks below.
                code = 203001;
                try {
                    code = Integer.valueOf(size);
                } catch (Exception e) {
                    // non-numeric tag keeps the default code
                }
                TunaDetail item = new TunaDetail();
                // codes 203001..203060 carry no retain/discard details
                if (code < 203001 || code > 203060) {
                        // The three counts are checked in this order: lcs_et, dqs_s_tv, dqsh_et.
                        // Focus moves to the first one that is empty.
                        if (StringFacs.isEmpty(lcs_et.getText())) {
                            UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text338));
                            lcs_et.requestFocus();
                            return;
                        }
                        if (StringFacs.isEmpty(dqs_s_tv.getText())) {
                            UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text340));
                            dqs_s_tv.requestFocus();
                            return;
                        }
                        if (StringFacs.isEmpty(dqsh_et.getText())) {
                            UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text339));
                            dqsh_et.requestFocus();
                            return;
                        }
                        // Reason and method for the DiscardDie fields are required only when that
                        // count is not the literal text "0". Input such as "00" still requires
                        // them. The bhyy_h and sfff_h pickers are never checked.
                        if (StringFacs.isEmpty(bhyy_s_tv.getText()) && !dqs_s_tv.getText().toString().equals("0")) {
                            UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text411));
                            bhyy_s_tv.requestFocus();
                            return;
                        }
                        if (StringFacs.isEmpty(sfff_s_tv.getText()) && !dqs_s_tv.getText().toString().equals("0")) {
                            UIUtil.showToast(mContext, LanguageUtil.getReStr(R.string.text412));
                            sfff_s_tv.requestFocus();
                            return;
                        }

                        lcs_text = lcs_et.getText().toString();
						dqsh_text = dqsh_et.getText().toString();
						bhyy_h_text = bhyy_h_tv.getText().toString();
						sfff_h_text = sfff_h_tv.getText().toString();
						dqs_s_text = dqs_s_tv.getText().toString();
                        bhyy_s_text = bhyy_s_tv.getText().toString();
                        sfff_s_text = sfff_s_tv.getText().toString();
						otherShark = other_shark.getText().toString();

						String dqslens = "";
						String lcslens = "";
						// Length cells are read only when the count text is not "0". Empty cells
						// are skipped, and the trailing comma is then removed. For example, cells
						// "12", "", "15" give "12,15".
						if (!lcs_et.getText().toString().equals("0")){
							for (int i = 0; i < yu_lens_ary.size(); i++) {
								String len = ((EditText)yu_lens_ary_Adapter.getItem(i)).getText().toString();
								if (!StringFacs.isEmpty(len)) {
									lcslens = lcslens + len + ",";
								}
							}
						}
						if (!StringFacs.isEmpty(lcslens)){
							lcslens = lcslens.substring(0,lcslens.length() - 1);
						}

						// Same joining rule, producing the DiscardLen list.
						if (!dqsh_et.getText().toString().equals("0")){
							for (int i = 0; i < diuqi_huo_lens_ary.size(); i++) {
								String len = ((EditText)diuqi_huo_lens_ary_Adapter.getItem(i)).getText().toString();
								if (!StringFacs.isEmpty(len)) {
									dqslens = dqslens + len + ",";
								}
							}
						}
						if (!StringFacs.isEmpty(dqslens)){
							dqslens = dqslens.substring(0,dqslens.length() - 1);
						}

						String dqs_si_lens = "";
						// Same joining rule, producing the DiscardDieLen list.
						if (!dqs_s_tv.getText().toString().equals("0")){
							for (int i = 0; i < diuqi_si_lens_ary.size(); i++) {
								String len = ((EditText)diuqi_si_lens_ary_Adapter.getItem(i)).getText().toString();
								if (!StringFacs.isEmpty(len)) {
									dqs_si_lens = dqs_si_lens + len + ",";
								}
							}
						}
						if (!StringFacs.isEmpty(dqs_si_lens)){
							dqs_si_lens = dqs_si_lens.substring(0,dqs_si_lens.length() - 1);
						}
                        item.setRetainNum(lcs_text);
                        item.setDiscardNum(dqsh_text);
                        item.setCaptureReason(bhyy_h_text);
                        item.setReleaseMethod(sfff_h_text);
						item.setRetainLen(lcslens);
						item.setDiscardLen(dqslens);
						item.setDiscardDieLen(dqs_si_lens);
                        item.setDiscardDieNum(dqs_s_text);
                        item.setCaptureReasonDie(bhyy_s_text);
                        item.setReleaseMethodDie(sfff_s_text);
                }
				// Code and name are both the displayed species text. They are set for every
				// species, including codes inside the 203001..203060 range whose detail fields
				// stay unset.
				fish_type_text = fish_type_tv.getText().toString();
				item.setSpeciesCode(fish_type_text);
				item.setSpeciesName(fish_type_text);
				item.setOtherShark(otherShark);

				if (yztype == 2){
					String text = etRemark.getText().toString();
					if (!StringFacs.isEmpty(otherShark) && fish_type_text.equals(LanguageUtil.getReStr(R.string.text747))){
						// Appends text413, the species and "，" to the existing remark. The
						// other-shark name goes in parentheses only for the text747 species. For
						// example, "…" becomes "…" + text413 + name + "(x)，".
						etRemark.setText(text + LanguageUtil.getReStr(R.string.text413) + fish_type_text + "("+otherShark+")，");
					} else {
						etRemark.setText(text + LanguageUtil.getReStr(R.string.text413) + fish_type_text + "，");
					}
				}
                // The row goes onto the page at index refreshType, so refreshType must be a valid
                // index into pageview.
                LinearLayout pageView = pageview.get(refreshType);
                LinearLayout ll_TLfishinfos_zy = pageView.findViewById(R.id.ll_TLfishinfos_zy);
                LinearLayout ll_TLfishinfos = pageView.findViewById(R.id.ll_TLfishinfos);
                View addView = View.inflate(mContext,
                        R.layout.item_tl_newinfo_new, null);
                ll_TLfishinfos_zy.addView(addView);
                // The row is added to the layout before it is filled, then all rows are renumbered
                // so the new one gets its position.
                initAddedFishLog2(ll_TLfishinfos_zy, addView, item);
                resorttvnum(ll_TLfishinfos_zy);

                ViewGroup.LayoutParams lp = viewPager.getLayoutParams();
                // Height is recomputed after the add, so the new row is counted. It is screen
                // height plus 360 per ll_TLfishinfos child plus 400 per ll_TLfishinfos_zy child.
                // For example, a 1200 screen with 2 and 3 children gives 1200 + 720 + 1200 = 3120.
                lp.height = DataUtils.getScreenHeight(mContext) * 1 + ll_TLfishinfos.getChildCount() * 360 + ll_TLfishinfos_zy.getChildCount() * 400;
                viewPager.setLayoutParams(lp);

                // Dismissal happens only after the row is added and the pager resized.
                dialog.dismiss();
            }
        });
        TextView cancel_btn = mView.findViewById(R.id.cancel_btn);
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(mView);
        dialog.show();
    }

}
