/*
 * Butter Knife binding for GameNewStarActivity. The constructor fills titleBar and recyclerView
 * from source by id, throwing if either is missing or of the wrong type. unbind() nulls both
 * fields and throws if called a second time.
 */
package com.rendanex.ztl.ui.activity.gamerank;

import android.view.View;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;

import butterknife.internal.Utils;

public class GameNewStarActivity_ViewBinding implements Unbinder {
  public GameNewStarActivity target;

  public GameNewStarActivity_ViewBinding(GameNewStarActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    GameNewStarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so the guard above catches a repeat call.
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
  }
}
