/*
 * Extends BaseView with callbacks for tag strings, a list of RoadShowQA items, and two boolean
 * flags for enabled and load-more.
 */
package app.ui.callback;

import app.ui.base.BaseView;
import com.rendanex.ztl.vo.RoadShowQA;

import java.util.List;

public interface RoadShowQaView extends BaseView {
    void showQaTags(List<String> data);

    void showQaEnabled(boolean enabled);

    void showQas(List<RoadShowQA> data);

    void showQaLoadMore(boolean loadMore);
}
