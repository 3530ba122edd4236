/*
 * Manages the administrators of one project, named by the "projectCode" intent extra, in a paged
 * list with pull-to-refresh and load-more. loadPage turns the current page and the filter fields
 * into a request map and passes it to ProjectPresenter. The results come back through the view
 * callbacks this class implements, and these rebuild the shared admins list, pageNum, the badge
 * count and row delete rights. Remove, set-main and set-message actions arrive as EventBus events
 * carrying a list position; each one opens a confirmation dialog that sends a member and project
 * code request. A successful operation, or a review-success event, reloads from page 1. EventBus
 * is registered in initData and unregistered in onDestroy.
 */
package com.rendanex.ztl.ui.activity.manager;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.ui.widget.popup.AdminPopup;
import com.rendanex.ztl.ui.widget.tablayout.widget.MsgView;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.Page;
import com.rendanex.ztl.vo.ProjectAdmin;
import com.rendanex.ztl.vo.ProjectAdminApply;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.api.ProjectPresenter;
import app.ui.adapter.ProjectAdminAdapter;
import app.ui.callback.IndexView;
import app.ui.callback.OperationResultView;
import app.ui.callback.ProjectAdminListView;
import app.ui.callback.ToggleStateView;
import app.util.KeyboardUtils;
import app.util.StatusBarUtils;

