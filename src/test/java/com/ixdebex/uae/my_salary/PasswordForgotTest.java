/*
 * Drives the forgot-password screens end to end against the test backend, through the Screens
 * helper. The first test goes from the log-in link to the dashboard; the second feeds an
 * unregistered number, a wrong OTP and wrong secret answers. At each step a view is found by its
 * id name, text is typed, Next is tapped, and then the activity started next is waited for and
 * built, so the screens are visited in the order the app starts them. The backend's state is
 * shared with the app, so the OTP is read back from it, and the customer's password is checked on
 * it after the reset.
 */
package com.ixdebex.uae.my_salary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import app.config.AppSettings;
import backend.BackendState.Customer;
import com.ixdebex.utils.AppPreferences;
import com.ixdebex.utils.SignUpAlertDialog;
import com.ixdebex.view.activity.DashboardActivity;
import com.ixdebex.view.activity.ForgotPassword.AddMobileNumberPassword;
import com.ixdebex.view.activity.ForgotPassword.CreateForgotPassword;
import com.ixdebex.view.activity.ForgotPassword.ForgotPasswordCompletion;
import com.ixdebex.view.activity.ForgotPassword.ForgotPasswordOTP;
import com.ixdebex.view.activity.ForgotPassword.ForgotPasswordSecretAnswer;
import com.ixdebex.view.activity.Login.Login1Activity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Forgot password from the log-in screen: mobile number, OTP, secret answer, new password, dashboard. */
public class PasswordForgotTest extends AppTestCase {

    @Test
    public void mobileOtpAnswerAndNewPasswordOpenTheDashboard() {
        // The first seeded customer is the one who resets; its mobile is stored without a country
        // code, and the OTP screen must show it after "+971".
        Customer customer = backend.state().customers.get(0);
        Login1Activity login = Screens.launch(Login1Activity.class, new Intent());
        Screens.tap(login, "tvForgotPassword");
        Activity mobile = Screens.next(login);
        assertTrue(mobile instanceof AddMobileNumberPassword);
        Screens.type(mobile, "edtNumber", customer.mobile);
        Screens.tap(mobile, "rlNext");

        Activity otp = Screens.next(mobile);
        assertTrue(otp instanceof ForgotPasswordOTP);
        assertTrue(Screens.texts(otp).contains("Sent to +971" + customer.mobile));
        // The code comes from the backend rather than being written out, so the test holds
        // whatever OTP the backend generated.
        Screens.type(otp, "edtNumber", backend.lastOtp());
        Screens.tap(otp, "rlNext");

        Activity answer = Screens.next(otp);
        assertTrue(answer instanceof ForgotPasswordSecretAnswer);
        assertTrue(Screens.texts(answer).contains("What is your mother's maiden name?"));
        Screens.type(answer, "edtAnswer", "Fatima");
        Screens.tap(answer, "rlNext");

        Activity create = Screens.next(answer);
        assertTrue(create instanceof CreateForgotPassword);
        // Weak samples are typed first and the valid password last, so the field ends holding
        // NewPass9 when Next is tapped.
        assertPasswordRules(create);
        Screens.type(create, "edtPassword", "NewPass9");
        Screens.tap(create, "rlNext");

        Activity done = Screens.next(create);
        assertTrue(done instanceof ForgotPasswordCompletion);
        // The same customer object is read after the reset, so the new password must have reached
        // the backend before the completion screen opened.
        assertEquals("NewPass9", customer.password);
        Screens.tap(done, "rlNext");
        Activity dashboard = Screens.next(done);
        assertTrue(dashboard instanceof DashboardActivity);
        // After completion the app is logged in: the saved username is the mobile, and the token
        // in the dashboard's intent equals the global session token.
        assertEquals(customer.mobile, new AppPreferences(app).getUsername());
        assertEquals(dashboard.getIntent().getStringExtra("session_token"), AppSettings.sessionToken);
        assertTrue(Screens.texts(dashboard).contains("Sample Exchange House"));
    }

