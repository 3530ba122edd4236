/*
 * Extends BaseView with three independent callbacks, each taking one object rather than a list:
 * InvestmentShowInfo, DisplayProjectInfo and InvestorInfo.
 */
package app.ui.callback;

import app.ui.base.BaseView;
import com.rendanex.ztl.vo.DisplayProjectInfo;
import com.rendanex.ztl.vo.InvestmentShowInfo;
import com.rendanex.ztl.vo.InvestorInfo;

public interface InvestmentDetailView extends BaseView {
    void showInvestment(InvestmentShowInfo data);

    void showDisplayProject(DisplayProjectInfo data);

    void showInvestor(InvestorInfo data);
}
