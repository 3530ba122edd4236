/*
 * Butter Knife binding for DrugsClinicalActivity: the constructor resolves each annotated view
 * from source by id, checks it against the expected class and stores it in the activity field, and
 * unbind nulls the same fields. The five SuperRecyclerView fields and the four plain RecyclerView
 * fields are bound with their own classes, so the layout has to supply a view of the matching type
 * for each id. Binding has to happen before initData touches these views, and unbind can run only
 * once.
 */
package com.rendanex.ztl.ui.activity.drugs;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;

public class DrugsClinicalActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, whose null check relies on it being cleared.
     */
    public DrugsClinicalActivity target;

    public DrugsClinicalActivity_ViewBinding(DrugsClinicalActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type; the quoted field name goes into that error message.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", BaseTextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", BaseTextView.class);
        target.recyclerViewExperimental = Utils.findRequiredViewAsType(source, R.id.recycler_view_experimental, "field 'recyclerViewExperimental'", SuperRecyclerView.class);
        target.recyclerViewCompared = Utils.findRequiredViewAsType(source, R.id.recycler_view_compared, "field 'recyclerViewCompared'", SuperRecyclerView.class);
        target.recyclerViewMainEndpoint = Utils.findRequiredViewAsType(source, R.id.recycler_view_main_endpoint, "field 'recyclerViewMainEndpoint'", SuperRecyclerView.class);
        target.recyclerViewSubEndpoint = Utils.findRequiredViewAsType(source, R.id.recycler_view_sub_endpoint, "field 'recyclerViewSubEndpoint'", SuperRecyclerView.class);
        target.tvTestGoal = Utils.findRequiredViewAsType(source, R.id.tv_test_goal, "field 'tvTestGoal'", BaseTextView.class);
        target.tvDmcSituation = Utils.findRequiredViewAsType(source, R.id.tv_dmc_situation, "field 'tvDmcSituation'", BaseTextView.class);
        target.recyclerViewSubject = Utils.findRequiredViewAsType(source, R.id.recycler_view_subject, "field 'recyclerViewSubject'", SuperRecyclerView.class);
        target.tvInclusionCriteria = Utils.findRequiredViewAsType(source, R.id.tv_inclusion_criteria, "field 'tvInclusionCriteria'", BaseTextView.class);
        target.tvExclusionCriteria = Utils.findRequiredViewAsType(source, R.id.tv_exclusion_criteria, "field 'tvExclusionCriteria'", BaseTextView.class);
        target.tvApplicantName = Utils.findRequiredViewAsType(source, R.id.tv_applicant_name, "field 'tvApplicantName'", BaseTextView.class);
        target.tvApplicantAddress = Utils.findRequiredViewAsType(source, R.id.tv_applicant_address, "field 'tvApplicantAddress'", BaseTextView.class);
        target.recyclerViewApplicant = Utils.findRequiredViewAsType(source, R.id.recycler_view_applicant, "field 'recyclerViewApplicant'", RecyclerView.class);
        target.recyclerViewResearcher = Utils.findRequiredViewAsType(source, R.id.recycler_view_researcher, "field 'recyclerViewResearcher'", RecyclerView.class);
        target.recyclerViewParticipants = Utils.findRequiredViewAsType(source, R.id.recycler_view_participants, "field 'recyclerViewParticipants'", RecyclerView.class);
        target.recyclerViewEthics = Utils.findRequiredViewAsType(source, R.id.recycler_view_ethics, "field 'recyclerViewEthics'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DrugsClinicalActivity target = this.target;
        // Reusing a binding after unbind is reported as an error rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field releases the activity's references to its views; any later use of
        // these fields sees null.
        target.titleBar = null;
        target.tvName = null;
        target.tvDesc = null;
        target.recyclerViewExperimental = null;
        target.recyclerViewCompared = null;
        target.recyclerViewMainEndpoint = null;
        target.recyclerViewSubEndpoint = null;
        target.tvTestGoal = null;
        target.tvDmcSituation = null;
        target.recyclerViewSubject = null;
        target.tvInclusionCriteria = null;
        target.tvExclusionCriteria = null;
        target.tvApplicantName = null;
        target.tvApplicantAddress = null;
        target.recyclerViewApplicant = null;
        target.recyclerViewResearcher = null;
        target.recyclerViewParticipants = null;
        target.recyclerViewEthics = null;
    }
}
