/*
 * Shows project images with a delete button on each image that appears only in edit mode. Deletion
 * is not done here: tapping delete posts DELETE_PROJECT_IMAGE with the row position, and the
 * subscriber must remove the item and refresh the list.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.ProjectSubImages;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.DebounceClickListener;
import app.ui.base.ViewHolder;
import app.util.ImageLoader;

import org.greenrobot.eventbus.EventBus;

public class ProjectImageEditAdapter extends BaseRecyclerAdapter<ProjectSubImages> {

    public boolean editMode = false;

    public ProjectImageEditAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_update_project_image;
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        ImageView ivHead = (ImageView)holder.findView(R.id.iv_head);
        ImageView ivDelete = (ImageView)holder.findView(R.id.iv_delete);

        // The flag is read on every bind, so a change takes effect on each row as it rebinds.
        ivDelete.setVisibility(isEditMode()?View.VISIBLE:View.GONE);

        ProjectSubImages image = getItem(position);
        ImageLoader.loadDefaultImage(getContext(), image.getImageUrl(), ivHead);

        ivDelete.setOnClickListener(new DebounceClickListener(v -> {
            EventBus.getDefault().post(new MessageEvent("DELETE_PROJECT_IMAGE", position));
        }));
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        // All rows are redrawn after the change, which makes the delete buttons appear or vanish
        // at once instead of row by row.
        this.editMode = editMode;
        notifyDataSetChanged();
    }
}
