/*
 * Extends BaseView with one callback receiving a Page that wraps a list of GameListedCompany
 * items.
 */
package app.ui.callback;

import app.ui.base.BaseView;
import com.rendanex.ztl.vo.GameListedCompany;
import com.rendanex.ztl.vo.Page;

import java.util.List;

public interface GameListedCompaniesView extends BaseView {
    void showGameListedCompanies(Page<List<GameListedCompany>> data);
}
