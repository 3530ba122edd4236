/*
 * Callbacks for a news detail screen: one NewsDetail, a Page wrapping NewsComment items, and a
 * boolean collect result.
 */
package app.ui.callback;

import com.rendanex.ztl.vo.NewsComment;
import com.rendanex.ztl.vo.NewsDetail;
import com.rendanex.ztl.vo.Page;

import java.util.List;

import app.ui.base.BaseView;

/**
 * 新闻详情视图
 *
 */
public interface NewsDetailView extends BaseView {

    void showNewsDetail(NewsDetail detail);

    void showNewsComments(Page<List<NewsComment>> data);

    void showCollectState(boolean addSuccess);
}
