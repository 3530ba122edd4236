/*
 * Binds each of the user's transfer projects to a row holding three alternative layouts. The
 * project's status code chooses which one is shown, and codes outside the handled set hide all
 * three. Every layout gets the same image, company name, transfer-ratio text and update date,
 * whichever one is visible. A tap on an action either posts an event carrying the project code, or
 * opens a transfer screen and posts the whole item as a sticky event for that screen to pick up.
 */
package app.ui.adapter;

import am.widget.shapeimageview.ShapeImageView;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.mine.TransferCloseActivity;
import com.rendanex.ztl.ui.activity.mine.TransferLookActivity;
import com.rendanex.ztl.ui.activity.mine.TransferUpdateActivity;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.MyTransferProject;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.DebounceClickListener;
import app.ui.base.ViewHolder;
import app.util.DateUtils;
import app.util.ImageLoader;

/**
 * Holds no fields; the click listeners capture the bound item, so each tap acts on the project
 * that was shown when the row was bound.
 */
public class TransferProjectAdapter extends BaseRecyclerAdapter<MyTransferProject> {
    public TransferProjectAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_transfer_project;
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        ShapeImageView avater1 = holder.findView(R.id.riv_head1);
        TextView tv_name_1 = holder.findView(R.id.tv_name1);
        TextView tv_rate1 = holder.findView(R.id.tv_desc1);
        TextView tv_date1 = holder.findView(R.id.tv_time1);
        TextView tv_status1 = holder.findView(R.id.tv_status1);
        TextView tv_back1 = holder.findView(R.id.tv_action1);
        LinearLayout ll_type_1 = holder.findView(R.id.ll_type1);

        ShapeImageView avater2 = holder.findView(R.id.riv_head2);
        TextView tv_name_2 = holder.findView(R.id.tv_name2);
        TextView tv_rate2 = holder.findView(R.id.tv_desc2);
        TextView tv_date2 = holder.findView(R.id.tv_time2);
        TextView tv_status2 = holder.findView(R.id.tv_status2);
        TextView tv_revise2 = holder.findView(R.id.tv_update2);
        TextView tv_check2 = holder.findView(R.id.tv_look2);
        TextView tv_close2 = holder.findView(R.id.tv_close2);
        LinearLayout ll_type_2 = holder.findView(R.id.ll_type2);

        ShapeImageView avater3 = holder.findView(R.id.riv_head3);
        TextView tv_name_3 = holder.findView(R.id.tv_name3);
        TextView tv_rate3 = holder.findView(R.id.tv_desc3);
        TextView tv_date3 = holder.findView(R.id.tv_time3);
        TextView tv_status3 = holder.findView(R.id.tv_status3);
        LinearLayout ll_type_3 = holder.findView(R.id.ll_type3);

        MyTransferProject item = getItem(position);

        // Status decides which of the three layouts is shown
        if (item.getStatus() == 2 || item.getStatus() == 7 || item.getStatus() == 9 || item.getStatus() == 10 || item.getStatus() == 3 || item.getStatus() == 13 || item.getStatus() == 4 || item.getStatus() == 11 || item.getStatus() == 12 || item.getStatus() == 5) {
            // Layout 1 covers in-review, cancelled, rejected, update-review, close-review and
            // closed states. Its single action button reads as cancel only for codes 2 and 9 and
            // as view for every other code here, matching the click handler below.
            ll_type_1.setVisibility(View.VISIBLE);
            ll_type_2.setVisibility(View.GONE);
            ll_type_3.setVisibility(View.GONE);
            // Codes 2 and 9 share the in-review label and are the only codes whose button says
            // cancel, the same two codes the click handler treats as a cancel request.
            if (item.getStatus() == 2 || item.getStatus() == 9) {
                tv_back1.setText("撤销");
                tv_status1.setText("审核中");
            } else if (item.getStatus() == 7) {
                tv_back1.setText("查看");
                tv_status1.setText("已撤销");
            } else if (item.getStatus() == 10) {
                tv_back1.setText("查看");
                tv_status1.setText("企业审核未通过");
            } else if (item.getStatus() == 3) {
                tv_back1.setText("查看");
                tv_status1.setText("平台审核未通过");
            } else if (item.getStatus() == 13 || item.getStatus() == 12) {
                tv_back1.setText("查看");
                tv_status1.setText("更新审核中");
            } else if (item.getStatus() == 4 || item.getStatus() == 11) {
                tv_back1.setText("查看");
                tv_status1.setText("关闭项目审核中");
            } else if (item.getStatus() == 5) {
                tv_back1.setText("查看");
                tv_status1.setText("已关闭");
            }
        } else if (item.getStatus() == 1) {
            // Code 1, approved, uses layout 2, whose update, view and close buttons each open
            // their own screen below.
            ll_type_1.setVisibility(View.GONE);
            ll_type_2.setVisibility(View.VISIBLE);
            ll_type_3.setVisibility(View.GONE);
            tv_status2.setText("审核通过");
        } else if (item.getStatus() == 6) {
            // Code 6, cancellation under review, uses layout 3, which has no action button bound
            // here.
            ll_type_1.setVisibility(View.GONE);
            ll_type_2.setVisibility(View.GONE);
            ll_type_3.setVisibility(View.VISIBLE);
            tv_status3.setText("撤销审核中");
        } else {
            // Any other status code leaves none of the three sections visible.
            ll_type_1.setVisibility(View.GONE);
            ll_type_2.setVisibility(View.GONE);
            ll_type_3.setVisibility(View.GONE);
        }

