/*
 * Marks one ImageView in a row of them as selected by swapping image resources, then passes each
 * selection callback on to an optional delegate listener.
 */
package ui.recycler.select;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class SelectionManager implements SelectionListener{

    public ArrayList<ImageView> images;
    public int[] imageResources;

    public SelectionListener listener;

    public SelectionManager(ArrayList<ImageView> images, int[] imageResources) {
        this.images = images;
        this.imageResources = imageResources;
    }

    @Override
    public void onSelected(int position) {
        // imageResources[1] is shown on the selected image and imageResources[0] on the others, so
        // at least two entries are needed. For example, with three images and position 1, image 1
        // gets index 1 and images 0 and 2 get index 0. If the list is not empty, a position
        // outside it throws IndexOutOfBoundsException.
        for (int i = 0; i < images.size(); i++) {
            images.get(position).setImageResource(imageResources[1]);
            if (position != i) {
                images.get(i).setImageResource(imageResources[0]);
            }
        }
        // The delegate is told only after the images are updated, and a null delegate is skipped.
        if (listener != null) listener.onSelected(position);
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, int position) {
        if (listener != null) listener.onItemClick(recyclerView, position);
    }

    @Override
    public void onItemChanged(RecyclerView recyclerView, int changeCount, int selectedPosition) {
        if (listener != null) listener.onItemChanged(recyclerView, changeCount, selectedPosition);
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }
}
