/*
 * Connects the personal-info activity to its layout by finding nine views and writing them into
 * the activity's fields. Among them are the avatar image and its frame, the job and email inputs
 * and the three WeChat labels. Each lookup is required and typed, so an id missing from the layout
 * or bound to a different view class fails while the activity is being bound. unbind drops the
 * target reference first and then nulls every field; a second call finds the target gone and
 * throws.
 */
package com.rendanex.ztl.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.base.BaseTextView;

import butterknife.internal.Utils;

public class ChangePersonalInfoActivity_ViewBinding implements Unbinder {
  public ChangePersonalInfoActivity target;

  public ChangePersonalInfoActivity_ViewBinding(ChangePersonalInfoActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.flHead = Utils.findRequiredViewAsType(source, R.id.fl_head, "field 'flHead'", FrameLayout.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    target.etJob = Utils.findRequiredViewAsType(source, R.id.et_job, "field 'etJob'", EditText.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.tvWechatOk = Utils.findRequiredViewAsType(source, R.id.tv_wechat_ok, "field 'tvWechatOk'", BaseTextView.class);
    target.tvWechatChange = Utils.findRequiredViewAsType(source, R.id.tv_wechat_change, "field 'tvWechatChange'", BaseTextView.class);
  }

  @Override
  public void unbind() {
    ChangePersonalInfoActivity target = this.target;
    // Guards against unbinding twice, which would otherwise dereference a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ivHead = null;
    target.flHead = null;
    target.tvRealName = null;
    target.etJob = null;
    target.tvWechat = null;
    target.etEmail = null;
    target.tvWechatOk = null;
    target.tvWechatChange = null;
  }
}
