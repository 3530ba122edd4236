/*
 * Shows a two-column table of companies and their estimated earning ratio. Position 0 is always
 * drawn as the header row and later positions as data rows. bindItem chooses header or data
 * styling, gives the last row the bottom background and no divider, and makes the name open the
 * company screen for data rows only.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.gamerank.GameListedCompanyActivity;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.vo.GameBasicStock;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.DebounceClickListener;
import app.ui.base.ViewHolder;
import app.util.NumberUtils;

/**
 * 描述: 企业预估收益比例
 */
public class GameBasicStockAdapter extends BaseRecyclerAdapter<GameBasicStock> {

    public GameBasicStockAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_game_basic_stock;
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        BaseTextView tvName = holder.findView(R.id.tv_name);
        BaseTextView tvPercent = holder.findView(R.id.tv_percent);
        LinearLayout llContent = holder.findView(R.id.ll_content);
        View line = holder.findView(R.id.line);

        GameBasicStock stock = getItem(position);


        // A null item also falls back to the header labels, so the row is drawn instead of failing
        // on stock's getters. The item stored at position 0 is never displayed as data.
        if (position == 0 || stock == null) {
            tvName.setText("企业名称");
            tvPercent.setText("预估收益比例");
            llContent.setBackgroundResource(R.drawable.bg_clinic_title);
            tvName.setTextColor(Color.BLACK);
            tvPercent.setTextColor(Color.BLACK);

        } else {
            tvName.setText(stock.getStockName());
            double earningRatio = stock.getEarningRatio();
            // A ratio of exactly -1.0 shows as "-". Any other value is formatted by
            // NumberUtils.formatDouble and gets a "%" suffix.
            String percent = earningRatio == -1.0 ? "-" : NumberUtils.formatDouble(earningRatio) + "%";
            tvPercent.setText(percent);
            tvName.setTextColor(Color.parseColor("#4A90E2"));
            tvPercent.setTextColor(Color.parseColor("#4A4A4A"));

            // With four rows, position 0 is the header, 1 and 2 get the plain background, and 3,
            // the last, gets the bottom drawable and, from the check below, no divider.
            if (position != getItemCount() - 1) {
                llContent.setBackgroundColor(Color.parseColor("#FCFCFC"));
            } else {
                llContent.setBackgroundResource(R.drawable.bg_clinic_bottom);
            }
        }

        line.setVisibility(position != getItemCount() - 1 ? View.VISIBLE : View.GONE);

        tvName.setOnClickListener(new DebounceClickListener(v -> {
            // The header row and a null item have no company to open.
            if (position == 0 || stock == null) {
                return;
            }

            Intent intent = new Intent(getContext(), GameListedCompanyActivity.class);
            intent.putExtra("listedId", stock.getId());
            getContext().startActivity(intent);
        }));

    }
}
