/*
 * Shows drug pipeline schedules for up to five chosen companies, filtered by a one-month flag and
 * by selected cure-sphere tags. A company comes back from DrugsLineScheduleAddActivity through
 * onActivityResult and goes into selectedProjects, which backs the company tag layout. Each add or
 * removal clears the cure-sphere tags and selection, then asks DrugPresenter for both line
 * schedules and progress names. The lists selectedProjects, cureSphereNameList and lineSchedules
 * are created by the setup methods called from initData and are then changed in place, so the
 * adapters see the changes. The results arrive in showTags and showLineSchedules.
 */
package com.rendanex.ztl.ui.activity.drugs;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.flowlayout.TagFlowLayout;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.DrugCureSphereProject;
import com.rendanex.ztl.vo.DrugLineSchedule;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.api.DrugPresenter;
import app.ui.adapter.DrugLineScheduleAdapter;
import app.ui.callback.DrugLineScheduleView;
import ui.flow.TagAdapter;
import ui.flow.TagFlowLayout2;
import app.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DrugsLineScheduleActivity extends BaseActivity implements DrugLineScheduleView {
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.tfl_company)
    public TagFlowLayout tflCompany;
    @BindView(R.id.tv_one_month)
    public BaseTextView tvOneMonth;
    @BindView(R.id.iv_one_month)
    public ImageView ivOneMonth;

    @BindView(R.id.tfl_cure_sphere)
    public TagFlowLayout tflCureSphere;

    @BindView(R.id.recycler_view)
    public SuperRecyclerView recyclerView;


    /**
     * Holds the same lineSchedules list it is given in setupRecyclerView, so showLineSchedules
     * only has to refill that list and notify.
     */
    public DrugLineScheduleAdapter lineScheduleAdapter;


    /**
     * Created in initView; every request passes this activity, as the implementer of
     * DrugLineScheduleView, to receive the results.
     */
    public DrugPresenter drugPresenter;

    /**
     * Backed by selectedProjects; each tag's delete icon calls removeProject with that tag's
     * project.
     */
    public TagAdapter<DrugCureSphereProject> companyTagAdapter;
    /**
     * Backed by cureSphereNameList, except after a company change, when it is given an empty list
     * until showTags hands the list back.
     */
    public TagAdapter<String> cureSphereTagAdapter;

    /**
     * Positions chosen in tflCureSphere, used as indexes into cureSphereNameList. Null until a
     * selection is made and again after the companies change, which means no cure-sphere filter.
     */
    public Set<Integer> selectedCureSphereIndexes;


    /**
     * Flipped by both the one-month icon and its text, and sent as oneMonthAgoFlag "1" or "0".
     */
    public boolean oneMonthOnly = false;



    /**
     * The add button refuses to open the picker once this holds five entries, and onActivityResult
     * rejects a second entry with the same project code.
     */
    public List<DrugCureSphereProject> selectedProjects;
    /**
     * Names shown as cure-sphere tags; selectedCureSphereIndexes are positions into this list, so
     * it must not change order while a selection is held.
     */
    public List<String> cureSphereNameList;
    /**
     * Same list object the schedule adapter displays; replacing the field instead of refilling it
     * would leave the adapter on the old list.
     */
    public List<DrugLineSchedule> lineSchedules;

    @Override
    public int getLayoutId() {
        return R.layout.activity_drugs_line_schedule;
    }

    @Override
    public void initView() {
        drugPresenter = new DrugPresenter();

    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);
        titleBar.setTitle("产品管线");

        LayoutInflater layoutInflater = LayoutInflater.from(getContext());

        ClickImageView ivLeft = (ClickImageView) layoutInflater
                .inflate(R.layout.common_header_left_image, titleBar, false);
        ivLeft.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(ivLeft);
        ivLeft.setOnClickListener(new DebounceClickListener(v -> {
            close();
        }));


        // Reuses the left-image header layout, but the view is placed on the right side as the add
        // button.
        ClickImageView ivAdd = (ClickImageView)layoutInflater.inflate(R.layout.common_header_left_image, titleBar, false);
        ivAdd.setImageResource(R.drawable.icon_drugs_add);
        titleBar.setRight0View(ivAdd);
        ivAdd.setOnClickListener(new DebounceClickListener(v -> {
            // The limit is checked before the picker opens; request code 0 is what
            // onActivityResult matches to read the picked company.
            if (selectedProjects.size() >= 5){
                showToast("最多选择5个企业");
                return;
            }
            startActivityWithAnim(new Intent(getContext(), DrugsLineScheduleAddActivity.class), 0);
        }));


        // The icon and the text run the same toggle, so a tap on either flips the flag, swaps the
        // check icon and reloads.
        ivOneMonth.setOnClickListener(new DebounceClickListener(v -> {
            oneMonthOnly = !oneMonthOnly;
            if (oneMonthOnly) {
                ivOneMonth.setImageResource(R.drawable.icon_select_rec);
            } else {
                ivOneMonth.setImageResource(R.drawable.icon_unselect_rec);
            }
            refreshLineSchedules();
        }));
        tvOneMonth.setOnClickListener(new DebounceClickListener(v -> {
            oneMonthOnly = !oneMonthOnly;
            if (oneMonthOnly) {
                ivOneMonth.setImageResource(R.drawable.icon_select_rec);
            } else {
                ivOneMonth.setImageResource(R.drawable.icon_unselect_rec);
            }
            refreshLineSchedules();
        }));


        // The setup methods create the lists that the click handlers and presenter callbacks read,
        // so no tap or result can be handled before they run.
        setupCompanyTags();

        setupCureSphereTags();

        setupRecyclerView();

    }



    @Override
    public void showTags(List<String> cureSpheres){
        // Refills the list the tags are looked up in and hands it back to the adapter, which a
        // change of companies left holding an empty list of its own.
        cureSphereNameList.clear();
        cureSphereNameList.addAll(cureSpheres);
        cureSphereTagAdapter.setData(cureSphereNameList);
    }


    /**
     * Gives the adapter this very list, so removeProject and onActivityResult only change the list
     * and call notifyDataChanged to redraw the tags.
     */
    public final void setupCompanyTags(){
        selectedProjects = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        companyTagAdapter = new TagAdapter<DrugCureSphereProject>(selectedProjects) {
            @Override
            public View getView(TagFlowLayout2 parent, int position, DrugCureSphereProject project) {
                // Each tag is a row with the company name and a delete icon bound to this
                // position's project object.
                LinearLayout view = (LinearLayout) inflater.inflate(R.layout.layout_drugs_line_schedule, tflCompany, false);
                BaseTextView tvName = view.findViewById(R.id.tv_name);
                ImageView ivDel = view.findViewById(R.id.iv_delete);
                tvName.setText(project.getProjectName());
                ivDel.setOnClickListener(v -> {
                    removeProject(project);

                });
                return view;
            }
        };

        tflCompany.setAdapter(companyTagAdapter);
    }

    public final void setupCureSphereTags(){
        cureSphereNameList = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        tflCureSphere.setMaxSelectCount(-1);
        cureSphereTagAdapter = new TagAdapter<String>(cureSphereNameList) {
            @Override
            public View getView(TagFlowLayout2 parent, int position, String cureSphereName) {
                BaseTextView view = (BaseTextView)inflater.inflate(R.layout.tv_drugs_line_schedule, tflCureSphere, false);
                view.setText(cureSphereName);
                return view;
            }

            // Calls the base handler first, then gives the selected tag a filled background with
            // white text; unSelected puts back the unselected background and gray text.
            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                view.setBackgroundResource(R.drawable.bg_drugs_line_schedule_select);
                ((BaseTextView)view).setTextColor(ContextCompat.getColor(DrugsLineScheduleActivity.this, R.color.white));
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                view.setBackgroundResource(R.drawable.bg_drugs_line_schedule_unselect);
                ((BaseTextView)view).setTextColor(ContextCompat.getColor(DrugsLineScheduleActivity.this, R.color.text_gray));
            }
        };
        tflCureSphere.setAdapter(cureSphereTagAdapter);

        // The listener receives the positions now selected; they are stored for
        // refreshLineSchedules and the schedules reload at once.
        tflCureSphere.setOnSelectListener(selectPosSet -> {
            selectedCureSphereIndexes = selectPosSet;
            refreshLineSchedules();
        });
    }


    public final void setupRecyclerView(){
        lineSchedules = new ArrayList<>();
        lineScheduleAdapter = new DrugLineScheduleAdapter(getContext());
        recyclerView.setAdapter(lineScheduleAdapter);
        lineScheduleAdapter.setData(lineSchedules);
    }


    /**
     * Builds the request from current state: projectCodes joined by commas, such as "A,B" for
     * codes A and B. cureSpheres has each chosen name followed by a comma in the set's order, so
     * positions 0 and 2 of [x, y, z] give "x,z,". A null or empty selection sends "all".
     */
    public final void refreshLineSchedules(){
        // Without a company nothing is sent, and the user is asked to add one first.
        if (selectedProjects == null || selectedProjects.size() < 1){
            showToast("请先添加企业");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("oneMonthAgoFlag", oneMonthOnly ? "1" : "0");


        String projectCodeStr = "";
        for (int i=0; i<selectedProjects.size(); i++){
            if (i == selectedProjects.size() - 1){
                projectCodeStr += selectedProjects.get(i).getProjectCode();
            } else {
                projectCodeStr += selectedProjects.get(i).getProjectCode() + ",";
            }
        }
        params.put("projectCodes", projectCodeStr);

        String cureSpheres = "";
        if (selectedCureSphereIndexes != null){
            Iterator iterator = selectedCureSphereIndexes.iterator();
            while (iterator.hasNext()){
                int index = (int)iterator.next();
                cureSpheres += cureSphereNameList.get(index) + ",";
            }
        }
        params.put("cureSpheres", TextUtils.isEmpty(cureSpheres) ? "all" : cureSpheres);
        drugPresenter.listLineSchedules(params, this);
    }


    /**
     * Sends the same comma-joined project codes for progress names; unlike refreshLineSchedules it
     * returns silently when no company is chosen.
     */
    public final void refreshProgressNames(){
        if (selectedProjects == null || selectedProjects.size() < 1){
            return;
        }

        String projectCodes = "";
        for (int i=0; i<selectedProjects.size(); i++){
            if (i == selectedProjects.size() - 1){
                projectCodes += selectedProjects.get(i).getProjectCode();
            } else {
                projectCodes += selectedProjects.get(i).getProjectCode() + ",";
            }
        }

        drugPresenter.listProgressNames(projectCodes, this);

    }


    /**
     * Removal clears the cure-sphere tags and selection, because the stored positions pointed into
     * the names for the old set of companies. Both lists are then requested again.
     */
    public final void removeProject(DrugCureSphereProject project){
        selectedProjects.remove(project);
        companyTagAdapter.notifyDataChanged();
        cureSphereTagAdapter.setData(new ArrayList<>());
        selectedCureSphereIndexes = null;

        refreshLineSchedules();
        refreshProgressNames();
    }

    /**
     * Copies into the list the adapter already holds instead of keeping the passed list.
     */
    @Override
    public void showLineSchedules(List<DrugLineSchedule> lineSchedules){
        this.lineSchedules.clear();
        this.lineSchedules.addAll(lineSchedules);
        lineScheduleAdapter.notifyDataSetChanged();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // request code 0 is the company picker started from the add button
        if (resultCode == Activity.RESULT_OK
                && requestCode == 0
                && data != null){
            // Rebuilt from the projectCode and projectName extras that the picker sets on its
            // result intent.
            DrugCureSphereProject selectedProject = new DrugCureSphereProject();
            selectedProject.setProjectCode(data.getStringExtra("projectCode"));
            selectedProject.setProjectName(data.getStringExtra("projectName"));
            // With no company yet there is nothing to compare against, so the pick is added
            // directly.
            if (selectedProjects.size() < 1){
                selectedProjects.add(selectedProject);
                companyTagAdapter.notifyDataChanged();
                cureSphereTagAdapter.setData(new ArrayList<>());
            } else {
                boolean sameProject = false;
                // A pick whose code matches an existing one triggers a toast and returns before
                // any state changes or reload.
                for (int i=0; i<selectedProjects.size(); i++){
                    if (selectedProjects.get(i).getProjectCode().equals(selectedProject.getProjectCode())){
                        sameProject = true;
                    }
                }

                if (sameProject){
                    showToast("请不要选择相同企业");
                    return;
                } else {
                    selectedProjects.add(selectedProject);
                    companyTagAdapter.notifyDataChanged();
                    cureSphereTagAdapter.setData(new ArrayList<>());
                }
            }

            // The cure-sphere tags were just emptied, so the old positions are dropped before both
            // requests run.
            selectedCureSphereIndexes = null;
            refreshLineSchedules();
            refreshProgressNames();

        }
    }
}
