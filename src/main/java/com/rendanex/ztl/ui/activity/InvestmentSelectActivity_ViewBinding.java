/*
 * Butter Knife view binding for InvestmentSelectActivity. The constructor looks up six views in
 * the source view, among them the refresh layout, the SuperRecyclerView list and the search box,
 * and assigns them to the activity's public fields. unbind nulls the same six fields and drops the
 * target. Each lookup checks the view's type and throws, naming the field, when a view is missing
 * or has the wrong type.
 */
package com.rendanex.ztl.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;

import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class InvestmentSelectActivity_ViewBinding implements Unbinder {
  public InvestmentSelectActivity target;

  public InvestmentSelectActivity_ViewBinding(InvestmentSelectActivity target, View source) {
    this.target = target;

    // The view with id refresh_layout is cast to the RefreshLayout interface, so the layout must
    // use a view that implements it.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SuperRecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tvNoInvestor = Utils.findRequiredViewAsType(source, R.id.tv_no_investor, "field 'tvNoInvestor'", TextView.class);
  }

  @Override
  public void unbind() {
    InvestmentSelectActivity target = this.target;
    // A second unbind finds target already null and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.ivBack = null;
    target.etSearch = null;
    target.llTitle = null;
    target.tvNoInvestor = null;
  }
}
