/*
 * Extends BaseView with one callback receiving a Page wrapping a list of ScoreInfo items.
 */
package app.ui.callback;

import app.ui.base.BaseView;
import com.rendanex.ztl.vo.Page;
import com.rendanex.ztl.vo.ScoreInfo;

import java.util.List;

public interface ScoreInfoView extends BaseView {
    void showScoreInfos(Page<List<ScoreInfo>> data);
}
