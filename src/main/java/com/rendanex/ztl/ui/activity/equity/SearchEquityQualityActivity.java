/*
 * Searches the paged list of flagged projects by name and sift filters. fetchProjects builds the
 * request map from the keyword and the filter fields, and the presenter reports back through
 * showDisplayProjects and showCategories. Searching, applying a filter and opening from a "global"
 * intent all restart at page 1. Loading more asks for pageNum + 1, and pageNum changes only when a
 * response arrives. The keyword, the filters and pageNum are fields shared by every path, so a
 * later load-more or filter repeats the last search.
 */
package com.rendanex.ztl.ui.activity.equity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.SearchTitleBar;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.ui.widget.popup.QualitySiftPopup;
import com.rendanex.ztl.vo.DisplayProject;
import com.rendanex.ztl.vo.Page;
import com.rendanex.ztl.vo.ProjectCategory;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.api.ProjectPresenter;
import app.ui.adapter.DisplayProjectAdapter;
import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.ui.callback.DisplayProjectListView;
import app.util.KeyboardUtils;
import app.util.StatusBarUtils;

import androidx.recyclerview.widget.DefaultItemAnimator;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//搜索精品项目
public class SearchEquityQualityActivity extends BaseActivity implements DisplayProjectListView {

    @BindView(R.id.search_title_bar)
    public SearchTitleBar searchTitleBar;
    @BindView(R.id.tv_result)
    public TextView tvResult;
    @BindView(R.id.tv_sift)
    public TextView tv_sift;
    @BindView(R.id.super_recycler_view)
    public SuperRecyclerView superRecyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    /**
     * Created in initSiftPopup; showCategories writes into it, so it must exist before the
     * presenter delivers categories.
     */
    public QualitySiftPopup siftPopup;
    public ProjectPresenter presenter;
    public DisplayProjectAdapter adapter;

    public List<DisplayProject> displayProjects;
    public List<ProjectCategory> categories;
    /**
     * Requests are sent only for 0; a "global" entry may set another value from the intent.
     */
    public int type = 0;
    /**
     * Holds the last page received, clamped to the page count, not the page requested.
     */
    public int pageNum = 1;
    public int pageSize = 20;

    public String keyword = "";
    //一个分页查询需要的所有条件
    //查询条件
    public int industryCode = -1;
    /**
     * -1 means this filter is off and its key is left out of the request.
     */
    public int investTurn = -1;
    public int valuationStart = -1;
    public int valuationEnd = -1;
    /**
     * 0 or 1; it is sent only together with both valuation bounds.
     */
    public int valuationNotKnown = 0;
    public int registeredAddress = -1;


    @Override
    public int getLayoutId() {
        return R.layout.activity_search_project;
    }

    @Override
    public void initView() {
        presenter = new ProjectPresenter();
    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarPadding(getContext(), searchTitleBar);

        searchTitleBar.setTextOnClick(v -> close());
        searchTitleBar.setSearchEnable(true);
        searchTitleBar.setTextViewVisible(View.VISIBLE);
        searchTitleBar.setBtnMsgVisible(View.GONE);
        searchTitleBar.setBtnSaoVisible(View.GONE);
        searchTitleBar.setEditBackGround(R.drawable.bg_edittext1);
        searchTitleBar.setEditHintColor(R.color.text_gray_1);
        searchTitleBar.setEditHint(getResources().getString(R.string.app_equity_search));
        // Resets paging and fetches page 1 with the typed text; pageNum is set again from the
        // response.
        searchTitleBar.setSearchOnStartClick(v -> {
            pageNum = 1;
            pageSize = 20;
            String key = ((EditText) v).getText().toString();
            fetchProjects(type, 1, 20, key);
        });
        searchTitleBar.setEditHint("搜索精品项目");
        tvResult.setText("精品项目");
        findViewById(R.id.ll_sift).setVisibility(View.VISIBLE);

        tv_sift.setOnClickListener(new DebounceClickListener(view -> {
            KeyboardUtils.hideKeyboard(this);
            siftPopup.showPopupWindow();
        }));

        // The popup must exist before the presenter loads run, and the adapter before any fetch
        // can call showDisplayProjects.
        initSiftPopup();
        initRefreshLayout();
        initRecyclerView();

        presenter.loadIndustryTypes(this);
        presenter.loadInvestTurnsAndNotify(this);
        presenter.loadAreas(this);


        String from = getIntent().getStringExtra("from");
        if (!TextUtils.isEmpty(from) && "global".equals(from)) {
            type = this.getIntent().getIntExtra("type", 0);
            keyword = this.getIntent().getStringExtra("keyword");
            // categories is still null here unless a presenter call above has already delivered
            // it.
            if (categories != null)
                showCategories(categories);
            searchTitleBar.setEditText(keyword);
            fetchProjects(type, pageNum, pageSize, keyword);
        }
    }

