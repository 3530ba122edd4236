/*
 * Shows each drug cure sphere as a titled row with a nested list of composition words that can be
 * collapsed or expanded. The expanded flag is kept on the item through isMore/setMore. Each bind
 * therefore builds a fresh DrugCompositionAdapter and reapplies that flag, and the arrow click
 * flips the flag, updates the nested adapter and swaps the icon.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.DrugCompositionWord;
import com.rendanex.ztl.vo.DrugCureSphere;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.DebounceClickListener;
import app.ui.base.ViewHolder;

import java.util.List;

public class DrugSphereAdapter extends BaseRecyclerAdapter<DrugCureSphere> {

    public DrugSphereAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_drugs;
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        SuperRecyclerView recyclerView = holder.findView(R.id.recycler_view);
        ImageView iv_more = holder.findView(R.id.iv_more);
        BaseTextView title = holder.findView(R.id.tv_title);

        DrugCureSphere item = getItem(position);
        title.setText(item.getCureSphere());
        List<DrugCompositionWord> drugCompositionWordList = item.getCompositionWordList();
        if (drugCompositionWordList != null && drugCompositionWordList.size() > 0) {
            // A new nested adapter per bind keeps a recycled row from showing the previous item's
            // words.
            DrugCompositionAdapter adapter = new DrugCompositionAdapter(getContext());
            adapter.setData(drugCompositionWordList);
            recyclerView.setAdapter(adapter);
            adapter.setExpanded(item.isMore());
            // The expand arrow is only needed for more than two words
            iv_more.setVisibility(drugCompositionWordList.size() <= 2 ? View.GONE : View.VISIBLE);
            iv_more.setImageResource(item.isMore() ? R.drawable.hot_up_arrow : R.drawable.hot_down_arrow);
            // The item's flag is flipped first so that a later rebind of this position restores
            // it. For example, isMore false, then a click: the flag becomes true, the list expands
            // and the up arrow is shown.
            iv_more.setOnClickListener(new DebounceClickListener(v -> {
                item.setMore(!item.isMore());
                adapter.setExpanded(item.isMore());
                iv_more.setImageResource(item.isMore() ? R.drawable.hot_up_arrow : R.drawable.hot_down_arrow);
            }));
        } else {
            // A null or empty list must also clear the adapter and listener left by a previously
            // bound item, or the recycled view would show and toggle stale words.
            recyclerView.setAdapter(null);
            iv_more.setVisibility(View.GONE);
            iv_more.setOnClickListener(null);
        }
    }
}
