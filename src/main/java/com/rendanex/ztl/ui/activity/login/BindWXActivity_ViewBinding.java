/*
 * Connects BindWXActivity's ten view fields to the views of an inflated layout and releases them
 * again. The constructor looks up each id in source and assigns the typed view to the matching
 * public field. unbind drops the reference to the activity and then nulls those same fields, so it
 * works only once.
 */
package com.rendanex.ztl.ui.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;

import butterknife.internal.Utils;

public class BindWXActivity_ViewBinding implements Unbinder {
  public BindWXActivity target;

  public BindWXActivity_ViewBinding(BindWXActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type.
    // The quoted field name is used in that error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.etAccout = Utils.findRequiredViewAsType(source, R.id.et_accout, "field 'etAccout'", EditText.class);
    target.ivAccountDelete = Utils.findRequiredViewAsType(source, R.id.iv_account_delete, "field 'ivAccountDelete'", ClickImageView.class);
    target.llAccount = Utils.findRequiredViewAsType(source, R.id.ll_account, "field 'llAccount'", LinearLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.tvUserRule = Utils.findRequiredViewAsType(source, R.id.tv_user_rule, "field 'tvUserRule'", TextView.class);
    target.llCodeTips = Utils.findRequiredViewAsType(source, R.id.ll_code_tips, "field 'llCodeTips'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BindWXActivity target = this.target;
    // target is cleared before the fields, so this check makes any second call throw instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here the activity holds no view references, and reading any of these fields afterwards
    // gives null.
    target.titleBar = null;
    target.etAccout = null;
    target.ivAccountDelete = null;
    target.llAccount = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.llCode = null;
    target.btnLogin = null;
    target.tvUserRule = null;
    target.llCodeTips = null;
  }
}
