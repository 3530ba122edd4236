package com.rendanex.ztl.projects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.rendanex.ztl.AppStart;
import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.MsgCustomerActivity;
import com.rendanex.ztl.ui.activity.equity.EquityIncreaseInfoActivity;
import com.rendanex.ztl.ui.activity.equity.EquityTransferInfoActivity;
import com.rendanex.ztl.ui.activity.login.LoginActivity;
import com.rendanex.ztl.ui.activity.MainActivity;
import com.rendanex.ztl.ui.activity.equity.EquityInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import app.data.UserSession;
import app.util.NumberUtils;

/** J34-J38: sharing a detail as a long image, the increase and transfer offers, the filtered and premium libraries. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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

    /** Taps the first increase or transfer card above the detail's sections. */
    static void tapOfferCard(EquityInfoActivity info) throws Exception {
        assertTrue(AppStart.waitFor(() -> info.topRecyclerView.getAdapter() != null));
        info.topRecyclerView.measure(0, 0);
        info.topRecyclerView.layout(0, 0, 1000, 300);
        info.topRecyclerView.getChildAt(0).performClick();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void j35ShowsTheCapitalIncreaseOffer() throws Exception {
        MainActivity main = AppStart.startFromLauncher();
        EquityInfoActivity info = ProjectJobsTest.openFromTab2(main, "康睿生物");
        tapOfferCard(info);
        EquityIncreaseInfoActivity increase = ProjectJobsTest.openNext(info, EquityIncreaseInfoActivity.class);
        JSONObject offer = ((JSONObject) ProjectJobsTest.serverGet("displayprj/detail/DP0001"))
                .getJSONObject("capitalIncreasePrjInfo");
        assertTrue(AppStart.waitFor(() -> offer.getString("companyName").contentEquals(increase.tvCompanyname.getText())));
        assertEquals(offer.getString("projectName"), increase.tvCompanydesc.getText().toString());
        // The turn's name from the invest_turn dictionary (GET sysdict/data).
        String turn = ((JSONArray) ProjectJobsTest.serverGet("sysdict/data?dictkey=invest_turn")).stream()
                .map(JSONObject.class::cast).filter(r -> r.getString("intValue").equals(offer.getString("investTurn")))
                .findFirst().get().getString("name");
        assertEquals(turn, increase.tvInvestTurn.getText().toString());
        assertEquals(NumberUtils.parseDoubleRounded(offer.getString("proposedTransferRatio")) + "%", increase.tvRadio.getText().toString());
        assertEquals(NumberUtils.roundDoubleString(offer.getString("proposedTransferAmount")), increase.tvAmount.getText().toString());
        assertEquals(NumberUtils.roundDoubleString(offer.getString("proposedFinancedAmount")), increase.tvPrice.getText().toString());
        assertEquals(offer.getString("planContent"), increase.tvDesc.getText().toString());
        AppStart.saveScreen(increase);
    }

    @Test
    public void j36ShowsTheShareTransferOfferAndContactsItsOwner() throws Exception {
        MainActivity main = ProjectJobsTest.startLoggedIn("13800000001", "abc123456");
        EquityInfoActivity info = ProjectJobsTest.openFromTab2(main, "鲜到家");
        tapOfferCard(info);
        EquityTransferInfoActivity transfer = ProjectJobsTest.openNext(info, EquityTransferInfoActivity.class);
        assertEquals("李华", text(transfer, R.id.tv_companydesc));
        assertEquals(NumberUtils.formatInt(500000), text(transfer, R.id.tv_amount));
        assertEquals(NumberUtils.formatDouble(30.0), text(transfer, R.id.tv_price));
        assertTrue(text(transfer, R.id.tv_desc).contains("拟转让股权比列：" + NumberUtils.formatDouble(1.0) + "%"));
        AppStart.saveScreen(transfer);
        // The session with the offer's owner comes from the server; the contact opens the chat with it.
        String session = (String) ProjectJobsTest.serverGet("session/sessioncode/M1002");
        AppStart.settle();
        transfer.findViewById(R.id.ll_msg).performClick();
        Intent chat = ProjectJobsTest.startedIntent(transfer, MsgCustomerActivity.class);
        assertNotNull(chat);
        assertEquals("2", chat.getStringExtra("receiveObjType"));
        assertEquals("M1002", chat.getStringExtra("receiveObjCode"));
        assertEquals(session, chat.getStringExtra("sessionCode"));
        assertEquals("李华", chat.getStringExtra("oppositeName"));
    }

    @Test
    public void transferContactRules() throws Exception {
        // One's own offer is refused; after the session ends the contact asks for a login.
        MainActivity main = ProjectJobsTest.startLoggedIn("13800000001", "abc123456");
        EquityInfoActivity info = ProjectJobsTest.openFromTab2(main, "深瞳智能");
        tapOfferCard(info);
        EquityTransferInfoActivity own = ProjectJobsTest.openNext(info, EquityTransferInfoActivity.class);
        assertEquals("张明", text(own, R.id.tv_companydesc));
        own.findViewById(R.id.ll_msg).performClick();
        assertTrue(ProjectJobsTest.toasted("不能给自己留言！"));
        assertEquals(null, ProjectJobsTest.startedIntent(own, MsgCustomerActivity.class));
        UserSession.getInstance().clearUser();
        Thread.sleep(600);
        own.findViewById(R.id.ll_msg).performClick();
        assertNotNull(ProjectJobsTest.startedIntent(own, LoginActivity.class));
    }
}
