/*
 * Checks how the top-up confirmation screen answers a refused or failed payment. confirmScreen
 * adds a local beneficiary, logs in and walks to the confirm screen with the default product. pay
 * then taps Pay and checks the dialog's title and message. The first test changes one field of the
 * shared backend state at a time to provoke each refusal, dismisses the dialog and restores the
 * field before the next case, so every refusal is seen alone. The second test stops the backend
 * before paying.
 */
package com.ixdebex.uae.my_salary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import backend.BackendState.Customer;
import backend.BackendState.Recharge;
import com.google.gson.JsonObject;
import com.ixdebex.view.activity.DashboardActivity;
import com.ixdebex.view.fragments.ContactUsFragment;
import com.ixdebex.view.fragments.mobile_topup.LocalMobileTopUpFragment;
import com.ixdebex.view.fragments.mobile_topup.MobileRechargeLocalRequestFragment;
import com.ixdebex.view.fragments.mobile_topup.MobileRechargeRequestConfirmFragment;

import java.math.BigDecimal;
import java.time.LocalDateTime;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The confirm screen's answers to a refused payment: codes "1".."5" each open their own dialog and no money moves; a
 * server that can't be reached shows the connection problem.
 */
public class TopUpPaymentErrorsTest extends AppTestCase {

    @Test
    public void refusedPaymentsShowTheirDialogs() {
        Customer customer = backend.state().customers.get(0);
        DashboardActivity dashboard = confirmScreen();

        // A customer without Emirates ID ("not_added") is refused first. kyc is set back to
        // "added" after the dialog closes, so the later cases get past this check.
        customer.kyc = "not_added";
        Dialog eid = pay(dashboard, "Add Emirates ID", "Please add your Emirates ID to recharge.");
        Screens.find(eid.getWindow().getDecorView(), "Ok, Got It").performClick();
        assertFalse(eid.isShowing());
        customer.kyc = "added";

        // Renaming the first product's code makes the payment end in the connection-problem
        // dialog. The code is restored to ETAE-C25 afterwards.
        JsonObject product = backend.state().list("products").get(0).getAsJsonObject();
        product.addProperty("code", "withdrawn");
        Dialog connection = pay(dashboard, "Connection Problem", "The operator could not be reached. Please try again later.");
        Screens.find(connection.getWindow().getDecorView(), "Try Again").performClick();
        // Try Again leaves the app on the confirm screen, so the next case can pay straight away.
        assertTrue(Screens.shown(dashboard) instanceof MobileRechargeRequestConfirmFragment);
        product.addProperty("code", "ETAE-C25");

        // 10.00 is below the product total, so payment is refused. Dismissing returns to the
        // request screen, which is why rlNext is tapped again after the balance is restored.
        customer.balance = new BigDecimal("10.00");
        tapOk(pay(dashboard, "Insufficient Balance", "You do not have enough balance for this recharge."));
        assertTrue(Screens.shown(dashboard) instanceof MobileRechargeLocalRequestFragment);
        customer.balance = new BigDecimal("2450.75");
        Screens.tap(dashboard, "rlNext");

        // Five recharges dated now reach the daily limit. Their dates are the ISO strings from
        // LocalDateTime.toString().
        for (int i = 0; i < 5; i++) {
            Recharge r = new Recharge();
            r.date = LocalDateTime.now().toString();
            customer.recharges.add(r);
        }
        tapOk(pay(dashboard, "Limit Reached", "You have reached the daily recharge limit."));
        assertTrue(Screens.shown(dashboard) instanceof MobileRechargeLocalRequestFragment);
        customer.recharges.clear();
        Screens.tap(dashboard, "rlNext");

        // With the beneficiary gone from the backend, the number no longer qualifies for the
        // product.
        customer.topUpBeneficiaries.clear();
        Dialog notEligible = pay(dashboard, "Number Not Eligible", "This number is not eligible for the chosen product.");
        Screens.find(notEligible.getWindow().getDecorView(), "Contact Us").performClick();
        Screens.settle();
        assertTrue(Screens.shown(dashboard) instanceof ContactUsFragment);
        // None of the refused payments recorded a recharge or changed the balance.
        assertTrue(customer.recharges.isEmpty());
        assertEquals(new BigDecimal("2450.75"), customer.balance);
    }

    @Test
    public void unreachableServerWhilePayingShowsConnectionProblem() {
        DashboardActivity dashboard = confirmScreen();
        // The backend stops only after the confirm screen is reached, so only the payment request
        // fails.
        backend.shutdown();
        Screens.tap(dashboard, "rlNext");
        // Polled rather than checked at once, as the dialog follows the failed request.
        Screens.waitFor(() -> Screens.dialogShows("Connection Problem"));
    }

    /** Logs in, picks the saved local beneficiary's first product and opens the payment confirmation. */
    private DashboardActivity confirmScreen() {
        backend.state().customers.get(0).topUpBeneficiaries.add(TopUpLocalRechargeTest.localBeneficiary("971501112222", "ETAE"));
        DashboardActivity dashboard = loginToDashboard();
        Screens.tap(dashboard, "tvRecharge");
        // list is reassigned in the loop, so it is copied into the effectively final rows for the
        // lambdas below.
        View list = null;
        for (Fragment f : dashboard.getSupportFragmentManager().getFragments()) {
            if (f instanceof LocalMobileTopUpFragment) list = f.getView();
        }
        View rows = list;
        Screens.waitFor(() -> Screens.find(rows, "rlTopup") != null);
        Screens.find(rows, "rlTopup").performClick();
        Screens.settle();
        // With the spinner left untouched, its default product is taken to confirmation.
        Screens.tap(dashboard, "rlNext");
        assertTrue(Screens.shown(dashboard) instanceof MobileRechargeRequestConfirmFragment);
        return dashboard;
    }

    /**
     * Taps Pay, takes the newest dialog Robolectric recorded, asserts it is showing with the
     * expected title and message, and returns it so the caller can press one of its buttons.
     */
    private static Dialog pay(DashboardActivity dashboard, String title, String message) {
        Screens.tap(dashboard, "rlNext");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(title, ((TextView) Screens.find(dialog.getWindow().getDecorView(), "tvAlertTitle")).getText().toString());
        assertEquals(message, ((TextView) Screens.find(dialog.getWindow().getDecorView(), "tvAlertMessage")).getText().toString());
        return dialog;
    }

    /**
     * Presses the dialog's "Ok, Got it" button, then settles so the screen change is done before
     * the caller asserts.
     */
    private static void tapOk(Dialog dialog) {
        Screens.find(dialog.getWindow().getDecorView(), "Ok, Got it").performClick();
        Screens.settle();
    }
}
