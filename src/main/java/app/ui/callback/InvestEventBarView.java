/*
 * Callback receiving bar chart data as an unpaged list of InvestEventBar entries.
 */
package app.ui.callback;

import com.rendanex.ztl.vo.InvestEventBar;

import java.util.List;

import app.ui.base.BaseView;

/**
 * 投融资条形图数据
 *
 */
public interface InvestEventBarView extends BaseView {

    void showInvestEventBars(List<InvestEventBar> investEventBarS);

}
