package com.rendanex.ztl.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.rendanex.ztl.AppStart;
import com.rendanex.ztl.ui.activity.MainActivity;
import com.rendanex.ztl.ui.activity.MsgActivity;
import com.rendanex.ztl.ui.activity.SettingActivity;
import com.rendanex.ztl.ui.activity.equity.PostProjectActivity;
import com.rendanex.ztl.ui.activity.investor.PostInvestmentActivity;
import com.rendanex.ztl.ui.activity.login.InvestorCheckActivity;
import com.rendanex.ztl.ui.activity.login.LoginActivity;
import com.rendanex.ztl.ui.activity.login.RealNameCheckActivity;
import com.rendanex.ztl.ui.activity.manager.MyProjectActivity;
import com.rendanex.ztl.ui.activity.mine.HistoryRequestActivity;
import com.rendanex.ztl.ui.activity.mine.InviteFriendsActivity;
import com.rendanex.ztl.ui.activity.mine.MineInfoActivity;
import com.rendanex.ztl.ui.activity.mine.MyCollectActivity;
import com.rendanex.ztl.ui.activity.mine.MyScoreActivity;
import com.rendanex.ztl.ui.activity.mine.MyVipActivity;
import com.rendanex.ztl.ui.activity.mine.TransferProjectActivity;
import com.rendanex.ztl.ui.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.data.UserSession;

/** J96-J102, J112: the Mine tab and the screens it opens, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class MineJobsTest {

    // ---------------------------------------------------------------- helpers

    /** From the launcher, logs in through the Mine tab as that user and shows the tab again. */
    static MainActivity startAs(String telephone, String password) throws Exception {
        MainActivity main = AppStart.startFromLauncher();
        if (UserSession.getInstance().isLoggedIn()) {
            UserSession.getInstance().clearUser(); // a login left by an earlier test of this JVM
        }
        AppStart.clickTab(main, 5);
        LoginActivity login = open(LoginActivity.class, main);
        login.tvChange.performClick(); // password login
        AppStart.settle();
        login.etAccount.setText(telephone);
        login.etPsd.setText(password);
        login.btnLogin.performClick();
        assertTrue(AppStart.waitFor(() -> UserSession.getInstance().isLoggedIn()));
        AppStart.clickTab(main, 5);
        return main;
    }

    static MineFragment mine(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) return (MineFragment) fragment;
        }
        throw new AssertionError("no MineFragment");
    }

    /** The screen the activity started next, which must be of that type, created and shown. */
    static <T extends Activity> T open(Class<T> type, Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The class of the screen the activity started next. */
    static String started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Taps the row of a list that shows that text. */
    static void tapRow(ViewGroup list, String text) throws InterruptedException {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (AppStart.showsText(row, text)) {
                row.performClick();
                AppStart.settle();
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    // ---------------------------------------------------------------- J96

    @Test
    public void j96MineHubShowsTheUserAndOpensEachEntry() throws Exception {
        MainActivity main = startAs("13800000001", "abc123456");
        MineFragment hub = mine(main);
        assertTrue(AppStart.waitFor(() -> "张明".equals(text(hub.tvName))));
        assertEquals("已实名", text(hub.tvNameTag));
        assertEquals("编辑资料", text(hub.btnEdit));
        assertEquals(View.VISIBLE, hub.tvInvestor.getVisibility());
        assertTrue(AppStart.waitFor(() -> "VIP用户".equals(text(hub.tvVipTag))));
        assertEquals(View.VISIBLE, hub.mvUnread.getVisibility());
        assertTrue(Integer.parseInt(text(hub.mvUnread)) > 0);

        hub.civHead.performClick();
        assertEquals(MineInfoActivity.class.getName(), started(main));
        hub.btnVip.performClick();
        assertEquals(MyVipActivity.class.getName(), started(main));
        hub.btnEdit.performClick();
        assertEquals(MineInfoActivity.class.getName(), started(main));
        hub.ivMsg.performClick();
        assertEquals(MsgActivity.class.getName(), started(main));

        String[] grid = {"项目管理", "提交项目", "提交机构", "我的申请"};
        Class<?>[] gridScreens = {MyProjectActivity.class, PostProjectActivity.class, PostInvestmentActivity.class,
                HistoryRequestActivity.class};
        for (int i = 0; i < grid.length; i++) {
            tapRow(hub.recyclerViewHorizontal, grid[i]);
            assertEquals(gridScreens[i].getName(), started(main));
        }
        String[] list = {"我的转让", "我的积分", "我的收藏", "推荐有礼", "设置"};
        Class<?>[] listScreens = {TransferProjectActivity.class, MyScoreActivity.class, MyCollectActivity.class,
                InviteFriendsActivity.class, SettingActivity.class};
        for (int i = 0; i < list.length; i++) {
            tapRow(hub.recyclerViewVertical, list[i]);
            assertEquals(listScreens[i].getName(), started(main));
        }
    }

    /** The gates by verification state: btnEdit's text and target, the real-name dialog of the grid and transfers. */
    @Test
    public void mineHubGatesFollowTheVerificationState() throws Exception {
        // not real-name verified: "去实名", grid and transfers ask for real-name first
        MainActivity main = startAs("13800001302", "mine1302");
        MineFragment hub = mine(main);
        assertTrue(AppStart.waitFor(() -> "去实名".equals(text(hub.btnEdit))));
        assertEquals("未实名", text(hub.tvNameTag));
        hub.btnEdit.performClick();
        assertEquals(RealNameCheckActivity.class.getName(), started(main));
        for (ViewGroup list : new ViewGroup[]{hub.recyclerViewHorizontal, hub.recyclerViewVertical}) {
            tapRow(list, list == hub.recyclerViewHorizontal ? "项目管理" : "我的转让");
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("未实名，请先实名认证", shadowOf(dialog).getMessage().toString());
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            AppStart.settle();
            assertEquals(RealNameCheckActivity.class.getName(), started(main));
        }
        // real-name verified, no investor: "认证投资人" opens the investor check
        main = startAs("13900000002", "pass2468");
        MineFragment hub2 = mine(main);
        assertTrue(AppStart.waitFor(() -> "认证投资人".equals(text(hub2.btnEdit))));
        hub2.btnEdit.performClick();
        assertEquals(InvestorCheckActivity.class.getName(), started(main));
        // investor check under review: "投资人审核中", not clickable
        main = startAs("13800001303", "mine1303");
        MineFragment hub3 = mine(main);
        assertTrue(AppStart.waitFor(() -> "投资人审核中".equals(text(hub3.btnEdit))));
        assertFalse(hub3.btnEdit.isClickable());
    }
}
