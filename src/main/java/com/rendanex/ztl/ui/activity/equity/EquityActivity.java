/*
 * Shows a paged list of projects that can be filtered and searched. The industry extras from the
 * intent, the sift popup's choices and the search text are kept in fields, and fetchProjects turns
 * them into request parameters each time the refresh layout refreshes or loads more.
 * showDisplayProjects receives each page: it replaces the list on page 1, appends otherwise, and
 * decides whether more pages exist. showCategories feeds the sift popup, and a project flagged as
 * excellent needs a logged-in VIP user before its details load.
 */
package com.rendanex.ztl.ui.activity.equity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.login.LoginActivity;
import com.rendanex.ztl.ui.activity.mine.MyVipActivity;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.base.BaseEditText;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.ui.widget.popup.SiftRightPopup;
import com.rendanex.ztl.ui.widget.popup.VIPQualityPopup;
import com.rendanex.ztl.vo.DisplayProject;
import com.rendanex.ztl.vo.Page;
import com.rendanex.ztl.vo.ProjectCategory;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.api.ProjectPresenter;
import app.data.UserSession;
import app.ui.adapter.DisplayProjectAdapter;
import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.ui.callback.DisplayProjectListView;
import app.util.KeyboardUtils;
import app.util.StatusBarUtils;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class EquityActivity extends BaseActivity implements DisplayProjectListView {
    @BindView(R.id.edit_search)
    public BaseEditText editSearch;
    @BindView(R.id.ll_title)
    public LinearLayout llTitle;
    @BindView(R.id.tv_result)
    public BaseTextView tvResult;
    @BindView(R.id.tv_sift)
    public BaseTextView tvSift;
    @BindView(R.id.recycler_view)
    public SuperRecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    public DisplayProjectAdapter projectAdapter;
    public List<DisplayProject> projectList;

    @BindView(R.id.ll_root)
    public LinearLayout llRoot;

    @BindView(R.id.civ_back)
    public ClickImageView civBack;

    /**
     * Last page number confirmed by a response; load more asks for pageNum + 1, and only
     * showDisplayProjects moves it forward.
     */
    public int pageNum = 1;
    public int pageSize = 20;

    // 筛选
    public int eventType = -1;
    /**
     * For eventType and these three filters, -1 means not set; fetchProjects only sends values
     * above -1.
     */
    public int industryCategoryCode = -1;           // 行业类别
    public int investTurn = -1;                     // 投资轮次
    public int registeredAddress = -1;         // 企业注册地址

    /**
     * Industry names from the intent; getStringExtra returns null for a missing extra, and
     * fetchProjects treats null like empty through TextUtils.isEmpty.
     */
    public String firstIndustry = "";
    public String secondIndustry = "";
    public String thirdIndustries = "";

    public List<ProjectCategory> categories;

    public ProjectPresenter presenter;

    public VIPQualityPopup vipPopup;
    public SiftRightPopup siftPopup;

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        // After the base refresh, both the refresh and load-more indicators are ended with success
        // set to false.
        super.onRefresh();
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_equity;
    }

    @Override
    public void initView() {
        presenter = new ProjectPresenter();
    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarPadding(getContext(), llRoot);

        firstIndustry = getIntent().getStringExtra("first");
        secondIndustry = getIntent().getStringExtra("second");
        thirdIndustries = getIntent().getStringExtra("third");

        civBack.setOnClickListener(new DebounceClickListener(v -> close()));

        // The popups and the list are built before the presenter calls below, because
        // showCategories writes into siftPopup and autoRefresh leads to showDisplayProjects
        // filling projectList.
        setupRefreshLayout();
        setupRecyclerView();
        setupSiftPopup();
        setupVipPopup();

        tvSift.setOnClickListener(new DebounceClickListener(v -> {
            KeyboardUtils.hideKeyboard(this);
            siftPopup.showPopupWindow();
        }));

        // 回车隐藏键盘
        final InputMethodManager inputManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        // Enter hides the keyboard and calls autoRefresh, whose refresh listener goes back to page
        // 1 and fetches with the current search text; returning false lets the key event carry on.
        editSearch.setOnKeyListener((view, keyCode, event) -> {
            if((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                if(inputManager.isActive()) {
                    inputManager.hideSoftInputFromWindow(editSearch.getApplicationWindowToken(), 0);
                }
                refreshLayout.autoRefresh();
            }
            return false;
        });

        // Loads the filter data for the sift popup; categories come back through showCategories.
        presenter.loadInvestTurnsAndNotify(this);
        presenter.loadIndustryTypes(this);
        presenter.loadAreas(this);

        refreshLayout.autoRefresh();
    }

    /**
     * VIP弹窗
     */
    public final void setupVipPopup() {
        vipPopup = new VIPQualityPopup(getContext());
        // Only the VIP icon inside the popup responds: it opens MyVipActivity and closes the
        // popup.
        vipPopup.setClickListener(v -> {
            if (v.getId() == R.id.iv_vip) {
                openActivity(MyVipActivity.class);
                vipPopup.dismiss();
            }
        });
    }

    /**
     * 项目列表
     */
    public final void setupRecyclerView() {
        projectList = new ArrayList<>();
        recyclerView.setEmptyView(getContext(), R.layout.view_recycler_empty, "暂无项目");
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        projectAdapter = new DisplayProjectAdapter(getContext());
        recyclerView.setAdapter(projectAdapter);
        projectAdapter.setData(projectList);
        // Projects with excellentFlag 1 are gated. Without a login the login screen opens; without
        // vipFlag 1 the VIP popup shows. In both cases the details are not loaded. Any other
        // project loads its details directly.
        projectAdapter.setOnItemClickListener( position -> {
            if (projectList.get(position).getExcellentFlag() == 1) {
                // 是否登录
                if (!UserSession.getInstance().isLoggedIn()) {
                    openActivity(LoginActivity.class);
                    return;
                } else if (UserSession.getInstance().getUser().getVipFlag() != 1) {
                    vipPopup.showPopupWindow();
                    return;
                }
            }
            loadProjectInfo(projectList.get(position).getProjectCode());
        });
    }

    /**
     * 刷新加载
     */
    public final void setupRefreshLayout() {
        // A refresh always starts again at page 1, which also makes showDisplayProjects clear the
        // old rows.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // 刷新
                pageNum = 1;
                fetchProjects(pageNum, pageSize);
            }
        });
        // Asks for the page after the last one received; if no response arrives, pageNum stays the
        // same and the next load more asks for that page again.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // 加载更多
                fetchProjects(pageNum + 1, pageSize);
            }
        });
    }

    /**
     * 筛选
     */
    public final void setupSiftPopup() {
        // setCompoundDrawables uses each drawable's bounds as they are, so both icons get bounds
        // from their minimum size here before they are swapped onto tvSift.
        Drawable drawable = getResources().getDrawable(R.drawable.icon_sift);
        Drawable drawableRed = getResources().getDrawable(R.drawable.icon_sift_red);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        drawableRed.setBounds(0, 0, drawableRed.getMinimumWidth(), drawableRed.getMinimumHeight());

        siftPopup = new SiftRightPopup(getContext());
        siftPopup.setPopupGravity(Gravity.END);
        // Reads the chosen values by fixed keys, using -1 when a key is absent, then refreshes the
        // list with the new filters. Key 7 matches the type of the extra category built in
        // showCategories.
        siftPopup.setOnSiftListener(values -> {
            siftPopup.dismiss();
            eventType = values.get(7, -1);
            industryCategoryCode = values.get(0, -1);
            investTurn = values.get(5, -1);
            registeredAddress = values.get(1, -1);
            refreshLayout.autoRefresh();

            // The sift label turns gray with the plain icon when no filter is set, and takes the
            // selected color with the red icon when at least one filter is set.
            if (eventType == -1 && industryCategoryCode == -1 && investTurn == -1 && registeredAddress == -1) {
                tvSift.setTextColor(ContextCompat.getColor(this, R.color.text_gray));
                tvSift.setCompoundDrawables(null, null, drawable, null);
            } else {
                tvSift.setTextColor(ContextCompat.getColor(this, R.color.tab_bar_selected));
                tvSift.setCompoundDrawables(null, null, drawableRed, null);
            }
        });
    }

    /**
     * 筛选项目列表
     */
    public final void fetchProjects(int pageNum, int pageSize) {
        // No request is made until initView has created the presenter.
        if (presenter == null) return;
        Map<String, String> param = new HashMap<>();
        if (!TextUtils.isEmpty(firstIndustry)) {
            param.put("firstIndustry", firstIndustry);
        }
        if (!TextUtils.isEmpty(secondIndustry)) {
            param.put("secondIndustry", secondIndustry);
        }
        if (!TextUtils.isEmpty(thirdIndustries)) {
            param.put("thirdIndustries", thirdIndustries);
        }
        // The paging values are always sent; every other parameter is left out when it is not set.
        param.put("page", pageNum + "");
        param.put("limit", pageSize + "");

        if (industryCategoryCode > -1) {
            param.put("industryCategoryCode", industryCategoryCode + "");
        }
        if (registeredAddress > -1) {
            param.put("registeredAddress", registeredAddress + "");
        }
        if (investTurn > -1) {
            param.put("investTurn", investTurn + "");
            Logger.d("invest_turn: " + investTurn, new Object[0]);
        }
        // eventType 3 is sent as vipFlag=1 instead of as eventType. For example, eventType 2 adds
        // eventType=2, while eventType 3 adds only vipFlag=1.
        if (eventType > -1 && eventType != 3) {
            param.put("eventType", eventType + "");
        }
        if (eventType == 3) {
            param.put("vipFlag", 1 + "");
        }
        // The search text is read when the request is built, so refresh and load more both use
        // whatever is in the field at that moment.
        if (!TextUtils.isEmpty(editSearch.getText())) {
            param.put("projectName", editSearch.getText().toString());
        }

        presenter.loadDisplayProjects(param, this, false);
    }

    @Override
    public void showDisplayProjects(Page<List<DisplayProject>> pages) {
        // Ends both indicators, whichever of them started this request.
        dismissProgressDialog();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        // Page 1 replaces the list and any later page is appended, so a refresh never mixes old
        // and new rows.
        if (pages.getPageNum() == 1) {
            projectList.clear();
        }

        projectList.addAll(pages.getList());
        // pageNum follows the page number in the response but is capped at the total page count;
        // for example, getPageNum 5 with getPages 4 leaves pageNum at 4.
        pageNum = pages.getPageNum();
        if (pageNum > pages.getPages()) {
            pageNum = pages.getPages();
        }
        projectAdapter.notifyDataSetChanged();
        tvResult.setText("共" + pages.getTotal() + "个项目");

        // A short page is taken as the end: with pageSize 20, a page of 12 rows turns load more
        // off, while a full page of 20 keeps it on.
        if (pages.getList().size() < pageSize) {
            refreshLayout.setNoMoreData(true);
        } else {
            refreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public void showCategories(List<ProjectCategory> projectCategories) {
        // Builds the popup's category list from scratch on each call. It starts with a made-up
        // category of type 7 with events 1, 2 and 3, then adds the given categories except those
        // of type 0, which are removed from the passed-in list itself.
        categories = new ArrayList<>();
        ProjectCategory category = new ProjectCategory();
        category.setType(7);
        List<Integer> eventList = new ArrayList<>();
        eventList.add(1);
        eventList.add(2);
        eventList.add(3);
        category.setEventList(eventList);
        categories.add(category);
        Iterator<ProjectCategory> iterator = projectCategories.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getType() == 0) {
                iterator.remove();
            }
        }
        categories.addAll(projectCategories);
        siftPopup.setProjectCategories(categories);
    }
}
