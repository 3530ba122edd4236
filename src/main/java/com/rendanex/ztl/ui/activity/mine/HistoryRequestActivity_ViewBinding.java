package com.rendanex.ztl.ui.activity.mine;

import android.view.View;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import d.c.a_2;

/**
 * Binds the three views of HistoryRequestActivity; unbind() must null the same fields the
 * constructor sets.
 */
public class HistoryRequestActivity_ViewBinding implements Unbinder {
  public HistoryRequestActivity target;

  public HistoryRequestActivity_ViewBinding(HistoryRequestActivity target, View source) {
    this.target = target;

    target.titleBar = a_2.b(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.recyclerView = a_2.b(source, R.id.recycler_view, "field 'recyclerView'", SuperRecyclerView.class);
    target.refreshLayout = a_2.b(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HistoryRequestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind() throw IllegalStateException.
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
