/*
 * Binds the profit forecast screen's title bar, time text and seven input boxes from a source
 * view, then clears them on unbind.
 */
package com.rendanex.ztl.ui.activity.manager;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;

import butterknife.internal.Utils;

public class SaveCompanyProfitForecastInfoActivity_ViewBinding implements Unbinder {
  public SaveCompanyProfitForecastInfoActivity target;

  public SaveCompanyProfitForecastInfoActivity_ViewBinding(
      SaveCompanyProfitForecastInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or not the expected type. A layout
    // missing any of et_edit_1 to et_edit_7 therefore fails while binding.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.etEdit1 = Utils.findRequiredViewAsType(source, R.id.et_edit_1, "field 'etEdit1'", EditText.class);
    target.etEdit2 = Utils.findRequiredViewAsType(source, R.id.et_edit_2, "field 'etEdit2'", EditText.class);
    target.etEdit3 = Utils.findRequiredViewAsType(source, R.id.et_edit_3, "field 'etEdit3'", EditText.class);
    target.etEdit4 = Utils.findRequiredViewAsType(source, R.id.et_edit_4, "field 'etEdit4'", EditText.class);
    target.etEdit5 = Utils.findRequiredViewAsType(source, R.id.et_edit_5, "field 'etEdit5'", EditText.class);
    target.etEdit6 = Utils.findRequiredViewAsType(source, R.id.et_edit_6, "field 'etEdit6'", EditText.class);
    target.etEdit7 = Utils.findRequiredViewAsType(source, R.id.et_edit_7, "field 'etEdit7'", EditText.class);
  }

  @Override
  public void unbind() {
    SaveCompanyProfitForecastInfoActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity keeps no references to
    // the views.
    target.titleBar = null;
    target.tvTime = null;
    target.etEdit1 = null;
    target.etEdit2 = null;
    target.etEdit3 = null;
    target.etEdit4 = null;
    target.etEdit5 = null;
    target.etEdit6 = null;
    target.etEdit7 = null;
  }
}
