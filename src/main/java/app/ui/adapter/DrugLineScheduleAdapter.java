/*
 * Renders one row per drug pipeline project: the project name, plus a nested list of that
 * project's drug progress entries. The nested list is shown through a DrugProgressAdapter placed
 * in the row's SuperRecyclerView.
 */
package app.ui.adapter;

import android.content.Context;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.DrugLineSchedule;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;

public class DrugLineScheduleAdapter extends BaseRecyclerAdapter<DrugLineSchedule> {

    public DrugLineScheduleAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_drugs_line_schedule;
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        BaseTextView tvName = holder.findView(R.id.tv_name);
        SuperRecyclerView superRecyclerView = holder.findView(R.id.recycler_view);

        DrugLineSchedule data = getItem(position);
        tvName.setText(data.getProjectName());

        // A new inner adapter is built and attached on every bind, so a recycled row does not keep
        // the previous project's progress list. setData and then notifyDataSetChanged fill it.
        DrugProgressAdapter drugProgressAdapter = new DrugProgressAdapter(getContext());
        superRecyclerView.setAdapter(drugProgressAdapter);
        drugProgressAdapter.setData(data.getDrugProgressList());
        drugProgressAdapter.notifyDataSetChanged();



    }
}
