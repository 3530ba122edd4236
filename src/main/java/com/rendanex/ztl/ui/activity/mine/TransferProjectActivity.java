/*
 * Lists transfer projects page by page in a pull-to-refresh list and reacts to project events from
 * EventBus. initData wires the title bar, refresh layout, recycler view and long-press popup, then
 * asks the presenter for page 1. The presenter reports back through showTransferPage, which merges
 * the page into the projects list the adapter shares and adjusts pageNum and load-more. A pull
 * resets to page 1 and a load-more asks for pageNum + 1; cancel events open a confirmation, while
 * insert, close and update events reload from page 1.
 */
package com.rendanex.ztl.ui.activity.mine;

import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.ui.widget.popup.IncreasePopup;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.MyIncreaseProject;
import com.rendanex.ztl.vo.MyTransferProject;
import com.rendanex.ztl.vo.Page;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ui.base.BaseActivity;
import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.DebounceClickListener;
import app.api.ProjectPresenter;
import app.ui.adapter.TransferProjectAdapter;
import app.ui.callback.ToggleView2;
import app.ui.callback.MyProjectView;
import app.util.KeyboardUtils;
import app.util.StatusBarUtils;
import ui.recycler.decor.SpacingItemDecoration;
import androidx.core.content.ContextCompat;
import com.mylhyl.circledialog.CircleDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class TransferProjectActivity extends BaseActivity implements MyProjectView, ToggleView2 {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    public SuperRecyclerView recyclerView;

    public IncreasePopup increasePopup;
    public TransferProjectAdapter adapter;
    public List<MyTransferProject> projects;
    public ProjectPresenter presenter;

    /**
     * Page of the last response, not of the last request: loadPage leaves it unchanged and only
     * showTransferPage sets it, so a load-more that gets no response keeps the current page and
     * the next attempt asks for the same page again.
     */
    public int pageNum = 1;
    public int pageSize = 20;

    /**
     * Set by the long-press handler just before the popup opens, so the popup's click handler can
     * send this project on.
     */
    public MyTransferProject selectedProject;

    @Override
    public int getLayoutId() {
        return R.layout.activity_transfer_project;
    }

    @Override
    public void initView() {
        presenter = new ProjectPresenter();
    }

    @Override
    public void initData() {
        // Registered here and unregistered in onDestroy, so TRANSFER_PROJECT_* events reach
        // handleData while this screen exists.
        EventBus.getDefault().register(this);

        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        StatusBarUtils.setStatusBarPadding(this, titleBar);

        titleBar.setTitle("转让项目");

        // 导航栏
        LayoutInflater inflater = LayoutInflater.from(getContext());
        ClickImageView back_imageView = (ClickImageView) inflater.inflate(R.layout.common_header_left_image, titleBar, false);
        back_imageView.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(back_imageView);
        back_imageView.setOnClickListener(new DebounceClickListener(v -> close()));
        TextView right_view = (TextView) inflater.inflate(R.layout.common_header_right_text, titleBar, false);
        right_view.setText("发起转让");
        titleBar.setRightView(right_view);
        right_view.setOnClickListener(new DebounceClickListener(v -> openActivity(TransferInsertActivity.class)));

        initRefreshLayout();
        initRecyclerView();
        initPopup();

        loadPage(pageNum, pageSize);
    }

    public final void initPopup() {
        increasePopup = new IncreasePopup(this);
        increasePopup.setAddItemVisible(false);
        // Only the photo and cancel ids are handled; a click on any other view in the popup does
        // nothing.
        increasePopup.setClickListener(v -> {
            switch (v.getId()) {
                case R.id.tv_photo:
                    openActivity(IncreaseProjectStateActivity.class);
                    // Posted sticky, so EventBus keeps the event and delivers it to the opened
                    // screen when that screen registers, even though this post runs first.
                    EventBus.getDefault().postSticky(new MessageEvent("MY_TRANSFER_HISTORY_STATE", selectedProject));
                    increasePopup.dismiss();
                    break;
                case R.id.tv_cancel:
                    increasePopup.dismiss();
                    break;
                default:
                    break;
            }
        });
    }

    public final void initRecyclerView() {
        // The one list the adapter shows; it is never replaced, only cleared and refilled.
        projects = new ArrayList<>();

        recyclerView.setEmptyView(this, R.layout.view_recycler_empty, "暂无转让项目");
        recyclerView.addItemDecoration(new SpacingItemDecoration((int) getResources().getDimension(R.dimen.qb_px_10)));
        adapter = new TransferProjectAdapter(this);
        // showTransferPage changes this list in place and then calls adapter.notifyDataSetChanged().
        adapter.setData(projects);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Positions index into projects, which is the adapter's own data, so the long-pressed row
        // maps straight to projects.get(position); the keyboard is hidden before the popup opens.
        adapter.setOnItemLongClickListener((BaseRecyclerAdapter.OnItemLongClickListener) position -> {
            selectedProject = projects.get(position);
            KeyboardUtils.hideKeyboard(this);
            increasePopup.showPopupWindow();
        });

    }

    public final void initRefreshLayout() {
        // A pull starts over: pageNum goes back to 1 before the request, and showTransferPage
        // clears the list when the page-1 response arrives.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                TransferProjectActivity.this.pageNum = 1;
                loadPage(TransferProjectActivity.this.pageNum, TransferProjectActivity.this.pageSize);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Asks for the next page without changing pageNum; with pageNum 2 this requests
                // page 3, and the field becomes 3 only when the response reports it.
                loadPage(TransferProjectActivity.this.pageNum + 1, TransferProjectActivity.this.pageSize);
            }
        });
    }

    @Override
    public void showTransferProjects(List<MyTransferProject> data) {

    }

    @Override
    public void showIncreaseProjects(List<MyIncreaseProject> data) {

    }

    @Override
    public void showTransferPage(Page<List<MyTransferProject>> data) {
        // Page 1 replaces the list and any other page is appended, so a pull refresh does not
        // duplicate rows.
        if (data.getPageNum() == 1) {
            projects.clear();
        }
        projects.addAll(data.getList());

        // Follows the page number the response reports, capped at the total page count. Example:
        // with 3 pages in total, a response reporting page 4 leaves pageNum at 3, so the next
        // load-more asks for page 4 again.
        this.pageNum = data.getPageNum();
        if (pageNum > data.getPages()) {
            pageNum = data.getPages();
        }

        adapter.notifyDataSetChanged();

        // Both indicators are ended because the same callback answers a pull as well as a
        // load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        // A short page ends paging. With pageSize 20, a page of 20 items keeps load-more on and a
        // page of 7 turns it off; a last page of exactly 20 leaves it on until an empty page
        // follows.
        if (data.getList().size() < pageSize) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void showBalance(double balance) {

    }

    /**
     * Ends both indicators with success set to false, so a pull or load-more that was started does
     * not keep spinning.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void setAllowFollow(boolean isCancel) {
        if (isCancel) {
            pageNum = 1;
            loadPage(pageNum, pageSize);
        }
    }

    @Override
    public void setAllowSubscribe(boolean isSubscribe) {

    }

    @Override
    public void setAllowComments(boolean isComment) {

    }

    @Override
    public void setAllowShare(boolean isShare) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent event) {
        // Cancel events carry the project code as a String in their data, and the cast throws for
        // any other type. The dialog only asks: cancelTransferApply is sent, with this activity as
        // its callback, only when the positive button is pressed.
        if (event.getCmd().equals("TRANSFER_PROJECT_CANCEL")) {
            String code = (String) event.getData();
            CircleDialog.Builder builder = new CircleDialog.Builder();
            builder.setTitle(getString(R.string.dlg_tip));
            builder.setWidth(0.5f);
            builder.setText("是否确定撤销？");
            builder.setCancelable(false);
            builder.configDialog(config -> {
                config.backgroundColor = -1;
                config.width = 0.7f;
            });
            builder.setNegative(getString(R.string.cancel_button), null);
            builder.setPositive(getString(R.string.confirm_button), view -> {
                if (presenter != null)
                presenter.cancelTransferApply(code, this);
            });
            builder.setCancelable(true);
            builder.show(getSupportFragmentManager());
        } else if (event.getCmd().equals("TRANSFER_PROJECT_INSERT_SUCCESS") || event.getCmd().equals("TRANSFER_PROJECT_CLOSE_SUCCESS") || event.getCmd().equals("TRANSFER_PROJECT_UPDATE_SUCCESS")) {
            // Insert, close and update successes all reload from page 1, which clears and refills
            // the list in showTransferPage.
            pageNum = 1;
            loadPage(pageNum, pageSize);
        }
    }

    public final void loadPage(int pageNum, int pageSize) {
        // Page and size are sent as strings under the keys page and limit; the parameters shadow
        // the fields, and only showTransferPage updates the pageNum field.
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + pageNum);
        params.put("limit", "" + pageSize);
        presenter.loadMyTransferProjects(params, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered after super.onDestroy, so handleData stops receiving events once the screen
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
