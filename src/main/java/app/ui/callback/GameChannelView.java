/*
 * Callbacks for game channels: an unpaged GameChannelData list, and GamePlatformData lists
 * delivered alongside an int channelId.
 */
package app.ui.callback;

import com.rendanex.ztl.vo.GameChannelData;
import com.rendanex.ztl.vo.GamePlatformData;

import java.util.List;

import app.ui.base.BaseView;

/**
 * 游戏渠道视图
 *
 */
public interface GameChannelView extends BaseView {

    void showGameChannels(List<GameChannelData> gameChannels);

    void showGamePlatforms(int channelId, List<GamePlatformData> gamePlatforms);

}
