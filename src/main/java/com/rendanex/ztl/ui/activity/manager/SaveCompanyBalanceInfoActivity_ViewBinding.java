/*
 * Binds the title bar, the time label and the eight form inputs of SaveCompanyBalanceInfoActivity
 * to views found under a given root, and clears them again on unbind. The constructor writes
 * straight into the activity's public fields, so it must run after the layout is inflated and
 * before those fields are used.
 */
package com.rendanex.ztl.ui.activity.manager;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;

public class SaveCompanyBalanceInfoActivity_ViewBinding implements Unbinder {
  public SaveCompanyBalanceInfoActivity target;

  public SaveCompanyBalanceInfoActivity_ViewBinding(SaveCompanyBalanceInfoActivity target,
      View source) {
    this.target = target;

    // Each lookup is required: if the id is absent under source or the view is not of the given
    // type, it fails with an exception naming the field, so a layout change shows up here and not
    // as a later null.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.etEdit1 = Utils.findRequiredViewAsType(source, R.id.et_edit_1, "field 'etEdit1'", EditText.class);
    target.etEdit2 = Utils.findRequiredViewAsType(source, R.id.et_edit_2, "field 'etEdit2'", EditText.class);
    target.etEdit3 = Utils.findRequiredViewAsType(source, R.id.et_edit_3, "field 'etEdit3'", EditText.class);
    target.etEdit4 = Utils.findRequiredViewAsType(source, R.id.et_edit_4, "field 'etEdit4'", EditText.class);
    target.etEdit5 = Utils.findRequiredViewAsType(source, R.id.et_edit_5, "field 'etEdit5'", EditText.class);
    target.etEdit6 = Utils.findRequiredViewAsType(source, R.id.et_edit_6, "field 'etEdit6'", EditText.class);
    target.etEdit7 = Utils.findRequiredViewAsType(source, R.id.et_edit_7, "field 'etEdit7'", EditText.class);
    target.etEdit8 = Utils.findRequiredViewAsType(source, R.id.et_edit_8, "field 'etEdit8'", EditText.class);
  }

  @Override
  public void unbind() {
    SaveCompanyBalanceInfoActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This binding drops its reference to the activity before the view fields are nulled, so it no
    // longer holds the activity afterwards.
    this.target = null;

    target.titleBar = null;
    target.tvTime = null;
    target.etEdit1 = null;
    target.etEdit2 = null;
    target.etEdit3 = null;
    target.etEdit4 = null;
    target.etEdit5 = null;
    target.etEdit6 = null;
    target.etEdit7 = null;
    target.etEdit8 = null;
  }
}
