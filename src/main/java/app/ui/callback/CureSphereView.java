/*
 * Callback receiving three DrugCureSphere lists at once, for diseases, treatments and products, in
 * that parameter order.
 */
package app.ui.callback;

import com.rendanex.ztl.vo.DrugCureSphere;

import java.util.List;

import app.ui.base.BaseView;

/**
 * 治疗领域视图
 *
 */
public interface CureSphereView extends BaseView {

    void showCureSpheres(List<DrugCureSphere> diseases, List<DrugCureSphere> treatments, List<DrugCureSphere> products);

}
