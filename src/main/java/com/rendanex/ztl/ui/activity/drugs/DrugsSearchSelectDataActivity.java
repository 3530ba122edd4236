/*
 * Searches company stocks by keyword and lets the user tick which stock codes are selected. Each
 * text change, focus gain, clear tap or suggestion tap calls listCompanyStocksByCode.
 * showCompanyStocks puts the result into both the suggestion list and the selectable list. Two
 * recycler views swap visibility: suggestions show while the user edits, and the selection list
 * shows after Enter or after a suggestion is picked. The selected codes arrive through
 * showStringList. updateSelectState marks every stock whose code is in that list. toggleStock
 * edits the list and sends it to the presenter, and reset re-marks the stocks and broadcasts the
 * list.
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
import com.rendanex.ztl.vo.MessageEvent;

import app.api.DrugPresenter;
import app.ui.adapter.DrugStockAdapter2;
import app.ui.adapter.DrugStockSearchAdapter;
import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.ui.callback.CompanyStockView;
import app.ui.callback.ResetView;
import app.ui.callback.StringListView;
import app.util.StatusBarUtils;
import app.util.KeyboardUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 股票搜索
 */
public class DrugsSearchSelectDataActivity extends BaseActivity implements CompanyStockView, ResetView ,StringListView {

    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.iv_delete)
    public ImageView ivDelete;
    @BindView(R.id.tv_cancel)
    public BaseTextView tvCancel;
    @BindView(R.id.ll_root)
    public LinearLayout llRoot;
    @BindView(R.id.recycler_view)
    public SuperRecyclerView recyclerView;
    @BindView(R.id.recycler_view_search)
    public SuperRecyclerView recyclerViewSearch;

    public DrugPresenter presenter;

    /**
     * Holds the last query; refreshSearchList also gives it to searchAdapter.
     */
    public String keyword;

    public DrugStockAdapter2 selectAdapter;
    public DrugStockSearchAdapter searchAdapter;

    /**
     * Null until showStringList stores the presenter's list; toggleStock and updateSelectState do
     * nothing while it is null.
     */
    public List<String> selectedCodes;
    /**
     * The backing lists of the two adapters. showCompanyStocks fills both with the same results,
     * so an index in one matches an index in the other.
     */
    public List<DrugCompanyStock> stocks;
    public List<DrugCompanyStock> searchResults;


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

        tvCancel.setOnClickListener(new DebounceClickListener(v -> {
            close();
        }));

        // setText("") also triggers afterTextChanged, which queries again and hides this delete
        // icon because the text is now empty.
        ivDelete.setOnClickListener(new DebounceClickListener(v -> {
            etSearch.setText("");
            recyclerViewSearch.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            keyword = etSearch.getText().toString();
            presenter.listCompanyStocksByCode(keyword, this);
        }));

        // Gaining focus switches to the suggestion list and queries with the current text, which
        // may be empty.
        etSearch.setOnFocusChangeListener((view, b) -> {
            if (b) {
                recyclerViewSearch.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                keyword = etSearch.getText().toString();
                presenter.listCompanyStocksByCode(keyword, this);
            }
        });
        final InputMethodManager inputMethodManager =
                (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        // Only the Enter key-down is handled: it hides the keyboard if the input method is active
        // and shows the selection list. It returns false, so the key event still goes on to the
        // default handling.
        etSearch.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() ==
                    KeyEvent.ACTION_DOWN) {
                //判断软键盘是否弹出
                if (inputMethodManager.isActive()) {
                    inputMethodManager
                            .hideSoftInputFromWindow(etSearch.getApplicationWindowToken(),0);
                }
                recyclerViewSearch.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
            return false;
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                recyclerViewSearch.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                keyword = etSearch.getText().toString();
                presenter.listCompanyStocksByCode(keyword, DrugsSearchSelectDataActivity.this);
                if (TextUtils.isEmpty(keyword)) {
                    ivDelete.setVisibility(View.GONE);
                }else {
                    ivDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        initAdapters();
        // Asks for the current list of selected codes, which comes back through showStringList.
        presenter.listResearchTypeNames(this);
    }

    public final void initAdapters() {
        stocks = new ArrayList<>();
        selectAdapter = new DrugStockAdapter2(getContext(), true);
        recyclerView.setAdapter(selectAdapter);
        selectAdapter.setData(stocks);


        // The cast picks the DrugStockAdapter2 listener type for the method reference, so a tap
        // passes the item index to toggleStock.
        selectAdapter.setOnItemClickListener((DrugStockAdapter2.OnItemClickListener) this::toggleStock);


        searchResults = new ArrayList<>();
        searchAdapter = new DrugStockSearchAdapter(getContext());
        recyclerViewSearch.setAdapter(searchAdapter);
        searchAdapter.setData(searchResults);

        searchAdapter.setOnItemClickListener(index -> {
            // The stock name becomes the keyword. setText fires afterTextChanged, which shows the
            // suggestion list again, so the visibility swap below has to come after it.
            keyword = searchResults.get(index).getStockName();
            etSearch.setText(keyword);
            presenter.listCompanyStocksByCode(keyword, this);
            recyclerViewSearch.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            KeyboardUtils.hideKeyboard(etSearch);
        });
    }

    /**
     * Returns early while there are no stocks or no selected codes. Otherwise it clears every flag
     * and then ticks each stock whose code is in selectedCodes. For example, codes A, B and C with
     * selectedCodes [B] leave only B ticked.
     */
    public final void updateSelectState() {
        if (stocks == null) {
            return;
        }
        if (stocks.size() < 1) {
            return;
        }

        if (selectedCodes == null) {
            return;
        }

        for (int i = 0; i < stocks.size(); i++) {
            DrugCompanyStock stock = stocks.get(i);
            stock.setSelect(false);
            for (int j = 0; j < selectedCodes.size(); j++) {
                if (selectedCodes.get(j).equals(stock.getStockCode())) {
                    stock.setSelect(true);
                }
            }
        }

        selectAdapter.notifyDataSetChanged();
    }


    public final void refreshSearchList() {
        searchAdapter.setKeyword(keyword);
        searchAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCompanyStocks(List<DrugCompanyStock> companyStocks) {
        // Both lists are replaced with the same result, and then the selection flags are worked
        // out again for the new stocks.
        searchResults.clear();
        searchResults.addAll(companyStocks);
        stocks.clear();
        stocks.addAll(companyStocks);
        refreshSearchList();

        updateSelectState();
    }

    /**
     * The tap decides by the stock's current flag: a ticked stock has every copy of its code
     * removed through the iterator, and an unticked one has its code added if it is not already
     * there. The flag itself is not changed here; updateSelectState works it out again from
     * selectedCodes, and reset calls updateSelectState. The whole list is sent through
     * deleteSubscribes, even when index is -1.
     */
    public final void toggleStock(int index) {
        if (selectedCodes == null) {
            return;
        }
        if (index > -1) {
            String code = stocks.get(index).getStockCode();
            if (stocks.get(index).isSelect()) {
                if (selectedCodes.indexOf(code) > -1) {
                    for (Iterator<String> iterator = selectedCodes.iterator(); iterator.hasNext();) {
                        String input = iterator.next();
                        if (input.equals(code)) {
                            iterator.remove();
                        }
                    }
                }
            } else {
                if (selectedCodes.indexOf(code) < 0) {
                    selectedCodes.add(code);
                }
            }
        }
        presenter.deleteSubscribes(selectedCodes, this);
    }

    @Override
    public void reset() {
        updateSelectState();
        EventBus.getDefault().post(new MessageEvent("DRUGS_STOCK_SELECT_CUSTOM2ALL", selectedCodes));
        EventBus.getDefault().post(new MessageEvent("DRUGS_STOCK_SELECT_ALL2CUSTOM", selectedCodes));
    }

    @Override
    public void showStringList(List<String> list) {
        selectedCodes = list;
        updateSelectState();
    }
}
