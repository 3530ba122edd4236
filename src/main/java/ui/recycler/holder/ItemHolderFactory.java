/*
 * Builds an ItemHolder for an item view and reports the item type it serves.
 */
package ui.recycler.holder;

import android.view.View;

public interface ItemHolderFactory{

    int getItemType();


    ItemHolder createHolder(View itemView);
}
