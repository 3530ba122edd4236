/*
 * Fills the six view fields of a MyProjectActivity with views looked up by id in a source view,
 * and clears them again in unbind. After unbind the activity's view fields are null, and a second
 * unbind call fails.
 */
package com.rendanex.ztl.ui.activity.manager;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.IndexViewPager;

public class MyProjectActivity_ViewBinding implements Unbinder {
  public MyProjectActivity target;

  public MyProjectActivity_ViewBinding(MyProjectActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the layout or the view has a
    // different type. Binding therefore either fills every field or stops at the first one it
    // cannot fill.
    target.ivBack = Utils.findRequiredViewAsType(source,
        R.id.iv_back, "field 'ivBack'", ClickImageView.class);
    target.tvMyCatch = Utils.findRequiredViewAsType(source,
        R.id.tv_my_catch, "field 'tvMyCatch'", TextView.class);
    target.tvMyPost = Utils.findRequiredViewAsType(source,
        R.id.tv_my_post, "field 'tvMyPost'", TextView.class);
    target.tvPost = Utils.findRequiredViewAsType(source,
        R.id.tv_post, "field 'tvPost'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source,
        R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source,
        R.id.view_pager, "field 'viewPager'", IndexViewPager.class);
  }

  @Override
  public void unbind() {
    MyProjectActivity target = this.target;
    // Unbinding is allowed once only: the first call clears target, so any later call reaches this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference to the activity is dropped before the fields are cleared, so this binder keeps
    // nothing of the activity once unbind returns.
    this.target = null;

    target.ivBack = null;
    target.tvMyCatch = null;
    target.tvMyPost = null;
    target.tvPost = null;
    target.rlTitle = null;
    target.viewPager = null;
  }
}
