package app.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.vo.ProjectAdminApply;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;
import app.util.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 项管认领申请列表适配器: one row per pending admin claim. Tapping a row is handled by the item
 * click listener of the base adapter.
 */
public class ProjectAdminApplyAdapter extends BaseRecyclerAdapter<ProjectAdminApply> {

    public ProjectAdminApplyAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        ImageView ivHead = holder.findView(R.id.riv_head);
        TextView tvName = holder.findView(R.id.tv_name);
        TextView tvJob = holder.findView(R.id.tv_job);
        TextView tvNumber = holder.findView(R.id.tv_number);
        TextView tvTime = holder.findView(R.id.tv_time);
        ProjectAdminApply apply = getItem(position);

        ImageLoader.loadImage(getContext(), apply.getProfilePhotoUrl(), ivHead);
        tvName.setText(apply.getShowName());
        tvJob.setText(apply.getCompanyPosition());
        tvNumber.setText(apply.getShowTelephone());
        // Application date as year.month.day, like the admin list.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
        tvTime.setText(sdf.format(apply.getCreateTime()));
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_project_admin_apply;
    }
}
