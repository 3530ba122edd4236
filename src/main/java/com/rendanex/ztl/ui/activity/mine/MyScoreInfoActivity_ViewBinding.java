/*
 * Binds MyScoreInfoActivity's title bar, refresh layout and list view by id when constructed, and
 * clears all three on unbind.
 */
package com.rendanex.ztl.ui.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyScoreInfoActivity_ViewBinding implements Unbinder {
  public MyScoreInfoActivity target;

  public MyScoreInfoActivity_ViewBinding(MyScoreInfoActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The recycler_view id is bound to the field superRecyclerView; the quoted string in any error
    // names the field, not the id.
    target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'superRecyclerView'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyScoreInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so any later unbind throws instead of clearing a second
    // time.
    this.target = null;

    target.titleBar = null;
    target.refreshLayout = null;
    target.superRecyclerView = null;
  }
}
