/*
 * Binds the four annotated view fields of RealNameCheckActivity to views found under the given
 * root, and sets them back to null on unbind.
 */
package com.rendanex.ztl.ui.activity.login;

import am.widget.shapeimageview.ShapeImageView;

import android.view.View;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.base.BaseEditText;

import butterknife.internal.Utils;

public class RealNameCheckActivity_ViewBinding implements Unbinder {
  public RealNameCheckActivity target;

  public RealNameCheckActivity_ViewBinding(RealNameCheckActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type, so
    // a mismatched layout fails at bind time.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", BaseEditText.class);
    target.etIdNum = Utils.findRequiredViewAsType(source, R.id.et_id_num, "field 'etIdNum'", BaseEditText.class);
    target.ivIdCard = Utils.findRequiredViewAsType(source, R.id.iv_id_card, "field 'ivIdCard'", ShapeImageView.class);
  }

  @Override
  public void unbind() {
    RealNameCheckActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etRealName = null;
    target.etIdNum = null;
    target.ivIdCard = null;
  }
}
