/*
 * Links DownloadsReportsActivity's titleBar and recyclerView fields to views in the given source
 * hierarchy when constructed, and clears them on unbind. A binding may be unbound only once.
 */
package com.rendanex.ztl.ui.activity.index;

import android.view.View;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;

import butterknife.internal.Utils;

public class DownloadsReportsActivity_ViewBinding implements Unbinder {
    public DownloadsReportsActivity target;

    public DownloadsReportsActivity_ViewBinding(DownloadsReportsActivity target, View source) {
        this.target = target;

        // Looks the view up by id and casts it to the given class, throwing with the quoted field
        // name if it is missing.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SuperRecyclerView.class);
    }

    @Override
    public void unbind() {
        DownloadsReportsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target before clearing the fields makes a second unbind hit the exception
        // above.
        this.target = null;

        target.titleBar = null;
        target.recyclerView = null;
    }
}
