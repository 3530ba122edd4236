/*
 * Shows industry tags as selectable chips in one of two modes set by the constructor.
 * Single-select keeps one index in selectedPosition, while multi-select keeps a select flag on
 * each Industry item. bindItem reads whichever store the mode uses to pick the selected or normal
 * background and text color. Each selection method returns early when called in the other mode.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.vo.Industry;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class IndustryTagAdapter extends BaseRecyclerAdapter<Industry> {
    public int selectedPosition = -1;  // 选中的位置，-1 表示未选中
    public boolean multiSelect = false;

    public IndustryTagAdapter(Context context) {
        super(context);
    }

    public IndustryTagAdapter(Context context, boolean multiSelect) {
        super(context);
        this.multiSelect = multiSelect;
    }

    @Override
    public int getLayoutRes(int pos) {
        return R.layout.item_industry_lib_tag;
    }

    @Override
    public void bindItem(ViewHolder holder, int pos) {
        BaseTextView tvTag = holder.findView(R.id.tv_tag);
        Industry item = getItem(pos);

        boolean select = false;
        if (multiSelect) {
            select = item.isSelect();
        } else {
            select = pos == selectedPosition;
        }
        int color;
        if (select) {
            tvTag.setBackgroundResource(R.drawable.bg_industry_first_tag_selected);
            color = androidx.core.content.ContextCompat.getColor(getContext(), R.color.white);
        } else {
            tvTag.setBackgroundResource(R.drawable.bg_industry_first_tag_normal);
            color = Color.parseColor("#4A4A4A");
        }
        tvTag.setTextColor(color);
        tvTag.setText(item.getName());
    }

    /**
     * Only resets the flags and does not call notifyDataSetChanged, so the chips change only on
     * the next refresh.
     */
    public void clearSelection() {
        for (Industry industry : getData()) industry.setSelect(false);
    }

    public void clearPosition() {
        if (multiSelect) return;
        selectedPosition = -1;
    }

    /**
     * Index 0 acts as an exclusive entry. Touching any other tag clears index 0 before toggling
     * that tag. Touching index 0 clears every flag and then toggles index 0, so it always ends
     * selected. For example, with tags 2 and 3 selected, touching 0 leaves only 0 selected.
     */
    public void toggleSelect(int pos) {
        if (!multiSelect) return;
        if (pos != 0) {
            getItem(0).setSelect(false);
        } else {
            clearSelection();
        }
        if (null != getItem(pos)) {
            getItem(pos).setSelect(!getItem(pos).isSelect());
            notifyDataSetChanged();
        }
    }

    /**
     * Returns a new list, which is always empty in single-select mode.
     */
    public List<Industry> getSelectedIndustries() {
        if (!multiSelect) return new ArrayList<>();
        List<Industry> src = getData();
        List<Industry> tmp = new ArrayList<>();
        for (Industry industry : src) {
            if (industry.isSelect()) {
                tmp.add(industry);
            }
        }
        return tmp;
    }

    public void setSelectedPosition(int pos) {
        if (multiSelect) return;
        // Selecting the current index again skips the full refresh.
        if (selectedPosition == pos) return;
        selectedPosition = pos;
        notifyDataSetChanged();
    }

    public Industry getSelectedIndustry() {
        if (multiSelect) return null;
        if (selectedPosition == -1) return null;
        return getItem(selectedPosition);
    }
}
