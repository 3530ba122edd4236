/*
 * Callback receiving a plain list of strings for the implementer to show.
 */
package app.ui.callback;

import java.util.List;

import app.ui.base.BaseView;

/**
 * 字符串列表视图
 *
 */
public interface StringListView extends BaseView {

    void showStringList(List<String> stringList);

}
