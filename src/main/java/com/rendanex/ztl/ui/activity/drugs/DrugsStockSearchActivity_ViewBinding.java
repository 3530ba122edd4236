/*
 * ButterKnife view binder for DrugsStockSearchActivity. The constructor finds each bound id inside
 * the source view, checks its type and stores it in the matching activity field; unbind sets those
 * fields back to null. initData uses these fields without checks, so the binding must already be
 * in place when it runs.
 */
package com.rendanex.ztl.ui.activity.drugs;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;

import butterknife.internal.Utils;

public class DrugsStockSearchActivity_ViewBinding implements Unbinder {
  public DrugsStockSearchActivity target;

  public DrugsStockSearchActivity_ViewBinding(DrugsStockSearchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // class; the quoted field name appears in that error message.
    target.recyclerViewSearch = Utils.findRequiredViewAsType(source, R.id.recycler_view_search, "field 'recyclerViewSearch'", SuperRecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SuperRecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", BaseTextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    DrugsStockSearchActivity target = this.target;
    // A second unbind fails at once instead of doing nothing. target is cleared before the fields,
    // so the binder no longer refers to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewSearch = null;
    target.recyclerView = null;
    target.etSearch = null;
    target.tvCancel = null;
    target.llRoot = null;
    target.ivDelete = null;
  }
}
