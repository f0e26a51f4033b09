/*
 * Checks the ranking screens reached from the home screen: RankingDetailActivity for teams and
 * PlayerRankingDetailsActivity for players. open returns the intent a home entry starts, and each
 * test builds the ranking screen from it. tab turns the pager to a page, settles and collects that
 * page's texts: first the top-ranked entry's header, then one group per later rank. Some tests
 * override the type or playerType extra to get a header-only list or a failing request, and one
 * checks that the loading dialog goes when a screen is left mid-load.
 */
package com.live.cricket.match.RankingDetails;

import android.app.Dialog;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.live.cricket.match.MatchesSchedule.Adapter.MatchSchedulePagerAdapter;
import com.live.cricket.match.R;
import com.live.cricket.match.RankingDetails.playerRaking.PlayerRankingDetailsActivity;
import com.live.cricket.match.super_activities.MainActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.Host;
import stubserver.StubServer;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The team and player ranking screens, opened from the home screen against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class RankingsTest {

    @Before
    public void setUp() throws Exception {
        // StubServer is started for each test, before any ranking screen makes its request.
        StubServer.start();
        // A device creates the manifest's providers at start; Robolectric leaves it to the test.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** Clicks a home screen entry and returns the intent it starts. */
    private static Intent open(int entry) {
        // Each call builds its own home screen and returns only the started intent, leaving the
        // test to build the target screen.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(entry).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * Only the titles of the outer tabLayout are read; their count shows which formats the screen
     * offers.
     */
    private static List<String> tabs(AppCompatActivity screen) {
        TabLayout tabLayout = screen.findViewById(R.id.tabLayout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            titles.add(String.valueOf(tabLayout.getTabAt(i).getText()));
        }
        return titles;
    }

    /** Turns to a tab, waits for its answer and returns the texts it shows: header, then rows. */
    private static List<String> tab(AppCompatActivity screen, int page) {
        ViewPager pager = screen.findViewById(R.id.viewpager);
        // The page's texts are collected only after setCurrentItem and Host.settle(1500), read
        // through the adapter's fragment view.
        pager.setCurrentItem(page);
        Host.settle(1500);
        List<String> texts = new ArrayList<>();
        Host.texts(((MatchSchedulePagerAdapter) pager.getAdapter()).getItem(page).getView(), texts);
        return texts;
    }

    @Test
    public void teamRankingsFromHome() {
        // The men's team entry passes gender "mens" and type "10" as string extras.
        Intent intent = open(R.id.team_rankings_men);
        assertEquals(RankingDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("mens", intent.getStringExtra("gender"));
        assertEquals("10", intent.getStringExtra("type"));

        RankingDetailActivity screen = Robolectric.buildActivity(RankingDetailActivity.class, intent).setup().get();
        assertEquals("Men's Team Rankings", screen.getSupportActionBar().getTitle());
        assertEquals(asList("T-20", "ODI", "Test"), tabs(screen));
        // The first-ranked team fills the header, the others are listed by rank.
        assertEquals(asList("India", "40", "10800", "270",
                "2", "Australia", "38", "9950", "262",
                "3", "England", "35", "9030", "258",
                "4", "New Zealand", "33", "8350", "253"), tab(screen, 0));
        // In the T-20 list, the header has four texts and each of ranks 2 to 4 has five (the rank
        // plus the header's four fields), so 4 + 3 × 5 = 19 texts; the ODI and Test tabs are
        // checked only by their header name.
        assertEquals("Australia", tab(screen, 1).get(0));
        assertEquals("England", tab(screen, 2).get(0));
    }

    @Test
    public void womenHaveNoTestTab() {
        RankingDetailActivity screen = Robolectric.buildActivity(RankingDetailActivity.class,
                open(R.id.team_rankings_women)).setup().get();
        // Women's team rankings have no Test tab, and the ODI header is a name followed by three
        // numbers, as in the men's T-20 header.
        assertEquals(asList("T-20", "ODI"), tabs(screen));
        assertEquals("Australia", tab(screen, 0).get(0));
        assertEquals(asList("New Zealand", "20", "2460", "123"), tab(screen, 1).subList(0, 4));
    }

    @Test
    public void playerRankingsFromHome() {
        int[] entries = {R.id.batting_rankings_men, R.id.bowling_rankings_men, R.id.allrounder_rankings_men,
                R.id.batting_rankings_women, R.id.bowling_rankings_women, R.id.allrounder_rankings_women};
        String[] types = {"batting", "bowling", "allrounder"};
        String[] leaders = {"Ravi Menon", "Arjun Rao", "Jack Reed", "Emma Lane", "Amy Watts", "Lucy Hart"};
        // Entries 0 to 2 are men's and 3 to 5 women's, each group in batting, bowling, allrounder
        // order, so i < 3 picks the gender and i % 3 the type; e.g. i = 4 expects "womens" and
        // "bowling".
        for (int i = 0; i < entries.length; i++) {
            Intent intent = open(entries[i]);
            assertEquals(PlayerRankingDetailsActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(i < 3 ? "mens" : "womens", intent.getStringExtra("gender"));
            assertEquals(types[i % 3], intent.getStringExtra("playerType"));

            PlayerRankingDetailsActivity screen =
                    Robolectric.buildActivity(PlayerRankingDetailsActivity.class, intent).setup().get();
            // Women's player screens, like women's team screens, lack the Test tab.
            assertEquals(i < 3 ? asList("T-20", "ODI", "Test") : asList("T-20", "ODI"), tabs(screen));
            List<String> t20 = tab(screen, 0);
            assertEquals(leaders[i], t20.get(0));
            // Each T-20 player list holds a three-text header and two rows of four texts, so 3 + 2
            // × 4 = 11 texts.
            assertEquals(3 + 2 * 4, t20.size());
            if (i == 0) {
                // Header: name, team, rating; rows: rank, name, team, rating.
                assertEquals(asList("Ravi Menon", "IND", "890",
                        "2", "Sam Carter", "AUS", "842",
                        "3", "Liam Ward", "NZ", "801"), t20);
                assertEquals("Sam Carter", tab(screen, 1).get(0));
                assertEquals("Tom Hale", tab(screen, 2).get(0));
            }
        }
    }

    @Test
    public void theFirstRankedIsOnlyInTheHeader() {
        // putExtra replaces the type the home entry set; with "1", only the top entry appears, as
        // the header, and no rows follow.
        Intent teams = open(R.id.team_rankings_men).putExtra("type", "1");
        assertEquals(asList("India", "40", "10800", "270"),
                tab(Robolectric.buildActivity(RankingDetailActivity.class, teams).setup().get(), 0));
        Intent players = open(R.id.bowling_rankings_women).putExtra("type", "1");
        // For players, the header-only list is three texts: name, team and rating.
        assertEquals(asList("Amy Watts", "NZ", "770"),
                tab(Robolectric.buildActivity(PlayerRankingDetailsActivity.class, players).setup().get(), 0));
    }

    @Test
    public void leavingWhileATabLoadsClosesItsLoadingDialog() {
        // Both ranking screens are checked the same way: after the first tab has settled, turning
        // to tab 2 shows a loading dialog that is still up when the test leaves.
        for (ActivityController<? extends AppCompatActivity> screen : asList(
                Robolectric.buildActivity(RankingDetailActivity.class, open(R.id.team_rankings_men)).setup(),
                Robolectric.buildActivity(PlayerRankingDetailsActivity.class, open(R.id.batting_rankings_men)).setup())) {
            Host.settle(1500);
            ((ViewPager) screen.get().findViewById(R.id.viewpager)).setCurrentItem(2);
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading.isShowing());

            // Back, then pause, stop and destroy, take the activity down while tab 2's load is
            // pending, and by then its dialog must no longer be showing.
            screen.get().onBackPressed();
            screen.pause().stop().destroy();
            assertFalse(loading.isShowing());
        }
    }

    @Test
    public void failedRequestShowsToast() {
        // An unknown playerType makes the request fail: the tab shows no texts, and the toast
        // shows the error's string form, Volley's ClientError class name.
        Intent intent = open(R.id.batting_rankings_men).putExtra("playerType", "fielding");
        PlayerRankingDetailsActivity screen =
                Robolectric.buildActivity(PlayerRankingDetailsActivity.class, intent).setup().get();
        assertEquals(asList(), tab(screen, 0));
        assertEquals("com.android.volley.ClientError", ShadowToast.getTextOfLatestToast());
    }
}
