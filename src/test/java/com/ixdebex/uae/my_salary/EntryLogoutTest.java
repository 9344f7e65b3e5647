/*
 * Covers three ways a session ends from the dashboard, each going through confirm, which checks
 * the "Are you sure?" prompt's text and presses its positive button. Menu logout must empty the
 * token and open the stored-number log-in. Back must start the log-in screen in a fresh task, and
 * that screen finishes itself at once. A token already logged out directly through ApiClient makes
 * the menu logout show the expired-session prompt and start nothing.
 */
package com.ixdebex.uae.my_salary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import app.config.AppSettings;
import app.network.ApiClient;
import com.ixdebex.view.activity.DashboardActivity;
import com.ixdebex.view.activity.Login.Login1Activity;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Log out from the dashboard menu, and log out and close the app with Back at the dashboard. */
public class EntryLogoutTest extends AppTestCase {

    @Test
    public void menuLogoutEndsTheSessionAndOpensTheStoredNumberLogin() throws Exception {
        DashboardActivity dashboard = loginToDashboard();
        // Saved before the tap because logout empties AppSettings.sessionToken.
        String token = AppSettings.sessionToken;
        shadowOf(dashboard).clickMenuItem(R.id.itemLogout);
        confirm(app.getString(R.string.you_will_be_logged_out_from_the_app));

        assertEquals("com.ixdebex.view.activity.Login.SavedUsernameLogin", Screens.nextScreen(dashboard));
        assertTrue(dashboard.isFinishing());
        assertEquals("", AppSettings.sessionToken);
        // Checks the server side with a second logout call using the saved token, which must now
        // answer code "-2".
        assertEquals("-2", new ApiClient().getApiService()
                .getLogout(Collections.singletonMap("session_token", token)).execute().body().getCode());
    }

    @Test
    public void backAtTheDashboardLogsOutAndClosesTheApp() {
        DashboardActivity dashboard = loginToDashboard();
        dashboard.onBackPressed();
        confirm(app.getString(R.string.logout_and_exit_c3remit_app));

        // The one-element array lets the lambda keep the intent it finds. The start can come after
        // the confirm click returns, so it is polled.
        Intent[] next = new Intent[1];
        Screens.waitFor(() -> (next[0] = shadowOf(dashboard).getNextStartedActivity()) != null);
        // Both flags and nothing else, so the log-in screen replaces the whole task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next[0].getFlags());
        Activity login = Robolectric.buildActivity(Login1Activity.class, next[0]).setup().get();
        // The log-in screen built from that intent finishes itself during setup, so no screen of
        // the app stays open.
        assertTrue(login.isFinishing());
    }

    @Test
    public void refusedLogoutShowsTheServerMessage() throws Exception {
        DashboardActivity dashboard = loginToDashboard();
        // Ends the session on the server directly while the app's token stays set, so the menu
        // logout sends a token the server refuses.
        new ApiClient().getApiService().getLogout(Collections.singletonMap("session_token", AppSettings.sessionToken)).execute();
        shadowOf(dashboard).clickMenuItem(R.id.itemLogout);
        confirm(app.getString(R.string.you_will_be_logged_out_from_the_app));
        EntryLoginTest.assertPrompt("Error", "Your session has expired");
        // On refusal the dashboard stays and no screen is started.
        assertEquals(null, shadowOf(dashboard).getNextStartedActivity());
    }

    /** Answers Ok on the "Are you sure?" prompt, which must carry this message. */
    private static void confirm(String message) {
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure?", ((TextView) prompt.findViewById(R.id.tvPromptTitle)).getText().toString());
        assertEquals(message, ((TextView) prompt.findViewById(R.id.tvPromptContent)).getText().toString());
        prompt.findViewById(R.id.btnPromptPositive).performClick();
        // Lets the work queued by the click, including the logout call and its reply, run before
        // the caller checks the outcome.
        Screens.settle();
    }
}
