/*
 * Drives the pinned floating score end to end. openLiveScore walks from the home screen to the
 * live match's score screen. pin taps the pin with overlay permission granted and builds the
 * service from the intent that tap started. The tests then read the overlay windows the service
 * added, through overlays(), which puts the widget first and the remove target second, while touch
 * and tap feed motion events to the widget's root layout. Polls are timed by idling the main
 * looper and then calling Host.settle for the answer, and LiveApi.BOWLED, keyed by match id, grows
 * as polls reach the server, so its count tells how many polls ran.
 */
package com.live.cricket.match.floatingView;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.cricket.match.Frag_activities.LiveMatchesListFragment;
import com.live.cricket.match.R;
import com.live.cricket.match.super_activities.Fast_line;
import com.live.cricket.match.super_activities.MainActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.Host;
import stubserver.LiveApi;
import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The floating score, pinned from the live score screen and run as Android runs the service. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class FloatingScoreTest {

    @Before
    public void setUp() throws Exception {
        // Started before each test, since every screen and the service send their requests to it.
        StubServer.start();
        // Robolectric creates no content providers unaided, and this one gives Picasso the context
        // it needs to load the team flag images the widget test checks.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // BOWLED is static and outlives a test, so clearing it here keeps one test's polls from
        // shifting the scores and counts another test expects.
        LiveApi.BOWLED.clear();
    }

    /** Home, Live Line, the live match: its score screen, halfway between two of its 5 s polls. */
    private static Fast_line openLiveScore() {
        // Robolectric never launches the activities an activity starts, so each step below builds
        // the next screen from the intent its predecessor recorded.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.live_line).performClick();
        LiveMatchesListFragment list = Robolectric.buildActivity(LiveMatchesListFragment.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // Lets the match list's answer arrive so its first row exists before it is clicked.
        Host.settle(1500);
        ((RecyclerView) list.findViewById(R.id.recycler_main)).getChildAt(0).performClick();
        Fast_line screen = Robolectric.buildActivity(Fast_line.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // Waits for the score screen's first answer before the clock is moved on.
        Host.settle(1500);
        // The screen keeps polling too; pinning halfway keeps its polls and the overlay's apart.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2500));
        return screen;
    }

    /** Taps the pin with overlays allowed and starts the service it asked for, as Android would. */
    private static ServiceController<FloatingScoreService> pin() {
        Fast_line screen = openLiveScore();
        // Granted before the click, so the pin starts the service instead of opening the
        // permission settings.
        ShadowSettings.setCanDrawOverlays(true);
        screen.findViewById(R.id.cv_pin_score).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // The service is created and given startId 1 by hand, because Robolectric only records a
        // started service and never runs it.
        return Robolectric.buildService(FloatingScoreService.class, intent).create().startCommand(0, 1);
    }

    /** The overlay windows shown: the widget first, then the remove target. */
    private static List<View> overlays() {
        WindowManager windows = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        List<View> overlays = new ArrayList<>();
        // Only windows of TYPE_APPLICATION_OVERLAY count, so activity windows also held by the
        // window manager are skipped.
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews()) {
            if (((WindowManager.LayoutParams) view.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) {
                // A view holding relativeLayoutParent is inserted at index 0 and any other is
                // appended, so the widget comes first whatever order the windows were added in.
                overlays.add(view.findViewById(R.id.relativeLayoutParent) != null ? 0 : overlays.size(), view);
            }
        }
        return overlays;
    }

    private static void touch(View view, int action, int x, int y) {
        // Down time and event time are both now, and x and y are relative to the view the event is
        // dispatched to.
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        // Returns the event to MotionEvent's pool once it has been dispatched.
        event.recycle();
    }

    private static void tap(View view, int x, int y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
        // Idling the main looper runs whatever the release posted before the caller asserts.
        shadowOf(getMainLooper()).idle();
    }

    private static List<String> texts(View widget, int... ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) {
            texts.add(((TextView) widget.findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static WindowManager.LayoutParams params(View window) {
        return (WindowManager.LayoutParams) window.getLayoutParams();
    }

    @Test
    public void thePinStartsTheServiceOrAsksForTheOverlayPermission() {
        Fast_line screen = openLiveScore();
        screen.findViewById(R.id.cv_pin_score).performClick();
        Intent settings = shadowOf(screen).getNextStartedActivity();
        // Without the overlay permission the pin opens the system's permission screen for this
        // package and starts no service.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        assertEquals(Uri.parse("package:com.live.cricket.match"), settings.getData());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        ShadowSettings.setCanDrawOverlays(true);
        screen.findViewById(R.id.cv_pin_score).performClick();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Once permission is granted, the same click starts the service with the live match's ids,
        // 5002 and 45.
        assertEquals(FloatingScoreService.class.getName(), service.getComponent().getClassName());
        assertEquals(asList("5002", "45"), asList(service.getStringExtra("mid"), service.getStringExtra("sid")));
    }

    @Test
    public void theOverlayShowsTheMiniScoreAndRefreshesEveryFiveSeconds() {
        pin();
        View widget = overlays().get(0);
        // Both windows exist from the start: the widget, collapsed and showing its progress bar,
        // and the remove target, which stays gone until a long press.
        assertEquals(2, overlays().size());
        assertEquals(View.VISIBLE, widget.findViewById(R.id.layoutCollapsed).getVisibility());
        assertEquals(View.GONE, widget.findViewById(R.id.layoutExpanded).getVisibility());
        assertEquals(View.VISIBLE, widget.findViewById(R.id.ll_progressBar).getVisibility());
        assertEquals(View.GONE, widget.findViewById(R.id.layout_miniscore).getVisibility());
        assertEquals(View.GONE, overlays().get(1).getVisibility());

        // After the service's first answer the progress bar is hidden and the mini score is filled
        // in.
        Host.settle(1500);
        assertEquals(View.GONE, widget.findViewById(R.id.ll_progressBar).getVisibility());
        assertEquals(View.VISIBLE, widget.findViewById(R.id.layout_miniscore).getVisibility());
        int[] ids = {R.id.tv_team1_name, R.id.tv_score_team1, R.id.team_name, R.id.team_fast_1, R.id.team2_name,
                R.id.team_fast_2, R.id.crr, R.id.rrr, R.id.striker, R.id.nonstriker, R.id.bowler, R.id.overs_runs, R.id.wickets};
        assertEquals(asList("IND", "241/5 (47.2)", "IND: ", "241/5 (47.2)", "AUS: ", "263/7", "5.09", "8.63",
                "Sahil Kapoor * 15 (13)", "Vikram Sethi 83 (108)", "Cody Barnes", "45 (8.2)", "1 (W)"), texts(widget, ids));
        // Each flag view must hold a drawable once the answer has been applied.
        for (int flag : new int[]{R.id.iv_flag_team1, R.id.iv_flag_team2}) {
            assertNotNull(((ImageView) widget.findViewById(flag)).getDrawable());
        }

        // The screen's poll bowls a dot ball, the overlay's poll 5 s after its start bowls a wide.
        for (int poll = 0; poll < 2; poll++) {
            // Each pass idles half a poll period and then waits for an answer, so two passes reach
            // first the screen's poll and then the overlay's.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2500));
            Host.settle(1000);
        }
        // Between the two readings the striker faces one more ball, 13 to 14, with no run, and
        // both the total and the bowler's runs rise by one, 241 to 242 and 45 to 46.
        assertEquals(asList("IND", "242/5 (47.4)", "IND: ", "242/5 (47.4)", "AUS: ", "263/7", "5.09", "8.80",
                "Sahil Kapoor * 15 (14)", "Vikram Sethi 83 (108)", "Cody Barnes", "46 (8.3)", "1 (W)"), texts(widget, ids));
    }

    @Test
    public void aTapExpandsATapOnTheExpandedViewCollapsesAndADragMoves() {
        pin();
        View widget = overlays().get(0);
        View parent = widget.findViewById(R.id.relativeLayoutParent);
        // A tap at (10, 110) on the collapsed widget swaps the collapsed layout for the expanded
        // one.
        tap(parent, 10, 110);
        assertEquals(View.GONE, widget.findViewById(R.id.layoutCollapsed).getVisibility());
        assertEquals(View.VISIBLE, widget.findViewById(R.id.layoutExpanded).getVisibility());

        // A frame lays the expanded view out over the corner the tap lands on.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        // Tapping the expanded view collapses it again.
        tap(parent, 10, 10);
        assertEquals(View.VISIBLE, widget.findViewById(R.id.layoutCollapsed).getVisibility());
        assertEquals(View.GONE, widget.findViewById(R.id.layoutExpanded).getVisibility());

        touch(parent, MotionEvent.ACTION_DOWN, 10, 110);
        // The window moves by the finger's travel: going from (10, 110) to (60, 210) shifts it by
        // (50, 100), from its start at (0, 100) to (50, 200).
        touch(parent, MotionEvent.ACTION_MOVE, 60, 210);
        assertEquals(asList(50, 200), asList(params(widget).x, params(widget).y));
        // Travel is measured from the down event each time, so releasing at (110, 310) gives (0 +
        // 100, 100 + 200) = (100, 300), and a drag this long leaves the widget collapsed rather
        // than counting as a tap.
        touch(parent, MotionEvent.ACTION_UP, 110, 310);
        assertEquals(asList(100, 300), asList(params(widget).x, params(widget).y));
        assertEquals(View.VISIBLE, widget.findViewById(R.id.layoutCollapsed).getVisibility());
    }

    @Test
    public void aLongPressShowsTheRemoveTargetAndADropThereStopsTheService() {
        ServiceController<FloatingScoreService> service = pin();
        View widget = overlays().get(0);
        View remove = overlays().get(1);
        View parent = widget.findViewById(R.id.relativeLayoutParent);
        touch(parent, MotionEvent.ACTION_DOWN, 10, 110);
        // Holding the finger still for 700 ms of looper time counts as a long press and reveals
        // the remove target.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(700));
        assertEquals(View.VISIBLE, remove.getVisibility());

        // (180, 790) sits at the bottom middle of the 360 by 800 screen the qualifiers set, over
        // the remove target, whose image width then reads 84.
        touch(parent, MotionEvent.ACTION_MOVE, 180, 790);
        assertEquals(84, remove.findViewById(R.id.remove_img).getLayoutParams().width);
        // Releasing over the target makes the service stop itself, and the windows are checked
        // only after destroy.
        touch(parent, MotionEvent.ACTION_UP, 180, 790);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());

        // Android destroys the stopped service.
        service.destroy();
        assertTrue(overlays().isEmpty());
    }

    @Test
    public void aSecondPinKeepsOnePollAndADestroyedServicePollsNoMore() {
        // With the extras the pin sends, and sent again 2.5 s later.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FloatingScoreService.class)
                .putExtra("mid", "5002").putExtra("sid", "45");
        // Built from a hand-made intent with no screen open, so only this service's polls advance
        // BOWLED.
        ServiceController<FloatingScoreService> service = Robolectric.buildService(FloatingScoreService.class, intent)
                .create().startCommand(0, 1);
        Host.settle(1000);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2500));
        // The second start, with startId 2, arrives 2.5 s into the first poll period, while the
        // first poll loop is already running.
        service.startCommand(0, 2);
        Host.settle(1000);
        // Counted only after both starts have settled, so the loop below spans exactly one poll
        // period.
        int bowled = LiveApi.BOWLED.get("5002");
        for (int half = 0; half < 2; half++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2500));
            Host.settle(1000);
        }
        // Two half periods make 5 s, in which one running poll loop adds one to the count, while a
        // second loop left running by the restart would add two.
        assertEquals(bowled + 1, (int) LiveApi.BOWLED.get("5002"));

        service.destroy();
        // A further 5 s and an answer's wait after destroy leave the count unchanged, so the poll
        // ends with the service.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        Host.settle(1000);
        assertEquals(bowled + 1, (int) LiveApi.BOWLED.get("5002"));
    }
}
