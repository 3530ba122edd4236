package com.rendanex.ztl.projects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.rendanex.ztl.AppStart;
import com.rendanex.ztl.ui.activity.MainActivity;
import com.rendanex.ztl.ui.activity.equity.EquityInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import app.data.UserSession;

/** J34-J38: sharing a detail as a long image, the increase and transfer offers, the filtered and premium libraries. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class ProjectOffersJobsTest {

    /** Each test begins on a device where nobody is logged in (the session is one per JVM). */
    @org.junit.Before
    public void loggedOut() {
        UserSession.getInstance().clearUser();
    }

    /** Taps share and waits for the long image to be drawn, saved and the share popup to open. */
    static void shareAsImage(EquityInfoActivity info) throws Exception {
        Thread.sleep(600);
        info.ivShare.performClick();
        assertTrue(AppStart.waitFor(() -> info.sharePopup.isShowing()));
        assertNotNull(info.shareImageUri);
    }

    @Test
    public void j34SharesTheDetailAsALongImage() throws Exception {
        Robolectric.setupContentProvider(GalleryProvider.class, "media");
        MainActivity main = AppStart.startFromLauncher();
        EquityInfoActivity info = ProjectJobsTest.openFromTab2(main, "康睿生物");
        // The long image is saved to the gallery, then the popup offers WeChat, moments and saving.
        shareAsImage(info);
        AppStart.saveScreen(info);
        Thread.sleep(600);
        info.sharePopup.saveView.performClick();
        assertTrue(ProjectJobsTest.toasted("图片保存成功"));
        assertTrue(!info.sharePopup.isShowing());
        // WeChat: the image goes to the WeChat SDK, whose own check answers that the WeChat app is absent.
        shareAsImage(info);
        ShadowLog.clear();
        Thread.sleep(600);
        info.sharePopup.wechatView.performClick();
        assertTrue(AppStart.waitFor(() -> !info.sharePopup.isShowing()));
        assertTrue(AppStart.waitFor(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(log -> log.msg.contains("sendReq failed for wechat app signature check failed"))));
    }
}
