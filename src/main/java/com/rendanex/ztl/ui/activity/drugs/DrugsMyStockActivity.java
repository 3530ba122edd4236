/*
 * Lists the user's chosen drug company stocks and lets the user delete entries or open a search
 * screen to add more. initData sets up the title bar, builds the adapter over the stocks list,
 * then loads the list through the presenter, which reports back via showStockRanking. A delete
 * stores its row in selectedPosition and asks the presenter to unsubscribe; the hideLoading
 * callback later removes that row. Returning from the search screen with RESULT_OK reloads the
 * whole list.
 */
package com.rendanex.ztl.ui.activity.drugs;

import android.content.Intent;
import android.view.LayoutInflater;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.DrugCompanyStock;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.api.DrugPresenter;
import app.ui.adapter.DrugStockAdapter;
import app.ui.callback.CompanyStockListView;
import app.ui.callback.SimpleActionView;
import app.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class DrugsMyStockActivity extends BaseActivity implements CompanyStockListView, SimpleActionView {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    @BindView(R.id.recycler_view)
    public SuperRecyclerView recyclerView;

    public DrugPresenter presenter;

    public List<DrugCompanyStock> stocks;
    public DrugStockAdapter adapter;

    /**
     * Shared between onDelete and hideLoading; it holds the row of the latest delete request, and
     * is 0 before any.
     */
    public int selectedPosition;

    @Override
    public int getLayoutId() {
        return R.layout.activity_drugs_my_stock;
    }

    @Override
    public void initView() {
        presenter = new DrugPresenter();
    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);

        titleBar.setTitle("自选股");
        LayoutInflater inflater = LayoutInflater.from(getContext());
        ClickImageView closeButton = (ClickImageView) inflater.inflate(R.layout.common_header_left_image, titleBar, false);
        closeButton.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(closeButton);
        closeButton.setOnClickListener(new DebounceClickListener(v -> close()));

        // Reuses the left-image layout for the right slot, with the add icon set in place of its
        // image.
        ClickImageView rightView = (ClickImageView) inflater.inflate(R.layout.common_header_left_image, titleBar, false);
        rightView.setImageResource(R.drawable.icon_stock_add);
        titleBar.setRight0View(rightView);
        rightView.setOnClickListener(new DebounceClickListener(v -> {
            // Request code 0 is the value onActivityResult checks before reloading.
            startActivityWithAnim(new Intent(DrugsMyStockActivity.this,
                    DrugsStockSearchActivity.class), 0);
        }));

        // The adapter must exist before the load request, since showStockRanking notifies it.
        initAdapter();
        presenter.listStockRanking(this);
    }

    public final void initAdapter() {
        stocks = new ArrayList<>();
        adapter = new DrugStockAdapter(getContext());
        recyclerView.setAdapter(adapter);
        // The list is later filled in place, so updates rely on the adapter reading this same list
        // instance.
        adapter.setData(stocks);

        adapter.setOnItemClickListener(new DrugStockAdapter.OnStockDeleteListener() {
            @Override
            public void onDelete(int position) {
                selectedPosition = position;
                // The id is read from the row at the clicked position before any removal happens.
                presenter.unsubscribeDrug(stocks.get(position).getId(), DrugsMyStockActivity.this);
            }
        });
    }

    @Override
    public void showStockRanking(List<DrugCompanyStock> items) {
        // Replaces the content rather than appending, so repeated loads, such as after a search,
        // do not duplicate rows.
        stocks.clear();
        stocks.addAll(items);

        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Removes the row recorded by the most recent onDelete, not a position passed in with the
        // callback.
        adapter.removeItem(selectedPosition);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both checks are needed: a search closed with any other result code leaves the list
        // untouched.
        if (resultCode == RESULT_OK && requestCode == 0) {
            presenter.listStockRanking(this);
        }
    }
}
