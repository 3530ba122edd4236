/*
 * Renders a multi-type list that sets two versions of company information side by side. Each row
 * shows the item's title twice, above slot 1 and slot 2, which hold either text or a nested list.
 * getItemViewType takes the type number stored on each item, getLayoutRes maps 0 to 6 onto seven
 * row layouts, and bindItem sends the holder to the bind method for that number, so these three
 * switches must be changed together. Text rows put a placeholder in place of empty values. List
 * rows build fresh nested adapters on every bind, and bindTeamInfo picks its adapter from a second
 * type code on the item.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.EquityUpdateInfoVO;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;

/**
 * Holds no fields of its own; every bind method reads its data through getItem(position) from the
 * base adapter.
 */
public class EquityUpdateAdapter extends BaseRecyclerAdapter<EquityUpdateInfoVO> {
    public EquityUpdateAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int viewType) {
        // Layout 0 is the starting value, so any view type outside 1 to 6 falls back to the
        // basic-info layout. bindItem has no branch for such a type, so nothing is bound into that
        // layout.
        int layoutResId = R.layout.item_equity_update_info_0;
        switch (viewType) {
            case 1:
                layoutResId = R.layout.item_equity_update_info_1;
                break;
            case 2:
                layoutResId = R.layout.item_equity_update_info_2;
                break;
            case 3:
                layoutResId = R.layout.item_equity_update_info_3;
                break;
            case 4:
                layoutResId = R.layout.item_equity_update_info_4;
                break;
            case 5:
                layoutResId = R.layout.item_equity_update_info_5;
                break;
            case 6:
                layoutResId = R.layout.item_equity_update_info_6;
                break;
        }
        // For example, view type 5 returns the profit-analysis layout, and view type 9 returns the
        // basic-info layout.
        return layoutResId;
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        // Switching on the holder's view type rather than re-reading the item keeps each bind
        // method paired with the layout that getLayoutRes inflated for this holder. Each method
        // looks up view ids from that layout and assigns them to the widget types it expects
        // there.
        switch (holder.getItemViewType()) {
            case 0:
                bindBasicInfo(holder, position);
                break;
            case 1:
                bindTextInfo(holder, position);
                break;
            case 2:
                bindTeamInfo(holder, position);
                break;
            case 3:
                bindBalanceInfo(holder, position);
                break;
            case 4:
                bindProfitInfo(holder, position);
                break;
            case 5:
                bindProfitAnalysisInfo(holder, position);
                break;
            case 6:
                bindProfitForecastInfo(holder, position);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The item decides its own layout: whatever getViewType returns is handed straight to
        // RecyclerView, so a bound row needs a value from 0 to 6. For example, 4 selects the
        // profit layout and bindProfitInfo.
        EquityUpdateInfoVO equityUpdateInfoVO = getItem(position);
        int viewType = equityUpdateInfoVO.getViewType();
        return viewType;
    }

    /**
     * Binds view type 0. Both title views receive the same item title. Each content view shows the
     * item's value, or the placeholder character when TextUtils.isEmpty reports the value null or
     * zero-length. For example, content1 null and content2 "A" display the placeholder and "A".
     */
    public final void bindBasicInfo(ViewHolder holder, int position) {
        TextView tv_title_1 = holder.findView(R.id.tv_title_1);
        TextView tv_content_1 = holder.findView(R.id.tv_content_1);
        TextView tv_title_2 = holder.findView(R.id.tv_title_2);
        TextView tv_content_2 = holder.findView(R.id.tv_content_2);

        // The item is fetched once after the views are found, and that same item fills both halves
        // of the row.
        EquityUpdateInfoVO equityUpdateInfoVO = getItem(position);
        tv_title_1.setText(equityUpdateInfoVO.getTitle());
        tv_title_2.setText(equityUpdateInfoVO.getTitle());
        // Each slot is checked on its own, so an empty value on one side never affects the other.
        if (TextUtils.isEmpty(equityUpdateInfoVO.getContent1())) {
            tv_content_1.setText("无");
        } else {
            tv_content_1.setText(equityUpdateInfoVO.getContent1());
        }
        if (TextUtils.isEmpty(equityUpdateInfoVO.getContent2())) {
            tv_content_2.setText("无");
        } else {
            tv_content_2.setText(equityUpdateInfoVO.getContent2());
        }
    }

    /**
     * Binds view type 1 with the same title and placeholder rules as bindBasicInfo; only the
     * content views are looked up as BaseTextView for this layout.
     */
    public final void bindTextInfo(ViewHolder holder, int position) {
        TextView tv_title_1 = holder.findView(R.id.tv_title_1);
        BaseTextView tv_content_1 = holder.findView(R.id.tv_content_1);
        TextView tv_title_2 = holder.findView(R.id.tv_title_2);
        BaseTextView tv_content_2 = holder.findView(R.id.tv_content_2);

        EquityUpdateInfoVO equityUpdateInfoVO = getItem(position);
        tv_title_1.setText(equityUpdateInfoVO.getTitle());
        tv_title_2.setText(equityUpdateInfoVO.getTitle());
        if (TextUtils.isEmpty(equityUpdateInfoVO.getContent1())) {
            tv_content_1.setText("无");
        } else {
            tv_content_1.setText(equityUpdateInfoVO.getContent1());
        }
        if (TextUtils.isEmpty(equityUpdateInfoVO.getContent2())) {
            tv_content_2.setText("无");
        } else {
            tv_content_2.setText(equityUpdateInfoVO.getContent2());
        }
    }

    /**
     * Binds view type 2, a pair of nested lists. Here the item's getType code, separate from its
     * view type, selects which pair of lists and which adapter class are used, and each of the
     * codes 2 to 10 has its own branch. For any other code nothing below the titles is touched, so
     * the nested RecyclerViews and empty hints keep whatever the recycled holder last showed.
     */
    public final void bindTeamInfo(ViewHolder holder, int position) {
        TextView tv_title_1 = holder.findView(R.id.tv_title_1);
        SuperRecyclerView recyclerView_1 = holder.findView(R.id.recycler_view_1);
        TextView tv_title_2 = holder.findView(R.id.tv_title_2);
        SuperRecyclerView recyclerView_2 = holder.findView(R.id.recycler_view_2);
        TextView tv_empty_1 = holder.findView(R.id.tv_empty_1);
        TextView tv_empty_2 = holder.findView(R.id.tv_empty_2);

        EquityUpdateInfoVO equityUpdateInfoVO = getItem(position);
        // Both titles get the same text, so slot 1 and slot 2 are told apart only by their place
        // in the layout.
        tv_title_1.setText(equityUpdateInfoVO.getTitle());
        tv_title_2.setText(equityUpdateInfoVO.getTitle());
        // Each type binds its old and new list, showing the empty hint when a list has no entries
        if (equityUpdateInfoVO.getType() == 2) {
            // Every branch follows the same order for list 1 and then list 2: create an adapter,
            // give it the list, set the empty hint from a null-or-size check on that same list,
            // attach the adapter and notify it. Because the check reads the raw list, a null list
            // shows the hint just as an empty one does, while the adapter still receives the null.
            CompanyTeamMemberAdapter adapter1 = new CompanyTeamMemberAdapter(getContext());
            adapter1.setData(equityUpdateInfoVO.getCompanyTeamMemberInfoList1());
            if (equityUpdateInfoVO.getCompanyTeamMemberInfoList1() != null && equityUpdateInfoVO.getCompanyTeamMemberInfoList1().size() > 0) {
                tv_empty_1.setVisibility(View.GONE);
            } else {
                tv_empty_1.setVisibility(View.VISIBLE);
            }
            // Replacing the adapter on each bind drops the nested content of whatever item this
            // holder showed before.
            recyclerView_1.setAdapter(adapter1);
            // notifyDataSetChanged follows setAdapter in every branch, asking the just-attached
            // adapter to redraw from the list it was given.
            adapter1.notifyDataSetChanged();
            CompanyTeamMemberAdapter adapter2 = new CompanyTeamMemberAdapter(getContext());
            adapter2.setData(equityUpdateInfoVO.getCompanyTeamMemberInfoList2());
            if (equityUpdateInfoVO.getCompanyTeamMemberInfoList2() != null && equityUpdateInfoVO.getCompanyTeamMemberInfoList2().size() > 0) {
                tv_empty_2.setVisibility(View.GONE);
            } else {
                tv_empty_2.setVisibility(View.VISIBLE);
            }
            recyclerView_2.setAdapter(adapter2);
            adapter2.notifyDataSetChanged();
        } else if (equityUpdateInfoVO.getType() == 3) {
            // Code 3 compares the two stockholder lists, slot 1 above slot 2, with the same hint
            // handling as code 2.
            CompanyStockholderAdapter adapter1 = new CompanyStockholderAdapter(getContext());
            adapter1.setData(equityUpdateInfoVO.getCompanyStockholderInfoList1());
            if (equityUpdateInfoVO.getCompanyStockholderInfoList1() != null && equityUpdateInfoVO.getCompanyStockholderInfoList1().size() > 0) {
                tv_empty_1.setVisibility(View.GONE);
            } else {
                tv_empty_1.setVisibility(View.VISIBLE);
            }
            recyclerView_1.setAdapter(adapter1);
            adapter1.notifyDataSetChanged();
            CompanyStockholderAdapter adapter2 = new CompanyStockholderAdapter(getContext());
            adapter2.setData(equityUpdateInfoVO.getCompanyStockholderInfoList2());
            if (equityUpdateInfoVO.getCompanyStockholderInfoList2() != null && equityUpdateInfoVO.getCompanyStockholderInfoList2().size() > 0) {
                tv_empty_2.setVisibility(View.GONE);
            } else {
                tv_empty_2.setVisibility(View.VISIBLE);
            }
            recyclerView_2.setAdapter(adapter2);
            adapter2.notifyDataSetChanged();
        } else if (equityUpdateInfoVO.getType() == 4) {
            // Code 4 feeds the two history-change lists to separate EquityChangeAdapter instances.
            // Because the slots never share an adapter, filling one cannot alter the other.
            EquityChangeAdapter adapter1 = new EquityChangeAdapter(getContext());
            adapter1.setData(equityUpdateInfoVO.getCompanyHistoryChangeInfoList1());
            if (equityUpdateInfoVO.getCompanyHistoryChangeInfoList1() != null && equityUpdateInfoVO.getCompanyHistoryChangeInfoList1().size() > 0) {
                tv_empty_1.setVisibility(View.GONE);
            } else {
                tv_empty_1.setVisibility(View.VISIBLE);
            }
            recyclerView_1.setAdapter(adapter1);
            adapter1.notifyDataSetChanged();
            EquityChangeAdapter adapter2 = new EquityChangeAdapter(getContext());
            adapter2.setData(equityUpdateInfoVO.getCompanyHistoryChangeInfoList2());
            if (equityUpdateInfoVO.getCompanyHistoryChangeInfoList2() != null && equityUpdateInfoVO.getCompanyHistoryChangeInfoList2().size() > 0) {
                tv_empty_2.setVisibility(View.GONE);
            } else {
                tv_empty_2.setVisibility(View.VISIBLE);
            }
            recyclerView_2.setAdapter(adapter2);
            adapter2.notifyDataSetChanged();
        } else if (equityUpdateInfoVO.getType() == 5) {
            // Code 5 binds the two competitor lists through CompetitorAdapter, one instance per
            // slot.
            CompetitorAdapter adapter1 = new CompetitorAdapter(getContext());
            adapter1.setData(equityUpdateInfoVO.getCompanyCompetitorInfoList1());
            if (equityUpdateInfoVO.getCompanyCompetitorInfoList1() != null && equityUpdateInfoVO.getCompanyCompetitorInfoList1().size() > 0) {
                tv_empty_1.setVisibility(View.GONE);
            } else {
                tv_empty_1.setVisibility(View.VISIBLE);
            }
            recyclerView_1.setAdapter(adapter1);
            adapter1.notifyDataSetChanged();
            CompetitorAdapter adapter2 = new CompetitorAdapter(getContext());
            adapter2.setData(equityUpdateInfoVO.getCompanyCompetitorInfoList2());
            if (equityUpdateInfoVO.getCompanyCompetitorInfoList2() != null && equityUpdateInfoVO.getCompanyCompetitorInfoList2().size() > 0) {
                tv_empty_2.setVisibility(View.GONE);
            } else {
                tv_empty_2.setVisibility(View.VISIBLE);
            }
            recyclerView_2.setAdapter(adapter2);
            adapter2.notifyDataSetChanged();
        } else if (equityUpdateInfoVO.getType() == 6) {
            // Code 6 binds the financing-history lists in the same create, fill, hint, attach,
            // notify order.
            FinancingHistoryAdapter adapter1 = new FinancingHistoryAdapter(getContext());
            adapter1.setData(equityUpdateInfoVO.getCompanyFinancingHistoryInfoList1());
            if (equityUpdateInfoVO.getCompanyFinancingHistoryInfoList1() != null && equityUpdateInfoVO.getCompanyFinancingHistoryInfoList1().size() > 0) {
                tv_empty_1.setVisibility(View.GONE);
            } else {
                tv_empty_1.setVisibility(View.VISIBLE);
            }
            recyclerView_1.setAdapter(adapter1);
            adapter1.notifyDataSetChanged();
            FinancingHistoryAdapter adapter2 = new FinancingHistoryAdapter(getContext());
            adapter2.setData(equityUpdateInfoVO.getCompanyFinancingHistoryInfoList2());
            if (equityUpdateInfoVO.getCompanyFinancingHistoryInfoList2() != null && equityUpdateInfoVO.getCompanyFinancingHistoryInfoList2().size() > 0) {
                tv_empty_2.setVisibility(View.GONE);
            } else {
                tv_empty_2.setVisibility(View.VISIBLE);
            }
            recyclerView_2.setAdapter(adapter2);
            adapter2.notifyDataSetChanged();
        } else if (equityUpdateInfoVO.getType() == 7) {
            // Code 7 binds the main customer lists; the hint for each slot depends only on that
            // slot's list.
            MainCustomerAdapter adapter1 = new MainCustomerAdapter(getContext());
            adapter1.setData(equityUpdateInfoVO.getMainCustomerList1());
            if (equityUpdateInfoVO.getMainCustomerList1() != null && equityUpdateInfoVO.getMainCustomerList1().size() > 0) {
                tv_empty_1.setVisibility(View.GONE);
            } else {
                tv_empty_1.setVisibility(View.VISIBLE);
            }
            recyclerView_1.setAdapter(adapter1);
            adapter1.notifyDataSetChanged();
            MainCustomerAdapter adapter2 = new MainCustomerAdapter(getContext());
            adapter2.setData(equityUpdateInfoVO.getMainCustomerList2());
            if (equityUpdateInfoVO.getMainCustomerList2() != null && equityUpdateInfoVO.getMainCustomerList2().size() > 0) {
                tv_empty_2.setVisibility(View.GONE);
            } else {
                tv_empty_2.setVisibility(View.VISIBLE);
            }
            recyclerView_2.setAdapter(adapter2);
            adapter2.notifyDataSetChanged();
        } else if (equityUpdateInfoVO.getType() == 8) {
            // Code 8 binds the supply project lists through SupplyProjectAdapter.
            SupplyProjectAdapter adapter1 = new SupplyProjectAdapter(getContext());
            adapter1.setData(equityUpdateInfoVO.getSupplyProjectList1());
            if (equityUpdateInfoVO.getSupplyProjectList1() != null && equityUpdateInfoVO.getSupplyProjectList1().size() > 0) {
                tv_empty_1.setVisibility(View.GONE);
            } else {
                tv_empty_1.setVisibility(View.VISIBLE);
            }
            recyclerView_1.setAdapter(adapter1);
            adapter1.notifyDataSetChanged();
            SupplyProjectAdapter adapter2 = new SupplyProjectAdapter(getContext());
            adapter2.setData(equityUpdateInfoVO.getSupplyProjectList2());
            if (equityUpdateInfoVO.getSupplyProjectList2() != null && equityUpdateInfoVO.getSupplyProjectList2().size() > 0) {
                tv_empty_2.setVisibility(View.GONE);
            } else {
                tv_empty_2.setVisibility(View.VISIBLE);
            }
            recyclerView_2.setAdapter(adapter2);
            adapter2.notifyDataSetChanged();
        } else if (equityUpdateInfoVO.getType() == 9) {
            // Code 9 binds the main supplier lists through SupplierItem, which is constructed and
            // filled exactly like the adapters in the other branches.
            SupplierItem adapter1 = new SupplierItem(getContext());
            adapter1.setData(equityUpdateInfoVO.getMainSupplierList1());
            if (equityUpdateInfoVO.getMainSupplierList1() != null && equityUpdateInfoVO.getMainSupplierList1().size() > 0) {
                tv_empty_1.setVisibility(View.GONE);
            } else {
                tv_empty_1.setVisibility(View.VISIBLE);
            }
            recyclerView_1.setAdapter(adapter1);
            adapter1.notifyDataSetChanged();
            SupplierItem adapter2 = new SupplierItem(getContext());
            adapter2.setData(equityUpdateInfoVO.getMainSupplierList2());
            if (equityUpdateInfoVO.getMainSupplierList2() != null && equityUpdateInfoVO.getMainSupplierList2().size() > 0) {
                tv_empty_2.setVisibility(View.GONE);
            } else {
                tv_empty_2.setVisibility(View.VISIBLE);
            }
            recyclerView_2.setAdapter(adapter2);
            adapter2.notifyDataSetChanged();
        } else if (equityUpdateInfoVO.getType() == 10) {
            // Code 10 is the last handled code and binds the supply order lists; a code above 10
            // matches no branch.
            SupplyOrderAdapter adapter1 = new SupplyOrderAdapter(getContext());
            adapter1.setData(equityUpdateInfoVO.getSupplyOrderList1());
            if (equityUpdateInfoVO.getSupplyOrderList1() != null && equityUpdateInfoVO.getSupplyOrderList1().size() > 0) {
                tv_empty_1.setVisibility(View.GONE);
            } else {
                tv_empty_1.setVisibility(View.VISIBLE);
            }
            recyclerView_1.setAdapter(adapter1);
            adapter1.notifyDataSetChanged();
            SupplyOrderAdapter adapter2 = new SupplyOrderAdapter(getContext());
            adapter2.setData(equityUpdateInfoVO.getSupplyOrderList2());
            if (equityUpdateInfoVO.getSupplyOrderList2() != null && equityUpdateInfoVO.getSupplyOrderList2().size() > 0) {
                tv_empty_2.setVisibility(View.GONE);
            } else {
                tv_empty_2.setVisibility(View.VISIBLE);
            }
            recyclerView_2.setAdapter(adapter2);
            adapter2.notifyDataSetChanged();
        }
    }

    /**
     * Binds view type 3, two horizontally scrolling lists of balance entries. Each bind installs a
     * new LinearLayoutManager and a new CompanyBalanceInfoAdapter on both RecyclerViews, so a
     * rebound row starts scrolled to its first entry. No empty hint is managed here, so what a
     * null or empty list shows is left to the adapter.
     */
    public final void bindBalanceInfo(ViewHolder holder, int position) {
        TextView tv_title_1 = holder.findView(R.id.tv_title_1);
        RecyclerView recyclerView_1 = holder.findView(R.id.recycler_view_1);
        TextView tv_title_2 = holder.findView(R.id.tv_title_2);
        RecyclerView recyclerView_2 = holder.findView(R.id.recycler_view_2);

        EquityUpdateInfoVO equityUpdateInfoVO = getItem(position);
        tv_title_1.setText(equityUpdateInfoVO.getTitle());
        tv_title_2.setText(equityUpdateInfoVO.getTitle());

        // Orientation is set on the manager before it is attached, so the first layout pass
        // already places entries side by side rather than stacked.
        LinearLayoutManager manager_1 = new LinearLayoutManager(getContext());
        manager_1.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView_1.setLayoutManager(manager_1);
        CompanyBalanceInfoAdapter adapter_1 = new CompanyBalanceInfoAdapter(getContext());
        adapter_1.setData(equityUpdateInfoVO.getCompanyBalanceInfoList1());
        recyclerView_1.setAdapter(adapter_1);
        adapter_1.notifyDataSetChanged();

        // Slot 2 repeats the same steps with its own manager, since a LayoutManager can be
        // attached to only one RecyclerView at a time.
        LinearLayoutManager manager_2 = new LinearLayoutManager(getContext());
        manager_2.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView_2.setLayoutManager(manager_2);
        CompanyBalanceInfoAdapter adapter_2 = new CompanyBalanceInfoAdapter(getContext());
        adapter_2.setData(equityUpdateInfoVO.getCompanyBalanceInfoList2());
        recyclerView_2.setAdapter(adapter_2);
        adapter_2.notifyDataSetChanged();

    }

    /**
     * Binds view type 4 with the same horizontal two-list pattern as bindBalanceInfo, using
     * CompanyProfitAdapter2 for the profit lists. A new manager and adapter per slot on each bind
     * resets both strips to their start.
     */
    public final void bindProfitInfo(ViewHolder holder, int position) {
        TextView tv_title_1 = holder.findView(R.id.tv_title_1);
        RecyclerView recyclerView_1 = holder.findView(R.id.recycler_view_1);
        TextView tv_title_2 = holder.findView(R.id.tv_title_2);
        RecyclerView recyclerView_2 = holder.findView(R.id.recycler_view_2);

        EquityUpdateInfoVO equityUpdateInfoVO = getItem(position);
        tv_title_1.setText(equityUpdateInfoVO.getTitle());
        tv_title_2.setText(equityUpdateInfoVO.getTitle());

        LinearLayoutManager manager_1 = new LinearLayoutManager(getContext());
        manager_1.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView_1.setLayoutManager(manager_1);
        CompanyProfitAdapter2 adapter_1 = new CompanyProfitAdapter2(getContext());
        adapter_1.setData(equityUpdateInfoVO.getCompanyProfitInfoList1());
        recyclerView_1.setAdapter(adapter_1);
        adapter_1.notifyDataSetChanged();

        LinearLayoutManager manager_2 = new LinearLayoutManager(getContext());
        manager_2.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView_2.setLayoutManager(manager_2);
        CompanyProfitAdapter2 adapter_2 = new CompanyProfitAdapter2(getContext());
        adapter_2.setData(equityUpdateInfoVO.getCompanyProfitInfoList2());
        recyclerView_2.setAdapter(adapter_2);
        adapter_2.notifyDataSetChanged();
    }

    /**
     * Binds view type 5 the same way for the profit analysis lists through
     * CompanyProfitAnalysisAdapter2. Slot 1 and slot 2 never share a manager or an adapter.
     */
    public final void bindProfitAnalysisInfo(ViewHolder holder, int position) {
        TextView tv_title_1 = holder.findView(R.id.tv_title_1);
        RecyclerView recyclerView_1 = holder.findView(R.id.recycler_view_1);
        TextView tv_title_2 = holder.findView(R.id.tv_title_2);
        RecyclerView recyclerView_2 = holder.findView(R.id.recycler_view_2);

        EquityUpdateInfoVO equityUpdateInfoVO = getItem(position);
        tv_title_1.setText(equityUpdateInfoVO.getTitle());
        tv_title_2.setText(equityUpdateInfoVO.getTitle());

        LinearLayoutManager manager_1 = new LinearLayoutManager(getContext());
        manager_1.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView_1.setLayoutManager(manager_1);
        CompanyProfitAnalysisAdapter2 adapter_1 = new CompanyProfitAnalysisAdapter2(getContext());
        adapter_1.setData(equityUpdateInfoVO.getCompanyProfitAnalysisInfoList1());
        recyclerView_1.setAdapter(adapter_1);
        adapter_1.notifyDataSetChanged();

        LinearLayoutManager manager_2 = new LinearLayoutManager(getContext());
        manager_2.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView_2.setLayoutManager(manager_2);
        CompanyProfitAnalysisAdapter2 adapter_2 = new CompanyProfitAnalysisAdapter2(getContext());
        adapter_2.setData(equityUpdateInfoVO.getCompanyProfitAnalysisInfoList2());
        recyclerView_2.setAdapter(adapter_2);
        adapter_2.notifyDataSetChanged();
    }

    /**
     * Binds view type 6, the highest type that getLayoutRes and bindItem handle. It shows the
     * profit forecast lists in two horizontal strips, each with its own ProfitForecastAdapter.
     */
    public final void bindProfitForecastInfo(ViewHolder holder, int position) {
        TextView tv_title_1 = holder.findView(R.id.tv_title_1);
        RecyclerView recyclerView_1 = holder.findView(R.id.recycler_view_1);
        TextView tv_title_2 = holder.findView(R.id.tv_title_2);
        RecyclerView recyclerView_2 = holder.findView(R.id.recycler_view_2);

        EquityUpdateInfoVO equityUpdateInfoVO = getItem(position);
        tv_title_1.setText(equityUpdateInfoVO.getTitle());
        tv_title_2.setText(equityUpdateInfoVO.getTitle());

        // As in the other horizontal bindings, the manager is configured and attached before the
        // adapter is set.
        LinearLayoutManager manager_1 = new LinearLayoutManager(getContext());
        manager_1.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView_1.setLayoutManager(manager_1);
        ProfitForecastAdapter adapter_1 = new ProfitForecastAdapter(getContext());
        adapter_1.setData(equityUpdateInfoVO.getCompanyProfitForecastInfoList1());
        recyclerView_1.setAdapter(adapter_1);
        adapter_1.notifyDataSetChanged();

        LinearLayoutManager manager_2 = new LinearLayoutManager(getContext());
        manager_2.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView_2.setLayoutManager(manager_2);
        ProfitForecastAdapter adapter_2 = new ProfitForecastAdapter(getContext());
        adapter_2.setData(equityUpdateInfoVO.getCompanyProfitForecastInfoList2());
        recyclerView_2.setAdapter(adapter_2);
        adapter_2.notifyDataSetChanged();
    }
}
