package com.rendanex.ztl.login;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.rendanex.ztl.AppStart;
import com.rendanex.ztl.ui.activity.MainActivity;
import com.rendanex.ztl.ui.activity.login.LoginActivity;
import com.rendanex.ztl.vo.MessageEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.data.DatabaseHolder;
import app.data.UserSession;

/** What a user of the login area does, step by step, for the tests of this package. */
final class LoginFlow {

    private LoginFlow() {
    }

    /** The bus events the app posts while a test runs, by their command. */
    public static final class Events {
        final List<String> commands = new ArrayList<>();

        @Subscribe
        public void on(MessageEvent event) {
            commands.add(event.getCmd());
        }
    }

    /** A fresh install: no user kept from an earlier test of the same JVM. */
    static Events freshInstall() {
        UserSession.instance = null;
        DatabaseHolder.instance = null;
        Events events = new Events();
        EventBus.getDefault().register(events);
        return events;
    }

    static void uninstall(Events events) {
        EventBus.getDefault().unregister(events);
    }

    /** Taps a view as a person does (no faster than the app's 500 ms tap guard) and lets replies come. */
    static void tap(View view) throws InterruptedException {
        Thread.sleep(520);
        view.performClick();
        AppStart.settle();
    }

    /** Taps the clickable view around the text view below root that shows the text. */
    static void tapText(View root, String text) throws InterruptedException {
        View view = find(root, text);
        assertNotNull("no view shows " + text, view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The activity of that type the app started last (others started meanwhile are passed over), set up. */
    static <T extends Activity> T opened(Class<T> type) {
        Intent intent = startedIntent(type);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Intent startedIntent(Class<?> type) {
        Intent intent;
        List<String> others = new ArrayList<>();
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                return intent;
            }
            others.add(String.valueOf(intent.getComponent()));
        }
        fail(type.getSimpleName() + " was not opened, only " + others);
        return null;
    }

    /** From the launcher, the fifth tab, which opens LoginActivity for a user not logged in. */
    static LoginActivity loginScreen(MainActivity main) throws Exception {
        AppStart.clickTab(main, 5);
        return opened(LoginActivity.class);
    }

    /** Password login through LoginActivity. */
    static void passwordLogin(LoginActivity login, String telephone, String password) throws Exception {
        if (login.isCodeLogin) tap(login.tvChange);
        login.etAccount.setText(telephone);
        login.etPsd.setText(password);
        tap(login.btnLogin);
        AppStart.waitFor(() -> UserSession.getInstance().isLoggedIn());
    }

    /** From the launcher, logged in with the password, back on the Mine tab. */
    static MainActivity loggedIn(String telephone, String password) throws Exception {
        MainActivity main = AppStart.startFromLauncher();
        passwordLogin(loginScreen(main), telephone, password);
        AppStart.clickTab(main, 5);
        return main;
    }

    /** Mine's menu entry of that title (Mine tab shown). */
    static void mineEntry(MainActivity main, String title) throws Exception {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof com.rendanex.ztl.ui.fragment.MineFragment) {
                AppStart.waitFor(() -> find(fragment.getView(), title) != null);
                tapText(fragment.getView(), title);
                return;
            }
        }
        fail("no Mine tab");
    }

    /** The code the stand-in SMS gateway delivered to the telephone. */
    static String smsCode(String telephone) {
        return AppStart.server.smsCode(telephone).getString("code");
    }

    /** The alias the app gave the push service (the JPush stand-in keeps it, as the push server would). */
    static String pushAlias() throws Exception {
        java.lang.reflect.Field alias = cn.jpush.android.api.JPushInterface.class.getDeclaredField("alias");
        alias.setAccessible(true);
        return (String) alias.get(null);
    }

    /**
     * What the WeChat app hands back after the user allows the login: an auth response with the
     * code, sent to the app's WXEntryActivity through the SDK's own message channel.
     */
    static Intent wechatAuthCallback(String code) {
        com.tencent.mm.opensdk.modelmsg.SendAuth.Resp resp = new com.tencent.mm.opensdk.modelmsg.SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        resp.state = String.valueOf(System.currentTimeMillis());
        android.os.Bundle bundle = new android.os.Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        com.tencent.mm.opensdk.channel.MMessageActV2.Args args = new com.tencent.mm.opensdk.channel.MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = bundle;
        com.tencent.mm.opensdk.channel.MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        return startedIntent(com.rendanex.ztl.wxapi.WXEntryActivity.class);
    }

    static com.rendanex.ztl.ui.fragment.MineFragment mine(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof com.rendanex.ztl.ui.fragment.MineFragment) {
                return (com.rendanex.ztl.ui.fragment.MineFragment) fragment;
            }
        }
        fail("no Mine tab");
        return null;
    }

    /**
     * What the gallery hands back for a picked photo: a content URI of the media provider, which
     * serves a JPEG (made here as a camera would make one).
     */
    static android.net.Uri galleryPhoto(long id) throws Exception {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(320, 200,
                java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new java.awt.Color(0x3366AA));
        g.fillRect(0, 0, 320, 200);
        g.dispose();
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "jpg", jpeg);
        byte[] bytes = jpeg.toByteArray();
        android.net.Uri uri = android.net.Uri.parse("content://media/external/images/media/" + id);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(uri, () -> new java.io.ByteArrayInputStream(bytes));
        return uri;
    }

    /** The user allowed the camera and storage before. */
    static void permissionsGranted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Picks "相册" in the CameraPopup the view opens, then hands the gallery's answer back to the activity. */
    static void pickFromGallery(Activity activity, View opener, long photoId) throws Exception {
        tap(opener);
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppStart.saveView(popup.getContentView().getRootView(), "CameraPopup");
        tap(popup.getContentView().findViewById(com.rendanex.ztl.R.id.tv_photo));
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        org.junit.Assert.assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(galleryPhoto(photoId)));
        AppStart.settle();
    }
}
