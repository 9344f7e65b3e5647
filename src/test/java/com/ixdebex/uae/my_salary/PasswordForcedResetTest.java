/*
 * Each test begins with forcedReset, which sets the backend customer's forceReset flag and logs in
 * to reach CreatePassword. The flow then runs as separate activities: new password, question list,
 * answer, second list, second answer and success. tapRow picks a list row with a real touch at its
 * centre. The first test checks that the backend stores the password, clears the flag and files
 * each answer under its question id. The second checks that a blank answer followed by the first
 * row again is refused, and that Back asks before logging out.
 */
package com.ixdebex.uae.my_salary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.config.AppSettings;
import backend.BackendState.Customer;
import com.ixdebex.view.activity.DashboardActivity;
import com.ixdebex.view.activity.Login.Login1Activity;
import com.ixdebex.view.activity.ResetPassword.CreatePassword;
import com.ixdebex.view.activity.ResetPassword.ResetPasswordSuccess;

import org.junit.Test;

/** The forced reset after a log-in answered "-20": new password, two questions and answers, then the dashboard. */
public class PasswordForcedResetTest extends AppTestCase {

    @Test
    public void newPasswordAndTwoAnswersOpenTheDashboard() {
        Customer customer = backend.state().customers.get(0);
        Activity password = forcedReset(customer);
        // Checks the password rules shared with the forgot-password flow before a valid password
        // is entered.
        PasswordForgotTest.assertPasswordRules(password);
        Screens.type(password, "edtPassword", "Reset2026");
        Screens.tap(password, "rlNext");

        Activity questions = Screens.next(password);
        // Row 1 of the first list is the first-school question, which the backend stores under
        // "2". Row 2 of the second list gives the first-pet question, stored under "4".
        tapRow(questions, 1);
        Activity answer1 = Screens.next(questions);
        assertTrue(Screens.texts(answer1).contains("What was the name of your first school?"));
        Screens.type(answer1, "edtAnswer", "Model School");
        Screens.tap(answer1, "rlNext");

        Activity questions2 = Screens.next(answer1);
        // The question already answered is left out of the second list.
        assertFalse(Screens.texts(questions2).contains("What was the name of your first school?"));
        tapRow(questions2, 2);
        Activity answer2 = Screens.next(questions2);
        assertTrue(Screens.texts(answer2).contains("What is the name of your first pet?"));
        Screens.type(answer2, "edtAnswer", "Tommy");
        Screens.tap(answer2, "rlNext");

        Activity success = Screens.next(answer2);
        assertTrue(success instanceof ResetPasswordSuccess);
        assertEquals("Reset2026", customer.password);
        assertFalse(customer.forceReset);
        assertEquals("Model School", customer.answers.get("2"));
        assertEquals("Tommy", customer.answers.get("4"));
        Screens.tap(success, "rlNext");
        Activity dashboard = Screens.next(success);
        assertTrue(dashboard instanceof DashboardActivity);
        assertEquals(dashboard.getIntent().getStringExtra("session_token"), AppSettings.sessionToken);
        assertTrue(Screens.texts(dashboard).contains("Sample Exchange House"));
    }

    @Test
    public void blankAnswerIsRefusedAndBackOffersLogOut() {
        Customer customer = backend.state().customers.get(0);
        Activity password = forcedReset(customer);
        Screens.type(password, "edtPassword", "Reset2026");
        Screens.tap(password, "rlNext");
        Activity questions = Screens.next(password);
        tapRow(questions, 0);
        Activity answer1 = Screens.next(questions);
        Screens.type(answer1, "edtAnswer", "   ");
        Screens.tap(answer1, "rlNext");
        Activity questions2 = Screens.next(answer1);
        // Row 0 again after an answer of spaces only. The backend refuses the pair with the alert
        // below.
        tapRow(questions2, 0);
        Activity answer2 = Screens.next(questions2);
        Screens.type(answer2, "edtAnswer", "Kochi");
        Screens.tap(answer2, "rlNext");
        PasswordForgotTest.answerAlert("Please answer two different security questions.");
        // Nothing is started, and the backend keeps the flag and the old password.
        assertNull(shadowOf(answer2).getNextStartedActivity());
        assertTrue(customer.forceReset);
        assertEquals("Secret123", customer.password);

        // Back on the new-password screen does not close it at once; the screen finishes only
        // after the log-out alert is answered.
        password.onBackPressed();
        Screens.settle();
        assertFalse(password.isFinishing());
        PasswordForgotTest.answerAlert("Are you sure you want to log out?");
        assertTrue(password.isFinishing());
    }

    /** Logs in while the server asks for a reset: the new-password screen. */
    private Activity forcedReset(Customer customer) {
        // Set before log-in, so the log-in leads to CreatePassword instead of the dashboard.
        customer.forceReset = true;
        Login1Activity login = Screens.launch(Login1Activity.class, new Intent());
        Screens.type(login, "edtNumber", customer.mobile);
        Screens.type(login, "edtPassword", customer.password);
        Screens.tap(login, "rlNext");
        Activity password = Screens.next(login);
        assertTrue(password instanceof CreatePassword);
        return password;
    }

    private static void tapRow(Activity activity, int position) {
        RecyclerView list = (RecyclerView) Screens.view(activity, "rvQuestions");
        // getChildAt counts only laid-out children, so the position must be a row currently on
        // screen.
        View row = list.getChildAt(position);
        // The row's centre in the list's coordinates, since getLeft and getTop are relative to the
        // RecyclerView.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart make a tap that goes through the list's own touch handling,
        // rather than a performClick on the row.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Screens.settle();
    }
}
