/*
 * Drives a search screen that switches between a history panel and a results scroller. search
 * stores the keyword, shows a loading dialog, hides the history panel, asks SearchApi for global
 * results with this activity as callback, and adds the keyword to SearchRecordRepository. The
 * answer arrives in showSearchGlobalData, which keeps it in searchData and calls showResults.
 * showResults fills only the project section (1) and the investment section (5), sets the empty
 * flag and shows the scroller when something was found. History entries and the clear button feed
 * back into search or back to the history panel, both reading the same repository.
 */
package com.rendanex.ztl.ui.activity;

import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.SearchTitleBar;
import com.rendanex.ztl.ui.widget.flowlayout.TagFlowLayout;
import com.rendanex.ztl.vo.SearchGlobalData;
import com.rendanex.ztl.vo.SearchRecord;

import app.api.SearchApi;
import app.ui.base.BaseActivity;
import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.DebounceClickListener;
import app.data.SearchRecordRepository;
import app.ui.adapter.SearchHistoryAdapter;
import app.ui.adapter.GlobalProjectSearchAdapter;
import app.ui.adapter.SearchProjectAdapter;
import app.ui.callback.SearchGlobalDataView;
import ui.flow.TagAdapter;
import ui.flow.TagFlowLayout2;
import app.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements SearchGlobalDataView {
    @BindView(R.id.title_bar)
    public SearchTitleBar searchTitleBar;
    @BindView(R.id.ll_search)
    public LinearLayout ll_search;
    @BindView(R.id.sv_result)
    public NestedScrollView sv_result;
    @BindView(R.id.flow_tag)
    public TagFlowLayout flowLayout;
    @BindView(R.id.recycler_history)
    public RecyclerView recyclerViewHistory;
    @BindView(R.id.tv_del_all)
    public TextView tv_del_all;
    //  项目列表数据
    @BindView(R.id.ll_result_1)
    public LinearLayout ll_result_1;
    @BindView(R.id.recycler_view1)
    public RecyclerView recycler_view1;
    @BindView(R.id.tv_result1)
    public TextView tv_result1;

    /**
     * Sections 2, 3, 4 and 6 are bound, but showResults hides them on every result.
     */
    @BindView(R.id.ll_result_2)
    public LinearLayout ll_result_2;
    @BindView(R.id.recycler_view2)
    public RecyclerView recycler_view2;
    @BindView(R.id.tv_result2)
    public TextView tv_result2;

    @BindView(R.id.ll_result_3)
    public LinearLayout ll_result_3;
    @BindView(R.id.recycler_view3)
    public RecyclerView recycler_view3;
    @BindView(R.id.tv_result3)
    public TextView tv_result3;

    @BindView(R.id.ll_result_4)
    public LinearLayout ll_result_4;
    @BindView(R.id.recycler_view4)
    public RecyclerView recycler_view4;
    @BindView(R.id.tv_result4)
    public TextView tv_result4;
    //  投资机构
    @BindView(R.id.ll_result_5)
    public LinearLayout ll_result_5;
    @BindView(R.id.recycler_view5)
    public RecyclerView recycler_view5;
    @BindView(R.id.tv_result5)
    public TextView tv_result5;

    @BindView(R.id.ll_result_6)
    public LinearLayout ll_result_6;
    @BindView(R.id.recycler_view6)
    public RecyclerView recycler_view6;
    @BindView(R.id.tv_result6)
    public TextView tv_result6;


    /**
     * Hot tags for the flow layout; initData adds a single entry.
     */
    public List<String> tags = new ArrayList<>();

    /**
     * Created in initView; search passes this activity to it as the SearchGlobalDataView callback.
     */
    public SearchApi searchPresenter;
    /**
     * The latest response, replaced on each showSearchGlobalData; the item click lambdas read it
     * at click time, so they follow the newest result.
     */
    public SearchGlobalData searchData;
    public SearchHistoryAdapter historyAdapter;
    /**
     * Stays true until a search returns at least one non-empty section; it starts true, so the
     * clear button can restore history before any search.
     */
    public boolean empty = true;
    /**
     * The last submitted keyword, passed to the result adapters and to the 查看全部 intents.
     */
    public String keyword = "";

    /**
     * 获取布局id
     *
     * @return 布局id
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        searchPresenter = new SearchApi();

    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarPadding(getContext(), searchTitleBar);

        // The title bar's text action closes the screen; the message and scan buttons are hidden.
        searchTitleBar.setTextOnClick(v -> close());
        searchTitleBar.setSearchEnable(true);
        searchTitleBar.setTextViewVisible(View.VISIBLE);
        searchTitleBar.setBtnMsgVisible(View.GONE);
        searchTitleBar.setBtnSaoVisible(View.GONE);
        searchTitleBar.setEditBackGround(R.drawable.bg_edittext1);
        searchTitleBar.setEditHintColor(R.color.text_gray_1);
        searchTitleBar.setEditHint(getResources().getString(R.string.app_index_search));
//        搜索热门标签
        tags.add("人工智能");
        LayoutInflater mInflater = LayoutInflater.from(getContext());

        // Each tag is inflated from tv_flow_tag with attachToRoot false, so the flow layout adds
        // the returned view itself.
        TagAdapter<String> tagAdapter = new TagAdapter<String>(tags) {
            @Override
            public View getView(TagFlowLayout2 parent, int position, String s) {
                TextView tvTag = (TextView) mInflater.inflate(R.layout.tv_flow_tag, flowLayout, false);
                tvTag.setText(s);
                return tvTag;
            }
        };

        flowLayout.setAdapter(tagAdapter);

        // The start-search callback receives the EditText itself, and its current text becomes the
        // keyword.
        searchTitleBar.setSearchOnStartClick(v -> search(((EditText) v).getText().toString()));

        searchTitleBar.setOnClearListener(new SearchTitleBar.OnClearListener() {
            @Override
            public void onClear() {
                // After a search that found results, clearing the box leaves them in place. Only
                // when the last search found nothing, or none ran, does it reload history from the
                // repository and switch back to the history panel.
                if (empty) {
                    List<SearchRecord> records = SearchRecordRepository.getInstance().getRecords();
                    historyAdapter.setData(records);
                    historyAdapter.notifyDataSetChanged();
                    ll_search.setVisibility(View.VISIBLE);
                    sv_result.setVisibility(View.GONE);

                }
            }
        });
//        展示搜索历史
        setupHistory();

//        初始化页面数据
        ll_search.setVisibility(View.VISIBLE);

        // With nested scrolling off, the lists move with the NestedScrollView instead of scrolling
        // on their own.
        recycler_view1.setNestedScrollingEnabled(false);
        recycler_view2.setNestedScrollingEnabled(false);
        recycler_view3.setNestedScrollingEnabled(false);
        recycler_view4.setNestedScrollingEnabled(false);
        recycler_view5.setNestedScrollingEnabled(false);
        recycler_view6.setNestedScrollingEnabled(false);

    }

    /**
     * Sets historyAdapter, which onClear and delete-all also update, and wires delete-all and item
     * clicks to the repository.
     */
    public final void setupHistory() {
        // The item click handler below reads the stored records again, matching the lists set
        // later by onClear or delete-all.
        List<SearchRecord> records = SearchRecordRepository.getInstance().getRecords();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerViewHistory.setLayoutManager(manager);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerViewHistory.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        historyAdapter = new SearchHistoryAdapter(getContext());
        historyAdapter.setData(records);
        recyclerViewHistory.setAdapter(historyAdapter);
        historyAdapter.notifyDataSetChanged();

        // Delete-all empties the adapter first, then the stored records, so the list and the
        // repository end up both empty.
        tv_del_all.setOnClickListener(new DebounceClickListener(v -> {
                    historyAdapter.setData(new ArrayList<>());
                    historyAdapter.notifyDataSetChanged();
                    SearchRecordRepository.getInstance().clearAll();
                }));

        historyAdapter.setOnItemClickListener(position -> {
            String history = SearchRecordRepository.getInstance().getRecords().get(position).getHistory();
            searchTitleBar.setEditText(history);
            search(history);
        });
    }

    /**
     * A section is shown only when its data is non-null and its page list is non-empty, and each
     * shown section sets empty to false.
     */
    public final void showResults() {
//        设置是否搜索结果为空
        empty = true;
//        展示搜索项目的结果
        if (searchData.getSearchDisplayProject() == null ||
                searchData.getSearchDisplayProject().getPage().getList().size() == 0) {
            ll_result_1.setVisibility(View.GONE);
        }else  {
            ll_result_1.setVisibility(View.VISIBLE);
            // A new adapter is built per result and given the keyword.
            BaseRecyclerAdapter adapter1 = new SearchProjectAdapter(getContext(),keyword);
            adapter1.setData(searchData.getSearchDisplayProject().getPage().getList());
            recycler_view1.setAdapter(adapter1);

            // Html.fromHtml colours the total; for example, a count of 12 reads 查看全部12个创业项目 with
            // 12 in #FF3334.
            tv_result1.setText(Html.fromHtml("查看全部" +
                    "<font color=\"#FF3334\">" + searchData.getSearchGlobalCount().getDisplayProjectCount() +"</font>" +
                    "个创业项目"));
            tv_result1.setOnClickListener(new DebounceClickListener(v -> {
                Intent intent = new Intent();
                // Opens the full project list with from=global, type 0 and the current keyword.
                intent.setClass(getContext(), SearchProjectActivity.class);
                intent.putExtra("from","global");
                intent.putExtra("type",0);
                intent.putExtra("keyword",keyword);
                startIntentWithAnim(intent);
            }));
//                开启
            adapter1.setOnItemClickListener(position -> loadProjectInfo(searchData.getSearchDisplayProject().getPage().getList().get(position).getProjectCode()));

            empty = false;
        }
        ll_result_2.setVisibility(View.GONE);
        ll_result_3.setVisibility(View.GONE);
        ll_result_4.setVisibility(View.GONE);


//        展示投资机构
        if (searchData.getSearchInvestment() == null ||
                searchData.getSearchInvestment().getPage().getList().size() == 0) {
            ll_result_5.setVisibility(View.GONE);
        }else {
            ll_result_5.setVisibility(View.VISIBLE);
//                列表展示
            BaseRecyclerAdapter adapter = new GlobalProjectSearchAdapter(getContext(), keyword);
            adapter.setData(searchData.getSearchInvestment().getPage().getList());
            recycler_view5.setAdapter(adapter);
//                查看全部
            tv_result5.setText(Html.fromHtml("查看全部" +
                    "<font color=\"#FF3334\">" + searchData.getSearchGlobalCount().getInvestmentCount() + "</font>" +
                    "个投资机构"));
            tv_result5.setOnClickListener(new DebounceClickListener(v -> {
                Intent intent = new Intent();
                // Same pattern as the project link, but for SearchInvestorActivity with type 1.
                intent.setClass(getContext(), SearchInvestorActivity.class);
                intent.putExtra("from", "global");
                intent.putExtra("type", 1);
                intent.putExtra("keyword", keyword);
                startIntentWithAnim(intent);
            }));
//                开启
            adapter.setOnItemClickListener(position -> loadInvestmentInfo(searchData.getSearchInvestment().getPage().getList().get(position).getInvestmentCode()));

            empty = false;
        }

        ll_result_6.setVisibility(View.GONE);


        // sv_result is only made visible here; with no results it keeps its earlier visibility,
        // and only onClear hides it.
        if (!empty) {
            sv_result.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showSearchGlobalData(SearchGlobalData searchData) {
        // searchData must be set before showResults reads it; the dialog opened by search is
        // closed afterwards.
        this.searchData = searchData;
        showResults();
        dismissProgressDialog();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        dismissProgressDialog();
    }

    public final void search(String keyword) {
        // The loading dialog opened here is closed by showSearchGlobalData or onRefresh.
        showLoading("");
        // The keyword is stored before the request, so the adapters and links built in showResults
        // use it.
        this.keyword = keyword;
        ll_search.setVisibility(View.GONE);
        searchPresenter.searchGlobal(keyword, this);
        // Each submitted keyword is passed to addRecord, including keywords picked from history.
        SearchRecordRepository.getInstance().addRecord(keyword);
    }
}
