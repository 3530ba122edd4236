/*
 * Extends BaseView with two callbacks: one for a single GameListedCompanyInfo object, and one for
 * a Page wrapping a list of GameListedCompanyGame items.
 */
package app.ui.callback;

import app.ui.base.BaseView;
import com.rendanex.ztl.vo.GameListedCompanyGame;
import com.rendanex.ztl.vo.GameListedCompanyInfo;
import com.rendanex.ztl.vo.Page;

import java.util.List;

public interface GameListedCompanyView extends BaseView {
    void showListedCompany(GameListedCompanyInfo data);

    void showListedCompanyGames(Page<List<GameListedCompanyGame>> gameList);
}
