/*
 * Exercises the live score screen by the route a user takes. openLiveScore goes home, taps Live
 * Line, opens the first match row and waits for the first answer, and nextPoll moves the main
 * looper one 5 s poll on and waits for that answer. Tests then read the score, the per-ball runs
 * and the speech engine's spoken list, and drive the chat and the sign-up, login and logout
 * dialogs backed by Firebase and AppPreference. signedInAs writes a user into AppPreference before
 * the screen opens, which decides whether the chat or the sign-up card shows. LiveApi.BOWLED is
 * cleared per test and read by the last test to count polls.
 */
package com.live.cricket.match.super_activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;
import com.live.cricket.match.Chatt_Module.AppPreference;
import com.live.cricket.match.Frag_activities.LiveMatchesListFragment;
import com.live.cricket.match.R;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.Host;
import stubserver.LiveApi;
import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The live score screen, opened from Live Line's list against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class FastLineTest {

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        // Gives Picasso its context, since Robolectric creates no content providers unaided.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // BOWLED is static, so without this each test would start from the balls the previous one
        // left behind.
        LiveApi.BOWLED.clear();
    }

    /** Home, Live Line, the live match's row: the score screen after its first answer. */
    private static Fast_line openLiveScore() {
        // Each screen is built from the intent the previous one recorded, since Robolectric only
        // records started activities.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.live_line).performClick();
        LiveMatchesListFragment list = Robolectric.buildActivity(LiveMatchesListFragment.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // The list's answer must arrive before its first row exists to be clicked.
        Host.settle(1500);
        ((RecyclerView) list.findViewById(R.id.recycler_main)).getChildAt(0).performClick();
        // Holds the matchID and seriesID extras the row put in for its match.
        Intent intent = shadowOf(list).getNextStartedActivity();
        Fast_line screen = Robolectric.buildActivity(Fast_line.class, intent).setup().get();
        Host.settle(1500);
        return screen;
    }

    /** The next 5 s poll and its answer. */
    private static void nextPoll() {
        // Moves the looper clock on one full poll period so the screen's next request is sent, and
        // Host.settle then waits for its answer.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        Host.settle(1000);
    }

    private static String text(Fast_line screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Host.texts adds the texts found under the view to the list it is given.
        Host.texts(view, texts);
        return texts;
    }

    private static void signedInAs(String email, String name) {
        AppPreference preference = new AppPreference(RuntimeEnvironment.getApplication());
        // Email and name are written straight into AppPreference, which the screen reads to treat
        // the user as signed in.
        preference.setEmail(email);
        preference.setName(name);
    }

    @Test
    public void showsTheScoreAndMovesOnEveryPoll() {
        Fast_line screen = openLiveScore();
        // The first answer: India 237/5 after 47.1 overs chasing Australia's 263/7, with the last
        // ball's single shown as 1 runs.
        assertEquals(asList("IND: ", "237/5 (47.1)", "Over:- 48", "AUS: ", "263/7", "5.02", "9.53",
                        "Sahil Kapoor * 11 (12)", "Vikram Sethi 83 (108)", "Cody Barnes", "41 (8.1)", "1 (W)", "1 runs"),
                asList(text(screen, R.id.team_name), text(screen, R.id.team_fast_1), text(screen, R.id.over),
                        text(screen, R.id.team2_name), text(screen, R.id.team_fast_2), text(screen, R.id.crr),
                        text(screen, R.id.rrr), text(screen, R.id.striker), text(screen, R.id.nonstriker),
                        text(screen, R.id.bowler), text(screen, R.id.overs_runs), text(screen, R.id.wickets),
                        text(screen, R.id.tv_runs_score)));

        // One poll later a four has been hit: 237 becomes 241, the striker goes from 11 (12) to 15
        // (13) and the last ball reads 4 runs.
        nextPoll();
        assertEquals("241/5 (47.2)", text(screen, R.id.team_fast_1));
        assertEquals("Sahil Kapoor * 15 (13)", text(screen, R.id.striker));
        assertEquals("4 runs", text(screen, R.id.tv_runs_score));
        // The score strip then lists the runs of both balls seen, 1 and then 4.
        assertEquals(asList("1", "4"), texts(screen.findViewById(R.id.recycler_score)));
    }

    @Test
    public void speaksEachNewBallUnlessMuted() {
        Fast_line screen = openLiveScore();
        // The screen's engine is the most recently created one.
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The device's speech engine reports that it is ready.
        shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        nextPoll();
        // Each new ball is spoken with its own phrase: Single single one run for the single, and
        // its four for the four.
        assertEquals(asList("Single single one run", "its four"), shadowOf(engine).getSpokenTextList());

        ImageView speaker = screen.findViewById(R.id.speaker);
        // Tapping the speaker mutes speech and shows the mute icon, so the next ball, 0 runs, is
        // displayed but not spoken and the list stays at two.
        speaker.performClick();
        assertEquals(R.drawable.ic_mute, shadowOf(speaker.getDrawable()).getCreatedFromResId());
        nextPoll();
        assertEquals("0 runs", text(screen, R.id.tv_runs_score));
        assertEquals(2, shadowOf(engine).getSpokenTextList().size());

        // A second tap turns speech back on with the speaker icon, and the wide and the wicket
        // that follow are both spoken.
        speaker.performClick();
        assertEquals(R.drawable.ic_speakers, shadowOf(speaker.getDrawable()).getCreatedFromResId());
        nextPoll();
        assertEquals("Wide", text(screen, R.id.tv_runs_score));
        nextPoll();
        assertEquals("Out", text(screen, R.id.tv_runs_score));
        assertEquals(asList("Single single one run", "its four", "Wide", "Out"), shadowOf(engine).getSpokenTextList());
    }

    @Test
    public void chatListsTheMatchMessagesAndSendsOne() {
        Map<String, String> other = new HashMap<>();
        other.put("sender", "@priya");
        other.put("message", "What a chase");
        other.put("time", "09:15 PM");
        other.put("date", "Dec 17, 2026");
        // Written under the match id 5002 before the screen opens, so the chat lists it among that
        // match's messages.
        FirebaseDatabase.getInstance().getReference().child("5002").push().setValue(other);
        // Signed in before opening, so the chat shows instead of the sign-up card.
        signedInAs("sam@example.com", "@sam");

        Fast_line screen = openLiveScore();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cv_chat_layout).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.cv_sign_up).getVisibility());
        RecyclerView chat = screen.findViewById(R.id.rv_chat);
        // Counted now so the send below can be measured against it, with the other user's message
        // as the last item.
        int before = chat.getAdapter().getItemCount();
        assertEquals(asList("@priya", "What a chase", "09:15 PM"), texts(chat.getChildAt(before - 1)));

        EditText message = screen.findViewById(R.id.et_message);
        message.setText("Go India");
        // The settle lets the write reach the chat list; afterwards the field is cleared and
        // exactly one item is added.
        screen.findViewById(R.id.iv_send_message).performClick();
        Host.settle(500);
        assertEquals("", message.getText().toString());
        assertEquals(before + 1, chat.getAdapter().getItemCount());
        View sent = chat.getChildAt(before);
        // The new item is the signed-in user's own, so its sender card shows and its receiver card
        // is invisible, with the stored name @sam and the message first.
        assertEquals(View.VISIBLE, sent.findViewById(R.id.cv_sender).getVisibility());
        assertEquals(View.INVISIBLE, sent.findViewById(R.id.cv_receiver).getVisibility());
        assertEquals(asList("@sam", "Go India"), texts(sent).subList(0, 2));
    }

    @Test
    public void sendingWhileSignedOutAsksToRegister() {
        Fast_line screen = openLiveScore();
        int before = ((RecyclerView) screen.findViewById(R.id.rv_chat)).getAdapter().getItemCount();
        ((EditText) screen.findViewById(R.id.et_message)).setText("hello");
        // With no user stored, the send opens the register dialog instead of writing.
        screen.findViewById(R.id.iv_send_message).performClick();
        Host.settle(500);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.btn_register) != null);
        // The typed text is kept and the chat gains nothing.
        assertEquals("hello", text(screen, R.id.et_message));
        assertEquals(before, ((RecyclerView) screen.findViewById(R.id.rv_chat)).getAdapter().getItemCount());
    }

    @Test
    public void registersThenSignsIn() {
        Fast_line screen = openLiveScore();
        screen.findViewById(R.id.btn_sign_up).performClick();
        AlertDialog register = ShadowAlertDialog.getLatestAlertDialog();
        EditText name = register.findViewById(R.id.edt_name);
        EditText email = register.findViewById(R.id.edt_email);
        EditText password = register.findViewById(R.id.edt_password);

        // Clicked with every field empty, name and email each report required and the password
        // reports Short.
        register.findViewById(R.id.btn_register).performClick();
        assertEquals(asList("required", "required", "Short"), asList(String.valueOf(name.getError()),
                String.valueOf(email.getError()), String.valueOf(password.getError())));
        name.setText("sam");
        email.setText("sam.reg@example.com");
        password.setText("abc");
        // A three-letter password, abc, is still Short, and the register dialog stays the latest
        // shown, so no login dialog has replaced it.
        register.findViewById(R.id.btn_register).performClick();
        assertEquals("Short", String.valueOf(password.getError()));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() == register);

        // secret1 is accepted: the account is created, Registered is toasted, and the register
        // dialog gives way to the login dialog.
        password.setText("secret1");
        register.findViewById(R.id.btn_register).performClick();
        Host.settle(300);
        assertEquals("Registered", ShadowToast.getTextOfLatestToast());
        assertFalse(register.isShowing());
        AlertDialog login = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(login.isShowing());

        ((EditText) login.findViewById(R.id.edt_email)).setText("sam.reg@example.com");
        ((EditText) login.findViewById(R.id.edt_password)).setText("secret1");
        // Signing in with the registered email and password closes the dialog, shows the chat and
        // hides the sign-up card.
        login.findViewById(R.id.btn_login).performClick();
        Host.settle(300);
        assertEquals("Successfully Login", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isShowing());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cv_chat_layout).getVisibility());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.cv_sign_up).getVisibility());
        AppPreference preference = new AppPreference(screen);
        assertEquals("sam.reg@example.com", preference.getEmail());
        // The stored name is the registered name with @ in front, so sam becomes @sam.
        assertEquals("@sam", preference.getName());
    }

    @Test
    public void refusesATakenEmailAWrongPasswordAndEmptyFields() {
        Fast_line screen = openLiveScore();
        // Registers the same email twice: the first attempt succeeds and the second is refused.
        for (int attempt = 0; attempt < 2; attempt++) {
            screen.findViewById(R.id.btn_sign_up).performClick();
            AlertDialog register = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) register.findViewById(R.id.edt_name)).setText("kim");
            ((EditText) register.findViewById(R.id.edt_email)).setText("kim@example.com");
            ((EditText) register.findViewById(R.id.edt_password)).setText("secret1");
            register.findViewById(R.id.btn_register).performClick();
            Host.settle(300);
        }
        assertEquals("Register user failed", ShadowToast.getTextOfLatestToast());
        // The refusal must also dismiss the progress dialog shown while the request ran, which is
        // the latest dialog.
        assertFalse(((ProgressDialog) ShadowAlertDialog.getLatestAlertDialog()).isShowing());

        screen.findViewById(R.id.btn_sign_in).performClick();
        AlertDialog login = ShadowAlertDialog.getLatestAlertDialog();
        EditText email = login.findViewById(R.id.edt_email);
        EditText password = login.findViewById(R.id.edt_password);
        email.setText("kim@example.com");
        login.findViewById(R.id.btn_login).performClick();
        // The empty password is flagged required.
        assertEquals("required", String.valueOf(password.getError()));
        password.setText("wrong12");
        // A wrong password is refused with a toast, the progress dialog is dismissed, and no email
        // is stored.
        login.findViewById(R.id.btn_login).performClick();
        Host.settle(300);
        assertEquals("User Login failed", ShadowToast.getTextOfLatestToast());
        assertFalse(((ProgressDialog) ShadowAlertDialog.getLatestAlertDialog()).isShowing());
        assertNull(new AppPreference(screen).getEmail());
    }

    @Test
    public void logsOutFromTheToolbar() {
        signedInAs("sam@example.com", "@sam");
        Fast_line screen = openLiveScore();
        // For a signed-in user, logout clears the stored email, toasts Logout and swaps the chat
        // card for the sign-up card.
        screen.findViewById(R.id.iv_logout).performClick();
        assertEquals("Logout", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cv_sign_up).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.cv_chat_layout).getVisibility());
        assertNull(new AppPreference(screen).getEmail());

        // With no user left, the same button only toasts that nobody is signed in.
        screen.findViewById(R.id.iv_logout).performClick();
        assertEquals("You are not signed in", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backLeavesTheScore() {
        Fast_line screen = openLiveScore();
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aClosedScreenPollsNoMore() {
        // With the extras the Live Line row sends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Fast_line.class)
                .putExtra("matchID", "5002").putExtra("seriesID", "45");
        ActivityController<Fast_line> screen = Robolectric.buildActivity(Fast_line.class, intent).setup();
        Host.settle(1500);
        // Back and then the full pause, stop and destroy take the activity through its whole
        // teardown before the count is read.
        screen.get().onBackPressed();
        screen.pause().stop().destroy();
        int bowled = LiveApi.BOWLED.get("5002");
        // A full poll period after destroy the count is unchanged, so the screen's polling stopped
        // with it.
        nextPoll();
        assertEquals(bowled, (int) LiveApi.BOWLED.get("5002"));
    }
}
