/*
 * Extends BaseView with four separate callbacks: a RoadShowAnnouncement, a RoadShowLiveInfo, a
 * live URL string and a boolean live state.
 */
package app.ui.callback;

import app.ui.base.BaseView;
import com.rendanex.ztl.vo.RoadShowAnnouncement;
import com.rendanex.ztl.vo.RoadShowLiveInfo;

public interface RoadShowLiveView extends BaseView {
    void showAnnouncement(RoadShowAnnouncement roadShowAnnouncement);

    void showLiveInfo(RoadShowLiveInfo roadShowLiveInfo);

    void showLiveUrl(String liveUrl);

    void setLiveState(boolean enabled);
}
