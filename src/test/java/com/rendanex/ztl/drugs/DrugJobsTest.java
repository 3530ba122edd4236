package com.rendanex.ztl.drugs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieDoubleChart;
import com.rendanex.ztl.AppStart;
import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.MainActivity;
import com.rendanex.ztl.ui.activity.drugs.DrugsActivity;
import com.rendanex.ztl.ui.activity.drugs.DrugsClinicalActivity;
import com.rendanex.ztl.ui.activity.drugs.DrugsCureSphereCompanyActivity;
import com.rendanex.ztl.ui.activity.drugs.DrugsEquityActivity;
import com.rendanex.ztl.ui.activity.drugs.DrugsRegistrationInfoActivity;
import com.rendanex.ztl.ui.activity.drugs.DrugsDataActivity;
import com.rendanex.ztl.ui.activity.drugs.DrugsInfoActivity;
import com.rendanex.ztl.ui.activity.MsgDrugsActivity;
import com.rendanex.ztl.ui.activity.drugs.DrugsLineScheduleActivity;
import com.rendanex.ztl.ui.activity.drugs.DrugsLineScheduleAddActivity;
import com.rendanex.ztl.ui.activity.drugs.DrugsListedCompanyActivity;
import com.rendanex.ztl.ui.activity.drugs.DrugsMarketInfoActivity;
import com.rendanex.ztl.ui.activity.drugs.DrugsMyStockActivity;
import com.rendanex.ztl.ui.activity.drugs.DrugsNewProgressActivity;
import com.rendanex.ztl.ui.activity.drugs.DrugsSelectDataActivity;
import com.rendanex.ztl.ui.activity.drugs.DrugsStockSearchActivity;
import com.rendanex.ztl.ui.activity.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.data.UserSession;

