/*
 * Extends BaseView with one callback taking a Page that wraps a list of GameRank items.
 */
package app.ui.callback;

import app.ui.base.BaseView;
import com.rendanex.ztl.vo.GameRank;
import com.rendanex.ztl.vo.Page;

import java.util.List;

public interface GameRankPagedView extends BaseView {
    void showGameRankPaged(Page<List<GameRank>> data);
}
