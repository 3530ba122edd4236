/*
 * Extends BaseView with one callback taking a single RoadShowInfo object.
 */
package app.ui.callback;

import app.ui.base.BaseView;
import com.rendanex.ztl.vo.RoadShowInfo;

public interface RoadShowView extends BaseView {
    void showRoadShow(RoadShowInfo roadShowInfo);
}
