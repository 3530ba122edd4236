/*
 * Fills the five view fields of InvestFragment from the inflated layout and clears them again in
 * unbind. findRequiredViewAsType throws an exception naming the field when an id is missing from
 * the layout or its view has another type.
 */
package com.rendanex.ztl.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.NoNetFrameLayout;
import com.rendanex.ztl.ui.widget.SmoothViewPager;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.tablayout.SlidingTabLayout;

public class InvestFragment_ViewBinding implements Unbinder {
    public InvestFragment target;

    public InvestFragment_ViewBinding(InvestFragment target, View source) {
        this.target = target;

        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
        target.tvSift = Utils.findRequiredViewAsType(source, R.id.tv_sift, "field 'tvSift'", BaseTextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.tab_viewpager, "field 'viewPager'", SmoothViewPager.class);
        target.flNoNet = Utils.findRequiredViewAsType(source, R.id.fl_no_net, "field 'flNoNet'", NoNetFrameLayout.class);
    }

    @Override
    public void unbind() {
        InvestFragment target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Cleared so the fragment keeps no views of a destroyed layout.
        target.llTitle = null;
        target.tabLayout = null;
        target.tvSift = null;
        target.viewPager = null;
        target.flNoNet = null;
    }
}
