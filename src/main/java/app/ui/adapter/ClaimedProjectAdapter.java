/*
 * Lists the user's claimed projects and drives each row from its claim review status, an integer
 * the code handles as 0, 1, 2 or 3. bindItem loads the logo, name and company, sets the status
 * tag's text and colors, and decides which of the two action buttons appear and what they read.
 * The click handlers read the status again when they fire, not when the row is bound. Status 1
 * opens the project management screen from the left area, or posts a cancel event from the delete
 * button. Status 3 posts a remove event, and statuses 0 and 3 start the claim screen. Events go
 * through the default EventBus and carry the row position, so the subscriber works out which item
 * is meant.
 */
package app.ui.adapter;

import am.widget.shapeimageview.ShapeImageView;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.manager.CatchProjectActivity;
import com.rendanex.ztl.ui.activity.manager.ProjectManagerActivity;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.MyDisplayProject;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.DebounceClickListener;
import app.ui.base.ViewHolder;
import app.util.ImageLoader;

import org.greenrobot.eventbus.EventBus;

public class ClaimedProjectAdapter extends BaseRecyclerAdapter<MyDisplayProject> {

    public ClaimedProjectAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_claimed_project;
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        final RelativeLayout leftLayout = holder.findView(R.id.ll_left);
        final ShapeImageView headImage = holder.findView(R.id.riv_head);
        final TextView title = holder.findView(R.id.tv_title);
        final TextView tag = holder.findView(R.id.tv_tag);
        final TextView company = holder.findView(R.id.tv_companyname);
        final TextView tvDelete = holder.findView(R.id.tv_delete);
        final TextView tvAgain = holder.findView(R.id.tv_again);

        final MyDisplayProject model = getItem(position);
        ImageLoader.loadProjectImage(getContext(),model.getProjectImageUrl(),headImage);
        title.setText(model.getProjectName());
        company.setText(model.getCompanyName());
        // The left area always gets a listener, but it acts only at status 1 and passes the code,
        // status and name under the keys projectCode, projectStatus and projectName.
        leftLayout.setOnClickListener(new DebounceClickListener(v -> {

            //已通过审核可以点击
            if (model.getClaimReviewStatus() == 1) {
                Intent intent = new Intent(getContext(), ProjectManagerActivity.class);
                intent.putExtra("projectCode", model.getCode());
                intent.putExtra("projectStatus", model.getStatus());
                intent.putExtra("projectName", model.getProjectName());
                getContext().startActivity(intent);
            }
        }));
        // Status 0 (not claimed) shows only the claim button. Status 1 (approved) shows only the
        // delete button, labelled give up management on two lines. Status 2 (under review) hides
        // both buttons. Status 3 (rejected) shows both, as claim again and remove. Any other value
        // leaves the tag and buttons as they were already set.
        if (model.getClaimReviewStatus() == 0) {
            tag.setText("未认领");
            tag.setBackgroundResource(R.color.text_gray_3);
            tag.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.tab_bar_selected));
            tvAgain.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.GONE);
            tvAgain.setText("认领");
        } else if (model.getClaimReviewStatus() == 1) {
            tag.setText("审核通过");
            tag.setBackgroundResource(R.color.layout_gray);
            tag.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.text_gray));
            tvAgain.setVisibility(View.GONE);
            tvDelete.setVisibility(View.VISIBLE);
            tvDelete.setText("放弃\n管理");
        } else if (model.getClaimReviewStatus() == 2) {
            tag.setText("认领审核中");
            tag.setBackgroundResource(R.color.layout_gray);
            tag.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.text_gray_1));
            tvAgain.setVisibility(View.GONE);
            tvDelete.setVisibility(View.GONE);
        } else if (model.getClaimReviewStatus() == 3) {
            tag.setText("认领未通过");
            tag.setBackgroundResource(R.color.text_gray_3);
            tag.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.tab_bar_selected));
            tvAgain.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.VISIBLE);
            tvAgain.setText("重新认领");
            tvDelete.setText("移除");
        }
        // At status 1 this posts PROJECT_MANAGER_CANCLE and at status 3 PROJECT_MANAGER_DELETE,
        // each with this row's position; at any other status the tap posts nothing.
        tvDelete.setOnClickListener(new DebounceClickListener(v -> {
            if (model.getClaimReviewStatus() == 1) {
                EventBus.getDefault().post(new MessageEvent<>("PROJECT_MANAGER_CANCLE",position));

            } else if (model.getClaimReviewStatus() == 3) {
                EventBus.getDefault().post(new MessageEvent<>("PROJECT_MANAGER_DELETE",position));
            }

        }));
        // This button acts only at statuses 0 and 3. It opens CatchProjectActivity with the project code
        // and an empty mainManager extra.
        tvAgain.setOnClickListener(new DebounceClickListener(v -> {
            if (model.getClaimReviewStatus() == 0 || model.getClaimReviewStatus() == 3) {
                Intent intent1 = new Intent();
                intent1.putExtra("projectCode", model.getCode());
                intent1.putExtra("mainManager","");
                intent1.setClass(getContext(), CatchProjectActivity.class);
                getContext().startActivity(intent1);
            }
        }));
    }
}
