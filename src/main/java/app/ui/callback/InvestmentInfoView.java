/*
 * Extends BaseView with one callback taking a single InvestmentInfo object.
 */
package app.ui.callback;

import app.ui.base.BaseView;
import com.rendanex.ztl.vo.InvestmentInfo;

public interface InvestmentInfoView extends BaseView {
    void showInvestmentInfo(InvestmentInfo investmentInfo);
}
