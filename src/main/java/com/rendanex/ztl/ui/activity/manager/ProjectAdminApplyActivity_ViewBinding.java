/*
 * Looks up eleven views of a ProjectAdminApplyActivity layout by id and stores them in the
 * activity's fields, then nulls them all on unbind. The constructor fills the fields; unbind may
 * run only once per binding.
 */
package com.rendanex.ztl.ui.activity.manager;

import am.widget.shapeimageview.ShapeImageView;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;

import butterknife.internal.Utils;

public class ProjectAdminApplyActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the binding as cleared.
   */
  public ProjectAdminApplyActivity target;

  public ProjectAdminApplyActivity_ViewBinding(ProjectAdminApplyActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not the given class; the
    // quoted field name goes into that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.rivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'rivHead'", ShapeImageView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.btnNo = Utils.findRequiredViewAsType(source, R.id.btn_no, "field 'btnNo'", TextView.class);
    target.btnYes = Utils.findRequiredViewAsType(source, R.id.btn_yes, "field 'btnYes'", TextView.class);
    // line2 is stored as a plain View, so no class check is made.
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProjectAdminApplyActivity target = this.target;
    // A second unbind fails here rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvName = null;
    target.tvJob = null;
    target.tvNumber = null;
    target.tvEmail = null;
    target.rivHead = null;
    target.etRemark = null;
    target.btnNo = null;
    target.btnYes = null;
    target.line2 = null;
    target.llBottom = null;
  }
}