        // The shared fields are written into all three layouts regardless of which is visible, so
        // a status change on rebind needs no extra filling.
        ImageLoader.loadProjectImage(getContext(), item.getProjectImageUrl(), avater1);
        ImageLoader.loadProjectImage(getContext(), item.getProjectImageUrl(), avater2);
        ImageLoader.loadProjectImage(getContext(), item.getProjectImageUrl(), avater3);
        tv_name_1.setText(item.getCompanyName());
        tv_name_2.setText(item.getCompanyName());
        tv_name_3.setText(item.getCompanyName());
        // The ratio is wrapped in a font tag so that HtmlCompat renders the percentage in red,
        // with mode 0 being legacy parsing. For example, a ratio of 12.5 gives the label followed
        // by a red "12.5%".
        String data = "拟转让股权比例：<font color=\"#FF3334\">" + item.getProposedTransferRatio() + "%</font>";
        tv_rate1.setText(androidx.core.text.HtmlCompat.fromHtml(data, 0));
        tv_rate2.setText(androidx.core.text.HtmlCompat.fromHtml(data, 0));
        tv_rate3.setText(androidx.core.text.HtmlCompat.fromHtml(data, 0));
        tv_date1.setText(DateUtils.formatDate(item.getUpdateTime()));
        tv_date2.setText(DateUtils.formatDate(item.getUpdateTime()));
        tv_date3.setText(DateUtils.formatDate(item.getUpdateTime()));
        // The status is read again at click time from the captured item. Codes 2 and 9 post a
        // cancel event carrying only the project code; every other code opens the view screen.
        tv_back1.setOnClickListener(new DebounceClickListener(v -> {
            if (item.getStatus() == 2 || item.getStatus() == 9) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("TRANSFER_PROJECT_CANCEL", item.getCode()));
            } else {
                // The sticky post keeps the item in EventBus so the newly started screen can
                // receive it when it registers, even though the event is sent after startActivity
                // returns.
                Intent intent = new Intent(getContext(), TransferLookActivity.class);
                getContext().startActivity(intent);
                org.greenrobot.eventbus.EventBus.getDefault().postSticky(new MessageEvent("TRANSFER_LIST_TO_UPDATE", item));
            }
        }));
        // Update, view and close each open their own screen but hand over the same item under the
        // same sticky event key, so each receiving screen reads it under that key.
        tv_revise2.setOnClickListener(new DebounceClickListener(v -> {
            Intent intent = new Intent(getContext(), TransferUpdateActivity.class);
            getContext().startActivity(intent);
            org.greenrobot.eventbus.EventBus.getDefault().postSticky(new MessageEvent("TRANSFER_LIST_TO_UPDATE", item));
        }));
        tv_check2.setOnClickListener(new DebounceClickListener(v -> {
            Intent intent = new Intent(getContext(), TransferLookActivity.class);
            getContext().startActivity(intent);
            org.greenrobot.eventbus.EventBus.getDefault().postSticky(new MessageEvent("TRANSFER_LIST_TO_UPDATE", item));
        }));
        tv_close2.setOnClickListener(new DebounceClickListener(v -> {
            Intent intent = new Intent(getContext(), TransferCloseActivity.class);
            getContext().startActivity(intent);
            org.greenrobot.eventbus.EventBus.getDefault().postSticky(new MessageEvent("TRANSFER_LIST_TO_UPDATE", item));
        }));

    }
}
