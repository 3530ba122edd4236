/*
 * Callback receiving hot news as one Page wrapping a list of NewsHot.
 */
package app.ui.callback;

import com.rendanex.ztl.vo.NewsHot;
import com.rendanex.ztl.vo.Page;

import java.util.List;

import app.ui.base.BaseView;

public interface NewsHotView extends BaseView {

    void showHotNews(Page<List<NewsHot>> hotNews);

}
