/*
 * Extends BaseView with callbacks for a list of RoadShowLeaveMsg items and a boolean enabled
 * state.
 */
package app.ui.callback;

import app.ui.base.BaseView;
import com.rendanex.ztl.vo.RoadShowLeaveMsg;

import java.util.List;

public interface RoadShowLeaveMsgView extends BaseView {
    void showLeaveMsgs(List<RoadShowLeaveMsg> leaveMsgs);

    void showLeaveMsgEnabled(boolean enabled);
}