import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProjectAdminActivity extends BaseActivity implements ProjectAdminListView, OperationResultView, ToggleStateView, IndexView {

	@BindView(R.id.title_bar)                   public TitleBar titleBar;
	@BindView(R.id.recycler_view)               public SuperRecyclerView recyclerView;
	@BindView(R.id.refresh_layout)              public SmartRefreshLayout refreshLayout;

	/**
	 * These three views come from the inflated right header in initData, not from view binding, so
	 * they are null until initData runs.
	 */
	public ClickImageView newButton;
	public ClickImageView filterButton;
	public MsgView msgView;

	public ProjectPresenter presenter;

	/**
	 * Holds the page number of the last result shown. A refresh resets it to 1, and load-more asks
	 * for one past it.
	 */
	public int pageNum = 1;
	public int pageSize = 20;

	/**
	 * Read from the intent in initData and sent with every request. The new-admin click reads it
	 * at click time, so setting it after that listener is installed still works.
	 */
	public String projectCode4;

	public List<ProjectAdmin> admins;
	public ProjectAdminAdapter adapter;

	/**
	 * Filter state set by the popup. An empty name, or a time of 0 or below (-1 means unset), is
	 * left out of the request.
	 */
	public String searchName = "";
	public long beginTime = -1;
	public long endTime = -1;

	@Override
	public int getLayoutId() {
		return R.layout.activity_project_admin;
	}

	@Override
	public void initView() {
		presenter = new ProjectPresenter();
	}

	@Override
	public void initData() {
		EventBus.getDefault().register(this);

		StatusBarUtils.setStatusBarPadding(getContext(), titleBar);
		titleBar.setTitle("项目管理员");

		LayoutInflater inflater = LayoutInflater.from(this);

		ClickImageView civHeaderBack = (ClickImageView) inflater.inflate(R.layout.common_header_left_image, titleBar, false);
		civHeaderBack.setImageResource(R.mipmap.nav_back);
		titleBar.setLeftView(civHeaderBack);
		civHeaderBack.setOnClickListener(new DebounceClickListener(view -> close()));

		LinearLayout llHeaderRight = (LinearLayout) inflater.inflate(R.layout.common_header_right_image, titleBar, false);
		titleBar.setRight0View(llHeaderRight);
		// The badge that showIndex fills with a count or hides.
		msgView = llHeaderRight.findViewById(R.id.msg_view);
		newButton = llHeaderRight.findViewById(R.id.civ_new);
		filterButton = llHeaderRight.findViewById(R.id.civ_filter);

		newButton.setOnClickListener(new DebounceClickListener(view -> {
			Intent intent = new Intent(this, ProjectNewAdminActivity.class);
			intent.putExtra("projectCode", projectCode4);
			startIntentWithAnim(intent);
		}));

		AdminPopup adminPopup = new AdminPopup(this);
		filterButton.setOnClickListener(new DebounceClickListener(view -> {
			KeyboardUtils.hideKeyboard(this);
			adminPopup.showPopup();
		}));

		// A new filter restarts from page 1. The page-1 response then clears the old rows, so rows
		// from the previous filter do not mix with the new ones.
		adminPopup.setOnFilterListener((_searchName, _begin, _end) -> {
			searchName = _searchName;
			beginTime = _begin;
			endTime = _end;

			pageNum = 1;
			loadPage(1, pageSize);
		});

		projectCode4 = getIntent().getStringExtra("projectCode");

		initRefresh();
		initAdapter();
		presenter.loadFlagStatus(projectCode4, this);

		loadPage(pageNum, pageSize);
	}

	public final void initAdapter() {
		// The initial delete right comes from the "isMainManager" extra and defaults to false.
		// showToggleState can replace it later.
		boolean isMainManager = getIntent().getBooleanExtra("isMainManager", false);
		admins = new ArrayList<>();
		adapter = new ProjectAdminAdapter(getContext());
		adapter.setDeleteEnabled(isMainManager);

		recyclerView.setEmptyView(getContext(), R.layout.view_recycler_empty, "暂无管理员");
		recyclerView.setAdapter(adapter);

		// The adapter is given the admins list. showProjectAdmins then changes that same list and
		// calls notifyDataSetChanged, so admins is cleared and refilled, never replaced.
		adapter.setData(admins);
	}

	public final void initRefresh() {
		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				pageNum = 1;
				loadPage(pageNum, pageSize);
			}
		});

		refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshLayout) {
				// pageNum is not raised here. It is only raised when the response arrives, so a
				// failed load-more requests the same page again next time.
				loadPage(pageNum + 1, pageSize);
			}
		});
	}

	public final void loadPage(int _pageNum, int _pageSize) {
		// Only a first-page load also refreshes the flag status, so paging further does not repeat
		// that request.
		if (_pageNum == 1) {
			presenter.loadFlagStatus(projectCode4, this);
		}

		Map<String, String> filters = new HashMap<>();
		filters.put("page", _pageNum + "");
		filters.put("limit", _pageSize + "");
		filters.put("projectCode", projectCode4);

		if (!TextUtils.isEmpty(searchName)) {
			filters.put("name", searchName);
		}
		// A strict > 0 check, so both the -1 "unset" value and 0 are dropped from the request.
		if (beginTime > 0) {
			filters.put("begin", beginTime + "");
		}
		if (endTime > 0) {
			filters.put("end", endTime + "");
		}

		presenter.loadProjectAdmins(filters, this);
		// Every page load, first or later, also requests the project total.
		presenter.loadProjectTotal(projectCode4, this);
	}

	@Override
	public void showProjectAdminApplies(Page<List<ProjectAdminApply>> aplies) {

	}

	@Override
	public void showProjectAdmins(Page<List<ProjectAdmin>> _admins) {
		// A null page is treated as fatal for this screen, and it closes.
		if (_admins == null) {
			close();
			return;
		}

		// Page 1 replaces the rows and later pages append. Example with pageSize 20: page 1
		// returns 20 rows, so the list holds 20 and more data stays enabled. Load-more then gets
		// page 2 with 7 rows, so the list holds 27, pageNum becomes 2, and no-more-data is set
		// because 7 < 20.
		if (_admins.getPageNum() == 1) {
			admins.clear();
		}
		admins.addAll(_admins.getList());

		pageNum = _admins.getPageNum();
		// Clamps pageNum to the reported page count. Example: if a response reports pageNum 5 with
		// pages 3, pageNum becomes 3.
		if (pageNum >_admins.getPages()) {
			pageNum = _admins.getPages();
		}

		adapter.notifyDataSetChanged();
		refreshLayout.finishRefresh();
		refreshLayout.finishLoadMore();
		// A page shorter than pageSize is taken as the end of the list. This is what stops further
		// load-more requests.
		if (_admins.getList().size() < pageSize) {
			refreshLayout.setNoMoreData(true);
		} else {
			refreshLayout.setNoMoreData(false);
		}
	}

	@Override
	public void showOperationResult(boolean ok, String result) {
		// Any successful dialog operation reloads from page 1. The list then shows the server's
		// state rather than being edited in place.
		if (ok) {
			pageNum = 1;
			loadPage(pageNum, pageSize);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void handleData(MessageEvent event) {
		if (event.getCmd().equals("PROJECT_ADMIN_CHECK_ACTION_SUCCESS")) {
			pageNum = 1;
			loadPage(pageNum, pageSize);
		} else if (event.getCmd().equals("PROJECT_ADMIN_REMOVE")) {
			// The event data must be an Integer position into admins as it was loaded when the row
			// was shown.
			int position = (int) event.getData();
			showRemoveDialog(position);
		} else if (event.getCmd().equals("PROJECT_ADMIN_MAIN")) {
			int position = (int) event.getData();
			showSetMainDialog(position);
		} else if (event.getCmd().equals("PROJECT_ADMIN_MSG")) {
			int position = (int) event.getData();
			showMsgDialog(position);
		}
	}

	@Override
	public void showIndex(int n) {
		// A positive count shows the badge with that number. Zero or a negative count hides it.
		if (n > 0) {
			msgView.setText(n + "");
			msgView.setVisibility(View.VISIBLE);
		} else {
			msgView.setVisibility(View.GONE);
		}
	}

	public final void showSetMainDialog(int position) {
		ProjectAdmin admin = admins.get(position);
		if (admin == null) {
			return;
		}

		CircleDialog.Builder builder = new CircleDialog.Builder();
		builder.setTitle(getString(R.string.dlg_tip));
		builder.setDimAmount(0.5f);
		builder.setText("您确定设置其为主管理员吗？");
		builder.setCancelable(false);
		builder.configDialog(dialog -> {
			dialog.backgroundColor = -1;
			dialog.width = 0.7F;
		});
		builder.setNegative(getString(R.string.cancel_button), null);
		// The admin is captured when the dialog is built. Confirming acts on that member even if
		// the list reloads while the dialog is open.
		builder.setPositive(getString(R.string.confirm_button), view -> {
			Map<String, String> map = new HashMap<>();
			map.put("memberCode", admin.getMemberCode());
			map.put("projectCode", projectCode4);
			presenter.submitMapRequest(map, this);
		});
		builder.setCancelable(true);
		builder.show(getSupportFragmentManager());
	}

	public final void showMsgDialog(int position) {
		ProjectAdmin admin = admins.get(position);
		if (admin == null) {
			return;
		}

		CircleDialog.Builder builder = new CircleDialog.Builder();
		builder.setTitle(getString(R.string.dlg_tip));
		builder.setDimAmount(0.5f);
		builder.setText("您确定设置其为信息处理员吗？");
		builder.setCancelable(false);
		builder.configDialog(dialog -> {
			dialog.backgroundColor = -1;
			dialog.width = 0.7F;
		});
		builder.setNegative(getString(R.string.cancel_button), null);
		builder.setPositive(getString(R.string.confirm_button), view -> {
			Map<String, String> map = new HashMap<>();
			map.put("memberCode", admin.getMemberCode());
			map.put("projectCode", projectCode4);
			presenter.cancelMapRequest(map, this);
		});
		builder.setCancelable(true);
		builder.show(getSupportFragmentManager());
	}

	public final void showRemoveDialog(int position) {
		// Removal is refused while the loaded list has one row or none. This counts only the rows
		// loaded on this screen, not the total on the server.
		if (admins.size() <= 1) {
			return;
		}

		ProjectAdmin admin = admins.get(position);
		if (admin == null) {
			return;
		}

		CircleDialog.Builder builder = new CircleDialog.Builder();
		builder.setTitle(getString(R.string.dlg_tip));
		builder.setDimAmount(0.5f);
		builder.setText("您确定移除该管理员吗？");
		builder.setCancelable(false);
		builder.configDialog(dialog -> {
			dialog.backgroundColor = -1;
			dialog.width = 0.7F;
		});
		builder.setNegative(getString(R.string.cancel_button), null);
		builder.setPositive(getString(R.string.confirm_button), view -> {
			Map<String, String> map = new HashMap<>();
			map.put("memberCode", admin.getMemberCode());
			map.put("projectCode", projectCode4);
			presenter.submitMapRequestTwo(map, this);
		});
		builder.setCancelable(true);
		builder.show(getSupportFragmentManager());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the register call in initData, so this destroyed activity no longer gets
		// events.
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onRefresh() {
		super.onRefresh();
		refreshLayout.finishLoadMore(false);
		refreshLayout.finishRefresh(false);
	}

	@Override
	public void showToggleState(boolean isOperator) {
		adapter.setDeleteEnabled(isOperator);
		adapter.notifyDataSetChanged();
	}

}
