package app.ui.picker.adapter;

/**
 * wheelIndex Adapter interface
 */
public interface WheelAdapter<T> {
    /**
     * Gets items count
     * @return the count of wheelIndex items
     */
    int getItemsCount();
 
    /**
     * Gets a wheelIndex item by position
     * @param index the item position
     * @return the wheelIndex item
     */
    T getItem(int index);
 
 
}
