/*
 * Tests the saved-beneficiary lists on the Local and International recharge tabs for customer 0.
 * Beneficiaries are added to the backend state before login, so the lists load them from the
 * server. The tests show that each tab lists only its own recharge type and that deleting asks
 * first and then shows a toast. They also check that tapping a remaining row opens its recharge
 * screen, and that a stopped server leads to a connection dialog. page is a local copy of the
 * lookup in TopUpAddBeneficiaryTest.
 */
package com.ixdebex.uae.my_salary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;

import backend.BackendState.Customer;
import backend.BackendState.TopUpBeneficiary;
import com.ixdebex.view.activity.DashboardActivity;
import com.ixdebex.view.fragments.mobile_topup.InternationalMobileTopUpFragment;
import com.ixdebex.view.fragments.mobile_topup.LocalMobileTopUpFragment;
import com.ixdebex.view.fragments.mobile_topup.MobileRechargeIntlRequestFragment;
import com.ixdebex.view.fragments.mobile_topup.MobileTopUpContainerFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Saved beneficiaries on the Local and International tabs: each tab lists its own, deletes one, and opens the recharge of one. */
public class TopUpBeneficiaryListTest extends AppTestCase {

    @Test
    public void deleteLocalBeneficiaryLeavesEmptyState() {
        Customer customer = backend.state().customers.get(0);
        // One local and one international beneficiary are added, so each tab's filter can be
        // checked.
        customer.topUpBeneficiaries.add(beneficiary("900", "Sara Ali", "971501112222", "local", "ETAE", "AE"));
        customer.topUpBeneficiaries.add(beneficiary("901", "Imran Khan", "923001234567", "international", "JZPK", "PK"));
        DashboardActivity dashboard = loginToDashboard();
        Screens.tap(dashboard, "ivLocal");
        // ivLocal opens the container at page 0, the Local tab.
        assertEquals(0, ((MobileTopUpContainerFragment) Screens.shown(dashboard)).viewPager.getCurrentItem());
        assertTrue(Screens.texts(dashboard).contains("Mobile Recharge"));
        View list = page(dashboard, LocalMobileTopUpFragment.class).getView();
        // The list loads asynchronously, so the test waits for Sara's row before asserting on it.
        Screens.waitFor(() -> Screens.find(list, "Sara Ali") != null);
        // The international beneficiary is not listed on the Local tab.
        assertNull(Screens.find(list, "Imran Khan"));

        // Sara is the only row on the Local list, so this ivRemove is hers.
        Screens.find(list, "ivRemove").performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(Screens.find(confirm.getWindow().getDecorView(), "Delete selected beneficiary?") != null);
        // Pressing "Ok" in the confirmation dialog sends the delete.
        Screens.find(confirm.getWindow().getDecorView(), "Ok").performClick();
        Screens.settle();

        assertEquals("Beneficiary deleted.", ShadowToast.getTextOfLatestToast());
        assertTrue(Screens.find(list, "You have not added any local beneficiary yet") != null);
        // Only the local beneficiary is removed, and the international one stays in the backend.
        assertEquals(1, customer.topUpBeneficiaries.size());
    }

    @Test
    public void internationalTabListsDeletesAndPicksBeneficiary() {
        Customer customer = backend.state().customers.get(0);
        customer.topUpBeneficiaries.add(beneficiary("900", "Sara Ali", "971501112222", "local", "ETAE", "AE"));
        customer.topUpBeneficiaries.add(beneficiary("901", "Imran Khan", "923001234567", "international", "JZPK", "PK"));
        customer.topUpBeneficiaries.add(beneficiary("902", "Ravi Nair", "919812345678", "international", "AIIN", "IN"));
        DashboardActivity dashboard = loginToDashboard();
        Screens.tap(dashboard, "ivInternational");
        // ivInternational opens the container at page 1.
        assertEquals(1, ((MobileTopUpContainerFragment) Screens.shown(dashboard)).viewPager.getCurrentItem());
        View list = page(dashboard, InternationalMobileTopUpFragment.class).getView();
        Screens.waitFor(() -> Screens.find(list, "Ravi Nair") != null);
        assertNull(Screens.find(list, "Sara Ali"));

        // The first ivRemove found belongs to Imran's row, which is then gone from the list.
        Screens.find(list, "ivRemove").performClick();
        Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Ok").performClick();
        Screens.settle();
        assertNull(Screens.find(list, "Imran Khan"));
        assertEquals("Beneficiary deleted.", ShadowToast.getTextOfLatestToast());

        // Ravi is the only row left, so rlTopup opens his recharge with the Airtel India products.
        Screens.find(list, "rlTopup").performClick();
        Screens.settle();
        assertTrue(Screens.shown(dashboard) instanceof MobileRechargeIntlRequestFragment);
        assertTrue(Screens.texts(dashboard).contains("Airtel India"));
        assertTrue(Screens.texts(dashboard).contains("INR Top-up 10"));
    }

    @Test
    public void unreachableServerShowsConnectionProblem() {
        DashboardActivity dashboard = loginToDashboard();
        // The backend is stopped only after login, so the recharge page's first request fails.
        backend.shutdown();
        Screens.tap(dashboard, "tvRecharge");
        Screens.waitFor(() -> Screens.dialogShows("Connection Problem"));
    }

    /**
     * Builds a beneficiary with countryName set to the same value as the country code.
     */
    private static TopUpBeneficiary beneficiary(String id, String name, String phone, String type, String operator, String country) {
        TopUpBeneficiary b = new TopUpBeneficiary();
        b.id = id;
        b.fullName = name;
        b.phone = phone;
        b.rechargeType = type;
        b.operatorCode = operator;
        b.countryCode = country;
        b.countryName = country;
        return b;
    }

    /**
     * Returns the first fragment of the given type in the dashboard's fragment manager. It throws
     * AssertionError so a missing page fails the test with its name.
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
