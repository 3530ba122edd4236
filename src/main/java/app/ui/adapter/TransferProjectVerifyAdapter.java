/*
 * Shows the user's transfer project verification entries in one of two row layouts, chosen by
 * status. Statuses 9, 11 and 13 use the first layout, whose action button opens an edit or close
 * screen and hands the item over as a sticky TRANSFER_CHECK_LIST_TO_UPDATE event. Every other
 * status uses the second, read-only layout with a status label. Both layouts show the update date,
 * the applicant name and the proposed ratio with a percent sign, and msg_view follows isApply.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.mine.TransferProjectVerifyCloseActivity;
import com.rendanex.ztl.ui.activity.mine.TransferProjectVerifyInsert2UpdateActivity;
import com.rendanex.ztl.ui.widget.tablayout.widget.MsgView;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.MyTransferProject;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.DebounceClickListener;
import app.ui.base.ViewHolder;
import app.util.DateUtils;
import app.util.NumberUtils;

import org.greenrobot.eventbus.EventBus;

public class TransferProjectVerifyAdapter extends BaseRecyclerAdapter<MyTransferProject> {

    public TransferProjectVerifyAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_transfer_project_verify;
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        MyTransferProject vo = getItem(position);

        MsgView msg_view = holder.findView(R.id.msg_view);
        LinearLayout llType1 = holder.findView(R.id.ll_type1);
        TextView tvTime1 = holder.findView(R.id.tv_time1);
        TextView tvTag1 = holder.findView(R.id.tv_tag1);
        TextView tvName1 = holder.findView(R.id.tv_name1);
        TextView tvPercent1 = holder.findView(R.id.tv_percent1);
        TextView tvAction1 = holder.findView(R.id.tv_action1);

        LinearLayout llType2 = holder.findView(R.id.ll_type2);
        TextView tvTime2 = holder.findView(R.id.tv_time2);
        TextView tvTag2 = holder.findView(R.id.tv_tag2);
        TextView tvName2 = holder.findView(R.id.tv_name2);
        TextView tvPercent2 = holder.findView(R.id.tv_percent2);


        // The status picks the layout. For example, 11 shows llType1 with the close label, while
        // 10 shows llType2 with the not-passed label. Both visibilities are set, so a recycled row
        // never shows both layouts.
        if (vo.getStatus() == 9 || vo.getStatus() == 11 || vo.getStatus() == 13) {
            llType1.setVisibility(View.VISIBLE);
            llType2.setVisibility(View.GONE);

            tvTime1.setText(DateUtils.formatDate(vo.getUpdateTime()));
            tvTag1.setText("企业审核中");
            tvName1.setText(vo.getApplicantName());
            tvPercent1.setText(NumberUtils.formatDouble(vo.getProposedTransferRatio()) + "%");

            String action = "";
            if (vo.getStatus() == 9) {
                action = "审核发起";
            } else if (vo.getStatus() == 11) {
                action = "审核关闭";
            }else if (vo.getStatus() == 13) {
                action = "审核更新";
            } else {
                action = "status: " + vo.getStatus();
            }
            tvAction1.setText(action);
        } else {
            llType1.setVisibility(View.GONE);
            llType2.setVisibility(View.VISIBLE);

            tvTime2.setText(DateUtils.formatDate(vo.getUpdateTime()));
            String msg = "";
            // Statuses 12 and 2 share one label. A status with no label of its own shows "status:
            // " followed by its number, for example "status: 3".
            if (vo.getStatus() == 10) {
                msg = "审核未通过";
            } else if (vo.getStatus() == 1) {
                msg = "审核通过";
            } else if (vo.getStatus() == 7) {
                msg = "用户撤销";
            } else if (vo.getStatus() == 12||vo.getStatus() == 2) {
                msg = "平台审核中";
            } else if (vo.getStatus() == 4) {
                msg = "关闭审核中";
            } else if (vo.getStatus() == 5) {
                msg = "已关闭";
            } else {
                msg = "status: " +vo.getStatus();
            }
            tvTag2.setText(msg);
            tvName2.setText(vo.getApplicantName());
            tvPercent2.setText(NumberUtils.formatDouble(vo.getProposedTransferRatio()) + "%");
        }

        // The listener is set on every row, including rows whose first layout is hidden; for
        // statuses other than 9, 11 and 13 a tap does nothing.
        tvAction1.setOnClickListener(new DebounceClickListener(v -> {
            if (vo.getStatus()==9) {
                //insert
                Intent intent1 = new Intent();
                // Status 9 opens the shared insert/update screen with type "insert" and marks the
                // item as an insert before posting it.
                intent1.putExtra("type","insert");
                intent1.setClass(getContext(), TransferProjectVerifyInsert2UpdateActivity.class);
                getContext().startActivity(intent1);

                vo.setInsert(true);
                // The event is posted sticky, so the screen just started can still receive the
                // item after it subscribes, even though startActivity returns before that screen
                // exists.
                EventBus.getDefault().postSticky(new MessageEvent<>("TRANSFER_CHECK_LIST_TO_UPDATE", vo));
            } else if (vo.getStatus()==11) {
                // Status 11 opens the close screen with no extras and posts the item unchanged.
                Intent intent2 = new Intent();
                intent2.setClass(getContext(), TransferProjectVerifyCloseActivity.class);
                getContext().startActivity(intent2);

                EventBus.getDefault().postSticky(new MessageEvent<>("TRANSFER_CHECK_LIST_TO_UPDATE", vo));
            } else if (vo.getStatus()==13) {
                //update
                Intent intent1 = new Intent();
                // Status 13 reuses the same screen with type "update" and clears the insert flag
                // on the item it posts.
                intent1.putExtra("type","update");
                intent1.setClass(getContext(), TransferProjectVerifyInsert2UpdateActivity.class);
                getContext().startActivity(intent1);

                vo.setInsert(false);
                EventBus.getDefault().postSticky(new MessageEvent<>("TRANSFER_CHECK_LIST_TO_UPDATE", vo));
            }
        }));


        // INVISIBLE keeps the view's space in the layout, unlike GONE, so the row's layout does
        // not shift whether or not isApply is true.
        if (vo.isApply()) {
            msg_view.setVisibility(View.VISIBLE);
        } else {
            msg_view.setVisibility(View.INVISIBLE);
        }
    }
}
