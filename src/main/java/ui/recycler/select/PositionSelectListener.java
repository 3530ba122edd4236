/*
 * Callback that receives the index of a selected item.
 */
package ui.recycler.select;

public interface PositionSelectListener{

    void onSelected(int index);

}
