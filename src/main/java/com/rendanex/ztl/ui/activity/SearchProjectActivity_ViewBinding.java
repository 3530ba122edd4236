/*
 * Assigns SearchProjectActivity's six view fields from a root view and releases them again. Each
 * field is looked up by id and cast to its declared type, so a missing view or one of the wrong
 * type makes the constructor throw. unbind first takes the stored target and clears it, then nulls
 * every field on it. Because the target is cleared first, a second unbind finds nothing and throws
 * instead of clearing again.
 */
package com.rendanex.ztl.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.SearchTitleBar;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class SearchProjectActivity_ViewBinding implements Unbinder {
    public SearchProjectActivity target;

    public SearchProjectActivity_ViewBinding(SearchProjectActivity target, View source) {
        this.target = target;

        target.searchTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'searchTitleBar'", SearchTitleBar.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'superRecyclerView'", SuperRecyclerView.class);
        target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", BaseTextView.class);
        target.tv_sift = Utils.findRequiredViewAsType(source, R.id.tv_sift, "field 'tv_sift'", TextView.class);
        target.llSift = Utils.findRequiredViewAsType(source, R.id.ll_sift, "field 'llSift'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SearchProjectActivity target = this.target;
        // Throws IllegalStateException when unbind has already run on this binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchTitleBar = null;
        target.refreshLayout = null;
        target.superRecyclerView = null;
        target.tvResult = null;
        target.tv_sift = null;
        target.llSift = null;
    }
}
