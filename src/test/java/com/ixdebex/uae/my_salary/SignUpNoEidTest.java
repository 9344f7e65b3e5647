/*
 * Starts sign-up at the Emirates ID scan with a hash_id whose card, mobile, code, password and
 * answer steps were sent straight to the API. It then skips the ID and follows the e-mail and tips
 * screens into the dashboard. The test reads customer 1 from the live backend state, so each
 * screen's effect can be asserted right after that screen finishes. answeredHash must run before
 * the launch because the scan screen reads hash_id from its intent.
 */
package com.ixdebex.uae.my_salary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import app.config.AppSettings;
import app.network.ApiClient;
import backend.BackendState.Customer;
import com.ixdebex.view.activity.SignUp.SignUpScanEID;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/** Sign-up without an Emirates ID, then the optional e-mail and the tips, into the dashboard. */
public class SignUpNoEidTest extends AppTestCase {

    @Test
    public void noEidCompletesSignUpThenEmailAndTipsOpenDashboard() throws Exception {
        // answeredHash reproduces what the earlier screens would have sent, so this launch stands
        // in for reaching the scan screen through the UI.
        Activity scan = Screens.launch(SignUpScanEID.class, new Intent().putExtra("hash_id", answeredHash()));
        Screens.tap(scan, "tvNoEid");
        Activity noEid = Screens.next(scan);
        Screens.tap(noEid, "tveid");

        Activity email = Screens.next(noEid);
        // ravi is the backend's own object, so later asserts on it see updates the app makes
        // through the API.
        Customer ravi = backend.state().customers.get(1);
        // The no-EID path finishes the sign-up: the mobile from answeredHash is stored, KYC stays
        // "not_added", and a session token is set before the e-mail step.
        assertEquals("509876543", ravi.mobile);
        assertEquals("not_added", ravi.kyc);
        assertTrue(AppSettings.sessionToken.length() > 0);
        Screens.type(email, "edtEmail", "ravi@mail.example");
        Screens.tap(email, "rlNext");
        assertEquals("ravi@mail.example", ravi.email);

        Activity tips = Screens.next(email);
        // Three rlNext taps page through the tips before the dashboard button is tapped.
        for (int page = 0; page < 3; page++) {
            Screens.tap(tips, "rlNext");
        }
        Screens.tap(tips, "rlGoDashboard");
        assertEquals("com.ixdebex.view.activity.DashboardActivity", Screens.nextScreen(tips));
        // The tips screen finishes after opening the dashboard, so back does not return to it.
        assertTrue(tips.isFinishing());
    }

    /** A sign-up that has passed the card, mobile, code, password and security answer steps. */
    private String answeredHash() throws Exception {
        // All five calls share one params map, so each later step resends every earlier key along
        // with its own new one.
        ApiClient.ExchangeApi api = new ApiClient().getApiService();
        Map<String, String> params = new HashMap<>();
        params.put("v", "2.2");
        params.put("platform", "1");
        params.put("cardnum", backend.state().customers.get(1).cardNum);
        // hash_id comes from step 1's response body and ties the later steps to this sign-up.
        params.put("hash_id", api.submitRegistrationStep1(params).execute().body().getData().getHash_id());
        params.put("mobile", "509876543");
        api.submitRegistrationStep2(params).execute();
        // The code is read from the backend after step 2, because step 2 is what makes the backend
        // issue it.
        params.put("otp", backend.lastOtp());
        api.submitRegistrationStep3(params).execute();
        params.put("password", "Welcome1");
        api.submitRegistrationStep4(params).execute();
        // q_a is a JSON array of question id and answer pairs.
        params.put("q_a", "[{\"qid\":\"1\",\"ans\":\"Fatima\"},{\"qid\":\"3\",\"ans\":\"Kochi\"}]");
        api.submitRegistrationStep5(params).execute();
        return params.get("hash_id");
    }
}
