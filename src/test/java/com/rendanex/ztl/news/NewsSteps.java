package com.rendanex.ztl.news;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.rendanex.ztl.AppStart;
import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.ui.activity.MainActivity;
import com.rendanex.ztl.ui.activity.login.LoginActivity;
import com.rendanex.ztl.ui.fragment.NewsFragment;
import com.rendanex.ztl.ui.fragment.index.IndexMenuFragment;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.data.UserSession;
import app.ui.base.BaseRecyclerAdapter;

/** Steps the news, settings and viewer job tests share: taps, the web engine's part, the server's store. */
final class NewsSteps {

    private NewsSteps() {
    }

    static NewsFragment newsTab(MainActivity main) throws InterruptedException {
        AppStart.clickTab(main, 4);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NewsFragment) return (NewsFragment) fragment;
        }
        throw new AssertionError("no news tab");
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        for (Fragment fragment : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return (T) fragment;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The text view below root showing exactly that text, or null. */
    static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the text as a person would: the nearest clickable view holding it gets the click. */
    static void tapText(View root, String text) throws InterruptedException {
        View view = findText(root, text);
        if (view == null) throw new AssertionError("not shown: " + text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppStart.settle();
    }

    /** Taps the menu entry of the home screen with that id (IndexMenuFragment's item ids). */
    static void tapHomeMenu(MainActivity main, int itemId) throws InterruptedException {
        AppStart.clickTab(main, 1);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof IndexMenuFragment) {
                IndexMenuFragment menu = (IndexMenuFragment) fragment;
                RecyclerView list = menu.mRecyclerView;
                list.scrollToPosition(menu.itemIds.indexOf(itemId));
                AppStart.settle();
                StringBuilder seen = new StringBuilder();
                for (int i = 0; i < list.getChildCount(); i++) {
                    int position = list.getChildAdapterPosition(list.getChildAt(i));
                    seen.append(position).append(' ');
                    if (position >= 0 && menu.itemIds.get(position) == itemId) {
                        list.getChildAt(i).performClick();
                        AppStart.settle();
                        return;
                    }
                }
                throw new AssertionError("menu shows " + seen);
            }
        }
        throw new AssertionError("no home menu");
    }

    /** The layout pass the window system runs on a shown popup: measure, lay out, tell the listeners. */
    static void layOut(View content) throws InterruptedException {
        View root = content.getRootView();
        android.util.DisplayMetrics metrics = root.getResources().getDisplayMetrics();
        root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        root.getViewTreeObserver().dispatchOnGlobalLayout();
        AppStart.settle();
    }

    /** Builds the activity the given one started last (with the intent it passed). */
    /** The next activity intent the screen started, past the system's permission requests. */
    static Intent nextIntent(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        return intent;
    }

    /**
     * Taps the view as a person would: it is on screen at a size a finger can hit (24dp each way),
     * and the app's debounce interval (500 ms of wall time) has passed.
     */
    static void tap(View view) throws InterruptedException {
        float finger = 24 * view.getResources().getDisplayMetrics().density;
        if (!view.isShown() || view.getWidth() < finger || view.getHeight() < finger) {
            throw new AssertionError("cannot be tapped: " + view + " " + view.getWidth() + "x" + view.getHeight());
        }
        Thread.sleep(550);
        view.performClick();
        AppStart.settle();
    }

    /** Waits for the toast and fails naming the toast shown instead. */
    static void waitForToast(String text) throws InterruptedException {
        if (!AppStart.waitFor(() -> org.robolectric.shadows.ShadowToast.showedToast(text))) {
            org.junit.Assert.assertEquals(text, org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
    }

    /** Puts the media store stand-in in place of the system's. */
    static void galleryInstalled() {
        Robolectric.setupContentProvider(GalleryStandIn.class, "media");
    }

    static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        Intent intent = nextIntent(from);
        if (intent == null || intent.getComponent() == null
                || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + ", started " + intent);
        }
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        AppStart.settle();
        return activity;
    }

    /** Logs in with the password on the LoginActivity the screen started, unless already logged in. */
    static void logInIfAsked(Activity from) throws InterruptedException {
        Intent intent = nextIntent(from);
        if (intent == null || !LoginActivity.class.getName().equals(intent.getComponent().getClassName())) {
            return;
        }
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        AppStart.settle();
        login.tvChange.performClick();
        AppStart.settle();
        login.etAccount.setText("13800000001");
        login.etPsd.setText("abc123456");
        login.btnLogin.performClick();
        if (!AppStart.waitFor(() -> UserSession.getInstance().isLoggedIn())) {
            throw new AssertionError("login failed");
        }
    }

    /**
     * Does what the system WebView does with the address last given to loadUrl: fetches it over
     * HTTP (an asset page from the app's assets) and reports to the app's own clients, page
     * started and finished, or the connection error. Returns the page's text, or null on error.
     */
    @SuppressWarnings("deprecation")
    static String loadInWebView(WebView webView) throws Exception {
        String url = shadowOf(webView).getLastLoadedUrl();
        WebViewClient client = shadowOf(webView).getWebViewClient();
        String text;
        try {
            text = fetch(url);
        } catch (IOException e) {
            client.onReceivedError(webView, WebViewClient.ERROR_CONNECT, e.toString(), url);
            AppStart.settle();
            return null;
        }
        client.onPageStarted(webView, url, null);
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        client.onPageFinished(webView, url);
        AppStart.settle();
        return text;
    }

    static String fetch(String url) throws IOException {
        String asset = "file:///android_asset/";
        if (url.startsWith(asset)) {
            String path = url.substring(asset.length()).split("\\?")[0];
            try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(path)) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (connection.getResponseCode() != 200) {
            throw new IOException("HTTP " + connection.getResponseCode());
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** An address on this machine where nothing listens: connections to it are refused. */
    static String refusedAddress() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort() + "/";
        }
    }

    /** Opens the fifth tab and logs in there when the tab asks for it. */
    static void logInFromMine(MainActivity main) throws InterruptedException {
        AppStart.clickTab(main, 5);
        if (!UserSession.getInstance().isLoggedIn()) {
            logInIfAsked(main);
            AppStart.clickTab(main, 5);
        }
    }

    /** The list adapter of the screen's recycler_view (a SuperRecyclerView). */
    @SuppressWarnings("unchecked")
    static <T> BaseRecyclerAdapter<T> adapter(Activity activity) {
        return (BaseRecyclerAdapter<T>) ((SuperRecyclerView) activity.findViewById(R.id.recycler_view)).innerAdapter;
    }

    /** The row of the screen's list that shows the text. */
    static View rowView(Activity activity, String text) {
        View view = findText(activity.findViewById(R.id.recycler_view), text);
        if (view == null) throw new AssertionError("not shown: " + text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    // ---------------------------------------------------------------- the server's data

    static JSONObject copyOf(JSONObject row) {
        return new JSONObject(new java.util.LinkedHashMap<>(row));
    }

    /** An image the server holds (served under /files/NAME): a small one-colour PNG. */
    static String storedImage(String name) throws Exception {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(android.graphics.Color.rgb(70, 120, 200));
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        AppStart.storeFiles().put(name, out.toByteArray());
        return "files/" + name;
    }

    static int tableSize(String name) {
        try {
            return AppStart.table(name).size();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
