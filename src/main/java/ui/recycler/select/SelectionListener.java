/*
 * Callbacks for list selection: a selected position, an item click in a RecyclerView, and a
 * changed item range.
 */
package ui.recycler.select;

import androidx.recyclerview.widget.RecyclerView;

public interface SelectionListener{

    void onSelected(int position);

    void onItemClick(RecyclerView parent, int position);

    void onItemChanged(RecyclerView recyclerView, int firstPosition, int changeCount);

}
