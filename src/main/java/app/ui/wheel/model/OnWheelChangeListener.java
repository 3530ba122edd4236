/*
 * Callbacks for a wheel's selected position and its scrolled offset.
 */
package app.ui.wheel.model;

public interface OnWheelChangeListener {

    void onItemSelected(int position);

    void onScrollChanged(int scrolledOffset);


}
