/*
 * Builds an outer list of points-shop sections. Each row shows a numbered tag label and a nested
 * two-column grid, which is filled with ten empty strings through ScoreShopGridAdapter. Tapping
 * any grid cell opens ScoreShopInfoActivity. The outer item values are never read; only the
 * position is used.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.mine.ScoreShopInfoActivity;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;
import ui.recycler.decor.SpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ScoreShopAdapter extends BaseRecyclerAdapter<String> {

    public ScoreShopAdapter(final Context mContext) {
        super(mContext);
    }

    @Override
    public void bindItem(final ViewHolder holder, final int position) {

        TextView tv_tag = holder.findView(R.id.tv_tag);
        // The label is a fixed prefix followed by the position, so position 2 gets the prefix plus
        // "2".
        tv_tag.setText("手机数码" + position);

        SuperRecyclerView recycler_view = holder.findView(R.id.recycler_view);
        // A tag keyed by R.id.recycler_view records that spacing was already added. Without it,
        // every rebind of a recycled row would stack another decoration and widen the gaps.
        if (recycler_view.getTag(R.id.recycler_view) == null) {
            float space = getContext().getResources().getDimension(R.dimen.qb_px_20);
            recycler_view.addItemDecoration(new SpacingItemDecoration((int) space, false, false));
            recycler_view.setTag(R.id.recycler_view, Boolean.TRUE);
        }
        recycler_view.setGridLayout(true, 2);

        // A new grid adapter with ten fresh entries is created and attached on each bind,
        // replacing the previous one.
        BaseRecyclerAdapter<String> adapter = new ScoreShopGridAdapter(getContext());

        List<String> data = new ArrayList<>();
        final int count = 10;
        for (int i = 0; i < count; i++) {
            data.add("");
        }

        adapter.setData(data);
        recycler_view.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                Intent intent = new Intent();
                intent.setClass(getContext(), ScoreShopInfoActivity.class);
                getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getLayoutRes(final int position) {
        return R.layout.item_score_shop;
    }
}
