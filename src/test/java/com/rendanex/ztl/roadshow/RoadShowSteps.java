package com.rendanex.ztl.roadshow;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.rendanex.ztl.AppStart;
import com.rendanex.ztl.ui.activity.MainActivity;
import com.rendanex.ztl.ui.activity.login.LoginActivity;
import com.rendanex.ztl.ui.activity.roadshow.RoadShowActivity;
import com.rendanex.ztl.ui.fragment.index.IndexMenuFragment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.data.UserSession;

/** Steps a user takes in the road-show and message jobs, shared by this area's tests. */
final class RoadShowSteps {

    private RoadShowSteps() {
    }

    /** Starts from the launcher logged out (the session is a JVM-wide singleton). */
    static MainActivity startLoggedOut() throws Exception {
        if (UserSession.getInstance().isLoggedIn()) {
            UserSession.getInstance().clearUser();
        }
        return AppStart.startFromLauncher();
    }

    /** From the launcher, logged in through LoginActivity (opened by the Mine tab) as that user. */
    static MainActivity startLoggedIn(String telephone, String password) throws Exception {
        MainActivity main = startLoggedOut();
        AppStart.clickTab(main, 5);
        logIn(next(main, LoginActivity.class), telephone, password);
        AppStart.clickTab(main, 1);
        return main;
    }

    /** Logs in on the login screen with the password. */
    static void logIn(LoginActivity login, String telephone, String password) throws InterruptedException {
        login.tvChange.performClick();
        AppStart.settle();
        login.etAccount.setText(telephone);
        login.etPsd.setText(password);
        login.btnLogin.performClick();
        if (!AppStart.waitFor(() -> UserSession.getInstance().isLoggedIn())) {
            throw new AssertionError("login failed: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** The activity the given one started, checked to be of that class and set up. */
    static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " but got " + intent);
        }
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        AppStart.settle();
        return activity;
    }

    /** The intent the activity started last, or an error when it started none. */
    static Intent started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) throw new AssertionError("nothing started");
        return intent;
    }

    /** Home tab's menu entry (id 0, the first) opens the road-show list. */
    static RoadShowActivity openRoadShows(MainActivity main) throws Exception {
        IndexMenuFragment menu = fragment(main, IndexMenuFragment.class);
        AppStart.waitFor(() -> menu.mRecyclerView.getChildCount() > 0);
        // screens the start queued before the tap (a road show opened from home) are not the menu's
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drained
        }
        tap(menu.mRecyclerView.getChildAt(0));
        return next(main, RoadShowActivity.class);
    }

    static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        List<F> found = fragments(activity, type);
        if (found.isEmpty()) throw new AssertionError("no " + type.getSimpleName());
        return found.get(0);
    }

    static <F extends Fragment> List<F> fragments(FragmentActivity activity, Class<F> type) {
        List<F> found = new ArrayList<>();
        collect(activity.getSupportFragmentManager().getFragments(), type, found);
        return found;
    }

    private static <F extends Fragment> void collect(List<Fragment> list, Class<F> type, List<F> found) {
        for (Fragment fragment : list) {
            if (type.isInstance(fragment)) found.add(type.cast(fragment));
            collect(fragment.getChildFragmentManager().getFragments(), type, found);
        }
    }

    /** Taps the list row that shows the text (scrolling it into view first). */
    static void clickRow(RecyclerView list, String text) throws InterruptedException {
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            AppStart.settle();
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (AppStart.showsText(row, text)) {
                    row.performClick();
                    AppStart.settle();
                    return;
                }
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The view below the given one that shows the text, or null. */
    static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps a view as a person would: the app's debounce drops taps within 500 ms of the last. */
    static void tap(View view) throws InterruptedException {
        Thread.sleep(550);
        view.performClick();
        AppStart.settle();
    }

    /** Waits for that toast; fails with the toast shown instead. */
    static void expectToast(String text) throws InterruptedException {
        // Each screen reuses one Toast, so the latest shown may be another screen's: look at all shown.
        if (!AppStart.waitFor(() -> ShadowToast.showedToast(text))) {
            org.junit.Assert.assertEquals(text, toast());
        }
    }

    /** Pulls up for the next page as SmartRefreshLayout does: its load-more listener is called. */
    static void loadMore(com.scwang.smart.refresh.layout.SmartRefreshLayout layout) {
        try {
            java.lang.reflect.Field field = com.scwang.smart.refresh.layout.SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
            field.setAccessible(true);
            ((com.scwang.smart.refresh.layout.listener.OnLoadMoreListener) field.get(layout)).onLoadMore(layout);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The code the stand-in SMS gateway last sent to the telephone. */
    static String smsCode(String telephone) {
        return AppStart.server.smsCode(telephone).getString("code");
    }

    /** A table of the stand-in server's store, live (to check what a job stored). */
    static List<com.alibaba.fastjson.JSONObject> table(String name) {
        synchronized (AppStart.store()) {
            return new ArrayList<>(AppStart.table(name));
        }
    }

    /** A telephone number no other test uses. */
    static String freshPhone() {
        return "158" + String.format("%08d", (System.nanoTime() / 1000) % 100_000_000L);
    }
}
