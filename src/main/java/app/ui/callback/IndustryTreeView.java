/*
 * Callback receiving the industry tree as a list of IndustryTree entries.
 */
package app.ui.callback;

import com.rendanex.ztl.vo.IndustryTree;

import java.util.List;

import app.ui.base.BaseView;

/**
 * 行业树视图
 *
 */
public interface IndustryTreeView extends BaseView {
    void showIndustryTree(List<IndustryTree> list);
}
