/*
 * Callback receiving a single RoadShowLivePoster object for a live poster.
 */
package app.ui.callback;

import com.rendanex.ztl.vo.RoadShowLivePoster;

import app.ui.base.BaseView;

/**
 * 直播海报视图
 *
 */
public interface LivePosterView extends BaseView {

    void showLivePoster(RoadShowLivePoster livePoster);

}
