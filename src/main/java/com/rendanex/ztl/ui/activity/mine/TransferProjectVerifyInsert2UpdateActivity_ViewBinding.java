/*
 * Connects the start/update review screen to its layout. The constructor finds each view by id in
 * source and assigns it to the activity's public field, and unbind sets those fields back to null.
 * Each lookup is required and typed, so a missing id or a view of another type fails during
 * binding. unbind may run only once per binding.
 */
package com.rendanex.ztl.ui.activity.mine;

import am.widget.shapeimageview.ShapeImageView;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;

import butterknife.internal.Utils;

public class TransferProjectVerifyInsert2UpdateActivity_ViewBinding implements Unbinder {
  public TransferProjectVerifyInsert2UpdateActivity target;

  /**
   * The quoted field names appear only in the error message of a failed lookup.
   */
  public TransferProjectVerifyInsert2UpdateActivity_ViewBinding(
      TransferProjectVerifyInsert2UpdateActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvTaskPercent1 = Utils.findRequiredViewAsType(source, R.id.tv_task_percent1, "field 'tvTaskPercent1'", TextView.class);
    target.tvTaskPercent2 = Utils.findRequiredViewAsType(source, R.id.tv_task_percent2, "field 'tvTaskPercent2'", TextView.class);
    target.tvTaskMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_task_money1, "field 'tvTaskMoney1'", TextView.class);
    target.tvTaskMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_task_money2, "field 'tvTaskMoney2'", TextView.class);
    target.tvTaskNum1 = Utils.findRequiredViewAsType(source, R.id.tv_task_num1, "field 'tvTaskNum1'", TextView.class);
    target.tvTaskNum2 = Utils.findRequiredViewAsType(source, R.id.tv_task_num2, "field 'tvTaskNum2'", TextView.class);
    // Both images must be ShapeImageView in the layout to match the activity's field type.
    target.ivImg1 = Utils.findRequiredViewAsType(source, R.id.iv_img1, "field 'ivImg1'", ShapeImageView.class);
    target.ivUpdateTo = Utils.findRequiredViewAsType(source, R.id.iv_update_to, "field 'ivUpdateTo'", ImageView.class);
    target.ivImg2 = Utils.findRequiredViewAsType(source, R.id.iv_img2, "field 'ivImg2'", ShapeImageView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvYes = Utils.findRequiredViewAsType(source, R.id.tv_yes, "field 'tvYes'", TextView.class);
    target.tvRadio = Utils.findRequiredViewAsType(source, R.id.tv_radio, "field 'tvRadio'", TextView.class);
  }

  @Override
  public void unbind() {
    TransferProjectVerifyInsert2UpdateActivity target = this.target;
    // Calling unbind twice throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvTaskPercent1 = null;
    target.tvTaskPercent2 = null;
    target.tvTaskMoney1 = null;
    target.tvTaskMoney2 = null;
    target.tvTaskNum1 = null;
    target.tvTaskNum2 = null;
    target.ivImg1 = null;
    target.ivUpdateTo = null;
    target.ivImg2 = null;
    target.etRemark = null;
    target.tvNo = null;
    target.tvYes = null;
    target.tvRadio = null;
  }
}
