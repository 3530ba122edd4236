/*
 * Callback receiving a location as latitude and longitude doubles, in that order.
 */
package app.ui.callback;

import app.ui.base.BaseView;

/**
 * 定位视图
 *
 */
public interface LocationView extends BaseView {

    void showLocation(double latitude, double longitude);

}
