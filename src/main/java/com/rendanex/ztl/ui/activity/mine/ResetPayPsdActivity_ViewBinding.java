/*
 * Looks up each of the activity's eight views by id inside the given root view and writes them
 * into the activity's public fields, then clears those fields again on unbind. The source view
 * must already contain every id when the constructor runs, and unbind can succeed only once per
 * binding.
 */
package com.rendanex.ztl.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;

import butterknife.internal.Utils;

public class ResetPayPsdActivity_ViewBinding implements Unbinder {
    public ResetPayPsdActivity target;

    public ResetPayPsdActivity_ViewBinding(ResetPayPsdActivity target, View source) {
        this.target = target;

        // Each lookup throws when the id is absent from source or the view is not of the given
        // class; the quoted field name only labels that error.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
        target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
        target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
        target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.etPayPsd = Utils.findRequiredViewAsType(source, R.id.et_pay_psd, "field 'etPayPsd'", EditText.class);
        target.ivOldShow = Utils.findRequiredViewAsType(source, R.id.iv_old_show, "field 'ivOldShow'", ClickImageView.class);
    }

    @Override
    public void unbind() {
        ResetPayPsdActivity target = this.target;
        // A second unbind fails here, because the first call left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.tvNext = null;
        target.etPhoneNum = null;
        target.etSmsCode = null;
        target.tvGetCode = null;
        target.tvTips = null;
        target.etPayPsd = null;
        target.ivOldShow = null;
    }
}
