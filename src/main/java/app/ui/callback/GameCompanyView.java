/*
 * Callbacks for game companies: an unpaged GameStockCompany list, one GameCompany object, and the
 * company's games as a Page wrapping GameCompanyGame items.
 */
package app.ui.callback;

import com.rendanex.ztl.vo.GameCompany;
import com.rendanex.ztl.vo.GameCompanyGame;
import com.rendanex.ztl.vo.GameStockCompany;
import com.rendanex.ztl.vo.Page;

import java.util.List;

import app.ui.base.BaseView;

/**
 * 游戏公司视图
 *
 */
public interface GameCompanyView extends BaseView {

    void showGameStockCompanies(List<GameStockCompany> stockCompanies);

    void showGameCompany(GameCompany company);

    void showGameCompanyGames(Page<List<GameCompanyGame>> companyGames);

}
