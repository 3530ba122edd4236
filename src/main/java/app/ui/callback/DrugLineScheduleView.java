/*
 * Extends BaseView with two independent callbacks, one for a list of tag strings and one for
 * DrugLineSchedule items.
 */
package app.ui.callback;

import app.ui.base.BaseView;
import com.rendanex.ztl.vo.DrugLineSchedule;

import java.util.List;

public interface DrugLineScheduleView extends BaseView {
    void showTags(List<String> data);

    void showLineSchedules(List<DrugLineSchedule> lineScheduleList);
}
