/*
 * Declares a single reset callback that takes no arguments, for the implementer.
 */
package app.ui.callback;

import app.ui.base.BaseView;

/**
 * 重置视图
 *
 */
public interface ResetView extends BaseView {

    void reset();

}
