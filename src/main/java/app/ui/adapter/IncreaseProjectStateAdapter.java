/*
 * Shows the review history of a user's project applications, mapping numeric apply types and
 * review statuses to fixed Chinese labels. Row 0 is never filled from its item, so it keeps the
 * text the layout defines. Only later rows get type, status, formatted time and remark from their
 * items.
 */
package app.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.vo.MyProjectApply;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;
import app.util.DateUtils;

public class IncreaseProjectStateAdapter extends BaseRecyclerAdapter<MyProjectApply> {

    public IncreaseProjectStateAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        TextView tvType = holder.findView(R.id.tv_type);
        TextView tvStatus = holder.findView(R.id.tv_status);
        TextView tvTime = holder.findView(R.id.tv_time);
        TextView tvRemark = holder.findView(R.id.tv_remark);
        MyProjectApply myProjectApply = getItem(position);
        // The item at position 0 is fetched but its data is never displayed.
        if (position > 0){
            // Apply types 0 to 3 map to initiate, update, close and revoke-addition-review. Any
            // other value sets nothing, so the view keeps its previous text.
            if (myProjectApply.getApplyType() == 0) {
                tvType.setText("发起");
            } else if (myProjectApply.getApplyType() == 1) {
                tvType.setText("更新");
            } else if (myProjectApply.getApplyType() == 2) {
                tvType.setText("关闭");
            } else if (myProjectApply.getApplyType() == 3) {
                tvType.setText("撤销新增审核");
            }

            // Review statuses 1 to 4 map to approved, under review, rejected and withdrawn by the
            // user. Any other value, including 0, leaves the status text untouched.
            if (myProjectApply.getReviewStatus() == 1) {
                tvStatus.setText("审核通过");
            } else if (myProjectApply.getReviewStatus() == 2) {
                tvStatus.setText("审核中");
            } else if (myProjectApply.getReviewStatus() == 3) {
                tvStatus.setText("审核未通过");
            } else if (myProjectApply.getReviewStatus() == 4) {
                tvStatus.setText("用户撤销");
            }

            tvTime.setText(DateUtils.formatDate(myProjectApply.getOperationTime()));
            tvRemark.setText(myProjectApply.getRemark());
        }
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_increase_project_state;
    }
}
