/*
 * Binds the view fields of ShipInfoActivity by resource ID and clears them on unbind, like the
 * other ButterKnife bindings here. The one-argument constructor searches the activity window's
 * decor view, and the two-argument one searches any given root view holding the layout. Every
 * lookup is required: a missing ID or a view of the wrong class fails during construction, with
 * the field's description in the error. unbind nulls the target reference and every bound field,
 * and may run only once.
 */
package com.priviren.ocean_fishery_app_pad.fishery.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priviren.ocean_fishery_app_pad.R;

public class ShipInfoActivity_ViewBinding implements Unbinder {
  private ShipInfoActivity target;

  public ShipInfoActivity_ViewBinding(ShipInfoActivity target) {
    // Delegates to the two-argument constructor with the decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ShipInfoActivity_ViewBinding(ShipInfoActivity target, View source) {
    // The target is stored first so unbind can later reach it and null the same fields.
    this.target = target;

    // Fields are filled in order, each cast to the class its field declares; the first failing
    // lookup stops the constructor and leaves the later fields unset.
    target.chuanqi_ll = Utils.findRequiredViewAsType(source, R.id.chuanqi_ll, "field 'chuanqi_ll'", LinearLayout.class);
    // tv_chuanjiguo and tv_chuanjiguo_old are bound as Spinner, not TextView, so code using them
    // must treat them as selectors.
    target.tv_chuanjiguo = Utils.findRequiredViewAsType(source, R.id.tv_chuanjiguo, "field 'tv_chuanjiguo'", Spinner.class);
    target.tv_chuanjiguo_old = Utils.findRequiredViewAsType(source, R.id.tv_chuanjiguo_old, "field 'tv_chuanjiguo_old'", Spinner.class);
    target.ll_squid_type = Utils.findRequiredViewAsType(source, R.id.ll_squid_type, "field 'll_squid_type'", LinearLayout.class);
    target.ll_singlefishingnum = Utils.findRequiredViewAsType(source, R.id.ll_singlefishingnum, "field 'll_singlefishingnum'", LinearLayout.class);
    target.ll_numperlinetotal = Utils.findRequiredViewAsType(source, R.id.ll_numperlinetotal, "field 'll_numperlinetotal'", LinearLayout.class);
    target.isbycatchsaury_lay = Utils.findRequiredViewAsType(source, R.id.isbycatchsaury_lay, "field 'isbycatchsaury_lay'", LinearLayout.class);
    target.isbycatchsaury = Utils.findRequiredViewAsType(source, R.id.isbycatchsaury, "field 'isbycatchsaury'", Spinner.class);
    target.sq_ll = Utils.findRequiredViewAsType(source, R.id.sq_ll, "field 'sq_ll'", LinearLayout.class);
    target.people_ll = Utils.findRequiredViewAsType(source, R.id.people_ll, "field 'people_ll'", LinearLayout.class);
    // et_squidtype is bound as a TextView rather than an EditText, as is jig_perline_num below;
    // the view classes in the layout must match these types.
    target.et_squidtype = Utils.findRequiredViewAsType(source, R.id.et_squidtype, "field 'et_squidtype'", TextView.class);
    target.et_lightPowerTotal = Utils.findRequiredViewAsType(source, R.id.et_lightPowerTotal, "field 'et_lightPowerTotal'", EditText.class);
    target.et_singlefishingnum = Utils.findRequiredViewAsType(source, R.id.et_singlefishingnum, "field 'et_singlefishingnum'", EditText.class);
    target.et_doublefishingnum = Utils.findRequiredViewAsType(source, R.id.et_doublefishingnum, "field 'et_doublefishingnum'", EditText.class);
    target.et_numperlinetotal = Utils.findRequiredViewAsType(source, R.id.et_numperlinetotal, "field 'et_numperlinetotal'", EditText.class);
    target.et_captainname = Utils.findRequiredViewAsType(source, R.id.et_captainname, "field 'et_captainname'", EditText.class);
    target.et_nationcerno = Utils.findRequiredViewAsType(source, R.id.et_nationcerno, "field 'et_nationcerno'", EditText.class);
    target.reg_no_q = Utils.findRequiredViewAsType(source, R.id.reg_no_q, "field 'reg_no_q'", EditText.class);
    target.reg_no_lay = Utils.findRequiredViewAsType(source, R.id.reg_no_lay, "field 'reg_no_lay'", LinearLayout.class);
    target.reg_no = Utils.findRequiredViewAsType(source, R.id.reg_no, "field 'reg_no'", EditText.class);
    target.reg_no_q_lay = Utils.findRequiredViewAsType(source, R.id.reg_no_q_lay, "field 'reg_no_q_lay'", LinearLayout.class);
    // The field et_fishingLicence maps to the ID et_fishing_licence, the only pair here where
    // field and ID names differ, so renaming either side must keep them in step.
    target.et_fishingLicence = Utils.findRequiredViewAsType(source, R.id.et_fishing_licence, "field 'et_fishingLicence'", EditText.class);
    target.jig_perline_num = Utils.findRequiredViewAsType(source, R.id.jig_perline_num, "field 'jig_perline_num'", TextView.class);
    target.old_name = Utils.findRequiredViewAsType(source, R.id.old_name, "field 'old_name'", EditText.class);
    target.et_fishermanname = Utils.findRequiredViewAsType(source, R.id.et_fishermanname, "field 'et_fishermanname'", EditText.class);
    target.et_portofregistry = Utils.findRequiredViewAsType(source, R.id.et_portofregistry, "field 'et_portofregistry'", EditText.class);
    target.et_vesseltype = Utils.findRequiredViewAsType(source, R.id.et_vesseltype, "field 'et_vesseltype'", EditText.class);
    target.et_fishingmethods = Utils.findRequiredViewAsType(source, R.id.et_fishingmethods, "field 'et_fishingmethods'", EditText.class);
    target.et_vessellen = Utils.findRequiredViewAsType(source, R.id.et_vessellen, "field 'et_vessellen'", EditText.class);
    // et_vessellentype is a Spinner even though its name starts with et.
    target.et_vessellentype = Utils.findRequiredViewAsType(source, R.id.et_vessellentype, "field 'et_vessellentype'", Spinner.class);
    target.et_vesselwidth = Utils.findRequiredViewAsType(source, R.id.et_vesselwidth, "field 'et_vesselwidth'", EditText.class);
    target.et_mouldeddepth = Utils.findRequiredViewAsType(source, R.id.et_mouldeddepth, "field 'et_mouldeddepth'", EditText.class);
    target.et_grosstonnage = Utils.findRequiredViewAsType(source, R.id.et_grosstonnage, "field 'et_grosstonnage'", EditText.class);
    target.et_grt = Utils.findRequiredViewAsType(source, R.id.et_grt, "field 'et_grt'", EditText.class);
    target.et_cargoholdcapacity = Utils.findRequiredViewAsType(source, R.id.et_cargoholdcapacity, "field 'et_cargoholdcapacity'", EditText.class);
    target.et_fishinggear = Utils.findRequiredViewAsType(source, R.id.et_fishinggear, "field 'et_fishinggear'", EditText.class);
    target.tothostpower_ll = Utils.findRequiredViewAsType(source, R.id.tothostpower_ll, "field 'tothostpower_ll'", LinearLayout.class);
    target.et_tothostpower = Utils.findRequiredViewAsType(source, R.id.et_tothostpower, "field 'et_tothostpower'", EditText.class);
    // zidong_btn is the only Button bound here.
    target.zidong_btn = Utils.findRequiredViewAsType(source, R.id.zidong_btn, "field 'zidong_btn'", Button.class);
    target.et_shipinfo_bunting = Utils.findRequiredViewAsType(source, R.id.et_shipinfo_bunting, "field 'et_shipinfo_bunting'", EditText.class);
    target.bunting_ll = Utils.findRequiredViewAsType(source, R.id.bunting_ll, "field 'bunting_ll'", LinearLayout.class);
    // Adding a view means adding its lookup here and its null assignment in unbind, or the field
    // keeps its view after unbind.
    target.ll_nationcerno = Utils.findRequiredViewAsType(source, R.id.ll_nationcerno, "field 'll_nationcerno'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShipInfoActivity target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is set to null so the activity no longer holds its views once unbind
    // returns.
    target.chuanqi_ll = null;
    target.tv_chuanjiguo = null;
    target.tv_chuanjiguo_old = null;
    target.ll_squid_type = null;
    target.ll_singlefishingnum = null;
    target.ll_numperlinetotal = null;
    target.isbycatchsaury_lay = null;
    target.isbycatchsaury = null;
    target.sq_ll = null;
    target.people_ll = null;
    target.et_squidtype = null;
    target.et_lightPowerTotal = null;
    target.et_singlefishingnum = null;
    target.et_doublefishingnum = null;
    target.et_numperlinetotal = null;
    target.et_captainname = null;
    target.et_nationcerno = null;
    target.reg_no_q = null;
    target.reg_no_lay = null;
    target.reg_no = null;
    target.reg_no_q_lay = null;
    target.et_fishingLicence = null;
    target.jig_perline_num = null;
    target.old_name = null;
    target.et_fishermanname = null;
    target.et_portofregistry = null;
    target.et_vesseltype = null;
    target.et_fishingmethods = null;
    target.et_vessellen = null;
    target.et_vessellentype = null;
    target.et_vesselwidth = null;
    target.et_mouldeddepth = null;
    target.et_grosstonnage = null;
    target.et_grt = null;
    target.et_cargoholdcapacity = null;
    target.et_fishinggear = null;
    target.tothostpower_ll = null;
    target.et_tothostpower = null;
    target.zidong_btn = null;
    target.et_shipinfo_bunting = null;
    target.bunting_ll = null;
    target.ll_nationcerno = null;
  }
}
