/*
 * Callbacks delivering a VoteList object and a boolean saying whether voting is enabled.
 */
package app.ui.callback;

import com.rendanex.ztl.vo.VoteList;

import app.ui.base.BaseView;

/**
 * 投票列表视图
 *
 */
public interface VoteView extends BaseView {

    void showVoteList(VoteList voteList);

    void showVoteEnabled(boolean enabled);
}
