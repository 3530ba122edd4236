/*
 * Gives each RecyclerView item a spacing offset below and above it, plus left and right offsets
 * when includeSides is set. The item at adapter position 0 gets its top offset only when
 * includeFirstTop is set.
 */
package ui.recycler.decor;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration{

    //ItemView之间的间距
    public int spacing;
    //是否包括与屏幕贴边的一边
    public boolean includeSides;
    //是否包括第一项的顶部间距
    public boolean includeFirstTop;

    /**
     * Defaults: the first item keeps its top offset, and there are no side offsets.
     */
    public SpacingItemDecoration(int spacing){
        this.includeFirstTop = true;
        this.includeSides = false;
        this.spacing = spacing;
    }

    public SpacingItemDecoration(int spacing, boolean includeSides, boolean includeFirstTop){
        this.includeFirstTop = true;
        this.includeSides = false;
        this.spacing = spacing;
        this.includeSides = includeSides;
        this.includeFirstTop = includeFirstTop;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state){
        super.getItemOffsets(outRect, view, parent, state);
        if (includeSides) {
            outRect.right = outRect.left = spacing;
        }
        outRect.bottom = spacing;
        // Adjacent items each add spacing, so the gap between them is twice spacing. A view whose
        // adapter position is unknown (-1) counts as not first and gets the top offset.
        if (parent.getChildAdapterPosition(view) == 0 && includeFirstTop || parent.getChildAdapterPosition(view) != 0)
            outRect.top = spacing;
    }
}
