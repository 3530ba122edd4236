package com.rendanex.ztl.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.rendanex.ztl.AppStart;
import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.MainActivity;
import com.rendanex.ztl.ui.activity.login.LoginActivity;
import com.rendanex.ztl.ui.fragment.MineFragment;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.data.UserSession;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The steps a user takes in the management jobs, as the tests of this area use them. */
public final class ManageSteps {

    private ManageSteps() {
    }

    /** From the launcher to the Mine tab, logged in through LoginActivity as the given user. */
    static MainActivity mineAs(String phone, String password) throws Exception {
        MainActivity main = AppStart.startFromLauncher();
        if (UserSession.getInstance().isLoggedIn()) {
            UserSession.getInstance().clearUser();
        }
        AppStart.clickTab(main, 5);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        login.tvChange.performClick();
        AppStart.settle();
        login.etAccount.setText(phone);
        login.etPsd.setText(password);
        login.btnLogin.performClick();
        assertTrue(AppStart.waitFor(() -> UserSession.getInstance().isLoggedIn()));
        AppStart.clickTab(main, 5);
        return main;
    }

    /** Taps the Mine menu entry with that title; answers the intent it started. */
    static Intent tapMineItem(MainActivity main, String title) throws Exception {
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().get();
        assertTrue(AppStart.waitFor(() -> rowWith(mine.recyclerViewHorizontal, title) != null
                || rowWith(mine.recyclerViewVertical, title) != null));
        View item = rowWith(mine.recyclerViewHorizontal, title);
        if (item == null) item = rowWith(mine.recyclerViewVertical, title);
        item.performClick();
        AppStart.settle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("no screen started by " + title, next);
        return next;
    }

    /** Builds the started screen as Android would and lets its requests come back. */
    static <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
        assertNotNull("no screen started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        AppStart.settle();
        return activity;
    }

    /** The screen the activity started last, checked to be of that type. */
    static Intent started(Activity activity, Class<? extends Activity> type) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no screen started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The item view of a list below the view that shows the text, or null. */
    static View rowWith(View root, String text) {
        if (root == null) return null;
        if (root instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) root;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (AppStart.showsText(list.getChildAt(i), text)) return list.getChildAt(i);
            }
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = rowWith(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The item view of a list below the view with a text that contains the part, or null. */
    static View rowContaining(View root, String part) {
        if (root instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) root;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (contains(list.getChildAt(i), part)) return list.getChildAt(i);
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = rowContaining(((ViewGroup) root).getChildAt(i), part);
                if (found != null) return found;
            }
        }
        return null;
    }

    static boolean contains(View view, String part) {
        if (view instanceof TextView && view.isShown()) return ((TextView) view).getText().toString().contains(part);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (contains(((ViewGroup) view).getChildAt(i), part)) return true;
            }
        }
        return false;
    }

    /** Taps the view with that id inside the row. */
    static void tapIn(View row, int id) throws Exception {
        assertNotNull(row);
        View view = row.findViewById(id);
        assertNotNull(view);
        assertEquals(View.VISIBLE, view.getVisibility());
        tap(view);
    }

    /** A tap as a person makes it: after the app's half-second guard against double taps. */
    static void tap(View view) throws Exception {
        Thread.sleep(550);
        view.performClick();
        AppStart.settle();
    }

    /** The text button a screen put on the right of its title bar. */
    public static View rightButton(TitleBar titleBar) {
        return titleBar.rightContainer.getChildAt(0);
    }

    /** Confirms the dialog on screen after checking its question. */
    static void confirm(String question) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof android.app.AlertDialog && dialog.isShowing());
        assertTrue("dialog does not ask " + question, AppStart.showsText(dialog.getWindow().getDecorView(), question));
        tap(((android.app.AlertDialog) dialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE));
    }

    static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The message of the latest dialog shown (the app's loading dialog shows some checks). */
    static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && AppStart.showsText(dialog.getWindow().getDecorView(), text);
    }

    /**
     * The user picks a picture from the gallery through the app's CameraPopup: permissions
     * granted, the gallery hands back a picture's Uri, the crop screen crops it and hands back its
     * result to the app's onActivityResult.
     */
    public static void pickPicture(Activity activity, View trigger) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        trigger.performClick();
        AppStart.settle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_photo).performClick();
        AppStart.settle();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File picture = new File(activity.getCacheDir(), "gallery-" + System.nanoTime() + ".png");
        Bitmap bitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(Color.rgb(40, 120, 200));
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        AppStart.settle();
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertNotNull("no crop screen", crop);
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        assertTrue(AppStart.waitFor(cropper::isFinishing));
        shadow.receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        AppStart.settle();
    }

    /** A GET to the stand-in server as the logged-in user; answers the envelope's data. */
    static Object apiGet(String path) throws Exception {
        return apiGet(path, UserSession.getInstance().getAccessToken2());
    }

    /** Another user's token, as that user's app would get it from the login. */
    static String tokenOf(String phone, String password) throws Exception {
        JSONObject body = new JSONObject();
        body.put("telephone", phone);
        body.put("password", password);
        Request request = new Request.Builder()
                .url("http://127.0.0.1:" + AppStart.server.getPort() + "/app/auth/login")
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), body.toJSONString()))
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JSON.parseObject(response.body().string()).getJSONObject("data").getString("accessToken");
        }
    }

    static Object apiGet(String path, String token) throws Exception {
        Request request = new Request.Builder()
                .url("http://127.0.0.1:" + AppStart.server.getPort() + "/app/" + path)
                .header("Authorization", token)
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JSONObject envelope = JSON.parseObject(response.body().string());
            return envelope.get("data");
        }
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
