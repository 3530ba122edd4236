/*
 * Pages through projects filtered by four codes and the search text. initData starts the category
 * loads and the first page; the filter popup hands back chosen values to applySifts, which stores
 * them in the four filter fields and triggers a refresh. Refresh resets pageNum to 1 and load-more
 * asks for pageNum + 1; both go through fetchProjects, which turns the filter fields into request
 * parameters. showDisplayProjects replaces or extends projectList and sets pageNum and the
 * no-more-data state from the returned page.
 */
package com.rendanex.ztl.ui.fragment;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.login.LoginActivity;
import com.rendanex.ztl.ui.activity.mine.MyVipActivity;
import com.rendanex.ztl.ui.widget.base.BaseEditText;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.ui.widget.popup.SiftRightPopup;
import com.rendanex.ztl.ui.widget.popup.VIPQualityPopup;
import com.rendanex.ztl.vo.DisplayProject;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.Page;
import com.rendanex.ztl.vo.ProjectCategory;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.api.ProjectPresenter;
import app.data.UserSession;
import app.ui.adapter.DisplayProjectAdapter;
import app.ui.base.BaseFragment;
import app.ui.base.DebounceClickListener;
import app.ui.callback.DisplayProjectListView;
import app.util.KeyboardUtils;
import app.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Main tab 2: the project library, the same paged list and right-hand filter as EquityActivity.
 * The event group of the filter (type 7) holds 增资中 first, so the capital-increase list is the
 * library with that tag chosen: CHECK_INCREASE_PROJECT presets it, NO_CHECK_INCREASE_PROJECT
 * clears every filter, and INIT_CHECK_INCREASE_PROJECT (tab button) drops a preset not yet applied.
 */
public class EquityFragment extends BaseFragment implements DisplayProjectListView {

    @BindView(R.id.ll_title)
    public LinearLayout llTitle;
    @BindView(R.id.edit_search)
    public BaseEditText editSearch;
    @BindView(R.id.tv_sift)
    public BaseTextView tvSift;
    @BindView(R.id.tv_result)
    public BaseTextView tvResult;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    public SuperRecyclerView recyclerView;

    /**
     * Passed this fragment as the view, so results come back through showDisplayProjects and
     * showCategories.
     */
    public ProjectPresenter presenter;
    public DisplayProjectAdapter projectAdapter;
    /**
     * The adapter is given this list, so clearing or appending it and calling notifyDataSetChanged
     * is how rows change, and a clicked position indexes it directly.
     */
    public List<DisplayProject> projectList;
    public SiftRightPopup siftPopup;
    public VIPQualityPopup vipPopup;

    /**
     * Last page received; 1 before any load.
     */
    public int pageNum = 1;
    public int pageSize = 20;

