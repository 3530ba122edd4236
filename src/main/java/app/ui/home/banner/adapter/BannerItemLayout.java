/*
 * Holds the horizontal spacing for banner pages. offsetStart becomes the padding on both sides of
 * each page, and offsetEnd is a margin that only narrows the page further. applyWidth runs when a
 * page view is created, and applyPadding runs at every bind.
 */
package app.ui.home.banner.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class BannerItemLayout {
    public int sidePadding = 0;
    public int margin = 0;

    public BannerItemLayout(int offsetStart, int offsetEnd) {
        sidePadding = offsetStart;
        margin = offsetEnd;
    }

    public void applyPadding(View itemView, int position, int itemCount) {
        // Every page gets the same padding on both sides, whatever its position.
        itemView.setPadding(sidePadding, 0, sidePadding, 0);
    }

    public void applyWidth(ViewGroup parent, View itemView) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // Example: a parent 1080 px wide with offsets of 20 and 40 gives a page width of 1080 -
        // 2*(20+40) = 960.
        lp.width = parent.getWidth() - 2 * (sidePadding + margin);
        itemView.setLayoutParams(lp);
    }

}
