/*
 * Walks the schedule screens as a user would: home, then MatchSchedulesMainActivity, then a series
 * in MatchScheduleDetailsActivity, then a fixture in IndividualMatchDetailsActivity, then news
 * articles. Every hop reuses the intent the previous screen started. The helpers start and select
 * call Host.settle(SETTLE) after building a screen or choosing a tab, before any view is read.
 * page reaches a ViewPager's page view through MatchSchedulePagerAdapter, and texts and tabs
 * flatten views and tab titles into string lists for exact comparison.
 */
package com.live.cricket.match.MatchesSchedule;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.live.cricket.match.CricketLatestNews.IndividualNewsItemDetail;
import com.live.cricket.match.MatchesSchedule.Adapter.MatchSchedulePagerAdapter;
import com.live.cricket.match.R;
import com.live.cricket.match.ScheduleDetails.IndividualMatchDetailsActivity;
import com.live.cricket.match.super_activities.MainActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import stubserver.Host;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Matches Schedule and the match centre, run from the home screen against the stand-in server.
 * A tall screen keeps every row of the lists laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class MatchesScheduleTest {

    /**
     * Passed to Host.settle by start and select after each screen build or tab selection.
     */
    private static final int SETTLE = 1500;

    @Before
    public void setUp() throws Exception {
        // StubServer is started for every test, because each one opens screens that request their
        // data.
        StubServer.start();
        // A device creates the manifest's providers at start; Robolectric leaves it to the test.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @Test
    public void scheduleListsTheSeriesInTabsByStatus() {
        MatchSchedulesMainActivity schedule = schedule();

        // The first two lists are read without selecting their tabs, while the Completed list
        // below is read only after selecting tab 2.
        assertEquals(Arrays.asList("Up-Coming", "In-Progress", "Completed"), tabs(schedule, R.id.tabLayout));
        assertEquals(Arrays.asList("England tour of New Zealand", "01 Feb 2027", " - ", "10 Mar 2027"),
                texts(schedule.findViewById(R.id.recyclerUpComing)));
        assertEquals(Arrays.asList("India tour of Australia", "10 Dec 2026", " - ", "20 Jan 2027"),
                texts(schedule.findViewById(R.id.recycler_inprogress)));
        // Completed holds two series, so its texts are two rows of name, start, separator and end,
        // in list order.
        select(schedule, R.id.tabLayout, 2);
        assertEquals(Arrays.asList("New Zealand tour of Australia", "01 Nov 2026", " - ", "30 Nov 2026",
                "England in Australia Test Series", "01 Oct 2026", " - ", "30 Oct 2026"),
                texts(schedule.findViewById(R.id.recyclerComplete)));
    }

    @Test
    public void seriesOpensWithItsFixtures() {
        // Row 0 of In-Progress is the India tour of Australia series; its intent carries id "45"
        // and status "INPROGRESS".
        Intent intent = tap(schedule(), R.id.recycler_inprogress, 0);
        assertEquals(MatchScheduleDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("45", intent.getStringExtra("id"));
        assertEquals("INPROGRESS", intent.getStringExtra("status"));

        MatchScheduleDetailsActivity series = start(MatchScheduleDetailsActivity.class, intent);

        assertEquals("India tour of Australia", text(series, R.id.tv_name));
        // Here the dates are one text, start then "- " then end, while the list rows show " - " as
        // a separate text.
        assertEquals("10 Dec 2026- 20 Jan 2027", text(series, R.id.tv_date));
        assertEquals(Arrays.asList("Fixture", "Match News"), tabs(series, R.id.tablayout));
        RecyclerView fixtures = series.findViewById(R.id.fixture_recycler);
        // Three fixtures are listed: row 0 is finished and shows its result, row 1 is in progress
        // with its target line, and row 2 is used later as the match not yet batted.
        assertEquals(3, fixtures.getAdapter().getItemCount());
        assertEquals(Arrays.asList("India tour of Australia", "1st ODI | 2026-12-12", "Australia", "8-281", "50",
                "India", "6-284", "48.2", "Melbourne Cricket Ground", "India won by 4 wickets"),
                texts(fixtures.getChildAt(0)));
        assertTrue(texts(fixtures.getChildAt(1)).contains("India need 28 runs from 18 balls"));
    }

    @Test
    public void matchCentreShowsSummaryScorecardAndCommentary() {
        // series(1, ...) selects In-Progress and opens its first series; fixture row 0 is match
        // "5001", with Australia as home side and India as away side.
        Intent intent = tap(series(1, R.id.recycler_inprogress, 0), R.id.fixture_recycler, 0);
        assertEquals(IndividualMatchDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("5001", intent.getStringExtra("matchid"));
        assertEquals("Australia", intent.getStringExtra("HomeName"));
        assertEquals("India", intent.getStringExtra("AwayName"));

        IndividualMatchDetailsActivity match = start(IndividualMatchDetailsActivity.class, intent);

        assertEquals(Arrays.asList("Summary", "scorecard", "Commentry", "news"), tabs(match, R.id.tabLayout));
        // The summary is checked by membership, not order, so each value only needs to appear
        // somewhere; a failure message names the missing text.
        List<String> summary = texts(page(match, R.id.viewpager, 0));
        for (String shown : new String[]{"8-281", "6-284", "48.2", "India won by 4 wickets", "Vikram Sethi",
                "India won the toss and elected to bowl", "Melbourne Cricket Ground", "D. Hartley , M. Okafor",
                "S. Lindqvist", "J. Crowther", "Sethi hundred guides India home in Melbourne"}) {
            assertTrue(shown, summary.contains(shown));
        }
        // linearBowling is hidden on this finished match's summary.
        assertEquals(View.GONE, page(match, R.id.viewpager, 0).findViewById(R.id.linearBowling).getVisibility());

        // The scorecard page nests its own TabLayout and ViewPager, one page per side; the first
        // two texts of each inner page are the total and the overs, e.g. 8-281 and (50 overs) for
        // the home side.
        View scorecard = page(match, R.id.viewpager, 1);
        assertEquals(Arrays.asList("AUS", "IND"), tabs(scorecard, R.id.tabLayoutScore));
        List<String> home = texts(page(scorecard, R.id.viewpagerScore, 0));
        assertEquals(Arrays.asList("8-281", "(50 overs)"), home.subList(0, 2));
        assertTrue(home.containsAll(Arrays.asList("Sam Carter", "c Rao b Menon", "74", "Ryan Ashdown", "12*",
                "(6W,1NB,1B,3LB)", "1-21", "Josh Whitfield(4.5 ov)", "Manav Joshi", "5.90")));
        assertEquals(Arrays.asList("6-284", "(48.2 overs)"), texts(page(scorecard, R.id.viewpagerScore, 1)).subList(0, 2));

        // The commentary tab is selected before its page is read, while the scorecard page above
        // was read without selecting it.
        select(match, R.id.tabLayout, 2);
        View commentary = page(match, R.id.viewpager, 2);
        assertEquals(Arrays.asList("AUS", "IND"), tabs(commentary, R.id.tabLayoutScore));
        assertEquals(Arrays.asList("India tour of Australia",
                "Sam Carter (Batsman)", "Manav Joshi (Bowler)", "Driven through cover for four.",
                "Ben Lowry (Batsman)", "Manav Joshi (Bowler)", "Pushed to long-on, the innings closes on 281."),
                texts(page(commentary, R.id.viewpagerScore, 0)));
        assertTrue(texts(page(commentary, R.id.viewpagerScore, 1))
                .contains("Pulled hard to the boundary, India win by four wickets."));
    }

    @Test
    public void newsAndTheMatchReportOpenTheArticle() {
        IndividualMatchDetailsActivity match = start(IndividualMatchDetailsActivity.class,
                tap(series(1, R.id.recycler_inprogress, 0), R.id.fixture_recycler, 0));

        // The match report image opens article n1 through the url extra, and n1 is also the first
        // row of the news tab.
        page(match, R.id.viewpager, 0).findViewById(R.id.match_report_image).performClick();
        assertEquals("http://news.example/articles/n1", shadowOf(match).getNextStartedActivity().getStringExtra("url"));

        select(match, R.id.tabLayout, 3);
        RecyclerView news = page(match, R.id.viewpager, 3).findViewById(R.id.news_recycler);
        assertEquals(Arrays.asList("Sethi hundred guides India home in Melbourne", "Staff writer", "12 Dec 2026",
                "Carter and Hollis set India 282", "Match reporter", "12 Dec 2026"), texts(news));
        // Row 1 is the second article, so its detail screen must load n2 into its WebView.
        news.getChildAt(1).performClick();
        Intent intent = shadowOf(match).getNextStartedActivity();
        assertEquals(IndividualNewsItemDetail.class.getName(), intent.getComponent().getClassName());

        IndividualNewsItemDetail article = start(IndividualNewsItemDetail.class, intent);
        assertEquals("http://news.example/articles/n2",
                shadowOf((WebView) article.findViewById(R.id.news_webview)).getLastLoadedUrl());
    }

    @Test
    public void summaryShowsTheReportTimeInTheDeviceZone() {
        TimeZone zone = TimeZone.getDefault();
        // TimeZone.setDefault changes the zone for the whole JVM, so the previous zone is restored
        // in finally even if the assertion fails, keeping later tests on their own zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Australia/Melbourne"));
        try {
            IndividualMatchDetailsActivity match = start(IndividualMatchDetailsActivity.class,
                    tap(series(1, R.id.recycler_inprogress, 0), R.id.fixture_recycler, 0));
            // Under Melbourne time, the report time on the summary reads Saturday 12 Dec 11:30 PM.
            assertEquals("Saturday 12 Dec 11:30 PM", texts(page(match, R.id.viewpager, 0).findViewById(R.id.date)).get(0));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void manOfTheMatchTotalsStartAfreshAfterLeavingByUp() {
        // The same intent opens the match twice, and the first instance is left through the Up
        // item.
        Intent intent = tap(series(1, R.id.recycler_inprogress, 0), R.id.fixture_recycler, 0);
        shadowOf(start(IndividualMatchDetailsActivity.class, intent)).clickMenuItem(android.R.id.home);

        View summary = page(start(IndividualMatchDetailsActivity.class, intent), R.id.viewpager, 0);
        // The second summary must show 112 runs and 0 wickets, the figures a single opening gives,
        // so totals from the first instance must not carry over.
        assertEquals("112", texts(summary.findViewById(R.id.runs)).get(0));
        assertEquals("0", texts(summary.findViewById(R.id.wicket)).get(0));
    }

    @Test
    public void newsShownAgainListsEachArticleOnce() {
        IndividualMatchDetailsActivity match = start(IndividualMatchDetailsActivity.class,
                tap(series(1, R.id.recycler_inprogress, 0), R.id.fixture_recycler, 0));
        // Going news, then summary, then news shows the news page a second time; the list must
        // still hold 2 items, one per article, not 4.
        select(match, R.id.tabLayout, 3);
        select(match, R.id.tabLayout, 0);
        select(match, R.id.tabLayout, 3);
        RecyclerView news = page(match, R.id.viewpager, 3).findViewById(R.id.news_recycler);
        assertEquals(2, news.getAdapter().getItemCount());
    }

    @Test
    public void matchNotYetBattedShowsNoNullTotals() {
        IndividualMatchDetailsActivity match = start(IndividualMatchDetailsActivity.class,
                tap(series(1, R.id.recycler_inprogress, 0), R.id.fixture_recycler, 2));
        View scorecard = page(match, R.id.viewpager, 1);
        for (int i = 0; i < 2; i++) {
            List<String> shown = texts(page(scorecard, R.id.viewpagerScore, i));
            assertFalse(shown.toString(), shown.toString().contains("null"));
        }
    }

    @Test
    public void upcomingSeriesMatchHasOnlySummaryAndNews() {
        IndividualMatchDetailsActivity match = start(IndividualMatchDetailsActivity.class,
                tap(series(0, R.id.recyclerUpComing, 0), R.id.fixture_recycler, 0));

        // An upcoming series offers only the Summary and news tabs; its summary shows the date
        // range and hides the man of the match, last dismissal and bowling blocks.
        assertEquals(Arrays.asList("Summary", "news"), tabs(match, R.id.tabLayout));
        View summary = page(match, R.id.viewpager, 0);
        assertTrue(texts(summary).contains("Match will be from 01 Feb 2027 to 06 Feb 2027"));
        for (int block : new int[]{R.id.linearManMatch, R.id.linearlastDismis, R.id.linearBowling}) {
            assertEquals(View.GONE, summary.findViewById(block).getVisibility());
        }
    }

    @Test
    public void testMatchTabsShowTheInningsOfTheirShortName() {
        IndividualMatchDetailsActivity match = start(IndividualMatchDetailsActivity.class,
                tap(series(2, R.id.recyclerComplete, 1), R.id.fixture_recycler, 0));
        View scorecard = page(match, R.id.viewpager, 1);
        assertEquals(Arrays.asList("1st AUS", "1st ENG", "2nd AUS", "2nd ENG"), tabs(scorecard, R.id.tabLayoutScore));

        String[] scores = {"8-352", "10-298", "6-205", "10-189"};
        for (int i = 0; i < scores.length; i++) {
            // Each inner tab is selected before its page is read, and the first text of page i is
            // that innings' total, e.g. 10-298 for 1st ENG.
            select(scorecard, R.id.tabLayoutScore, i);
            assertEquals(scores[i], texts(page(scorecard, R.id.viewpagerScore, i)).get(0));
        }
    }

    @Test
    public void unknownIdsLeaveTheScreensEmpty() {
        // Only id is overwritten, with the unknown "999", so every other extra stays as the real
        // tap set it; the series screen must then leave its fixtures without an adapter.
        Intent seriesIntent = tap(schedule(), R.id.recycler_inprogress, 0).putExtra("id", "999");
        MatchScheduleDetailsActivity series = start(MatchScheduleDetailsActivity.class, seriesIntent);
        assertNull(((RecyclerView) series.findViewById(R.id.fixture_recycler)).getAdapter());

        // Likewise, matchid "999" leaves the match screen with no tabs at all.
        Intent matchIntent = tap(series(1, R.id.recycler_inprogress, 0), R.id.fixture_recycler, 0).putExtra("matchid", "999");
        IndividualMatchDetailsActivity match = start(IndividualMatchDetailsActivity.class, matchIntent);
        assertEquals(0, ((TabLayout) match.findViewById(R.id.tabLayout)).getTabCount());
    }

    /** The schedule screen as the home screen's entry opens it. */
    private MatchSchedulesMainActivity schedule() {
        // A new home screen is built on each call, so each navigation starts from its own
        // MainActivity.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.matches_schedule).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(MatchSchedulesMainActivity.class.getName(), intent.getComponent().getClassName());
        return start(MatchSchedulesMainActivity.class, intent);
    }

    /** The series screen opened from row `row` of schedule tab `tab`. */
    private MatchScheduleDetailsActivity series(int tab, int list, int row) {
        // The schedule tab is selected first so the chosen list is showing before its row is
        // tapped; the tab and the list must agree, e.g. 2 with recyclerComplete.
        MatchSchedulesMainActivity schedule = schedule();
        select(schedule, R.id.tabLayout, tab);
        return start(MatchScheduleDetailsActivity.class, tap(schedule, list, row));
    }

    /**
     * setup() takes the activity through create, start and resume, and only then is Host.settle
     * called, so loads started in those callbacks get the settle.
     */
    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        Host.settle(SETTLE);
        return activity;
    }

    /** Taps a row of a list and returns the intent it started. */
    private static Intent tap(Activity activity, int list, int row) {
        ((RecyclerView) activity.findViewById(list)).getChildAt(row).performClick();
        // getNextStartedActivity removes the recorded intent from Robolectric's queue and returns
        // null if the row started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void select(Activity activity, int tabs, int index) {
        // The search covers the whole decor view, so tab layouts inside fragment pages are found
        // as well.
        select(activity.getWindow().getDecorView(), tabs, index);
    }

    private static void select(View parent, int tabs, int index) {
        ((TabLayout) parent.findViewById(tabs)).getTabAt(index).select();
        // Each selection is followed by a settle, so the newly shown page is read only after it.
        Host.settle(SETTLE);
    }

    /** The view of a pager's page, whether or not it is the one shown. */
    private static View page(Activity activity, int pager, int index) {
        return page(activity.getWindow().getDecorView(), pager, index);
    }

    private static View page(View parent, int pager, int index) {
        ViewPager viewPager = parent.findViewById(pager);
        // The cast fails for any pager whose adapter is not a MatchSchedulePagerAdapter.
        return ((MatchSchedulePagerAdapter) viewPager.getAdapter()).getItem(index).getView();
    }

    private static List<String> tabs(Activity activity, int tabs) {
        return tabs(activity.getWindow().getDecorView(), tabs);
    }

    private static List<String> tabs(View parent, int id) {
        TabLayout tabs = parent.findViewById(id);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // A null tab text becomes "null" through String.valueOf instead of failing, so a
            // missing title shows up in the compared list.
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return titles;
    }

    /**
     * Returns the first text found under the view, for views that show a single text.
     */
    private static String text(Activity activity, int id) {
        return texts(activity.findViewById(id)).get(0);
    }

    private static List<String> texts(View view) {
        // Each call gets its own list for Host.texts to fill, so results never mix across calls.
        List<String> texts = new ArrayList<>();
        Host.texts(view, texts);
        return texts;
    }
}
