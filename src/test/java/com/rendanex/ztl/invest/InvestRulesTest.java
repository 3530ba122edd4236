/*
 * Robolectric tests that start the app from the launcher and drive the invest tab and event detail
 * screens with taps, checking what the user is shown. The first test narrows the investor list
 * with dictionary tags from the sift popup. The second checks the toasts for rows that point to
 * unlisted projects or institutions, and the error toast for an unknown event id. Screens are
 * reached through InvestJobsTest and InvestSteps helpers. Each check waits with AppStart.waitFor,
 * because the data loads asynchronously.
 */
package com.rendanex.ztl.invest;

import static com.rendanex.ztl.invest.InvestSteps.tapRow;
import static com.rendanex.ztl.invest.InvestSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.rendanex.ztl.AppStart;
import com.rendanex.ztl.ui.activity.MainActivity;
import com.rendanex.ztl.ui.activity.event.AcquisitionEventInfoActivity;
import com.rendanex.ztl.ui.activity.event.ExitEventInfoActivity;
import com.rendanex.ztl.ui.activity.event.InvestEventInfoActivity;
import com.rendanex.ztl.ui.activity.investor.InvestmentShowInfoActivity;
import com.rendanex.ztl.ui.fragment.InvestFragment;
import com.rendanex.ztl.ui.fragment.InvestorFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The rules the invest and event jobs rest on: dictionary filters, links to what is not listed, unknown codes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class InvestRulesTest {

    @Test
    public void filtersMatchTheDictionaryNameOfTheChosenValue() throws Exception {
        MainActivity main = AppStart.startFromLauncher();
        InvestFragment tab = InvestSteps.investTab(main);
        InvestorFragment list = InvestJobsTest.child(tab, InvestorFragment.class);
        // Waiting for all seven investors first means the filter is applied to a fully loaded
        // list, so the later size checks cannot pass on a list still loading.
        assertTrue(AppStart.waitFor(() -> list.investors.size() == 7));
        // industry 先进制造 and round Pre-IPO: only 吴磊 names both
        tab.tvSift.performClick();
        InvestJobsTest.tapTag(tab.siftPopups[0].tagLayouts.get("tag_layout_0"), "先进制造");
        tab.siftPopups[0].okButton.performClick();
        assertTrue(AppStart.waitFor(() -> list.investors.size() == 1));
        assertEquals("吴磊", list.investors.get(0).getInvestor().getRealname());
        // tapAgain sleeps 600 ms first, since this click listener drops a second tap within half a
        // second and the popup would otherwise not reopen.
        InvestSteps.tapAgain(tab.tvSift);
        // Adding a round tag to the chosen industry leaves no investor matching both.
        InvestJobsTest.tapTag(tab.siftPopups[0].tagLayouts.get("tag_layout_5"), "天使轮");
        InvestSteps.tapAgain(tab.siftPopups[0].okButton);
        assertTrue(AppStart.waitFor(() -> list.investors.isEmpty()));
        assertEquals("共0条结果", list.resultText.getText().toString());
    }

    @Test
    public void linksToWhatIsNotListedSayInsteadOfOpeningAndUnknownIdsAreRefused() throws Exception {
        MainActivity main = AppStart.startFromLauncher();
        // a financing event of a project and a co-investor that are not listed
        InvestEventInfoActivity financing = InvestJobsTest.eventDetail(main, 0, "绿源储能", InvestEventInfoActivity.class);
        tapRow(financing.recyclerViewInvestors, "蓝湾资本");
        assertEquals("该机构暂未入驻", toast());
        InvestEventInfoActivity unlisted = InvestJobsTest.eventDetail(main, 0, "禾苗教育", InvestEventInfoActivity.class);
        // Waits for this event's title, so the project row is tapped only after the detail has
        // loaded.
        assertTrue(AppStart.waitFor(() -> "禾苗教育".contentEquals(unlisted.tvPrjTitle.getText())));
        unlisted.rlProject.performClick();
        assertEquals("该项目未入驻", toast());

        AcquisitionEventInfoActivity acquisition = InvestJobsTest.eventDetail(main, 2, "锐铣刀具", AcquisitionEventInfoActivity.class);
        // The second project row is tapped only once the event info has arrived.
        assertTrue(AppStart.waitFor(() -> acquisition.eventInfo != null));
        acquisition.rlProject2.performClick();
        assertEquals("该项目暂未入驻", toast());

        ExitEventInfoActivity exit = InvestJobsTest.eventDetail(main, 4, "精工智造", ExitEventInfoActivity.class);
        tapRow(exit.recyclerViewExit, "蓝湾资本");
        assertEquals("该机构暂未入驻", toast());

        // an institution whose partner is not listed
        InvestmentShowInfoActivity haichuan = InvestJobsTest.institution(main, "海川投资");
        tapRow(haichuan.recyclerViewPartner, "蓝湾资本");
        // A partner row of an institution answers with a different message than the event rows
        // above.
        assertEquals("暂无详情", toast());

        // an id the server does not hold gets its error answer
        Intent intent = AppStart.screenIntent(ExitEventInfoActivity.class.getName(), "id=XE9999");
        Robolectric.buildActivity(ExitEventInfoActivity.class, intent).setup();
        // The toast comes only after the server answers, so it is polled rather than read at once.
        assertTrue(AppStart.waitFor(() -> "事件不存在".equals(toast())));
    }
}
