/*
 * Walks the change-number flow from the log-in screen's link, one activity per step: card number,
 * password, and secret answer, then new number and OTP on one screen, then a congratulations
 * screen and the dashboard. The first test checks that both the backend customer's mobile and the
 * stored username become the new number. The second starts straight at EnterCardNumber and checks
 * that each step refuses bad input, leaving the mobile at its old value.
 */
package com.ixdebex.uae.my_salary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import app.config.AppSettings;
import backend.BackendState.Customer;
import com.ixdebex.utils.AppPreferences;
import com.ixdebex.view.activity.ChangeNumber.ChangeNumberCongrats;
import com.ixdebex.view.activity.ChangeNumber.EnterCardNumber;
import com.ixdebex.view.activity.ChangeNumber.EnterMobileNumber;
import com.ixdebex.view.activity.ChangeNumber.EnterPassword;
import com.ixdebex.view.activity.ChangeNumber.EnterSecretAnswer;
import com.ixdebex.view.activity.DashboardActivity;
import com.ixdebex.view.activity.Login.Login1Activity;

import org.junit.Test;

/** Change the registered mobile number from the log-in screen: card, password, secret answer, new number and OTP. */
public class PasswordChangeNumberTest extends AppTestCase {

    @Test
    public void cardPasswordAnswerAndNewNumberOpenTheDashboard() {
        // This is a live reference into the backend state, so changes the app makes through the
        // server appear on its fields.
        Customer customer = backend.state().customers.get(0);
        Login1Activity login = Screens.launch(Login1Activity.class, new Intent());
        Screens.tap(login, "tvchangeNumber");
        Activity card = Screens.next(login);
        assertTrue(card instanceof EnterCardNumber);
        Screens.type(card, "edtCardNumber", customer.cardNum);
        Screens.tap(card, "rlNext");

        Activity password = Screens.next(card);
        assertTrue(password instanceof EnterPassword);
        Screens.type(password, "edtPassword", customer.password);
        Screens.tap(password, "rlNext");

        Activity answer = Screens.next(password);
        assertTrue(answer instanceof EnterSecretAnswer);
        // The customer's first secret question is the one asked.
        assertTrue(Screens.texts(answer).contains("What is your mother's maiden name?"));
        Screens.type(answer, "edtAnswer", "Fatima");
        Screens.tap(answer, "rlNext");

        Activity number = Screens.next(answer);
        assertTrue(number instanceof EnterMobileNumber);
        Screens.type(number, "edtNumber", "509998887");
        Screens.tap(number, "rlNext");
        // The same screen switches to OTP entry once the number is accepted, and shows the number
        // the code went to with +971 in front.
        assertTrue(Screens.texts(number).contains("Sent to +971509998887"));
        Screens.type(number, "edtOtp", backend.lastOtp());
        Screens.tap(number, "rlNext");

        Activity congrats = Screens.next(number);
        assertTrue(congrats instanceof ChangeNumberCongrats);
        // The backend changes the mobile only after the OTP, before the congratulations screen is
        // tapped.
        assertEquals("509998887", customer.mobile);
        Screens.tap(congrats, "rlNext");
        Activity dashboard = Screens.next(congrats);
        assertTrue(dashboard instanceof DashboardActivity);
        // The new number also replaces the stored username.
        assertEquals("509998887", new AppPreferences(app).getUsername());
        assertEquals(dashboard.getIntent().getStringExtra("session_token"), AppSettings.sessionToken);
        assertTrue(Screens.texts(dashboard).contains("Sample Exchange House"));
    }

    @Test
    public void unknownCardWrongPasswordTakenNumberAndWrongOtpAreRefused() {
        Customer customer = backend.state().customers.get(0);
        Activity card = Screens.launch(EnterCardNumber.class, new Intent());
        // This card number belongs to no customer. The alert is answered and the field is found
        // emptied for the next try.
        Screens.type(card, "edtCardNumber", "5123456789019999");
        Screens.tap(card, "rlNext");
        PasswordForgotTest.answerAlert("We could not find this card number.");
        assertEquals("", ((TextView) Screens.view(card, "edtCardNumber")).getText().toString());
        // The second backend customer's card exists but is not registered, so it gets a different
        // refusal.
        Screens.type(card, "edtCardNumber", backend.state().customers.get(1).cardNum);
        Screens.tap(card, "rlNext");
        PasswordForgotTest.answerAlert("This card is not registered yet.");
        Screens.type(card, "edtCardNumber", customer.cardNum);
        Screens.tap(card, "rlNext");

        Activity password = Screens.next(card);
        Screens.type(password, "edtPassword", "Wrong123");
        Screens.tap(password, "rlNext");
        // A wrong password shows inline text on the same screen rather than an alert.
        assertTrue(Screens.texts(password).contains("The password you entered is incorrect."));
        Screens.type(password, "edtPassword", customer.password);
        Screens.tap(password, "rlNext");

        Activity answer = Screens.next(password);
        Screens.type(answer, "edtAnswer", "Wrong");
        Screens.tap(answer, "rlNext");
        // After a wrong answer, another question can be asked; its right answer is accepted.
        Screens.tap(answer, "tvTryAnotherQuest");
        assertTrue(Screens.texts(answer).contains("In which city were you born?"));
        Screens.type(answer, "edtAnswer", "Kochi");
        Screens.tap(answer, "rlNext");

        Activity number = Screens.next(answer);
        // The customer's own current number counts as already registered and is refused.
        Screens.type(number, "edtNumber", customer.mobile);
        Screens.tap(number, "rlNext");
        PasswordForgotTest.answerAlert("This mobile number is already registered.");
        Screens.type(number, "edtNumber", "509998887");
        Screens.tap(number, "rlNext");
        // Picks whichever of two fixed codes differs from the one just issued, so the entered OTP
        // is wrong whatever the backend generated.
        Screens.type(number, "edtOtp", backend.lastOtp().equals("111111") ? "222222" : "111111");
        Screens.tap(number, "rlNext");
        assertTrue(Screens.texts(number).contains("The OTP you entered is incorrect."));
        // After the wrong OTP nothing is started and the backend mobile keeps its old value.
        assertNull(shadowOf(number).getNextStartedActivity());
        assertEquals("501234567", customer.mobile);
    }
}
