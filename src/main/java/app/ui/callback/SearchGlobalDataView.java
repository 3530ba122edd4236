/*
 * Callback receiving global search results as a single SearchGlobalData object.
 */
package app.ui.callback;

import com.rendanex.ztl.vo.SearchGlobalData;

import app.ui.base.BaseView;

/**
 * 全局搜索视图
 *
 */
public interface SearchGlobalDataView extends BaseView {

    void showSearchGlobalData(SearchGlobalData searchGlobalData);

}
