/*
 * Callbacks for game basics: one GameBasicInfo object, and separately an unpaged list of
 * GameBasicStock entries.
 */
package app.ui.callback;

import com.rendanex.ztl.vo.GameBasicInfo;
import com.rendanex.ztl.vo.GameBasicStock;

import java.util.List;

import app.ui.base.BaseView;

/**
 * 游戏基本信息视图
 *
 */
public interface GameBasicView extends BaseView {

    void showGameBasicInfo(GameBasicInfo basicInfo);

    void showGameBasicStocks(List<GameBasicStock> basicStocks);

}
