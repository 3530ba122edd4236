/*
 * Lists team members being added to a project, with a layout chosen once by the viewType given to
 * the constructor. Type 0 shows name, position and background, and any other value also shows age
 * and a sex icon. Each row's delete label removes that row's item through the base adapter's
 * removeItem.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.vo.CompanyTeamMemberInfo;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.DebounceClickListener;
import app.ui.base.ViewHolder;

public class TeamMemberAdapter extends BaseRecyclerAdapter<CompanyTeamMemberInfo> {

    /**
     * Fixed for the adapter's lifetime and read by both getLayoutRes and bindItem. The two must
     * agree, because the non-zero branch looks up tv_old and iv_sex in whichever layout was
     * inflated.
     */
    public int viewType;

    public TeamMemberAdapter(Context context, int viewType) {
        super(context);
        this.viewType = viewType;
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        TextView name = holder.findView(R.id.tv_name);
        TextView job = holder.findView(R.id.tv_job);
        TextView desc_tv = holder.findView(R.id.tv_desc);
        TextView delete_tv = holder.findView(R.id.tv_delete);
        if (viewType == 0) {
            CompanyTeamMemberInfo tm = getItem(position);
            name.setText(tm.getTeamMemberName());
            job.setText(tm.getTeamMemberPosition());
            desc_tv.setText(tm.getTeamMemberBackground());
        } else {
            ImageView sex = holder.findView(R.id.iv_sex);
            TextView age = holder.findView(R.id.tv_old);
            CompanyTeamMemberInfo tm = getItem(position);
            name.setText(tm.getTeamMemberName());
            job.setText(tm.getTeamMemberPosition());
            // Appending an empty string turns the age into text, which also avoids the setText
            // overload that treats an int as a resource id.
            age.setText(tm.getTeamMemberAge()+"");
            desc_tv.setText(tm.getTeamMemberBackground());
            // Sex 1 shows the boy icon and 2 shows the girl icon. Any other value uses INVISIBLE
            // rather than GONE, so the icon's space is kept and the row does not shift.
            if (tm.getTeamMemberSex() == 1) {
                sex.setImageResource(R.drawable.icon_boy);
                sex.setVisibility(View.VISIBLE);
            } else if (tm.getTeamMemberSex() == 2) {
                sex.setImageResource(R.drawable.icon_girl);
                sex.setVisibility(View.VISIBLE);
            } else {
                sex.setVisibility(View.INVISIBLE);
            }
        }
        // The listener is replaced on every bind and removes the item at the position this row was
        // bound with.
        delete_tv.setOnClickListener(new DebounceClickListener(v -> {
            removeItem(position);
        }));
    }

    @Override
    public int getLayoutRes(int viewType) {
        // This ignores the viewType argument and uses the field instead, so every row of one
        // adapter shares one layout.
        if (this.viewType == 0) {
            return R.layout.item_show_project_add_team;
        }
        return R.layout.item_show_project_add_team_2;
    }

}
