/*
 * Tests adding mobile top-up beneficiaries from the dashboard's recharge pages, which are
 * fragments swapped inside DashboardActivity. An activity-level Screens call therefore reaches
 * whichever fragment is shown. Each test logs in as customer 0, opens the add form from an empty
 * list, sends name and number, and confirms with the OTP the backend last issued. The
 * international test picks the country in a separate activity and hands its result back by hand.
 * The last test covers a number the server refuses and a wrong code followed by a resend. Saved
 * beneficiaries and recharges are read back from the live backend state.
 */
package com.ixdebex.uae.my_salary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import backend.BackendState.Customer;
import backend.BackendState.TopUpBeneficiary;
import com.ixdebex.view.activity.DashboardActivity;
import com.ixdebex.view.fragments.mobile_topup.InternationalMobileTopUpFragment;
import com.ixdebex.view.fragments.mobile_topup.LocalMobileTopUpFragment;
import com.ixdebex.view.fragments.mobile_topup.MobileRechargeIntlRequestFragment;
import com.ixdebex.view.fragments.mobile_topup.MobileRechargeLocalRequestFragment;
import com.ixdebex.view.fragments.mobile_topup.MobileRechargePaymentSuccessFragment;
import com.ixdebex.view.fragments.mobile_topup.MobileTopUpAddBenefIntlFragment;
import com.ixdebex.view.fragments.mobile_topup.MobileTopUpAddBenefLocalFragment;
import com.ixdebex.view.fragments.mobile_topup.MobileTopUpBenefOTPFragment;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Adding a top-up beneficiary (local, or international with the country picker), confirmed by the OTP sent. */
public class TopUpAddBeneficiaryTest extends AppTestCase {

    @Test
    public void addLocalBeneficiaryConfirmedByOtp() {
        DashboardActivity dashboard = loginToDashboard();
        Screens.tap(dashboard, "tvRecharge");
        View list = page(dashboard, LocalMobileTopUpFragment.class).getView();
        assertTrue(Screens.find(list, "You have not added any local beneficiary yet") != null);
        // With no beneficiaries saved, rlNext on the list page opens the add form. Settling lets
        // the fragment change finish before the next assert.
        Screens.find(list, "rlNext").performClick();
        Screens.settle();

        assertTrue(Screens.shown(dashboard) instanceof MobileTopUpAddBenefLocalFragment);
        Screens.type(dashboard, "edtName", "Sara Ali");
        Screens.type(dashboard, "edtNumber", "551112222");
        Screens.tap(dashboard, "rlNext");

        assertTrue(Screens.shown(dashboard) instanceof MobileTopUpBenefOTPFragment);
        // The code goes to the number shown here, not to the beneficiary's 551112222.
        assertTrue(Screens.texts(dashboard).contains("Sent to 501234567"));
        // edtNumber is reused here because the OTP fragment's code field has that id.
        Screens.type(dashboard, "edtNumber", backend.lastOtp());
        Screens.tap(dashboard, "rlNext");

        assertTrue(Screens.shown(dashboard) instanceof MobileRechargeLocalRequestFragment);
        TopUpBeneficiary saved = backend.state().customers.get(0).topUpBeneficiaries.get(0);
        // Local numbers are stored with the 971 prefix, so 551112222 becomes 971551112222. No
        // operator is picked, so "DUAE" must come from the number itself.
        assertEquals("971551112222", saved.phone);
        assertEquals("DUAE", saved.operatorCode);
        assertTrue(Screens.texts(dashboard).contains("AED 25 Credit"));
    }

