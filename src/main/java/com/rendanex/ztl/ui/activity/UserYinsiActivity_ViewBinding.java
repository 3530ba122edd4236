/*
 * ButterKnife binding that fills UserYinsiActivity's titleBar and tvRule from the shared
 * activity_user_rule layout and nulls them on unbind. A missing or mistyped view makes
 * findRequiredViewAsType throw, and a second unbind throws.
 */
package com.rendanex.ztl.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;

import butterknife.internal.Utils;

public class UserYinsiActivity_ViewBinding implements Unbinder {
  public UserYinsiActivity target;

  public UserYinsiActivity_ViewBinding(UserYinsiActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
  }

  @Override
  public void unbind() {
    UserYinsiActivity target = this.target;
    // The target is nulled before the fields, so a repeated unbind stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvRule = null;
  }
}
