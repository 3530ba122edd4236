/*
 * Connects the activity's six view fields to views found by id in a source view and clears them
 * again when unbound. The constructor keeps the target and fills each field through ButterKnife's
 * findRequiredViewAsType, which fails when a view is missing or has another type. unbind sets
 * every field and the stored target to null, so each binding can be unbound only once.
 */
package com.rendanex.ztl.ui.activity.drugs;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ObservableHorizontalScrollView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;

public class DrugsCureSphereCompanyActivity_ViewBinding implements Unbinder {
    /**
     * Not null from construction until the first unbind; null means the bindings have already been
     * cleared.
     */
    public DrugsCureSphereCompanyActivity target;

    public DrugsCureSphereCompanyActivity_ViewBinding(DrugsCureSphereCompanyActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.horizontalScrollTitle = Utils.findRequiredViewAsType(source, R.id.horizontal_scroll_title, "field 'horizontalScrollTitle'", ObservableHorizontalScrollView.class);
        target.recyclerViewTitle = Utils.findRequiredViewAsType(source, R.id.recycler_view_title, "field 'recyclerViewTitle'", SuperRecyclerView.class);
        target.recyclerViewValue = Utils.findRequiredViewAsType(source, R.id.recycler_view_value, "field 'recyclerViewValue'", SuperRecyclerView.class);
        target.horizontalScrollValue = Utils.findRequiredViewAsType(source, R.id.horizontal_scroll_value, "field 'horizontalScrollValue'", ObservableHorizontalScrollView.class);
        target.scrollDataView = Utils.findRequiredViewAsType(source, R.id.scroll_data_view, "field 'scrollDataView'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        DrugsCureSphereCompanyActivity target = this.target;
        // A second unbind call stops here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, and the local copy is kept so the fields can
        // still be reset afterwards.
        this.target = null;

        target.titleBar = null;
        target.horizontalScrollTitle = null;
        target.recyclerViewTitle = null;
        target.recyclerViewValue = null;
        target.horizontalScrollValue = null;
        target.scrollDataView = null;
    }
}
