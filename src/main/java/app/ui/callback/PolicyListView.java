/*
 * Callback receiving policies as one Page wrapping a list of PolicyList items.
 */
package app.ui.callback;

import com.rendanex.ztl.vo.Page;
import com.rendanex.ztl.vo.PolicyList;

import java.util.List;

import app.ui.base.BaseView;

/**
 * 政策列表视图
 *
 */
public interface PolicyListView extends BaseView {

    void showPolicies(Page<List<PolicyList>> policies);

}
