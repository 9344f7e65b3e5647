/*
 * Logs in through Login1Activity against the backend and checks both sides: what the app stores
 * and shows, and what the backend customer records. The refusal test reuses one log-in screen and
 * changes the backend customer's flags between taps, so each tap meets a different answer. Each
 * refusal is checked by assertPrompt, which waits for the prompt, compares its title and text,
 * checks that no other dialog is still showing, and dismisses it. The logout and saved-login tests
 * use that helper too.
 */
package com.ixdebex.uae.my_salary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import app.config.AppSettings;
import backend.BackendState.Customer;
import com.ixdebex.utils.AppPreferences;
import com.ixdebex.utils.PromptDialog;
import com.ixdebex.view.activity.DashboardActivity;
import com.ixdebex.view.activity.Login.Login1Activity;
import com.ixdebex.view.fragments.dashboard.DashboardFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Log-in with mobile number and password (Login1Activity): the dashboard on success, the server's refusals otherwise. */
public class EntryLoginTest extends AppTestCase {

    @Test
    public void numberAndPasswordOpenTheDashboard() {
        Login1Activity login = Screens.launch(Login1Activity.class, new Intent());
        Screens.type(login, "edtNumber", "501234567");
        Screens.type(login, "edtPassword", "Secr");
        // With only four characters typed, Screens.find must return null for rlNext, so the button
        // is not offered until the password is longer.
        assertNull(Screens.find(login.getWindow().getDecorView(), "rlNext"));
        Screens.type(login, "edtPassword", "Secret123");
        Screens.tap(login, "rlNext");

        DashboardActivity dashboard = (DashboardActivity) Screens.next(login);
        assertTrue(login.isFinishing());
        // A successful log-in stores the typed number in preferences and sets the global session
        // token, which must equal the extra the dashboard was started with.
        assertEquals("501234567", new AppPreferences(app).getUsername());
        assertFalse(AppSettings.sessionToken.isEmpty());
        assertEquals(dashboard.getIntent().getStringExtra("session_token"), AppSettings.sessionToken);
        assertTrue(Screens.shown(dashboard) instanceof DashboardFragment);
        assertTrue(Screens.texts(dashboard).contains("Sample Exchange House"));
    }

    @Test
    public void wrongPasswordBlockedCardAndForcedResetAreShown() {
        // This is a live reference into the backend state, so flags set on it take effect at the
        // next tap and counters read from it show what the server did.
        Customer customer = backend.state().customers.get(0);
        Login1Activity login = Screens.launch(Login1Activity.class, new Intent());
        Screens.type(login, "edtNumber", customer.mobile);

        Screens.type(login, "edtPassword", "Wrong123");
        Screens.tap(login, "rlNext");
        assertPrompt("Error", "The password you entered is incorrect");
        // The backend counts the refusal on the customer, so one wrong attempt leaves failedLogins
        // at 1.
        assertEquals(1, customer.failedLogins);

        // The wrong password is still in the field, yet the blocked flag makes the answer the
        // blocked-card prompt instead of the password error.
        customer.blocked = true;
        Screens.tap(login, "rlNext");
        assertPrompt("Your card is blocked", "blocked");

        customer.blocked = false;
        // With the right password and forceReset set, log-in goes to CreatePassword instead of the
        // dashboard. The password field is emptied, a token is still held, and the log-in screen
        // stays open.
        customer.forceReset = true;
        Screens.type(login, "edtPassword", customer.password);
        Screens.tap(login, "rlNext");
        assertEquals("com.ixdebex.view.activity.ResetPassword.CreatePassword", Screens.nextScreen(login));
        assertEquals("", login.<TextView>findViewById(R.id.edtPassword).getText().toString());
        assertFalse(AppSettings.sessionToken.isEmpty());
        assertFalse(login.isFinishing());
    }

    /** The latest dialog is the prompt with this title and message, and no spinner is left over it. */
    static void assertPrompt(String title, String message) {
        // Polls until a PromptDialog is the latest dialog and showing, since the prompt appears
        // only once the log-in reply is processed.
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof PromptDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) prompt.findViewById(R.id.tvPromptTitle)).getText().toString());
        String content = ((TextView) prompt.findViewById(R.id.tvPromptContent)).getText().toString();
        // contains rather than equals lets the server text carry more around the expected phrase.
        // The full content is the failure message.
        assertTrue(content, content.contains(message));
        // Any other dialog shown during the call, such as a progress spinner, must be closed by
        // now.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertTrue(shown instanceof PromptDialog || !shown.isShowing());
        }
        // Dismissed so the next tap on the same screen starts with no prompt in front.
        prompt.dismiss();
    }
}
