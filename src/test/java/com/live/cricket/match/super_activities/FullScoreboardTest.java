/*
 * Checks the full scoreboard screen, opened as its list adapter opens it, for match id 5001 and
 * for 9999, whose requests fail. start builds the activity through its whole setup, open adds a
 * wait for the first answers, and batting finds an innings fragment's batting list in the support
 * fragment manager. The screen's ViewPager holds four innings tabs, and the tests move between
 * them to load, recreate or fail their fragments. The last test stops Volley's queue so the
 * answers arrive after the screen is gone.
 */
package com.live.cricket.match.super_activities;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.android.volley.RequestQueue;
import com.live.cricket.match.App.ApplicationController;
import com.live.cricket.match.Frag_activities.bat_bowl_ining_1;
import com.live.cricket.match.Frag_activities.bat_bowl_ining_2;
import com.live.cricket.match.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.Host;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FullScoreboardTest {

    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    private ActivityController<full_scoreboard> start(String matchId) {
        // As AllMatchesAdapterWithAds starts it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), full_scoreboard.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("matchID", matchId);
        // setup runs create through resume, and the controller is returned so a test can tear the
        // screen down itself.
        return Robolectric.buildActivity(full_scoreboard.class, intent).setup();
    }

    private full_scoreboard open(String matchId) {
        full_scoreboard screen = start(matchId).get();
        Host.settle(1500);
        return screen;
    }

    private static ListView batting(full_scoreboard screen, Class<?> innings) {
        // Takes the first fragment of the given innings class; get throws if none is attached, and
        // the lookup fails if that fragment's view has been destroyed.
        return screen.getSupportFragmentManager().getFragments().stream()
                .filter(innings::isInstance).findFirst().get().getView().findViewById(R.id.list);
    }

    @Test
    public void eachInningsTabShowsItsBattingTeamAndCards() {
        full_scoreboard screen = open("5001");

        TextView line = screen.findViewById(R.id.Batteam_description);
        // The batting line reads team, runs and overs with at most one decimal, for example
        // AUS:263(50 /Ovs) or AUS:263(49.4 /Ovs).
        assertTrue(line.getText().toString(), line.getText().toString().matches("AUS:\\d+\\(\\d+(\\.\\d)? /Ovs\\)"));
        ListView batting = screen.findViewById(R.id.list);
        ListView bowling = screen.findViewById(R.id.list_bowlings);
        assertTrue(batting.getAdapter().getCount() > 0);
        assertTrue(bowling.getAdapter().getCount() > 0);

        ViewPager pager = screen.findViewById(R.id.viewpager);
        assertEquals(4, pager.getAdapter().getCount());
        // Moving to the second tab shows the second innings, batted by IND.
        pager.setCurrentItem(1);
        Host.settle(1000);
        TextView second = screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof bat_bowl_ining_2).findFirst().get()
                .getView().findViewById(R.id.Batteam_description);
        assertTrue(second.getText().toString(), second.getText().toString().startsWith("IND:"));
    }

    @Test
    public void aFailedRequestToastsOnEveryInningsTab() {
        full_scoreboard screen = open("9999");
        // With 9999 every innings request fails, and the first tab's toast puts Error: after the
        // message.
        assertTrue(ShadowToast.showedToast("The server could not be found. Please try again after some time!!Error: "));

        // The third and fourth innings toast through their host screen.
        ShadowToast.reset();
        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(3);
        Host.settle(1500);
        // The fourth tab's toast puts Error: before the message, the reverse of the first tab's.
        assertTrue(ShadowToast.showedToast("Error: The server could not be found. Please try again after some time!!"));
    }

    @Test
    public void aTabShownAgainListsEachBatterOnce() {
        full_scoreboard screen = open("5001");
        int first = batting(screen, bat_bowl_ining_1.class).getAdapter().getCount();
        int second = batting(screen, bat_bowl_ining_2.class).getAdapter().getCount();

        // Three tabs on, the first two innings lose their views; back again they are made anew.
        ViewPager pager = screen.findViewById(R.id.viewpager);
        // Passing false skips the scroll animation, so the switch happens at once.
        pager.setCurrentItem(3, false);
        Host.settle(1000);
        pager.setCurrentItem(0, false);
        Host.settle(1500);
        // Recreated views reload their lists, and an adapter refilled without being cleared would
        // list each batter twice and fail these counts.
        assertEquals(first, batting(screen, bat_bowl_ining_1.class).getAdapter().getCount());
        assertEquals(second, batting(screen, bat_bowl_ining_2.class).getAdapter().getCount());
    }

    @Test
    public void leavingBeforeTheAnswerShowsNothing() {
        // A slow network: the answers come only once the screen is gone.
        RequestQueue network = ApplicationController.getInstance().getRequestQueue();
        // While the queue is stopped, requests wait in it unanswered.
        network.stop();
        ActivityController<full_scoreboard> screen = start("9999");
        // The screen is destroyed before the queue restarts, so its failed answers reach a screen
        // that is gone and must show no toast.
        screen.pause().stop().destroy();
        network.start();
        Host.settle(1500);
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }
}
