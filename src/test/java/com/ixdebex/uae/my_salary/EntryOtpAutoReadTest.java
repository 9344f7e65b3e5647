package com.ixdebex.uae.my_salary;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.ixdebex.view.activity.Login.Login1Activity;

import org.junit.Test;

/** OTP auto-read: the SMS the SMS Retriever hands over fills the code field of the OTP screen that waits for it. */
public class EntryOtpAutoReadTest extends AppTestCase {

    @Test
    public void retrievedSmsFillsTheOtpField() {
        Activity otp = forgotPasswordOtp(backend.state().customers.get(0).mobile);
        TextView code = otp.findViewById(R.id.edtNumber);

        sms(new Status(CommonStatusCodes.TIMEOUT), "Your code is 111111");
        sms(new Status(CommonStatusCodes.SUCCESS), "No code in this one");
        assertEquals("", code.getText().toString());

        sms(new Status(CommonStatusCodes.SUCCESS), "<#> Your OTP is " + backend.lastOtp() + " FA+9qCX9VSu");
        assertEquals(backend.lastOtp(), code.getText().toString());
    }

    /** The forgot-password OTP screen, reached from the log-in screen as a person would. */
    static Activity forgotPasswordOtp(String mobile) {
        Activity login = Screens.launch(Login1Activity.class, new Intent());
        Screens.tap(login, "tvForgotPassword");
        Activity number = Screens.next(login);
        Screens.type(number, "edtNumber", mobile);
        Screens.tap(number, "rlNext");
        Activity otp = Screens.next(number);
        assertEquals("ForgotPasswordOTP", otp.getClass().getSimpleName());
        return otp;
    }

    /** The broadcast Play services sends when an SMS for this app arrives (or the wait times out). */
    private void sms(Status status, String message) {
        app.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, status).putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message));
        Screens.settle();
    }
}
