package ui.flow;

import android.view.View;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Supplies the tag views of a com.rendanex.ztl.ui.widget.flowlayout.TagFlowLayout and the
 * positions that start out selected. onSelected / unSelected let a subclass restyle a tag when
 * its selection changes.
 */
public abstract class TagAdapter<T> {

    public List<T> tagData;
    public final Set<Integer> preCheckedList = new HashSet<>();
    public OnDataChangedListener dataChangedListener;

    public TagAdapter(List<T> data) {
        this.tagData = data;
    }

    public interface OnDataChangedListener {
        void onChanged();
    }

    public void setOnDataChangedListener(OnDataChangedListener listener) {
        this.dataChangedListener = listener;
    }

    public int getCount() {
        return tagData == null ? 0 : tagData.size();
    }

    public T getItem(int position) {
        return tagData.get(position);
    }

    /**
     * Replaces the items; the previous selection is dropped and the layout rebuilt.
     */
    public void setData(List<T> data) {
        this.tagData = data;
        preCheckedList.clear();
        notifyDataChanged();
    }

    public void setSelectedList(int... positions) {
        preCheckedList.clear();
        if (positions != null) {
            for (int position : positions) {
                preCheckedList.add(position);
            }
        }
        notifyDataChanged();
    }

    public void setSelectedPositions(Collection<Integer> positions) {
        preCheckedList.clear();
        if (positions != null) {
            preCheckedList.addAll(positions);
        }
        notifyDataChanged();
    }

    public Set<Integer> getPreCheckedList() {
        return new HashSet<>(preCheckedList);
    }

    /**
     * Rebuilds the tag views of the layout this adapter is set on.
     */
    public void notifyDataChanged() {
        if (dataChangedListener != null) {
            dataChangedListener.onChanged();
        }
    }

    public abstract View getView(TagFlowLayout2 parent, int position, T t);

    public void onSelected(int position, View view) {
    }

    public void unSelected(int position, View view) {
    }
}
