/*
 * Assigns the three RoadShowActivity view fields from a source view and clears them on unbind.
 * findRequiredViewAsType throws when an id is missing or has the wrong type, so a layout mismatch
 * fails at bind time and not at first use.
 */
package com.rendanex.ztl.ui.activity.roadshow;

import android.view.View;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.SmoothViewPager;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.tablayout.SlidingTabLayout;

import butterknife.internal.Utils;

public class RoadShowActivity_ViewBinding implements Unbinder {
    public RoadShowActivity target;

    public RoadShowActivity_ViewBinding(RoadShowActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", SmoothViewPager.class);
    }

    @Override
    public void unbind() {
        RoadShowActivity target = this.target;
        // target is cleared before the fields, so a second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
