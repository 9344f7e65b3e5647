/*
 * savedLogin stores a number in preferences, then goes from the welcome screen's log-in button to
 * SavedUsernameLogin; both tests start there. One test expects the right password to finish that
 * screen and open the dashboard with the session token. The other expects the incorrect-password
 * prompt and then, with forceReset set on the backend customer, CreatePassword with the password
 * field emptied.
 */
package com.ixdebex.uae.my_salary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import app.config.AppSettings;
import backend.BackendState.Customer;
import com.ixdebex.utils.AppPreferences;
import com.ixdebex.view.activity.DashboardActivity;
import com.ixdebex.view.activity.LaunchActivity;

import org.junit.Test;

/** Log-in with the stored number (SavedUsernameLogin), reached from the welcome screen once a number is stored. */
public class EntrySavedLoginTest extends AppTestCase {

    @Test
    public void storedNumberAndPasswordOpenTheDashboard() {
        Activity saved = savedLogin();
        // The stored 501234567 is shown with the +971 prefix.
        assertTrue(Screens.texts(saved).contains("+971501234567"));
        Screens.type(saved, "edtPassword", "Secret123");
        Screens.tap(saved, "rlNext");

        DashboardActivity dashboard = (DashboardActivity) Screens.next(saved);
        assertTrue(saved.isFinishing());
        assertEquals(dashboard.getIntent().getStringExtra("session_token"), AppSettings.sessionToken);
        assertTrue(Screens.texts(dashboard).contains("Sample Exchange House"));
    }

    @Test
    public void wrongPasswordShowsTheErrorAndForcedResetOpensCreatePassword() {
        Customer customer = backend.state().customers.get(0);
        Activity saved = savedLogin();
        Screens.type(saved, "edtPassword", "Wrong123");
        Screens.tap(saved, "rlNext");
        // assertPrompt also dismisses the prompt, so the same screen can be tapped again straight
        // after.
        EntryLoginTest.assertPrompt("Error", "The password you entered is incorrect");

        customer.forceReset = true;
        Screens.type(saved, "edtPassword", customer.password);
        Screens.tap(saved, "rlNext");
        assertEquals("com.ixdebex.view.activity.ResetPassword.CreatePassword", Screens.nextScreen(saved));
        // As on Login1Activity, the forced reset clears the password field and still sets the
        // session token.
        assertEquals("", saved.<TextView>findViewById(R.id.edtPassword).getText().toString());
        assertFalse(AppSettings.sessionToken.isEmpty());
    }

    private Activity savedLogin() {
        // Written before launch, so the welcome screen's log-in button opens SavedUsernameLogin
        // rather than the Login1Activity that LaunchTest reaches.
        new AppPreferences(app).setUsername("501234567");
        Activity welcome = Screens.launch(LaunchActivity.class, new Intent());
        Screens.tap(welcome, "btnLogin");
        Activity saved = Screens.next(welcome);
        assertEquals("SavedUsernameLogin", saved.getClass().getSimpleName());
        return saved;
    }
}
