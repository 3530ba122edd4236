/*
 * Extends BaseView with two callbacks: one for a single MyIncreaseProjectDetail object, and one
 * for a separate list of InvestTurn items.
 */
package app.ui.callback;

import app.ui.base.BaseView;
import com.rendanex.ztl.vo.InvestTurn;
import com.rendanex.ztl.vo.MyIncreaseProjectDetail;

import java.util.List;

public interface MyIncreaseDetailView extends BaseView {
    void showIncreaseDetail(MyIncreaseProjectDetail myIncreaseProjectDetail);

    void showInvestTurns(List<InvestTurn> turns);
}
