/*
 * Connects the ten public view fields of CatchProjectActivity, from the title bar to the card
 * image frame, to views in its layout and releases them again. The constructor looks up each id
 * under source as a required view of the field's declared type, naming the field if a lookup
 * fails. unbind clears the stored target before nulling each field, and can succeed only once per
 * binding. Any field added to the activity with a view annotation needs a matching line in both
 * methods.
 */
package com.rendanex.ztl.ui.activity.manager;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;

import butterknife.internal.Utils;

public class CatchProjectActivity_ViewBinding implements Unbinder {
    public CatchProjectActivity target;

    public CatchProjectActivity_ViewBinding(CatchProjectActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.tvMainManager = Utils.findRequiredViewAsType(source, R.id.tv_main_manager, "field 'tvMainManager'", TextView.class);
        target.tvWrong = Utils.findRequiredViewAsType(source, R.id.tv_wrong, "field 'tvWrong'", TextView.class);
        target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
        target.etJob = Utils.findRequiredViewAsType(source, R.id.et_job, "field 'etJob'", EditText.class);
        target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
        target.etPersonWechat = Utils.findRequiredViewAsType(source, R.id.et_person_wechat, "field 'etPersonWechat'", EditText.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.flHead = Utils.findRequiredViewAsType(source, R.id.fl_head, "field 'flHead'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        CatchProjectActivity target = this.target;
        // Because target is cleared on the first call, a second unbind throws here instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.tvMainManager = null;
        target.tvWrong = null;
        target.etRealName = null;
        target.etJob = null;
        target.etPhoneNum = null;
        target.etEmail = null;
        target.etPersonWechat = null;
        target.ivHead = null;
        target.flHead = null;
    }
}
