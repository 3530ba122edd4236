/*
 * Extends BaseView with four independent callbacks for scores, version info and comments.
 */
package app.ui.callback;

import app.ui.base.BaseView;
import com.rendanex.ztl.vo.GameAndroidScore;
import com.rendanex.ztl.vo.GameComment;
import com.rendanex.ztl.vo.GameIOSScore;
import com.rendanex.ztl.vo.GameVersionInfo;

import java.util.List;

public interface GameDetailView extends BaseView {
    void showIosScore(GameIOSScore gameIOSScore);

    void showVersionInfo(GameVersionInfo versionInfo);

    void showComments(List<GameComment> data);

    /**
     * Takes a list of GameAndroidScore entries, whereas showIosScore takes a single GameIOSScore
     * object.
     */
    void showAndroidScores(List<GameAndroidScore> androidScoreList);
}
