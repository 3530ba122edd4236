/*
 * End-to-end Robolectric tests of the capital increase and share transfer screens, each driven the
 * way a user taps through them after logging in with mineAs. A step usually taps a view, takes the
 * intent the screen started with started, and builds the next screen from it with open. Results
 * are then checked twice: on screen, and in the test server's records read back through apiGet.
 * The helpers at the end cover the repeated steps: opening the transfer form, picking a company,
 * reading points and transfers, opening the review list, tapping popup entries and round-tripping
 * the stockholder editor. Before a tap, the started-activity queue is often drained, so that
 * started returns the intent that this tap caused.
 */
package com.rendanex.ztl.manage;

import static com.rendanex.ztl.manage.ManageSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.rendanex.ztl.AppStart;
import com.rendanex.ztl.R;
import com.rendanex.ztl.fingerlib.FingerprintFragment;
import com.rendanex.ztl.fingerlib.PasswordFragment;
import com.rendanex.ztl.ui.activity.MainActivity;
import com.rendanex.ztl.ui.activity.PhotoViewActivity;
import com.rendanex.ztl.ui.activity.manager.ProjectManagerActivity;
import com.rendanex.ztl.ui.activity.mine.CompanySelectActivity;
import com.rendanex.ztl.ui.activity.mine.IncreaseCloseActivity;
import com.rendanex.ztl.ui.activity.mine.IncreaseInsert2UpdateActivity;
import com.rendanex.ztl.ui.activity.mine.IncreaseLookActivity;
import com.rendanex.ztl.ui.activity.mine.IncreaseProjectActivity;
import com.rendanex.ztl.ui.activity.mine.IncreaseProjectStateActivity;
import com.rendanex.ztl.ui.activity.mine.SaveStockHolderActivity;
import com.rendanex.ztl.ui.activity.mine.TransferCloseActivity;
import com.rendanex.ztl.ui.activity.mine.TransferInsertActivity;
import com.rendanex.ztl.ui.activity.mine.TransferLookActivity;
import com.rendanex.ztl.ui.activity.mine.TransferProjectActivity;
import com.rendanex.ztl.ui.activity.mine.TransferProjectVerifyActivity;
import com.rendanex.ztl.ui.activity.mine.TransferProjectVerifyCloseActivity;
import com.rendanex.ztl.ui.activity.mine.TransferProjectVerifyInsert2UpdateActivity;
import com.rendanex.ztl.ui.activity.mine.TransferUpdateActivity;
import com.rendanex.ztl.ui.activity.mine.ResetPayPsdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

