/*
 * Groups three separate boolean callbacks, one each for subscribed, refreshing and editable state.
 */
package app.ui.callback;

import app.ui.base.BaseView;

/**
 * Boolean类型
 *
 */

public interface BooleanStateView extends BaseView {

    void showSubscribed(boolean isSubscribe);

    void showRefreshing(boolean isRefreshing);

    void showEditable(boolean isEditable);

}
