/*
 * Drives the project update screens end to end under Robolectric. A manager account logs in, opens
 * the console of an approved project and opens its update screen. From there the tests open each
 * section editor, fill or break its fields, hand each finished editor's result back to its parent,
 * and finally read the stored application from the in-process server. The step helpers below share
 * one pattern: build an activity with `screen`, which records its controller in `screens`; collect
 * an editor that a parent started for a result with `child`; then deliver that editor's result
 * back with `returned`. A third test opens, one at a time by class name after a launcher start,
 * seven editors that no other screen starts.
 */
package com.rendanex.ztl.manage;

import static com.rendanex.ztl.manage.ManageSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.rendanex.ztl.AppStart;
import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.MainActivity;
import com.rendanex.ztl.ui.activity.manager.MyProjectActivity;
import com.rendanex.ztl.ui.activity.manager.ProjectManagerActivity;
import com.rendanex.ztl.ui.activity.manager.SaveCompanyBalanceInfoActivity;
import com.rendanex.ztl.ui.activity.manager.SaveCompanyCompetitorActivity;
import com.rendanex.ztl.ui.activity.manager.SaveCompanyFinancingHistoryInfoActivity;
import com.rendanex.ztl.ui.activity.manager.SaveCompanyHistoryActivity;
import com.rendanex.ztl.ui.activity.manager.SaveCompanyProfitAnalysisInfoActivity;
import com.rendanex.ztl.ui.activity.manager.SaveCompanyProfitForecastInfoActivity;
import com.rendanex.ztl.ui.activity.manager.SaveCompanyProfitInfoActivity;
import com.rendanex.ztl.ui.activity.manager.SaveMainCustomerActivity;
import com.rendanex.ztl.ui.activity.manager.SaveMainSupplierActivity;
import com.rendanex.ztl.ui.activity.manager.SaveProjectFinanceActivity;
import com.rendanex.ztl.ui.activity.manager.SaveSupplyOrderActivity;
import com.rendanex.ztl.ui.activity.manager.SaveSupplyProjectActivity;
import com.rendanex.ztl.ui.activity.manager.UpdateEquityInfoActivity;
import com.rendanex.ztl.ui.activity.manager.UpdateProjectBasicActivity;
import com.rendanex.ztl.ui.activity.manager.UpdateProjectFinanceActivity;
import com.rendanex.ztl.ui.activity.manager.UpdateProjectImageActivity;
import com.rendanex.ztl.ui.activity.manager.UpdateProjectInfoActivity;
import com.rendanex.ztl.ui.activity.manager.UpdateProjectTeamActivity;
import com.rendanex.ztl.ui.activity.manager.UpdateTableActivity;
import com.rendanex.ztl.ui.activity.mine.SaveStockHolderActivity;
import com.rendanex.ztl.ui.activity.mine.SaveTeamMemberActivity;
import com.rendanex.ztl.ui.widget.popup.SelectRightPopup;
import com.rendanex.ztl.ui.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.core.main.ui.widget.picker.view.TimePicker;
import stub.server.StandInServer;

