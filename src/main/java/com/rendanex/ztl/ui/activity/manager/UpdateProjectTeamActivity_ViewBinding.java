/*
 * Binds the seven views of the team-editing screen into UpdateProjectTeamActivity's public fields
 * on construction and nulls them in unbind. Every id is required, so a layout missing any of them
 * fails at construction.
 */
package com.rendanex.ztl.ui.activity.manager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;

import butterknife.internal.Utils;

/**
 * 编辑项目团队信息
 */

public class UpdateProjectTeamActivity_ViewBinding implements Unbinder {
    public UpdateProjectTeamActivity target;

    /**
     * Each lookup goes through findRequiredViewAsType, which throws with the quoted field name
     * when an id is absent or the view is not of the given class.
     */
    public UpdateProjectTeamActivity_ViewBinding(UpdateProjectTeamActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.tvAddGudong = Utils.findRequiredViewAsType(source, R.id.tv_add_gudong, "field 'tvAddGudong'", TextView.class);
        target.recyclerViewGudong = Utils.findRequiredViewAsType(source, R.id.recycler_view_gudong, "field 'recyclerViewGudong'", SuperRecyclerView.class);
        target.llGudong = Utils.findRequiredViewAsType(source, R.id.ll_gudong, "field 'llGudong'", LinearLayout.class);
        target.tvAddTeam = Utils.findRequiredViewAsType(source, R.id.tv_add_team, "field 'tvAddTeam'", TextView.class);
        target.recyclerViewTeam = Utils.findRequiredViewAsType(source, R.id.recycler_view_team, "field 'recyclerViewTeam'", SuperRecyclerView.class);
        target.llTeam = Utils.findRequiredViewAsType(source, R.id.ll_team, "field 'llTeam'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        UpdateProjectTeamActivity target = this.target;
        // Calling unbind twice throws, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the fields lets the binding release the activity even if
        // the binding object itself is kept.
        this.target = null;

        target.titleBar = null;
        target.tvAddGudong = null;
        target.recyclerViewGudong = null;
        target.llGudong = null;
        target.tvAddTeam = null;
        target.recyclerViewTeam = null;
        target.llTeam = null;
    }
}
