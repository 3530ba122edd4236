package com.rendanex.ztl.home;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.rendanex.ztl.AppStart;
import com.rendanex.ztl.ui.activity.MainActivity;
import com.rendanex.ztl.ui.activity.login.LoginActivity;
import com.rendanex.ztl.ui.widget.banner.ConvenientBanner;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.data.DatabaseHolder;
import app.data.UserSession;

/** Helpers of the home-area tests: a clean start, logging in through the login screen, the store. */
final class HomeTestSupport {

    private HomeTestSupport() {
    }

    /**
     * Robolectric keeps static singletons between tests of one JVM: the session, the database
     * handle of an earlier test's application and the event bus with earlier screens on it.
     */
    static void freshProcess() throws Exception {
        UserSession.instance = null;
        DatabaseHolder.instance = null;
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Tab 5 while logged out opens LoginActivity; logs in there with phone and password. */
    static void logIn(MainActivity main, String phone, String password) throws Exception {
        drain(main);
        AppStart.clickTab(main, 5);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("tab 5 opens the login screen", next);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        login.tvChange.performClick(); // from SMS login to password login
        AppStart.settle();
        login.etAccount.setText(phone);
        login.etPsd.setText(password);
        login.btnLogin.performClick();
        AppStart.waitFor(() -> UserSession.getInstance().isLoggedIn());
        AppStart.settle();
        AppStart.clickTab(main, 1);
        drain(main);
    }

    /** Forgets the activities the screen has started so far. */
    static void drain(Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        while (shadow.getNextStartedActivity() != null) {
            // skip
        }
    }

    /**
     * The last screen of the app started so far (and forgets the others), or null; the system's
     * permission screens and other programs' intents are skipped.
     */
    static Intent lastStarted(Activity activity) {
        // Robolectric hands the started intents back newest first.
        Intent last = null;
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (last == null && next.getComponent() != null) last = next;
        }
        return last;
    }

    /** Hands the caller a result the way the system does (Activity's own dispatch, which routes it to a fragment). */
    static void deliverResult(Activity caller, int requestCode, int resultCode, Intent data) throws Exception {
        Method dispatch = Activity.class.getDeclaredMethod("dispatchActivityResult", String.class, int.class, int.class,
                Intent.class, String.class);
        dispatch.setAccessible(true);
        dispatch.invoke(caller, null, requestCode, resultCode, data, "ACTIVITY_RESULT");
        AppStart.settle();
    }

    /** Taps the row of a list that shows the text (scrolled through the list until it is shown). */
    static void tapRowShowing(RecyclerView list, String text) throws Exception {
        int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        for (int position = 0; position < count; position++) {
            list.scrollToPosition(position);
            layOut(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                View child = list.getChildAt(i);
                if (showsTextContaining(child, text)) {
                    child.performClick();
                    AppStart.settle();
                    return;
                }
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Taps the banner page of the item at that index of the banner's list. */
    static void tapBanner(ConvenientBanner<?> banner, int index) throws Exception {
        RecyclerView pages = banner.viewPager;
        int position = banner.adapter.isLoop() ? banner.data.size() + index : index;
        pages.scrollToPosition(position);
        layOut(pages);
        for (int i = 0; i < pages.getChildCount(); i++) {
            View child = pages.getChildAt(i);
            if (pages.getChildAdapterPosition(child) == position) {
                child.performClick();
                AppStart.settle();
                return;
            }
        }
        throw new AssertionError("banner page " + index + " is not shown");
    }

    static void layOut(View view) {
        int width = view.getWidth() > 0 ? view.getWidth() : 1080;
        int height = view.getHeight() > 0 ? view.getHeight() : 2000;
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(view.getLeft(), view.getTop(), view.getLeft() + width, view.getTop() + height);
    }

    /** True when a text view below the view shows text containing the given text. */
    static boolean showsTextContaining(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().contains(text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsTextContaining(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The text view below root that shows exactly that text, or null. */
    static TextView viewShowing(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = viewShowing(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The screen's fragment of that type (also inside other fragments), or null. */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        return fragment(activity.getSupportFragmentManager(), type);
    }

    static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = fragment(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    static String componentOf(Intent intent) {
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The first view below root that is of that type. */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A person sees the control and can hit it: shown, 32dp or more each way, with a word or an image. */
    static void assertUsable(View view) {
        String name = view.getResources().getResourceEntryName(view.getId());
        float dp = view.getResources().getDisplayMetrics().density;
        assertTrue(name + " is shown", view.isShown());
        assertTrue(name + " is " + view.getWidth() + "x" + view.getHeight() + " px",
                view.getWidth() >= 32 * dp && view.getHeight() >= 32 * dp);
        boolean shows = view instanceof TextView ? ((TextView) view).getText().length() > 0
                || ((TextView) view).getHint() != null
                : view instanceof ImageView ? ((ImageView) view).getDrawable() != null : view.getBackground() != null;
        assertTrue(name + " shows a word or an image", shows);
    }

    /** Where the view starts on the screen, from the top. */
    static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    // ------------------------------------------------------------ the stand-in server's store

    static JSONObject user(String code) throws Exception {
        for (JSONObject row : AppStart.table("users")) {
            if (code.equals(row.getString("code"))) return row;
        }
        throw new AssertionError("no user " + code);
    }
}
