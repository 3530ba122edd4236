/*
 * Binds project cards for a recycler list, with a Broccoli placeholder mode for rows whose item is
 * still null. For a real project it loads the project image and toggles badge icons from flag
 * fields, each counting as on only when it equals 1. The excellent and capital-increase flags pick
 * the amount colour and the financing-round line. It also builds one tag line from round, industry
 * and first address segment. One layout serves all rows.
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
import me.samlss.broccoli.Broccoli;

public class DisplayProjectItem extends BaseRecyclerAdapter<DisplayProject> {

    public DisplayProjectItem(Context context) {
        super(context);
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        ShapeImageView mHeadIv = holder.findView(R.id.iv_head);
        ImageView mVIconIv = holder.findView(R.id.iv_project_v);
        TextView mNameTv = holder.findView(R.id.tv_name);
        ImageView mProjectQualityIv = holder.findView(R.id.iv_excellent);
        ImageView mBpFlagIv = holder.findView(R.id.iv_bp);
        TextView mIncreaseTv = holder.findView(R.id.tv_increase);
        TextView mTransferTv = holder.findView(R.id.tv_transfer);
        TextView mDescTv = holder.findView(R.id.tv_desc);
        TextView mLbTv = holder.findView(R.id.tv_invest_turn);

        TextView mTagPosTv = holder.findView(R.id.tv_tag_pos);
        TextView mGoodTv = holder.findView(R.id.tv_good);
        TableLayout mMoneyTbl = holder.findView(R.id.tbl_money);

        // The Broccoli object for this item view comes from getViewConfig. Its placeholders are
        // removed before either branch, so a recycled view that was shown as a loading row drops
        // them once real data arrives.
        final Broccoli config = getViewConfig(holder.getItemView());

        DisplayProject project = getItem(position);
        config.removeAllPlaceholders();
        // A null item stands for a row not yet loaded: the views go with the config to
        // addClickableViews, show() turns the placeholders on, and no data is bound.
        if (project == null) {
            addClickableViews(config, mHeadIv, mVIconIv, mNameTv, mProjectQualityIv, mBpFlagIv, mIncreaseTv, mTransferTv, mDescTv, mLbTv, mTagPosTv, mGoodTv);
            config.show();
        } else {
            ImageLoader.loadProjectImage(getContext(), project.getProjectImageUrl(), mHeadIv);
            if (project.getVipFlag() == 1) {
                mVIconIv.setVisibility(View.VISIBLE);
            } else {
                mVIconIv.setVisibility(View.GONE);
            }

            mNameTv.setText(project.getProjectName());

            // Excellent projects always show the round line. The amount text is filled and given
            // the second colour only when an investing amount exists; otherwise it is emptied and
            // given the first colour.
            if (project.getExcellentFlag() == 1) {
                mProjectQualityIv.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(project.getInvestingAmount())) {
                    mGoodTv.setTextColor(Color.parseColor("#F5A623"));
                    mGoodTv.setText("");
                } else {
                    mGoodTv.setTextColor(Color.parseColor("#FF3334"));
                    mGoodTv.setText(TextFormatUtils.formatCurrency(project.getInvestingAmount()));
                }

                mIncreaseTv.setVisibility(View.GONE);
                mLbTv.setVisibility(View.VISIBLE);

                if (TextUtils.isEmpty(project.getInvestingTurn())) {
                    mLbTv.setText("");
                } else {
                    mLbTv.setText("融资轮次：" + project.getInvestingTurn());
                }

            } else {

                // Non-excellent projects start with the round line hidden and the amount empty. A
                // capital-increase status of 1 then brings back the same amount and round logic as
                // the excellent branch; any other status leaves both hidden and empty.
                mLbTv.setVisibility(View.GONE);
                mProjectQualityIv.setVisibility(View.GONE);

                mGoodTv.setTextColor(Color.parseColor("#F5A623"));
                mGoodTv.setText("");


                int mStatus = project.getCapitalIncreaseStatus();
                // As in the excellent branch, the increase label is hidden here whatever the
                // status, so no path through this method shows it.
                mIncreaseTv.setVisibility(View.GONE);
                if (mStatus == 1) {
                    mLbTv.setVisibility(View.VISIBLE);

                    if (TextUtils.isEmpty(project.getInvestingAmount())) {
                        mGoodTv.setTextColor(Color.parseColor("#F5A623"));
                        mGoodTv.setText("");
                    } else {
                        mGoodTv.setTextColor(Color.parseColor("#FF3334"));
                        mGoodTv.setText(TextFormatUtils.formatCurrency(project.getInvestingAmount()));
                    }

                    if (TextUtils.isEmpty(project.getInvestingTurn())) {
                        mLbTv.setText("");
                    } else {
                        mLbTv.setText("融资轮次：" + project.getInvestingTurn());
                    }

                }
            }

            if (project.getStockTransferStatus() == 1) {
                mTransferTv.setVisibility(View.VISIBLE);
            } else {
                mTransferTv.setVisibility(View.GONE);
            }

            if (project.getBpFlag() == 1) {
                mBpFlagIv.setVisibility(View.VISIBLE);
            } else {
                mBpFlagIv.setVisibility(View.GONE);
            }

            mDescTv.setText(project.getCompanyName());
            // Builds the tag line. Example: round "A", industry "Medical" and address
            // "Shanghai,Pudong" give "A | Medical | Shanghai". A missing round uses a fixed
            // fallback label, and with no industry and no address the text ends in " | ".
            StringBuilder builder = new StringBuilder();

            if (!TextUtils.isEmpty(project.getInvestTurn())) {
                builder.append(project.getInvestTurn());
            } else {
                builder.append("尚未获投");
            }

            builder.append(" | ");
            if (!TextUtils.isEmpty(project.getIndustryCategory())) {
                builder.append(project.getIndustryCategory());
                builder.append(" | ");
            }
            if (!TextUtils.isEmpty(project.getRegisteredAddress())) {
                // Only the part before the first comma is appended, so "Shanghai,Pudong"
                // contributes just "Shanghai".
                String[] splits = project.getRegisteredAddress().split(",");
                builder.append(splits[0]);
            }

            mTagPosTv.setText(builder.toString());
        }
    }

    @Override
    public int getLayoutRes(int position) {
        return R.layout.item_display_project;
    }
}
