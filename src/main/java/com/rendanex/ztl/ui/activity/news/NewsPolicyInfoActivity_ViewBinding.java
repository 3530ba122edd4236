/*
 * Binds NewsPolicyInfoActivity's three view fields by id and clears them on unbind, working
 * because the activity's layout provides title_bar, tv_desc and tv_title. A missing id or a view
 * of another class makes findRequiredViewAsType throw in the constructor. Calling unbind a second
 * time throws IllegalStateException, since target is already null.
 */
package com.rendanex.ztl.ui.activity.news;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;

public class NewsPolicyInfoActivity_ViewBinding implements Unbinder {
  public NewsPolicyInfoActivity target;

  public NewsPolicyInfoActivity_ViewBinding(NewsPolicyInfoActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsPolicyInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only these three bound fields are cleared; the activity keeps any other state it holds.
    target.titleBar = null;
    target.tvDesc = null;
    target.tvTitle = null;
  }
}
