/*
 * Extends BaseView with one callback taking a single InvestorInfo object.
 */
package app.ui.callback;

import app.ui.base.BaseView;
import com.rendanex.ztl.vo.InvestorInfo;

public interface InvestorView extends BaseView {
    void showInvestorInfo(InvestorInfo investorInfo);
}
