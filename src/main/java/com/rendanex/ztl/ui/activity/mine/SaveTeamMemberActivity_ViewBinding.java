/*
 * Fills the team member form's nine view fields, including the tip row, its close text and the
 * scrolling background editor, from a root view, and clears them on unbind. The binding holds the
 * activity in target until unbind, which nulls that reference first and then every view field, so
 * the views are no longer reachable through the activity; calling unbind twice throws.
 */
package com.rendanex.ztl.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ScrollEditText;
import com.rendanex.ztl.ui.widget.TitleBar;

import butterknife.internal.Utils;

public class SaveTeamMemberActivity_ViewBinding implements Unbinder {
    public SaveTeamMemberActivity target;

    public SaveTeamMemberActivity_ViewBinding(SaveTeamMemberActivity target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if the id is missing or the view has
        // another class, so the layout must contain all nine.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
        target.llTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'llTips'", LinearLayout.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.etOld = Utils.findRequiredViewAsType(source, R.id.et_old, "field 'etOld'", EditText.class);
        target.etJob = Utils.findRequiredViewAsType(source, R.id.et_job, "field 'etJob'", EditText.class);
        target.etBackground = Utils.findRequiredViewAsType(source, R.id.et_background, "field 'etBackground'", ScrollEditText.class);
    }

    @Override
    public void unbind() {
        SaveTeamMemberActivity target = this.target;
        // A null target marks a binding that has already been unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.tvTips = null;
        target.tvClose = null;
        target.llTips = null;
        target.etName = null;
        target.tvSex = null;
        target.etOld = null;
        target.etJob = null;
        target.etBackground = null;
    }
}
