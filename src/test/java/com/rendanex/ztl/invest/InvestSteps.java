package com.rendanex.ztl.invest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.rendanex.ztl.AppStart;
import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.MainActivity;
import com.rendanex.ztl.ui.activity.event.EventActivity;
import com.rendanex.ztl.ui.activity.login.LoginActivity;
import com.rendanex.ztl.ui.fragment.InvestFragment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.data.UserSession;

/** Steps of the invest and event jobs, as a person takes them: taps, rows, the next screen. */
final class InvestSteps {

    private InvestSteps() {
    }

    /** The main screen after the start, on tab 3 (investors and institutions). */
    static InvestFragment investTab(MainActivity main) throws Exception {
        AppStart.clickTab(main, 3);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof InvestFragment) return (InvestFragment) fragment;
        }
        throw new AssertionError("tab 3 holds no InvestFragment");
    }

    /** Home's "more" of the events section on its page (0 financing, 1 acquisitions). */
    static EventActivity eventLibrary(MainActivity main, int page) throws Exception {
        AppStart.clickTab(main, 1);
        androidx.viewpager.widget.ViewPager pager = main.findViewById(R.id.viewpager2);
        pager.setCurrentItem(page);
        AppStart.settle();
        main.findViewById(R.id.tvMore2).performClick();
        return open(main, EventActivity.class);
    }

    /** Builds the screen the activity started last (checking its class) and lets it load. */
    static <T extends Activity> T open(Activity from, Class<T> type) throws Exception {
        Intent next = next(from, type);
        T opened = Robolectric.buildActivity(type, next).setup().get();
        AppStart.settle();
        return opened;
    }

    /** The intent of the screen the activity started last, which must be of that class. */
    static Intent next(Activity from, Class<? extends Activity> type) throws Exception {
        AppStart.settle();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(type.getSimpleName() + " was not started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Waits until a row of the list shows the text, then taps that row. */
    static void tapRow(RecyclerView list, String text) throws Exception {
        assertTrue("no row shows " + text, AppStart.waitFor(() -> row(list, text) != null));
        row(list, text).performClick();
        AppStart.settle();
    }

    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    /** True when a text view below the view holds the text. */
    static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().contains(text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Taps a view whose click listener drops a second tap within half a second (real time). */
    static void tapAgain(View view) throws Exception {
        Thread.sleep(600);
        view.performClick();
        AppStart.settle();
    }

    static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Starts logged out (a user of an earlier test may still be logged in in this JVM). */
    static void loggedOut() {
        if (UserSession.getInstance().isLoggedIn()) {
            UserSession.getInstance().clearUser();
        }
    }

    /** The login screen the activity opened: logs in there with the password as the user types it. */
    static void logIn(Activity from, String telephone, String password) throws Exception {
        LoginActivity login = open(from, LoginActivity.class);
        login.tvChange.performClick();
        AppStart.settle();
        login.etAccount.setText(telephone);
        login.etPsd.setText(password);
        login.btnLogin.performClick();
        assertTrue(AppStart.waitFor(() -> UserSession.getInstance().isLoggedIn()));
        login.finish();
        AppStart.settle();
    }
}
