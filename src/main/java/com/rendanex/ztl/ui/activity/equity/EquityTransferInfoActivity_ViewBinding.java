/*
 * Binds the ten view fields of EquityTransferInfoActivity to the views with matching ids under the
 * given root, and sets them back to null on unbind. The fields must be reachable from this class
 * in the same package, which is why the activity declares them without the private modifier.
 */
package com.rendanex.ztl.ui.activity.equity;

import am.widget.shapeimageview.ShapeImageView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;

import butterknife.internal.Utils;

public class EquityTransferInfoActivity_ViewBinding implements Unbinder {
  private EquityTransferInfoActivity target;

  /**
   * Each lookup is required: a missing id or a view of another type fails with an exception naming
   * the field, so the layout must contain all ten views.
   */
  public EquityTransferInfoActivity_ViewBinding(EquityTransferInfoActivity target, View source) {
    this.target = target;

    target.tvCompanydesc = Utils.findRequiredViewAsType(source, R.id.tv_companydesc, "field 'tvCompanydesc'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ShapeImageView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ClickImageView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ClickImageView.class);
    // The layout's toolbar must be the androidx Toolbar type, or this cast check fails.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llMsg = Utils.findRequiredViewAsType(source, R.id.ll_msg, "field 'llMsg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local and then cleared first, so a repeated unbind throws instead
    // of running twice.
    EquityTransferInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting these to null drops the activity's references to the views after unbinding.
    target.tvCompanydesc = null;
    target.ivHead = null;
    target.tvAmount = null;
    target.tvPrice = null;
    target.tvDesc = null;
    target.llTop = null;
    target.ivBack = null;
    target.ivMenu = null;
    target.toolbar = null;
    target.llMsg = null;
  }
}
