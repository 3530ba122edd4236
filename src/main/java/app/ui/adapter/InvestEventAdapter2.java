/*
 * Binds an investment event card: project image, name and industry, plus a nested list of detail
 * entries. Each bind creates a fresh InvestEventDetailAdapter for the inner SuperRecyclerView,
 * with clicks off, and forwards the inner list's touches to the outer row so the card reacts as a
 * whole.
 */
package app.ui.adapter;

import am.widget.shapeimageview.ShapeImageView;

import android.content.Context;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.InvestEvent;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;
import app.util.ImageLoader;

public class InvestEventAdapter2 extends BaseRecyclerAdapter<InvestEvent> {

    public InvestEventAdapter2(Context context) {
        super(context);
    }

    @Override
    public void bindItem(ViewHolder viewHolder, int position) {
        ShapeImageView ivHead = (ShapeImageView) viewHolder.findView(R.id.riv_head);
        TextView tvName = (TextView) viewHolder.findView(R.id.tv_name);
        TextView tvCategory = (TextView) viewHolder.findView(R.id.tv_category);
        SuperRecyclerView superRecyclerView = (SuperRecyclerView) viewHolder.findView(R.id.recycler_view);
        // Turning off nested scrolling keeps the inner list from taking scroll gestures, so the
        // outer list scrolls through it.
        superRecyclerView.setNestedScrollingEnabled(false);

        InvestEvent item = getItem(position);

        ImageLoader.loadProjectImage(getContext(), item.getProjectImageUrl(), ivHead);

        tvName.setText(item.getProjectName());
        tvCategory.setText(item.getIndustry());

        // A new inner adapter is built on every bind, so a recycled row never shows the previous
        // item's details.
        InvestEventDetailAdapter adapter = new InvestEventDetailAdapter(getContext());
        adapter.setClickEnabled(false);
        superRecyclerView.setAdapter(adapter);
        // The data is set after the adapter is attached, and notifyDataSetChanged then redraws the
        // inner list with it.
        adapter.setData(item.getDetailList());
        adapter.notifyDataSetChanged();

        // 将内部列表的触摸事件交给条目处理
        superRecyclerView.setOnTouchListener((view, motionEvent) ->
                viewHolder.itemView.onTouchEvent(motionEvent));

    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_invest_event;
    }

}
