/*
 * Checks that the Fetch Api screen's Parse button logs a player's Twenty20 statistics under three
 * log tags. The screen is built from the intent started by the home screen's fetch_api entry.
 * Parsing runs against StubServer while the test polls Robolectric's captured log until the
 * fielding tag appears. It then compares every message in tag order.
 */
package com.live.cricket.match;

import android.content.Intent;

import com.live.cricket.match.super_activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import stubserver.Host;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Fetch Api screen, opened from the home screen: Parse logs player 7024's T20 figures. */
@RunWith(RobolectricTestRunner.class)
public class FetchApiTest {

    @Before
    public void setUp() throws Exception {
        // StubServer must be up before the screen is built, because the Parse click makes its
        // request during the test.
        StubServer.start();
    }

    @Test
    public void parseLogsThePlayersT20Stats() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.fetch_api).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(FetchApi.class.getName(), intent.getComponent().getClassName());
        FetchApi screen = Robolectric.buildActivity(FetchApi.class, intent).setup().get();
        assertEquals("Fetch Api", screen.getSupportActionBar().getTitle());

        screen.findViewById(R.id.btn_parse).performClick();
        // The fielding tag is awaited because it is the last of the three read below; the loop
        // gives up with "timed out" after 10000 ms of wall time, calling Host.settle(50) between
        // checks.
        long end = System.currentTimeMillis() + 10000;
        while (ShadowLog.getLogsForTag("Fielding of twenty 20").isEmpty()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Host.settle(50);
        }

        // Messages are gathered tag by tag (batting, then bowling, then fielding), so the expected
        // list is ordered by tag first and by logging order within each tag.
        List<String> logged = new ArrayList<>();
        for (String tag : new String[]{"Batting of twenty 20", "Bowling of twenty 20", "Fielding of twenty 20"}) {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
                logged.add(item.msg);
            }
        }
        assertEquals(List.of(
                "Batting Stats \n11 T20I 71 2010-09-05T00:00:00Z \n69 1781 8 2227 0 6 36.51 125.04 4 222 66",
                "high Scores \nfalse 68",
                "how outs \n38 1 11 9 0 0 0 0 2 0 0 0 0",
                "\n6 23 138 0 \n179 3 0 0 3/52 3/71 59.67 46.00 7.78\n Extras \n 2 1",
                "Wickets stats\n1 2 0 0 \n0 0",
                "\n71 4 35 0"), logged);
    }
}
