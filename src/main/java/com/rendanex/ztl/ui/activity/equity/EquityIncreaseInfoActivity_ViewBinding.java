/*
 * Connects EquityIncreaseInfoActivity's fields to its layout through ButterKnife. The constructor
 * looks up each view by id under source, checks its class, and writes it into the activity's
 * public field. unbind later nulls every one of those fields and forgets the activity.
 */
package com.rendanex.ztl.ui.activity.equity;

import am.widget.shapeimageview.ShapeImageView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.base.BaseTextView;

public class EquityIncreaseInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind, and null afterwards; unbind uses that null to detect a
   * second call.
   */
  public EquityIncreaseInfoActivity target;

  public EquityIncreaseInfoActivity_ViewBinding(EquityIncreaseInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing under source or
    // the view is not of the given class, and the quoted field name appears in that message.
    // Because of this, the first failing lookup stops the rest.
    target.tvCompanydesc = Utils.findRequiredViewAsType(source, R.id.tv_companydesc, "field 'tvCompanydesc'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ShapeImageView.class);
    target.ivShowV = Utils.findRequiredViewAsType(source, R.id.iv_show_v, "field 'ivShowV'", ImageView.class);
    target.tvCompanyname = Utils.findRequiredViewAsType(source, R.id.tv_companyname, "field 'tvCompanyname'", TextView.class);
    target.tvInvestTurn = Utils.findRequiredViewAsType(source, R.id.tv_invest_turn, "field 'tvInvestTurn'", TextView.class);
    target.tvRadio = Utils.findRequiredViewAsType(source, R.id.tv_radio, "field 'tvRadio'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", BaseTextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ClickImageView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ClickImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    EquityIncreaseInfoActivity target = this.target;
    // A second unbind fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the view objects, so they are not kept alive through the
    // activity if the activity itself is still referenced after unbinding.
    target.tvCompanydesc = null;
    target.ivHead = null;
    target.ivShowV = null;
    target.tvCompanyname = null;
    target.tvInvestTurn = null;
    target.tvRadio = null;
    target.tvAmount = null;
    target.tvPrice = null;
    target.tvDesc = null;
    target.llTop = null;
    target.ivBack = null;
    target.ivMenu = null;
    target.toolbar = null;
  }
}
