/*
 * Butter Knife view binding for InformationErrorSuccessActivity. The constructor finds five views
 * inside the source view by id and stores them in the activity's fields, checking each view's
 * type. unbind sets those fields back to null. A missing view or a view of the wrong type makes
 * the lookup throw, and the exception message names the field.
 */
package com.rendanex.ztl.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.rendanex.ztl.R;

import butterknife.internal.Utils;

public class InformationErrorSuccessActivity_ViewBinding implements Unbinder {
  public InformationErrorSuccessActivity target;

  public InformationErrorSuccessActivity_ViewBinding(InformationErrorSuccessActivity target,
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
    InformationErrorSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDesc = null;
    target.btnAction1 = null;
    target.btnAction2 = null;
    target.llRoot = null;
  }
}
