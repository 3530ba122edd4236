/*
 * Binds the title bar and recycler view of GameChangeActivity by id in the constructor and nulls
 * both fields in unbind. unbind may run only once, because it throws once target has been cleared.
 */
package com.rendanex.ztl.ui.activity.gamerank;

import android.view.View;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;

import butterknife.internal.Utils;

public class GameChangeActivity_ViewBinding implements Unbinder {
  public GameChangeActivity target;

  public GameChangeActivity_ViewBinding(GameChangeActivity target, View source) {
    this.target = target;

    // Throws if either id is missing under source or if the view found has a different type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    GameChangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
  }
}
