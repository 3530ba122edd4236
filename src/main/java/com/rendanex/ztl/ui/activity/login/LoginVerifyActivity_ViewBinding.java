/*
 * Connects LoginVerifyActivity's ten view fields to views in a root view and clears them again in
 * unbind, which throws IllegalStateException when called a second time.
 */
package com.rendanex.ztl.ui.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;

public class LoginVerifyActivity_ViewBinding implements Unbinder {
    public LoginVerifyActivity target;

    public LoginVerifyActivity_ViewBinding(LoginVerifyActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception quoting the field description when the ID is absent
        // from source or has another type; ivAccountDelete is cast to ClickImageView, so the
        // layout must use that widget for iv_account_delete.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.etAccout = Utils.findRequiredViewAsType(source, R.id.et_accout, "field 'etAccout'", EditText.class);
        target.ivAccountDelete = Utils.findRequiredViewAsType(source, R.id.iv_account_delete, "field 'ivAccountDelete'", ClickImageView.class);
        target.llAccount = Utils.findRequiredViewAsType(source, R.id.ll_account, "field 'llAccount'", LinearLayout.class);
        target.tvAccountTips = Utils.findRequiredViewAsType(source, R.id.tv_account_tips, "field 'tvAccountTips'", TextView.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
        target.tvCodeTips = Utils.findRequiredViewAsType(source, R.id.tv_code_tips, "field 'tvCodeTips'", TextView.class);
        target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btnRegister'", Button.class);
    }

    @Override
    public void unbind() {
        // A null target marks bindings already cleared; it is nulled before the fields so a
        // repeated call fails at once.
        LoginVerifyActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every field set in the constructor is nulled here; the two lists must stay in step.
        target.titleBar = null;
        target.etAccout = null;
        target.ivAccountDelete = null;
        target.llAccount = null;
        target.tvAccountTips = null;
        target.etCode = null;
        target.tvGetCode = null;
        target.llCode = null;
        target.tvCodeTips = null;
        target.btnRegister = null;

    }
}
