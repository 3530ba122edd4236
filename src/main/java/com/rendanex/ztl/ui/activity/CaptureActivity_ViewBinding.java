/*
 * Connects a CaptureActivity to its title bar. The constructor fails at once if source has no
 * R.id.title_bar view of type TitleBar.
 */
package com.rendanex.ztl.ui.activity;

import android.view.View;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;

import butterknife.internal.Utils;

/**
 * Binds only CaptureActivity's titleBar by id. unbind() clears it and may run only once.
 */
public class CaptureActivity_ViewBinding implements Unbinder {

    public CaptureActivity target;

    public CaptureActivity_ViewBinding(CaptureActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    }

    @Override
    public void unbind() {
        CaptureActivity target = this.target;
        // A second call finds target already null and throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
    }
}
