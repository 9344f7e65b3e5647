/*
 * Walks sign-up from the password screen through two security questions and the terms page to the
 * Emirates ID scan. The test starts with a hash_id that verifiedHash advanced through steps 1 to 3
 * by calling the API directly. Question rows are tapped with synthetic touch events through
 * tapRow. The test checks that a question answered first is absent from the second list. It also
 * checks that the same hash_id reaches the scan screen.
 */
package com.ixdebex.uae.my_salary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import app.network.ApiClient;
import com.ixdebex.view.activity.SignUp.CreatePassword;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/** Sign-up's password, two security questions and terms, up to the Emirates ID scan. */
public class SignUpPasswordTest extends AppTestCase {

    @Test
    public void passwordQuestionsAndTermsLeadToEidScan() throws Exception {
        Activity password = Screens.launch(CreatePassword.class, new Intent().putExtra("hash_id", verifiedHash()));
        // With "abcdef" typed, Screens.find cannot find rlNext. After "Welcome1" is typed, rlNext
        // can be tapped.
        Screens.type(password, "edtPassword", "abcdef");
        assertTrue(Screens.find(password.getWindow().getDecorView(), "rlNext") == null);
        Screens.type(password, "edtPassword", "Welcome1");
        Screens.tap(password, "rlNext");

        Activity questions = Screens.next(password);
        // Tapping the first row opens the answer screen for the mother's maiden name question.
        tapRow(questions, 0);
        Activity answer1 = Screens.next(questions);
        assertTrue(Screens.texts(answer1).contains("What is your mother's maiden name?"));
        Screens.type(answer1, "edtAnswer", "Fatima");
        Screens.tap(answer1, "rlNext");

        Activity questions2 = Screens.next(answer1);
        // The first answer's question is missing from the second list, so position 1 here refers
        // to the shorter list, which shows the city of birth question.
        assertFalse(Screens.texts(questions2).contains("What is your mother's maiden name?"));
        tapRow(questions2, 1);
        Activity answer2 = Screens.next(questions2);
        assertTrue(Screens.texts(answer2).contains("In which city were you born?"));
        Screens.type(answer2, "edtAnswer", "Kochi");
        Screens.tap(answer2, "rlNext");

        Activity terms = Screens.next(answer2);
        // The terms page is loaded from the backend's base URL with "terms" appended.
        assertEquals(backend.baseUrl() + "terms",
                shadowOf((WebView) Screens.view(terms, "webView")).getLastLoadedUrl());
        Screens.tap(terms, "rlNext");
        Activity scan = Screens.next(terms);
        assertEquals("SignUpScanEID", scan.getClass().getSimpleName());
        assertEquals(terms.getIntent().getStringExtra("hash_id"), scan.getIntent().getStringExtra("hash_id"));
    }

    /**
     * Taps a question by sending a down event and then an up event to the RecyclerView at the
     * centre of a row. position indexes getChildAt, so it counts laid-out rows, not adapter items.
     * For example, a row with left 0, width 400, top 100 and height 60 is tapped at x 200 and y
     * 130.
     */
    private static void tapRow(Activity activity, int position) {
        RecyclerView list = (RecyclerView) Screens.view(activity, "rvQuestions");
        View row = list.getChildAt(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down event at the same point, so the list reads the
        // pair as a single tap, not a drag.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Settling lets the answer screen that the tap starts open before Screens.next looks for
        // it.
        Screens.settle();
    }

    /** A sign-up that has passed the card, mobile and SMS code steps, as the screens before send them. */
    private String verifiedHash() throws Exception {
        ApiClient.ExchangeApi api = new ApiClient().getApiService();
        Map<String, String> params = new HashMap<>();
        params.put("v", "2.2");
        params.put("platform", "1");
        params.put("cardnum", backend.state().customers.get(1).cardNum);
        params.put("hash_id", api.submitRegistrationStep1(params).execute().body().getData().getHash_id());
        params.put("mobile", "509876543");
        api.submitRegistrationStep2(params).execute();
        params.put("otp", backend.lastOtp());
        api.submitRegistrationStep3(params).execute();
        return params.get("hash_id");
    }
}
