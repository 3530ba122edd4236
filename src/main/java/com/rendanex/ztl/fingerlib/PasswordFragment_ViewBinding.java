package com.rendanex.ztl.fingerlib;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.rendanex.ztl.R;

import d.c.a_2;

/**
 * Fills PasswordFragment's view fields by id from source. a() sets them back to null.
 */
public class PasswordFragment_ViewBinding implements Unbinder {

    public PasswordFragment target;

    public PasswordFragment_ViewBinding(PasswordFragment target, View source) {
        this.target = target;

        target.tvTitle = a_2.b(source, R.id.tv_title, "field 'tvTitle'",
                TextView.class);
        target.tvTips = a_2.b(source, R.id.tv_tips, "field 'tvTips'",
                TextView.class);
        target.etPassword = a_2.b(source, R.id.et_password, "field 'etPassword'",
                EditText.class);
        target.btnConfirm = a_2.b(source, R.id.btn_confirm, "field 'btnConfirm'",
                Button.class);
        target.btnCancel = a_2.b(source, R.id.btn_cancel, "field 'btnCancel'",
                Button.class);
        target.llBtn = a_2.b(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    }

    @Override
    public void a() {
        PasswordFragment target = this.target;
        // a() can run only once. A second call throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference first leaves this binding holding nothing, even though it nulls
        // the fields below.
        this.target = null;

        target.tvTitle = null;
        target.tvTips = null;
        target.etPassword = null;
        target.btnConfirm = null;
        target.btnCancel = null;
        target.llBtn = null;
    }
}
