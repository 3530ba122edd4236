/*
 * Looks up the title bar, password field, submit text and visibility toggle of the
 * ResetPayPsd1Activity layout by id and assigns them to the activity's fields. unbind nulls them.
 */
package com.rendanex.ztl.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;

public class ResetPayPsd1Activity_ViewBinding implements Unbinder {
  public ResetPayPsd1Activity target;

  public ResetPayPsd1Activity_ViewBinding(ResetPayPsd1Activity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.etPayPsd = Utils.findRequiredViewAsType(source, R.id.et_pay_psd, "field 'etPayPsd'", EditText.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
    target.ivOldShow = Utils.findRequiredViewAsType(source, R.id.iv_old_show, "field 'ivOldShow'", ClickImageView.class);
  }

  @Override
  public void unbind() {
    ResetPayPsd1Activity target = this.target;
    // Throws on a repeated unbind, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etPayPsd = null;
    target.tvChange = null;
    target.ivOldShow = null;
  }
}
