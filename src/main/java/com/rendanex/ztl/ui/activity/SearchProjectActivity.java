/*
 * Runs a paged project search: the title-bar field, the filter popup and the load-more and refresh
 * listeners all call fetchProjects. fetchProjects builds a request map from the page, keyword and
 * filter fields and asks the presenter to load it, and showDisplayProjects merges each returned
 * page into the shown list. initView builds the popup, adapter and refresh listeners and starts
 * the category loads; on a launch from global search it also runs the first fetch. initData wires
 * the title bar, and pageNum and keyword are shared between fetches and results.
 */
package com.rendanex.ztl.ui.activity;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.api.ProjectPresenter;
import app.ui.adapter.DisplayProjectAdapter;
import app.ui.callback.DisplayProjectListView;
import app.util.KeyboardUtils;
import app.util.StatusBarUtils;

import butterknife.BindView;

import androidx.recyclerview.widget.DefaultItemAnimator;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.SearchTitleBar;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.ui.widget.popup.SiftRightPopup;
import com.rendanex.ztl.vo.DisplayProject;
import com.rendanex.ztl.vo.Page;
import com.rendanex.ztl.vo.ProjectCategory;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchProjectActivity extends BaseActivity implements DisplayProjectListView {

    @BindView(R.id.title_bar)
    public SearchTitleBar searchTitleBar;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    public SuperRecyclerView superRecyclerView;
    @BindView(R.id.tv_result)
    public BaseTextView tvResult;
    @BindView(R.id.tv_sift)
    public TextView tv_sift;
    @BindView(R.id.ll_sift)
    public LinearLayout llSift;

    public ProjectPresenter presenter;
    /**
     * pageNum is the last page shown; pageSize 20 is both the request limit and the full-page size
     * that turns on load-more.
     */
    public int pageNum, pageSize;
    public DisplayProjectAdapter adapter;
    public SiftRightPopup siftPopup;
    public List<ProjectCategory> siftCategories;

    public List<DisplayProject> projects;
    /**
     * fetchProjects sends a request only when this is 0.
     */
    public int type = 0;

    /**
     * -1 means no event filter; fetchProjects sends 3 as the VIP flag.
     */
    public int eventType = -1;
    public int industryCode = -1;
    public int registeredAddress = -1;
    /**
     * Holds 0 until a popup choice sets it from key 5, which gives -1 when absent.
     */
    public int secondaryFilter;
    public String keyword = "";

    public SearchProjectActivity() {
        pageNum = 1;
        pageSize = 20;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_project;
    }

    @Override
    public void initView() {
        // The popup and the adapter are built before the global-search branch below, which fills
        // the popup and fetches into the list.
        initSiftPopup();
        initAdapter();
        initRefresh();
        initHook();
        // Created before the fetchProjects call below, which uses it.
        presenter = new ProjectPresenter();
        presenter.loadIndustryTypes(this);
        presenter.loadInvestTurnsAndNotify(this);
        presenter.loadAreas(this);

        String from = getIntent().getStringExtra("from");
        if (!TextUtils.isEmpty(from) && "global".equals(from)) {
            type = getIntent().getIntExtra("type", 0);
            keyword = getIntent().getStringExtra("keyword");
            // Only showCategories sets siftCategories, so this runs only if the categories arrived
            // during the load calls just above.
            if (siftCategories != null) siftPopup.setProjectCategories(siftCategories);
            searchTitleBar.setEditText(keyword);
            fetchProjects(type, pageNum, pageSize, keyword);
        }
    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarPadding(getContext(), searchTitleBar);
        searchTitleBar.setTextOnClick(v -> {
            close();
        });
        searchTitleBar.setSearchEnable(true);
        searchTitleBar.setTextViewVisible(View.VISIBLE);
        searchTitleBar.setBtnMsgVisible(View.GONE);
        searchTitleBar.setBtnSaoVisible(View.GONE);
        searchTitleBar.setEditBackGround(R.drawable.bg_edittext1);
        searchTitleBar.setEditHintColor(R.color.text_gray_1);
        // Resets paging and searches page 1 with 20 items; fetchProjects stores the typed text as
        // the keyword and keeps the current type.
        searchTitleBar.setSearchOnStartClick(v -> {
            pageNum = 1;
            pageSize = 20;
            fetchProjects(type, 1, 20, ((EditText) v).getText().toString());
        });
        tv_sift.setOnClickListener(new DebounceClickListener(v -> {
            KeyboardUtils.hideKeyboard(this);
            siftPopup.showPopupWindow();
        }));
    }


    public final void initAdapter() {
        projects = new ArrayList<>();
        superRecyclerView.setItemAnimator(new DefaultItemAnimator());
        superRecyclerView.setEmptyView(this, R.layout.view_recycler_empty, "暂无创业项目");
        adapter = new DisplayProjectAdapter(getContext());
        superRecyclerView.setAdapter(adapter);
        adapter.setData(projects);
        adapter.setOnItemClickListener(position ->
        {
            // Opens the clicked project by passing its project code from projects to
            // loadProjectInfo.
            loadProjectInfo(projects.get(position).getProjectCode());
        });
    }

    public final void initRefresh() {
        // Both gestures start off; showDisplayProjects turns load-more on when a full page
        // arrives, and pull refresh stays off.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                fetchProjects(type, pageNum, pageSize, keyword);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the next page without changing pageNum; showDisplayProjects takes the
                // page number from the response.
                fetchProjects(type, pageNum + 1, pageSize, keyword);
            }
        });
    }

    public final void initSiftPopup() {
        siftPopup = new SiftRightPopup(this);
        siftPopup.setPopupGravity(Gravity.END);
        siftPopup.setOnSiftListener(new SiftRightPopup.OnSiftSelectedListener() {
            @Override
            public void onSiftSelected(SparseArray<Integer> sparseArray) {
                siftPopup.dismiss();
                // Keys are 7 for event type, 0 for industry, 5 for the secondary filter and 1 for
                // address, each -1 when absent; the search then restarts at page 1 with the
                // current keyword.
                eventType = sparseArray.get(7, -1);
                industryCode = sparseArray.get(0, -1);
                secondaryFilter = sparseArray.get(5, -1);
                registeredAddress = sparseArray.get(1, -1);
                pageNum = 1;
                fetchProjects(type, pageNum, pageSize, keyword);
            }
        });
    }

    public final void initHook() {
    }

    public final void fetchProjects(int type, int pageNum, int pageSize, String keyword) {
        // Stored so that refresh, load-more and filter changes repeat the same search.
        this.keyword = keyword;
        Map<String, String> options = new HashMap<>();
        // Example: page 2 with keyword "ai" and industry 4 gives page=2, limit=20, projectName=ai,
        // industryCategoryCode=4.
        options.put("page", pageNum + "");
        options.put("limit", pageSize + "");
        options.put("projectName", keyword);

        if (industryCode > -1) {
            options.put("industryCategoryCode", industryCode + "");
        }
        if (registeredAddress > -1) {
            options.put("registeredAddress", registeredAddress + "");
        }
        // Event type 3 is sent as the VIP flag instead of an event type
        if (eventType > -1 && eventType != 3) {
            options.put("eventType", eventType + "");
        }
        if (eventType == 3) {
            options.put("vipFlag", "1");
        }

        // For any other type the map is built but nothing is sent.
        if (type == 0) {
            presenter.loadDisplayProjects(options, this, true);
        }
    }

    @Override
    public void showDisplayProjects(Page<List<DisplayProject>> page) {
        // Page 1 replaces the list and later pages are appended.
        if (page.getPageNum() == 1) projects.clear();
        projects.addAll(page.getList());

        pageNum = page.getPageNum();
        // Clamps to the page count; a response for page 3 of 2 leaves pageNum at 2.
        if (pageNum > page.getPages()) pageNum = page.getPages();
        adapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        tvResult.setText("共" + page.getTotal() + "个项目");
        // A short page, such as 7 items when 20 were asked for, means there is no more data, so
        // load-more is turned off.
        if (page.getList().size() < pageSize) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        llSift.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCategories(List<ProjectCategory> categories) {
        // Builds a new list on each call, with a made-up type-7 category for events 1, 2 and 3
        // first, which matches key 7 read in the popup listener.
        siftCategories = new ArrayList<>();

        ProjectCategory type1 = new ProjectCategory();
        type1.setType(7);
        List<Integer> list = new ArrayList<>();
        list.add(1);
        list.add(2);
        list.add(3);
        type1.setEventList(list);
        siftCategories.add(type1);

        // Walks backwards so that removing a type-5 entry does not skip the next one; this changes
        // the caller's list in place.
        for (int i = categories.size() - 1; i >= 0; i--) {
            if (categories.get(i).getType() == 5)
                categories.remove(i);
        }
        siftCategories.addAll(categories);
        siftPopup.setProjectCategories(siftCategories);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Stops any running load-more or refresh animation and marks it as unsuccessful.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }
}