/** J78 capital increase and J79 share transfer, reached from the start as the user reaches them. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h2560dp")
public class IncreaseTransferJobsTest {

    /** 赵磊 manages 深瞳智能 and 鲜到家, each with an approved capital increase; 孙悦 transfers shares of 深瞳智能. */
    static final String MANAGER = "13500001102";
    /**
     * Used with MANAGER by every mineAs login in this class except the first one in
     * pointsATransferSpends.
     */
    static final String MANAGER_PASSWORD = "manage1102";

    /** J78: the approved increase viewed, updated with the form filled from it, then its history. */
    @Test
    public void j78ViewUpdateAndHistoryOfAnIncrease() throws Exception {
        // Logs in, then opens the project console of the named company through ManageJobsTest's
        // helper.
        ProjectManagerActivity console = ManageJobsTest.consoleOf(mineAs(MANAGER, MANAGER_PASSWORD), "深瞳智能");
        // The console loads asynchronously; the approved card's view is shown only after the data
        // arrives.
        assertTrue(AppStart.waitFor(() -> console.llIncreaseLayout5.getVisibility() == View.VISIBLE));
        assertEquals("审核通过", text(console.tvIncreaseTag4));

        tap(console.tvIncreaseAction42);
        // started asserts the class of the intent the console started and returns it, so its
        // extras can be checked before the screen is built.
        Intent lookIntent = started(console, IncreaseLookActivity.class);
        assertEquals("IC0002", lookIntent.getStringExtra("projectCode"));
        // Built from the same intent, so the screen sees the project code checked above.
        IncreaseLookActivity look = open(IncreaseLookActivity.class, lookIntent);
        assertTrue(AppStart.waitFor(() -> look.llInvent.getVisibility() == View.VISIBLE));
        assertEquals("8%", text(look.tvTaskPercent));
        assertEquals("视觉芯片研发与量产", text(look.tvPlan));
        // This increase's data leaves the boss section hidden.
        assertEquals(View.GONE, look.llBoss.getVisibility());
        AppStart.saveScreen(look);

        tap(console.tvIncreaseAction41);
        Intent updateIntent = started(console, IncreaseInsert2UpdateActivity.class);
        assertEquals("update", updateIntent.getStringExtra("type"));
        IncreaseInsert2UpdateActivity form = open(IncreaseInsert2UpdateActivity.class, updateIntent);
        // Waits for two things: the percentage filled from the loaded increase, and the round tags
        // laid out. The selection check below needs both.
        assertTrue(AppStart.waitFor(() -> "8".equals(text(form.etTaskPercent)) && form.tflRound.getChildCount() > 0));
        assertEquals("800000", text(form.etTaskNum));
        // Exactly one round tag comes preselected from the increase.
        assertEquals(1, form.tflRound.getSelectedList().size());
        AppStart.saveScreen(form);
        form.etTaskPercent.setText("9.5");
        // The title bar's right button submits the form.
        tap(rightButton(form.titleBar));
        assertTrue(AppStart.waitFor(form::isFinishing));
        assertTrue(ShadowToast.showedToast("提交更新成功！"));
        // the console reloads on the bus event: the update is under review
        assertTrue(AppStart.waitFor(() -> console.llIncreaseLayout3.getVisibility() == View.VISIBLE));
        assertEquals("更新审核中", text(console.tvIncreaseTag2));
        // The card shows the new value 9.5 from the form, so the console reloaded rather than kept
        // its old data.
        assertEquals("9.5%", text(console.tvIncreasePercent2));
        // 查看 on the update under review opens the read-only view
        tap(console.tvIncreaseAction2);
        assertEquals("IC0002", started(console, IncreaseLookActivity.class).getStringExtra("projectCode"));

        // history: a long press, 历史状态 lists the update under review above the approved start
        console.llIncreaseLayout3.performLongClick();
        AppStart.settle();
        // The tv_photo entry opens the states screen.
        popupItem(R.id.tv_photo);
        IncreaseProjectStateActivity states = open(IncreaseProjectStateActivity.class, started(console, IncreaseProjectStateActivity.class));
        assertTrue(AppStart.waitFor(() -> rowWith(states.recyclerView, "更新") != null));
        assertTrue(AppStart.showsText(rowWith(states.recyclerView, "更新"), "审核中"));
        assertTrue(AppStart.showsText(rowWith(states.recyclerView, "发起"), "审核通过"));
        AppStart.saveScreen(states);
        // The popup is opened again for its other entry, tv_camera, which opens the increase
        // history list.
        console.llIncreaseLayout3.performLongClick();
        AppStart.settle();
        popupItem(R.id.tv_camera);
        IncreaseProjectActivity history = open(IncreaseProjectActivity.class, started(console, IncreaseProjectActivity.class));
        assertTrue(AppStart.waitFor(() -> rowWith(history.recyclerView, "更新审核中") != null));
        AppStart.saveScreen(history);
        // a history row's 历史状态 opens the states of that increase
        tap(rowWith(history.recyclerView, "更新审核中").findViewById(R.id.tv_increase_action2));
        // started is asked of the history screen here, since the row's tap starts the activity
        // from there, not from the console.
        IncreaseProjectStateActivity rowStates = open(IncreaseProjectStateActivity.class, started(history, IncreaseProjectStateActivity.class));
        assertTrue(AppStart.waitFor(() -> rowWith(rowStates.recyclerView, "更新") != null));
    }

    /** J79: a transfer started from 我的转让: type, company, figures, the resolution picture, a finger; points spent. */
    @Test
    public void j79StartATransferConfirmedByFinger() throws Exception {
        // Taken first, so the test can make an authentication succeed once the fingerprint dialog
        // is up.
        ShadowFingerprintManager sensor = AppStart.fingerprintSensor();
        MainActivity main = mineAs(MANAGER, MANAGER_PASSWORD);
        // Points before the transfer, read from the server, to check the exact amount spent.
        int before = points();
        TransferProjectActivity transfers = open(TransferProjectActivity.class, tapMineItem(main, "我的转让"));
        TransferInsertActivity form = newTransfer(transfers);
        // The second option is the personal-shares type, so the institution check seen in
        // transferFigureChecks does not apply.
        tap(form.tvRadio2);
        pickCompany(form, "上海鲜到家电子商务有限公司");
        form.etRadio.setText("2.5");
        form.etPrice.setText("12");
        form.etAmount.setText("250000");
        // The picture stands for the resolution; the form keeps its local path, which must be a
        // .jpg file.
        pickPicture(form, form.flHead);
        assertTrue(form.resolutionPath.endsWith(".jpg"));
        AppStart.saveScreen(form);

        tap(rightButton(form.titleBar));
        // Submitting with all fields valid shows the fingerprint dialog under the tag
        // fingerFragment instead of sending straight away.
        FingerprintFragment finger = (FingerprintFragment) form.getSupportFragmentManager().findFragmentByTag("fingerFragment");
        assertNotNull(finger);
        assertTrue(AppStart.showsText(finger.getDialog().getWindow().getDecorView(), "需要消耗70积分"));
        AppStart.saveView(finger.getDialog().getWindow().getDecorView(), "FingerprintFragment-transfer");
        // A successful fingerprint pays and submits, after which the form closes.
        sensor.authenticationSucceeds();
        assertTrue(AppStart.waitFor(form::isFinishing));
        // the list reloads on the bus event: the new transfer under the company's review, revocable
        assertTrue(AppStart.waitFor(() -> rowContaining(transfers.recyclerView, "上海鲜到家电子商务有限公司") != null));
        assertTrue(contains(rowContaining(transfers.recyclerView, "上海鲜到家电子商务有限公司"), "审核中"));
        // The 70 points named in the dialog are the exact amount taken from the member's balance.
        assertEquals(before - 70, points());
        JSONObject started = myTransfer("上海鲜到家电子商务有限公司");
        assertEquals(9, started.getIntValue("status"));
        // The stored URL holds the server's /files/ path, so the picture was uploaded and not left
        // as the local .jpg path.
        assertTrue(started.getString("stockholderResolutionUrl").contains("/files/"));
    }

    /** J79: an approved transfer updated with a new resolution picture, another closed, a third looked at. */
    @Test
    public void j79UpdateCloseAndLookAtMyTransfers() throws Exception {
        MainActivity main = mineAs(MANAGER, MANAGER_PASSWORD);
        TransferProjectActivity transfers = open(TransferProjectActivity.class, tapMineItem(main, "我的转让"));
        // Waits for the list to load; rows are found by the ratio text they show.
        assertTrue(AppStart.waitFor(() -> rowContaining(transfers.recyclerView, "4.0%") != null));
        View row = rowContaining(transfers.recyclerView, "4.0%");
        assertTrue(contains(row, "审核通过"));
        // tapIn taps the view with that id inside the row.
        tapIn(row, R.id.tv_update2);
        TransferUpdateActivity update = open(TransferUpdateActivity.class, started(transfers, TransferUpdateActivity.class));
        // The update form shows the ratio as 4, while the list shows 4.0%.
        assertTrue(AppStart.waitFor(() -> "4".equals(text(update.etRadio))));
        assertEquals("深圳绿源储能技术有限公司", text(update.tvCompanyName));
        AppStart.saveScreen(update);
        update.etRadio.setText("4.5");
        // the gallery's storage permission refused: a message, and no dialog left over the screen
        tap(update.flHead);
        // The popup's gallery entry asks for storage permission, which answerPermissions refuses.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_photo));
        AppStart.answerPermissions(update, false);
        assertEquals(update.getString(R.string.no_permission), lastToast());
        // The refusal leaves only the toast; no dialog with the same message stays open.
        assertFalse(dialogShows(update.getString(R.string.no_permission)));
        Thread.sleep(550);
        // With the permission step done, a picture is picked for the update.
        pickPicture(update, update.flHead);
        tap(rightButton(update.titleBar));
        assertTrue(AppStart.waitFor(update::isFinishing));
        // The row still shows 4.0%: the list keeps the approved figures while the update waits for
        // review.
        assertTrue(AppStart.waitFor(() -> rowContaining(transfers.recyclerView, "4.0%") != null
                && contains(rowContaining(transfers.recyclerView, "4.0%"), "更新审核中")));
        // The pending update sits in the transfer's first applyList entry; its newVal holds the
        // figures sent.
        JSONObject applied = myTransfer("TR0211").getJSONArray("applyList").getJSONObject(0);
        assertEquals(4.5, applied.getJSONObject("newVal").getDoubleValue("proposedTransferRatio"), 0.001);
        // The new picture was uploaded as well, so newVal points at the server's files.
        assertTrue(applied.getJSONObject("newVal").getString("stockholderResolutionUrl").contains("/files/"));

        // A second approved transfer, found by 3.0%, is closed.
        tapIn(rowContaining(transfers.recyclerView, "3.0%"), R.id.tv_close2);
        TransferCloseActivity close = open(TransferCloseActivity.class, started(transfers, TransferCloseActivity.class));
        close.etRadio.setText("3");
        close.etAmount.setText("300000");
        close.etPrice.setText("9.2");
        tap(rightButton(close.titleBar));
        // The first submit lacks the buyer field and is refused with a toast; the screen stays
        // open.
        assertEquals("请填写股权认购方", lastToast());
        close.etOwner.setText("华泰创投");
        AppStart.saveScreen(close);
        tap(rightButton(close.titleBar));
        assertTrue(AppStart.waitFor(close::isFinishing));
        // After closing, the row shows the close under review.
        assertTrue(AppStart.waitFor(() -> contains(rowContaining(transfers.recyclerView, "3.0%"), "关闭项目审核中")));

        // the closing one is looked at: its figures and its resolution picture in the photo viewer
        tapIn(rowContaining(transfers.recyclerView, "3.0%"), R.id.tv_action1);
        // The look screen shows the buyer and price entered in the close form.
        TransferLookActivity look = open(TransferLookActivity.class, started(transfers, TransferLookActivity.class));
        assertEquals("华泰创投", text(look.tvInvestor));
        assertEquals("9.2", text(look.tvPrice));
        AppStart.saveScreen(look);
        tap(look.ivHead);
        // Tapping the picture opens the photo viewer with the resolution URL in its curImageUrl
        // extra.
        assertEquals("http://127.0.0.1/files/resolution-tr0212.png", started(look, PhotoViewActivity.class).getStringExtra("curImageUrl"));

        // its history from a long press: the close under review above the approved start
        while (shadowOf(transfers).getNextStartedActivity() != null) {
        }
        // The queue was drained just above, so the started call below finds the states screen and
        // not the earlier look or photo intents.
        rowContaining(transfers.recyclerView, "3.0%").performLongClick();
        AppStart.settle();
        popupItem(R.id.tv_photo);
        // The same states screen as for increases shows the history of a transfer.
        IncreaseProjectStateActivity states = open(IncreaseProjectStateActivity.class, started(transfers, IncreaseProjectStateActivity.class));
        assertTrue(AppStart.waitFor(() -> rowWith(states.recyclerView, "关闭") != null));
        assertTrue(AppStart.showsText(rowWith(states.recyclerView, "关闭"), "审核中"));
        assertTrue(AppStart.showsText(rowWith(states.recyclerView, "发起"), "审核通过"));
    }

    /** J79 (company side, from J73): the console's transfer reviews: a start passed, an update refused, a close passed with stockholders. */
    @Test
    public void j79CompanyReviewsTransfers() throws Exception {
        // This test uses the first managed company's console, where the transfer reviews appear.
        ProjectManagerActivity console = ManageJobsTest.consoleOf(mineAs(MANAGER, MANAGER_PASSWORD), "深瞳智能");
        assertTrue(AppStart.waitFor(() -> console.cvTransfer.getVisibility() == View.VISIBLE));
        // The count shown begins with 3: three transfers wait for the company's review.
        assertTrue(text(console.tvTransferToCheck).startsWith("3"));

        // a start under the company's review, passed with a remark
        TransferProjectVerifyActivity reviews = reviewsOf(console);
        // The review list as loaded, before any review changes it.
        AppStart.saveScreen(reviews);
        // Rows are searched in the view pager, whose pages hold the reviews.
        tapIn(rowContaining(reviews.viewPager, "1.5%"), R.id.tv_action1);
        Intent insertIntent = started(reviews, TransferProjectVerifyInsert2UpdateActivity.class);
        // A new start opens the detail screen with type insert.
        assertEquals("insert", insertIntent.getStringExtra("type"));
        TransferProjectVerifyInsert2UpdateActivity insert = open(TransferProjectVerifyInsert2UpdateActivity.class, insertIntent);
        assertEquals("1.5%", text(insert.tvTaskPercent1));
        assertEquals("转让个人投资股份", text(insert.tvRadio));
        AppStart.saveScreen(insert);
        // The resolution picture of the start opens in the photo viewer.
        tap(insert.ivImg1);
        assertEquals("http://127.0.0.1/files/resolution-tr0201.png", started(insert, PhotoViewActivity.class).getStringExtra("curImageUrl"));
        insert.etRemark.setText("材料齐全");
        tap(insert.tvYes);
        // Passing finishes both the detail and the review list at once, so each later step reopens
        // the list through reviewsOf.
        assertTrue(insert.isFinishing() && reviews.isFinishing());
        // The count shown drops from 3 to 2 after the console reloads.
        assertTrue(AppStart.waitFor(() -> text(console.tvTransferToCheck).startsWith("2")));
        assertEquals(2, transferOf("TR0201").getIntValue("status"));
        // The typed remark is stored on the transfer's first applyList entry.
        assertEquals("材料齐全", transferOf("TR0201").getJSONArray("applyList").getJSONObject(0).getString("remark"));

        // an update: the old and the new figures side by side, refused with the default remark
        reviews = reviewsOf(console);
        // The update under review is found by its old ratio, 2%.
        tapIn(rowContaining(reviews.viewPager, "2%"), R.id.tv_action1);
        TransferProjectVerifyInsert2UpdateActivity updateReview = open(TransferProjectVerifyInsert2UpdateActivity.class,
                started(reviews, TransferProjectVerifyInsert2UpdateActivity.class));
        // Old and new figures load into separate views: 2% stays beside the new 2.5%.
        assertTrue(AppStart.waitFor(() -> "2.5%".equals(text(updateReview.tvTaskPercent2))));
        assertEquals("2%", text(updateReview.tvTaskPercent1));
        assertEquals("17.5", text(updateReview.tvTaskMoney2));
        AppStart.saveView(updateReview.getWindow().getDecorView(), "TransferProjectVerifyInsert2UpdateActivity-update");
        // Refused without typing a remark.
        tap(updateReview.tvNo);
        assertTrue(updateReview.isFinishing());
        assertTrue(AppStart.waitFor(() -> text(console.tvTransferToCheck).startsWith("1")));
        assertEquals(1, transferOf("TR0202").getIntValue("status"));
        // With no remark typed, the refusal stores the default remark shown here.
        assertEquals("不通过", transferOf("TR0202").getJSONArray("applyList").getJSONObject(0).getString("remark"));

        // a close: the real results, passed only with the company's stockholders
        reviews = reviewsOf(console);
        // The close under review is found by its ratio, 1%.
        tapIn(rowContaining(reviews.viewPager, "1%"), R.id.tv_action1);
        TransferProjectVerifyCloseActivity closeReview = open(TransferProjectVerifyCloseActivity.class,
                started(reviews, TransferProjectVerifyCloseActivity.class));
        assertEquals("华泰创投", text(closeReview.tvName));
        // The first pass attempt has no stockholders: the screen shows a tip and stays open.
        tap(closeReview.tvYes);
        assertEquals("股东信息必填", text(closeReview.tvTips));
        // One stockholder is added through the editor, whose result is handed back to this screen.
        addStockholder(closeReview, closeReview.tvAddEdit, "华泰创投", "1", "100000");
        AppStart.saveScreen(closeReview);
        tap(closeReview.tvYes);
        assertTrue(closeReview.isFinishing());
        assertTrue(AppStart.waitFor(() -> text(console.tvTransferToCheck).startsWith("0")));
        // The close is stored with the stockholder data, which includes the name entered.
        assertEquals(4, transferOf("TR0203").getIntValue("status"));
        assertTrue(transferOf("TR0203").getString("companyStockholderInfo").contains("华泰创投"));
    }

    // ---------------------------------------------------------------- rules

    /** The figures' checks of the transfer forms, in the code's order; nothing is sent while one fails. */
    @Test
    public void transferFigureChecks() throws Exception {
        // The same manager is used for the start, update and close forms of the transfer checks.
        MainActivity main = mineAs(MANAGER, MANAGER_PASSWORD);
        TransferProjectActivity transfers = open(TransferProjectActivity.class, tapMineItem(main, "我的转让"));
        TransferInsertActivity form = newTransfer(transfers);
        View submit = rightButton(form.titleBar);
        // With everything empty, the first check is the resolution picture; the picture comes
        // before the share type, the company and the figures.
        tap(submit);
        assertEquals("股东协议不能为空", lastToast());
        pickPicture(form, form.flHead);
        tap(submit);
        assertEquals("请选择转让股份类型", lastToast());
        // institution shares only for a member whose institution claim passed
        tap(form.tvRadio1);
        // This manager has no approved institution claim, so choosing institution shares is
        // refused.
        assertEquals("您尚未入驻投资机构", lastToast());
        // The refused choice leaves the share type unset at 0.
        assertEquals(0, form.shareType);
        // Tapping the personal option's icon selects that type as well.
        tap(form.ivRadio2);
        tap(submit);
        assertEquals("请选择公司", lastToast());
        pickCompany(form, "杭州云帆企业服务有限公司");
        // Columns: ratio, price, amount, expected toast. Each row satisfies one more check than
        // the row before, so the next check fails. For example, 100.5 is filled in and above 0 but
        // fails the limit of 100; 100 passes all ratio checks, so the empty price comes next.
        String[][] steps = {
                {"", "", "", "请填写拟转让股权比例"},
                {"0", "", "", "拟转让股权比例必须大于0"},
                {"100.5", "", "", "拟转让股权比例必须不大于100"},
                {"100", "", "", "请填写拟转让股权价格"},
                {"100", "0", "", "拟转让股权价格必须大于0"},
                {"100", "5", "", "请填写拟转让股权数额"},
                {"100", "5", "0", "拟转让股权数额必须大于0"},
        };
        // Each submit must show that row's own toast.
        for (String[] step : steps) {
            form.etRadio.setText(step[0]);
            form.etPrice.setText(step[1]);
            form.etAmount.setText(step[2]);
            tap(submit);
            assertEquals(step[3], lastToast());
        }
        // No fingerprint dialog ever appeared, so none of the failing submits reached payment.
        assertEquals(null, form.getSupportFragmentManager().findFragmentByTag("fingerFragment"));

        // the update of an approved transfer: its own wording of the ratio checks
        tapIn(rowContaining(transfers.recyclerView, "6.0%"), R.id.tv_update2);
        TransferUpdateActivity update = open(TransferUpdateActivity.class, started(transfers, TransferUpdateActivity.class));
        // Same column order as the start form: ratio, price, amount. All other fields are valid in
        // each row, so each row hits the check named in its last column.
        String[][] updates = {
                {"", "8.5", "600000", "请填写拟转让股权比例"},
                {"0", "8.5", "600000", "转让股权比例必须大于0"},
                {"101", "8.5", "600000", "转让股权比例必须不大于100"},
                {"6", "0", "600000", "拟转让股权价格必须大于0"},
                {"6", "8.5", "", "请填写拟转让股权数额"},
        };
        for (String[] step : updates) {
            update.etRadio.setText(step[0]);
            update.etPrice.setText(step[1]);
            update.etAmount.setText(step[2]);
            tap(rightButton(update.titleBar));
            assertEquals(step[3], lastToast());
        }
        // Closed without submitting, so the transfer list is on top again for the close form.
        update.finish();

        // the close of an approved transfer: the real figures and the buyer
        tapIn(rowContaining(transfers.recyclerView, "6.0%"), R.id.tv_close2);
        TransferCloseActivity close = open(TransferCloseActivity.class, started(transfers, TransferCloseActivity.class));
        // In this table the second column is the amount and the third the price, matching the
        // close form's order of checks (see the loop below).
        String[][] closes = {
                {"", "", "", "请填写实际转让股权比例"},
                {"0", "", "", "实际转让股权比例必须大于0"},
                {"100.5", "", "", "实际转让股权比例必须不大于100"},
                {"6", "", "", "请填写实际转让股权数额"},
                {"6", "0", "", "实际转让股权数额必须大于0"},
                {"6", "600000", "", "请填写实际转让股权价格"},
                {"6", "600000", "0", "实际转让股权价格必须大于0"},
        };
        for (String[] step : closes) {
            close.etRadio.setText(step[0]);
            close.etAmount.setText(step[1]);
            close.etPrice.setText(step[2]);
            tap(rightButton(close.titleBar));
            assertEquals(step[3], lastToast());
        }
        // The status read back is unchanged by all the refused update and close submits.
        assertEquals(1, myTransfer("TR0213").getIntValue("status"));
    }

    /** The console's increase actions follow the status: an approved one closes (after its checks), then only its history acts. */
    @Test
    public void increaseActionsByStatus() throws Exception {
        // The second managed company has an approved increase that can be closed.
        ProjectManagerActivity console = ManageJobsTest.consoleOf(mineAs(MANAGER, MANAGER_PASSWORD), "鲜到家");
        assertTrue(AppStart.waitFor(() -> console.llIncreaseLayout5.getVisibility() == View.VISIBLE));
        // the revoke and the closed card's actions do nothing for an approved increase
        while (shadowOf(console).getNextStartedActivity() != null) {
        }
        // The queue was just drained, so the null below shows none of these three taps started a
        // screen.
        tap(console.tvIncreaseAction2);
        tap(console.tvIncreaseAction31);
        tap(console.tvIncreaseAction32);
        assertEquals(null, shadowOf(console).getNextStartedActivity());
        // The taps open no dialog either.
        assertEquals(null, org.robolectric.shadows.ShadowDialog.getLatestDialog());

        tap(console.tvIncreaseAction43);
        Intent closeIntent = started(console, IncreaseCloseActivity.class);
        // The close form gets the approved increase's project code.
        assertEquals("IC0003", closeIntent.getStringExtra("projectCode"));
        IncreaseCloseActivity close = open(IncreaseCloseActivity.class, closeIntent);
        // each failing check shows its own tip, in the code's order, and sends nothing
        String[][] steps = {
                {"", "", ""}, {"0", "", ""}, {"100.5", "", ""}, {"15", "", ""}, {"15", "0", ""},
                {"15", "20000000", ""}, {"15", "20000000", "华泰创投"},
        };
        // Keeps insertion order and drops repeats. If its size equals the number of steps, every
        // step showed a different tip and so failed a different check. With 7 steps there are 7
        // tips; the last step fills every field and still fails, on the missing stockholders.
        java.util.Set<String> tips = new java.util.LinkedHashSet<>();
        for (String[] step : steps) {
            close.etRealPercent.setText(step[0]);
            close.etRealMoney.setText(step[1]);
            close.etRealName.setText(step[2]);
            tap(rightButton(close.titleBar));
            // The tips area is shown by every failing submit.
            assertEquals(View.VISIBLE, close.llTips.getVisibility());
            tips.add(text(close.tvTips));
        }
        assertEquals(steps.length, tips.size());
        // No step got past the checks, so the form is still open.
        assertFalse(close.isFinishing());
        // With a stockholder added, the same figures now pass.
        addStockholder(close, close.tvAddEdit, "王强", "40", "8000000");
        AppStart.saveScreen(close);
        tap(rightButton(close.titleBar));
        assertTrue(AppStart.waitFor(close::isFinishing));

        // close under review: the second card; the approved card's actions no longer open anything
        assertTrue(AppStart.waitFor(() -> console.llIncreaseLayout2.getVisibility() == View.VISIBLE));
        // The close under review is shown on the second card with its own tag.
        assertEquals("关闭审核中", text(console.tvIncreaseTag1));
        AppStart.saveView(console.getWindow().getDecorView(), "ProjectManagerActivity-closing");
        while (shadowOf(console).getNextStartedActivity() != null) {
        }
        // The approved card's actions, which opened screens before, open nothing once the close is
        // under review.
        tap(console.tvIncreaseAction41);
        tap(console.tvIncreaseAction42);
        tap(console.tvIncreaseAction43);
        assertEquals(null, shadowOf(console).getNextStartedActivity());
        // Reads the company's increases from the server; the first entry is the one being closed.
        JSONObject closing = ((JSONArray) apiGet("capitalincreaseprj/myprj/list/DP0005")).getJSONObject(0);
        assertEquals(4, closing.getIntValue("status"));
        // The real ratio stored is the 15 typed in the form.
        assertEquals(15, closing.getDoubleValue("realTransferRatio"), 0.001);
        assertTrue(closing.getString("companyStockholderInfo").contains("王强"));
        // The close under review has its own history, reached by a long press on the second card.
        console.llIncreaseLayout2.performLongClick();
        AppStart.settle();
        popupItem(R.id.tv_photo);
        IncreaseProjectStateActivity states = open(IncreaseProjectStateActivity.class, started(console, IncreaseProjectStateActivity.class));
        assertTrue(AppStart.waitFor(() -> rowWith(states.recyclerView, "关闭") != null));
        assertTrue(AppStart.showsText(rowWith(states.recyclerView, "关闭"), "审核中"));
    }

    /** The points a transfer spends: none without a pay password (the app leads to setting one); the password path: empty, wrong, right. */
    @Test
    public void pointsATransferSpends() throws Exception {
        AppStart.fingerprintSensor();
        // A member without a pay password, per this test's comment.
        MainActivity main = mineAs("13500001103", "manage1103");
        TransferProjectActivity transfers = open(TransferProjectActivity.class, tapMineItem(main, "我的转让"));
        TransferInsertActivity form = filledTransfer(transfers, "1.2");
        tap(rightButton(form.titleBar));
        // The submit stops at a confirm dialog about the missing pay password; confirming opens
        // the screen to set one.
        confirm("您未设置积分支付密码，请先设置积分支付密码");
        started(form, ResetPayPsdActivity.class);
        // No fingerprint dialog was opened, so nothing was paid.
        assertEquals(null, form.getSupportFragmentManager().findFragmentByTag("fingerFragment"));

        // Logs back in as the manager, who has a pay password.
        MainActivity again = mineAs(MANAGER, MANAGER_PASSWORD);
        int before = points();
        TransferProjectActivity mine = open(TransferProjectActivity.class, tapMineItem(again, "我的转让"));
        TransferInsertActivity paid = filledTransfer(mine, "1.3");
        tap(rightButton(paid.titleBar));
        FingerprintFragment finger = (FingerprintFragment) paid.getSupportFragmentManager().findFragmentByTag("fingerFragment");
        // Switching to the password path; the password fragment is created and bound
        // asynchronously, hence the wait before its button is used.
        tap(finger.btnUsePassword);
        assertTrue(AppStart.waitFor(() -> paid.passwordFragment != null && paid.passwordFragment.btnConfirm != null));
        PasswordFragment password = paid.passwordFragment;
        AppStart.saveView(password.getDialog().getWindow().getDecorView(), "PasswordFragment-transfer");
        tap(password.btnConfirm);
        // An empty password is refused on the spot with a toast.
        assertEquals("请输入密码", lastToast());
        password.etPassword.setText("000000");
        tap(password.btnConfirm);
        // A wrong password is refused by the server, and no points are spent.
        assertTrue(AppStart.waitFor(() -> "支付密码错误".equals(lastToast())));
        assertFalse(paid.isFinishing());
        assertEquals(before, points());
        password.etPassword.setText("246810");
        tap(password.btnConfirm);
        assertTrue(AppStart.waitFor(paid::isFinishing));
        // The right password spends the same 70 points as the fingerprint path.
        assertEquals(before - 70, points());
        JSONObject started = myTransfer("杭州云帆企业服务有限公司");
        // The 70 points are split as a 50 deposit plus a 20 payment, stored on the transfer.
        assertEquals(50, started.getIntValue("depositAmount"));
        assertEquals(20, started.getIntValue("payAmount"));
    }

    // ---------------------------------------------------------------- steps

    /** The list's 发起转让: the empty form. */
    static TransferInsertActivity newTransfer(TransferProjectActivity transfers) throws Exception {
        // Drains earlier starts, so started below returns the form that this tap opened.
        while (shadowOf(transfers).getNextStartedActivity() != null) {
        }
        tap(rightButton(transfers.titleBar));
        return open(TransferInsertActivity.class, started(transfers, TransferInsertActivity.class));
    }

    /** The form's company picker: the company searched for by name and picked. */
    static void pickCompany(TransferInsertActivity form, String companyName) throws Exception {
        tap(form.tvCompanyName);
        CompanySelectActivity companies = open(CompanySelectActivity.class, started(form, CompanySelectActivity.class));
        // searched by its name: the list holds that company alone
        companies.etSearch.setText(companyName.substring(2, 6));
        companies.etSearch.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        assertTrue(AppStart.waitFor(() -> companies.projects.size() == 1 && rowWith(companies.recyclerView, companyName) != null));
        AppStart.saveScreen(companies);
        tap(rowWith(companies.recyclerView, companyName));
        // Picking a row hands the company back, and the form shows its full name.
        assertEquals(companyName, text(form.tvCompanyName));
    }

    /** A new transfer of personal shares of 杭州云帆企业服务有限公司 with that ratio, every field and the picture given. */
    static TransferInsertActivity filledTransfer(TransferProjectActivity transfers, String ratio) throws Exception {
        TransferInsertActivity form = newTransfer(transfers);
        tap(form.tvRadio2);
        pickCompany(form, "杭州云帆企业服务有限公司");
        // The ratio varies between callers so each call's new transfer has different figures; the
        // price, amount and picture stay fixed.
        form.etRadio.setText(ratio);
        form.etPrice.setText("10");
        form.etAmount.setText("120000");
        pickPicture(form, form.flHead);
        return form;
    }


    /**
     * The member's current points, read from the integral field of the member status response.
     */
    static int points() throws Exception {
        return ((JSONObject) apiGet("member/mystatus")).getIntValue("integral");
    }

    /** The logged-in member's transfer of that code or company, as 我的转让 lists it. */
    static JSONObject myTransfer(String codeOrCompany) throws Exception {
        // Only the first 50 rows of page 1 are searched. A row matches on its code or its company
        // name, the first match is returned, and no match fails the test.
        JSONArray rows = ((JSONObject) apiGet("stocktransferprj/myprj?page=1&limit=50")).getJSONArray("list");
        for (int i = 0; i < rows.size(); i++) {
            JSONObject row = rows.getJSONObject(i);
            if (codeOrCompany.equals(row.getString("code")) || codeOrCompany.equals(row.getString("companyName"))) return row;
        }
        throw new AssertionError("no transfer " + codeOrCompany);
    }

    /** A transfer on 深瞳智能, as its console's review list has it. */
    static JSONObject transferOf(String code) throws Exception {
        // The review list of the first managed company's console comes back as a plain array, not
        // a paged object.
        JSONArray rows = (JSONArray) apiGet("stocktransferprj/myprj/todo/DP0002");
        for (int i = 0; i < rows.size(); i++) {
            if (code.equals(rows.getJSONObject(i).getString("code"))) return rows.getJSONObject(i);
        }
        throw new AssertionError("no transfer " + code);
    }

    /** The console's 全部 link: the review screen with the transfers the console loaded. */
    static TransferProjectVerifyActivity reviewsOf(ProjectManagerActivity console) throws Exception {
        // Drains earlier starts, so started returns the review screen opened by the tap.
        while (shadowOf(console).getNextStartedActivity() != null) {
        }
        tap(console.tvTransferAll);
        TransferProjectVerifyActivity reviews = open(TransferProjectVerifyActivity.class, started(console, TransferProjectVerifyActivity.class));
        // Waits for the pager's adapter, then settles so its pages are laid out before rows are
        // searched.
        assertTrue(AppStart.waitFor(() -> reviews.viewPager.getAdapter() != null));
        AppStart.settle();
        return reviews;
    }

    /** Taps the entry of the increase popup on screen. */
    static void popupItem(int id) throws Exception {
        // The popup is taken as the latest one the application shows; it must still be showing
        // when its entry is tapped.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        AppStart.saveView(popup.getContentView().getRootView(), "IncreasePopup");
        tap(popup.getContentView().findViewById(id));
    }

    /** The stockholder editor opened from the screen, filled and saved; its result handed back. */
    static void addStockholder(Activity screen, View trigger, String name, String percent, String money) throws Exception {
        tap(trigger);
        // The trigger must have started the stockholder editor for a result.
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(SaveStockHolderActivity.class.getName(), asked.intent.getComponent().getClassName());
        // The editor is built from the requested intent, so it gets the same extras.
        SaveStockHolderActivity editor = Robolectric.buildActivity(SaveStockHolderActivity.class, asked.intent).setup().get();
        editor.etName.setText(name);
        editor.etPercent.setText(percent);
        editor.etMoney.setText(money);
        tap(rightButton(editor.titleBar));
        assertTrue(editor.isFinishing());
        // Delivers the editor's result code and intent back to the screen, as a real return from
        // the editor would; settle lets the screen update.
        shadowOf(screen).receiveResult(asked.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        AppStart.settle();
    }
}