    public final void initSiftPopup() {
        siftPopup = new QualitySiftPopup(this);
        // Slots 0–5 of the condition map onto the six filter fields; a missing slot takes the
        // default that turns that filter off. A new filter restarts at page 1 with the current
        // keyword.
        siftPopup.setSiftListener(condition -> {
            siftPopup.dismiss();

            industryCode = condition.get(0, -1);
            investTurn = condition.get(1, -1);
            valuationStart = condition.get(2, -1);
            valuationEnd = condition.get(3, -1);
            valuationNotKnown = condition.get(4, 0);
            registeredAddress = condition.get(5, -1);

            pageNum = 1;
            fetchProjects(type, 1, pageSize, keyword);
        });
    }

    public final void initRecyclerView() {
        displayProjects = new ArrayList<>();
        superRecyclerView.setItemAnimator(new DefaultItemAnimator());
        superRecyclerView.setEmptyView(SearchEquityQualityActivity.this, R.layout.view_recycler_empty, "暂无精品项目");
        adapter = new DisplayProjectAdapter(getContext());
        superRecyclerView.setAdapter(adapter);
        adapter.setData(displayProjects);
        adapter.setOnItemClickListener(position -> loadProjectInfo(displayProjects.get(position).getProjectCode()));
    }

    public final void initRefreshLayout() {
        // Pull-to-refresh is off; load-more is switched on only by showDisplayProjects after a
        // full page.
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
                // Asks for the next page without changing pageNum; showDisplayProjects updates it
                // from the response.
                fetchProjects(type, pageNum + 1, pageSize, keyword);
            }
        });
    }

    public final void fetchProjects(int type, int pageNum, int pageSize, String key) {
        // Stored so that refresh, load-more and filter changes repeat the same search text.
        this.keyword = key;

        Map params = new HashMap<String, String>();
        params.put("page", pageNum + "");
        params.put("limit", pageSize + "");
        params.put("excellentFlag", "1");
        params.put("projectName", key);

        if (industryCode > -1)
            params.put("industryCategoryCode", "" + industryCode);

        if (investTurn > -1)
            params.put("investTurn", "" + investTurn);

        // Valuation is sent only when both bounds are set. For example, 100 to 500 with
        // valuationNotKnown 1 adds valuationStart=100, valuationEnd=500 and
        // valuationNotKnownFlag=1; a single bound sends none of the three.
        if (valuationStart > -1 && valuationEnd > -1) {
            params.put("valuationStart", "" + valuationStart);
            params.put("valuationEnd", "" + valuationEnd);
            params.put("valuationNotKnownFlag", valuationNotKnown == 1 ? "1" : "0");
        }

        if (registeredAddress > -1) {
            params.put("registeredAddress", "" + registeredAddress);
        }


        // Any other type builds the map but issues no request.
        if (type == 0) {
            presenter.loadDisplayProjects(params, this, true);
        }
    }

    @Override
    public void showDisplayProjects(Page<List<DisplayProject>> page) {
        // Page 1 replaces the list; later pages append to it.
        if (page.getPageNum() == 1) displayProjects.clear();
        displayProjects.addAll(page.getList());

        // For example, a response reporting page 4 of 3 pages leaves pageNum at 3.
        pageNum = page.getPageNum();
        if (pageNum > page.getPages()) {
            pageNum = page.getPages();
        }
        adapter.notifyDataSetChanged();

        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        tvResult.setText("共" + page.getTotal() + "个精品项目");

        // With pageSize 20, a page of 13 items turns load-more off, while exactly 20 leaves it on,
        // even if the next page turns out empty.
        if (page.getList().size() < pageSize) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void showCategories(List<ProjectCategory> categories) {
        this.categories = categories;
        siftPopup.setCategories(categories);
    }

    /**
     * After the base handling, stops both indicators and marks them as failed.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();

        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }
}
