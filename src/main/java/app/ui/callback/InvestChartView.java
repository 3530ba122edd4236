/*
 * Callbacks supplying chart data as two unpaged lists, one of InvestTurnChart entries and one of
 * IndustryChart entries.
 */
package app.ui.callback;

import com.rendanex.ztl.vo.IndustryChart;
import com.rendanex.ztl.vo.InvestTurnChart;

import java.util.List;

import app.ui.base.BaseView;

/**
 * 投资图表视图
 *
 */
public interface InvestChartView extends BaseView {

    void showInvestTurnChart(List<InvestTurnChart> investTurns);

    void showIndustryChart(List<IndustryChart> industries);

}
