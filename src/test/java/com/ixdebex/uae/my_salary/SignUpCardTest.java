/*
 * Drives the first sign-up screens in Robolectric through the Screens helper, against the backend
 * that AppTestCase provides. The first test goes from the welcome screen through the intro to the
 * card step, and on to the mobile step. The second test checks the card step's two server errors.
 * Customer 1's card is accepted as new, and customer 0's card is refused as already registered.
 */
package com.ixdebex.uae.my_salary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ixdebex.view.activity.LaunchActivity;
import com.ixdebex.view.activity.SignUp.SignUp2Activity;

import org.junit.Test;

/** Sign-up's first steps: the intro from the welcome screen's "Sign up", then the card number. */
public class SignUpCardTest extends AppTestCase {

    @Test
    public void readyThenCardNumberOpensMobileStep() {
        Activity welcome = Screens.launch(LaunchActivity.class, new Intent());
        Screens.tap(welcome, "btnRegister");
        Activity intro = Screens.next(welcome);
        // The intro screen is recognised by its "0%" text before its ready button is tapped.
        assertTrue(Screens.texts(intro).contains("0%"));
        Screens.tap(intro, "rlReady");
        Activity card = Screens.next(intro);
        // Customer 1's card number passes the card step, so the mobile step opens next.
        Screens.type(card, "edtCardNumber", backend.state().customers.get(1).cardNum);
        Screens.tap(card, "rlNext");
        Activity mobile = Screens.next(card);
        assertEquals("AddMobileNumber", mobile.getClass().getSimpleName());
        // The card step hands its server-issued hash_id to the mobile step as an intent extra, and
        // the following sign-up screens read it from there.
        assertTrue(mobile.getIntent().getStringExtra("hash_id").length() > 0);
    }

    @Test
    public void unknownOrRegisteredCardShowsServerMessage() {
        // Launching the card step directly with an empty intent skips the welcome and intro
        // screens.
        Activity card = Screens.launch(SignUp2Activity.class, new Intent());
        // This number is assumed to match no card in the backend state, so the server's "not
        // found" message is shown.
        Screens.type(card, "edtCardNumber", "4000000000000000");
        Screens.tap(card, "rlNext");
        assertTrue(Screens.texts(card).contains("We could not find this card number. Please check it and try again."));
        Screens.type(card, "edtCardNumber", backend.state().customers.get(0).cardNum);
        Screens.tap(card, "rlNext");
        assertTrue(Screens.texts(card).contains("This card is already registered. Please log in."));
        // Neither refusal starts another screen, so the card step stays in front.
        assertNull(shadowOf(card).getNextStartedActivity());
    }
}
