/*
 * Binds the five annotated view fields of RealNameCheckSuccessActivity to views under the given
 * root and nulls them on unbind.
 */
package com.rendanex.ztl.ui.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.rendanex.ztl.R;

import butterknife.internal.Utils;

public class RealNameCheckSuccessActivity_ViewBinding implements Unbinder {
  public RealNameCheckSuccessActivity target;

  public RealNameCheckSuccessActivity_ViewBinding(RealNameCheckSuccessActivity target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is not the expected type, so layout
    // errors surface when the activity binds.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.btnAction1 = Utils.findRequiredViewAsType(source, R.id.btn_action1, "field 'btnAction1'", Button.class);
    target.btnAction2 = Utils.findRequiredViewAsType(source, R.id.btn_action2, "field 'btnAction2'", Button.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RealNameCheckSuccessActivity target = this.target;
    // target is cleared on the first unbind, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDesc = null;
    target.btnAction1 = null;
    target.btnAction2 = null;
    target.llRoot = null;
  }
}
