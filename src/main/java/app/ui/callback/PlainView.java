package app.ui.callback;

import app.ui.base.BaseView;

/**
 * 普通的视图
 *
 */
public interface PlainView extends BaseView {

}
