/*
 * Binds each team member record into a row of item_table_equity_info_2. The row shows the name, a
 * combined sex-and-age tag, the position and the background text, all read from getItem(position).
 */
package app.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.vo.CompanyTeamMemberInfo;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;

public class CompanyTeamMemberAdapter extends BaseRecyclerAdapter<CompanyTeamMemberInfo> {
    public CompanyTeamMemberAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_table_equity_info_2;
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {

        CompanyTeamMemberInfo data = getItem(position);
        TextView tvName = holder.findView(R.id.tv_name);
        TextView tvTag = holder.findView(R.id.tv_tag);
        TextView tvJob = holder.findView(R.id.tv_job);
        TextView tvDesc = holder.findView(R.id.tv_desc);

        tvName.setText(data.getTeamMemberName());
        // Sex code 1 shows 男 (male), 2 shows 女 (female) and any other value shows 未知 (unknown).
        // For example, sex 1 with age 35 gives the tag "| 男 | 35".
        tvTag.setText("| "
                + (data.getTeamMemberSex() == 1 ? "男" : data.getTeamMemberSex() == 2 ? "女" : "未知")
                + " | "
                + data.getTeamMemberAge()
        );
        tvJob.setText(data.getTeamMemberPosition());
        tvDesc.setText(data.getTeamMemberBackground());

    }
}
