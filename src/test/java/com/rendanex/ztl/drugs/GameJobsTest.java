/*
 * Robolectric tests that walk the game rank screens. Each test first runs
 * AppStart.startFromLauncher, then builds one screen directly with Robolectric. It checks the
 * shown text with the helpers borrowed from DrugJobsTest (expect, showsPart, root), saves
 * screenshots through AppStart, and follows a click into the next activity with open. Two local
 * helpers support the checks: editText finds a search box inside a composite title bar, and below
 * compares two views' vertical positions on screen.
 */
package com.rendanex.ztl.drugs;

import static com.rendanex.ztl.drugs.DrugJobsTest.clickText;
import static com.rendanex.ztl.drugs.DrugJobsTest.expect;
import static com.rendanex.ztl.drugs.DrugJobsTest.open;
import static com.rendanex.ztl.drugs.DrugJobsTest.root;
import static com.rendanex.ztl.drugs.DrugJobsTest.showsPart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.rendanex.ztl.AppStart;
import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.gamerank.GameCompanyActivity;
import com.rendanex.ztl.ui.activity.gamerank.GameListedCompanyActivity;
import com.rendanex.ztl.ui.activity.gamerank.GameListedCompanyMoreActivity;
import com.rendanex.ztl.ui.activity.gamerank.GameRankActivity;
import com.rendanex.ztl.ui.activity.gamerank.GameRankAllActivity;
import com.rendanex.ztl.ui.activity.gamerank.GameRankInfoActivity;
import com.rendanex.ztl.ui.activity.gamerank.GameRankSearchActivity;
import com.rendanex.ztl.ui.activity.gamerank.GameScoreCommentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

