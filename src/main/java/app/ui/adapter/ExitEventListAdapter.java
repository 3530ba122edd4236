/*
 * Binds each ExitEventList to a row with the project logo, name, exit type, exit date, repayment
 * multiple and repayment amount, all shown as the model provides them; the row has no click
 * handling.
 */
package app.ui.adapter;

import am.widget.shapeimageview.ShapeImageView;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.vo.ExitEventList;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;
import app.util.ImageLoader;

public class ExitEventListAdapter extends BaseRecyclerAdapter<ExitEventList> {

    public ExitEventListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_exit_event_list;
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        final ShapeImageView headImage = holder.findView(R.id.riv_head);
        final TextView name = holder.findView(R.id.tv_name);
        final TextView tvCategory = holder.findView(R.id.tv_category);
        final TextView tvTime = holder.findView(R.id.tv_time);
        final TextView tvInvestTurn = holder.findView(R.id.tv_invest_turn);
        final TextView tvMoney = holder.findView(R.id.tv_money);

        final ExitEventList model = getItem(position);
        ImageLoader.loadProjectImage(getContext(),model.getProjectLogoUrl(),headImage);
        name.setText(model.getProjectName());
        tvCategory.setText(model.getExitType());
        // The exit date goes in as the raw string, with no date formatting.
        tvTime.setText(model.getExitDate());
        tvInvestTurn.setText(model.getRepaymentMultiple());
        String repaymentAmount = model.getRepaymentAmount();
        // An empty or null repayment amount shows a fixed not-disclosed text instead of a blank.
        tvMoney.setText(TextUtils.isEmpty(repaymentAmount) ? "未透露" : repaymentAmount);
    }
}
