/*
 * Binds the title bar and recycler view of DrugsMyStockActivity by id in the constructor and
 * clears them in unbind.
 */
package com.rendanex.ztl.ui.activity.drugs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;

public class DrugsMyStockActivity_ViewBinding implements Unbinder {
  public DrugsMyStockActivity target;

  public DrugsMyStockActivity_ViewBinding(DrugsMyStockActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    // Throws if recycler_view is missing or is not a SuperRecyclerView; the quoted text names the
    // field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    DrugsMyStockActivity target = this.target;
    // The first unbind nulls target, so any later call throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
  }
}
