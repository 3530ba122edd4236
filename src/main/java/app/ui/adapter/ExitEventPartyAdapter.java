/*
 * Binds each party of an exit event into a row showing its logo, name, previous investment,
 * repayment amount and repayment multiple. There is a single layout, and each field maps straight
 * to its view.
 */
package app.ui.adapter;

import am.widget.shapeimageview.ShapeImageView;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.vo.ExitEventInfo;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;
import app.util.ImageLoader;
import app.util.TextFormatUtils;

public class ExitEventPartyAdapter extends BaseRecyclerAdapter<ExitEventInfo.PartyList> {

    public ExitEventPartyAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_exit_event_party;
    }

    @Override
    public void bindItem(ViewHolder holder, final int position) {
        ShapeImageView head = holder.findView(R.id.siv_head);
        BaseTextView title = holder.findView(R.id.tv_title);
        BaseTextView invest = holder.findView(R.id.tv_invest);
        BaseTextView investAmount = holder.findView(R.id.tv_invest_amount);
        BaseTextView investRadio = holder.findView(R.id.tv_invest_radio);

        ExitEventInfo.PartyList mapModel = getItem(position);
        ImageLoader.loadProjectImage(getContext(), mapModel.getPartyLogoUrl(), head);
        title.setText(mapModel.getName());
        // A null or empty previous investment shows a dash placeholder, so this column never
        // appears blank.
        invest.setText(TextUtils.isEmpty(mapModel.getPreviousInvest()) ? "——" : mapModel.getPreviousInvest());
        // The repayment amount goes through TextFormatUtils.formatCurrency, while the multiple on
        // the next line is shown exactly as returned.
        investAmount.setText(TextFormatUtils.formatCurrency(mapModel.getRepaymentAmount()) );

        investRadio.setText(mapModel.getRepaymentMultiple());
    }

}
