/*
 * Callback receiving normal news as one Page wrapping a list of NewsNormal items.
 */
package app.ui.callback;

import com.rendanex.ztl.vo.NewsNormal;
import com.rendanex.ztl.vo.Page;

import java.util.List;

import app.ui.base.BaseView;

/**
 * 普通新闻视图
 *
 */
public interface NormalNewsView extends BaseView {

    void showNormalNews(Page<List<NewsNormal>> newsNormals);

}
