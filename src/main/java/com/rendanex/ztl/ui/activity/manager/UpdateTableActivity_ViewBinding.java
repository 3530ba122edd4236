/*
 * Binds the title bar and the four add-button and RecyclerView pairs of the table-editing screen
 * into UpdateTableActivity's public fields, and nulls them on unbind. Each id is required, so a
 * layout lacking any of the nine views fails when the binding is constructed.
 */
package com.rendanex.ztl.ui.activity.manager;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;

import butterknife.internal.Utils;

/**
 * 编辑表格
 */

public class UpdateTableActivity_ViewBinding implements Unbinder {
    public UpdateTableActivity target;

    /**
     * findRequiredViewAsType throws an IllegalStateException naming the quoted field if the id is
     * missing or the view has another type.
     */
    public UpdateTableActivity_ViewBinding(UpdateTableActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.tvAddTable1 = Utils.findRequiredViewAsType(source, R.id.tv_add_table_1, "field 'tvAddTable1'", TextView.class);
        target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_view_1, "field 'recyclerView1'", RecyclerView.class);
        target.tvAddTable2 = Utils.findRequiredViewAsType(source, R.id.tv_add_table_2, "field 'tvAddTable2'", TextView.class);
        target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler_view_2, "field 'recyclerView2'", RecyclerView.class);
        target.tvAddTable3 = Utils.findRequiredViewAsType(source, R.id.tv_add_table_3, "field 'tvAddTable3'", TextView.class);
        target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recycler_view_3, "field 'recyclerView3'", RecyclerView.class);
        target.tvAddTable4 = Utils.findRequiredViewAsType(source, R.id.tv_add_table_4, "field 'tvAddTable4'", TextView.class);
        target.recyclerView4 = Utils.findRequiredViewAsType(source, R.id.recycler_view_4, "field 'recyclerView4'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        UpdateTableActivity target = this.target;
        // unbind is single-use: a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so afterwards the binding holds nothing from
        // the activity.
        this.target = null;

        // Nulling all nine fields lets the view hierarchy be collected while the activity object
        // still exists.
        target.titleBar = null;
        target.tvAddTable1 = null;
        target.recyclerView1 = null;
        target.tvAddTable2 = null;
        target.recyclerView2 = null;
        target.tvAddTable3 = null;
        target.recyclerView3 = null;
        target.tvAddTable4 = null;
        target.recyclerView4 = null;
    }
}
