/*
 * Binds the five views of PostInvestmentSuccessActivity by id in the constructor and nulls them in
 * unbind. A view missing from source fails with an exception that names its field.
 */
package com.rendanex.ztl.ui.activity.investor;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.rendanex.ztl.R;

import butterknife.internal.Utils;

public class PostInvestmentSuccessActivity_ViewBinding implements Unbinder {
  public PostInvestmentSuccessActivity target;

  public PostInvestmentSuccessActivity_ViewBinding(PostInvestmentSuccessActivity target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.btnAction1 = Utils.findRequiredViewAsType(source, R.id.btn_action1, "field 'btnAction1'", Button.class);
    target.btnAction2 = Utils.findRequiredViewAsType(source, R.id.btn_action2, "field 'btnAction2'", Button.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PostInvestmentSuccessActivity target = this.target;
    // target doubles as the bound flag: after the first unbind it is null, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDesc = null;
    target.btnAction1 = null;
    target.btnAction2 = null;
    target.llRoot = null;
  }
}
