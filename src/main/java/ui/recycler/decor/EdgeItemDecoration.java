package ui.recycler.decor;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EdgeItemDecoration extends RecyclerView.ItemDecoration{
    public int spacing;
    public boolean includeEdges;

    public EdgeItemDecoration(int spacing){
        this.includeEdges = true;
        this.spacing = spacing;
    }

    public EdgeItemDecoration(int spacing, boolean includeEdges){
        this.includeEdges = true;
        this.spacing = spacing;
        this.includeEdges = includeEdges;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state){
        super.getItemOffsets(outRect, view, parent, state);

        // Without edges, position 0 gets no left offset and position state.getItemCount() - 1 gets no right
        // offset. Position 0 is tested first, so a single item takes that branch. Every other item
        // gets spacing on both sides.
        if (!includeEdges) {
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.right = spacing;
                outRect.left = 0;
                return;
            }

            if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
                outRect.left = spacing;
                outRect.right = 0;
                return;
            }

        }
        outRect.right = outRect.left = spacing;

    }
}
