/*
 * Connects the activity's three layout views to its fields when constructed with the activity and
 * its root view, and disconnects them again in unbind().
 */
package com.rendanex.ztl.ui.activity.investor;

import android.view.View;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.SmoothViewPager;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.tablayout.SlidingTabLayout;

import butterknife.internal.Utils;

/**
 * Writes the package-private title bar, tab layout and view pager fields by id. unbind() must clear the
 * same fields and throws if called a second time.
 */
public class InvestmentEventListActivity_ViewBinding implements Unbinder {
    private InvestmentEventListActivity target;

    public InvestmentEventListActivity_ViewBinding(InvestmentEventListActivity target, View source) {
        this.target = target;

        // Required lookups: a missing id or a view of another class makes the constructor fail
        // with the quoted field name.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", SmoothViewPager.class);
    }

    @Override
    public void unbind() {
        InvestmentEventListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields is what makes a repeated unbind() hit the check above.
        this.target = null;

        target.titleBar = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
