/*
 * Page listing ranked stocks with the same selection rules as the all-stocks page, fed by
 * `listStockRanking` instead of `listCompanyStocks`. Selected stock codes arrive through
 * `showStringList` or the "ALL2CUSTOM" bus event. `refreshSelection` maps them onto row flags.
 * Taps toggle a code and send the whole list to `presenter.deleteSubscribes`. `reset` posts the
 * list object to the all-stocks page, so the two pages end up sharing and mutating one list.
 */
package com.rendanex.ztl.ui.fragment.drugs;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.DrugCompanyStock;
import com.rendanex.ztl.vo.MessageEvent;

import app.api.DrugPresenter;
import app.ui.adapter.DrugStockAdapter2;
import app.ui.base.BaseFragment;
import app.ui.base.DebounceClickListener;
import app.ui.callback.CompanyStockListView;
import app.ui.callback.ResetView;
import app.ui.callback.StringListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DrugsSelectCustomFragment extends BaseFragment implements CompanyStockListView, ResetView, StringListView {

    @BindView(R.id.tv_unselect)
    public BaseTextView tvUnselect;
    @BindView(R.id.recycler_view)
    public SuperRecyclerView recyclerView;

    public DrugPresenter presenter;
    /**
     * Allocated once in `initAdapter` and only cleared and refilled afterwards, so it remains the
     * list given to `adapter.setData`.
     */
    public List<DrugCompanyStock> stockList;
    public DrugStockAdapter2 adapter;
    /**
     * Stays null until a selection arrives; `refreshSelection` and `toggleStock` return early
     * while it is null.
     */
    public List<String> selectedCodes;

    @Override
    public void showStringList(List<String> selectedCodes) {
        // Stores the caller's list itself, so later edits here also change it.
        this.selectedCodes = selectedCodes;
        refreshSelection();

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_drugs_select_data;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        presenter = new DrugPresenter();
        initAdapter();
        // Empties the selection and submits the empty list through `toggleStock(-1)`.
        tvUnselect.setOnClickListener(new DebounceClickListener(v -> {
            if (null == selectedCodes) {
                return;
            }
            selectedCodes.clear();
            toggleStock(-1);
        }));
    }

    @Override
    public void initData() {
        // Answers arrive in either order. Marks appear only once both the ranking and the code
        // list are present, because `refreshSelection` returns early until then.
        presenter.listResearchTypeNames(this);
        presenter.listStockRanking(this);
    }

    public final void initAdapter() {
        stockList = new ArrayList<>();
        adapter = new DrugStockAdapter2(getContext(), false);
        recyclerView.setAdapter(adapter);
        adapter.setData(stockList);
        adapter.setOnItemClickListener((DrugStockAdapter2.OnItemClickListener) i -> toggleStock(i));
    }

    @Override
    public void showStockRanking(List<DrugCompanyStock> stocks) {
        stockList.clear();
        stockList.addAll(stocks);
        refreshSelection();
        // Redraws the new rows even if `refreshSelection` skipped, for example while
        // `selectedCodes` is still null.
        adapter.notifyDataSetChanged();
    }

    /**
     * Every row is first unmarked, then marked if any code equals its stock code. For rows X, Y
     * and codes ["Y"], only Y ends up selected.
     */
    public final void refreshSelection() {
        if (null == stockList) {
            return;
        }
        if (stockList.size() < 1) {
            return;
        }
        if (null == selectedCodes) {
            return;
        }
        for (int i = 0; i < stockList.size(); i++) {
            DrugCompanyStock drugStock = stockList.get(i);
            drugStock.setSelect(false);
            for (int j = 0; j < selectedCodes.size(); j++) {
                if (selectedCodes.get(j).equals(drugStock.getStockCode())) {
                    drugStock.setSelect(true);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent event) {
        if (event.getCmd().equals("DRUGS_STOCK_SELECT_ALL2CUSTOM")) {
            // Unchecked cast. The list is the all-stocks page's own instance, so the two pages
            // share it from now on.
            this.selectedCodes = (List<String>) event.getData();
            refreshSelection();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Refreshes the selection and passes the selected codes on to the full list.
     */
    @Override
    public void reset() {
        refreshSelection();
        // Posts null when no selection has loaded. The receiving page then keeps null and skips
        // its refresh.
        EventBus.getDefault().post(new MessageEvent("DRUGS_STOCK_SELECT_CUSTOM2ALL", selectedCodes));
    }

    /** Toggles the stock at index; -1 only submits the current selection. */
    public final void toggleStock(int index) {
        if (null == selectedCodes) {
            return;
        }
        if (index > -1) {
            // `index` comes from the adapter click and must lie within `stockList`.
            String stockCode = stockList.get(index).getStockCode();
            // select->unselect, remove
            if (stockList.get(index).isSelect()) {
                if (selectedCodes.indexOf(stockCode) > -1) {
                    // Every matching entry is removed, so duplicate codes disappear together.
                    for (Iterator<String> iterator = selectedCodes.iterator(); iterator.hasNext(); ) {
                        if (iterator.next().equals(stockCode)) {
                            iterator.remove();
                        }
                    }
                }
            } else { // unselect->select, add
                if (selectedCodes.indexOf(stockCode) < 0) {
                    selectedCodes.add(stockCode);
                }
            }
        }
        // Sends the full current list each time, also for `-1`. Row flags stay as they were.
        presenter.deleteSubscribes(selectedCodes, this);
    }
}
