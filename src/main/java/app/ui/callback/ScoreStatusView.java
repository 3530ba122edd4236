/*
 * Extends BaseView with one callback taking a single ScoreStatus object.
 */
package app.ui.callback;

import app.ui.base.BaseView;
import com.rendanex.ztl.vo.ScoreStatus;

public interface ScoreStatusView extends BaseView {
    void showScoreStatus(ScoreStatus scoreStatus);
}
