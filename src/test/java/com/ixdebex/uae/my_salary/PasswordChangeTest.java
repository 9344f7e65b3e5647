/*
 * Runs the change-password flow inside the dashboard, where each step is a fragment the dashboard
 * swaps in: registered mobile, OTP, secret answer, new password and success. The private view,
 * type and tap helpers look only in the fragment shown now, fail with that fragment named when the
 * view is missing, and let queued main-thread work run after each action. One test checks that the
 * new password reaches the backend customer. The other checks each refusal, and that repeated
 * wrong answers end the session and leave the password unchanged.
 */
package com.ixdebex.uae.my_salary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import app.config.AppSettings;
import backend.BackendState.Customer;
import com.ixdebex.view.activity.ContactUsAfterLoginActivity;
import com.ixdebex.view.activity.DashboardActivity;
import com.ixdebex.view.activity.Login.SavedUsernameLogin;
import com.ixdebex.view.fragments.ChangePassword.ChangePasswordSecretAnswer;
import com.ixdebex.view.fragments.ChangePassword.ChangePwdAddMobileNumber;
import com.ixdebex.view.fragments.ChangePassword.ChangePwdOTP;
import com.ixdebex.view.fragments.ChangePassword.ChangepwdCreatePassword;
import com.ixdebex.view.fragments.ChangePassword.ChangepwdSuccessScreen;
import com.ixdebex.view.fragments.dashboard.DashboardFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/** Change password from the dashboard's profile: registered mobile, OTP, secret answer, new password. */
public class PasswordChangeTest extends AppTestCase {

    @Test
    public void mobileOtpAnswerAndNewPasswordChangeThePassword() {
        Customer customer = backend.state().customers.get(0);
        DashboardActivity dashboard = loginToDashboard();
        Screens.tap(dashboard, "tvProfile");
        Screens.tap(dashboard, "cvChangePassword");
        assertTrue(Screens.shown(dashboard) instanceof ChangePwdAddMobileNumber);
        // The local type and tap helpers are used from here on, so only the current fragment's
        // view is searched.
        type(dashboard, "edtNumber", customer.mobile);
        tap(dashboard, "rlNext");

        assertTrue(Screens.shown(dashboard) instanceof ChangePwdOTP);
        assertEquals("Sent to +971" + customer.mobile, Screens.text(dashboard, "tvTitle"));
        // The OTP fragment uses the edtNumber id for the code field.
        type(dashboard, "edtNumber", backend.lastOtp());
        tap(dashboard, "rlNext");

        assertTrue(Screens.shown(dashboard) instanceof ChangePasswordSecretAnswer);
        assertEquals("What is your mother's maiden name?", Screens.text(dashboard, "tvQuestion"));
        type(dashboard, "edtAnswer", "Fatima");
        tap(dashboard, "rlNext");

        assertTrue(Screens.shown(dashboard) instanceof ChangepwdCreatePassword);
        // A five-character mix, letters only and digits only: none of these may make Next
        // findable.
        for (String weak : new String[] {"abc12", "abcdef", "123456"}) {
            type(dashboard, "edtPassword", weak);
            assertNull(weak, Screens.find(Screens.shown(dashboard).getView(), "rlNext"));
        }
        // A password with six or more characters mixing letters and digits is accepted.
        type(dashboard, "edtPassword", "Changed77");
        tap(dashboard, "rlNext");

        assertTrue(Screens.shown(dashboard) instanceof ChangepwdSuccessScreen);
        assertEquals("Changed77", customer.password);
        tap(dashboard, "rlNext");
        assertTrue(Screens.shown(dashboard) instanceof DashboardFragment);
    }

    @Test
    public void wrongNumberOtpAndAnswersAreRefusedUntilLogOut() {
        Customer customer = backend.state().customers.get(0);
        DashboardActivity dashboard = loginToDashboard();
        Screens.tap(dashboard, "tvProfile");
        Screens.tap(dashboard, "cvChangePassword");
        type(dashboard, "edtNumber", "509000000");
        tap(dashboard, "rlNext");
        // A number other than the registered one is refused with an alert, and the same fragment
        // stays.
        PasswordForgotTest.answerAlert("This is not your registered mobile number.");
        assertTrue(Screens.shown(dashboard) instanceof ChangePwdAddMobileNumber);
        type(dashboard, "edtNumber", customer.mobile);
        tap(dashboard, "rlNext");

        // Same two-code pick as in the change-number test, so this OTP is always wrong.
        type(dashboard, "edtNumber", backend.lastOtp().equals("111111") ? "222222" : "111111");
        tap(dashboard, "rlNext");
        // A wrong code shows inline text in tvError rather than an alert, and the OTP fragment
        // stays.
        assertEquals("The OTP you entered is incorrect.", Screens.text(dashboard, "tvError"));
        assertTrue(Screens.shown(dashboard) instanceof ChangePwdOTP);
        type(dashboard, "edtNumber", backend.lastOtp());
        tap(dashboard, "rlNext");

        type(dashboard, "edtAnswer", "Wrong");
        tap(dashboard, "rlNext");
        // After one wrong answer another question can be asked, and it is answered wrongly too.
        tap(dashboard, "tvTryAnotherQuest");
        assertEquals("In which city were you born?", Screens.text(dashboard, "tvQuestion"));
        type(dashboard, "edtAnswer", "Wrong");
        tap(dashboard, "rlNext");
        // After the second wrong answer a contact link opens ContactUsAfterLoginActivity, while
        // the fragment stays for a third try.
        tap(dashboard, "tvContactUs");
        assertEquals(ContactUsAfterLoginActivity.class.getName(), Screens.nextScreen(dashboard));
        type(dashboard, "edtAnswer", "Still wrong");
        tap(dashboard, "rlNext");
        // The third wrong answer ends the session: once the alert is answered, the stored-number
        // log-in is started and the token is emptied.
        PasswordForgotTest.answerAlert("Too many wrong answers");
        assertEquals(SavedUsernameLogin.class.getName(), Screens.nextScreen(dashboard));
        assertEquals("", AppSettings.sessionToken);
        // The backend password is still the original one.
        assertEquals("Secret123", customer.password);
    }

    /** The view of this name in the fragment the dashboard shows now. */
    private static View view(DashboardActivity dashboard, String id) {
        // Only the shown fragment's view is searched, so a view with the same id elsewhere in the
        // dashboard is not matched.
        View view = Screens.find(Screens.shown(dashboard).getView(), id);
        if (view == null) {
            throw new AssertionError("no visible " + id + " in " + Screens.shown(dashboard));
        }
        return view;
    }

    private static void type(DashboardActivity dashboard, String id, String text) {
        ((TextView) view(dashboard, id)).setText(text);
        // Only idles the main looper, so the fragment can react to the new text before the next
        // check, without the wider wait Screens.settle does.
        ShadowLooper.idleMainLooper();
    }

    private static void tap(DashboardActivity dashboard, String id) {
        view(dashboard, id).performClick();
        // Uses Screens.settle so the server call and any fragment change finish before the next
        // step.
        Screens.settle();
    }
}
