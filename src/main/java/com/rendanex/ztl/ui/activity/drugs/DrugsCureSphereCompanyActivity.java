/*
 * Shows the companies of the cure sphere named in the launching intent as a table split into two
 * lists: a title list and a value list, both backed by one shared list. initData sets up the title
 * bar with a back button, attaches both adapters, makes this activity the scroll listener of both
 * horizontal scroll views, and then asks the presenter to load the companies. The presenter
 * answers through showCureSphereCompanies, which refills the shared list and refreshes both
 * adapters. Tapping a title row opens DrugsActivity for that company.
 */
package com.rendanex.ztl.ui.activity.drugs;

import android.content.Intent;
import android.view.LayoutInflater;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.ObservableHorizontalScrollView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.DrugCureSphereCompany;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.api.DrugPresenter;
import app.ui.adapter.DrugCureSphereCompanyAdapter;
import app.ui.adapter.DrugCureSphereTitleAdapter;
import app.ui.callback.DrugCureSphereCompanyView;
import app.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the companies of one cure sphere in a table whose title column and value columns scroll together.
 */
public class DrugsCureSphereCompanyActivity extends BaseActivity implements DrugCureSphereCompanyView, ObservableHorizontalScrollView.ScrollViewListener {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.horizontal_scroll_title)
    public ObservableHorizontalScrollView horizontalScrollTitle;
    @BindView(R.id.recycler_view_title)
    public SuperRecyclerView recyclerViewTitle;
    @BindView(R.id.recycler_view_value)
    public SuperRecyclerView recyclerViewValue;
    @BindView(R.id.horizontal_scroll_value)
    public ObservableHorizontalScrollView horizontalScrollValue;
    @BindView(R.id.scroll_data_view)
    public NestedScrollView scrollDataView;

    /**
     * Created in initView and used by initData to request the company list, so it must exist
     * before initData runs.
     */
    public DrugPresenter presenter;
    /**
     * Both adapters receive this same list in setupAdapters, so row i of the title list and row i
     * of the value list describe the same company; showCureSphereCompanies changes its contents in
     * place to keep that sharing.
     */
    public List<DrugCureSphereCompany> companies;

    public DrugCureSphereTitleAdapter titleAdapter;
    public DrugCureSphereCompanyAdapter valueAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_drugs_cure_sphere_company;
    }

    @Override
    public void initView() {
        presenter = new DrugPresenter();
    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);
        // The extra serves as both the screen title and the key sent to the presenter.
        String cureSphere = getIntent().getStringExtra("cureSphere");
        titleBar.setTitle(cureSphere);
        ClickImageView ciNavLeft = (ClickImageView) LayoutInflater.from(getContext()).inflate(R.layout.common_header_left_image, titleBar, false);
        ciNavLeft.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(ciNavLeft);
        ciNavLeft.setOnClickListener(new DebounceClickListener(v -> close()));
        // Adapters and scroll listeners are set up before the request, so a result arriving in
        // showCureSphereCompanies finds the list and both adapters already created.
        setupAdapters();
        horizontalScrollTitle.setScrollViewListener(this);
        horizontalScrollValue.setScrollViewListener(this);
        presenter.listCureSphereCompanies(cureSphere, this);
    }

    /**
     * 设置Adapter
     */
    public final void setupAdapters() {
        companies = new ArrayList<>();

        titleAdapter = new DrugCureSphereTitleAdapter(getContext());
        recyclerViewTitle.setAdapter(titleAdapter);
        titleAdapter.setData(companies);

        valueAdapter = new DrugCureSphereCompanyAdapter(getContext());
        recyclerViewValue.setAdapter(valueAdapter);
        valueAdapter.setData(companies);

        // The clicked position indexes the shared list, and the company's project name is passed
        // under the key "companyName".
        titleAdapter.setOnItemClickListener(position -> {
            Intent intent = new Intent(getContext(), DrugsActivity.class);
            intent.putExtra("companyName", companies.get(position).getProjectName());
            intent.putExtra("projectCode", companies.get(position).getProjectCode());
            startIntentWithAnim(intent);
        });
    }

    @Override
    public void showCureSphereCompanies(List<DrugCureSphereCompany> data) {
        // Clearing and refilling keeps the same list instance that both adapters hold, so a single
        // notify on each adapter shows the new rows.
        companies.clear();
        companies.addAll(data);
        titleAdapter.notifyDataSetChanged();
        valueAdapter.notifyDataSetChanged();
    }

    // Keeps the title and value rows horizontally in sync.
    @Override
    public void onScrollChanged2(ObservableHorizontalScrollView scrollView, int x, int y, int oldx, int oldy) {
        // The identity check decides which view leads, and the other view is moved to the same
        // offset; for example, dragging the value row to x=240 scrolls the title row to x=240 as
        // well.
        if (scrollView == horizontalScrollTitle) {
            horizontalScrollValue.scrollTo(x, y);
        } else if (scrollView == horizontalScrollValue) {
            horizontalScrollTitle.scrollTo(x, y);
        }
    }
}
