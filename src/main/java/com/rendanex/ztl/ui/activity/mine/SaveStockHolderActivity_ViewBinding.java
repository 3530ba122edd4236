/*
 * Binds the shareholder form's title bar and three input fields from a root view into the
 * activity's fields and nulls them again on unbind; a second unbind throws because target is
 * already null.
 */
package com.rendanex.ztl.ui.activity.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;

import butterknife.internal.Utils;

public class SaveStockHolderActivity_ViewBinding implements Unbinder {
    public SaveStockHolderActivity target;

    public SaveStockHolderActivity_ViewBinding(SaveStockHolderActivity target, View source) {
        this.target = target;

        // A lookup fails with an exception naming the quoted field if the layout lacks the id or
        // holds another view type there.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
        target.etPercent = Utils.findRequiredViewAsType(source, R.id.et_percent, "field 'etPercent'", EditText.class);
    }

    @Override
    public void unbind() {
        SaveStockHolderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.etName = null;
        target.etMoney = null;
        target.etPercent = null;
    }
}
