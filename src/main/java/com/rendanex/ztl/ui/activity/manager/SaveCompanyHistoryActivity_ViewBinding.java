/*
 * Binds SaveCompanyHistoryActivity's title bar, its tip bar views, the date label and the
 * background input to views under source, and nulls them on unbind. Every lookup is required, so a
 * layout missing one of these ids, or using a different view type, fails in the constructor.
 */
package com.rendanex.ztl.ui.activity.manager;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;

public class SaveCompanyHistoryActivity_ViewBinding implements Unbinder {
  public SaveCompanyHistoryActivity target;

  public SaveCompanyHistoryActivity_ViewBinding(SaveCompanyHistoryActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    target.llTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'llTips'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.etBackground = Utils.findRequiredViewAsType(source, R.id.et_background, "field 'etBackground'", EditText.class);
  }

  @Override
  public void unbind() {
    SaveCompanyHistoryActivity target = this.target;
    // Unbinding twice throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvTips = null;
    target.tvClose = null;
    target.llTips = null;
    target.tvTime = null;
    target.etBackground = null;
  }
}
