/*
 * Butter Knife binding for DrugsActivity: the constructor finds each annotated view in source by
 * id, checks its type and assigns it to the activity's field, and unbind clears those fields
 * again. Binding must come before any use of the fields, and unbind may run only once per binding.
 */
package com.rendanex.ztl.ui.activity.drugs;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.base.BaseTextView;

public class DrugsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null here means the bindings are already gone.
     */
    public DrugsActivity target;

    public DrugsActivity_ViewBinding(DrugsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type,
        // naming the quoted field in the message.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", BaseTextView.class);
        target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab_1, "field 'tvTab1'", BaseTextView.class);
        target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab_2, "field 'tvTab2'", BaseTextView.class);
        target.tvTab3 = Utils.findRequiredViewAsType(source, R.id.tv_tab_3, "field 'tvTab3'", BaseTextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DrugsActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.tvName = null;
        target.tvTab1 = null;
        target.tvTab2 = null;
        target.tvTab3 = null;
        target.viewPager = null;
        target.llTab = null;
    }
}
