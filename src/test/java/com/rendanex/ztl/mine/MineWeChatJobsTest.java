package com.rendanex.ztl.mine;

import static com.rendanex.ztl.mine.MineJobsTest.mine;
import static com.rendanex.ztl.mine.MineJobsTest.open;
import static com.rendanex.ztl.mine.MineJobsTest.startAs;
import static com.rendanex.ztl.mine.MineJobsTest.text;
import static com.rendanex.ztl.mine.MineJobsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.view.View;

import com.rendanex.ztl.AppStart;
import com.rendanex.ztl.R;
import com.rendanex.ztl.invest.MediaStoreStandIn;
import com.rendanex.ztl.ui.activity.MainActivity;
import com.rendanex.ztl.ui.activity.mine.ChangePersonalInfoActivity;
import com.rendanex.ztl.ui.activity.mine.MineInfoActivity;
import com.rendanex.ztl.ui.fragment.MineFragment;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import app.data.UserSession;

/**
 * J97: the WeChat bind from ChangePersonalInfoActivity with the WeChat app's callback (J115) for a
 * logged-in user, and the avatar from the camera.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1280dp")
public class MineWeChatJobsTest {

    final List<String> commands = new ArrayList<>();

    @Subscribe
    public void on(MessageEvent event) {
        commands.add(event.getCmd());
    }

    @Before
    public void listen() {
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    // ---------------------------------------------------------------- helpers

    /** Logged in as that user: Mine -> avatar (MineInfoActivity) -> personal info, loaded. */
    static ChangePersonalInfoActivity personalInfo(String telephone, String password, String name) throws Exception {
        MainActivity main = startAs(telephone, password);
        MineFragment hub = mine(main);
        assertTrue(AppStart.waitFor(() -> name.equals(text(hub.tvName))));
        hub.civHead.performClick();
        MineInfoActivity info = open(MineInfoActivity.class, main);
        AppStart.settle(); // the user refreshed from the server
        info.llPersonal.performClick();
        ChangePersonalInfoActivity personal = open(ChangePersonalInfoActivity.class, info);
        assertTrue(AppStart.waitFor(() -> personal.user != null));
        return personal;
    }

    /**
     * The device has the WeChat app: its package, signed with WeChat's certificate (the one the SDK
     * knows WeChat by).
     */
    static void weChatInstalled() throws Exception {
        Field certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm")
                .getDeclaredField("WX_APP_SIGNATURE");
        certificate.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        weChat.signatures = new Signature[]{new Signature((String) certificate.get(null))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    static void tap(View view) throws InterruptedException {
        Thread.sleep(600); // past the debounce of an earlier tap
        view.performClick();
        AppStart.settle();
    }

    /** The auth request the app sent to the WeChat app, read as WeChat reads it. */
    static SendAuth.Req authRequestToWeChat() {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && "com.tencent.mm".equals(intent.getComponent().getPackageName())) {
                return new SendAuth.Req(intent.getExtras());
            }
        }
        throw new AssertionError("no request reached the WeChat app");
    }

    /**
     * The WeChat app's answer to the request: an auth response (errCode 0 with the code when the
     * user allows it), sent to the app's WXEntryActivity through the SDK's message channel; the
     * entry screen the app receives it in, started.
     */
    static WXEntryActivity weChatAnswers(SendAuth.Req request, int errCode, String code) throws Exception {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = request.state;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        Intent callback = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(callback);
        assertEquals(WXEntryActivity.class.getName(), callback.getComponent().getClassName());
        return Robolectric.buildActivity(WXEntryActivity.class, callback).setup().get();
    }

    static boolean showsBound(ChangePersonalInfoActivity personal) {
        return personal.tvWechat.getVisibility() == View.GONE && personal.tvWechatOk.getVisibility() == View.VISIBLE
                && personal.tvWechatChange.getVisibility() == View.VISIBLE;
    }

    // ---------------------------------------------------------------- J97 / J115

    @Test
    public void j97j115WechatBoundFromPersonalInfo() throws Exception {
        ChangePersonalInfoActivity personal = personalInfo("13800001305", "mine1305", "吴敏");
        assertEquals(View.VISIBLE, personal.tvWechat.getVisibility());
        assertEquals(View.GONE, personal.tvWechatOk.getVisibility());

        weChatInstalled();
        tap(personal.tvWechat);
        SendAuth.Req request = authRequestToWeChat();
        assertEquals("snsapi_userinfo", request.scope);

        WXEntryActivity entry = weChatAnswers(request, 0, "wx-auth-1305");
        assertTrue(AppStart.waitFor(() -> commands.contains("WECHAT_BIND_SUCC")));
        assertTrue(AppStart.waitFor(entry::isFinishing));
        assertEquals(1, UserSession.getInstance().getUser().getWxLoginResultCode());
        assertTrue(showsBound(personal));
        tap(personal.tvWechatOk);
        assertEquals("您已绑定微信", toast());

        // the server keeps the binding: logged in afresh, the screen shows it bound
        ChangePersonalInfoActivity again = personalInfo("13800001305", "mine1305", "吴敏");
        assertTrue(showsBound(again));
        tap(again.tvWechat);
        assertEquals("您已绑定微信", toast());
    }

    /** The answers by binding state: bound, not installed, refused by the server, cancelled in WeChat. */
    @Test
    public void wechatBindAnswersFollowTheBindingState() throws Exception {
        // bound on the server: the bound state, "您已绑定微信"; changing it needs WeChat too
        ChangePersonalInfoActivity bound = personalInfo("13800001306", "mine1306", "郑宇");
        assertTrue(showsBound(bound));
        tap(bound.tvWechatOk);
        assertEquals("您已绑定微信", toast());
        tap(bound.tvWechatChange);
        assertEquals("请先安装微信", toast());

        // not bound: the identity WeChat returns is another user's, so the server refuses the bind
        // and the screen stays unbound
        ChangePersonalInfoActivity personal = personalInfo("13800001307", "mine1307", "周宁");
        weChatInstalled();
        tap(personal.tvWechat);
        WXEntryActivity entry = weChatAnswers(authRequestToWeChat(), 0, "wx-auth-1306");
        assertTrue(AppStart.waitFor(entry::isFinishing));
        AppStart.settle();
        assertFalse(commands.contains("WECHAT_BIND_SUCC"));
        assertEquals(View.VISIBLE, personal.tvWechat.getVisibility());
        assertEquals(View.GONE, personal.tvWechatOk.getVisibility());

        // the user cancels in WeChat: the entry screen closes, nothing is sent
        tap(personal.tvWechat);
        WXEntryActivity cancelled = weChatAnswers(authRequestToWeChat(), BaseResp.ErrCode.ERR_USER_CANCEL, null);
        AppStart.settle();
        assertTrue(cancelled.isFinishing());
        assertFalse(commands.contains("WECHAT_BIND_SUCC"));
        assertEquals(View.VISIBLE, personal.tvWechat.getVisibility());
    }

    // ---------------------------------------------------------------- J97 camera

    /**
     * The camera app's part: it writes its shot (a JPEG) to the output the app gave it, a media
     * store row, and answers RESULT_OK with no data; the media store then serves the row.
     */
    static void cameraShoots(Activity screen, ShadowActivity.IntentForResult capture) throws Exception {
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap shot = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.rgb(200, 90, 40));
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        shot.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        try (OutputStream out = resolver.openOutputStream(output)) {
            out.write(jpeg.toByteArray());
        }
        shadowOf(resolver).registerInputStreamSupplier(output, () -> new ByteArrayInputStream(jpeg.toByteArray()));
        shadowOf(screen).receiveResult(capture.intent, Activity.RESULT_OK, null);
        AppStart.settle();
    }

    @Test
    public void j97AvatarFromTheCameraCroppedAndSaved() throws Exception {
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ChangePersonalInfoActivity personal = personalInfo("13800001306", "mine1306", "郑宇");
        String before = personal.user.getProfilePhotoUrl();

        tap(personal.flHead);
        tap(personal.cameraPopup.getContentView().findViewById(R.id.tv_camera));
        cameraShoots(personal, shadowOf(personal).getNextStartedActivityForResult());
        ShadowActivity.IntentForResult crop = shadowOf(personal).getNextStartedActivityForResult();
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        assertTrue(AppStart.waitFor(cropper::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        shadowOf(personal).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        AppStart.settle();
        Bitmap avatar = BitmapFactory.decodeFile(personal.avatarPath);
        assertEquals(480, avatar.getWidth()); // the shot's square centre (1:1, at most 512)
        assertEquals(480, avatar.getHeight());

        tap(personal.titleBar.rightContainer.getChildAt(0));
        assertTrue(AppStart.waitFor(personal::isFinishing));
        assertTrue(commands.contains("SAVE_PERSONAL_INFO_SUCCESS"));
        ChangePersonalInfoActivity again = personalInfo("13800001306", "mine1306", "郑宇");
        String after = again.user.getProfilePhotoUrl();
        assertTrue(after.contains("/files/") && !after.equals(before));
    }
}
