/*
 * Extends BaseView with one callback taking a single RoadShowRoomVideo object.
 */
package app.ui.callback;

import app.ui.base.BaseView;
import com.rendanex.ztl.vo.RoadShowRoomVideo;

public interface RoadShowVideoView extends BaseView {
    void showRoomVideo(RoadShowRoomVideo roadShowRoomVideo);
}
