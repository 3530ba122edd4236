/*
 * Extends BaseView with one callback receiving a Page wrapping a list of IndustryEvent items.
 */
package app.ui.callback;

import app.ui.base.BaseView;
import com.rendanex.ztl.vo.IndustryEvent;
import com.rendanex.ztl.vo.Page;

import java.util.List;

public interface IndustryEventView extends BaseView {
    void showIndustryEvents(Page<List<IndustryEvent>> data);
}
