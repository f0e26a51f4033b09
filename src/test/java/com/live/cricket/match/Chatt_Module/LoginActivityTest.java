/*
 * Drives sign-in end to end under Robolectric. setUp tries to create the account and, only if
 * creation already reports success, stores its display name under the new user's id in the
 * database. The test opens the sign-in screen from the home screen's login entry, then checks
 * three attempts in turn: empty fields, a wrong password and the right one. It finally reads back
 * what the screen saved through AppPreference.
 */
package com.live.cricket.match.Chatt_Module;

import android.content.Intent;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.live.cricket.match.R;
import com.live.cricket.match.super_activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sign-in screen, opened from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        // An account registered earlier, as the live score screen's registration leaves it.
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // The name is written only when the returned task already reports success at this point,
        // and it is the value the final AppPreference name check expects.
        if (auth.createUserWithEmailAndPassword("lee@example.com", "secret1").isSuccessful()) {
            FirebaseDatabase.getInstance().getReference().child(auth.getCurrentUser().getUid()).child("name").setValue("@lee");
        }
    }

    @Test
    public void signsInAndOpensTheHomeScreen() {
        // The login entry must start LoginActivity, and its intent is reused so the screen is
        // built exactly as the home screen launched it.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.login).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        EditText email = screen.findViewById(R.id.edt_email);
        EditText password = screen.findViewById(R.id.edt_password);

        // Clicking with both fields empty must put the error text "required" on each field rather
        // than attempt a sign-in.
        screen.findViewById(R.id.btn_login).performClick();
        assertEquals("required", String.valueOf(email.getError()));
        assertEquals("required", String.valueOf(password.getError()));

        email.setText("lee@example.com");
        password.setText("secret2");
        screen.findViewById(R.id.btn_login).performClick();
        // With a wrong password, the failure toast is checked after Host.settle, and the screen
        // must stay open.
        Host.settle(200);
        assertEquals("Login user failed", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        // The password is corrected in place, without rebuilding the screen, so a failed attempt
        // must leave the screen usable; success starts MainActivity and finishes this screen.
        password.setText("secret1");
        screen.findViewById(R.id.btn_login).performClick();
        Host.settle(200);
        assertEquals("Successfully Login", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        // A new AppPreference on the same context must see both the email and the stored name, so
        // sign-in has persisted both before finishing.
        AppPreference preference = new AppPreference(screen);
        assertEquals("lee@example.com", preference.getEmail());
        assertEquals("@lee", preference.getName());
    }
}
