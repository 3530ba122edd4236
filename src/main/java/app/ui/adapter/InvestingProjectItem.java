/*
 * Binds investing-project rows, with a Broccoli placeholder mode for null items. Real items get a
 * project image, a name, an introduction and one tag line joined from round, amount and first
 * address segment. The excellent badge is set GONE on every bind, in both modes.
 */
package app.ui.adapter;

import am.widget.shapeimageview.ShapeImageView;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.vo.InvestingProject;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;
import app.util.ImageLoader;
import me.samlss.broccoli.Broccoli;

public class InvestingProjectItem extends BaseRecyclerAdapter<InvestingProject> {

    public InvestingProjectItem(Context context) {
        super(context);
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        ShapeImageView mHeadIv = holder.findView(R.id.riv_head);
        ImageView mExcellentIv = holder.findView(R.id.iv_excellent);
        mExcellentIv.setVisibility(View.GONE);
        TextView mTitleTv = holder.findView(R.id.tv_title);
        TextView mTagTv = holder.findView(R.id.tv_tag);
        TextView mDescTv = holder.findView(R.id.tv_desc);
        final Broccoli config = getViewConfig(holder.getItemView());

        InvestingProject project = getItem(position);
        // Placeholders left from an earlier bind of this recycled view are removed first; a null
        // item then gets placeholders for all five views.
        config.removeAllPlaceholders();
        if (project == null) {
            addClickableViews(config, mHeadIv, mExcellentIv, mTitleTv, mTagTv, mDescTv);
            config.show();
        } else {
            ImageLoader.loadProjectImage(getContext(), project.getProjectImageUrl(), mHeadIv);
            mTitleTv.setText(project.getProjectName());
            mDescTv.setText(project.getProjectIntroduction());

            // Every part except the round adds " | " in front of itself. Example: round "B",
            // amount "5000" and address "Beijing,Chaoyang" give "B | 5000 | Beijing". With no
            // round, the text starts with " | ".
            String address = "";
            if (!TextUtils.isEmpty(project.getInvestTurn())) {
                address = address + project.getInvestTurn();
            }
            if (!TextUtils.isEmpty(project.getInvestAmount())) {
                address = address + " | " + project.getInvestAmount();
            }
            if (!TextUtils.isEmpty(project.getRegisteredAddress())) {

                String[] addressAry = project.getRegisteredAddress().split(",");
                address = address + " | " + addressAry[0];
            }

            mTagTv.setText(address);
        }

    }

    @Override
    public int getLayoutRes(int position) {
        return R.layout.item_index_increase;
    }
}
