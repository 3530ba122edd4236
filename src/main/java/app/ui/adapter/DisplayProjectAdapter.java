/*
 * Fills a project card from a DisplayProject: the image, the name, badges that are shown only when
 * their flag equals 1, a highlighted amount, a financing-round line, a transfer marker, the
 * company name, and a tag line joined with " | ". A null item is replaced by a fresh
 * DisplayProject so the card still binds. Each flag-driven view is set explicitly on both
 * branches. This matters because recycled rows otherwise keep the state of the project bound
 * before.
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
import com.rendanex.ztl.vo.DisplayProject;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;
import app.util.ImageLoader;
import app.util.TextFormatUtils;

public class DisplayProjectAdapter extends BaseRecyclerAdapter<DisplayProject> {

    public DisplayProjectAdapter(final Context mContext) {
        super(mContext);
    }

    @Override
    public void bindItem(final ViewHolder holder, final int position) {
        final ShapeImageView image = holder.findView(R.id.iv_head);
        final ImageView iv_project_v = holder.findView(R.id.iv_project_v);
        final TextView name = holder.findView(R.id.tv_name);
        final ImageView iv_excellent = holder.findView(R.id.iv_excellent);
        final ImageView iv_bp = holder.findView(R.id.iv_bp);
        final TextView tv_increase = holder.findView(R.id.tv_increase);
        final TextView tv_transfer = holder.findView(R.id.tv_transfer);
        final TextView desc = holder.findView(R.id.tv_desc);
        final TextView tv_invest_turn = holder.findView(R.id.tv_invest_turn);
        final TextView tv_tag_pos = holder.findView(R.id.tv_tag_pos);
        final TextView tv_good = holder.findView(R.id.tv_good);
        final TableLayout tbl_money = holder.findView(R.id.tbl_money);
        DisplayProject project = getItem(position);
        // Substituting an empty object lets every getter below run without a separate null check.
        if (project == null) {
            project = new DisplayProject();
        }
        ImageLoader.loadProjectImage(getContext(), project.getProjectImageUrl(), image);
        if (project.getVipFlag() == 1) {
            iv_project_v.setVisibility(View.VISIBLE);
        } else {
            iv_project_v.setVisibility(View.GONE);
        }

        name.setText(project.getProjectName());
        // For excellent projects, the badge and the round line are always shown. The amount
        // appears in red when investingAmount is present; otherwise it is cleared and reset to the
        // orange used for the blank state.
        if (project.getExcellentFlag() == 1) {
            iv_excellent.setVisibility(View.VISIBLE);

            // The empty case resets both colour and text, so a recycled card never shows the
            // previous project's amount.
            if (TextUtils.isEmpty(project.getInvestingAmount())) {
                tv_good.setTextColor(Color.parseColor("#F5A623"));
                tv_good.setText("");
            } else {
                tv_good.setTextColor(Color.parseColor("#FF3334"));
                tv_good.setText(TextFormatUtils.formatCurrency(project.getInvestingAmount()));
            }

            tv_increase.setVisibility(View.GONE);

            tv_invest_turn.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(project.getInvestingTurn())) {
                tv_invest_turn.setText("");
            } else {
                tv_invest_turn.setText("融资轮次：" + project.getInvestingTurn());
            }
        } else {
            // For non-excellent projects, the round line, the badge and the amount are reset
            // first. They are then brought back only when capitalIncreaseStatus is 1, using the
            // same amount and round rules as the excellent branch.
            tv_invest_turn.setVisibility(View.GONE);
            iv_excellent.setVisibility(View.GONE);

            tv_good.setTextColor(Color.parseColor("#F5A623"));
            tv_good.setText("");

            int capitalIncreaseStatus = project.getCapitalIncreaseStatus();
            // tv_increase is hidden on both branches, so this adapter never displays it.
            tv_increase.setVisibility(View.GONE);
            if (capitalIncreaseStatus == 1) {
                tv_invest_turn.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(project.getInvestingAmount())) {
                    tv_good.setTextColor(Color.parseColor("#F5A623"));
                    tv_good.setText("");
                } else {
                    tv_good.setTextColor(Color.parseColor("#FF3334"));
                    tv_good.setText(TextFormatUtils.formatCurrency(project.getInvestingAmount()));
                }

                if (TextUtils.isEmpty(project.getInvestingTurn())) {
                    tv_invest_turn.setText("");
                } else {
                    tv_invest_turn.setText("融资轮次：" + project.getInvestingTurn());
                }
            }
        }

        int stockTransferStatus = project.getStockTransferStatus();
        if (stockTransferStatus == 1) {
            tv_transfer.setVisibility(View.VISIBLE);
        } else {
            tv_transfer.setVisibility(View.GONE);
        }

        if (project.getBpFlag() == 1) {
            iv_bp.setVisibility(View.VISIBLE);
        } else {
            iv_bp.setVisibility(View.GONE);
        }

        desc.setText(project.getCompanyName());

        // The tag line is built as round, industry and city. For example, turn "A", industry "Med"
        // and address "Shanghai,Pudong" give "A | Med | Shanghai". If the round is empty, a fixed
        // placeholder is used. The first separator is always appended, so with no industry and no
        // address the line ends in " | ".
        StringBuilder sbTag = new StringBuilder();
        if (!TextUtils.isEmpty(project.getInvestTurn())) {
            sbTag.append(project.getInvestTurn());
        } else {
            sbTag.append("尚未获投");
        }
        sbTag.append(" | ");
        if (!TextUtils.isEmpty(project.getIndustryCategory())) {
            sbTag.append(project.getIndustryCategory());
            sbTag.append(" | ");
        }
        if (!TextUtils.isEmpty(project.getRegisteredAddress())) {
            // Only the text before the first comma of the address is kept. If there is no comma,
            // the whole address is shown.
            sbTag.append(project.getRegisteredAddress().split(",")[0]);
        }
        tv_tag_pos.setText(sbTag.toString());
    }

    @Override
    public int getLayoutRes(final int position) {
        return R.layout.item_display_project;
    }
}