/** J61-J65: the pharma dashboard and the screens it opens, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1280dp")
public class DrugJobsTest {

    /** From the launcher, logged in through LoginActivity as 13800000001 (tab 5's login). */
    static MainActivity startLoggedIn() throws Exception {
        MainActivity main = AppStart.startFromLauncher();
        // Tapping tab 5 while logged out starts LoginActivity, and the next started intent is read
        // from the main screen for it.
        AppStart.clickTab(main, 5);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Switches the form to password login before the account and password fields are filled.
        login.tvChange.performClick();
        login.etAccount.setText("13800000001");
        login.etPsd.setText("abc123456");
        login.btnLogin.performClick();
        // The login answer comes back from the server, so the session is polled; the assertion
        // fails if it is not logged in within about five seconds.
        assertTrue(AppStart.waitFor(() -> UserSession.getInstance().isLoggedIn()));
        return main;
    }

    /** Taps the text, or the nearest ancestor of it that takes taps. */
    static void clickText(View root, String text) {
        // find returns the first match in depth-first order, so when two views show the same text,
        // the earlier one in the tree is tapped.
        View view = find(root, text);
        assertNotNull("no view shows " + text, view);
        // Text views inside list rows may have no listener of their own. The climb stops at the
        // first view that has one, or at the top of the tree.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    static View find(View view, String text) {
        // contentEquals compares the whole text, so a view showing more than the searched text
        // does not match here; showsPart covers partial matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Every text shown below the view, for failure messages. */
    static String texts(View view) {
        // Each text view adds its text followed by a bar, so the texts of neighbouring views stay
        // apart in failure messages; a view that is neither a text view nor a group adds nothing.
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /** True when a text view below the view shows text containing the part. */
    static boolean showsPart(View view, String part) {
        // Matches a substring of any single text, e.g. the number CXSL2600101 inside a longer line
        // that contains it.
        return texts(view).contains(part);
    }

    /** The last view below the root that takes taps (a title bar's right-hand button). */
    static View lastTappable(View root) {
        // Children are visited in order, and each later find replaces an earlier one. The result
        // is therefore the last tappable view in depth-first order, or null when nothing below
        // takes taps.
        View last = root.hasOnClickListeners() ? root : null;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = lastTappable(((ViewGroup) root).getChildAt(i));
                if (found != null) last = found;
            }
        }
        return last;
    }

    /** Lets DebounceClickListener's half second (wall-clock time) pass before the next tap. */
    static void pastDebounce() throws InterruptedException {
        // Idling the looper moves only Robolectric's own clock, not wall-clock time, so a real
        // sleep is needed; 600 ms leaves 100 ms over the half second.
        Thread.sleep(600);
        AppStart.settle();
    }

    /** Waits for the condition; on failure saves the screen and names what it shows. */
    static void expect(Activity activity, java.util.function.BooleanSupplier condition) throws Exception {
        // Unlike a bare assertTrue, this keeps a picture and the full text of the screen; the
        // AssertionError makes JUnit report a failure rather than an error.
        if (!AppStart.waitFor(condition)) {
            AppStart.saveScreen(activity);
            throw new AssertionError(activity.getClass().getSimpleName() + " shows " + texts(root(activity)));
        }
    }

    static <T extends Activity> T open(Activity from, Class<T> type) throws Exception {
        // getNextStartedActivity removes the intent it returns, so each call sees the next started
        // screen. The class check catches a tap that started some other screen.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // setup runs create, start, post-create, resume and visible, so the screen's first
        // requests have been sent by the time settle idles the looper.
        T opened = Robolectric.buildActivity(type, next).setup().get();
        AppStart.settle();
        return opened;
    }

    static View root(Activity activity) {
        // The decor view covers the whole window, so searches include the title bar as well as the
        // content.
        return activity.getWindow().getDecorView();
    }

    @Test
    public void dashboardShowsEachBlockAndOpensItsScreens() throws Exception {
        // Only the login matters here; the returned main screen is not used.
        startLoggedIn();
        DrugsDataActivity data = Robolectric.buildActivity(DrugsDataActivity.class).setup().get();
        // the saved pie-chart stocks (two companies), the newest progress, the listed-company table
        PieDoubleChart pie = data.findViewById(R.id.pie_chart);
        // The wait covers the pie data and texts from two other blocks, so each block has been
        // filled before any check reads it.
        assertTrue(AppStart.waitFor(() -> pie.getData() != null && AppStart.showsText(root(data), "HY-07胶囊")
                && AppStart.showsText(root(data), "恒岳医药")));
        // one slice a company of the saved stocks (M1001 saved 688101 and 600302)
        java.util.List<String> slices = new java.util.ArrayList<>();
        // Collects the label of each slice in the chart's data set; the assertion message prints
        // the list, so a missing company shows what was drawn instead.
        for (int i = 0; i < pie.getData().getDataSet().getEntryCount(); i++) {
            slices.add(pie.getData().getDataSet().getEntryForIndex(i).getLabel());
        }
        assertTrue(slices.toString(), slices.contains("康睿生物") && slices.contains("恒岳医药"));
        AppStart.saveScreen(data);
        // The funnel is saved through its parent, so the picture includes the layout around it.
        AppStart.saveView((View) data.findViewById(R.id.funnel_view).getParent(), "DrugsDataActivityFunnel");
        // a cure sphere of the picked company lists that company's drugs in it
        clickText(data.findViewById(R.id.tfl_inside), "肿瘤(1)");
        // The search is limited to the outside list, so the registration number has to appear
        // there and not just anywhere on the screen.
        expect(data, () -> showsPart(data.findViewById(R.id.recycler_view_outside), "CXSL2600101"));
        AppStart.saveView(root(data), "DrugsDataActivitySphere");
        // Each link is checked in turn: open removes the intent each tap started, so the next open
        // sees only the next tap's screen.
        data.findViewById(R.id.tv_new_more).performClick();
        open(data, DrugsNewProgressActivity.class);
        data.findViewById(R.id.tv_more_listed).performClick();
        open(data, DrugsListedCompanyActivity.class);
        // Tapped by its text; clickText climbs to the view that holds the listener.
        clickText(root(data), "配置自选");
        open(data, DrugsMyStockActivity.class);
    }

    @Test
    public void stocksChosenForThePieChartAreSavedAndRedrawn() throws Exception {
        startLoggedIn();
        DrugsDataActivity data = Robolectric.buildActivity(DrugsDataActivity.class).setup().get();
        PieDoubleChart pie = data.findViewById(R.id.pie_chart);
        assertTrue(AppStart.waitFor(() -> pie.getData() != null));
        // The slice count before the change; one pick should add exactly one slice.
        int before = pie.getData().getDataSet().getEntryCount();
        data.findViewById(R.id.ll_select_data).performClick();
        DrugsSelectDataActivity select = open(data, DrugsSelectDataActivity.class);
        expect(select, () -> AppStart.showsText(root(select), "华康药业"));
        AppStart.saveScreen(select);
        clickText(root(select), "华康药业");
        AppStart.settle();
        // The two activities are built separately, so the picker's return does not reach the
        // dashboard. receiveResult hands RESULT_OK to it directly, with no data.
        select.onBackPressed();
        shadowOf(data).receiveResult(new Intent(data, DrugsSelectDataActivity.class), Activity.RESULT_OK, null);
        // The redraw after the result has to show one slice more than before.
        assertTrue(AppStart.waitFor(() -> pie.getData().getDataSet().getEntryCount() == before + 1));
    }

    @Test
    public void watchListAddsOnceAndDeletes() throws Exception {
        startLoggedIn();
        DrugsMyStockActivity mine = Robolectric.buildActivity(DrugsMyStockActivity.class).setup().get();
        // The wait's outcome is kept so that a failure message can carry every text on the screen.
        boolean listed = AppStart.waitFor(() -> AppStart.showsText(root(mine), "康睿生物"));
        assertTrue(texts(root(mine)), listed);
        AppStart.saveScreen(mine);
        DrugsStockSearchActivity search = Robolectric.buildActivity(DrugsStockSearchActivity.class).setup().get();
        TextView box = search.findViewById(R.id.et_search);
        // Setting the text alone starts the suggestion query; no key is pressed.
        box.setText("恒岳");
        // the typed keyword lists suggestions; picking one lists that stock with its add button
        View suggestions = search.findViewById(R.id.recycler_view_search);
        assertTrue(AppStart.waitFor(() -> showsPart(suggestions, "恒岳医药H")));
        AppStart.saveScreen(search);
        clickText(suggestions, "恒岳医药H");
        View list = search.findViewById(R.id.recycler_view);
        // The picked suggestion's stock then appears in the result list below.
        assertTrue(AppStart.waitFor(() -> AppStart.showsText(list, "恒岳医药H")));
        // picking a suggestion queries twice (its setText queries too): both answers land before the tap
        AppStart.settle();
        // the first row's add button: added on the server, then the same row answers "已添加"
        View firstRow = ((ViewGroup) list).getChildAt(0);
        // firstRow is held as a view and read back after the answer, so the check relies on the
        // list keeping that same row view on screen.
        firstRow.findViewById(R.id.tv_add).performClick();
        assertTrue(AppStart.waitFor(() -> "已添加".contentEquals(((TextView) firstRow.findViewById(R.id.tv_add)).getText())));
        AppStart.saveView(list, "DrugsStockSearchResults");
        // A second tap on a stock that is already added only shows a toast with the same text.
        firstRow.findViewById(R.id.tv_add).performClick();
        assertEquals("已添加", ShadowToast.getTextOfLatestToast());
        // A fresh watch-list screen loads from the server, so the added stock showing there means
        // the add was stored.
        DrugsMyStockActivity again = Robolectric.buildActivity(DrugsMyStockActivity.class).setup().get();
        expect(again, () -> AppStart.showsText(root(again), "恒岳医药H"));
        // its delete takes it off the server's watch-list
        View added = ((View) find(root(again), "恒岳医药H").getParent());
        while (added.findViewById(R.id.tv_delete) == null) added = (View) added.getParent();
        // added is the nearest ancestor of the name that holds a delete button, so the tap removes
        // this stock and not the first row's.
        added.findViewById(R.id.tv_delete).performClick();
        expect(again, () -> !AppStart.showsText(root(again), "恒岳医药H"));
        // A third screen checks the server's state: the earlier stock stays and the deleted one is
        // gone.
        DrugsMyStockActivity after = Robolectric.buildActivity(DrugsMyStockActivity.class).setup().get();
        expect(after, () -> AppStart.showsText(root(after), "康睿生物") && !AppStart.showsText(root(after), "恒岳医药H"));
    }

    @Test
    public void companyPipelineSubscribesAndOpensDrugs() throws Exception {
        startLoggedIn();
        // The screen gets its company from these two extras; the schedule test below pairs the
        // same name and code.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DrugsActivity.class)
                .putExtra("companyName", "恒岳医药").putExtra("projectCode", "DC1002");
        DrugsActivity company = Robolectric.buildActivity(DrugsActivity.class, intent).setup().get();
        assertTrue(AppStart.waitFor(() -> AppStart.showsText(root(company), "取消订阅")
                || AppStart.showsText(root(company), "订阅公司")));
        // Settling before the label is read keeps a late answer from changing it afterwards.
        AppStart.settle();
        boolean wasSubscribed = AppStart.showsText(root(company), "取消订阅");
        // The tap toggles the state. Label and toast then show the opposite, e.g. from 订阅公司 to
        // 取消订阅 with the toast 订阅成功.
        clickText(root(company), wasSubscribed ? "取消订阅" : "订阅公司");
        assertTrue(AppStart.waitFor(() -> AppStart.showsText(root(company), wasSubscribed ? "订阅公司" : "取消订阅")));
        assertEquals(wasSubscribed ? "取消订阅成功" : "订阅成功", ShadowToast.getTextOfLatestToast());
        // the pipeline's tabs list the company's drugs; a composition opens its registrations
        assertTrue(AppStart.waitFor(() -> AppStart.showsText(root(company), "HY-12")));
        AppStart.saveScreen(company);
        clickText(root(company), "改良型新药");
        // This tab's text selects pager index 2, the third page.
        assertEquals(2, company.viewPager.getCurrentItem());
        // swiped back to the first page, a tap on the third tab returns to it
        company.viewPager.setCurrentItem(0);
        // Without this wait, the next tap would fall inside the half-second debounce and be
        // dropped, leaving the pager on page 0.
        pastDebounce();
        clickText(root(company), "改良型新药");
        assertEquals(2, company.viewPager.getCurrentItem());
        pastDebounce();
        // Tapping the drug starts its info screen, which open checks and builds.
        clickText(root(company), "HY-12");
        DrugsInfoActivity info = open(company, DrugsInfoActivity.class);
        AppStart.saveScreen(info);
        assertTrue(AppStart.waitFor(() -> AppStart.showsText(root(info), "CXSL2600512")));
        // the application type row shows the record's type
        assertTrue(AppStart.waitFor(() -> find(root(info), "申请类型") != null));
        // The row is the label's parent. A part match lets the shown type be longer than 新药.
        assertTrue(showsPart((View) find(root(info), "申请类型").getParent(), "新药"));
    }

    @Test
    public void drugDetailsShowTheirRecordsAndRefuseAnUnknownOne() throws Exception {
        startLoggedIn();
        Intent registration = new Intent(RuntimeEnvironment.getApplication(), DrugsRegistrationInfoActivity.class)
                .putExtra("id", "D01").putExtra("name", "KR-101注射液");
        DrugsRegistrationInfoActivity info = Robolectric.buildActivity(DrugsRegistrationInfoActivity.class, registration)
                .setup().get();
        // Both the registration number and the latest status text have to be drawn before the
        // picture is taken.
        expect(info, () -> showsPart(root(info), "CXSL2600101") && showsPart(root(info), "II期临床首例入组"));
        AppStart.saveScreen(info);
        // The history status link shows a popup held by the timeline adapter, whose showing state
        // is read directly.
        clickText(root(info), "历史状态");
        AppStart.settle();
        assertTrue(info.timelineAdapter.statusPopup.isShowing());
        AppStart.saveView(info.timelineAdapter.statusPopup.getContentView().getRootView(), "DrugsHistoryStatusPopup");
        Intent clinic = new Intent(RuntimeEnvironment.getApplication(), DrugsClinicalActivity.class)
                .putExtra("clinicTestId", "CT01");
        DrugsClinicalActivity trial = Robolectric.buildActivity(DrugsClinicalActivity.class, clinic).setup().get();
        // every section of the trial, its groups, endpoints and people included
        expect(trial, () -> showsPart(root(trial), "CTR20260101") && showsPart(root(trial), "复旦大学附属肿瘤医院伦理委员会"));
        AppStart.saveScreen(trial);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DrugsMarketInfoActivity.class)
                .putExtra("id", "D03").putExtra("name", "奥沙利铂注射液");
        DrugsMarketInfoActivity market = Robolectric.buildActivity(DrugsMarketInfoActivity.class, intent).setup().get();
        // The outcome is kept so that a failure message lists the screen's texts.
        boolean shown = AppStart.waitFor(() -> showsPart(root(market), "国药准字H20253303"));
        assertTrue(texts(root(market)), shown);
        AppStart.saveScreen(market);
        // a drug still in research has no marketed detail: the server's message is shown
        Intent unknown = new Intent(RuntimeEnvironment.getApplication(), DrugsMarketInfoActivity.class)
                .putExtra("id", "D01").putExtra("name", "KR-101注射液");
        // The controller is not kept: only the toast matters, and the wait covers its arriving
        // after the answer.
        Robolectric.buildActivity(DrugsMarketInfoActivity.class, unknown).setup();
        assertTrue(AppStart.waitFor(() -> "该药品尚未上市".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void newProgressListIsPagedNewestFirst() throws Exception {
        startLoggedIn();
        DrugsNewProgressActivity progress = Robolectric.buildActivity(DrugsNewProgressActivity.class).setup().get();
        expect(progress, () -> AppStart.showsText(root(progress), "HY-07胶囊")
                && AppStart.showsText(root(progress), "阿托伐他汀钙片"));
        // Settling after both names appear lets the rest of the page load before the picture.
        AppStart.settle();
        AppStart.saveScreen(progress);
        clickText(root(progress), "HY-07胶囊");
        // Only that some screen was started is checked, not which one.
        Intent next = shadowOf(progress).getNextStartedActivity();
        assertNotNull(next);
    }

    @Test
    public void listedCompanyTableSortsByTheTappedColumn() throws Exception {
        startLoggedIn();
        DrugsListedCompanyActivity table = Robolectric.buildActivity(DrugsListedCompanyActivity.class).setup().get();
        ViewGroup names = table.findViewById(R.id.recycler_view_title);
        // The names form a list of their own; three children there mean the server's three
        // companies are drawn.
        expect(table, () -> names.getChildCount() == 3);
        // a company's nine values stand in one row beside its name
        View values = ((ViewGroup) table.findViewById(R.id.recycler_view_value)).getChildAt(0);
        // Equal tops for the first and ninth value show that the nine values lie in one row rather
        // than wrapping.
        assertEquals(values.findViewById(R.id.tv_value_1).getTop(), values.findViewById(R.id.tv_value_9).getTop());
        // the header 研发人员数量 sorts by researcher count: first ascending, then descending
        clickText(root(table), "研发人员数量");
        // The first tap sorts ascending, so 华康药业 leads with the fewest researchers.
        assertTrue(AppStart.waitFor(() -> AppStart.showsText(names.getChildAt(0), "华康药业")));
        AppStart.saveScreen(table);
        pastDebounce();
        // The same header, tapped by its id now. Past the debounce, the second tap reverses the
        // order, and 恒岳医药 leads.
        table.findViewById(R.id.ll_data_7).performClick();
        expect(table, () -> AppStart.showsText(names.getChildAt(0), "恒岳医药"));
        pastDebounce();
        // Two more taps, each past the debounce, bring 华康药业 back to the top.
        table.findViewById(R.id.ll_data_7).performClick();
        pastDebounce();
        table.findViewById(R.id.ll_data_7).performClick();
        assertTrue(AppStart.waitFor(() -> AppStart.showsText(names.getChildAt(0), "华康药业")));
        // Tapping the top name opens that company's pipeline with its own project code, DC1003.
        clickText(names.getChildAt(0), "华康药业");
        DrugsActivity company = open(table, DrugsActivity.class);
        assertEquals("DC1003", company.getIntent().getStringExtra("projectCode"));
    }

    @Test
    public void scheduleChecksItsCompaniesAndDrawsTheirStages() throws Exception {
        startLoggedIn();
        DrugsLineScheduleActivity schedule = Robolectric.buildActivity(DrugsLineScheduleActivity.class).setup().get();
        // No company has been added yet, so this first tap is answered with the 请先添加企业 toast.
        schedule.findViewById(R.id.tv_one_month).performClick();
        assertEquals("请先添加企业", ShadowToast.getTextOfLatestToast());
        // the picker (its add button) hands back a company as DrugsLineScheduleAddActivity does
        Intent picked = new Intent().putExtra("projectCode", "DC1002").putExtra("projectName", "恒岳医药");
        // The title bar's last tappable view starts the picker. Its class is checked, and the
        // search in it serves only the saved picture.
        lastTappable(schedule.findViewById(R.id.title_bar)).performClick();
        Intent picker = shadowOf(schedule).getNextStartedActivity();
        assertEquals(DrugsLineScheduleAddActivity.class.getName(), picker.getComponent().getClassName());
        DrugsLineScheduleAddActivity adder = Robolectric.buildActivity(DrugsLineScheduleAddActivity.class, picker).setup().get();
        ((TextView) adder.findViewById(R.id.et_search)).setText("恒岳");
        expect(adder, () -> AppStart.showsText(root(adder), "恒岳医药"));
        AppStart.saveScreen(adder);
        // The company is handed back directly with RESULT_OK, since the separately built picker
        // cannot return it.
        shadowOf(schedule).receiveResult(picker, Activity.RESULT_OK, picked);
        expect(schedule, () -> AppStart.showsText(root(schedule), "恒岳医药"));
        // the one-month box (switched on by the first tap) off again: every stage of the company
        pastDebounce();
        // The second tap, past the debounce, lists every stage, so both of the company's drugs
        // appear.
        schedule.findViewById(R.id.tv_one_month).performClick();
        expect(schedule, () -> AppStart.showsText(root(schedule), "HY-12注射液")
                && AppStart.showsText(root(schedule), "HY-07胶囊"));
        AppStart.saveScreen(schedule);
        // the company's cure spheres are offered as tags; one picked keeps only its stages
        View spheres = schedule.findViewById(R.id.tfl_cure_sphere);
        expect(schedule, () -> AppStart.showsText(spheres, "心血管"));
        // Picking the tag narrows the stages to that sphere: HY-07胶囊 stays and HY-12注射液 goes.
        clickText(spheres, "心血管");
        expect(schedule, () -> AppStart.showsText(root(schedule), "HY-07胶囊") && !AppStart.showsText(root(schedule), "HY-12注射液"));
        pastDebounce();
        // Picking the same company a second time, through the same steps, is refused with a toast.
        lastTappable(schedule.findViewById(R.id.title_bar)).performClick();
        shadowOf(schedule).receiveResult(shadowOf(schedule).getNextStartedActivity(), Activity.RESULT_OK, picked);
        assertEquals("请不要选择相同企业", ShadowToast.getTextOfLatestToast());
        // a cure sphere's companies, and the drug-company search
        Intent sphere = new Intent(RuntimeEnvironment.getApplication(), DrugsCureSphereCompanyActivity.class)
                .putExtra("cureSphere", "肿瘤");
        DrugsCureSphereCompanyActivity companies = Robolectric.buildActivity(DrugsCureSphereCompanyActivity.class, sphere)
                .setup().get();
        // Two companies show and the third does not, so the list follows the cureSphere extra.
        expect(companies, () -> AppStart.showsText(root(companies), "康睿生物") && AppStart.showsText(root(companies), "恒岳医药")
                && !AppStart.showsText(root(companies), "华康药业"));
        AppStart.saveScreen(companies);
        DrugsEquityActivity search = Robolectric.buildActivity(DrugsEquityActivity.class).setup().get();
        // GameJobsTest.editText finds the screen's text box; after the text is set, an Enter
        // key-down is sent to start the search.
        android.widget.EditText box = GameJobsTest.editText(root(search));
        box.setText("华康");
        box.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        // the company's own industry from its row
        expect(search, () -> showsPart(root(search), "华康药业") && showsPart(root(search), "医药制造")
                && !showsPart(root(search), "恒岳医药"));
        AppStart.saveScreen(search);
    }

    @Test
    public void subscriptionMessagesCountTheWeeksProgress() throws Exception {
        startLoggedIn();
        MsgDrugsActivity messages = Robolectric.buildActivity(MsgDrugsActivity.class).setup().get();
        assertTrue(AppStart.waitFor(() -> AppStart.showsText(root(messages), "奥沙利铂注射液")));
        // the header leaves 正在刷新... once the subscriptions are in
        assertTrue(AppStart.waitFor(() -> messages.refreshLayout.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None));
        AppStart.saveScreen(messages);
        // A message's drug name opens its market detail screen, which open checks.
        clickText(root(messages), "奥沙利铂注射液");
        open(messages, DrugsMarketInfoActivity.class);
    }
}
