/*
 * Copies three views from a TabNewsReportsFragment layout into its public fields: the list, the
 * refresh container and the top bar. Each lookup fails if the view is missing or has the wrong
 * type. unbind nulls the fields. It may run only once, because the second call finds no target.
 */
package com.rendanex.ztl.ui.fragment.news;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class TabNewsReportsFragment_ViewBinding implements Unbinder {
  public TabNewsReportsFragment target;

  public TabNewsReportsFragment_ViewBinding(TabNewsReportsFragment target, View source) {
    this.target = target;

    // These three fields must be set before initView runs, since it uses llTop, refreshLayout and
    // recyclerView without checks.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SuperRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TabNewsReportsFragment target = this.target;
    // Once unbind has run the target is null, so a repeated call throws instead of passing without
    // effect.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so its callbacks that touch them must not
    // run after unbinding.
    target.recyclerView = null;
    target.refreshLayout = null;
    target.llTop = null;
  }
}