/** J80-J84: the game rank hub (opened after start-up) and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1280dp")
public class GameJobsTest {

    /**
     * Searches depth-first in child index order and returns the first EditText met, so a nested
     * box in an earlier child wins over a later sibling. Returns null when the view is neither an
     * EditText nor a group, or when no descendant matches.
     */
    static EditText editText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** True when the upper view's bottom lies above the lower view's top on the screen. */
    static boolean below(View lower, View upper) {
        // getLocationOnScreen fills each array as {x, y}, so index 1 is the top edge. For example,
        // upper at y 100 with height 40 ends at 140, so a lower view starting at 140 or more
        // passes; equality counts as not covered.
        int[] a = new int[2], b = new int[2];
        lower.getLocationOnScreen(a);
        upper.getLocationOnScreen(b);
        return b[1] + upper.getHeight() <= a[1];
    }

    @Test
    public void hubShowsItsFourBlocksAndOpensADetail() throws Exception {
        AppStart.startFromLauncher();
        // setup() drives the activity through create, start, resume and visible, so its lists can
        // load without a launching intent.
        GameRankActivity hub = Robolectric.buildActivity(GameRankActivity.class).setup().get();
        // top ten of the first list, the new stars, the rank changes and the listed companies
        expect(hub, () -> showsPart(root(hub), "星海远征") && showsPart(hub.findViewById(R.id.recycler_view_newstar), "萌宠大作战")
                && showsPart(hub.findViewById(R.id.recycler_view_change), "萌宠大作战")
                && showsPart(hub.findViewById(R.id.recycler_view_company), "跳跃科技"));
        AppStart.saveScreen(hub);
        hub.findViewById(R.id.tv_more_rank).performClick();
        // open is given the hub because the hub's click started the activity; the same pattern
        // repeats for the company list and the detail below.
        GameRankAllActivity all = open(hub, GameRankAllActivity.class);
        // the first platform's first list (free), by rank
        expect(all, () -> showsPart(root(all), "灵剑奇缘") && showsPart(root(all), "萌宠大作战"));
        AppStart.saveScreen(all);
        // the Android lists (platformType 2, listType 4-8) rank their games too
        all.tvAndroidRank.performClick();
        // Takes the Android page's view from the second fragment the support manager holds after
        // the tab click; the test depends on that order.
        View android = ((androidx.fragment.app.Fragment) all.getSupportFragmentManager().getFragments().get(1)).getView();
        expect(all, () -> showsPart(android, "极速狂飙") && showsPart(android, "星海远征"));
        AppStart.settle();
        AppStart.saveView(root(all), "GameRankAllActivityAndroid");
        AppStart.settle();
        hub.findViewById(R.id.tv_more_company).performClick();
        GameListedCompanyMoreActivity more = open(hub, GameListedCompanyMoreActivity.class);
        expect(more, () -> showsPart(root(more), "星海互娱") && showsPart(root(more), "跳跃科技"));
        AppStart.saveScreen(more);
        // Clicks the row showing the game in the new-star list rather than the top-ten list, so
        // the detail's id comes from that list's data.
        clickText(hub.findViewById(R.id.recycler_view_newstar), "萌宠大作战");
        GameRankInfoActivity detail = open(hub, GameRankInfoActivity.class);
        assertEquals("G03", detail.getIntent().getStringExtra("id"));
    }

    @Test
    public void searchFindsAMatchAndNothingElse() throws Exception {
        AppStart.startFromLauncher();
        // Built directly rather than from the hub, so no intent extras are supplied.
        GameRankSearchActivity search = Robolectric.buildActivity(GameRankSearchActivity.class).setup().get();
        EditText box = editText(search.findViewById(R.id.title_bar));
        box.setText("灵剑");
        // Only an ENTER key-down is sent to the box; the search has to start from that one event.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        View list = search.findViewById(R.id.recycler_view);
        expect(search, () -> showsPart(list, "灵剑奇缘"));
        AppStart.saveScreen(search);
        // Checked only after the match has shown, so the list has already received its results and
        // the absence is meaningful.
        assertFalse(showsPart(list, "星海远征"));
        AppStart.settle();
        box.setText("不存在的游戏");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // A keyword with no match must replace the earlier result, not leave it on screen.
        expect(search, () -> !showsPart(list, "灵剑奇缘"));
    }

    @Test
    public void detailShowsItsTabsAndOpensTheDeveloper() throws Exception {
        AppStart.startFromLauncher();
        // The detail is built without the hub, so the extras a hub row would pass (id, name,
        // developer id) are set here by hand.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameRankInfoActivity.class)
                .putExtra("id", "G01").putExtra("gameName", "星海远征").putExtra("developId", "DV01");
        GameRankInfoActivity detail = Robolectric.buildActivity(GameRankInfoActivity.class, intent).setup().get();
        // basic info, the related stock and the score tab's comments; the download and income
        // tabs load when they are picked
        expect(detail, () -> showsPart(root(detail), "星海互娱") && showsPart(root(detail), "很好玩"));
        AppStart.saveScreen(detail);
        // a comment longer than its card opens in full
        com.stx.xhb.xbanner.XBanner comments = detail.findViewById(R.id.banner_comment);
        // Moves the comment banner to its third page, where the long comment is expected.
        comments.getViewPager().setCurrentItem(2);
        expect(detail, () -> showsPart(comments, "玩了三个月的长评"));
        // Looks for the "更多" text in the pager's third child view.
        clickText(comments.getViewPager().getChildAt(2), "更多");
        GameScoreCommentActivity full = open(detail, GameScoreCommentActivity.class);
        AppStart.saveScreen(full);
        assertTrue(showsPart(root(full), "玩了三个月的长评"));
        // Tabs are picked by clicking their label inside the indicator; the download tab's figures
        // and chart only load after this pick.
        clickText(detail.findViewById(R.id.indicator), "下载量预估");
        expect(detail, () -> showsPart(root(detail), "112000") && detail.findViewById(R.id.line_chart).isShown());
        // the month's figure is not covered by the chart's title below it
        assertTrue(below(detail.findViewById(R.id.tv_line_chart_name), detail.findViewById(R.id.tv_last_month_download)));
        AppStart.saveView(root(detail), "GameRankInfoDownload");
        clickText(detail.findViewById(R.id.indicator), "收入预估");
        expect(detail, () -> showsPart(root(detail), "16800万"));
        AppStart.saveView(root(detail), "GameRankInfoIncome");
        clickText(detail.findViewById(R.id.indicator), "渠道推广");
        AppStart.settle();
        AppStart.saveView(root(detail), "GameRankInfoChannel");
        detail.findViewById(R.id.tv_company).performClick();
        GameCompanyActivity developer = open(detail, GameCompanyActivity.class);
        expect(developer, () -> showsPart(root(developer), "灵剑奇缘"));
        AppStart.saveScreen(developer);
    }

    @Test
    public void listedCompanyListsItsDevelopersGames() throws Exception {
        AppStart.startFromLauncher();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameListedCompanyActivity.class)
                .putExtra("listedId", "GS02");
        // The company is chosen by listedId alone, and the check requires both of its developers'
        // games while excluding a game from another company.
        GameListedCompanyActivity company = Robolectric.buildActivity(GameListedCompanyActivity.class, intent).setup().get();
        expect(company, () -> showsPart(root(company), "萌宠大作战") && showsPart(root(company), "极速狂飙"));
        assertFalse(showsPart(root(company), "星海远征"));
        AppStart.saveScreen(company);
    }
}