    /**
     * -1 means unset. eventType 1 is 增资中, 2 转让中, 3 V认证 (sent as vipFlag=1).
     */
    public int eventType = -1;
    /**
     * The other three filter codes, -1 when unset; fetchProjects sends each only when it is above
     * -1.
     */
    public int industryCategoryCode = -1;
    public int investTurn = -1;
    public int registeredAddress = -1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_equity;
    }

    @Override
    public void initView() {
        // Pads the title row below the status bar.
        StatusBarUtils.setStatusBarPadding(getContext(), llTitle);
        presenter = new ProjectPresenter();
        setupRecyclerView();
        setupRefreshLayout();
        setupPopups();

        tvSift.setOnClickListener(new DebounceClickListener(v -> {
            KeyboardUtils.hideKeyboard(getBaseActivity());
            siftPopup.showPopupWindow();
        }));
        // Enter hides the keyboard and reloads with the typed project name.
        editSearch.setOnKeyListener((view, keyCode, event) -> {
            // Only the key-down half of Enter reloads, so one press gives one refresh rather than
            // two.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                KeyboardUtils.hideKeyboard(getBaseActivity());
                refreshLayout.autoRefresh();
            }
            // Returning false leaves the key event to the field as well.
            return false;
        });
        // Registered once the popup exists, since the bus commands drive it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        // These loads fill the filter popup, whose groups arrive through showCategories, while
        // autoRefresh loads the first page.
        presenter.loadIndustryTypes(this);
        presenter.loadInvestTurnsAndNotify(this);
        presenter.loadAreas(this);
        refreshLayout.autoRefresh();
    }

    public final void setupRecyclerView() {
        projectList = new ArrayList<>();
        recyclerView.setEmptyView(getContext(), R.layout.view_recycler_empty, "暂无项目");
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        projectAdapter = new DisplayProjectAdapter(getContext());
        recyclerView.setAdapter(projectAdapter);
        projectAdapter.setData(projectList);
        // Premium rows (excellentFlag 1) open only for a logged-in VIP user.
        projectAdapter.setOnItemClickListener(position -> {
            // A non-premium row, or a premium one for a logged-in VIP, goes straight to the
            // project details.
            DisplayProject project = projectList.get(position);
            if (project.getExcellentFlag() == 1) {
                if (!UserSession.getInstance().isLoggedIn()) {
                    openActivity(LoginActivity.class);
                    return;
                } else if (UserSession.getInstance().getUser().getVipFlag() != 1) {
                    vipPopup.showPopupWindow();
                    return;
                }
            }
            loadProjectInfo(project.getProjectCode());
        });
    }

    public final void setupRefreshLayout() {
        refreshLayout.setOnRefreshListener(layout -> {
            // Page 1 is fetched with the current filters and search text; the list is cleared only
            // when the page arrives.
            pageNum = 1;
            fetchProjects(pageNum);
        });
        // pageNum moves only when a page arrives.
        refreshLayout.setOnLoadMoreListener(layout -> fetchProjects(pageNum + 1));
    }

    public final void setupPopups() {
        vipPopup = new VIPQualityPopup(getContext());
        vipPopup.setClickListener(v -> {
            if (v.getId() == R.id.iv_vip) {
                openActivity(MyVipActivity.class);
                vipPopup.dismiss();
            }
        });

        siftPopup = new SiftRightPopup(getContext());
        // Opens from the right-hand edge.
        siftPopup.setPopupGravity(Gravity.END);
        // Also reached from setSiftType, which reports the preset through this listener.
        siftPopup.setOnSiftListener(values -> {
            siftPopup.dismiss();
            applySifts(values);
        });
    }

    public final void applySifts(SparseArray<Integer> values) {
        // Key 7 is the event group built in showCategories; the other keys fill the other three
        // filter fields, each -1 when missing.
        eventType = values.get(7, -1);
        industryCategoryCode = values.get(0, -1);
        investTurn = values.get(5, -1);
        registeredAddress = values.get(1, -1);
        // The refresh listener then fetches page 1 with the new values.
        refreshLayout.autoRefresh();

        boolean unset = eventType == -1 && industryCategoryCode == -1 && investTurn == -1 && registeredAddress == -1;
        // With nothing chosen the sift label is gray with the plain icon; any one value set turns
        // it to the selected color and red icon.
        Drawable drawable = getResources().getDrawable(unset ? R.drawable.icon_sift : R.drawable.icon_sift_red);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its size
        // first or the icon would not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvSift.setTextColor(ContextCompat.getColor(getContext(), unset ? R.color.text_gray : R.color.tab_bar_selected));
        tvSift.setCompoundDrawables(null, null, drawable, null);
    }

    public final void fetchProjects(int page) {
        // Guards a refresh or load-more that arrives before initView has created the presenter.
        if (presenter == null) return;
        Map<String, String> param = new HashMap<>();
        param.put("page", page + "");
        param.put("limit", pageSize + "");
        // Example: industry 4 and event 2 with no search text sends page=1, limit=20,
        // industryCategoryCode=4 and eventType=2.
        if (industryCategoryCode > -1) param.put("industryCategoryCode", industryCategoryCode + "");
        if (registeredAddress > -1) param.put("registeredAddress", registeredAddress + "");
        if (investTurn > -1) param.put("investTurn", investTurn + "");
        // Event 3 (V认证) is sent as vipFlag instead of eventType.
        if (eventType == 3) {
            param.put("vipFlag", "1");
        } else if (eventType > -1) {
            param.put("eventType", eventType + "");
        }
        // Text in the search box at the time of the fetch narrows by project name, whether or not
        // Enter was pressed.
        if (!TextUtils.isEmpty(editSearch.getText())) {
            param.put("projectName", editSearch.getText().toString());
        }
        presenter.loadDisplayProjects(param, this, false);
    }

    @Override
    public void showDisplayProjects(Page<List<DisplayProject>> page) {
        // Both spinners stop, since the same callback serves refresh and load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Page 1 replaces the list; any later page is appended.
        if (page.getPageNum() == 1) projectList.clear();
        projectList.addAll(page.getList());
        // Capped by the page count: page 3 reported with 2 pages sets pageNum to 2, so the next
        // load-more asks for page 3 again.
        pageNum = Math.min(page.getPageNum(), page.getPages());
        projectAdapter.notifyDataSetChanged();
        tvResult.setText("共" + page.getTotal() + "个项目");
        // A short page ends paging: 13 rows with pageSize 20 disables load-more; a full page of 20
        // keeps it on.
        refreshLayout.setNoMoreData(page.getList().size() < pageSize);
    }

    @Override
    public void showCategories(List<ProjectCategory> projectCategories) {
        // The event group comes first; its first tag (1, 增资中) is the one setSiftType(1) selects.
        List<ProjectCategory> categories = new ArrayList<>();
        // Built anew on each call and put before the loaded groups, so key 7 in applySifts always
        // refers to these three event codes.
        ProjectCategory events = new ProjectCategory();
        events.setType(7);
        List<Integer> eventList = new ArrayList<>();
        eventList.add(1);
        eventList.add(2);
        eventList.add(3);
        events.setEventList(eventList);
        categories.add(events);
        categories.addAll(projectCategories);
        // Replays a preset stored while the categories were still loading.
        siftPopup.setProjectCategories(categories);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent event) {
        // Main thread is required because setSiftType reports through the popup listener into
        // applySifts, which changes views.
        if (event.getCmd().equals("CHECK_INCREASE_PROJECT")) {
            siftPopup.setSiftType(1);
        } else if (event.getCmd().equals("NO_CHECK_INCREASE_PROJECT")) {
            siftPopup.setSiftType(2);
        } else if (event.getCmd().equals("INIT_CHECK_INCREASE_PROJECT")) {
            siftPopup.setSiftType(0);
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Both spinners are stopped and marked failed, so neither keeps running after this refresh
        // hook.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with register in initView; EventBus rejects a second register of the same
        // subscriber, so a rebuilt view would fail without this.
        EventBus.getDefault().unregister(this);
    }
}
