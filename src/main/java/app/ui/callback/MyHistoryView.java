/*
 * Extends BaseView with a callback for a Page of MyHistory items and a boolean flag for showing an
 * empty state.
 */
package app.ui.callback;

import app.ui.base.BaseView;
import com.rendanex.ztl.vo.MyHistory;
import com.rendanex.ztl.vo.Page;

import java.util.List;

public interface MyHistoryView extends BaseView {
    void showMyHistory(Page<List<MyHistory>> data);

    void setHistoryEmpty(boolean isShowEmpty);
}
