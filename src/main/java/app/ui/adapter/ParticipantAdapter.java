/*
 * Binds participants into a list, loading each person's profile photo into the round image and
 * setting their name below it.
 */
package app.ui.adapter;

import am.widget.shapeimageview.ShapeImageView;

import android.content.Context;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.vo.ParticipantList;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;
import app.util.ImageLoader;

/***
 * @description 参加项目会议人员头像列表适配器
 */

public class ParticipantAdapter extends BaseRecyclerAdapter<ParticipantList> {

    public ParticipantAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_road_show_join;
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        ShapeImageView head = holder.findView(R.id.civ_head);
        TextView name = holder.findView(R.id.tv_name);

        ParticipantList participantList = getItem(position);
        // Uses loadImage rather than the loadProjectImage call the project adapters use, since
        // this is a person's photo.
        ImageLoader.loadImage(getContext(), participantList.getProfilePhotoUrl(), head);
        name.setText(participantList.getName());
    }
}
