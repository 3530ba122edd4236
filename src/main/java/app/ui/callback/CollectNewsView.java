/*
 * Callback receiving collected news as one Page that wraps a list of CollectNewsNormal items.
 */
package app.ui.callback;

import com.rendanex.ztl.vo.CollectNewsNormal;
import com.rendanex.ztl.vo.Page;

import java.util.List;

import app.ui.base.BaseView;

/**
 * 新闻收藏列表
 *
 */
public interface CollectNewsView extends BaseView {

    void showCollectedNews(Page<List<CollectNewsNormal>> newsNormals);

}
