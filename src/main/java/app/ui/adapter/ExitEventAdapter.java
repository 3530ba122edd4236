/*
 * Binds each ExitEvent to a row showing the project logo loaded by ImageLoader, the project name,
 * exit type, industry and the exit date formatted by DateUtils.formatDate; the row has no click
 * handling.
 */
package app.ui.adapter;

import am.widget.shapeimageview.ShapeImageView;

import android.content.Context;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.vo.ExitEvent;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;
import app.util.DateUtils;
import app.util.ImageLoader;

public class ExitEventAdapter extends BaseRecyclerAdapter<ExitEvent> {


    public ExitEventAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_exit_event;
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        final ShapeImageView headImage = holder.findView(R.id.siv_head);
        final BaseTextView title = holder.findView(R.id.tv_title);
        final BaseTextView invest = holder.findView(R.id.tv_invest);
        final BaseTextView industry = holder.findView(R.id.tv_industry);
        final BaseTextView time = holder.findView(R.id.tv_time);

        ExitEvent model = getItem(position);

        ImageLoader.loadProjectImage(getContext(),model.getProjectImageUrl(),headImage);
        title.setText(model.getProjectName());

        // The view named invest holds the exit type value.
        invest.setText(model.getExitType());
        industry.setText(model.getIndustry());
        time.setText(DateUtils.formatDate(model.getExitDate()));
    }

}
