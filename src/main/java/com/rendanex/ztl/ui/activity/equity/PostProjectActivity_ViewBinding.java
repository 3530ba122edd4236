/*
 * Fills PostProjectActivity's project form fields from the source view by id. These are the header
 * image, name, company, description texts, the category, turn and area pickers, the rule checkbox
 * with its texts, and two number labels. Each view is required: if an id is missing or the view
 * has another type, findRequiredViewAsType throws inside the constructor. unbind detaches the
 * activity and sets every one of these fields back to null. It can run only once, because a second
 * call finds target already null and throws.
 */
package com.rendanex.ztl.ui.activity.equity;

import am.widget.shapeimageview.ShapeImageView;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ScrollEditText;
import com.rendanex.ztl.ui.widget.TitleBar;

import butterknife.internal.Utils;

public class PostProjectActivity_ViewBinding implements Unbinder {
  public PostProjectActivity target;

  /**
   * Every field must be present in the layout passed as source, so a layout change that drops any
   * of these ids breaks construction.
   */
  public PostProjectActivity_ViewBinding(PostProjectActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ShapeImageView.class);
    target.etProjectName = Utils.findRequiredViewAsType(source, R.id.et_project_name, "field 'etProjectName'", EditText.class);
    target.tvProjectCharacter = Utils.findRequiredViewAsType(source, R.id.tv_project_character, "field 'tvProjectCharacter'", TextView.class);
    // The layout view for this id is checked against EditText, not TextView, despite the field's
    // prefix; the field in the activity must accept an EditText.
    target.tvProjectCompany = Utils.findRequiredViewAsType(source, R.id.tv_project_company, "field 'tvProjectCompany'", EditText.class);
    target.tvProjectCategory = Utils.findRequiredViewAsType(source, R.id.tv_project_category, "field 'tvProjectCategory'", TextView.class);
    target.tvInvestTurn = Utils.findRequiredViewAsType(source, R.id.tv_invest_turn, "field 'tvInvestTurn'", TextView.class);
    target.tvProjectArea = Utils.findRequiredViewAsType(source, R.id.tv_project_area, "field 'tvProjectArea'", TextView.class);
    // The info and description inputs are the app's ScrollEditText widget, so the layout must
    // declare that class for both ids.
    target.etProjectInfo = Utils.findRequiredViewAsType(source, R.id.et_project_info, "field 'etProjectInfo'", ScrollEditText.class);
    target.etProjectDesc = Utils.findRequiredViewAsType(source, R.id.et_project_desc, "field 'etProjectDesc'", ScrollEditText.class);
    target.ivUserRule = Utils.findRequiredViewAsType(source, R.id.iv_user_rule, "field 'ivUserRule'", ImageView.class);
    target.tvUserRuleTips = Utils.findRequiredViewAsType(source, R.id.tv_user_rule_tips, "field 'tvUserRuleTips'", TextView.class);
    target.tvUserRule = Utils.findRequiredViewAsType(source, R.id.tv_user_rule, "field 'tvUserRule'", TextView.class);
    target.tvInfoNum = Utils.findRequiredViewAsType(source, R.id.tv_info_num, "field 'tvInfoNum'", TextView.class);
    target.tvDescNum = Utils.findRequiredViewAsType(source, R.id.tv_desc_num, "field 'tvDescNum'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local first so the fields can be cleared after the shared reference is
    // dropped.
    PostProjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the fields set in the constructor; a field added there needs a matching null
    // here.
    target.titleBar = null;
    target.ivHead = null;
    target.etProjectName = null;
    target.tvProjectCharacter = null;
    target.tvProjectCompany = null;
    target.tvProjectCategory = null;
    target.tvInvestTurn = null;
    target.tvProjectArea = null;
    target.etProjectInfo = null;
    target.etProjectDesc = null;
    target.ivUserRule = null;
    target.tvUserRuleTips = null;
    target.tvUserRule = null;
    target.tvInfoNum = null;
    target.tvDescNum = null;
  }
}
