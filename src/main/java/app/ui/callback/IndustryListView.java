/*
 * Callbacks delivering Industry lists three ways: plain, tagged with a largeCategory string, or
 * tagged with the searched name.
 */
package app.ui.callback;

import com.rendanex.ztl.vo.Industry;

import java.util.List;

import app.ui.base.BaseView;

/**
 * 行业列表视图
 *
 */
public interface IndustryListView extends BaseView {

    void showIndustries(List<Industry> industries);

    void showCategoryIndustries(String largeCategory, List<Industry> industries);

    void showSearchedIndustries(String name, List<Industry> industries);

}
