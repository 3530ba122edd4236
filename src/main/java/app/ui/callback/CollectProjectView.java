/*
 * Callback receiving collected projects as one Page that wraps a list of CollectProject items.
 */
package app.ui.callback;

import com.rendanex.ztl.vo.CollectProject;
import com.rendanex.ztl.vo.Page;

import java.util.List;

import app.ui.base.BaseView;

/**
 * 项目收藏列表视图
 *
 */
public interface CollectProjectView extends BaseView {

    void showCollectedProjects(Page<List<CollectProject>> displayProjectPage);

}
