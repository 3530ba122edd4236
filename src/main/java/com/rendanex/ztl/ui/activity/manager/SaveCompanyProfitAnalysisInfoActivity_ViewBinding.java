/*
 * Binds the profitability analysis screen's title bar, time text and four input boxes from a
 * source view, then clears them on unbind.
 */
package com.rendanex.ztl.ui.activity.manager;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;

import butterknife.internal.Utils;

public class SaveCompanyProfitAnalysisInfoActivity_ViewBinding implements Unbinder {
  public SaveCompanyProfitAnalysisInfoActivity target;

  public SaveCompanyProfitAnalysisInfoActivity_ViewBinding(
      SaveCompanyProfitAnalysisInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or of another type, so a layout
    // mismatch fails at bind time rather than on first use.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.etEdit1 = Utils.findRequiredViewAsType(source, R.id.et_edit_1, "field 'etEdit1'", EditText.class);
    target.etEdit2 = Utils.findRequiredViewAsType(source, R.id.et_edit_2, "field 'etEdit2'", EditText.class);
    target.etEdit3 = Utils.findRequiredViewAsType(source, R.id.et_edit_3, "field 'etEdit3'", EditText.class);
    target.etEdit4 = Utils.findRequiredViewAsType(source, R.id.et_edit_4, "field 'etEdit4'", EditText.class);
  }

  @Override
  public void unbind() {
    SaveCompanyProfitAnalysisInfoActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the views.
    target.titleBar = null;
    target.tvTime = null;
    target.etEdit1 = null;
    target.etEdit2 = null;
    target.etEdit3 = null;
    target.etEdit4 = null;
  }
}
