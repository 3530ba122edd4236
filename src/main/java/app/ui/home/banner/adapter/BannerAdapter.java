/*
 * Supplies banner pages to a RecyclerView, creating holders through an ItemHolderFactory and
 * binding each adapter position to the item at position modulo the list size. In loop mode it
 * reports three copies of the list, so BannerPager can keep the view in the middle copy and wrap
 * around. BannerItemLayout sets each page's width when it is created and its padding at each bind.
 * Clicks report the real item index, with repeats within 500 ms dropped.
 */
package app.ui.home.banner.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.logger.Logger;

import ui.recycler.holder.ItemHolder;
import ui.recycler.holder.ItemHolderFactory;
import ui.recycler.select.PositionSelectListener;

import java.util.List;

public class BannerAdapter<T> extends RecyclerView.Adapter<ItemHolder> {

    public ItemHolderFactory holderFactory;
    public List<T> items;

    public boolean loop;

    public BannerItemLayout itemLayout;
    public PositionSelectListener clickListener;

    public BannerAdapter(ItemHolderFactory holderFactory, List<T> items, boolean loop) {
        this(holderFactory , items , loop , 0 , 0) ;
    }

    public BannerAdapter(ItemHolderFactory holderFactory, List<T> items, boolean loop , int offsetStart , int offsetEnd) {
        this.holderFactory = holderFactory;
        this.items = items;
        this.loop = loop;
        this.itemLayout = new BannerItemLayout(offsetStart , offsetEnd);
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero positions even in loop mode, which also keeps onBindViewHolder
        // from taking a modulo by zero.
        if (items.size() == 0) return 0;
        // Example: 4 items in loop mode give 12 positions, numbered 0 to 11.
        return loop ? items.size() * 3 : items.size();
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, final int position) {
        itemLayout.applyPadding(holder.itemView, position, getItemCount());
        // Example: position 9 with 4 items binds item 1.
        int realPos = position % items.size();
        holder.bindData(items.get(realPos));
        // A new listener is attached at every bind, so each rebind starts that view's debounce
        // timing over.
        if (clickListener != null) holder.itemView.setOnClickListener(new DebouncedClickListener(realPos));
    }

    public void setClickListener(PositionSelectListener listener) {
        this.clickListener = listener;
    }

    /**
     * 点击防抖
     */

    public class DebouncedClickListener implements View.OnClickListener {

        public int position;

        /**
         * 最小点击间隔（毫秒）
         */
        public long minInterval = 500;
        /**
         * Zero until the first accepted click, so the first click always passes the interval
         * check.
         */
        public long lastClickTime ;

        public DebouncedClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            long now = System.currentTimeMillis();
            // A click within 500 ms of the last accepted click is logged and dropped, and dropped
            // clicks do not extend the window.
            if (now - lastClickTime > minInterval) {
                if (clickListener != null) clickListener.onSelected(position);
                lastClickTime = now;
            } else {
                Logger.d("暂不处理快速点击事件", new Object[0]);
            }
        }
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The factory's item type is used as the layout resource that is inflated for every page,
        // and viewType plays no part.
        int itemLayoutRes = holderFactory.getItemType();
        View itemView = LayoutInflater.from(parent.getContext()).inflate(itemLayoutRes, parent, false);
        itemLayout.applyWidth(parent, itemView);
        return holderFactory.createHolder(itemView);
    }

    public int getRealCount() {
        return items != null ? items.size() : 0;
    }

    public boolean isLoop() {
        return loop;
    }
}
