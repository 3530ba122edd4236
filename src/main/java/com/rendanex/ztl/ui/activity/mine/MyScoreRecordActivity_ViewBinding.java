/*
 * Looks up the title bar and the recycler view in the MyScoreRecordActivity layout by id and
 * stores them in its fields, failing if either view is missing or has the wrong type. unbind
 * clears both fields again.
 */
package com.rendanex.ztl.ui.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;

public class MyScoreRecordActivity_ViewBinding implements Unbinder {
  public MyScoreRecordActivity target;

  public MyScoreRecordActivity_ViewBinding(MyScoreRecordActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'superRecyclerView'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyScoreRecordActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.superRecyclerView = null;
  }
}
