/*
 * Callback receiving industry investments as one Page wrapping a list of IndustryInvestment items.
 */
package app.ui.callback;

import com.rendanex.ztl.vo.IndustryInvestment;
import com.rendanex.ztl.vo.Page;

import java.util.List;

import app.ui.base.BaseView;

/**
 * 行业投资视图
 *
 */
public interface IndustryInvestmentView extends BaseView {

    void showIndustryInvestments(Page<List<IndustryInvestment>> investments);

}
