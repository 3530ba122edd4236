/*
 * Connects LoginActivity's view fields to the views inside a given root: the constructor looks up
 * each ID and casts it to the field's type, and unbind later clears the same fields. unbind works
 * once per instance; a second call throws IllegalStateException.
 */
package com.rendanex.ztl.ui.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, which uses that null as the marker that the
     * bindings are already gone.
     */
    public LoginActivity target;

    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType fails with an exception that quotes the field description
        // when the ID is missing from source or the view has another type, so any layout used with
        // LoginActivity must contain each of these IDs.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_accout, "field 'etAccount'", EditText.class);
        target.etPsd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'etPsd'", EditText.class);
        target.ivShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow'", ImageView.class);
        target.ivAccountDel = Utils.findRequiredViewAsType(source, R.id.iv_account_delete, "field 'ivAccountDel'", ImageView.class);
        target.ivPsdDel = Utils.findRequiredViewAsType(source, R.id.iv_psd_delete, "field 'ivPsdDel'", ImageView.class);
        target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
        target.llAccount = Utils.findRequiredViewAsType(source, R.id.ll_account, "field 'llAccount'", LinearLayout.class);
        target.llPsd = Utils.findRequiredViewAsType(source, R.id.ll_psd, "field 'llPsd'", LinearLayout.class);
        target.tv_forget = Utils.findRequiredViewAsType(source, R.id.tv_forget, "field 'tv_forget'", TextView.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
        target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
        target.ivWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
        target.tvUserRule=Utils.findRequiredViewAsType(source, R.id.tv_user_rule, "field 'tvUserRule'", TextView.class);
        target.llCodeTips = Utils.findRequiredViewAsType(source, R.id.ll_code_tips, "field 'llCodeTips'", LinearLayout.class);

    }

    @Override
    public void unbind() {
        // Copied into a local before the field is nulled, so the activity's fields below can still
        // be cleared after this binding lets go of it.
        LoginActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls every field assigned in the constructor so the activity keeps no view references
        // once unbound; a binding added above needs a matching line here.
        target.titleBar = null;
        target.etAccount = null;
        target.etPsd = null;
        target.ivShow = null;
        target.ivAccountDel = null;
        target.ivPsdDel = null;
        target.btnLogin = null;
        target.llAccount = null;
        target.llPsd = null;
        target.tv_forget = null;
        target.etCode = null;
        target.tvGetCode = null;
        target.llCode = null;
        target.tvChange = null;
        target.ivWechat = null;
        target.tvUserRule=null;
        target.llCodeTips = null;

    }
}
