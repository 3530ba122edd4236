/*
 * Finds each of EquityFragment's six view fields in the inflated layout by id and assigns it;
 * unbind sets the same six back to null. findRequiredViewAsType fails with the quoted field
 * description if the view is missing or of another type.
 */
package com.rendanex.ztl.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseEditText;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class EquityFragment_ViewBinding implements Unbinder {
    public EquityFragment target;

    public EquityFragment_ViewBinding(EquityFragment target, View source) {
        this.target = target;

        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", BaseEditText.class);
        target.tvSift = Utils.findRequiredViewAsType(source, R.id.tv_sift, "field 'tvSift'", BaseTextView.class);
        target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", BaseTextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SuperRecyclerView.class);
    }

    @Override
    public void unbind() {
        EquityFragment target = this.target;
        // The target is cleared after the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields keeps the fragment from holding views of a layout that is gone.
        target.llTitle = null;
        target.editSearch = null;
        target.tvSift = null;
        target.tvResult = null;
        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
