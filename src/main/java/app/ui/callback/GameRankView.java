/*
 * Extends BaseView with one callback receiving GameRank items wrapped in a Page, the same shape
 * GameRankPagedView takes.
 */
package app.ui.callback;

import app.ui.base.BaseView;
import com.rendanex.ztl.vo.GameRank;
import com.rendanex.ztl.vo.Page;

import java.util.List;

public interface GameRankView extends BaseView {
    void showGameRankPage(Page<List<GameRank>> gameRankPage);
}
