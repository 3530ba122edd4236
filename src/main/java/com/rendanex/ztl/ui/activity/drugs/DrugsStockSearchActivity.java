/*
 * Lets the user search drug company stocks by code and add one of the results. Every text change,
 * focus gain or clear calls presenter.listCompanyStocksByCode, and showCompanyStocks copies the
 * same results into both searchResults and stockList. Two recycler views take turns being visible:
 * the suggestion list while typing, and the add list after Enter or after picking a suggestion.
 * Tapping add records the row in selectedIndex, and showLoading later uses that index to mark the
 * row as collected and set RESULT_OK for the caller.
 */
package com.rendanex.ztl.ui.activity.drugs;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.DrugCompanyStock;

import app.api.DrugPresenter;
import app.ui.adapter.DrugStockAddAdapter;
import app.ui.adapter.DrugStockSearchAdapter;
import app.ui.base.BaseActivity;
import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.DebounceClickListener;
import app.ui.callback.CompanyStockView;
import app.ui.callback.SimpleActionView;
import app.util.StatusBarUtils;
import com.blankj.utilcode.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

public class DrugsStockSearchActivity extends BaseActivity implements CompanyStockView, SimpleActionView {
    @BindView(R.id.recycler_view_search)
    public SuperRecyclerView recyclerViewSearch;
    @BindView(R.id.recycler_view)
    public SuperRecyclerView recyclerView;

    public DrugStockSearchAdapter searchAdapter;
    /**
     * Suggestion rows shown by searchAdapter; showCompanyStocks refills this list in place instead
     * of replacing it.
     */
    public List<DrugCompanyStock> searchResults;
    public DrugStockAddAdapter stockAdapter;
    /**
     * Rows for the add list; after each response it holds the same results as searchResults, and
     * selectedIndex indexes into it.
     */
    public List<DrugCompanyStock> stockList;
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.tv_cancel)
    public BaseTextView tvCancel;
    @BindView(R.id.ll_root)
    public LinearLayout llRoot;
    @BindView(R.id.iv_delete)
    public ImageView ivDelete;

    public String keyword;
    public DrugPresenter presenter;

    /**
     * Position of the last row whose add button was tapped; showLoading reads it, so it must still
     * be a valid index into stockList when that callback runs.
     */
    public int selectedIndex;

    @Override
    public int getLayoutId() {
        return R.layout.activity_drugs_search_select_data;
    }

    @Override
    public void initView() {
        presenter = new DrugPresenter();
    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarPadding(getContext(), llRoot);
        tvCancel.setOnClickListener(new DebounceClickListener(v -> close()));
        // Clearing the text also fires afterTextChanged below, which hides the delete icon because
        // the keyword is then empty; this listener then asks for results for the empty keyword.
        ivDelete.setOnClickListener(new DebounceClickListener(v -> {
            etSearch.setText("");
            recyclerViewSearch.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            keyword = etSearch.getText().toString();
            presenter.listCompanyStocksByCode(keyword, this);
        }));

        // Focusing the field switches back to the suggestion list and searches again with the text
        // already there, so returning to the field after Enter shows current suggestions.
        etSearch.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                recyclerViewSearch.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                keyword = etSearch.getText().toString();
                presenter.listCompanyStocksByCode(keyword, DrugsStockSearchActivity.this);
            }
        });
        final InputMethodManager inputManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        // Enter only hides the keyboard and swaps to the add list; it does not search, because
        // afterTextChanged already fetched results for the current text. Returning false leaves
        // the key event to default handling.
        etSearch.setOnKeyListener((v, keyCode, event) -> {
            if((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                if(inputManager.isActive()) {
                    inputManager.hideSoftInputFromWindow(etSearch.getApplicationWindowToken(), 0);
                }
                recyclerViewSearch.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
            return false;
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Runs on every edit, including the setText calls in the delete and suggestion
            // handlers, so each of those also triggers a search and shows the suggestion list.
            @Override
            public void afterTextChanged(Editable s) {
                recyclerViewSearch.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                keyword = etSearch.getText().toString();
                presenter.listCompanyStocksByCode(keyword, DrugsStockSearchActivity.this);

                if (TextUtils.isEmpty(keyword)) {
                    ivDelete.setVisibility(View.GONE);
                } else {
                    ivDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        initAdapters();
    }

    public final void initAdapters() {
        // 已添加的列表
        stockList = new ArrayList<>();
        stockAdapter = new DrugStockAddAdapter(getContext());
        recyclerView.setAdapter(stockAdapter);
        stockAdapter.setData(stockList);
        // Tapping add on a row whose flag is already 1 only shows a toast; otherwise
        // cancelSubscribe is sent with that stock code, and the flag is set later in showLoading.
        stockAdapter.setOnItemClickListener((DrugStockAddAdapter.OnAddClickListener) position -> {
            selectedIndex = position;
            if (stockList.get(position).getCollectFlag() == 1) {
                showToast("已添加");
            } else {
                // 添加
                presenter.cancelSubscribe(stockList.get(position).getStockCode(), this);
            }
        });

        // 检索列表
        searchResults = new ArrayList<>();

        searchAdapter = new DrugStockSearchAdapter(getContext());
        recyclerViewSearch.setAdapter(searchAdapter);
        searchAdapter.setData(searchResults);
        // Picking a suggestion puts its stock name in the field and searches by that name. The
        // visibility swap has to come after setText: setText fires afterTextChanged, which shows
        // the suggestion list, and these lines then override it so the add list ends up visible.
        searchAdapter.setOnItemClickListener((BaseRecyclerAdapter.OnItemClickListener) position -> {
            // 照搜索结果上屏
            keyword = searchResults.get(position).getStockName();
            etSearch.setText(keyword);
            // 直接搜索
            presenter.listCompanyStocksByCode(keyword, this);
            recyclerViewSearch.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            KeyboardUtils.hideSoftInput(etSearch);
        });

    }

    @Override
    public void showCompanyStocks(List<DrugCompanyStock> companyStocks) {
        // Both lists get the same rows; they are cleared and refilled rather than reassigned, so
        // the list objects handed to the adapters in initAdapters stay the same.
        searchResults.clear();
        searchResults.addAll(companyStocks);

        stockList.clear();
        stockList.addAll(companyStocks);

        refreshSearchAdapter();
        notifyStockAdapter();
    }

    public final void notifyStockAdapter() {
        stockAdapter.notifyDataSetChanged();
    }

    /**
     * Gives the adapter the keyword that produced these results before redrawing the suggestions.
     */
    public final void refreshSearchAdapter() {
        searchAdapter.setKeyword(keyword);
        searchAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        // Instead of showing progress, marks the row at selectedIndex as collected, so a second
        // tap on it only shows the toast. It then redraws the list and sets RESULT_OK so the
        // caller can tell that something was added.
        stockList.get(selectedIndex).setCollectFlag(1);
        stockAdapter.notifyDataSetChanged();
        setResult(RESULT_OK);
    }

    @Override
    public void hideLoading() {

    }
}
