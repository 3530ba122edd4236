/*
 * Extends BaseView with one callback taking an unpaged list of GameRank items.
 */
package app.ui.callback;

import app.ui.base.BaseView;
import com.rendanex.ztl.vo.GameRank;

import java.util.List;

public interface GameRankListView extends BaseView {
    void showGameRankList(List<GameRank> data);
}
