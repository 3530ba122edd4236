/*
 * Callback pair for invest events: a Page wrapping InvestEvent items for the list, and one
 * InvestEventInfo detail.
 */
package app.ui.callback;

import com.rendanex.ztl.vo.InvestEvent;
import com.rendanex.ztl.vo.InvestEventInfo;
import com.rendanex.ztl.vo.Page;

import java.util.List;

import app.ui.base.BaseView;

public interface InvestEventView extends BaseView {

    void showInvestEvents(Page<List<InvestEvent>> investEvents);

    void showInvestEventInfo(InvestEventInfo investEventInfo);

}
