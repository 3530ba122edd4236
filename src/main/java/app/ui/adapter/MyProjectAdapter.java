/*
 * Lists the user's submitted projects, each with a status tag and up to two action buttons chosen
 * from its status code. bindItem first hides both buttons, then the status branch styles the tag
 * and reveals the buttons that apply. Each click handler checks the status again before acting.
 * The left area calls loadProjectInfo on the fragment given at construction. Claim and resubmit
 * start activities with the project code, and removing a rejected project posts
 * PROJECT_POST_DELETE with the row position.
 */
package app.ui.adapter;

import am.widget.shapeimageview.ShapeImageView;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.equity.PostProjectActivity;
import com.rendanex.ztl.ui.activity.manager.CatchProjectActivity;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.MyDisplayProject;

import app.ui.base.BaseFragment;
import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.DebounceClickListener;
import app.ui.base.ViewHolder;
import app.util.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class MyProjectAdapter extends BaseRecyclerAdapter<MyDisplayProject> {

    /**
     * Receives loadProjectInfo calls for approved projects. It may be null, and then the left-area
     * tap does nothing.
     */
    public BaseFragment listener;

    public MyProjectAdapter(Context context, BaseFragment listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_submitted_project;
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        RelativeLayout llLeft = holder.findView(R.id.ll_left);
        ShapeImageView rivHead = holder.findView(R.id.riv_head);
        TextView tvTitle = holder.findView(R.id.tv_title);
        TextView tvTag = holder.findView(R.id.tv_tag);
        TextView tvCompanyName = holder.findView(R.id.tv_companyname);
        TextView tvDelete = holder.findView(R.id.tv_delete);
        TextView tvSubmit = holder.findView(R.id.tv_again);
        TextView tvTime = holder.findView(R.id.tv_time);


        MyDisplayProject project = getItem(position);

        ImageLoader.loadProjectImage(getContext(), project.getProjectImageUrl(), rivHead);
        tvTitle.setText(project.getProjectName());
        tvCompanyName.setText(project.getCompanyName());
        tvTag.setText("审核状态:" + project.getStatus());
        // Both buttons start hidden so a recycled row does not keep buttons from its previous
        // item. Only the status branches below make them visible.
        tvDelete.setVisibility(View.GONE);
        tvSubmit.setVisibility(View.GONE);

        // 1 审核通过 2 审核中 3 审核未通过 4 关闭审核中 5 已关闭 6 撤销审核中 7 已撤销 8 保存未提交
        if (project.getStatus() == 8) {
            tvTag.setText("保存未提交");
            tvTag.setBackgroundResource(R.color.layout_gray);
            tvTag.setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray_1));
            tvSubmit.setText("重新提交");
            tvSubmit.setVisibility(View.VISIBLE);
        } else if (project.getStatus() == 1) {
            tvTag.setText("审核通过");
            tvTag.setBackgroundResource(R.color.layout_gray);
            tvTag.setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray));

            if (project.getClaimReviewStatus() == 0) {
                tvDelete.setText("立即\n认领");
                tvDelete.setVisibility(View.VISIBLE);
            }
        } else if (project.getStatus() == 2) {
            tvTag.setText("项目审核中");
            tvTag.setBackgroundResource(R.color.layout_gray);
            tvTag.setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray_1));
        } else if (project.getStatus() == 3) {
            tvTag.setText("审核未通过");
            tvTag.setBackgroundResource(R.color.text_gray_3);
            tvTag.setTextColor(ContextCompat.getColor(getContext(), R.color.tab_bar_selected));
            tvDelete.setText("移除");
            tvSubmit.setText("重新提交");
            tvDelete.setVisibility(View.VISIBLE);
            tvSubmit.setVisibility(View.VISIBLE);
        } else if (project.getStatus() == 4) {
            tvTag.setText("关闭审核中");
            tvTag.setBackgroundResource(R.color.layout_gray);
            tvTag.setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray_1));
        } else if (project.getStatus() == 5) {
            tvTag.setText("已关闭");
            tvTag.setBackgroundResource(R.color.layout_gray);
            tvTag.setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray_1));
        } else if (project.getStatus() == 6) {
            tvTag.setText("撤销审核中");
            tvTag.setBackgroundResource(R.color.layout_gray);
            tvTag.setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray_1));
        } else if (project.getStatus() == 7) {
            tvTag.setText("已撤销");
            tvTag.setBackgroundResource(R.color.layout_gray);
            tvTag.setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray_1));
        } else {
            tvTag.setText("status: " + project.getStatus());
            tvTag.setBackgroundResource(R.color.text_gray_3);
            tvTag.setTextColor(ContextCompat.getColor(getContext(), R.color.tab_bar_selected));
        }

        // A new SimpleDateFormat with the device's default locale is built on every bind, so rows
        // share no formatter instance.
        tvTime.setText(new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault()).format(project.getUpdateTime()));


        // Tapping the left area opens the project detail through the fragment. This works only for
        // approved projects and only when a listener was given.
        llLeft.setOnClickListener(new DebounceClickListener(v -> {
            if (project.getStatus() != 1) {
                return;
            }

            if (listener == null) {
                return;
            }

            listener.loadProjectInfo(project.getCode());
        }));

        // bindItem labels this button either claim or remove, so the handler repeats those status
        // checks. An approved, unclaimed project opens CatchProjectActivity with its code. A
        // rejected one posts a delete event with this row's position. Other states do nothing.
        tvDelete.setOnClickListener(new DebounceClickListener(v -> {

            if (project.getClaimReviewStatus() == 0 && project.getStatus() == 1) {
                Intent intent = new Intent();
                intent.putExtra("projectCode", project.getCode());
                intent.putExtra("mainManager", "");
                intent.setClass(getContext(), CatchProjectActivity.class);
                getContext().startActivity(intent);
            } else if (project.getStatus() == 3) {
                EventBus.getDefault().post(new MessageEvent("PROJECT_POST_DELETE", position));
            }

        }));

        // Opens PostProjectActivity with the project code only for status 3 or 8, the two states
        // in which bindItem shows this button.
        tvSubmit.setOnClickListener(new DebounceClickListener(v -> {

            if (project.getStatus() == 3 || project.getStatus() == 8) {
                Intent intent = new Intent(getContext(), PostProjectActivity.class);
                intent.putExtra("projectCode", project.getCode());
                getContext().startActivity(intent);
            }
        }));
    }
}
