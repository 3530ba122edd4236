/*
 * Looks up the seven views of the pay password screen in the inflated layout and stores them in
 * the activity's fields, among them the two eye icons and the tips text, then nulls them all on
 * unbind. Every lookup is required and typed, so a missing id or a view of another class fails at
 * bind time rather than at first use. unbind clears target before the fields, so calling it twice
 * throws.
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

public class ChangePayPsdActivity_ViewBinding implements Unbinder {
    public ChangePayPsdActivity target;

    public ChangePayPsdActivity_ViewBinding(ChangePayPsdActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.etOldPayPsd = Utils.findRequiredViewAsType(source, R.id.et_old_pay_psd, "field 'etOldPayPsd'", EditText.class);
        target.etNewPayPsd = Utils.findRequiredViewAsType(source, R.id.et_new_pay_psd, "field 'etNewPayPsd'", EditText.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
        target.ivOldShow = Utils.findRequiredViewAsType(source, R.id.iv_old_show, "field 'ivOldShow'", ClickImageView.class);
        target.ivNewShow = Utils.findRequiredViewAsType(source, R.id.iv_new_show, "field 'ivNewShow'", ClickImageView.class);
    }

    @Override
    public void unbind() {
        ChangePayPsdActivity target = this.target;
        // A null target shows unbind already ran, so the second call fails loudly instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.etOldPayPsd = null;
        target.etNewPayPsd = null;
        target.tvTips = null;
        target.tvChange = null;
        target.ivOldShow = null;
        target.ivNewShow = null;
    }
}
