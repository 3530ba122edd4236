/*
 * Binds five of SearchEquityQualityActivity's view fields to views found under a given root view
 * and releases them again. The constructor looks each view up by id and assigns it to the
 * activity, and unbind nulls the same fields.
 */
package com.rendanex.ztl.ui.activity.equity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.SearchTitleBar;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class SearchEquityQualityActivity_ViewBinding implements Unbinder {
  public SearchEquityQualityActivity target;

  public SearchEquityQualityActivity_ViewBinding(SearchEquityQualityActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type, naming the
    // quoted field in the message.
    target.searchTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'searchTitleBar'", SearchTitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'superRecyclerView'", SuperRecyclerView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tv_sift = Utils.findRequiredViewAsType(source, R.id.tv_sift, "field 'tv_sift'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchEquityQualityActivity target = this.target;
    // Clearing this.target first makes the binding one-shot: a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchTitleBar = null;
    target.refreshLayout = null;
    target.superRecyclerView = null;
    target.tvResult = null;
    target.tv_sift = null;
  }
}
