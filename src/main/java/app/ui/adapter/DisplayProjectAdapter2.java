/*
 * Binds a project card for a drug or equity list. Badge views are shown only when their flag
 * equals 1, the name, drug count and company name go into text views, and a tag line is built from
 * the investment round, industry and province. A null item is swapped for an empty DisplayProject
 * so every later getter has an object to call. The increase badge is always hidden, whatever the
 * item holds.
 */
package app.ui.adapter;

import am.widget.shapeimageview.ShapeImageView;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.vo.DisplayProject;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;
import app.util.ImageLoader;

public class DisplayProjectAdapter2 extends BaseRecyclerAdapter<DisplayProject> {

    public DisplayProjectAdapter2(Context context) {
        super(context);
    }

    @Override
    public void bindItem(ViewHolder viewHolder, int position) {
        ShapeImageView ivHead = (ShapeImageView) viewHolder.findView(R.id.iv_head);
        ImageView ivProjectV = (ImageView) viewHolder.findView(R.id.iv_project_v);
        TextView tvName = (BaseTextView) viewHolder.findView(R.id.tv_name);
        ImageView ivExcellent = (ImageView) viewHolder.findView(R.id.iv_excellent);
        ImageView ivBp = (ImageView) viewHolder.findView(R.id.iv_bp);
        TextView tvIncrease = (BaseTextView) viewHolder.findView(R.id.tv_increase);
        TextView tvTransfer = (BaseTextView) viewHolder.findView(R.id.tv_transfer);
        TextView tvDesc = (BaseTextView) viewHolder.findView(R.id.tv_desc);
        TextView tvInvestTurn = (BaseTextView) viewHolder.findView(R.id.tv_invest_turn);
        TextView tvTagPos = (BaseTextView) viewHolder.findView(R.id.tv_tag_pos);

        DisplayProject item = getItem(position);
        // Swapping in a default object means a missing item renders with the default field values
        // rather than throwing.
        if (item == null) {
            item = new DisplayProject();
        }

        // 处理头像
        ImageLoader.loadProjectImage(getContext(), item.getProjectImageUrl(), ivHead);
        // 处理是否v标识
        if (item.getVipFlag() == 1) {
            ivProjectV.setVisibility(View.VISIBLE);
        } else {
            ivProjectV.setVisibility(View.GONE);
        }
        // 处理项目名称
        tvName.setText(item.getProjectName());
        // 处理研究药品
        tvInvestTurn.setText("在研药品：" + item.getResearchingDrugCount());

        // 处理是否优质项目标识
        if (item.getExcellentFlag() == 1) {
            ivExcellent.setVisibility(View.VISIBLE);
        } else {
            ivExcellent.setVisibility(View.GONE);
            // 结果未使用
            item.getCapitalIncreaseStatus();
        }

        // 不显示增资标识
        tvIncrease.setVisibility(View.GONE);

        // 处理是否股权转让标识
        if (item.getStockTransferStatus() == 1) {
            tvTransfer.setVisibility(View.VISIBLE);
        } else {
            tvTransfer.setVisibility(View.GONE);
        }

        // 处理是否BP标识
        if (item.getBpFlag() == 1) {
            ivBp.setVisibility(View.VISIBLE);
        } else {
            ivBp.setVisibility(View.GONE);
        }

        // 处理项目描述
        tvDesc.setText(item.getCompanyName());

        // 处理标签
        StringBuilder tagBuilder = new StringBuilder();
        // The round falls back to the literal "尚未获投" when empty, and the separator always follows
        // it. For example, an empty round, industry "X" and address "A,B" give "尚未获投 | X | A".
        tagBuilder.append(!TextUtils.isEmpty(item.getInvestTurn())?item.getInvestTurn():"尚未获投");
        tagBuilder.append(" | ");

        // 处理行业
        if (!TextUtils.isEmpty(item.getIndustryCategory())) {
            // Industry and its separator are added only when the industry is non-empty. With an
            // empty address too, the line ends in " | ".
            tagBuilder.append(item.getIndustryCategory());
            tagBuilder.append(" | ");
        }
        // 处理省份
        if (!TextUtils.isEmpty(item.getRegisteredAddress())) {
            // Only the text before the first comma is kept. An address with no comma is used
            // whole.
            tagBuilder.append(item.getRegisteredAddress().split(",")[0]);
        }
        tvTagPos.setText(tagBuilder.toString());
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_drugs_equity;
    }

}
