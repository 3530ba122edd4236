/*
 * Shows drug progress entries as a vertical timeline. Each row has two connector lines, hidden at
 * the list's two ends, plus date, name, therapy area, acceptance number and a status badge colored
 * by progress value. Tapping the name opens the drug screen with the company name and project
 * code. Tapping the number opens one of three detail screens, chosen by the entry's clinical and
 * market flags.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.drugs.DrugsActivity;
import com.rendanex.ztl.ui.activity.drugs.DrugsClinicalActivity;
import com.rendanex.ztl.ui.activity.drugs.DrugsMarketInfoActivity;
import com.rendanex.ztl.ui.activity.drugs.DrugsRegistrationInfoActivity;
import com.rendanex.ztl.ui.widget.DividerView;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.tablayout.widget.MsgView;
import com.rendanex.ztl.vo.DrugNewProgress;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.DebounceClickListener;
import app.ui.base.ViewHolder;

public class DrugProgressAdapter2 extends BaseRecyclerAdapter<DrugNewProgress> {

    /**
     * Badge colors looked up by progressValue + 1, so progress values from -1 to 6 map to the
     * eight entries in order.
     */
    public int[] progressColors = new int[]{
            Color.parseColor("#E4E4E4"),
            Color.parseColor("#FEDD9A"),
            Color.parseColor("#FFC958"),
            Color.parseColor("#F8AE6F"),
            Color.parseColor("#F98E6D"),
            Color.parseColor("#F8797A"),
            Color.parseColor("#F65859"),
            Color.parseColor("#CF4044")
    };

    public DrugProgressAdapter2(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_drugs_new_progress;
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        View vLine1 = (DividerView) holder.findView(R.id.line_1);
        View vLine2 = (DividerView) holder.findView(R.id.line_2);
        BaseTextView tvTime = holder.findView(R.id.tv_time);
        BaseTextView tvName = holder.findView(R.id.tv_name);
        MsgView mvStatus = holder.findView(R.id.mv_status);
        BaseTextView tvStatus = holder.findView(R.id.tv_status);
        BaseTextView tvType = holder.findView(R.id.tv_type);
        BaseTextView tvNumber = holder.findView(R.id.tv_number);

        // Both connectors are made visible first because rows are recycled. Otherwise a view that
        // was once the first or last row would keep a hidden line.
        vLine1.setVisibility(View.VISIBLE);
        vLine2.setVisibility(View.VISIBLE);
        if (position == 0) {
            vLine1.setVisibility(View.INVISIBLE);
        }
        // With a single item, both this check and the first-row check match, so both connectors
        // are hidden.
        if (position == getItemCount() - 1) {
            vLine2.setVisibility(View.INVISIBLE);
        }

        DrugNewProgress progress = getItem(position);

        tvTime.setText(progress.getNewestNodeDate());
        tvName.setText(progress.getProjectName());
        tvType.setText(progress.getCureSphere());
        tvNumber.setText(progress.getAcceptanceNumber());

        tvStatus.setText(progress.getProgress());
        // A progressValue below -1 or above 6 would index outside the eight colors and throw
        // ArrayIndexOutOfBoundsException.
        mvStatus.setBackgroundColor(progressColors[progress.getProgressValue() + 1]);

        // The handler uses the entry captured at bind time, whose company name and project code
        // identify the drug for DrugsActivity.
        tvName.setOnClickListener(new DebounceClickListener(v -> {
            Intent intent = new Intent(getContext(), DrugsActivity.class);
            intent.putExtra("companyName", progress.getCompanyName());
            intent.putExtra("projectCode", progress.getProjectCode());
            getContext().startActivity(intent);
        }));
        tvNumber.setOnClickListener(new DebounceClickListener(v -> {
            Intent intent;
            // 是否处于临床实验 1 是，0 否
            if (progress.getClinicTestingFlag() == 1) {
                // The clinical flag is checked before the market flag, so an entry with both set
                // to 1 opens the clinical screen.
                intent = new Intent(getContext(), DrugsClinicalActivity.class);
                intent.putExtra("clinicTestId", progress.getClinicTestId());
                intent.putExtra("name", "");
            } else if (progress.getMarketFlag() == 1) { // 已经上市1 ，0 否
                intent = new Intent(getContext(), DrugsMarketInfoActivity.class);
                intent.putExtra("id", progress.getId());
                intent.putExtra("name", "");
            } else {
                // The registration screen is the fallback when neither flag is 1. Only this path
                // passes the acceptance number as the name; the other two pass an empty string.
                intent = new Intent(getContext(), DrugsRegistrationInfoActivity.class);
                intent.putExtra("id", progress.getId());
                intent.putExtra("name", progress.getAcceptanceNumber());
            }
            getContext().startActivity(intent);
        }));
    }
}
