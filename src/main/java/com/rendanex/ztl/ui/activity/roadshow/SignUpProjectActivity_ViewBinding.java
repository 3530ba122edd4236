/*
 * Assigns each of the activity's fourteen view fields from the source view by id, and sets them
 * back to null on unbind.
 */
package com.rendanex.ztl.ui.activity.roadshow;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ScrollEditText;
import com.rendanex.ztl.ui.widget.TitleBar;

import butterknife.internal.Utils;

public class SignUpProjectActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the bindings as cleared.
   */
  public SignUpProjectActivity target;

  public SignUpProjectActivity_ViewBinding(SignUpProjectActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type; the quoted field name appears in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.etProjectName = Utils.findRequiredViewAsType(source, R.id.et_project_name, "field 'etProjectName'", EditText.class);
    target.tvProjectCategory = Utils.findRequiredViewAsType(source, R.id.tv_project_category, "field 'tvProjectCategory'", TextView.class);
    target.etProjectCompany = Utils.findRequiredViewAsType(source, R.id.et_project_company, "field 'etProjectCompany'", EditText.class);
    target.tvInvestTurn = Utils.findRequiredViewAsType(source, R.id.tv_invest_turn, "field 'tvInvestTurn'", TextView.class);
    target.tvProjectArea = Utils.findRequiredViewAsType(source, R.id.tv_project_area, "field 'tvProjectArea'", TextView.class);
    target.tvInfoNum = Utils.findRequiredViewAsType(source, R.id.tv_info_num, "field 'tvInfoNum'", TextView.class);
    target.etProjectInfo = Utils.findRequiredViewAsType(source, R.id.et_project_info, "field 'etProjectInfo'", ScrollEditText.class);
    target.tvDescNum = Utils.findRequiredViewAsType(source, R.id.tv_desc_num, "field 'tvDescNum'", TextView.class);
    target.etProjectDesc = Utils.findRequiredViewAsType(source, R.id.et_project_desc, "field 'etProjectDesc'", ScrollEditText.class);
    target.etContactName = Utils.findRequiredViewAsType(source, R.id.et_contact_name, "field 'etContactName'", EditText.class);
    target.etContactPhone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'etContactPhone'", EditText.class);
    target.etContactCode = Utils.findRequiredViewAsType(source, R.id.et_contact_code, "field 'etContactCode'", EditText.class);
    target.btnGetCode = Utils.findRequiredViewAsType(source, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
  }

  @Override
  public void unbind() {
    SignUpProjectActivity target = this.target;
    // A second unbind is rejected with an exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the binding no longer holds the activity.
    this.target = null;

    // Nulling every field drops the activity's references to its views after unbind.
    target.titleBar = null;
    target.etProjectName = null;
    target.tvProjectCategory = null;
    target.etProjectCompany = null;
    target.tvInvestTurn = null;
    target.tvProjectArea = null;
    target.tvInfoNum = null;
    target.etProjectInfo = null;
    target.tvDescNum = null;
    target.etProjectDesc = null;
    target.etContactName = null;
    target.etContactPhone = null;
    target.etContactCode = null;
    target.btnGetCode = null;
  }
}
