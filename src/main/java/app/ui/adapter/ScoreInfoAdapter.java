/*
 * Binds point records into item_my_score_info rows: the remark as the name, a signed point amount,
 * and the creation date.
 */
package app.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.vo.ScoreInfo;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class ScoreInfoAdapter extends BaseRecyclerAdapter<ScoreInfo> {
    public ScoreInfoAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int pos) {
        return R.layout.item_my_score_info;
    }

    @Override
    public void bindItem(ViewHolder holder, int pos) {

        TextView tvName = holder.findView(R.id.tv_name);
        TextView tvTime = holder.findView(R.id.tv_time);
        TextView tvScore = holder.findView(R.id.tv_score);

        ScoreInfo item = getItem(pos);
        tvName.setText(item.getRemark());
        // integralType 1 is shown with a minus sign in the tab_bar_selected color; any other type
        // shows a plus sign in black. For example, 20 points with type 1 shows "-20".
        if (item.getIntegralType() == 1) {
            tvScore.setText("-" + item.getIntegralNumber());
            tvScore.setTextColor(getContext().getResources().getColor(R.color.tab_bar_selected));
        } else {
            tvScore.setText("+" + item.getIntegralNumber());
            tvScore.setTextColor(getContext().getResources().getColor(R.color.black));
        }

        // DateFormat.format accepts a Date or a Number of epoch milliseconds and throws
        // IllegalArgumentException for anything else. A new formatter is built with the default
        // locale on every bind.
        tvTime.setText(new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(item.getCreateTime()));
    }
}
