/*
 * Drives the local mobile top-up journey through the dashboard against the test backend. Each test
 * adds a saved UAE beneficiary to the backend's first customer and logs in. It then opens the
 * top-up screen, taps the beneficiary's row, picks a recharge type in the operator spinner and
 * steps through the request, confirmation and result screens, checking the amounts shown. Outcomes
 * are read back from the backend's shared state: the stored recharge, its product code, its PIN
 * and the customer's balance. The static helpers that build the beneficiary and find a page are
 * reused by the payment error tests.
 */
package com.ixdebex.uae.my_salary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import backend.BackendState.Customer;
import backend.BackendState.Recharge;
import backend.BackendState.TopUpBeneficiary;
import com.ixdebex.view.activity.DashboardActivity;
import com.ixdebex.view.fragments.mobile_topup.LocalMobileTopUpFragment;
import com.ixdebex.view.fragments.mobile_topup.MobileRechargeCallingCardSuccessFragment;
import com.ixdebex.view.fragments.mobile_topup.MobileRechargeLocalRequestFragment;
import com.ixdebex.view.fragments.mobile_topup.MobileRechargePaymentSuccessFragment;
import com.ixdebex.view.fragments.mobile_topup.MobileRechargeRequestConfirmFragment;
import com.ixdebex.view.fragments.mobile_topup.MobileTopUpContainerFragment;

import java.math.BigDecimal;

import org.junit.Test;

/** Local recharge: pick a saved UAE number on the Local tab, choose type and product, confirm, pay, see the result. */
public class TopUpLocalRechargeTest extends AppTestCase {

    @Test
    public void pickLocalBeneficiaryChooseDataProductAndPay() {
        // The beneficiary goes into the backend state before the app logs in and loads its lists.
        Customer customer = savedLocalBeneficiary();
        DashboardActivity dashboard = loginToDashboard();
        // ivLocal opens the top-up container. The Local list is a page inside it, reached through
        // the fragment manager by page().
        Screens.tap(dashboard, "ivLocal");
        assertTrue(Screens.shown(dashboard) instanceof MobileTopUpContainerFragment);
        View list = page(dashboard, LocalMobileTopUpFragment.class).getView();
        // Waits until the beneficiary's row has been drawn, since clicking earlier would find no
        // rlTopup view.
        Screens.waitFor(() -> Screens.find(list, "Sara Ali") != null);
        Screens.find(list, "rlTopup").performClick();
        Screens.settle();

        // Index 1 is the type whose products include "Data 2 GB" at 35.00. After payment that
        // product is stored as ETAE-D35.
        assertTrue(Screens.shown(dashboard) instanceof MobileRechargeLocalRequestFragment);
        ((Spinner) Screens.view(dashboard, "spnOperator")).setSelection(1);
        Screens.settle();
        assertTrue(Screens.texts(dashboard).contains("Data 2 GB"));
        assertEquals("35.00", Screens.text(dashboard, "tvTotalAmount"));
        Screens.tap(dashboard, "rlNext");

        assertTrue(Screens.shown(dashboard) instanceof MobileRechargeRequestConfirmFragment);
        // The confirmation total is 1.05 above the 35.00 price shown on the request screen.
        assertEquals("36.05", Screens.text(dashboard, "tvTotalAmount"));
        assertEquals("Sara Ali", Screens.text(dashboard, "tvBenefName"));
        Screens.tap(dashboard, "rlNext");

        assertTrue(Screens.shown(dashboard) instanceof MobileRechargePaymentSuccessFragment);
        Recharge recharge = customer.recharges.get(0);
        assertEquals("ETAE-D35", recharge.productCode);
        // 2414.70 is the 2450.75 balance the payment error tests restore, less the 36.05 confirmed
        // total.
        assertEquals(new BigDecimal("2414.70"), customer.balance);
        // Next on the success screen leads back to the top-up container.
        Screens.tap(dashboard, "rlNext");
        assertTrue(Screens.shown(dashboard) instanceof MobileTopUpContainerFragment);
    }

    @Test
    public void callingCardShowsItsPin() {
        Customer customer = savedLocalBeneficiary();
        DashboardActivity dashboard = loginToDashboard();
        Screens.tap(dashboard, "tvRecharge");
        // The first pass cancels on the confirmation screen and the second pays. The single
        // recharge asserted below therefore shows that cancelling records nothing and returns to
        // where the Local list can be used again.
        for (String action : new String[] {"rlCancel", "rlNext"}) {
            View list = page(dashboard, LocalMobileTopUpFragment.class).getView();
            Screens.waitFor(() -> Screens.find(list, "Sara Ali") != null);
            Screens.find(list, "rlTopup").performClick();
            Screens.settle();
            ((Spinner) Screens.view(dashboard, "spnOperator")).setSelection(2);
            Screens.settle();
            Screens.tap(dashboard, "rlNext");
            Screens.tap(dashboard, action);
        }

        assertTrue(Screens.shown(dashboard) instanceof MobileRechargeCallingCardSuccessFragment);
        assertEquals(1, customer.recharges.size());
        assertEquals("ETAE-CC30", customer.recharges.get(0).productCode);
        // The PIN on screen must be the one the backend stored with the recharge.
        assertEquals(customer.recharges.get(0).pin, Screens.text(dashboard, "tvSecretCode"));
        assertTrue(Screens.text(dashboard, "tv1").contains("800101"));
        TextView care = (TextView) Screens.view(dashboard, "tv1");
        ((Spanned) care.getText()).getSpans(0, care.length(), ClickableSpan.class)[0].onClick(care);
        Intent dial = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:800101", dial.getDataString());
    }

    /**
     * Adds one local beneficiary to the backend's first customer and returns that customer, so the
     * test can read its recharges and balance afterwards.
     */
    private Customer savedLocalBeneficiary() {
        Customer customer = backend.state().customers.get(0);
        customer.topUpBeneficiaries.add(localBeneficiary("971501112222", "ETAE"));
        return customer;
    }

    /**
     * Builds a local-type beneficiary with id "900", the name "Sara Ali" and UAE country fields,
     * taking the phone and operator code from the caller. TopUpPaymentErrorsTest.confirmScreen
     * also uses it.
     */
    static TopUpBeneficiary localBeneficiary(String phone, String operatorCode) {
        TopUpBeneficiary b = new TopUpBeneficiary();
        b.id = "900";
        b.fullName = "Sara Ali";
        b.phone = phone;
        b.rechargeType = "local";
        b.operatorCode = operatorCode;
        b.countryCode = "AE";
        b.countryName = "United Arab Emirates";
        return b;
    }

    /**
     * Returns the first fragment of the given type held directly by the activity's support
     * fragment manager. Child fragments nested inside others are not searched. No match fails the
     * test with an AssertionError naming the type.
     */
    static <T extends Fragment> T page(DashboardActivity dashboard, Class<T> type) {
        for (Fragment f : dashboard.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }
}
