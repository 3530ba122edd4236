/*
 * Generic RecyclerView adapter over a list. Subclasses give a layout per view type and fill each
 * row in bindItem, while onBindViewHolder wires debounced clicks and long clicks to the listeners
 * by position. Exceptions from bindItem are caught so one row cannot crash the list, and
 * ClassCastExceptions are reported to Umeng analytics with the adapter's class name. A map holds
 * one Broccoli placeholder controller per view until releaseConfigs clears it.
 */
package app.ui.base;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    public Context context;
    public List<T> dataList;
    public OnItemClickListener onItemClickListener;
    public OnItemLongClickListener onItemLongClickListener;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater)  context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        clickableViews = new HashMap<>();
    }

    public LayoutInflater inflater;
    public Map<View, me.samlss.broccoli.Broccoli> clickableViews;

    public Context getContext() {
        return context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setData.
        return dataList == null ? 0 : dataList.size();
    }


    public List<T> getData() {
        return dataList;
    }

    public void setData(List<T> dataList) {
        // The list is held by reference and nothing is notified; the caller has to notify the
        // RecyclerView after replacing it.
        this.dataList = dataList;
    }

    public void removeItemAt(int position) {
        // Changes only the list; removeItem also updates the RecyclerView.
        dataList.remove(position);
    }

    public void removeItem(int position) {
        removeItemAt(position);
        notifyItemRemoved(position);
        // Rows after the removed one are rebound so their click listeners capture new positions.
        // For example, removing index 2 from five items leaves four, and notifyItemRangeChanged(2,
        // 2) rebinds indexes 2 and 3.
        notifyItemRangeChanged(position, dataList.size() - position);
    }

    public T getItem(int position) {
        // A null list gives null; an index outside the list throws IndexOutOfBoundsException.
        return dataList == null ? null : dataList.get(position);
    }


    public boolean clickEnabled = true;

    public abstract int getLayoutRes(int viewType);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(getLayoutRes(viewType), parent, false);
        return new ViewHolder(view);
    }

    public me.samlss.broccoli.Broccoli getViewConfig(View view) {
        if (clickableViews == null) clickableViews = new HashMap<>();
        // Keyed by view, so a recycled row view gets back the same controller instead of a new
        // one.
        me.samlss.broccoli.Broccoli config = clickableViews.get(view);
        if (config == null) {
            config = new me.samlss.broccoli.Broccoli();
            clickableViews.put(view, config);
        }
        return config;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        if (clickEnabled) {
            holder.itemView.setEnabled(true);
            // The position is captured when the row is bound, and DebounceClickListener drops a
            // second click that comes within 500 ms.
            holder.itemView.setOnClickListener(new DebounceClickListener(new DebounceClickListener.OnClickCallback() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            }));
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onItemLongClickListener != null) {
                        onItemLongClickListener.onItemLongClick(position);
                    }
                    // Returning false leaves the long press unconsumed, so the view can still
                    // deliver its click when the finger lifts.
                    return false;
                }
            });
        } else {
            holder.itemView.setEnabled(false);
            holder.itemView.setClickable(false);
        }
        try {
            bindItem(holder, position);
        } catch (Exception e) {
            // Only ClassCastException is sent to analytics; every caught exception is still
            // printed.
            if(e instanceof ClassCastException) {
                Map<String, Object> map = new HashMap<>();
                map.put("error_type", "ClassCastException");
                map.put("error_msg", e.getMessage());
                map.put("error_class", getClass().getName());
                MobclickAgent.onEventObject(getContext(), "Adapter ClassCastException", map);
            }
            e.printStackTrace();
        }
    }

    public final me.samlss.broccoli.PlaceholderParameter createConfig(View view) {
        me.samlss.broccoli.PlaceholderParameter.Builder builder = new me.samlss.broccoli.PlaceholderParameter.Builder();
        builder.setView(view);
        // Every placeholder uses the same fixed light-grey fill.
        builder.setColor(Color.parseColor("#F5F5F5"));
        return builder.build();
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

    public void setClickEnabled(boolean clickEnabled) {
        this.clickEnabled = clickEnabled;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }
    public abstract void bindItem(ViewHolder holder, int position);

    public void addClickableViews(me.samlss.broccoli.Broccoli loadingController, View... clickableViews) {
        // The View varargs shadow the clickableViews field. Each given view gets a placeholder in
        // loadingController, and nothing happens when either argument is null.
        if (clickableViews == null || loadingController == null) return;
        for (View view : clickableViews) {
            loadingController.addPlaceholder(createConfig(view));
        }
    }

    public void releaseConfigs() {
        if (clickableViews != null) {
            Collection<me.samlss.broccoli.Broccoli> controllers = clickableViews.values();
            for (me.samlss.broccoli.Broccoli controller : controllers) {
                // Every stored controller drops its placeholders before the map is emptied, so
                // getViewConfig starts fresh afterwards.
                controller.removeAllPlaceholders();
            }
            clickableViews.clear();
        }
    }


}
