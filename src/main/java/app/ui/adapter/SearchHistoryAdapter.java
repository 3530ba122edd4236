/*
 * Shows saved search history entries as text rows, each with a delete button. A tap on delete
 * removes the record from SearchRecordRepository and then from the adapter's list.
 */
package app.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.vo.SearchRecord;

import app.data.SearchRecordRepository;
import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.DebounceClickListener;
import app.ui.base.ViewHolder;

public class SearchHistoryAdapter extends BaseRecyclerAdapter<SearchRecord> {

    public SearchHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_search_history;
    }

    @Override
    public void bindItem(ViewHolder holder, final int position) {
        TextView title = holder.findView(R.id.tv_search);
        title.setText(getItem(position).getHistory());
        ClickImageView delete = holder.findView(R.id.civ_delete);
        // The lambda uses the position captured at bind time. getItem runs before removeItem, so
        // the repository deletes the record that belongs to this row before the list shifts.
        delete.setOnClickListener(new DebounceClickListener(v -> {
            SearchRecordRepository.getInstance().deleteRecord(getItem(position));
            removeItem(position);
        }));
    }


}
