/*
 * Connects a PasswordFragment to the views of its dialog. The constructor looks up six views by id
 * inside source and writes them into the fragment's public @BindView fields. ButterKnife.bind in
 * PasswordFragment.onCreateDialog reaches this class, and PasswordFragment.onDestroy calls
 * unbind(), so the fields hold views only between those two points.
 */
package com.rendanex.ztl.fingerlib;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.rendanex.ztl.R;

import butterknife.internal.Utils;

/**
 * Fills PasswordFragment's view fields by id from source. unbind() sets them back to null.
 */
public class PasswordFragment_ViewBinding implements Unbinder {

    /**
     * Kept only so unbind() can reach the fragment again; it is null once unbind() has run.
     */
    public PasswordFragment target;

    public PasswordFragment_ViewBinding(PasswordFragment target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws if source has no view with this id or the view is
        // not of the given class. The quoted field name goes into that error message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'",
                TextView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'",
                TextView.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'",
                EditText.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'",
                Button.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'",
                Button.class);
        target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PasswordFragment target = this.target;
        // unbind() can run only once. A second call throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Exactly the six fields the constructor filled are reset here, so a new @BindView field
        // in PasswordFragment needs a line in both places.
        target.tvTitle = null;
        target.tvTips = null;
        target.etPassword = null;
        target.btnConfirm = null;
        target.btnCancel = null;
        target.llBtn = null;
    }
}
