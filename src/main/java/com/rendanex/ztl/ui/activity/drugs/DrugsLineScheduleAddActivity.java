/*
 * Search screen that lets the user pick one company and returns it to the caller. Both focus gain
 * and each text change send the current search text to listCureSphereProjects. Results come back
 * in showCureSphereProjects, which refills projects and passes the latest keyword to the adapter.
 * Tapping a row returns its projectName and projectCode with RESULT_OK and closes the screen.
 */
package com.rendanex.ztl.ui.activity.drugs;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.DrugCureSphereProject;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.api.DrugPresenter;
import app.ui.adapter.DrugCureSphereAdapter;
import app.ui.callback.DrugCureSphereProjectView;
import app.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class DrugsLineScheduleAddActivity extends BaseActivity implements DrugCureSphereProjectView {

    @BindView(R.id.ll_root)
    public LinearLayout llRoot;
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.tv_cancel)
    public BaseTextView tvCancel;

    @BindView(R.id.recycler_view)
    public SuperRecyclerView recyclerView;
    public DrugCureSphereAdapter drugCureSphereAdapter;


    public DrugPresenter drugPresenter;

    /**
     * Last search text sent; refreshAdapter hands it to the adapter, so rows are shown with the
     * newest keyword even if the result was for an earlier one.
     */
    public String keyword;

    public List<DrugCureSphereProject> projects;

    @Override
    public int getLayoutId() {
        return R.layout.activity_drugs_line_schedule_add;
    }


    @Override
    public void initView() {
        drugPresenter = new DrugPresenter();
    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarPadding(getContext(), llRoot);
        tvCancel.setOnClickListener(new DebounceClickListener(v -> {
            close();
        }));

        // Gaining focus queries with whatever text is present, possibly empty, so a list appears
        // before the user types.
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    keyword = etSearch.getText().toString();
                    drugPresenter.listCureSphereProjects(keyword, DrugsLineScheduleAddActivity.this);
                }
            }

        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                keyword = etSearch.getText().toString();
                drugPresenter.listCureSphereProjects(keyword, DrugsLineScheduleAddActivity.this);
            }
        });

        initRecyclerView();

    }


    public final void initRecyclerView(){
        projects = new ArrayList<>();
        drugCureSphereAdapter = new DrugCureSphereAdapter(getContext());
        recyclerView.setAdapter(drugCureSphereAdapter);
        drugCureSphereAdapter.setData(projects);
        // The position indexes projects, the same list the adapter shows, so it maps to the tapped
        // row. The two extras are what DrugsLineScheduleActivity reads back in onActivityResult.
        drugCureSphereAdapter.setOnItemClickListener(position -> {
            Intent intent = new Intent();
            intent.putExtra("projectName", projects.get(position).getProjectName());
            intent.putExtra("projectCode", projects.get(position).getProjectCode());
            setResult(Activity.RESULT_OK, intent);
            close();
        });
    }



    public final void refreshAdapter(){
        drugCureSphereAdapter.setKeyword(keyword);
        drugCureSphereAdapter.notifyDataSetChanged();
    }


    @Override
    public void showCureSphereProjects(List<DrugCureSphereProject> cureSphereProjects){
        projects.clear();
        projects.addAll(cureSphereProjects);
        refreshAdapter();
    }
}