    @Test
    public void unknownNumberWrongOtpAndWrongAnswersAreRefused() {
        // Opens the mobile-number screen directly, without the log-in screen in front of it.
        Activity mobile = Screens.launch(AddMobileNumberPassword.class, new Intent());
        Screens.type(mobile, "edtNumber", "509000000");
        Screens.tap(mobile, "rlNext");
        answerAlert("This mobile number is not registered with us.");
        // After the refusal alert no activity may have been started.
        assertNull(shadowOf(mobile).getNextStartedActivity());

        Screens.type(mobile, "edtNumber", backend.state().customers.get(0).mobile);
        Screens.tap(mobile, "rlNext");
        Activity otp = Screens.next(mobile);
        // The wrong code is sure to differ from the one sent: if the backend sent 111111 the test
        // types 222222, otherwise 111111.
        String wrongOtp = backend.lastOtp().equals("111111") ? "222222" : "111111";
        Screens.type(otp, "edtNumber", wrongOtp);
        Screens.tap(otp, "rlNext");
        assertTrue(Screens.texts(otp).contains("The OTP you entered is incorrect."));
        // find skips views that are not VISIBLE, so null here means Next is hidden after a wrong
        // code.
        assertNull(Screens.find(otp.getWindow().getDecorView(), "rlNext"));
        // The current code is remembered and the main looper's delayed work is run 31 seconds
        // ahead before Resend is tapped; waitFor then spins until the backend holds a different
        // code, so the fresh code is the one typed.
        String sent = backend.lastOtp();
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        Screens.tap(otp, "tvResend");
        Screens.waitFor(() -> !sent.equals(backend.lastOtp()));
        Screens.type(otp, "edtNumber", backend.lastOtp());
        Screens.tap(otp, "rlNext");

        Activity answer = Screens.next(otp);
        Screens.type(answer, "edtAnswer", "Wrong");
        Screens.tap(answer, "rlNext");
        // A first wrong answer does not yet offer Contact us, only another question.
        assertNull(Screens.find(answer.getWindow().getDecorView(), "tvContactUs"));
        Screens.tap(answer, "tvTryAnotherQuest");
        assertTrue(Screens.texts(answer).contains("In which city were you born?"));
        Screens.type(answer, "edtAnswer", "Wrong");
        Screens.tap(answer, "rlNext");
        // After a wrong answer to the second question, the link to another question is gone and
        // Contact us can be tapped.
        assertNull(Screens.find(answer.getWindow().getDecorView(), "tvTryAnotherQuest"));
        Screens.tap(answer, "tvContactUs");
        Activity contact = Screens.next(answer);
        assertEquals("ContactUsActivity", contact.getClass().getSimpleName());
        // The contact screen is checked by simple class name and by its "type" extra.
        assertEquals("fa", contact.getIntent().getStringExtra("type"));
        // The answer screen is still driven after Contact us started another screen; a third wrong
        // answer brings the alert, and dismissing it starts the log-in screen.
        Screens.type(answer, "edtAnswer", "Still wrong");
        Screens.tap(answer, "rlNext");
        answerAlert("Too many wrong answers");
        // nextScreen only reads the class name of the started intent, without building the log-in
        // screen.
        assertEquals(Login1Activity.class.getName(), Screens.nextScreen(answer));
    }

    /** Next stays off while the password lacks six characters, a letter or a digit. */
    static void assertPasswordRules(Activity screen) {
        // Each sample breaks exactly one rule: "abc12" has five characters, "abcdef" no digit,
        // "123456" no letter; the sample is the assertion message, so a failure names it.
        for (String weak : new String[] {"abc12", "abcdef", "123456"}) {
            Screens.type(screen, "edtPassword", weak);
            assertNull(weak, Screens.find(screen.getWindow().getDecorView(), "rlNext"));
        }
    }

    /** The alert now showing holds the message; taps its positive button. */
    static void answerAlert(String message) {
        // The alert shows once a backend reply has run on the main looper, so the test waits for a
        // showing SignUpAlertDialog rather than checking at once.
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SignUpAlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog alert = ShadowDialog.getLatestDialog();
        String shown = ((TextView) alert.findViewById(R.id.tvAlertMessage)).getText().toString();
        // contains rather than equals, so the shown message may carry more text around the
        // expected part; a failure reports the shown text.
        assertTrue(shown, shown.contains(message));
        alert.findViewById(R.id.btnAlertPositive).performClick();
        // settle lets the dismissal run before the dialog is checked as closed.
        Screens.settle();
        assertFalse(alert.isShowing());
    }
}
