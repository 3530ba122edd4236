/*
 * Callback receiving investments as one Page wrapping a list of Investment items.
 */
package app.ui.callback;

import com.rendanex.ztl.vo.Investment;
import com.rendanex.ztl.vo.Page;

import java.util.List;

import app.ui.base.BaseView;

/**
 * 投资列表视图
 *
 */
public interface InvestmentListView extends BaseView {

    void showInvestments(Page<List<Investment>> events);

}
