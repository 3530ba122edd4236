package com.rendanex.ztl;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import com.rendanex.ztl.ui.activity.AboutUsActivity;
import com.rendanex.ztl.ui.activity.MainActivity;
import com.rendanex.ztl.ui.activity.SplashActivity;
import com.rendanex.ztl.ui.activity.login.LoginActivity;
import com.rendanex.ztl.ui.activity.news.NewsNormalInfoActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowFingerprintManager;

import com.alibaba.fastjson.JSONObject;

import app.api.GeocodeRepository;
import app.data.ApiClient;
import app.data.UserSession;
import app.ui.base.WebSocketClient;
import stub.server.StandInServer;

/**
 * The app's start (see README): Robolectric creates BaseApplication from the manifest and launches
 * its launcher, SplashActivity, with the stand-in API server running on 127.0.0.1 and the app's
 * server addresses pointing at it. It passes the logo animation and the first-run popup, reaches
 * MainActivity, taps through its five tabs (logging in through LoginActivity for the fifth) and
 * saves a PNG of each screen under target/screens/. With -Dscreen=ActivityClass
 * (and -Dextras=key=value,...) it then opens that screen and saves its PNG too.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1280dp")
public class AppStart {
    public static StandInServer server;

    /** Starts the stand-in server (once per JVM) and points every server address of the app at it. */
    public static void pointAppAtStandInServer() throws Exception {
        earlierTestsScreensOffTheBus();
        if (server == null) {
            server = new StandInServer();
            server.start();
        }
        String base = "http://127.0.0.1:" + server.getPort() + "/";
        ApiClient.baseUrl = base + "app/";
        MainActivity.updateUrl = base + "app/updateinfo";
        WebSocketClient.socketUrl = "ws://127.0.0.1:" + server.getSocketPort() + "/ws/";
        GeocodeRepository.mapBaseUrl = base;
        NewsNormalInfoActivity.portalUrl = base;
        AboutUsActivity.mediaUrl = base;
    }

    /**
     * Screens of earlier tests stay alive in this JVM and on the bus; a login here would have them
     * reload, and their answers could land while Robolectric sets up the next test.
     */
    static void earlierTestsScreensOffTheBus() {
        org.greenrobot.eventbus.EventBus bus = org.greenrobot.eventbus.EventBus.getDefault();
        Object[] subscribers;
        synchronized (bus) {
            subscribers = ((Map<?, ?>) org.robolectric.util.ReflectionHelpers.getField(bus, "typesBySubscriber")).keySet().toArray();
        }
        for (Object subscriber : subscribers) {
            Activity host = subscriber instanceof Activity ? (Activity) subscriber
                    : subscriber instanceof androidx.fragment.app.Fragment ? ((androidx.fragment.app.Fragment) subscriber).getActivity() : null;
            if (host != null && host.getApplication() != RuntimeEnvironment.getApplication()) bus.unregister(subscriber);
        }
    }

    /**
     * Runs the main looper (its clock moving on) while the app's requests come back from the server,
     * until the condition holds or about five seconds have passed.
     */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return true;
            Thread.sleep(50);
        }
        return false;
    }

    /** Lets the screen settle: one second of main-looper time and replies. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }

    /** Launcher intent, splash, first-run popup ("enter"), then MainActivity with its tabs loaded. */
    public static MainActivity startFromLauncher() throws Exception {
        pointAppAtStandInServer();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        saveScreen(splash);
        PopupWindow firstRun = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (firstRun != null && firstRun.isShowing()) {
            saveView(firstRun.getContentView().getRootView(), "IndexPopup");
            firstRun.getContentView().findViewById(R.id.tv_enter).performClick();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        settle();
        return main;
    }

    /** Draws the activity's window into target/screens/ActivityName.png. */
    public static File saveScreen(Activity activity) throws Exception {
        return saveView(activity.getWindow().getDecorView(), activity.getClass().getSimpleName());
    }

    /** Draws a laid-out view (a popup's content, a dialog's window, a row) into target/screens/name.png. */
    public static File saveView(View view, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (view.getRootView() == view && view instanceof android.view.ViewGroup
                && ((android.view.ViewGroup) view).getChildCount() == 1) {
            // A window's root: its background, then its content (the decor's own drawing of a
            // window with a coloured status bar comes out garbled under Robolectric).
            if (view.getBackground() != null) view.getBackground().draw(canvas);
            ((android.view.ViewGroup) view).getChildAt(0).draw(canvas);
        } else {
            view.draw(canvas);
        }
        File png = new File("target/screens/" + name + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }

    /** Extras as key=value pairs: whole numbers and true/false keep their type, the rest are text. */
    public static Intent screenIntent(String className, String extras) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(className));
        if (extras == null || extras.isEmpty()) return intent;
        for (String pair : extras.split(",")) {
            String[] kv = pair.split("=", 2);
            String value = kv.length > 1 ? kv[1] : "";
            if (value.matches("-?\\d{1,9}")) {
                intent.putExtra(kv[0], Integer.parseInt(value));
            } else if (value.equals("true") || value.equals("false")) {
                intent.putExtra(kv[0], Boolean.parseBoolean(value));
            } else {
                intent.putExtra(kv[0], value);
            }
        }
        return intent;
    }

    /** True when a text view below the given view shows exactly that text. */
    public static boolean showsText(View view, String text) {
        if (view instanceof android.widget.TextView) {
            return text.contentEquals(((android.widget.TextView) view).getText());
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsText(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Taps tab button 1..5 of the main screen, as a person would. */
    public static void clickTab(MainActivity main, int tab) throws InterruptedException {
        View[] buttons = {main.tabBarButton1, main.tabBarButton2, main.tabBarButton3, main.tabBarButton4,
                main.tabBarButton5};
        buttons[tab - 1].performClick();
        settle();
    }

    /** Answers the screen's last permission request as the system dialog would. */
    public static void answerPermissions(Activity activity, boolean grant) throws Exception {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull("a permission was requested", request);
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        // The system's answer arrives through Activity's own dispatch, which also ends the request.
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        Method dispatch = Activity.class.getDeclaredMethod("dispatchRequestPermissionsResult", int.class, Intent.class);
        dispatch.setAccessible(true);
        dispatch.invoke(activity, request.requestCode, answer);
        settle();
    }

    /** The device's fingerprint sensor with one enrolled finger (Robolectric's shadow reports matches and failures). */
    public static ShadowFingerprintManager fingerprintSensor() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager sensor = org.robolectric.shadow.api.Shadow.extract(
                RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        return sensor;
    }

    /** The stand-in server's store; it answers each request holding this object's lock. */
    public static Object store() {
        try {
            pointAppAtStandInServer();
            Field field = StandInServer.class.getDeclaredField("store");
            field.setAccessible(true);
            return field.get(server);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A live table of the store: rows added or changed there show in the server's next answer. */
    @SuppressWarnings("unchecked")
    public static List<JSONObject> table(String name) {
        return (List<JSONObject>) call(store(), "table", name);
    }

    /** An object of the store (settings, update ...), live. */
    public static JSONObject storeObject(String name) {
        return (JSONObject) field(store(), name);
    }

    /** The files the server serves under /files/, by name. */
    @SuppressWarnings("unchecked")
    public static Map<String, byte[]> storeFiles() {
        return (Map<String, byte[]>) field(store(), "files");
    }

    private static Object field(Object store, String name) {
        try {
            Field field = store.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(store);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object call(Object store, String method, String argument) {
        try {
            Method m = store.getClass().getDeclaredMethod(method, String.class);
            m.setAccessible(true);
            return m.invoke(store, argument);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        MainActivity main = startFromLauncher();
        for (int tab = 1; tab <= 5; tab++) {
            clickTab(main, tab);
            if (tab == 5) {
                // Tab 5 needs a login: the tap opened LoginActivity; log in as a user of the server.
                LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                        shadowOf(main).getNextStartedActivity()).setup().get();
                login.tvChange.performClick(); // from SMS login to password login
                settle();
                login.etAccount.setText("13800000001");
                login.etPsd.setText("abc123456");
                saveScreen(login);
                login.btnLogin.performClick();
                waitFor(() -> UserSession.getInstance().isLoggedIn());
                clickTab(main, tab);
            }
            File png = saveScreen(main);
            png.renameTo(new File(png.getParentFile(), "MainActivity-tab" + tab + ".png"));
        }
        String screen = System.getProperty("screen");
        if (screen != null && !screen.isEmpty()) {
            Class<Activity> type = (Class<Activity>) Class.forName(screen);
            Activity opened = Robolectric.buildActivity(type, screenIntent(screen, System.getProperty("extras")))
                    .setup().get();
            settle();
            saveScreen(opened);
        }
    }
}
