/*
 * Callback receiving new drug progress entries as one Page wrapping a list of DrugNewProgress.
 */
package app.ui.callback;

import com.rendanex.ztl.vo.DrugNewProgress;
import com.rendanex.ztl.vo.Page;

import java.util.List;

import app.ui.base.BaseView;

/**
 * 新药研发动态视图
 *
 */
public interface DrugNewProgressView extends BaseView {

    void showDrugNewProgress(Page<List<DrugNewProgress>> newProgress);

}
