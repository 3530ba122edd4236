/*
 * Butter Knife binding for GameListedCompanyMoreActivity. The constructor fills titleBar,
 * recyclerView and refreshLayout from source by id, throwing if a view is missing or of the wrong
 * type. unbind() nulls those three fields once and throws on a second call.
 */
package com.rendanex.ztl.ui.activity.gamerank;

import android.view.View;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class GameListedCompanyMoreActivity_ViewBinding implements Unbinder {
  public GameListedCompanyMoreActivity target;

  public GameListedCompanyMoreActivity_ViewBinding(GameListedCompanyMoreActivity target,
      View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SuperRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GameListedCompanyMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind() hits the guard above.
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
