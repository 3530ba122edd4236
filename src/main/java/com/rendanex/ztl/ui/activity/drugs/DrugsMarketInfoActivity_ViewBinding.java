/*
 * Connects DrugsMarketInfoActivity to its layout. The constructor looks up each required view in
 * source by id and stores it in the matching activity field, and unbind clears those fields again.
 */
package com.rendanex.ztl.ui.activity.drugs;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.base.BaseTextView;

public class DrugsMarketInfoActivity_ViewBinding implements Unbinder {
  public DrugsMarketInfoActivity target;

  public DrugsMarketInfoActivity_ViewBinding(DrugsMarketInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", BaseTextView.class);
    target.tvBaseDesc = Utils.findRequiredViewAsType(source, R.id.tv_base_desc, "field 'tvBaseDesc'", BaseTextView.class);
    target.tvClinicxDesc = Utils.findRequiredViewAsType(source, R.id.tv_clinicx_desc, "field 'tvClinicxDesc'", BaseTextView.class);
    target.llClinicx = Utils.findRequiredViewAsType(source, R.id.ll_clinicx, "field 'llClinicx'", LinearLayout.class);
    target.tvMarketDesc = Utils.findRequiredViewAsType(source, R.id.tv_market_desc, "field 'tvMarketDesc'", BaseTextView.class);
    target.llMarket = Utils.findRequiredViewAsType(source, R.id.ll_market, "field 'llMarket'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DrugsMarketInfoActivity target = this.target;
    // A second call finds target already null and throws, so unbind works only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding drops its own reference as well.
    this.target = null;

    // Nulling each field releases the activity's references to the view hierarchy; any use after
    // this sees null.
    target.titleBar = null;
    target.tvName = null;
    target.tvBaseDesc = null;
    target.tvClinicxDesc = null;
    target.llClinicx = null;
    target.tvMarketDesc = null;
    target.llMarket = null;
  }
}
