/*
 * Connects the search field, cancel text, result list and root layout of
 * DrugsLineScheduleAddActivity by id and type, and clears them on unbind.
 */
package com.rendanex.ztl.ui.activity.drugs;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;

public class DrugsLineScheduleAddActivity_ViewBinding implements Unbinder {
    public DrugsLineScheduleAddActivity target;

    /**
     * A missing id or a view of the wrong type makes the lookup fail with the field named in the
     * message.
     */
    public DrugsLineScheduleAddActivity_ViewBinding(DrugsLineScheduleAddActivity target, View source) {
        this.target = target;

        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", BaseTextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SuperRecyclerView.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DrugsLineScheduleAddActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etSearch = null;
        target.tvCancel = null;
        target.recyclerView = null;
        target.llRoot = null;
    }
}
