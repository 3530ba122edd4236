/*
 * Attaches ForgetPsdActivity's twelve view fields to an inflated layout and detaches them again.
 * The constructor resolves each id in source and writes the typed view into the activity's public
 * field. unbind forgets the activity and nulls the same twelve fields, and calling it twice
 * throws.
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

public class ForgetPsdActivity_ViewBinding implements Unbinder {
  public ForgetPsdActivity target;

  public ForgetPsdActivity_ViewBinding(ForgetPsdActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the requested
    // class. The quoted description names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.etAccout = Utils.findRequiredViewAsType(source, R.id.et_accout, "field 'etAccout'", EditText.class);
    target.ivAccountDelete = Utils.findRequiredViewAsType(source, R.id.iv_account_delete, "field 'ivAccountDelete'", ClickImageView.class);
    target.llAccount = Utils.findRequiredViewAsType(source, R.id.ll_account, "field 'llAccount'", LinearLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btnRegister'", Button.class);
    target.etPsd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'etPsd'", EditText.class);
    target.ivShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow'", ClickImageView.class);
    target.ivPsdDelete = Utils.findRequiredViewAsType(source, R.id.iv_psd_delete, "field 'ivPsdDelete'", ClickImageView.class);
    target.llPsd = Utils.findRequiredViewAsType(source, R.id.ll_psd, "field 'llPsd'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ForgetPsdActivity target = this.target;
    // target is nulled before the fields are cleared, so this check catches every repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards the activity holds no view references, and reading any of these fields gives
    // null.
    target.titleBar = null;
    target.etAccout = null;
    target.ivAccountDelete = null;
    target.llAccount = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.llCode = null;
    target.btnRegister = null;
    target.etPsd = null;
    target.ivShow = null;
    target.ivPsdDelete = null;
    target.llPsd = null;
  }
}
