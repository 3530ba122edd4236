/*
 * Renders a drug registration timeline, one TimelineList per row, with a dot, year, month-day,
 * status, title and message; each text view is hidden when its value is empty. The first row is
 * drawn in highlight colors with a different dot. A row can also carry up to four nested lists,
 * each shown through a newly built child adapter only when it is non-empty. A type-specific
 * production list keeps its expand state in the model's isMore flag, so the state survives
 * rebinding. One history popup, made in the constructor, is shared by all rows and filled with the
 * tapped row's history statuses.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.ui.widget.popup.DrugsHistoryStatusPopup;
import com.rendanex.ztl.vo.TimelineList;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.DebounceClickListener;
import app.ui.base.ViewHolder;
import app.util.DateUtils;

public class DrugsRegistrationAdapter extends BaseRecyclerAdapter<TimelineList> {
    /**
     * Shared by every row; the history click handler recreates it if this field has been set to
     * null.
     */
    public DrugsHistoryStatusPopup statusPopup;

    public DrugsRegistrationAdapter(Context context) {
        super(context);
        statusPopup = new DrugsHistoryStatusPopup(getContext());

    }


    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_drugs_registration_info;
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        final BaseTextView date = holder.findView(R.id.tv_year);
        final BaseTextView monthDate = holder.findView(R.id.tv_month);
        final BaseTextView status = holder.findView(R.id.tv_status);
        final BaseTextView title = holder.findView(R.id.tv_title);
        final BaseTextView history = holder.findView(R.id.tv_history);
        final LinearLayout llTitle = holder.findView(R.id.ll_title);
        final BaseTextView message = holder.findView(R.id.tv_message);
        final SuperRecyclerView recyclerView1 = holder.findView(R.id.recycler_view_1);
        final SuperRecyclerView specialRecy = holder.findView(R.id.recycler_view_phatox);
        final LinearLayout ll_specialRecy = holder.findView(R.id.ll_phatox);
        final SuperRecyclerView clinicRecy = holder.findView(R.id.recycler_view_clinicx);
        final LinearLayout ll_clinicRecy = holder.findView(R.id.ll_clinicx);
        final SuperRecyclerView pharmacyRecy = holder.findView(R.id.recycler_view_pharmacy);
        final LinearLayout ll_pharmacyRecy = holder.findView(R.id.ll_pharmacy);
        final SuperRecyclerView specialReviewQueueList = holder.findView(R.id.recycler_view_production);
        final ImageView ivMore = holder.findView(R.id.iv_production_more);
        final View view = holder.findView(R.id.view);
        // Position 0 gets the highlight text colors and dot drawable, and every other row gets the
        // muted pair. Both branches set every value, so a reused row does not keep the highlight.
        int resid = 0;
        if (position == 0) {
            title.setTextColor(Color.parseColor("#D0021B"));
            message.setTextColor(Color.parseColor("#D0021B"));
            resid = R.drawable.bg_circle_ff5c5d_ffffff;
        } else {
            title.setTextColor(Color.parseColor("#4A4A4A"));
            message.setTextColor(Color.parseColor("#878484"));
            resid = R.drawable.bg_circle_c1c1c1_ffffff;
        }
        view.setBackgroundResource(resid);

        final TimelineList model = getItem(position);
        if (TextUtils.isEmpty(model.getOccurYear())) {
            date.setVisibility(View.GONE);
        } else {
            date.setVisibility(View.VISIBLE);
            date.setText(model.getOccurYear());
        }


        // Cleared first so that a row whose date does not format, or splits into fewer than three
        // parts, shows nothing instead of a previous row's value.
        monthDate.setText("");
        // show only month and day of the formatted date
        if (!TextUtils.isEmpty(DateUtils.formatDateString(model.getOccurDate()))) {
            // For example, a formatted value that splits on '-' into year, month and day shows as
            // month-day; only parts 1 and 2 are used.
            String[] monthDateStr = DateUtils.formatDateString(model.getOccurDate()).split("-");
            if (monthDateStr.length >= 3) {
                monthDate.setText(monthDateStr[1] + "-" + monthDateStr[2]);
            }
        }

        // The history button appears only when the list has entries. A tap while the popup is
        // already showing is ignored; otherwise the popup gets this row's list and is then shown.
        if (model.getHistoryStatusList() != null && model.getHistoryStatusList().size() > 0) {
            history.setVisibility(View.VISIBLE);
            history.setOnClickListener(new DebounceClickListener(v -> {
                if (statusPopup == null)
                    statusPopup = new DrugsHistoryStatusPopup(getContext());
                if (!statusPopup.isShowing()) {
                    statusPopup.setData(model.getHistoryStatusList());
                    statusPopup.showPopup();
                }
            }));
        } else {
            history.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(model.getStatus())) {
            status.setVisibility(View.GONE);
        } else {
            status.setVisibility(View.VISIBLE);
            status.setText(model.getStatus());
        }
        if (TextUtils.isEmpty(model.getTitle())) {
            llTitle.setVisibility(View.GONE);
        } else {
            llTitle.setVisibility(View.VISIBLE);
            title.setText(model.getTitle());
        }

        if (TextUtils.isEmpty(model.getMessage())) {
            message.setVisibility(View.GONE);
        } else {
            message.setVisibility(View.VISIBLE);
            message.setText(model.getMessage());
        }

        // Each nested list gets a new adapter on every bind and is shown only when non-null and
        // non-empty. This list toggles its RecyclerView directly, while the three domain lists
        // below toggle their enclosing LinearLayouts instead.
        if (model.getSpecialReviewQueueList() != null && model.getSpecialReviewQueueList().size() > 0) {
            recyclerView1.setVisibility(View.VISIBLE);
            SpecialReviewQueueAdapter adapter = new SpecialReviewQueueAdapter(getContext());
            adapter.setData(model.getSpecialReviewQueueList());
            recyclerView1.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            recyclerView1.setVisibility(View.GONE);
        }

        if (model.getPhaToxDomainList() != null && model.getPhaToxDomainList().size() > 0) {
            ll_specialRecy.setVisibility(View.VISIBLE);
            PhatoxItem adapter = new PhatoxItem(getContext());
            adapter.setData(model.getPhaToxDomainList());
            specialRecy.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            ll_specialRecy.setVisibility(View.GONE);
        }

        if (model.getClinicDomainList() != null && model.getClinicDomainList().size() > 0) {
            ll_clinicRecy.setVisibility(View.VISIBLE);
            ClinicDomainAdapter adapter = new ClinicDomainAdapter(getContext());
            adapter.setData(model.getClinicDomainList());
            clinicRecy.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            ll_clinicRecy.setVisibility(View.GONE);
        }

        if (model.getPharmacyDomainList() != null && model.getPharmacyDomainList().size() > 0) {
            ll_pharmacyRecy.setVisibility(View.VISIBLE);
            PharmacyDomainAdapter adapter = new PharmacyDomainAdapter(getContext());
            adapter.setData(model.getPharmacyDomainList());
            pharmacyRecy.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            ll_pharmacyRecy.setVisibility(View.GONE);
        }

        // The type string picks the source of the production list: productionCheckTask uses
        // getProductionList, threeinoneReviewTask uses getThreeList and clinicCheckTask uses
        // getClinicList. Any other type hides the list and its more arrow. All three branches
        // share the same expand logic.
        if (model.getType().equals("productionCheckTask")) {

            specialReviewQueueList.setVisibility(View.VISIBLE);

            DrugsProductionAdapter drugsProductionAdapter = new DrugsProductionAdapter(getContext());
            drugsProductionAdapter.setData(model.getProductionList());
            specialReviewQueueList.setAdapter(drugsProductionAdapter);
            // The stored isMore flag is handed to the child adapter, so the expand state chosen
            // earlier is restored when the row is bound again.
            drugsProductionAdapter.setExpanded(model.isMore());

            // The arrow is offered only above three items: with 4 items it shows, with 3 it is
            // hidden.
            if (model.getProductionList().size()>3){
                ivMore.setVisibility(View.VISIBLE);
            }else {
                ivMore.setVisibility(View.GONE);
            }

            // A tap writes the new state to the model first, so it outlives this bind. It then
            // updates the child adapter and sets the arrow to up when expanded and down when
            // collapsed.
            ivMore.setOnClickListener( v -> {
                model.setMore(!model.isMore());
                    drugsProductionAdapter.setExpanded(model.isMore());
                if (model.isMore()){
                    ivMore.setImageResource(R.drawable.hot_up_arrow);
                }else {
                    ivMore.setImageResource(R.drawable.hot_down_arrow);
                }
            });
        } else if (model.getType().equals("threeinoneReviewTask")) {
            specialReviewQueueList.setVisibility(View.VISIBLE);
            DrugsProductionAdapter drugsProductionAdapter = new DrugsProductionAdapter(getContext());
            drugsProductionAdapter.setData(model.getThreeList());
            specialReviewQueueList.setAdapter(drugsProductionAdapter);

            drugsProductionAdapter.setExpanded(model.isMore());
            ivMore.setVisibility(model.getThreeList().size()>3?View.VISIBLE:View.GONE);

            ivMore.setOnClickListener( v -> {
                model.setMore(!model.isMore());
                drugsProductionAdapter.setExpanded(model.isMore());
                if (model.isMore()){
                    ivMore.setImageResource(R.drawable.hot_up_arrow);
                }else {
                    ivMore.setImageResource(R.drawable.hot_down_arrow);
                }
            });
        }
        else if (model.getType().equals("clinicCheckTask")) {
            specialReviewQueueList.setVisibility(View.VISIBLE);
            DrugsProductionAdapter drugsProductionAdapter = new DrugsProductionAdapter(getContext());
            drugsProductionAdapter.setData(model.getClinicList());
            specialReviewQueueList.setAdapter(drugsProductionAdapter);

            drugsProductionAdapter.setExpanded(model.isMore());
            ivMore.setVisibility(model.getClinicList().size()>3?View.VISIBLE:View.GONE);

            ivMore.setOnClickListener( v -> {
                model.setMore(!model.isMore());
                drugsProductionAdapter.setExpanded(model.isMore());
                if (model.isMore()){
                    ivMore.setImageResource(R.drawable.hot_up_arrow);
                }else {
                    ivMore.setImageResource(R.drawable.hot_down_arrow);
                }
            });
        }
        else {

            specialReviewQueueList.setVisibility(View.GONE);
            ivMore.setVisibility(View.GONE);
        }

        // Set after the branches so the arrow image always matches isMore on bind, even for rows
        // whose type hides the arrow.
        if (model.isMore()){
            ivMore.setImageResource(R.drawable.hot_up_arrow);
        }else {
            ivMore.setImageResource(R.drawable.hot_down_arrow);
        }
    }
}
