/*
 * Binds participant records (name, main researcher, country, province, city) into
 * item_participants rows. The row width and divider depend on how many rows the list holds. Each
 * text field is passed through TextFormatUtils.emptyToDash before display.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.vo.ParticipantsList;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;
import app.util.TextFormatUtils;

public class ParticipantsAdapter extends BaseRecyclerAdapter<ParticipantsList> {

    public ParticipantsAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_participants;
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        BaseTextView name = holder.findView(R.id.tv_name);
        BaseTextView main_researcher = holder.findView(R.id.tv_main);
        BaseTextView country = holder.findView(R.id.tv_country);
        BaseTextView province = holder.findView(R.id.tv_province);
        BaseTextView city = holder.findView(R.id.tv_city);
        LinearLayout root = holder.findView(R.id.ll_root);
        View line = holder.findView(R.id.line);

        // With more than one row, each row gets the fixed qb_px_500 width and a divider after all
        // but the last. For example, with 3 rows, positions 0 and 1 show the divider and position
        // 2 hides it.
        int count = getItemCount();
        ViewGroup.LayoutParams layoutParams = root.getLayoutParams();

        if (count > 1){
            layoutParams.width = (int)getContext().getResources().getDimension(R.dimen.qb_px_500);
            line.setVisibility(View.VISIBLE);
            if (position == getItemCount() - 1) {
                line.setVisibility(View.GONE);
            }
        }else{
            // A single row fills the parent width; this also clears a fixed width left on a
            // recycled view.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            line.setVisibility(View.GONE);
        }

        ParticipantsList data = getItem(position);
        name.setText(TextFormatUtils.emptyToDash(data.getName()));
        main_researcher.setText(TextFormatUtils.emptyToDash(data.getMainResearcher()));
        country.setText(TextFormatUtils.emptyToDash(data.getCountry()));
        province.setText(TextFormatUtils.emptyToDash(data.getProvince()));
        city.setText(TextFormatUtils.emptyToDash(data.getCity())) ;


    }
}
