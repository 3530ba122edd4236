/*
 * Binds the five @BindView fields of InvestorCheckSuccessActivity by id and clears them on unbind;
 * each lookup throws at bind time if the id is absent or the view type differs.
 */
package com.rendanex.ztl.ui.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.rendanex.ztl.R;

import butterknife.internal.Utils;

public class InvestorCheckSuccessActivity_ViewBinding implements Unbinder {
  public InvestorCheckSuccessActivity target;

  public InvestorCheckSuccessActivity_ViewBinding(InvestorCheckSuccessActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.btnAction1 = Utils.findRequiredViewAsType(source, R.id.btn_action1, "field 'btnAction1'", Button.class);
    // btnAction2 is bound even though the activity only hides it, so the layout must still contain
    // it.
    target.btnAction2 = Utils.findRequiredViewAsType(source, R.id.btn_action2, "field 'btnAction2'", Button.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InvestorCheckSuccessActivity target = this.target;
    // Throws on a second unbind because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any view access after unbind fails.
    target.tvTitle = null;
    target.tvDesc = null;
    target.btnAction1 = null;
    target.btnAction2 = null;
    target.llRoot = null;
  }
}
