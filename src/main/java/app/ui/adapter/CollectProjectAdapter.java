/*
 * Binds each collected project into an item_display_project row. The row shows a logo, name and
 * company, several flag icons, a colored badge and a tag line. The badge shows either a vote count
 * or a formatted funding amount, and the tag line is built from funding round, industry and
 * region. Every value comes from the CollectProject that getItem returns for the bound position.
 * Each optional view gets an explicit visibility or text on every bind, so a recycled row keeps
 * nothing from its previous item.
 */
package app.ui.adapter;

import am.widget.shapeimageview.ShapeImageView;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.vo.CollectProject;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;
import app.util.ImageLoader;
import app.util.TextFormatUtils;

/**
 * 收藏的项目列表 adapter
 */
public class CollectProjectAdapter extends BaseRecyclerAdapter<CollectProject> {

    public CollectProjectAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int pos) {
        return R.layout.item_display_project;
    }

    @Override
    public void bindItem(ViewHolder holder, final int pos) {
        ShapeImageView ivHead = holder.findView(R.id.iv_head);
        ImageView ivProjectV = holder.findView(R.id.iv_project_v);
        TextView tvName = holder.findView(R.id.tv_name);
        ImageView ivExcellent = holder.findView(R.id.iv_excellent);
        ImageView ivBP = holder.findView(R.id.iv_bp);
        TextView tvIncrease = holder.findView(R.id.tv_increase);
        TextView tvTransfer = holder.findView(R.id.tv_transfer);
        TextView tvDesc = holder.findView(R.id.tv_desc);
        TextView tvInvestTurn = holder.findView(R.id.tv_invest_turn);
        TextView tvTagPos = holder.findView(R.id.tv_tag_pos);
        TextView tvGood = holder.findView(R.id.tv_good);
        TableLayout tblMoney = holder.findView(R.id.tbl_money);

        CollectProject item = getItem(pos);

        ImageLoader.loadProjectImage(getContext(), item.getProjectImageUrl(), ivHead);
        //是否V认证项目，0为否，1为是
        if (item.getVipFlag() == 1) {
            ivProjectV.setVisibility(View.VISIBLE);
        } else {
            ivProjectV.setVisibility(View.GONE);
        }
        tvName.setText(item.getProjectName());
        //优秀项目标签信息是否显示，0为不显示，1为显示
        if(item.getExcellentFlag() == 1) {
            // For an excellent project the badge prefers the funding amount. An empty
            // investingAmount falls back to the vote count in the first color; otherwise
            // TextFormatUtils.formatCurrency formats the amount, shown in the second color. For
            // example, 12 votes and no amount show "12票".
            ivExcellent.setVisibility(View.VISIBLE);
            String investingAmount = item.getInvestingAmount();
            if(TextUtils.isEmpty(investingAmount)) {
                tvGood.setTextColor(Color.parseColor("#F5A623"));
                tvGood.setText(item.getVoteCount() + "票");
            } else {
                tvGood.setTextColor(Color.parseColor("#FF3334"));
                tvGood.setText(TextFormatUtils.formatCurrency(investingAmount));
            }
            tvIncrease.setVisibility(View.GONE);
            tvInvestTurn.setVisibility(View.VISIBLE);
            // An empty round leaves the view visible but clears its text, so a recycled row shows
            // no stale round.
            if (TextUtils.isEmpty(item.getInvestingTurn())) {
                tvInvestTurn.setText("");
            } else {
                tvInvestTurn.setText("融资轮次：" + item.getInvestingTurn());
            }
        } else {
            // Non-excellent projects start with the vote-count badge and the round hidden; the
            // capital-increase branch below may override both.
            tvInvestTurn.setVisibility(View.GONE);
            ivExcellent.setVisibility(View.GONE);
            tvGood.setTextColor(Color.parseColor("#F5A623"));
            tvGood.setText(item.getVoteCount() + "票");
            // A capitalIncreaseStatus of 1 repeats the excellent-project badge and round logic
            // without the excellent icon.
            if(item.getCapitalIncreaseStatus() == 1) {
                tvIncrease.setVisibility(View.GONE);
                tvInvestTurn.setVisibility(View.VISIBLE);
                String investingAmount = item.getInvestingAmount();
                if(TextUtils.isEmpty(investingAmount)) {
                    tvGood.setTextColor(Color.parseColor("#F5A623"));
                    tvGood.setText(item.getVoteCount() + "票");
                } else {
                    tvGood.setTextColor(Color.parseColor("#FF3334"));
                    tvGood.setText(TextFormatUtils.formatCurrency(investingAmount));
                }
                if (TextUtils.isEmpty(item.getInvestingTurn())) {
                    tvInvestTurn.setText("");
                } else {
                    tvInvestTurn.setText("融资轮次：" + item.getInvestingTurn());
                }
            } else {
                // tvIncrease is set to GONE in every branch, and here tvInvestTurn stays GONE from
                // the assignment above.
                tvIncrease.setVisibility(View.GONE);
            }
        }

        //是否股权转让状态
        if(item.getStockTransferStatus() == 1) {
            tvTransfer.setVisibility(View.VISIBLE);
        } else {
            tvTransfer.setVisibility(View.GONE);
        }
        //是否提交BP
        if(item.getBpFlag() == 1) {
            ivBP.setVisibility(View.VISIBLE);
        } else {
            ivBP.setVisibility(View.GONE);
        }
        tvDesc.setText( item.getCompanyName());

        // The tag line always starts with the invest turn or 尚未获投, then " | ". The industry and
        // its separator are added only when present, and only the address text before the first
        // comma is used. For example, an empty turn, industry "Medical" and address
        // "Shanghai,Pudong" give "尚未获投 | Medical | Shanghai".
        StringBuilder sb = new StringBuilder();
        sb.append(!TextUtils.isEmpty(item.getInvestTurn() )? item.getInvestTurn() : "尚未获投");
        sb.append(" ").append("|").append(" ");
        if(!TextUtils.isEmpty(item.getIndustryCategory())) {
            sb.append(item.getIndustryCategory());
            sb.append(" ").append("|").append(" ");
        }
        if(!TextUtils.isEmpty(item.getRegisteredAddress())) {
            String[] split = item.getRegisteredAddress().split(",");
            sb.append(split[0]);
        }
        tvTagPos.setText(sb.toString());
    }
}
