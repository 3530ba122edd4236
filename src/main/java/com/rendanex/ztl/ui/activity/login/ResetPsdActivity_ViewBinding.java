/*
 * Connects the public view fields of ResetPsdActivity to views in its layout and releases them
 * again. The constructor looks up each id under source as a required view of the field's type,
 * naming the field if a lookup fails. unbind clears the stored target and then every bound field,
 * and can succeed only once per binding.
 */
package com.rendanex.ztl.ui.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;

import butterknife.internal.Utils;

public class ResetPsdActivity_ViewBinding implements Unbinder {
    public ResetPsdActivity target;

    public ResetPsdActivity_ViewBinding(ResetPsdActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.etPsd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'etPsd'", EditText.class);
        target.ivShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow'", ClickImageView.class);
        target.ivPsdDelete = Utils.findRequiredViewAsType(source, R.id.iv_psd_delete, "field 'ivPsdDelete'", ClickImageView.class);
        target.llPsd = Utils.findRequiredViewAsType(source, R.id.ll_psd, "field 'llPsd'", LinearLayout.class);
        target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btnRegister'", Button.class);
    }

    @Override
    public void unbind() {
        ResetPsdActivity target = this.target;
        // The first call sets target to null, so any second call ends here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.etPsd = null;
        target.ivShow = null;
        target.ivPsdDelete = null;
        target.llPsd = null;
        target.btnRegister = null;
    }
}
