/*
 * Binds the parties of a combine event into a list. Each row shows a project image, name,
 * introduction and an industry line, with the sub-industry appended only when it is present.
 */
package app.ui.adapter;

import am.widget.shapeimageview.ShapeImageView;

import android.content.Context;
import android.text.TextUtils;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.vo.CombineEventInfo;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;
import app.util.ImageLoader;

/***
 * @description 融资整合参与方列表适配器
 */

public class CombineEventPartyAdapter extends BaseRecyclerAdapter<CombineEventInfo.PartyList> {

    public CombineEventPartyAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_combine_event_party;
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        ShapeImageView head1 = holder.findView(R.id.siv_head);
        BaseTextView title1 = holder.findView(R.id.tv_prj_title);
        BaseTextView desc1 = holder.findView(R.id.tv_prj_desc);
        BaseTextView industry1 = holder.findView(R.id.tv_prj_industry);

        final CombineEventInfo.PartyList aPartyList = getItem(position);
        ImageLoader.loadProjectImage(getContext(), aPartyList.getProjectImageUrl(), head1);
        title1.setText(aPartyList.getProjectName());
        desc1.setText(aPartyList.getProjectIntroduction());
        // The industry value is used as is. Only the sub-industry is checked: "A" with "B" gives
        // "A - B", and "A" with an empty sub-industry gives "A".
        String industry = aPartyList.getIndustry();
        if (!TextUtils.isEmpty(aPartyList.getSubIndustry())) {
            industry = industry + " - " + aPartyList.getSubIndustry();
        }
        industry1.setText(industry);
    }
}
