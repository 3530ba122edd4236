/*
 * Binds each InvestEventInfo.Participant into item_invest_event_participant, loading its logo into
 * a ShapeImageView and showing its name.
 */
package app.ui.adapter;

import am.widget.shapeimageview.ShapeImageView;

import android.content.Context;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.vo.InvestEventInfo;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;
import app.util.ImageLoader;

public class InvestEventParticipantAdapter extends BaseRecyclerAdapter<InvestEventInfo.Participant> {

    public InvestEventParticipantAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_invest_event_participant;
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        ShapeImageView ivHead = holder.findView(R.id.siv_head);
        BaseTextView tvTitle = holder.findView(R.id.tv_title);

        InvestEventInfo.Participant item = getItem(position);

        // The logo goes through loadProjectImage, whereas the game adapters in this package use
        // loadDefaultImage. The view and context are passed along with the logo value from the
        // participant.
        ImageLoader.loadProjectImage(getContext(), item.getLogo(), ivHead);
        tvTitle.setText(item.getName());
    }
}
