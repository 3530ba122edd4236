/*
 * Keeps one GameComment in a lazily created, process-wide instance. One caller stores it with
 * setGameComment and another reads it back; the read returns null until something has been set.
 */
package app.ui.helper.comment;

import com.rendanex.ztl.vo.GameComment;

public class GameCommentHolder {

    public GameComment gameComment;

    public static GameCommentHolder instance;

    public static GameCommentHolder getInstance() {
        if (instance == null) {
            synchronized (GameCommentHolder.class) {
                if (instance == null) {
                    instance = new GameCommentHolder();
                }
            }
        }
        return instance;
    }

    public GameComment getGameComment() {
        return gameComment;
    }

    public void setGameComment(GameComment gameComment) {
        this.gameComment = gameComment;
    }
}
