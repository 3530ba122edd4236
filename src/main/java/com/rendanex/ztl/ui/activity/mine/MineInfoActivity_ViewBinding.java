/*
 * Connects MineInfoActivity's title bar, divider and three menu rows to views found by id in the
 * given root, and clears them on unbind. A lookup throws if a view is missing or, for the typed
 * lookups, of another class. linePersonal accepts any View.
 */
package com.rendanex.ztl.ui.activity.mine;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;

import butterknife.internal.Utils;

public class MineInfoActivity_ViewBinding implements Unbinder {
    public MineInfoActivity_ViewBinding(MineInfoActivity target, View source) {
        this.target = target;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.linePersonal = Utils.findRequiredView(source, R.id.line_personal, "field 'linePersonal'");
        target.llPersonal = Utils.findRequiredViewAsType(source, R.id.ll_personal, "field 'llPersonal'", LinearLayout.class);
        target.llInvestor = Utils.findRequiredViewAsType(source, R.id.ll_investor, "field 'llInvestor'", LinearLayout.class);
        target.llInvestment = Utils.findRequiredViewAsType(source, R.id.ll_investment, "field 'llInvestment'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MineInfoActivity target = this.target;
        // Unbinding twice throws, as the first call already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.titleBar = null;
            target.linePersonal = null;
            target.llPersonal = null;
            target.llInvestor = null;
            target.llInvestment = null;
        }
    }

    public MineInfoActivity target;
}
