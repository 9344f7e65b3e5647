/*
 * Checks that "Forgot secret answer?" on the secret-answer step of the forgot-password flow opens
 * the contact form. It reaches that step through EntryOtpAutoReadTest.forgotPasswordOtp and the
 * backend's last OTP, then sends a request and checks the subject and mobile the backend recorded.
 */
package com.ixdebex.uae.my_salary;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.Spinner;

import java.util.Map;

import org.junit.Test;

/** Contact us before log-in: "Forgot secret answer?" on the secret-answer step fetches the subjects and opens the contact form. */
public class EntryContactUsTest extends AppTestCase {

    @Test
    public void contactUsOpensTheFormAndSendsTheRequest() {
        Activity otp = EntryOtpAutoReadTest.forgotPasswordOtp(backend.state().customers.get(0).mobile);
        // The OTP typed is the one the backend issued, so the flow moves on to the secret-answer
        // screen.
        Screens.type(otp, "edtNumber", backend.lastOtp());
        Screens.tap(otp, "rlNext");
        Activity answer = Screens.next(otp);
        Screens.tap(answer, "tvForgotSecretAnswer");

        Activity contact = Screens.next(answer);
        assertEquals("ContactUsActivity", contact.getClass().getSimpleName());
        // The form arrives with this subject already selected, and the request sends it as the
        // code "fa".
        assertEquals("Forgot secret answer", ((Spinner) Screens.view(contact, "spnEnquiry")).getSelectedItem());
        Screens.type(contact, "edtUsername", "Ahmed Khan");
        Screens.type(contact, "edtMobileNumber", "501234567");
        Screens.type(contact, "edtComment", "I forgot my secret answer.");
        Screens.tap(contact, "rlNext");

        assertEquals("com.ixdebex.view.activity.ContactUsConfirm", Screens.nextScreen(contact));
        Map<String, String> request = backend.state().contactRequests.get(0);
        assertEquals("fa", request.get("subject"));
        assertEquals("501234567", request.get("mobile"));
    }
}
