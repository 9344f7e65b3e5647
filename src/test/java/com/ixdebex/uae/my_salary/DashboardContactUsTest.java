/*
 * Covers the contact-us flows and checks each one against the recorded backend state. Three tests
 * start from the dashboard: one uses the options menu and its confirmation screen, and two use the
 * hard-copy statement button, which opens the form inside the dashboard. The last test runs
 * registration steps one to five through direct API calls and then launches the sign-up contact
 * form with the subjects those calls return. Requests go into the backend's contactRequests list
 * only when accepted, so a refused or invalid submission must leave that list empty.
 */
package com.ixdebex.uae.my_salary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import app.config.AppSettings;
import app.network.ApiClient;
import com.ixdebex.view.activity.ContactUsActivity;
import com.ixdebex.view.activity.ContactUsAfterLoginActivity;
import com.ixdebex.view.activity.ContactUsConfirm;
import com.ixdebex.view.activity.DashboardActivity;
import com.ixdebex.view.fragments.ContactUsFragment;
import com.ixdebex.view.fragments.dashboard.CardServiceContainerFragment;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/** Contact us: from the dashboard's menu (with its confirmation screen), for a hard-copy statement, and during sign-up. */
public class DashboardContactUsTest extends AppTestCase {

    @Test
    public void contactFromMenuIsSentAndConfirmedWithReference() {
        DashboardActivity dashboard = loginToDashboard();
        // Clicking the item through the shadow runs the activity's menu handler, and Screens.next
        // then returns the activity it started.
        shadowOf(dashboard).clickMenuItem(R.id.itemContact);
        Activity form = Screens.next(dashboard);
        assertTrue(form instanceof ContactUsAfterLoginActivity);
        // The form arrives prefilled with the logged-in customer's name, mobile and e-mail, so the
        // test only picks a subject and types a comment.
        assertEquals("Ahmed Khan", Screens.text(form, "edtUsername"));
        assertEquals("501234567", Screens.text(form, "edtMobileNumber"));
        assertEquals("ahmed@mail.example", Screens.text(form, "edtEmail"));
        // Position 1 of the enquiry spinner is sent as subject "card", as the assertion on the
        // recorded request shows.
        select(form, "spnEnquiry", 1);
        Screens.type(form, "edtComment", "My card was not delivered.");
        Screens.tap(form, "rlNext");

        Map<String, String> request = backend.state().contactRequests.get(0);
        assertEquals("card", request.get("subject"));
        assertEquals("My card was not delivered.", request.get("comments"));
        // The card number reaches the request even though the form has no card field, so it comes
        // from the logged-in session.
        assertEquals("5123456789012345", request.get("card_num"));
        Activity confirm = Screens.next(form);
        assertTrue(confirm instanceof ContactUsConfirm);
        // The reference shown on the confirmation screen must equal the request_id the backend
        // stored with the request.
        assertEquals(request.get("request_id"), Screens.text(confirm, "tvReferenceNumber"));
        assertTrue(Screens.text(confirm, "tvMsg").startsWith("Thank you for contacting us.\nYour reference number is "));
        Screens.tap(confirm, "rlNext");
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void refusedContactFromMenuShowsTheServerMessage() {
        DashboardActivity dashboard = loginToDashboard();
        shadowOf(dashboard).clickMenuItem(R.id.itemContact);
        Activity form = Screens.next(dashboard);
        // An address with no domain suffix is refused by the server here, not by the form.
        Screens.type(form, "edtEmail", "ahmed@mail");
        select(form, "spnEnquiry", 1);
        Screens.type(form, "edtComment", "My card was not delivered.");
        Screens.tap(form, "rlNext");
        assertTrue(Screens.dialogText().contains("Error|Please enter valid email id"));
        // A refused request records nothing and starts no confirmation screen.
        assertTrue(backend.state().contactRequests.isEmpty());
        assertEquals(null, shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void hardCopyStatementRequestGoesThroughContactForm() {
        // Every test in these files that opens Statements sets this flag first.
        backend.state().customers.get(0).balanceEnquiry = true;
        DashboardActivity dashboard = loginToDashboard();
        Screens.tap(dashboard, "llViewAllTrns");
        ((View) Screens.view(dashboard, "Statements").getParent()).performClick();
        // The click goes to the parent of the "Statements" label to switch tabs, and settle lets
        // the tab change finish before btnHardCopy is looked up.
        Screens.settle();
        Screens.tap(dashboard, "btnHardCopy");
        // The hard-copy button replaces the shown fragment inside the dashboard instead of
        // starting a new activity.
        assertTrue(Screens.shown(dashboard) instanceof ContactUsFragment);
        assertEquals("Ahmed Khan", Screens.text(dashboard, "edtName"));
        // The enquiry spinner is preset to position 2, which is sent as subject "hard copy
        // statement".
        assertEquals(2, ((Spinner) Screens.view(dashboard, "spnEnquiry")).getSelectedItemPosition());
        assertTrue(Screens.texts(dashboard).contains("Main Branch"));
        Screens.type(dashboard, "edtComment", "Please post my statement.");
        Screens.tap(dashboard, "btnSubmit");

        Map<String, String> request = backend.state().contactRequests.get(0);
        assertEquals("hard copy statement", request.get("subject"));
        assertEquals("ahmed@mail.example", request.get("email"));
        assertTrue(Screens.dialogText().contains("Thank you!"));
        Screens.tapDialog("OK");
        // Dismissing the thank-you dialog returns to the card services container.
        assertTrue(Screens.shown(dashboard) instanceof CardServiceContainerFragment);
    }

    @Test
    public void contactFormRejectsInvalidEmailAndShortMobile() {
        backend.state().customers.get(0).balanceEnquiry = true;
        DashboardActivity dashboard = loginToDashboard();
        Screens.tap(dashboard, "llViewAllTrns");
        ((View) Screens.view(dashboard, "Statements").getParent()).performClick();
        Screens.settle();
        Screens.tap(dashboard, "btnHardCopy");
        Screens.type(dashboard, "edtComment", "Please post my statement.");
        Screens.type(dashboard, "edtEmail", "ahmed@mail");
        Screens.tap(dashboard, "btnSubmit");
        // Inside the dashboard the form checks the e-mail itself and shows the message inline,
        // with no request sent.
        assertEquals("Please enter valid email id", Screens.text(dashboard, "tvEmailError"));
        // Eight digits, one fewer than the valid nine-digit mobile, hide btnSubmit and show
        // btnUnselect in its place.
        Screens.type(dashboard, "edtMobileNumber", "50123456");
        assertEquals(View.GONE, dashboard.findViewById(R.id.btnSubmit).getVisibility());
        assertTrue(Screens.view(dashboard, "btnUnselect").isShown());
        assertTrue(backend.state().contactRequests.isEmpty());
    }

    @Test
    public void contactDuringSignUpCompletesRegistrationWithoutEid() throws Exception {
        // Registration runs as direct API calls, not screens, and the same params map collects
        // each step's keys.
        ApiClient.ExchangeApi api = new ApiClient().getApiService();
        Map<String, String> params = new HashMap<>();
        params.put("v", "2.2");
        params.put("platform", "1");
        params.put("cardnum", backend.state().customers.get(1).cardNum);
        // Step 1 returns the hash_id that every later call, including the subjects fetch, sends
        // back.
        params.put("hash_id", api.submitRegistrationStep1(params).execute().body().getData().getHash_id());
        params.put("mobile", "509876543");
        api.submitRegistrationStep2(params).execute();
        // The OTP is read from the backend after step 2 has issued it.
        params.put("otp", backend.lastOtp());
        api.submitRegistrationStep3(params).execute();
        params.put("password", "Welcome1");
        api.submitRegistrationStep4(params).execute();
        params.put("q_a", "[{\"qid\":\"1\",\"ans\":\"Fatima\"},{\"qid\":\"3\",\"ans\":\"Kochi\"}]");
        api.submitRegistrationStep5(params).execute();

        // Type "es" presets the subject to the ID-scan problem, and hash_id ties the request to
        // the unfinished registration.
        Activity contact = Screens.launch(ContactUsActivity.class, new Intent()
                .putExtra("response", api.getContactSubjects(params).execute().body())
                .putExtra("hash_id", params.get("hash_id")).putExtra("type", "es"));
        assertEquals("Emirates ID scan problem", ((Spinner) Screens.view(contact, "spnEnquiry")).getSelectedItem());
        Screens.type(contact, "edtUsername", "Ravi Kumar");
        Screens.type(contact, "edtMobileNumber", "509876543");
        Screens.type(contact, "edtComment", "My Emirates ID does not scan.");
        Screens.tap(contact, "rlNext");
        Activity confirm = Screens.next(contact);
        assertEquals(backend.state().contactRequests.get(0).get("request_id"), Screens.text(confirm, "tvReferenceNumber"));
        Screens.tap(confirm, "rlNext");

        // Confirming completes registration without an Emirates ID: the mobile is saved, kyc stays
        // "not_added", a session token is set, and the next screen asks for an e-mail.
        assertEquals("com.ixdebex.view.activity.SignUp.AddEmailActivity", Screens.nextScreen(confirm));
        assertEquals("509876543", backend.state().customers.get(1).mobile);
        assertEquals("not_added", backend.state().customers.get(1).kyc);
        assertTrue(AppSettings.sessionToken.length() > 0);
    }

    /**
     * Both select helpers call settle after setSelection so the spinner's selection listener has
     * run before the next step.
     */
    private static void select(Activity activity, String spinner, int position) {
        ((Spinner) Screens.view(activity, spinner)).setSelection(position);
        Screens.settle();
    }
}
