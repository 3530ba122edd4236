/*
 * Lists access requests for project data in one of two modes chosen at construction. In review
 * mode each row shows the applicant, the requested section and a review tag, plus reject and
 * accept buttons that post events. Otherwise each row shows the user's own request in one of two
 * layouts, depending on whether it was approved, and an approved row can open its project through
 * projectListener. Each bind makes one of three layout blocks in the same item view visible and
 * hides the other two.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.MyHistory;

import app.ui.base.BaseActivity;
import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.DebounceClickListener;
import app.ui.base.ViewHolder;
import app.util.DateUtils;
import org.greenrobot.eventbus.EventBus;

public class MyHistoryAdapter extends BaseRecyclerAdapter<MyHistory> {

    // 为 true 时显示别人提交的查看申请（申请人及同意/拒绝按钮）
    public boolean reviewMode;

    /**
     * Receives loadProjectInfo when an approved row's show button is tapped outside review mode.
     * It stays null with the two-argument constructor, which leaves that button doing nothing.
     */
    public BaseActivity projectListener;

    public MyHistoryAdapter(Context context, boolean reviewMode) {
        super(context);
        this.reviewMode = reviewMode;
    }

    public MyHistoryAdapter(Context context, boolean reviewMode, BaseActivity projectListener) {
        this(context, reviewMode);
        this.projectListener = projectListener;
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_history_request;
    }

    /**
     * Builds the request text from the access type: a fixed prefix, two spaces, then one of twelve
     * section names for codes 1 to 12. For example, type 3 yields "申请查看  利润表". Any code outside
     * 1..12 leaves only the prefix and the two spaces.
     */
    public final String buildAccessTypeText(MyHistory row) {
        StringBuffer strReason = new StringBuffer();
        strReason.append("申请查看");
        strReason.append("  ");
        switch (row.getAccessType()) {
            case 1: {
                strReason.append("历史沿革");
                break;
            }
            case 2: {
                strReason.append("资产负债信息");
                break;
            }
            case 3: {
                strReason.append("利润表");
                break;
            }
            case 4: {
                strReason.append("盈利能力分析");
                break;
            }
            case 5: {
                strReason.append("盈利预测");
                break;
            }
            case 6: {
                strReason.append("客户及营销体系");
                break;
            }
            case 7: {
                strReason.append("客户订单信息");
                break;
            }
            case 8: {
                strReason.append("供应体系");
                break;
            }
            case 9: {
                strReason.append("供应订单信息");
                break;
            }
            case 10: {
                strReason.append("历史信息");
                break;
            }
            case 11: {
                strReason.append("项目BP");
                break;
            }
            case 12: {
                strReason.append("历史融资信息");
                break;
            }
        }
        return new String(strReason);
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        TextView tvTime1 = holder.findView(R.id.tv_time1);
        TextView tvTag1 = holder.findView(R.id.tv_tag1);
        TextView tvName1 = holder.findView(R.id.tv_name1);
        TextView tvRequest1 = holder.findView(R.id.tv_request1);

        TextView tvTime2 = holder.findView(R.id.tv_time2);
        TextView tvTag2 = holder.findView(R.id.tv_tag2);
        TextView tvName2 = holder.findView(R.id.tv_name2);
        TextView tvRequest2 = holder.findView(R.id.tv_request2);
        TextView tvShow2 = holder.findView(R.id.tv_show2);

        TextView tvTime3 = holder.findView(R.id.tv_time3);
        TextView tvTag3 = holder.findView(R.id.tv_tag3);
        TextView tvName3 = holder.findView(R.id.tv_name3);
        TextView tvRequest3 = holder.findView(R.id.tv_request3);
        TextView tvNo = holder.findView(R.id.tv_no);
        TextView tvYes = holder.findView(R.id.tv_yes);

        MyHistory row = getItem(position);

        // All three block visibilities are set here, not just the one shown, because a recycled
        // view keeps whatever its last bind set.
        if (reviewMode) {
            holder.findView(R.id.ll_type1).setVisibility(View.GONE);
            holder.findView(R.id.ll_type2).setVisibility(View.GONE);
            holder.findView(R.id.ll_type3).setVisibility(View.VISIBLE);

            // The review end time is used once it is positive, otherwise the creation time. An end
            // time of 0, for example, falls back to the creation time.
            tvTime3.setText(
                    DateUtils.formatDateTime(row.getReviewEndTime() > 0 ? row.getReviewEndTime() : row.getCreateTime())
            );

            // Status 1 reads as approved and 2 as under review. Every other value, including 0 or
            // unknown codes, is shown as rejected.
            if (row.getReviewStatus() == 1) {
                tvTag3.setText("审核通过");
            } else if (row.getReviewStatus() == 2) {
                tvTag3.setText("审核中");
            } else {
                tvTag3.setText("审核不通过");
            }

            StringBuffer strName = new StringBuffer();
            strName.append("申请人：").append(row.getShowName());
            strName.append("   ").append(row.getShowTelephone());
            tvName3.setText(new String(strName));

            tvRequest3.setText(buildAccessTypeText(row));

        } else {
            // Outside review mode, only an approved request (status 1) uses the second block, the
            // one holding the show button. Every other status uses the first block.
            if (row.getReviewStatus() == 1) {
                holder.findView(R.id.ll_type1).setVisibility(View.GONE);
                holder.findView(R.id.ll_type2).setVisibility(View.VISIBLE);
                holder.findView(R.id.ll_type3).setVisibility(View.GONE);

                tvTime2.setText(
                        DateUtils.formatDateTime(row.getReviewEndTime() > 0 ? row.getReviewEndTime() : row.getCreateTime())
                );

                tvTag2.setText("审核通过");

                StringBuffer strName = new StringBuffer();
                strName.append("项目：").append(row.getProjectName());
                tvName2.setText(new String(strName));

                tvRequest2.setText(buildAccessTypeText(row));
            } else {
                holder.findView(R.id.ll_type1).setVisibility(View.VISIBLE);
                holder.findView(R.id.ll_type2).setVisibility(View.GONE);
                holder.findView(R.id.ll_type3).setVisibility(View.GONE);

                tvTime1.setText(
                        row.getReviewEndTime() > 0 ? DateUtils.formatDateTime(row.getReviewEndTime()) : DateUtils.formatDateTime(row.getCreateTime())
                );
                // In the first block, status 2 means under review and anything else means
                // rejected, matching the review-mode wording for the same codes.
                if (row.getReviewStatus() == 2) {
                    tvTag1.setText("审核中");
                } else {
                    tvTag1.setText("审核不通过");
                }

                StringBuffer strName = new StringBuffer();
                strName.append("项目：").append(row.getProjectName());
                tvName1.setText(new String(strName));

                tvRequest1.setText(buildAccessTypeText(row));
            }
        }

        // Listeners are reassigned on every bind so each lambda captures this position's row, not
        // the row a recycled view last showed. The show button acts only outside review mode, for
        // an approved row, and when a projectListener was supplied. It then passes the row's
        // project code to loadProjectInfo.
        tvShow2.setOnClickListener(new DebounceClickListener(view -> {
            if (!reviewMode) {
                if (row.getReviewStatus() != 1) {

                } else if (projectListener == null) {

                } else {
                    projectListener.loadProjectInfo(row.getProjectCode());
                }
            }
        }));

        // Reject and accept differ only by the tag string. Each passes a MessageEvent carrying the
        // row to EventBus.getDefault().post, and only in review mode.
        tvNo.setOnClickListener(new DebounceClickListener(view -> {
            if (reviewMode) {
                EventBus.getDefault().post(new MessageEvent("MY_HISTORY_CHECK_NO", row));
            }
        }));

        tvYes.setOnClickListener(new DebounceClickListener(view -> {
            if (reviewMode) {
                EventBus.getDefault().post(new MessageEvent("MY_HISTORY_CHECK_YES", row));
            }
        }));
    }
}
