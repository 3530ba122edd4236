package com.rendanex.ztl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.rendanex.ztl.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J01/J02: from the launcher to the main screen, whose tabs list what the API server holds. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp") // a list shows the rows that fit: a phone's height, as the other start-up tests
public class AppStartTest {

    @Test
    public void launcherReachesTheHomeTabWithProjectsFromTheServer() throws Exception {
        MainActivity main = AppStart.startFromLauncher();
        assertEquals(0, main.viewPager.getCurrentItem());
        // A project and an institution of the stand-in server's data, in the home sections.
        assertTrue(AppStart.waitFor(() -> AppStart.showsText(main.viewPager, "苏州康睿生物医药有限公司")
                && AppStart.showsText(main.viewPager, "远景资本")));
    }

    @Test
    public void investTabListsTheServersInvestors() throws Exception {
        MainActivity main = AppStart.startFromLauncher();
        AppStart.clickTab(main, 3);
        assertEquals(2, main.viewPager.getCurrentItem());
        assertTrue(AppStart.waitFor(() -> AppStart.showsText(main.viewPager, "孙悦")));
    }
}
