/*
 * Tests the mobile number and SMS code screens, started with a hash_id from a step-1 call made
 * straight to the API. The first test sends customer 1's new number and rejects a wrong code. It
 * then resends the code and lets an SMS Retriever broadcast fill in the new one, which opens the
 * password step. The second test shows that a number already registered, customer 0's, offers a
 * way to log in. Each test calls cardHash before launching, since AddMobileNumber reads hash_id
 * from its intent.
 */
package com.ixdebex.uae.my_salary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import app.network.ApiClient;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.ixdebex.view.activity.SignUp.AddMobileNumber;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Sign-up's mobile number and SMS code steps, started as the card step starts them (with its hash_id). */
public class SignUpOtpTest extends AppTestCase {

    @Test
    public void mobileNumberThenWrongCodeResendAndAutoReadCodeOpenPasswordStep() throws Exception {
        Activity mobile = Screens.launch(AddMobileNumber.class, new Intent().putExtra("hash_id", cardHash()));
        Screens.type(mobile, "edtNumber", "509876543");
        Screens.tap(mobile, "rlNext");
        Activity otp = Screens.next(mobile);
        // The nine digits typed are shown with the +971 prefix in front.
        assertTrue(Screens.texts(otp).contains("Sent to +971509876543"));

        // This picks a code that always differs from the one sent: "111111" if the backend sent
        // "000000", otherwise "000000".
        Screens.type(otp, "edtNumber", backend.lastOtp().equals("000000") ? "111111" : "000000");
        Screens.tap(otp, "rlNext");
        assertTrue(Screens.texts(otp).contains("The OTP you entered is incorrect."));
        assertNull(shadowOf(otp).getNextStartedActivity());

        // The current code is saved so the wait below can tell when the resend has produced a new
        // one.
        String sent = backend.lastOtp();
        // This advances the main looper 30 seconds so the resend wait runs out and tvResend works.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        Screens.tap(otp, "tvResend");
        Screens.waitFor(() -> backend.lastOtp() != sent);
        // The app receives the same successful SMS Retriever broadcast that Play services would
        // send, with the new code in the message text. The screen then fills the code in itself,
        // and nothing is typed before rlNext.
        app.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtra(SmsRetriever.EXTRA_STATUS,
                new Status(CommonStatusCodes.SUCCESS)).putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Your OTP is " + backend.lastOtp()));
        Screens.settle();
        Screens.tap(otp, "rlNext");
        assertEquals("com.ixdebex.view.activity.SignUp.CreatePassword", Screens.nextScreen(otp));
        // The code screen finishes once CreatePassword starts, so back cannot return to it.
        assertTrue(otp.isFinishing());
    }

    @Test
    public void registeredMobileOffersLogIn() throws Exception {
        Activity mobile = Screens.launch(AddMobileNumber.class, new Intent().putExtra("hash_id", cardHash()));
        // Customer 0's mobile is already registered, so the server refuses it and a dialog appears
        // instead of the code screen.
        Screens.type(mobile, "edtNumber", backend.state().customers.get(0).mobile);
        Screens.tap(mobile, "rlNext");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Screens.find(dialog.getWindow().getDecorView(),
                "This mobile number is already registered. Please log in or use another number.") != null);
        // The dialog's "Log In" button leaves sign-up for the first login screen.
        Screens.find(dialog.getWindow().getDecorView(), "Log In").performClick();
        assertEquals("com.ixdebex.view.activity.Login.Login1Activity", Screens.nextScreen(mobile));
    }

    /**
     * Submits only registration step 1 with customer 1's card and returns the hash_id from the
     * response, which matches the state the card screen leaves.
     */
    private String cardHash() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("v", "2.2");
        params.put("platform", "1");
        params.put("cardnum", backend.state().customers.get(1).cardNum);
        return new ApiClient().getApiService().submitRegistrationStep1(params).execute().body().getData().getHash_id();
    }
}
