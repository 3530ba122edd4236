/*
 * Extends BaseView with two callbacks: one for a list of GameDownloadIncomeHistory entries, and
 * one for a single GameIOSIncome object rather than a list.
 */
package app.ui.callback;

import app.ui.base.BaseView;
import com.rendanex.ztl.vo.GameDownloadIncomeHistory;
import com.rendanex.ztl.vo.GameIOSIncome;

import java.util.List;

public interface GameIncomeView extends BaseView {
    void showDownloadIncome(List<GameDownloadIncomeHistory> downloadIncomeHistories);

    void showIosIncome(GameIOSIncome iosIncomeHistories);
}
