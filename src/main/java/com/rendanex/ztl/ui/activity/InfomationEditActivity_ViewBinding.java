package com.rendanex.ztl.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;

import butterknife.internal.Utils;

/**
 * Fills InfomationEditActivity's view fields by id from source. unbind() sets them back to null.
 */
public class InfomationEditActivity_ViewBinding implements Unbinder {

    public InfomationEditActivity target;

    public InfomationEditActivity_ViewBinding(InfomationEditActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    }

    @Override
    public void unbind() {
        InfomationEditActivity target = this.target;
        // unbind() can run only once. A second call throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.etContent = null;
    }
}
