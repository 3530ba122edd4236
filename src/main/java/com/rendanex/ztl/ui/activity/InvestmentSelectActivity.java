/*
 * Shows a paged, searchable list of investments, and picking one posts a SELECT_INVESTMENT_BACK
 * event carrying that item before closing the screen. Each load goes through loadPage to
 * InvestApi.loadInvestments, and the result comes back in showInvestments. On page 1 that method
 * replaces the shared investments list; otherwise it appends. Pull-to-refresh, Enter in the search
 * box, tapping the clear icon and an INVESMENT_POST_SUCCESS event all restart at page 1, while
 * load-more asks for the page after pageNum. initView has to run before initData, because loadPage
 * uses the presenter.
 */
package com.rendanex.ztl.ui.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.investor.PostInvestmentActivity;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.Investment;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.Page;

import app.api.InvestApi;
import app.ui.base.BaseActivity;
import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.DebounceClickListener;
import app.ui.adapter.InvestmentSelectAdapter2;
import app.ui.callback.InvestmentListView;
import app.util.StatusBarUtils;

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

public class InvestmentSelectActivity extends BaseActivity implements InvestmentListView {

  public InvestApi presenter;
  public InvestmentSelectAdapter2 adapter;
  /**
   * Item clicks read this list by adapter position, so it has to stay in the same order as the
   * rows the adapter shows. showInvestments changes it in place.
   */
  public List<Investment> investments;

  /**
   * This is the last page shown. Load-more requests pageNum + 1 without changing it; only a
   * successful response in showInvestments moves it.
   */
  public int pageNum = 1;
  public int pageSize = 20;

  @BindView(R.id.refresh_layout)    public RefreshLayout refreshLayout;
  @BindView(R.id.recycler_view)     public SuperRecyclerView recyclerView;
  @BindView(R.id.iv_back)           public ImageView ivBack;
  @BindView(R.id.et_search)         public EditText etSearch;
  @BindView(R.id.ll_title)          public LinearLayout llTitle;
  @BindView(R.id.tv_no_investor)    public TextView tvNoInvestor;

  @Override
  public int getLayoutId() {
    return R.layout.activity_investment_select;
  }

  @Override
  public void initView() {
    presenter = new InvestApi();
  }

  @Override
  public void initData() {
    // Paired with EventBus.getDefault().unregister(this) in onDestroy, so handleData only receives events while the
    // activity exists.
    EventBus.getDefault().register(this);
    StatusBarUtils.setStatusBarPadding(getContext(), llTitle);
    initRecyclerView();
    initRefreshLayout();
    loadPage(pageNum, pageSize);

    ivBack.setOnClickListener(new DebounceClickListener(view -> close()));

    tvNoInvestor.setOnClickListener(new DebounceClickListener(view -> openActivity(PostInvestmentActivity.class)));

    final InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    etSearch.setOnKeyListener(new View.OnKeyListener() {
      @Override
      public boolean onKey(View v, int key, KeyEvent event) {
        // Enter sends both a down and an up event, so checking ACTION_DOWN runs the search once
        // per press. Returning false lets the EditText still handle the key itself.
        if (key == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
          if (inputManager.isActive()) {
            inputManager.hideSoftInputFromWindow(etSearch.getApplicationWindowToken(), 0);
          }
          pageNum = 1;
          loadPage(pageNum,pageSize);
        }
        return false;
      }
    });

    // Tapping the clear icon on the right of the search box resets the search
    etSearch.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // getCompoundDrawables returns left, top, right, bottom, so index 2 is the clear icon. It
        // is null while the box is empty, and the touch is then ignored.
        Drawable drawable = etSearch.getCompoundDrawables()[2];
        if (drawable == null) {
          return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
          // This is a hit test on the icon's area. For example, with width 600, right padding 20
          // and icon width 40, only a touch at x > 540 clears the search.
          if (event.getX() > etSearch.getWidth() - etSearch.getPaddingRight() - drawable.getIntrinsicWidth()) {
            // Clearing the text also fires onTextChanged, which removes the icon again.
            etSearch.setText("");
            pageNum = 1;
            loadPage(pageNum,pageSize);
          }
        }
        return false;
      }
    });

    final Drawable deleteIcon = getResources().getDrawable(R.drawable.icon_delete);
    // setCompoundDrawables draws the drawable at its own bounds, so they must be set here or the
    // icon would have no size.
    deleteIcon.setBounds(0, 0, deleteIcon.getMinimumWidth(), deleteIcon.getMinimumHeight());
    etSearch.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The clear icon is shown only while there is text to clear.
        if (etSearch.getText().length() > 0) {
          etSearch.setCompoundDrawables(null, null, deleteIcon, null);
        } else {
          etSearch.setCompoundDrawables(null, null, null, null);
        }
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
  }

  public final void initRecyclerView() {
    investments = new ArrayList<Investment>();
    adapter = new InvestmentSelectAdapter2(getContext());
    recyclerView.setEmptyView(getContext(), R.layout.view_recycler_empty, "暂无投资机构");
    recyclerView.setAdapter(adapter);
    adapter.setData(investments);
    adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(int position) {
        // The chosen Investment rides on the event to whichever subscriber handles
        // SELECT_INVESTMENT_BACK.
        EventBus.getDefault().post(new MessageEvent("SELECT_INVESTMENT_BACK", investments.get(position)));
        close();
      }
    });
  }

  public final void initRefreshLayout() {
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshlayout) {
        pageNum = 1;
        loadPage(pageNum, pageSize);
      }
    });
    refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshlayout) {
        // This requests the page after the last one shown. pageNum is updated only when
        // showInvestments receives the response.
        loadPage(pageNum + 1, pageSize);
      }
    });
  }

  @Override
  public void onRefresh() {
    super.onRefresh();

    // false ends both the refresh and the load-more animations marked as unsuccessful, so neither
    // spinner is left running.
    refreshLayout.finishLoadMore(false);
    refreshLayout.finishRefresh(false);
  }

  public final void loadPage(int pageNum, int pageSize) {
    Map map = new HashMap();
    map.put("page", "" + pageNum);
    map.put("limit", "" + pageSize);
    // The companyName filter is sent only when the search box has text; an empty box lists
    // everything.
    if (!TextUtils.isEmpty(etSearch.getText())) {
      map.put("companyName", etSearch.getText().toString());
    }
    presenter.loadInvestments(map, this);
  }

  @Override
  public void showInvestments(Page<List<Investment>> response) {
    // Page 1 replaces the list, so a refresh or a new search never mixes in earlier rows.
    if (response.getPageNum() == 1) {
      investments.clear();
    }
    investments.addAll(response.getList());
    // The page number is clamped to the total page count. For example, a response for page 3 of 2
    // leaves pageNum at 2, so the next load-more asks for page 3 again rather than 4.
    pageNum = response.getPageNum() > response.getPages() ? response.getPages() : response.getPageNum();
    adapter.notifyDataSetChanged();

    refreshLayout.finishRefresh();
    refreshLayout.finishLoadMore();
    // A short page (say 12 rows when 20 were asked for) means the end of the data and turns
    // load-more off. A full page of exactly 20 leaves it on, so one more request may come back
    // empty.
    if (response.getList().size() < pageSize) {
      refreshLayout.setNoMoreData(true);
    } else {
      refreshLayout.setNoMoreData(false);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void handleData(MessageEvent event) {
    // The command is matched by its exact string, spelled as it is here.
    if (event.getCmd().equals("INVESMENT_POST_SUCCESS")) {
      pageNum = 1;
      loadPage(pageNum,pageSize);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }
}
