/*
 * Callbacks for an invest list: a Page wrapping Invest items, and separately an unpaged
 * ProjectCategory list.
 */
package app.ui.callback;

import com.rendanex.ztl.vo.Invest;
import com.rendanex.ztl.vo.Page;
import com.rendanex.ztl.vo.ProjectCategory;

import java.util.List;

import app.ui.base.BaseView;

/**
 * 投资列表视图
 *
 */
public interface InvestListView extends BaseView {
    void showInvests(Page<List<Invest>> invests);

    void showProjectCategories(List<ProjectCategory> projectCategories);
}
