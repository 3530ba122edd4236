/*
 * ButterKnife view binding for SearchActivity. The constructor fills the activity's 24 view fields
 * by id, and unbind nulls them again. Each binding object can be unbound only once.
 */
package com.rendanex.ztl.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.SearchTitleBar;
import com.rendanex.ztl.ui.widget.flowlayout.TagFlowLayout;

import butterknife.internal.Utils;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as used.
   */
  public SearchActivity target;

  /**
   * Each lookup searches source for the id and casts to the field's type. findRequiredViewAsType
   * throws if the id is missing or the view has another type, naming the field from its
   * description string. A layout missing any of these ids therefore fails here rather than later
   * in SearchActivity.
   */
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // The first six fields are the title bar, the history panel, the results scroller, the tag
    // flow layout, the history list and its delete-all text.
    target.searchTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'searchTitleBar'", SearchTitleBar.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.sv_result = Utils.findRequiredViewAsType(source, R.id.sv_result, "field 'sv_result'", NestedScrollView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_tag, "field 'flowLayout'", TagFlowLayout.class);
    target.recyclerViewHistory = Utils.findRequiredViewAsType(source, R.id.recycler_history, "field 'recyclerViewHistory'", RecyclerView.class);
    target.tv_del_all = Utils.findRequiredViewAsType(source, R.id.tv_del_all, "field 'tv_del_all'", TextView.class);
    // From here on, each result section binds three views in order: its container, its
    // RecyclerView and its 查看全部 TextView, for sections 1 to 6.
    target.ll_result_1 = Utils.findRequiredViewAsType(source, R.id.ll_result_1, "field 'll_result_1'", LinearLayout.class);
    target.recycler_view1 = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'recycler_view1'", RecyclerView.class);
    target.tv_result1 = Utils.findRequiredViewAsType(source, R.id.tv_result1, "field 'tv_result1'", TextView.class);
    target.ll_result_2 = Utils.findRequiredViewAsType(source, R.id.ll_result_2, "field 'll_result_2'", LinearLayout.class);
    target.recycler_view2 = Utils.findRequiredViewAsType(source, R.id.recycler_view2, "field 'recycler_view2'", RecyclerView.class);
    target.tv_result2 = Utils.findRequiredViewAsType(source, R.id.tv_result2, "field 'tv_result2'", TextView.class);
    target.ll_result_3 = Utils.findRequiredViewAsType(source, R.id.ll_result_3, "field 'll_result_3'", LinearLayout.class);
    target.recycler_view3 = Utils.findRequiredViewAsType(source, R.id.recycler_view3, "field 'recycler_view3'", RecyclerView.class);
    target.tv_result3 = Utils.findRequiredViewAsType(source, R.id.tv_result3, "field 'tv_result3'", TextView.class);
    target.ll_result_4 = Utils.findRequiredViewAsType(source, R.id.ll_result_4, "field 'll_result_4'", LinearLayout.class);
    target.recycler_view4 = Utils.findRequiredViewAsType(source, R.id.recycler_view4, "field 'recycler_view4'", RecyclerView.class);
    target.tv_result4 = Utils.findRequiredViewAsType(source, R.id.tv_result4, "field 'tv_result4'", TextView.class);
    target.ll_result_5 = Utils.findRequiredViewAsType(source, R.id.ll_result_5, "field 'll_result_5'", LinearLayout.class);
    target.recycler_view5 = Utils.findRequiredViewAsType(source, R.id.recycler_view5, "field 'recycler_view5'", RecyclerView.class);
    target.tv_result5 = Utils.findRequiredViewAsType(source, R.id.tv_result5, "field 'tv_result5'", TextView.class);
    target.ll_result_6 = Utils.findRequiredViewAsType(source, R.id.ll_result_6, "field 'll_result_6'", LinearLayout.class);
    target.recycler_view6 = Utils.findRequiredViewAsType(source, R.id.recycler_view6, "field 'recycler_view6'", RecyclerView.class);
    target.tv_result6 = Utils.findRequiredViewAsType(source, R.id.tv_result6, "field 'tv_result6'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above rejects any later call even if
    // clearing is interrupted.
    this.target = null;

    // Every field set in the constructor is nulled here in the same order, so the activity stops
    // referring to the views after unbind.
    target.searchTitleBar = null;
    target.ll_search = null;
    target.sv_result = null;
    target.flowLayout = null;
    target.recyclerViewHistory = null;
    target.tv_del_all = null;
    target.ll_result_1 = null;
    target.recycler_view1 = null;
    target.tv_result1 = null;
    target.ll_result_2 = null;
    target.recycler_view2 = null;
    target.tv_result2 = null;
    target.ll_result_3 = null;
    target.recycler_view3 = null;
    target.tv_result3 = null;
    target.ll_result_4 = null;
    target.recycler_view4 = null;
    target.tv_result4 = null;
    target.ll_result_5 = null;
    target.recycler_view5 = null;
    target.tv_result5 = null;
    target.ll_result_6 = null;
    target.recycler_view6 = null;
    target.tv_result6 = null;
  }
}
