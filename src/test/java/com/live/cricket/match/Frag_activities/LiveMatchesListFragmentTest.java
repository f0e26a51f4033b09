/*
 * Exercises the Live Line screen, LiveMatchesListFragment, which is built as an activity from the
 * intent the home screen's live_line entry starts. Each test starts StubServer, registers
 * Picasso's provider and clears LiveApi.BOWLED. It then opens the screen through openLiveLine,
 * which calls Host.settle(1500) before returning. The cases are a populated list and its row click
 * into Fast_line, the alert when nothing is live, a request that cannot connect, and back
 * navigation.
 */
package com.live.cricket.match.Frag_activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.live.cricket.match.R;
import com.live.cricket.match.super_activities.Fast_line;
import com.live.cricket.match.super_activities.MainActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.Host;
import stubserver.LiveApi;
import stubserver.StubServer;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Live Line list, opened from the home screen against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class LiveMatchesListFragmentTest {

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        Robolectric.setupContentProvider(PicassoProvider.class);
        // BOWLED is a static map shared by every test, so clearing it here keeps the entry one
        // test adds from reaching the next.
        LiveApi.BOWLED.clear();
    }

    private static LiveMatchesListFragment openLiveLine() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.live_line).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(LiveMatchesListFragment.class.getName(), intent.getComponent().getClassName());
        LiveMatchesListFragment screen = Robolectric.buildActivity(LiveMatchesListFragment.class, intent).setup().get();
        // Callers inspect the list or the alert only after this settle, so each test sees the
        // screen after its list request has had its turn.
        Host.settle(1500);
        return screen;
    }

    @Test
    public void listsTheLiveMatchAndOpensItsScore() {
        LiveMatchesListFragment screen = openLiveLine();
        assertEquals("Live Line", screen.getSupportActionBar().getTitle());

        RecyclerView list = screen.findViewById(R.id.recycler_main);
        // Exactly one live match is listed; its row's texts run from the match and status, through
        // both sides' score and overs, to the required-runs line.
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        List<String> texts = new ArrayList<>();
        Host.texts(row, texts);
        assertEquals(asList("2nd ODI", "LIVE", "India tour of Australia",
                "Australia", "7-263", "50", "India", "5-236", "47", "IND need 28 runs from 18 balls"), texts);
        // tvLiveORNot stays visible for a match in progress.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tvLiveORNot).getVisibility());

        row.performClick();
        // The row click starts Fast_line with match id "5002" and series id "45" as string extras;
        // 5002 is the same match the alert test marks as finished.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(Fast_line.class.getName(), intent.getComponent().getClassName());
        assertEquals("5002", intent.getStringExtra("matchID"));
        assertEquals("45", intent.getStringExtra("seriesID"));
    }

    @Test
    public void noMatchInProgressShowsTheAlert() {
        // The live match played to its end: India's chase is won, so nothing is in progress.
        LiveApi.BOWLED.put("5002", 1000);
        // With 5002 mapped to 1000 in BOWLED, the chase is over, so the list gets no adapter and
        // the alert is shown instead.
        LiveMatchesListFragment screen = openLiveLine();

        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals("There is no Live Match", shadowOf(alert).getMessage().toString());
        assertNull(((RecyclerView) screen.findViewById(R.id.recycler_main)).getAdapter());

        // The positive button only dismisses the alert; the screen itself must stay open.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.settle(100);
        assertTrue(!alert.isShowing() && !screen.isFinishing());
    }

    @Test
    public void aFailedRequestClosesTheSpinner() {
        // No network: nothing answers at the proxy's address.
        System.setProperty("http.proxyPort", "1");
        // With http.proxyPort set to 1, the request fails, and the screen must end with its latest
        // dialog dismissed and no adapter on the list.
        LiveMatchesListFragment screen = openLiveLine();
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNull(((RecyclerView) screen.findViewById(R.id.recycler_main)).getAdapter());
    }

    @Test
    public void backLeavesTheList() {
        LiveMatchesListFragment screen = openLiveLine();
        // Back must finish the list screen directly.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
