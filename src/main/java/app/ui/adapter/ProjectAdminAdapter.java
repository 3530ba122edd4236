/*
 * Binds each ProjectAdmin row: photo, name, telephone and join date, plus, for the main and
 * message manager roles, either a role label or a matching action button. The isDelete flag, set
 * by setDeleteEnabled, gates every action button. Taps do nothing locally; each one posts a
 * MessageEvent on the default EventBus carrying a string key and the row position.
 */
package app.ui.adapter;

import am.widget.shapeimageview.ShapeImageView;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.ProjectAdmin;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.DebounceClickListener;
import app.ui.base.ViewHolder;
import app.util.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 项管列表适配器
 *
 */
public class ProjectAdminAdapter extends BaseRecyclerAdapter<ProjectAdmin> {

    /**
     * When false, bindItem hides all three action buttons; when true, the delete button shows and
     * the message and main buttons follow their role flags.
     */
    public boolean isDelete = false;

    public ProjectAdminAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        ShapeImageView iv_head = holder.findView(R.id.riv_head);
        TextView tv_name = holder.findView(R.id.tv_name);
        TextView tv_main_manager = holder.findView(R.id.tv_main_manager);
        TextView tv_msg_manager = holder.findView(R.id.tv_msg_manager);
        TextView tv_number = holder.findView(R.id.tv_number);
        TextView tv_time = holder.findView(R.id.tv_time);
        TextView btn_msg = holder.findView(R.id.btn_msg);
        TextView btn_main = holder.findView(R.id.btn_main);
        TextView btn_delete = holder.findView(R.id.btn_delete);
        ProjectAdmin projectAdmin = getItem(position);

        ImageLoader.loadImage(getContext(), projectAdmin.getProfilePhotoUrl(), iv_head);
        tv_name.setText(projectAdmin.getRealname());
        // Only the value 1 counts as holding the role; any other value hides the label and shows
        // the button instead.
        if (projectAdmin.getMainFlag() == 1) {
            tv_main_manager.setVisibility(View.VISIBLE);
            btn_main.setVisibility(View.GONE);
        } else {
            tv_main_manager.setVisibility(View.GONE);
            btn_main.setVisibility(View.VISIBLE);
        }
        if (projectAdmin.getMsgManageFlag() == 1) {
            tv_msg_manager.setVisibility(View.VISIBLE);
            btn_msg.setVisibility(View.GONE);
        } else {
            tv_msg_manager.setVisibility(View.GONE);
            btn_msg.setVisibility(View.VISIBLE);
        }
        // This check must stay after the flag blocks because it overrides them: with isDelete
        // false and mainFlag 0, btn_main is made visible above but ends up hidden here.
        if (!isDelete) {
            btn_msg.setVisibility(View.GONE);
            btn_main.setVisibility(View.GONE);
            btn_delete.setVisibility(View.GONE);
        } else {
            btn_delete.setVisibility(View.VISIBLE);
        }
        tv_number.setText(projectAdmin.getTelephone());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
        tv_time.setText(sdf.format(projectAdmin.getJoinDate()));

        // Listeners are set again on every bind, replacing the earlier ones, and each carries the
        // position value captured at that bind.
        btn_msg.setOnClickListener(new DebounceClickListener((v) -> {
            EventBus.getDefault().post(new MessageEvent("PROJECT_ADMIN_MSG", position));
        }));
        btn_main.setOnClickListener(new DebounceClickListener((v) -> {
            EventBus.getDefault().post(new MessageEvent("PROJECT_ADMIN_MAIN", position));
        }));
        btn_delete.setOnClickListener(new DebounceClickListener((v) -> {
            EventBus.getDefault().post(new MessageEvent("PROJECT_ADMIN_REMOVE", position));
        }));
    }

    /**
     * Only stores the flag; a row changes when bindItem next runs for it.
     */
    public void setDeleteEnabled(boolean isDelete) {
        this.isDelete = isDelete;
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_project_admin;
    }
}
