/*
 * Butter Knife binding for DrugsRegistrationInfoActivity. The constructor looks up the title bar,
 * the name and description text views and the timeline recycler view by id in the source view and
 * stores each one in the activity's field. unbind nulls those fields again.
 */
package com.rendanex.ztl.ui.activity.drugs;

import android.view.View;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;

import butterknife.internal.Utils;

public class DrugsRegistrationInfoActivity_ViewBinding implements Unbinder {
  public DrugsRegistrationInfoActivity target;

  public DrugsRegistrationInfoActivity_ViewBinding(DrugsRegistrationInfoActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is missing or the view has a
    // different type; the quoted text names the field in that message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", BaseTextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", BaseTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    DrugsRegistrationInfoActivity target = this.target;
    // The target is set to null on the first unbind, so a second call throws instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvName = null;
    target.tvDesc = null;
    target.recyclerView = null;
  }
}
