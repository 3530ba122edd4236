/*
 * Binds the nine views IncreaseCloseActivity declares with @BindView and releases them. The
 * constructor stores the activity as target and resolves each field from the source view by ID
 * with ButterKnife's Utils.findRequiredViewAsType. That call fails when a view is absent or of
 * another type, and the quoted field name is used in its error message. unbind rejects a second
 * call with IllegalStateException, clears the stored target, then sets each bound field to null so
 * the activity no longer holds the views. Any view added to the activity with @BindView needs a
 * matching lookup and a matching null here.
 */
package com.rendanex.ztl.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;

import butterknife.internal.Utils;

public class IncreaseCloseActivity_ViewBinding implements Unbinder {
    public IncreaseCloseActivity target;

    public IncreaseCloseActivity_ViewBinding(IncreaseCloseActivity target, View source) {
        this.target = target;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.etRealPercent = Utils.findRequiredViewAsType(source, R.id.et_real_percent, "field 'etRealPercent'", EditText.class);
        target.etRealMoney = Utils.findRequiredViewAsType(source, R.id.et_real_money, "field 'etRealMoney'", EditText.class);
        target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
        target.tvAddEdit = Utils.findRequiredViewAsType(source, R.id.tv_add_edit, "field 'tvAddEdit'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SuperRecyclerView.class);
        target.llTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'llTips'", LinearLayout.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    }

    @Override
    public void unbind() {
        IncreaseCloseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.etRealPercent = null;
        target.etRealMoney = null;
        target.etRealName = null;
        target.tvAddEdit = null;
        target.recyclerView = null;
        target.llTips = null;
        target.tvTips = null;
        target.tvClose = null;
    }
}
