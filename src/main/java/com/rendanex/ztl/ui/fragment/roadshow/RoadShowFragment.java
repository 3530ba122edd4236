/*
 * Shows road-show events as a paged list, optionally filtered by a status passed in the fragment
 * arguments. initView reads status and then creates the presenter, refresh listeners and adapter.
 * initData requests page 1 with a dialog. The presenter answers through showRoadShows, which
 * merges the page into the shared roadShows list and sets the footer state. Tapping a row opens a
 * detail screen for that item's code. The same status also picks the analytics page name in
 * onPause and onResume.
 */
package com.rendanex.ztl.ui.fragment.roadshow;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.roadshow.RoadShowInfoActivity;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.Page;
import com.rendanex.ztl.vo.RoadShow;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import app.ui.base.BaseFragment;
import app.api.RoadShowApi;
import app.ui.adapter.RoadShowAdapter;
import app.ui.callback.RoadShowListView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoadShowFragment extends BaseFragment implements RoadShowListView {

	@BindView(R.id.recycler_view)
	public SuperRecyclerView recyclerView;
	@BindView(R.id.refresh_layout)
	public SmartRefreshLayout refreshLayout;

	public RoadShowApi presenter;
	public RoadShowAdapter adapter;
	public List<RoadShow> roadShows;
	/**
	 * -1 means no filter: requestData then sends no status parameter, and the analytics name is
	 * the one for all road shows.
	 */
	public int status = -1;
	public int pageNum = 1;
	public int pageSize = 20;

	/**
	 * status is kept in the fragment arguments rather than a field, so initView can read it back
	 * from the bundle.
	 */
	public static RoadShowFragment newInstance(int status) {
		RoadShowFragment fragment = new RoadShowFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("status", status);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_roadshow;
	}

	@Override
	public void initView() {
		Bundle arguments = getArguments();
		if (arguments != null) {
			// If the bundle exists but lacks the key, getInt returns 0 and the filter becomes
			// status 0, not the unfiltered -1.
			status = arguments.getInt("status");
		}
		initPresenter();
		initRefreshLayout();
		initAdapter();
	}

	@Override
	public void initData() {
		requestData(pageNum, pageSize, true);
	}

	public final void initPresenter() {
		presenter = new RoadShowApi();
	}

	public final void initAdapter() {
		roadShows = new ArrayList<>();
		adapter = new RoadShowAdapter(getContext());
		recyclerView.setEmptyView(getContext(), R.layout.view_recycler_empty, "暂无路演活动");
		recyclerView.setAdapter(adapter);
		adapter.setData(roadShows);
		// position is used as an index into roadShows, so it must refer to the same list the
		// adapter shows.
		adapter.setOnItemClickListener(position -> {
			Intent intent = new Intent(getContext(), RoadShowInfoActivity.class);
			intent.putExtra("code", roadShows.get(position).getCode());
			startActivity(intent);
		});
	}

	public final void initRefreshLayout() {
		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				// A refresh restarts at page 1; showRoadShows clears the list when page 1 arrives.
				pageNum = 1;
				requestData(pageNum, pageSize, false);
			}
		});
		refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshlayout) {
				// pageNum itself is taken over from the loaded page
				requestData(pageNum + 1, pageSize, false);
			}
		});
	}

	public final void requestData(int pageNum, int pageSize, boolean isShowDialog) {
		if (presenter == null) return;
		Map<String, String> fields = new HashMap<>();
		fields.put("page", "" + pageNum);
		fields.put("limit", "" + pageSize);
		// For example, status 1 on page 2 sends page=2, limit=20 and status=1.
		if (status != -1) fields.put("status", "" + status);
		presenter.loadRoadShowPage(fields, this, isShowDialog);
	}

	@Override
	public void showRoadShows(Page<List<RoadShow>> listPage) {
		if (listPage.getPageNum() == 1) roadShows.clear();
		roadShows.addAll(listPage.getList());
		pageNum = listPage.getPageNum();
		// pageNum is capped at the total page count, so load-more never asks beyond the last page
		// plus one.
		if (pageNum > listPage.getPages()) pageNum = listPage.getPages();
		adapter.notifyDataSetChanged();
		// A page shorter than pageSize ends both spinners in the no-more-data state. For example,
		// 7 items against a size of 20 stop further loading.
		if (listPage.getList().size() < pageSize) {
			refreshLayout.finishLoadMoreWithNoMoreData();
			refreshLayout.finishRefreshWithNoMoreData();
			refreshLayout.setNoMoreData(true);
		} else {
			refreshLayout.finishLoadMore();
			refreshLayout.finishRefresh();
			refreshLayout.setNoMoreData(false);
		}
	}

	@Override
	public void onRefresh() {
		super.onRefresh();
		// Both spinners are stopped as failed, so neither one stays running after this callback.
		refreshLayout.finishLoadMore(false);
		refreshLayout.finishRefresh(false);
	}

	@Override
	public void onPause() {
		super.onPause();
		String pageTitle = "";
		switch (status) {
			case -1:
				pageTitle = "全部路演";
				break;
			case 0:
				pageTitle = "预告中路演";
				break;
			case 1:
				pageTitle = "进行中路演";
				break;
			case 2:
				pageTitle = "已结束路演";
				break;
			default:
				// Any status outside -1 to 2 skips the analytics call, and onResume skips its call
				// the same way, so the two stay paired.
				return;
		}
		MobclickAgent.onPageEnd(pageTitle);
	}

	@Override
	public void onResume() {
		super.onResume();
		String pageTitle = "";
		// This mapping must stay identical to the one in onPause so that start and end names pair up.
		switch (status) {
			case -1:
				pageTitle = "全部路演";
				break;
			case 0:
				pageTitle = "预告中路演";
				break;
			case 1:
				pageTitle = "进行中路演";
				break;
			case 2:
				pageTitle = "已结束路演";
				break;
			default:
				return;
		}
		// Sent only when the switch above found a name, matching the onPageEnd call in onPause.
		MobclickAgent.onPageStart(pageTitle);
	}

}
