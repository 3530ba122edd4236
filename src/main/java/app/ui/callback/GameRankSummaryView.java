/*
 * Extends BaseView with one callback taking a plain list of GameRank items.
 */
package app.ui.callback;

import app.ui.base.BaseView;
import com.rendanex.ztl.vo.GameRank;

import java.util.List;

public interface GameRankSummaryView extends BaseView {
    void showGameRankItems(List<GameRank> gameRankList);
}
