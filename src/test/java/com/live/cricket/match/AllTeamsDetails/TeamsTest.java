/*
 * Walks the Teams screens under Robolectric as a user would: from the home screen to the team
 * list, a squad and a player profile. Each helper fires a click, checks the recorded intent's
 * target and extras, then builds the next activity from that intent itself, so a wrong target or
 * extra fails at the step where it occurs. Answers and images arrive later on the main looper, so
 * the tests use until, which lets the looper run until a condition holds or ten seconds pass.
 * setUp runs before every test.
 */
package com.live.cricket.match.AllTeamsDetails;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.live.cricket.match.AllTeamsDetails.PlayerProfile.IndividualPlayerProfileActivity;
import com.live.cricket.match.AllTeamsDetails.TeamPlayers.TeamPlayerActivity;
import com.live.cricket.match.R;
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

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.Host;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Teams, a team's squad and a player's profile, opened from the home screen as a user does. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class TeamsTest {

    @Before
    public void setUp() throws Exception {
        // Runs before any activity is built, so every request the screens make happens after
        // StubServer.start.
        StubServer.start();
        // A device creates the manifest's providers at start; Robolectric leaves it to the test.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @Test
    public void teamsListsTheFifteenTeams() {
        // openTeams has already checked the Teams intent and built the screen with setup, which
        // takes it through create, start, resume and visible.
        TeamsNameActivity teams = openTeams();

        List<String> texts = new ArrayList<>();
        Host.texts(teams.findViewById(R.id.team_recycler), texts);
        // The whole team list is expected in screen order, spelling included. RecyclerView only
        // creates rows it lays out, so this relies on the tall screen set by the class's
        // qualifiers.
        assertEquals(Arrays.asList("Australia", "England", "India", "New Zealand", "Pakistan", "South Africa",
                "Sri Lanka", "West Indies", "Zimbabwe", "Bangladesh", "Canada", "Kenya", "ScotLand", "UAE",
                "Afghanistan"), texts);
        assertEquals("Teams", teams.getSupportActionBar().getTitle());
    }

    @Test
    public void aTeamOpensItsSquad() {
        // Position 2 is India's row, which must send team_id 3 and teamName India.
        TeamPlayerActivity squad = openSquad(openTeams(), 2, "3", "India");

        RecyclerView grid = squad.findViewById(R.id.player_recycler);
        // The squad arrives after the activity is built, so wait for the first cell before reading
        // the grid.
        until(() -> grid.getChildCount() > 0);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        List<String> names = new ArrayList<>();
        Host.texts(grid, names);
        assertEquals(Arrays.asList("Arjun Mehra", "Rohan Kulkarni", "Vikram Sethi"), names);
        ImageView picture = grid.getChildAt(0).findViewById(R.id.player_image);
        // Picasso sets the drawable only once the image has loaded, so this waits until the
        // picture has really arrived.
        until(() -> picture.getDrawable() != null);
    }

    @Test
    public void aPlayerOpensTheProfile() {
        // openProfile goes through Home, Teams, India and the first player, checking each intent
        // on the way.
        IndividualPlayerProfileActivity profile = openProfile();

        TabLayout tabs = profile.findViewById(R.id.tabLayout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTabAt(i).getText().toString());
        }
        assertEquals(Arrays.asList("Info", "T-20", "ODI", "TEST"), titles);

        // Position 0 is the Info tab, whose fields are read directly from its fragment's view.
        View info = page(profile, 0);
        assertEquals("Arjun Mehra", text(info, R.id.playerName));
        assertEquals("India", text(info, R.id.playerteamName));
        assertEquals("Batsman", text(info, R.id.player_type));
        assertEquals("Right-hand bat", text(info, R.id.batting_style));
        assertEquals("Right-arm offbreak", text(info, R.id.BowlingStyle));
        assertEquals("186 cm", text(info, R.id.player_height));
        assertEquals("Batsman Arjun Mehra plays for India.", text(info, R.id.playerbio).trim());
        ImageView picture = info.findViewById(R.id.player_profile_image);
        until(() -> picture.getDrawable() != null);

        View t20 = page(profile, 1);
        // The T-20 figures fill in after the page exists, so wait for its match count before
        // reading the rest.
        until(() -> text(t20, R.id.number_of_matches).equals("71"));
        // batting, highest score, how-outs, bowling, extras, wickets and fielding of player 7024's T20I entry
        assertEquals("2227 36.51 125.04 | 68 false | 38 11 | 179 3 46.00 7.78 | 2 1 | 2 1 | 71 35 4",
                figures(t20, R.id.runs, R.id.average, R.id.scoringRate, 0, R.id.runs2, R.id.isNotOut, 0,
                        R.id.caught, R.id.bowled, 0, R.id.runsbowl, R.id.wickets, R.id.strikeRate, R.id.economyRate, 0,
                        R.id.wides, R.id.noBalls, 0, R.id.caughtWicket, R.id.bowledwicket, 0,
                        R.id.inningsField, R.id.catches, R.id.runOuts));
    }

    @Test
    public void eachStatsTabShowsItsMatchType() {
        IndividualPlayerProfileActivity profile = openProfile();
        TabLayout tabs = profile.findViewById(R.id.tabLayout);

        // T-20 keeps matchTypeId 11, ODI 2 and TEST 1; each shows that entry's matches and not-outs.
        String[][] expected = {{"71", "8"}, {"152", "16"}, {"64", "1"}};
        // Tab t reads expected row t - 1; for example tab 2, ODI, must show 152 matches and 16
        // not-outs.
        for (int tab = 1; tab <= 3; tab++) {
            tabs.getTabAt(tab).select();
            View page = page(profile, tab);
            String matches = expected[tab - 1][0];
            until(() -> text(page, R.id.number_of_matches).equals(matches));
            // figures joins the two texts with one space, so T-20 compares "71 8".
            assertEquals(matches + " " + expected[tab - 1][1], figures(page, R.id.number_of_matches, R.id.notOuts));
        }
    }

    @Test
    public void theProfileFallsBackToTheFacebookBanner() {
        IndividualPlayerProfileActivity profile = openProfile();

        FrameLayout banner = profile.findViewById(R.id.adView_container);
        // Waits for exactly one child in the container, then requires that child to be the
        // Facebook banner view.
        until(() -> banner.getChildCount() == 1);
        assertTrue(banner.getChildAt(0) instanceof com.facebook.ads.AdView);
    }

    @Test
    public void aFailedSquadRequestShowsTheErrorToast() {
        // Kenya (team 13) has no squad on the server, which answers 404.
        TeamPlayerActivity squad = openSquad(openTeams(), 11, "13", "Kenya");

        // The toast text is Volley's error class name, and Volley turns the 404 for team 13 into a
        // ClientError.
        until(() -> ShadowToast.showedToast("com.android.volley.ClientError"));
        // After the failure no adapter is ever set on the squad list.
        assertNull(((RecyclerView) squad.findViewById(R.id.player_recycler)).getAdapter());
    }

    @Test
    public void leavingTheSquadWhileItLoadsClosesTheLoadingDialog() {
        TeamsNameActivity teams = openTeams();
        // Row 2 is India; the click only records the squad intent, and the test builds the screen
        // below.
        row(teams, 2).performClick();
        // Not made visible, which would let the main looper deliver the answer.
        ActivityController<TeamPlayerActivity> squad = Robolectric.buildActivity(TeamPlayerActivity.class,
                shadowOf(teams).getNextStartedActivity()).create().start().resume();
        // The loading dialog is the latest dialog shown, and it must still be up while the answer
        // is pending.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());

        // The back press and the rest of the lifecycle must take the dialog down; one still
        // showing after destroy fails the last assertion.
        squad.get().onBackPressed();
        squad.pause().stop().destroy();
        assertFalse(loading.isShowing());
    }

    private static TeamsNameActivity openTeams() {
        // setup takes the home screen through create, start, resume and visible, so its menu views
        // accept clicks.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // performClick only records the started intent in Robolectric; nothing launches until the
        // test builds the activity.
        home.findViewById(R.id.teams).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(TeamsNameActivity.class.getName(), intent.getComponent().getClassName());
        TeamsNameActivity teams = Robolectric.buildActivity(TeamsNameActivity.class, intent).setup().get();
        Host.settle(0);
        return teams;
    }

    private static TeamPlayerActivity openSquad(TeamsNameActivity teams, int position, String teamId, String teamName) {
        row(teams, position).performClick();
        Intent intent = shadowOf(teams).getNextStartedActivity();
        assertEquals(TeamPlayerActivity.class.getName(), intent.getComponent().getClassName());
        // Both extras are compared as strings; for example Kenya at position 11 must send "13".
        assertEquals(teamId, intent.getStringExtra("team_id"));
        assertEquals(teamName, intent.getStringExtra("teamName"));
        return Robolectric.buildActivity(TeamPlayerActivity.class, intent).setup().get();
    }

    /** Home, Teams, India, its first player (7024). */
    private static IndividualPlayerProfileActivity openProfile() {
        TeamPlayerActivity squad = openSquad(openTeams(), 2, "3", "India");
        RecyclerView grid = squad.findViewById(R.id.player_recycler);
        until(() -> grid.getChildCount() > 0);
        grid.getChildAt(0).performClick();
        Intent intent = shadowOf(squad).getNextStartedActivity();
        assertEquals(IndividualPlayerProfileActivity.class.getName(), intent.getComponent().getClassName());
        IndividualPlayerProfileActivity profile =
                Robolectric.buildActivity(IndividualPlayerProfileActivity.class, intent).setup().get();
        Host.settle(0);
        return profile;
    }

    private static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.team_recycler);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so only
        // positions on screen can be clicked.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The view of the profile's tab at this position. */
    private static View page(IndividualPlayerProfileActivity profile, int position) {
        ViewPager pager = profile.findViewById(R.id.viewpager);
        Host.settle(0);
        // Goes through the adapter's getItem to the fragment and then its view, which is null
        // until that fragment has created it.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts of these views joined by spaces, with 0 as a " |" group break. */
    private static String figures(View root, int... ids) {
        StringBuilder out = new StringBuilder();
        for (int id : ids) {
            // Android never issues 0 as a resource id, so 0 can mark a group break, and a space
            // precedes each text except the very first. For example, texts A, B, 0, C give "A B |
            // C".
            out.append(id == 0 ? " |" : (out.length() > 0 ? " " : "") + text(root, id));
        }
        return out.toString();
    }

    /** Lets the main looper run, frames included, until the condition holds, for at most ten seconds. */
    private static void until(BooleanSupplier condition) {
        // The deadline is wall-clock time, not looper time, so a slow machine gets fewer rounds.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            // Fails with "timed out" only when the condition is still false after the deadline has
            // passed.
            assertTrue("timed out", System.currentTimeMillis() < end);
            Host.settle(20);
            // Each round moves the main looper's clock 20 ms ahead, so posted delays and frame
            // callbacks due in that time run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }
}