    @Test
    public void addInternationalBeneficiaryWithPickedCountryThenRecharge() {
        Customer customer = backend.state().customers.get(0);
        DashboardActivity dashboard = loginToDashboard();
        Screens.tap(dashboard, "ivInternational");
        View list = page(dashboard, InternationalMobileTopUpFragment.class).getView();
        Screens.find(list, "rlNext").performClick();
        Screens.settle();

        assertTrue(Screens.shown(dashboard) instanceof MobileTopUpAddBenefIntlFragment);
        Screens.tap(dashboard, "rlCode");
        // The pick intent is only peeked, so it is kept for handing back the result below and
        // Screens.next can still open the country list.
        Intent pick = shadowOf(dashboard).peekNextStartedActivityForResult().intent;
        Activity countries = Screens.next(dashboard);
        // Searching "pak" filters the list, so Pakistan remains and India is gone.
        Screens.type(countries, "edtSearch", "pak");
        assertTrue(Screens.texts(countries).contains("Pakistan - "));
        assertTrue(Screens.find(countries.getWindow().getDecorView(), "India - ") == null);
        Screens.tap(countries, "llCountry");
        // The dashboard gets the country picker's result code and intent by hand, because
        // Robolectric does not return results between activities by itself.
        shadowOf(dashboard).receiveResult(pick, shadowOf(countries).getResultCode(), shadowOf(countries).getResultIntent());
        Screens.settle();
        assertEquals("+92", ((TextView) Screens.view(dashboard, "tvCode")).getText().toString());

        Screens.type(dashboard, "edtName", "Imran Khan");
        Screens.type(dashboard, "edtNumber", "3001234567");
        // With +92 picked, 3001234567 is saved below as 923001234567.
        Screens.tap(dashboard, "rlNext");
        // rlNext has opened the OTP fragment, so this types the latest code into its field.
        Screens.type(dashboard, "edtNumber", backend.lastOtp());
        Screens.tap(dashboard, "rlNext");

        assertTrue(Screens.shown(dashboard) instanceof MobileRechargeIntlRequestFragment);
        assertEquals("923001234567", customer.topUpBeneficiaries.get(0).phone);
        assertTrue(Screens.texts(dashboard).contains("Jazz"));
        assertTrue(Screens.texts(dashboard).contains("PKR Top-up 15"));
        // The first rlNext opens the "International Recharge" confirmation, and the second pays.
        Screens.tap(dashboard, "rlNext");
        assertTrue(Screens.texts(dashboard).contains("International Recharge"));
        Screens.tap(dashboard, "rlNext");

        assertTrue(Screens.shown(dashboard) instanceof MobileRechargePaymentSuccessFragment);
        // The JZPK-15 product is recorded with PKR as the receive currency.
        assertEquals("JZPK-15", customer.recharges.get(0).productCode);
        assertEquals("PKR", customer.recharges.get(0).receiveCurrency);
    }

    @Test
    public void refusedNumberAndWrongOtpShowTheServerMessage() {
        DashboardActivity dashboard = loginToDashboard();
        Screens.tap(dashboard, "tvRecharge");
        Screens.find(page(dashboard, LocalMobileTopUpFragment.class).getView(), "rlNext").performClick();
        Screens.settle();
        Screens.type(dashboard, "edtName", "Sara Ali");
        // The server refuses 591112222, so a warning dialog appears instead of the OTP step.
        Screens.type(dashboard, "edtNumber", "591112222");
        Screens.tap(dashboard, "rlNext");
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        assertTrue(Screens.find(warning.getWindow().getDecorView(),
                "This number is not supported by any operator in United Arab Emirates.") != null);
        Screens.find(warning.getWindow().getDecorView(), "Ok, Got It").performClick();
        // Dismissing the warning clears the number field so another number can be typed.
        assertEquals("", ((TextView) Screens.view(dashboard, "edtNumber")).getText().toString());

        Screens.type(dashboard, "edtNumber", "501112222");
        Screens.tap(dashboard, "rlNext");
        String sent = backend.lastOtp();
        // This picks a code that always differs from the one sent: "111111" if it was "000000",
        // otherwise "000000".
        Screens.type(dashboard, "edtNumber", sent.equals("000000") ? "111111" : "000000");
        Screens.tap(dashboard, "rlNext");
        assertTrue(Screens.shown(dashboard) instanceof MobileTopUpBenefOTPFragment);
        assertEquals("The OTP you entered is incorrect.", ((TextView) Screens.view(dashboard, "tvError")).getText().toString());
        // A wrong code keeps the OTP fragment shown with the server's error and saves no
        // beneficiary.
        assertTrue(backend.state().customers.get(0).topUpBeneficiaries.isEmpty());

        // This advances the main looper 31 seconds so the resend wait runs out before tvResend is
        // tapped.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        Screens.tap(dashboard, "tvResend");
        // The test waits until the backend's latest code differs from the one first sent, then
        // types that new code.
        Screens.waitFor(() -> !sent.equals(backend.lastOtp()));
        Screens.type(dashboard, "edtNumber", backend.lastOtp());
        Screens.tap(dashboard, "rlNext");
        assertTrue(Screens.shown(dashboard) instanceof MobileRechargeLocalRequestFragment);
    }

    /**
     * Returns the first fragment of the given type in the dashboard's fragment manager. It throws
     * AssertionError instead of returning null, so a missing page fails the test with the page's
     * name.
     */
    private static <T extends Fragment> T page(DashboardActivity dashboard, Class<T> type) {
        for (Fragment f : dashboard.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }
}
