/*
 * Extends BaseView with one callback receiving a Page wrapping a list of RoadShow items.
 */
package app.ui.callback;

import app.ui.base.BaseView;
import com.rendanex.ztl.vo.Page;
import com.rendanex.ztl.vo.RoadShow;

import java.util.List;

public interface RoadShowListView extends BaseView {
    void showRoadShows(Page<List<RoadShow>> data);
}