/**
 * J77: a project update edited in the update screen's editors and sent for review, from the
 * console of a managed project (孙悦, 13500001177, manages 鲜到家 and 云帆企服); the editors' checks;
 * the seven Save* editors that no screen opens, opened by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1280dp")
public class ProjectUpdateJobsTest {

    /** The screens this test built; destroyed after it, so none of them hears the next test's bus events. */
    final List<ActivityController<?>> screens = new ArrayList<>();

    /**
     * Runs pause, stop and destroy on each controller in the order the screens were built, so
     * every activity leaves the resumed state before it is destroyed, as Android orders it.
     */
    @After
    public void destroyScreens() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
    }

    /** J77: console, "update", nothing changed refused; basic, info with a picture, team and a table edited; sent for review. */
    @Test
    public void editAndSubmitAProjectUpdate() throws Exception {
        // The console must first show the approved status; only then does the update entry lead to
        // the update screen and not to a refusal toast.
        ProjectManagerActivity console = consoleOf("鲜到家");
        assertTrue(AppStart.waitFor(() -> "审核通过".equals(text(console.tvProjectStatus))));
        UpdateEquityInfoActivity update = updateScreen(console);
        // Posting before any editor has run must be refused with a toast and must not finish the
        // screen, so this check goes before any edits.
        tap(update.btnPost);
        assertEquals("暂无改动，无需提交！", lastToast());

        // basic: a new one-line intro and another area from the area tree
        tap(update.tvEdit);
        // `started` reads the intent the update screen fired and `screen` builds that activity
        // fresh, so basic is a real second activity with the project passed in its extras.
        UpdateProjectBasicActivity basic = screen(UpdateProjectBasicActivity.class, started(update, UpdateProjectBasicActivity.class));
        // The area label is filled only after the area tree loads asynchronously, so the test
        // waits on the flag before it asserts the current area.
        assertTrue(AppStart.waitFor(() -> basic.areaDataLoaded));
        assertEquals("上海市 上海市 浦东新区", text(basic.tvArea));
        AppStart.saveScreen(basic);
        basic.etInfo.setText("社区生鲜30分钟送达");
        tap(basic.tvArea);
        // Selects index 3 on the first wheel and the first entry on the other two wheels. The
        // later assertions on area code and area name pin down which area that selection gives.
        basic.voteDialog.setSelectOptions(3, 0, 0);
        tap(basic.voteDialog.submitView);
        // The update screen's labels change without any `returned` call, so the basic editor
        // passes its values to the update screen without going through an activity result.
        tap(rightButton(basic.titleBar));
        assertTrue(basic.isFinishing());
        assertEquals("社区生鲜30分钟送达", text(update.tvCompanyname));
        assertEquals("浙江省杭州市西湖区", text(update.tvCompanypos));

        // info: a new telephone and a picture, uploaded in the image editor with its title
        tap(update.recyclerView1.findViewById(R.id.tv_wrong));
        UpdateProjectInfoActivity info = screen(UpdateProjectInfoActivity.class, started(update, UpdateProjectInfoActivity.class));
        assertEquals("021-50001177", text(info.etCompanyPhone));
        AppStart.saveScreen(info);
        info.etCompanyPhone.setText("021-50002277");
        tap(info.tvAddImg);
        // The image editor is started for a result from the info editor and receives the project
        // code, which the upload needs.
        UpdateProjectImageActivity image = child(info, UpdateProjectImageActivity.class);
        assertEquals("DP0005", image.getIntent().getStringExtra("projectCode"));
        image.etImgName.setText("冷链车队");
        pickPicture(image, image.ivImg);
        AppStart.saveScreen(image);
        tap(rightButton(image.titleBar));
        // Uploading is asynchronous, so the editor finishes only once the server answers; the test
        // waits for that instead of asserting at once.
        assertTrue(AppStart.waitFor(image::isFinishing));
        // The picture list becomes visible only after the info editor receives the image editor's
        // result.
        returned(info, image);
        assertEquals(View.VISIBLE, info.recyclerImg.getVisibility());
        tap(rightButton(info.titleBar));
        assertTrue(info.isFinishing());

        // team: a stockholder added
        tap(update.recyclerView2.findViewById(R.id.tv_wrong));
        UpdateProjectTeamActivity team = screen(UpdateProjectTeamActivity.class, started(update, UpdateProjectTeamActivity.class));
        tap(team.tvAddGudong);
        // The stockholder editor returns its row as an activity result to the team editor, so
        // `returned` must run before the team screenshot for the new row to appear in it.
        SaveStockHolderActivity holder = child(team, SaveStockHolderActivity.class);
        holder.etName.setText("钱塘资本");
        holder.etPercent.setText("15");
        holder.etMoney.setText("150");
        tap(rightButton(holder.titleBar));
        returned(team, holder);
        AppStart.saveScreen(team);
        tap(rightButton(team.titleBar));

        // tables: a profit row for June 2026
        tap(update.recyclerView4.findViewById(R.id.tv_wrong));
        UpdateTableActivity tables = screen(UpdateTableActivity.class, started(update, UpdateTableActivity.class));
        tap(tables.tvAddTable2);
        SaveCompanyProfitInfoActivity profit = child(tables, SaveCompanyProfitInfoActivity.class);
        // Month and day are 1-based here; `pickDate` converts them to wheel indexes.
        pickDate(profit.tvTime, profit.pickerView, 2026, 6, 1);
        profit.etEdit1.setText("61000");
        profit.etEdit2.setText("1200");
        AppStart.saveScreen(profit);
        // This row becomes the second profit row, after the one the project already had (see the
        // index-1 read below).
        tap(rightButton(profit.titleBar));
        returned(tables, profit);
        tap(rightButton(tables.titleBar));

        // Posting now succeeds because edits exist; the screen finishes and a success toast shows.
        tap(update.btnPost);
        assertTrue(AppStart.waitFor(update::isFinishing));
        assertTrue(ShadowToast.showedToast("提交成功!"));
        // the console reloads its state on UPDATE_SHOW_PROJECT_SUCCESS and refuses a second update
        assertTrue(AppStart.waitFor(() -> "更新项目审核中".equals(text(console.tvProjectStatus))));
        // Once the application is pending review, a second tap on the console's update entry is
        // refused with a toast.
        tap(console.tvUpdate);
        assertEquals("项目更新审核中", lastToast());

        // the application as the server keeps it, the lists as JSON strings
        JSONObject sent = lastUpdateOf("DP0005");
        assertEquals("社区生鲜30分钟送达", sent.getString("projectIntroduction"));
        // These codes and names correspond to the area chosen at index 3 in the basic editor.
        assertEquals("330000,330100,330106", sent.getString("areaCode"));
        assertEquals("浙江省,杭州市,西湖区", sent.getString("areaName"));
        assertEquals("021-50002277", sent.getString("telephone"));
        com.alibaba.fastjson.JSONArray pictures = JSON.parseArray(sent.getString("projectSubImage"));
        // New pictures are appended after the project's existing ones, so the last element is the
        // one uploaded above.
        JSONObject picture = pictures.getJSONObject(pictures.size() - 1);
        assertEquals("冷链车队", picture.getString("imageTitle"));
        assertTrue(picture.getString("imageUrl").contains("/files/"));
        // Index 1: the project already has one stockholder, and the added one follows it.
        JSONObject stockholder = JSON.parseArray(sent.getString("companyStockholderInfo")).getJSONObject(1);
        assertEquals("钱塘资本", stockholder.getString("stockholderName"));
        assertEquals(15.0, stockholder.getDoubleValue("stockRatio"), 0.001);
        assertEquals(150.0, stockholder.getDoubleValue("investCaption"), 0.001);
        JSONObject row = JSON.parseArray(sent.getString("companyProfitInfo")).getJSONObject(1);
        assertEquals("2026-06", row.getString("specificYm"));
        assertEquals(61000.0, row.getDoubleValue("bizinco"), 0.001);
        // The team editor added no member, so the member list keeps its single original entry.
        assertEquals(1, JSON.parseArray(sent.getString("companyTeamMemberInfo")).size());
    }

    /** J77 checks of the basic, info and image editors in the code's order, and the values they carry back. */
    @Test
    public void basicInfoAndImageEditorsCheckTheirFields() throws Exception {
        UpdateEquityInfoActivity update = updateScreen(consoleOf("云帆企服"));

        tap(update.tvEdit);
        UpdateProjectBasicActivity basic = screen(UpdateProjectBasicActivity.class, started(update, UpdateProjectBasicActivity.class));
        // The round popup is built from the round dictionary, so the test also waits for
        // `investTurns` before tapping the round field.
        assertTrue(AppStart.waitFor(() -> basic.areaDataLoaded && basic.investTurns != null));
        // the logo and the name come with the project and cannot be emptied here: the round is the first check that shows
        View ok = rightButton(basic.titleBar);
        // A project with no round fails the round check first; the logo and name checks pass
        // because those values come with the project.
        tap(ok);
        assertEquals("当前轮次必填", lastToast());
        tap(basic.tvInvestTurn);
        tapTag(basic.investTurnPopup, "B轮");
        tap(ok);
        assertEquals("项目所在地必填", lastToast());
        tap(basic.tvArea);
        // Index 4 on the first wheel; the area code asserted after saving shows which area this
        // is.
        basic.voteDialog.setSelectOptions(4, 0, 0);
        tap(basic.voteDialog.submitView);
        // The intro is emptied after the area is set, so the next failing check is the one for the
        // intro.
        basic.etInfo.setText("");
        tap(ok);
        assertEquals("一句话简介必填", lastToast());
        basic.etInfo.setText("面向中小企业的财税一体化SaaS，记账报税发票一站办理全国可用");
        // The string has 31 characters (7 + 5 + 4 Latin + 1 comma + 6 + 4 + 4), so the counter
        // reads 31/30. The save is refused because the limit is 30.
        assertEquals("31/30", text(basic.tvTextNum));
        tap(ok);
        assertEquals("一句话简介不能大于30字", lastToast());
        // 13 characters, within the limit, so every check passes and the editor finishes.
        basic.etInfo.setText("中小企业财税一体化SaaS");
        tap(ok);
        assertTrue(basic.isFinishing());
        // The project keeps the round as a dictionary code ("3") together with its display name.
        assertEquals("3", update.projectInfo.getInvestTurn());
        assertEquals("B轮", update.projectInfo.getInvestTurnName());
        assertEquals("440000,440100,440106", update.projectInfo.getAreaCode());

        tap(update.recyclerView1.findViewById(R.id.tv_wrong));
        UpdateProjectInfoActivity info = screen(UpdateProjectInfoActivity.class, started(update, UpdateProjectInfoActivity.class));
        // The picture header is visible while no picture is present; tapping it later opens the
        // image editor.
        assertEquals(View.VISIBLE, info.flHead.getVisibility());
        View save = rightButton(info.titleBar);
        // Each row gives phone, email and intro plus the expected toast, in the order the editor
        // runs its checks: phone present, email present, email format, intro present. A row fills
        // only the fields earlier checks need.
        String[][] steps = {
                {"", "", "", "电话必填"},
                {"0571-88001177", "", "", "邮箱必填"},
                {"0571-88001177", "hi@yunfan", "", "请输入正确的邮箱地址"},
                {"0571-88001177", "hi@yunfan.example", "", "项目介绍必填"},
        };
        for (String[] step : steps) {
            info.etCompanyPhone.setText(step[0]);
            info.etCompanyEmail.setText(step[1]);
            info.etProjectInfo.setText(step[2]);
            tap(save);
            assertEquals(step[3], lastToast());
        }

        // the image editor: its checks, then cancelled, which adds no picture
        tap(info.flHead);
        UpdateProjectImageActivity image = child(info, UpdateProjectImageActivity.class);
        View upload = rightButton(image.titleBar);
        tap(upload);
        assertEquals("图片名称必填", lastToast());
        // A name of 31 characters, one over the 30 the editor allows.
        image.etImgName.setText("云帆企服办公室与客户服务中心全景照片一张，含前台与大会议室区域");
        tap(upload);
        assertEquals("图片字数小于30字", lastToast());
        image.etImgName.setText("办公室");
        tap(upload);
        assertEquals("项目图片必传", lastToast());
        // `findText` searches the editor's whole window for the cancel button, because the test
        // keeps no field for it.
        tap(findText(image.getWindow().getDecorView(), "取消"));
        assertTrue(image.isFinishing());
        returned(info, image);
        // A cancelled image editor adds no picture, so the header stays visible.
        assertEquals(View.VISIBLE, info.flHead.getVisibility());

        info.etProjectInfo.setText("记账、报税与发票一体化。");
        info.etProjectProduct.setText("财税SaaS");
        tap(save);
        assertTrue(info.isFinishing());
        // The email set in the last table row was kept and passed its format check on this save.
        assertEquals("hi@yunfan.example", update.projectInfo.getCompanyEmail());
        assertEquals("记账、报税与发票一体化。", update.projectInfo.getProjectSummary());
        assertEquals("财税SaaS", update.projectInfo.getProductService());
    }

    /** J77 checks of the stockholder, member, financing and four table editors, and the rows they carry back. */
    @Test
    public void teamFinanceAndTableEditorsCheckTheirFields() throws Exception {
        UpdateEquityInfoActivity update = updateScreen(consoleOf("云帆企服"));

        tap(update.recyclerView2.findViewById(R.id.tv_wrong));
        UpdateProjectTeamActivity team = screen(UpdateProjectTeamActivity.class, started(update, UpdateProjectTeamActivity.class));
        tap(team.tvAddGudong);
        SaveStockHolderActivity holder = child(team, SaveStockHolderActivity.class);
        // The ratio must be above 0 and at most 100: 0 and 100.5 are refused and 100 passes. The
        // amount must be above 0.
        String[][] holderSteps = {
                {"", "", "", "股东姓名必填"},
                {"王帆", "", "", "持股比例必填"},
                {"王帆", "0", "", "持股比例必须大于0"},
                {"王帆", "100.5", "", "持股比例必须不大于100"},
                {"王帆", "100", "", "出资额必填"},
                {"王帆", "100", "0", "出资额必须大于0"},
        };
        for (String[] step : holderSteps) {
            holder.etName.setText(step[0]);
            holder.etPercent.setText(step[1]);
            holder.etMoney.setText(step[2]);
            tap(rightButton(holder.titleBar));
            assertEquals(step[3], lastToast());
        }
        // Name and ratio remain from the last table row, so only the amount needs setting for the
        // save to pass.
        holder.etMoney.setText("500");
        AppStart.saveScreen(holder);
        tap(rightButton(holder.titleBar));
        returned(team, holder);

        tap(team.tvAddTeam);
        SaveTeamMemberActivity member = child(team, SaveTeamMemberActivity.class);
        View saveMember = rightButton(member.titleBar);
        // The member editor reports a missing field in its tip bar rather than a toast, so each
        // check reads `tvTips`.
        tap(saveMember);
        assertEquals(View.VISIBLE, member.llTips.getVisibility());
        assertEquals("成员姓名必填", text(member.tvTips));
        member.etName.setText("林岚");
        tap(saveMember);
        assertEquals("成员性别必选", text(member.tvTips));
        tap(member.tvSex);
        // Index 2 of the sex picker shows the label asserted next and is stored as the value 2,
        // which is checked below.
        member.sexPicker.setSelectOptions(2, 0, 0);
        tap(member.sexPicker.submitView);
        assertEquals("女", text(member.tvSex));
        tap(saveMember);
        assertEquals("成员年龄必填", text(member.tvTips));
        member.etOld.setText("35");
        tap(saveMember);
        assertEquals("成员职位必填", text(member.tvTips));
        member.etJob.setText("CFO");
        tap(saveMember);
        assertEquals("成员背景必填", text(member.tvTips));
        AppStart.saveScreen(member);
        member.etBackground.setText("十年会计师事务所审计经验");
        tap(saveMember);
        // The member editor's result must reach the team editor before the team editor saves, or
        // the member list would be empty.
        returned(team, member);
        tap(rightButton(team.titleBar));
        assertTrue(team.isFinishing());
        assertEquals("王帆", update.projectInfo.getCompanyStockholderInfo().get(0).getStockholderName());
        assertEquals(100.0, update.projectInfo.getCompanyStockholderInfo().get(0).getStockRatio(), 0.001);
        assertEquals(500.0, update.projectInfo.getCompanyStockholderInfo().get(0).getInvestCaption(), 0.001);
        assertEquals("林岚", update.projectInfo.getCompanyTeamMemberInfo().get(0).getTeamMemberName());
        assertEquals(2, update.projectInfo.getCompanyTeamMemberInfo().get(0).getTeamMemberSex());
        assertEquals(35, update.projectInfo.getCompanyTeamMemberInfo().get(0).getTeamMemberAge());

        // financing history: time, round from the dictionary, amount, investor, report link
        tap(update.recyclerView3.findViewById(R.id.tv_wrong));
        UpdateProjectFinanceActivity finance = screen(UpdateProjectFinanceActivity.class, started(update, UpdateProjectFinanceActivity.class));
        tap(finance.llAdd);
        SaveProjectFinanceActivity round = child(finance, SaveProjectFinanceActivity.class);
        // The round popup needs the round dictionary, which loads asynchronously.
        assertTrue(AppStart.waitFor(() -> round.investTurns != null));
        View confirm = rightButton(round.titleBar);
        tap(confirm);
        assertEquals("融资时间必填", lastToast());
        // The picker is confirmed, and the field then shows the date as year-month-day joined by
        // dashes.
        pickDate(round.tvTime, round.timePicker, 2025, 3, 18);
        assertEquals("2025-03-18", text(round.tvTime));
        tap(confirm);
        assertEquals("融资轮次必填", lastToast());
        tap(round.tvInvestTurn);
        tapTag(round.turnPopup, "A轮");
        tap(confirm);
        assertEquals("融资金额必填", lastToast());
        round.etMoney.setText("0");
        tap(confirm);
        assertEquals("融资金额必须大于0", lastToast());
        round.etMoney.setText("1200");
        tap(confirm);
        assertEquals("投资方必填", lastToast());
        round.etInvestor.setText("海川投资");
        // A value with a space is refused as a report link.
        round.etWebsite.setText("新闻 报道");
        tap(confirm);
        assertEquals("请输入正确的报道链接", lastToast());
        round.etWebsite.setText("news.example.com/yunfan-a");
        AppStart.saveScreen(round);
        tap(confirm);
        returned(finance, round);
        AppStart.saveScreen(finance);
        tap(rightButton(finance.titleBar));
        assertEquals("A轮", update.projectInfo.getCompanyFinancingHistoryInfo().get(0).getInvestTurn());
        // The amount typed as "1200" is stored with the unit appended.
        assertEquals("1200万", update.projectInfo.getCompanyFinancingHistoryInfo().get(0).getInvestAmount());
        assertEquals("http://news.example.com/yunfan-a", update.projectInfo.getCompanyFinancingHistoryInfo().get(0).getReportLink());

        // the four tables, each field required in the code's order
        tap(update.recyclerView4.findViewById(R.id.tv_wrong));
        UpdateTableActivity tables = screen(UpdateTableActivity.class, started(update, UpdateTableActivity.class));
        tap(tables.tvAddTable1);
        SaveCompanyBalanceInfoActivity balance = child(tables, SaveCompanyBalanceInfoActivity.class);
        AppStart.saveScreen(balance);
        // The balance table has eight figures; `fillInOrder` fills field k with "k", so the last
        // figure holds 8.
        fillInOrder(balance.titleBar, balance.tvTime, balance.timePicker, "具体年月必填",
                new EditText[]{balance.etEdit1, balance.etEdit2, balance.etEdit3, balance.etEdit4, balance.etEdit5,
                        balance.etEdit6, balance.etEdit7, balance.etEdit8},
                new String[]{"流动资产必填", "非流动资产必填", "资产总计必填", "流动负债必填", "非流动负债必填", "负债总计必填",
                        "股东权益合计必填", "负债股东权益合计必填"});
        returned(tables, balance);
        tap(tables.tvAddTable2);
        SaveCompanyProfitInfoActivity profit = child(tables, SaveCompanyProfitInfoActivity.class);
        fillInOrder(profit.titleBar, profit.tvTime, profit.pickerView, "具体年月必填",
                new EditText[]{profit.etEdit1, profit.etEdit2}, new String[]{"营业收入必填", "净利润必填"});
        returned(tables, profit);
        tap(tables.tvAddTable3);
        SaveCompanyProfitAnalysisInfoActivity analysis = child(tables, SaveCompanyProfitAnalysisInfoActivity.class);
        AppStart.saveScreen(analysis);
        fillInOrder(analysis.titleBar, analysis.tvTime, analysis.pickerView, "具体年月必填",
                new EditText[]{analysis.etEdit1, analysis.etEdit2, analysis.etEdit3, analysis.etEdit4},
                new String[]{"毛利率必填", "资产负债率必填", "净资产收益率必填", "存货周转率必填"});
        returned(tables, analysis);
        tap(tables.tvAddTable4);
        SaveCompanyProfitForecastInfoActivity forecast = child(tables, SaveCompanyProfitForecastInfoActivity.class);
        AppStart.saveScreen(forecast);
        fillInOrder(forecast.titleBar, forecast.tvTime, forecast.pickerView, "预计收入构成年份必填",
                new EditText[]{forecast.etEdit1, forecast.etEdit2, forecast.etEdit3, forecast.etEdit4, forecast.etEdit5,
                        forecast.etEdit6, forecast.etEdit7},
                new String[]{"应缴纳所得税必填", "所得税必填", "净利润必填", "整体毛利率必填", "总费用必填", "营业总收入必填",
                        "收入组成描述必填"});
        returned(tables, forecast);
        AppStart.saveScreen(tables);
        tap(rightButton(tables.titleBar));
        // `fillInOrder` always picks 2025-03-01. Each table keeps year-month, except the forecast,
        // which keeps only the year. Each value below equals its field's position: 8th, 2nd, 4th
        // and 7th.
        assertEquals("2025-03", update.projectInfo.getCompanyBalanceInfo().get(0).getSpecificYm());
        assertEquals(8.0, update.projectInfo.getCompanyBalanceInfo().get(0).getTotliabsharequi(), 0.001);
        assertEquals(2.0, update.projectInfo.getCompanyProfitInfo().get(0).getNetprofit(), 0.001);
        assertEquals(4.0, update.projectInfo.getCompanyProfitAnalysisInfo().get(0).getInventoryTurnoverRatio(), 0.001);
        assertEquals("2025", update.projectInfo.getCompanyProfitForecastInfo().get(0).getSpecificYm());
        assertEquals("7", update.projectInfo.getCompanyProfitForecastInfo().get(0).getRevenueComposition());
    }

    /** J77: the seven Save* editors no screen opens, opened by name after the start; their checks and returned values. */
    @Test
    public void saveEditorsOpenedByName() throws Exception {
        // The app must be started from the launcher first, so that `byName` opens each editor into
        // a started app.
        AppStart.startFromLauncher();

        SaveCompanyCompetitorActivity competitor = byName(SaveCompanyCompetitorActivity.class);
        AppStart.saveScreen(competitor);
        // The competitor editor ends with name "1" and description "2", because `tipsInOrder`
        // numbers the fields from 1.
        tipsInOrder(competitor.titleBar, competitor.tvTips, new EditText[]{competitor.etName, competitor.etDesc},
                new String[]{"对手名称必填", "产品及简介必填"});
        Intent result = result(competitor);
        assertEquals("1", result.getStringExtra("name"));
        assertEquals("2", result.getStringExtra("desc"));

        // The customer and supplier editors share the same view ids and messages, so one loop
        // serves both. Views are looked up by id because the loop variable has type `Activity`.
        for (Class<? extends Activity> type : java.util.Arrays.asList(SaveMainCustomerActivity.class, SaveMainSupplierActivity.class)) {
            Activity customer = byName(type);
            AppStart.saveScreen(customer);
            TextView tips = customer.findViewById(R.id.tv_tips);
            tipsInOrder(customer.findViewById(R.id.title_bar), tips,
                    new EditText[]{customer.findViewById(R.id.et_name), customer.findViewById(R.id.et_desc)},
                    new String[]{"客户名称必填", "客户简介必填"});
            assertEquals("2", result(customer).getStringExtra("desc"));
        }

        SaveCompanyHistoryActivity history = byName(SaveCompanyHistoryActivity.class);
        AppStart.saveScreen(history);
        View save = rightButton(history.titleBar);
        tap(save);
        assertEquals("时间必填", text(history.tvTips));
        pickDate(history.tvTime, history.dateSelector, 2019, 5, 20);
        // This editor shows the picked date joined with dots, unlike the finance editor's dashes.
        assertEquals("2019.05.20", text(history.tvTime));
        tap(save);
        assertEquals("背景必填", text(history.tvTips));
        history.etBackground.setText("公司成立");
        tap(save);
        result = result(history);
        assertEquals("公司成立", result.getStringExtra("background"));
        // The result carries the time as a long equal to the editor's own `time` field.
        assertEquals(history.time, result.getLongExtra("time", 0));

        SaveCompanyFinancingHistoryInfoActivity financing = byName(SaveCompanyFinancingHistoryInfoActivity.class);
        AppStart.saveScreen(financing);
        assertTrue(AppStart.waitFor(() -> financing.investTurns != null));
        save = rightButton(financing.titleBar);
        tap(save);
        assertEquals("时间必填", text(financing.tvTips));
        pickDate(financing.tvTime, financing.dateSelector, 2024, 8, 1);
        tap(save);
        assertEquals("轮次必填", text(financing.tvTips));
        tap(financing.tvInvestTurn);
        tapTag(financing.turnPopup, "天使轮");
        tap(save);
        assertEquals("金额必填", text(financing.tvTips));
        financing.etPrice.setText("0");
        tap(save);
        assertEquals("金额必须大于0", text(financing.tvTips));
        financing.etPrice.setText("300");
        tap(save);
        assertEquals("投资方必填", text(financing.tvTips));
        financing.etInvestor.setText("海川投资");
        tap(save);
        result = result(financing);
        assertEquals("天使轮", result.getStringExtra("investTurn"));
        assertEquals("300", result.getStringExtra("investAmount"));
        assertEquals("海川投资", result.getStringExtra("investor"));

        SaveSupplyOrderActivity order = byName(SaveSupplyOrderActivity.class);
        AppStart.saveScreen(order);
        save = rightButton(order.titleBar);
        // Each row gives order name, supplier and weight ratio, plus the tip expected in check
        // order. The ratio must lie in (0, 100]; the date is checked last, so it is picked after
        // the loop.
        String[][] orderSteps = {
                {"", "", "", "订单名称必填"},
                {"冷链车", "", "", "供应商必填"},
                {"冷链车", "华东冷链", "", "权重比必填"},
                {"冷链车", "华东冷链", "0", "权重比必须大于0"},
                {"冷链车", "华东冷链", "100.5", "权重比必须不大于100"},
                {"冷链车", "华东冷链", "40", "合作时间必填"},
        };
        for (String[] step : orderSteps) {
            order.etName.setText(step[0]);
            order.etSupply.setText(step[1]);
            order.etRadio.setText(step[2]);
            tap(save);
            assertEquals(step[3], text(order.tvTips));
        }
        pickDate(order.tvTime, order.timePicker, 2023, 1, 9);
        tap(save);
        result = result(order);
        // The ratio comes back as a double extra, so "40" reads as 40.0.
        assertEquals(40.0, result.getDoubleExtra("radio", 0), 0.001);
        assertEquals("华东冷链", result.getStringExtra("supply"));
        assertEquals(order.orderTime, result.getLongExtra("time", 0));

        SaveSupplyProjectActivity project = byName(SaveSupplyProjectActivity.class);
        AppStart.saveScreen(project);
        // The city picker can be used only after its city data loads.
        assertTrue(AppStart.waitFor(() -> project.cityLoaded));
        save = rightButton(project.titleBar);
        tap(save);
        assertEquals("订单项目必填", text(project.tvTips));
        project.etName.setText("社区团购配送");
        tap(save);
        assertEquals("地点必填", text(project.tvTips));
        tap(project.tvArea);
        // Index 1 on the first wheel; the label that this gives is asserted next and returned as
        // the area.
        project.cityPicker.setSelectOptions(1, 0, 0);
        tap(project.cityPicker.submitView);
        assertEquals("上海市上海市", text(project.tvArea));
        tap(save);
        assertEquals("签订时间必填", text(project.tvTips));
        pickDate(project.tvTime, project.timePicker, 2024, 12, 1);
        tap(save);
        assertEquals("金额必填", text(project.tvTips));
        project.etPrice.setText("0");
        tap(save);
        assertEquals("金额必须大于0", text(project.tvTips));
        project.etPrice.setText("88");
        tap(save);
        result = result(project);
        assertEquals("上海市上海市", result.getStringExtra("area"));
        assertEquals("88", result.getStringExtra("price"));
    }

    // ---------------------------------------------------------------- steps

    /**
     * 孙悦's console of the project: Mine, 项目管理, the approved row. My projects and the console are
     * destroyed after the test: their lists act on bus events by row position.
     */
    ProjectManagerActivity consoleOf(String projectName) throws Exception {
        // `mineAs` logs in with the given phone and password and lands on the Mine tab; the
        // project management item then opens the list of managed projects.
        MainActivity main = mineAs("13500001177", "update1177");
        MyProjectActivity myProjects = screen(MyProjectActivity.class, tapMineItem(main, "项目管理"));
        // The project rows load asynchronously, so the test waits until a row shows the project
        // name.
        assertTrue(AppStart.waitFor(() -> rowWith(myProjects.viewPager, projectName) != null));
        // Only the row's `ll_left` area opens the console.
        tapIn(rowWith(myProjects.viewPager, projectName), R.id.ll_left);
        ProjectManagerActivity console = screen(ProjectManagerActivity.class, started(myProjects, ProjectManagerActivity.class));
        // The status label fills only after the console's request returns; callers compare its
        // text afterwards.
        assertTrue(AppStart.waitFor(() -> text(console.tvProjectStatus).length() > 0));
        return console;
    }

    /** The console's "update": the update screen with the project and its four editable sections. */
    UpdateEquityInfoActivity updateScreen(ProjectManagerActivity console) throws Exception {
        tap(console.tvUpdate);
        UpdateEquityInfoActivity update = screen(UpdateEquityInfoActivity.class, started(console, UpdateEquityInfoActivity.class));
        // The project and the fourth section's edit link are both required, because tests tap
        // every section's `tv_wrong`, and the fourth is the last to be rendered.
        assertTrue(AppStart.waitFor(() -> update.projectInfo != null && update.recyclerView4.findViewById(R.id.tv_wrong) != null));
        AppStart.saveScreen(update);
        // Saves the scroll view's single content child, so the image holds all sections and not
        // just the visible part.
        AppStart.saveView(update.scrollView.getChildAt(0), "UpdateEquityInfoActivity-sections");
        return update;
    }

    /** Builds the started screen as Android would, kept to be destroyed after the test. */
    <T extends Activity> T screen(Class<T> type, Intent intent) throws Exception {
        // `setup` runs the full create, start, resume and visible sequence. The controller is
        // recorded so `destroyScreens` can take it down, and `settle` lets posted work run before
        // the activity is returned.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(controller);
        AppStart.settle();
        return controller.get();
    }

    /** The editor the parent started for a result. */
    <T extends Activity> T child(Activity parent, Class<T> type) throws Exception {
        // Takes the parent's next start-for-result request; it fails with a message when the
        // parent started no editor and, below, when it started a different class.
        ShadowActivity.IntentForResult next = shadowOf(parent).getNextStartedActivityForResult();
        assertNotNull("no editor started", next);
        assertEquals(type.getName(), next.intent.getComponent().getClassName());
        // Builds the editor from the exact intent the parent sent, so its extras match what the
        // app passes.
        return screen(type, next.intent);
    }

    /** The finished editor's result handed to its parent, as Android hands it back. */
    static void returned(Activity parent, Activity child) throws Exception {
        assertTrue(child.isFinishing());
        // Robolectric matches the child's intent against the parent's start-for-result request to
        // find the request code. This only works because the child was built from that same intent
        // in `child`.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        AppStart.settle();
    }

    /** A screen opened by name after the start, as the start command's -Dscreen does. */
    <T extends Activity> T byName(Class<T> type) throws Exception {
        // The empty second argument passes no extra value with the screen name.
        return screen(type, AppStart.screenIntent(type.getName(), ""));
    }

    /** The result an editor finished with: RESULT_OK and its values. */
    static Intent result(Activity editor) {
        assertTrue(editor.isFinishing());
        // Fails unless the editor set RESULT_OK, so tests read values only from a successful save.
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        return shadowOf(editor).getResultIntent();
    }

    /** Opens the date field's picker, turns its wheels to the date and confirms. */
    static void pickDate(TextView field, TimePicker picker, int year, int month, int day) throws Exception {
        tap(field);
        assertTrue(picker.isShowing());
        // The year wheel starts at `TimePicker.START_YEAR`, and month and day wheels are 0-based.
        // For example, 2025, 3, 18 sets the month wheel to 2 and the day wheel to 17.
        picker.wheels[0].setCurrentItem(year - TimePicker.START_YEAR);
        picker.wheels[1].setCurrentItem(month - 1);
        // Rebuilds the day wheel for the chosen year and month before the day is set, so a day
        // such as the 31st is present when the month has it.
        picker.updateDays();
        picker.wheels[2].setCurrentItem(day - 1);
        tap(picker.submitView);
    }

    /** Picks the tag of the popup's round list and confirms. */
    static void tapTag(SelectRightPopup popup, String name) throws Exception {
        // In the popup's tag map, "tag_layout_5" is the key for the round tags; the tag is clicked
        // first and then the popup's OK button confirms it.
        TagFlowLayout tags = popup.tagLayouts.get("tag_layout_5");
        for (int i = 0; i < tags.getChildCount(); i++) {
            if (AppStart.showsText(tags.getChildAt(i), name)) {
                tags.getChildAt(i).performClick();
                tap(popup.okButton);
                return;
            }
        }
        // Reached only when no tag shows the name, for example when the dictionary lacks that
        // round.
        throw new AssertionError("no round " + name);
    }

    /** The table editors: the date first, then each field "1", "2", ... each missing one toasted in turn. */
    static void fillInOrder(com.rendanex.ztl.ui.widget.TitleBar titleBar, TextView time, TimePicker picker, String timeMessage,
                            EditText[] fields, String[] messages) throws Exception {
        // The first save shows the date message. After the date is picked, each save shows the
        // next field's message before that field gets "i + 1". The last tap saves with every field
        // filled, so field k always holds k.
        View ok = rightButton(titleBar);
        tap(ok);
        assertEquals(timeMessage, lastToast());
        pickDate(time, picker, 2025, 3, 1);
        for (int i = 0; i < fields.length; i++) {
            tap(ok);
            assertEquals(messages[i], lastToast());
            fields[i].setText(String.valueOf(i + 1));
        }
        tap(ok);
    }

    /** The Save* editors with the tip bar: each missing field shown in turn, then saved with "1", "2", ... */
    static void tipsInOrder(View titleBar, TextView tips, EditText[] fields, String[] messages) throws Exception {
        // Callers pass the title bar as a `View`, some found by id, so it is cast here to reach
        // its right button.
        View save = rightButton((com.rendanex.ztl.ui.widget.TitleBar) titleBar);
        for (int i = 0; i < fields.length; i++) {
            tap(save);
            assertEquals(messages[i], text(tips));
            fields[i].setText(String.valueOf(i + 1));
        }
        // All fields are filled here, so this save finishes the editor with its result; callers
        // then read that result.
        tap(save);
    }

    /** The view that shows exactly that text, or null. */
    static View findText(View view, String text) {
        // Depth-first in child order, returning the first exact match; `contentEquals` compares
        // against the `CharSequence` without converting it first.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = findText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The latest update application the server keeps for the project. */
    @SuppressWarnings("unchecked")
    static JSONObject lastUpdateOf(String projectCode) throws Exception {
        // The server's store is private, so reflection reads the `store` field and calls its
        // `table` method on the server held by `AppStart`.
        java.lang.reflect.Field field = StandInServer.class.getDeclaredField("store");
        field.setAccessible(true);
        Object store = field.get(AppStart.server);
        java.lang.reflect.Method table = store.getClass().getDeclaredMethod("table", String.class);
        table.setAccessible(true);
        JSONObject found = null;
        // Every row for the project replaces `found`, so the last stored application, the latest,
        // is returned.
        for (JSONObject row : (List<JSONObject>) table.invoke(store, "projectUpdates")) {
            if (projectCode.equals(row.getString("projectCode"))) found = row;
        }
        // Fails with the project code when no application was stored, instead of returning null to
        // callers that would dereference it.
        assertNotNull("no update stored for " + projectCode, found);
        return found;
    }
}
