/*
 * Assigns the fourteen sign-form views found inside a source view to the matching public fields of
 * a RoadShowSignActivity, and nulls them again on unbind, following ButterKnife's Unbinder
 * contract. These fields match the activity's @BindView declarations one for one.
 */
package com.rendanex.ztl.ui.activity.roadshow;

import am.widget.shapeimageview.ShapeImageView;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;

import butterknife.internal.Utils;

public class RoadShowSignActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); a later unbind() call uses that to detect the repeat and throw.
   */
  public RoadShowSignActivity activity;

  /**
   * Each findRequiredViewAsType call throws an exception naming the quoted field if its id is
   * missing from the source layout. The form fields etName through etJob must all be present, or
   * construction stops.
   */
  public RoadShowSignActivity_ViewBinding(RoadShowSignActivity activity, View source) {
    this.activity = activity;
    activity.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    activity.sivHead = Utils.findRequiredViewAsType(source, R.id.siv_head, "field 'sivHead'", ShapeImageView.class);
    activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    activity.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    activity.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    activity.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    activity.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    activity.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    activity.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    activity.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    activity.etWechat = Utils.findRequiredViewAsType(source, R.id.et_wechat, "field 'etWechat'", EditText.class);
    activity.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    activity.etJob = Utils.findRequiredViewAsType(source, R.id.et_job, "field 'etJob'", EditText.class);
    activity.btnPost = Utils.findRequiredViewAsType(source, R.id.btn_post, "field 'btnPost'", Button.class);
  }

  @Override
  public void unbind() {
    // Clearing the stored activity before nulling the views makes a second call throw "Bindings
    // already cleared." instead of running twice.
    RoadShowSignActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.titleBar = null;
    activity.sivHead = null;
    activity.tvTitle = null;
    activity.tvLocation = null;
    activity.tvTime = null;
    activity.etName = null;
    activity.etPhone = null;
    activity.etCode = null;
    activity.tvGetCode = null;
    activity.etEmail = null;
    activity.etWechat = null;
    activity.etCompanyName = null;
    activity.etJob = null;
    activity.btnPost = null;
  }
}
