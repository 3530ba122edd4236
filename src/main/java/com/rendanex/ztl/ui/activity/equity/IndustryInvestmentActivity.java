/*
 * Shows a paged list of investment institutions, filtered by up to three industry codes taken from
 * the launching intent. Pull-to-refresh and load-more both go through requestData, which sends the
 * filters and the page to IndustryPresenter. Results come back in showIndustryInvestments, which
 * appends them to the investments list shared with the adapter and updates currentPage and the
 * no-more-data flag. currentPage is written only by the refresh listener and by that response
 * handler.
 */
package com.rendanex.ztl.ui.activity.equity;

import android.text.TextUtils;
import android.view.LayoutInflater;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.IndustryInvestment;
import com.rendanex.ztl.vo.Page;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.api.IndustryPresenter;
import app.ui.adapter.IndustryInvestmentAdapter;
import app.ui.callback.IndustryInvestmentView;
import app.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IndustryInvestmentActivity extends BaseActivity implements IndustryInvestmentView {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    @BindView(R.id.recycler_view)
    public SuperRecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;

    /**
     * Created in initView; requestData uses it, so initView must run before any refresh starts.
     */
    public IndustryPresenter presenter;
    public IndustryInvestmentAdapter investmentAdapter;
    public List<IndustryInvestment> investments;

    /**
     * Filter codes. Each may become null when initData reads a missing extra, and requestData
     * treats null the same as empty.
     */
    public String firstIndustry = "";
    public String secondIndustry = "";
    public String thirdIndustries = "";

    /**
     * Last page number actually received; pages are counted from 1.
     */
    public int currentPage = 1;
    /**
     * Also the threshold that decides whether the last page was reached.
     */
    public int pageSize = 20;

    @Override
    public int getLayoutId() {
        return R.layout.activity_industry_investment;
    }

    @Override
    public void initView() {
        presenter = new IndustryPresenter();
    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);
        titleBar.setTitle("活跃机构");
        ClickImageView leftView = (ClickImageView) LayoutInflater.from(this)
            .inflate(R.layout.common_header_left_image, titleBar, false);
        leftView.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(leftView);
        leftView.setOnClickListener(new DebounceClickListener(v -> close()));

        // The keys match the extras IndustryLibActivity puts. There, second and third may be empty
        // strings, which requestData then leaves out of the request.
        firstIndustry = getIntent().getStringExtra("first");
        secondIndustry = getIntent().getStringExtra("second");
        thirdIndustries = getIntent().getStringExtra("third");
        // The list and the listeners are created before refreshLayout.autoRefresh(). showIndustryInvestments
        // appends to investments, so a response arriving before initAdapter would find it null.
        initRefresh();
        initAdapter();
        refreshLayout.autoRefresh();
    }

    public final void initAdapter() {
        investments = new ArrayList<>();
        investmentAdapter = new IndustryInvestmentAdapter(this);
        recyclerView.setEmptyView(getContext(), R.layout.view_recycler_empty, "暂无活跃机构");
        recyclerView.setAdapter(investmentAdapter);
        investmentAdapter.setData(investments);
        // i indexes investments directly, which works because the adapter was given this same
        // list.
        investmentAdapter.setOnItemClickListener(i -> {
            if (TextUtils.isEmpty(investments.get(i).getInvestmentCode())) {
                showToast("暂无详情");
                return;
            }
            loadInvestmentInfo(investments.get(i).getInvestmentCode());
        });
    }

    public final void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                requestData(currentPage, pageSize);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // currentPage is only advanced once the response arrives
                requestData(currentPage + 1, pageSize);
            }
        });
    }

    /**
     * Only non-empty filters are sent, and the numbers go as strings. Example: first "3", second
     * and third empty, pageNum 2 gives {firstIndustry=3, page=2, limit=20}.
     */
    public final void requestData(int pageNum, int pageSize) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(firstIndustry)) {
            params.put("firstIndustry", firstIndustry);
        }
        if (!TextUtils.isEmpty(secondIndustry)) {
            params.put("secondIndustry", secondIndustry);
        }
        if (!TextUtils.isEmpty(thirdIndustries)) {
            params.put("thirdIndustries", thirdIndustries);
        }
        params.put("page", pageNum+"");
        params.put("limit", pageSize+"");

        presenter.loadIndustryInvestments(params, this);
    }

    @Override
    public void showIndustryInvestments(Page<List<IndustryInvestment>> page) {
        // Both indicators are finished because this one handler serves refresh and load-more
        // alike.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Page 1 replaces the list; any other page is appended to it.
        if (page.getPageNum() == 1) {
            investments.clear();
        }
        investments.addAll(page.getList());
        currentPage = page.getPageNum();
        // currentPage is capped at the reported page count, so a page number past the end can't
        // push the next load-more further out.
        if (currentPage > page.getPages()) {
            currentPage = page.getPages();
        }
        investmentAdapter.notifyDataSetChanged();

        // A short page ends loading. With pageSize 20, a page of 13 items sets no-more-data. A
        // full last page of 20 leaves load-more enabled, and the following empty page then turns
        // it off.
        if (page.getList().size() < pageSize) {
            refreshLayout.setNoMoreData(true);
        } else {
            refreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
