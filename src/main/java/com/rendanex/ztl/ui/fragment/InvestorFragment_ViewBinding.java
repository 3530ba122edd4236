/*
 * Fills the investor fragment's refresh layout and recycler view from the inflated source view,
 * and nulls them on unbind. findRequiredViewAsType throws when either view is missing or has the
 * wrong type. unbind clears target before the fields, so each binding can be released once.
 */
package com.rendanex.ztl.ui.fragment;

import android.view.View;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class InvestorFragment_ViewBinding implements Unbinder {
    public InvestorFragment target;

    public InvestorFragment_ViewBinding(InvestorFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'superRecyclerView'", SuperRecyclerView.class);
    }

    @Override
    public void unbind() {
        InvestorFragment target = this.target;
        // Calling unbind twice fails here, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.superRecyclerView = null;
    }
}
