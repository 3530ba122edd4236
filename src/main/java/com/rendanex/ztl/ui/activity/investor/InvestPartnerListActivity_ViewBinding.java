package com.rendanex.ztl.ui.activity.investor;

import android.view.View;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;

import butterknife.internal.Utils;

/**
 * Writes the activity's package-private view fields by id. Each field set in the constructor is
 * cleared again in unbind(), and a second unbind() throws IllegalStateException.
 */
public class InvestPartnerListActivity_ViewBinding implements Unbinder {
    private InvestPartnerListActivity target;

    public InvestPartnerListActivity_ViewBinding(InvestPartnerListActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SuperRecyclerView.class);
    }

    @Override
    public void unbind() {
        InvestPartnerListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.recyclerView = null;
    }
}
