/*
 * Connects the six views of DrugsLineScheduleActivity by looking up each id in the source view and
 * casting it to its field's type. Unbinding then clears those fields again.
 */
package com.rendanex.ztl.ui.activity.drugs;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.flowlayout.TagFlowLayout;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;

public class DrugsLineScheduleActivity_ViewBinding implements Unbinder {
    public DrugsLineScheduleActivity target;

    /**
     * Each lookup through findRequiredViewAsType fails with an error naming the field if the id is
     * missing or has another type, so a layout change shows up here and not in later use.
     */
    public DrugsLineScheduleActivity_ViewBinding(DrugsLineScheduleActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.tflCompany = Utils.findRequiredViewAsType(source, R.id.tfl_company, "field 'tflCompany'", TagFlowLayout.class);
        target.tvOneMonth = Utils.findRequiredViewAsType(source, R.id.tv_one_month, "field 'tvOneMonth'", BaseTextView.class);
        target.ivOneMonth = Utils.findRequiredViewAsType(source, R.id.iv_one_month, "field 'ivOneMonth'", ImageView.class);
        target.tflCureSphere = Utils.findRequiredViewAsType(source, R.id.tfl_cure_sphere, "field 'tflCureSphere'", TagFlowLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SuperRecyclerView.class);
    }

    @Override
    public void unbind() {
        DrugsLineScheduleActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleBar = null;
        target.tflCompany = null;
        target.tvOneMonth = null;
        target.ivOneMonth = null;
        target.tflCureSphere = null;
        target.recyclerView = null;
    }
}
