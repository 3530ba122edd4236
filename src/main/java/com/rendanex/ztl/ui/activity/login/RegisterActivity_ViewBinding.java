/*
 * Binds the 23 view fields of RegisterActivity to views found under the given root and clears all
 * of them on unbind. The constructor assigns every field straight onto the activity, so those
 * fields must be non-private, and unbind resets the same fields in the same order.
 */
package com.rendanex.ztl.ui.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;

import butterknife.internal.Utils;

public class RegisterActivity_ViewBinding implements Unbinder {
  public RegisterActivity target;

  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from the layout or the view is not the listed type,
    // so a missing view fails at bind time instead of on first use.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    // The id is spelled et_accout in the layout resources while the field is etAccount; the lookup
    // must use the id exactly as declared.
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_accout, "field 'etAccount'", EditText.class);
    target.etPsd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'etPsd'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPayPsd = Utils.findRequiredViewAsType(source, R.id.et_paypsd, "field 'etPayPsd'", EditText.class);
    // Three ImageView fields follow for the account, password and pay password rows, then two more
    // bound to iv_show and iv_show_paypsd.
    target.ivAccontDel = Utils.findRequiredViewAsType(source, R.id.iv_account_delete, "field 'ivAccontDel'", ImageView.class);
    target.ivPsdDel = Utils.findRequiredViewAsType(source, R.id.iv_psd_delete, "field 'ivPsdDel'", ImageView.class);
    target.ivPayPsdDel = Utils.findRequiredViewAsType(source, R.id.iv_paypsd_delete, "field 'ivPayPsdDel'", ImageView.class);
    target.ivShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow'", ImageView.class);
    target.ivShowPayPsd = Utils.findRequiredViewAsType(source, R.id.iv_show_paypsd, "field 'ivShowPayPsd'", ImageView.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btnRegister'", Button.class);
    // Four LinearLayout rows and four TextView tips are bound in matching order: account,
    // password, pay password, code.
    target.llAccount = Utils.findRequiredViewAsType(source, R.id.ll_account, "field 'llAccount'", LinearLayout.class);
    target.llPsd = Utils.findRequiredViewAsType(source, R.id.ll_psd, "field 'llPsd'", LinearLayout.class);
    target.llPayPsd = Utils.findRequiredViewAsType(source, R.id.ll_paypsd, "field 'llPayPsd'", LinearLayout.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    target.tvAccountTips = Utils.findRequiredViewAsType(source, R.id.tv_account_tips, "field 'tvAccountTips'", TextView.class);
    target.tvPsdTips = Utils.findRequiredViewAsType(source, R.id.tv_psd_tips, "field 'tvPsdTips'", TextView.class);
    target.tvPaypsdTips = Utils.findRequiredViewAsType(source, R.id.tv_paypsd_tips, "field 'tvPaypsdTips'", TextView.class);
    target.tvCodeTips = Utils.findRequiredViewAsType(source, R.id.tv_code_tips, "field 'tvCodeTips'", TextView.class);
    target.tvUserRule = Utils.findRequiredViewAsType(source, R.id.tv_user_rule, "field 'tvUserRule'", TextView.class);
    // The invite-code field and its row are bound last, after the user-rule text.
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", EditText.class);
    target.llInviteCode = Utils.findRequiredViewAsType(source, R.id.ll_invite_code, "field 'llInviteCode'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local first so the fields can still be cleared after this binding drops
    // its own reference.
    RegisterActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity holds no views after
    // unbind; a field added to one list must be added to the other.
    target.titleBar = null;
    target.etAccount = null;
    target.etPsd = null;
    target.etCode = null;
    target.etPayPsd = null;
    target.ivAccontDel = null;
    target.ivPsdDel = null;
    target.ivPayPsdDel = null;
    target.ivShow = null;
    target.ivShowPayPsd = null;
    target.tvGetCode = null;
    target.btnRegister = null;
    target.llAccount = null;
    target.llPsd = null;
    target.llPayPsd = null;
    target.llCode = null;
    target.tvAccountTips = null;
    target.tvPsdTips = null;
    target.tvPaypsdTips = null;
    target.tvCodeTips = null;
    target.tvUserRule = null;
    target.etInviteCode = null;
    target.llInviteCode = null;
  }
}
