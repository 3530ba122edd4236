/*
 * Assigns SearchInvestorActivity's five view fields from a root view and clears them again. The
 * constructor finds each id and casts it to the field's type, and it fails when a view is missing
 * or has the wrong type. unbind nulls the stored target and every field.
 */
package com.rendanex.ztl.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.SearchTitleBar;
import com.rendanex.ztl.ui.widget.SmoothViewPager;
import com.rendanex.ztl.ui.widget.base.BaseTextView;

import butterknife.internal.Utils;

public class SearchInvestorActivity_ViewBinding implements Unbinder {
    public SearchInvestorActivity target;

    public SearchInvestorActivity_ViewBinding(SearchInvestorActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", SearchTitleBar.class);
        target.tvSift = Utils.findRequiredViewAsType(source, R.id.tv_sift, "field 'tvSift'", BaseTextView.class);
        target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", BaseTextView.class);
        target.llSift = Utils.findRequiredViewAsType(source, R.id.ll_sift, "field 'llSift'", LinearLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", SmoothViewPager.class);
    }

    @Override
    public void unbind() {
        SearchInvestorActivity target = this.target;
        // A second call finds the target already null and throws, so the fields are cleared only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.tvSift = null;
        target.tvResult = null;
        target.llSift = null;
        target.viewPager = null;
    }
}
