/*
 * Lists membership cards with their name and formatted points cost. Each card's button posts a
 * MessageEvent tagged "VIP_EXCHANGE" with the row position to the default EventBus, so whatever
 * subscribes there handles the exchange.
 */
package app.ui.adapter;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.VIPCard;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.DebounceClickListener;
import app.ui.base.ViewHolder;
import app.util.NumberUtils;

import org.greenrobot.eventbus.EventBus;

// 会员卡
public class VipCardAdapter extends BaseRecyclerAdapter<VIPCard> {

    public VipCardAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(ViewHolder viewHolder, int position) {

        TextView vipName = (TextView) viewHolder.findView(R.id.tv_vip_name);
        TextView vipMonthScore = (TextView) viewHolder.findView(R.id.tv_score_month);
        Button btnMonth = (Button) viewHolder.findView(R.id.btn_month);

        VIPCard item = getItem(position);

        vipName.setText(item.getName());
        vipMonthScore.setText(NumberUtils.formatDouble(item.getIntegralConsume()));
        // The listener is replaced on each bind and captures the position from that bind, so an
        // event names the row as it was when last bound. The click is wrapped in
        // DebounceClickListener before posting.
        btnMonth.setOnClickListener(new DebounceClickListener(v -> {
            EventBus.getDefault().post(new MessageEvent("VIP_EXCHANGE", position));
        }));
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_vip_cards;
    }

}
