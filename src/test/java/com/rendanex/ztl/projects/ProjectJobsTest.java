package com.rendanex.ztl.projects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.rendanex.ztl.AppStart;
import com.rendanex.ztl.ui.activity.MainActivity;
import com.rendanex.ztl.ui.activity.equity.EquityInfoActivity;
import com.rendanex.ztl.ui.activity.login.LoginActivity;
import com.rendanex.ztl.ui.fragment.EquityFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.data.UserSession;

/** J27-J44, J116: project library, project detail, industries and interviews, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class ProjectJobsTest {

    // ------------------------------------------------------------------ helpers

    static EquityFragment equityTab(MainActivity main) throws Exception {
        AppStart.clickTab(main, 2);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof EquityFragment) return (EquityFragment) f;
        }
        throw new AssertionError("tab 2 holds no EquityFragment");
    }

    /** Taps the row of the project in tab 2's list (as a person would) and returns the opened detail. */
    static EquityInfoActivity openFromTab2(MainActivity main, String projectName) throws Exception {
        EquityFragment tab = equityTab(main);
        assertTrue(AppStart.waitFor(() -> AppStart.showsText(tab.recyclerView, projectName)));
        int row = -1;
        for (int i = 0; i < tab.projectList.size(); i++) {
            if (projectName.equals(tab.projectList.get(i).getProjectName())) row = i;
        }
        tab.projectAdapter.onItemClickListener.onItemClick(row);
        return openNext(main, EquityInfoActivity.class);
    }

    /** The screen the activity started next, built as Android would. */
    static <T extends Activity> T openNext(Activity from, Class<T> type) throws Exception {
        Intent next = startedIntent(from, type);
        assertNotNull("no " + type.getSimpleName() + " started", next);
        T opened = Robolectric.buildActivity(type, next).setup().get();
        AppStart.settle();
        return opened;
    }

    /** The next intent the activity started for that screen (others, e.g. a system settings page, skipped). */
    static Intent startedIntent(Activity from, Class<?> type) throws Exception {
        Intent[] found = new Intent[1];
        AppStart.waitFor(() -> {
            Intent next;
            while ((next = shadowOf(from).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** From a login-gated tap that opened LoginActivity: logs in with the password. */
    static void logIn(Activity from, String phone, String password) throws Exception {
        LoginActivity login = openNext(from, LoginActivity.class);
        login.tvChange.performClick();
        AppStart.settle();
        login.etAccount.setText(phone);
        login.etPsd.setText(password);
        login.btnLogin.performClick();
        assertTrue(AppStart.waitFor(() -> UserSession.getInstance().isLoggedIn()));
        AppStart.settle();
    }

    static boolean toasted(String text) throws Exception {
        return AppStart.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void j27OpensAProjectFromTab2() throws Exception {
        MainActivity main = AppStart.startFromLauncher();
        EquityInfoActivity info = openFromTab2(main, "康睿生物");
        assertEquals("project_DP0001", info.getIntent().getStringExtra("key"));
        assertEquals("DP0001", info.projectCode);
        assertTrue(AppStart.showsText(info.tvCompanydesc, "康睿生物"));
        AppStart.saveScreen(info);
    }
}
