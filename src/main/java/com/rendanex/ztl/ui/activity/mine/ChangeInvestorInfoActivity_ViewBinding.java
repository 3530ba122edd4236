/*
 * Binds the investor-info screen's title bar and five text views from the inflated layout into the
 * activity's fields, and clears them again on unbind. The constructor needs the layout already in
 * place, since each lookup is required and fails when an id is missing or points at a view of
 * another type. unbind works only once: it nulls the target before the fields, so a second call
 * throws.
 */
package com.rendanex.ztl.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;

import butterknife.internal.Utils;

public class ChangeInvestorInfoActivity_ViewBinding implements Unbinder {
    public ChangeInvestorInfoActivity target;

    public ChangeInvestorInfoActivity_ViewBinding(ChangeInvestorInfoActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.tvInvestCategory = Utils.findRequiredViewAsType(source, R.id.tv_invest_category, "field 'tvInvestCategory'", TextView.class);
        target.tvInvestTurn = Utils.findRequiredViewAsType(source, R.id.tv_invest_turn, "field 'tvInvestTurn'", TextView.class);
        target.tvInvestScope = Utils.findRequiredViewAsType(source, R.id.tv_invest_scope, "field 'tvInvestScope'", TextView.class);
        target.tvInvestInfo = Utils.findRequiredViewAsType(source, R.id.tv_invest_info, "field 'tvInvestInfo'", TextView.class);
        target.tvInvestHistory = Utils.findRequiredViewAsType(source, R.id.tv_invest_history, "field 'tvInvestHistory'", TextView.class);
    }

    @Override
    public void unbind() {
        ChangeInvestorInfoActivity target = this.target;
        // A null target means unbind already ran, so the second clear fails here instead of
        // touching the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.tvInvestCategory = null;
        target.tvInvestTurn = null;
        target.tvInvestScope = null;
        target.tvInvestInfo = null;
        target.tvInvestHistory = null;
    }
}
