/*
 * Binds the title bar, the tip bar with its text and close label, and the name and description
 * inputs of SaveCompanyCompetitorActivity, then nulls them on unbind. The description is looked up
 * as ScrollEditText, so the view under et_desc must be of that type or construction fails.
 */
package com.rendanex.ztl.ui.activity.manager;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ScrollEditText;
import com.rendanex.ztl.ui.widget.TitleBar;

public class SaveCompanyCompetitorActivity_ViewBinding implements Unbinder {
  public SaveCompanyCompetitorActivity target;

  public SaveCompanyCompetitorActivity_ViewBinding(SaveCompanyCompetitorActivity target,
      View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    target.llTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'llTips'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", ScrollEditText.class);
  }

  @Override
  public void unbind() {
    SaveCompanyCompetitorActivity target = this.target;
    // Unbinding twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvTips = null;
    target.tvClose = null;
    target.llTips = null;
    target.etName = null;
    target.etDesc = null;
  }
}
