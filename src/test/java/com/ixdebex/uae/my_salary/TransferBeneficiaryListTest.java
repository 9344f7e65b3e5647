/*
 * Checks the beneficiary list opened by Send Money. Each test seeds the backend customer's
 * beneficiaries or KYC state before login, opens the list and checks what it shows. A delete goes
 * through its confirm dialog and is checked both on screen and in the backend. A pending
 * beneficiary and a customer without Emirates ID each get a notice dialog instead of moving on,
 * and the promo image must open the in-app browser.
 */
package com.ixdebex.uae.my_salary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import backend.BackendState.Beneficiary;
import com.ixdebex.view.activity.DashboardActivity;
import com.ixdebex.view.activity.InternalBrowserActivity;
import com.ixdebex.view.fragments.dashboard.DashboardFragment;
import com.ixdebex.view.fragments.money_transfer.MoneyTransferContainerFragment;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Send Money from the dashboard: the saved beneficiaries are listed, and one is deleted after the confirm dialog. */
public class TransferBeneficiaryListTest extends AppTestCase {

    @Test
    public void listsBeneficiariesAndDeletesOne() {
        // One bank and one cash beneficiary: an empty bank name makes addBeneficiary store a cash
        // transfer with no bank id.
        addBeneficiary("b1", "Priya", "Nair", "State Bank of India", "12345678");
        addBeneficiary("b2", "Omar", "Ali", "", "");
        DashboardActivity dashboard = loginToDashboard();
        Screens.tap(dashboard, "rlNext_SendMoney");
        assertTrue(Screens.shown(dashboard) instanceof MoneyTransferContainerFragment);
        // Polls until the second beneficiary is listed before all texts are read.
        Screens.waitFor(() -> Screens.texts(dashboard).contains("Omar Ali"));
        assertTrue(Screens.texts(dashboard).containsAll(Arrays.asList(
                "Priya Nair", "12345678", "State Bank of India", "Cash Pickup")));

        // The first remove icon found belongs to Priya Nair's row, as the assertions below
        // confirm.
        Screens.tap(dashboard, "ivRemove");
        Dialog confirm = ShadowDialog.getLatestDialog();
        Screens.find(confirm.getWindow().getDecorView(), "Delete Beneficiary").performClick();
        Screens.waitFor(() -> !Screens.texts(dashboard).contains("Priya Nair"));
        assertTrue(Screens.texts(dashboard).contains("Omar Ali"));
        // Only b2 remains in the backend after the delete.
        assertEquals(1, backend.state().customer().beneficiaries.size());
        assertEquals("b2", backend.state().customer().beneficiaries.get(0).id);
    }

    @Test
    public void pendingBeneficiaryShowsTheNoticeInsteadOfTheTransfer() {
        // status is set on the returned object, which is the one held in the backend's list.
        addBeneficiary("b3", "Sara", "Das", "State Bank of India", "99887766").status = "pending";
        DashboardActivity dashboard = loginToDashboard();
        Screens.tap(dashboard, "rlNext_SendMoney");
        Screens.waitFor(() -> Screens.texts(dashboard).contains("Sara Das"));
        Screens.tap(dashboard, "rlBenef");
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertTrue(Screens.find(notice.getWindow().getDecorView(),
                "This beneficiary is being verified. You can send money once it is approved.") != null);
        // The tap shows the notice and leaves the list screen in place.
        assertTrue(Screens.shown(dashboard) instanceof MoneyTransferContainerFragment);
    }

    @Test
    public void listRefusedForMissingEmiratesIdOffersToAddIt() {
        // Without Emirates ID the list is refused: its empty text shows under the notice.
        backend.state().customer().kyc = "not_added";
        DashboardActivity dashboard = loginToDashboard();
        Screens.tap(dashboard, "rlNext_SendMoney");
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View notice = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Screens.find(notice, "Important Notice") != null);
        assertTrue(Screens.find(notice, "Please add your Emirates ID to send money.") != null);
        assertTrue(Screens.texts(dashboard).contains("You have not added any beneficiary yet."));
        Screens.find(notice, "Not Now").performClick();
        Screens.settle();
        // Not Now closes the notice and leads back to the dashboard.
        assertTrue(Screens.shown(dashboard) instanceof DashboardFragment);
    }

    @Test
    public void promoVideoOpensInTheAppBrowser() {
        DashboardActivity dashboard = loginToDashboard();
        Screens.tap(dashboard, "rlNext_SendMoney");
        Screens.tap(dashboard, "iv_promo");
        // The promo opens in the app's own browser activity.
        assertEquals(InternalBrowserActivity.class.getName(), Screens.nextScreen(dashboard));
    }

    /**
     * Builds an India/INR beneficiary with purpose "1". An empty bank gives a CashTransfer with
     * empty bankId, and any other bank gives a BankTransfer with bank id "101". The beneficiary is
     * added to the backend's customer and returned so a test can change it further.
     */
    private Beneficiary addBeneficiary(String id, String first, String last, String bank, String account) {
        Beneficiary b = new Beneficiary();
        b.id = id;
        b.firstName = first;
        b.lastName = last;
        b.bankName = bank;
        b.bankId = bank.isEmpty() ? "" : "101";
        b.accountNumber = account;
        b.countryCode = "IN";
        b.countryName = "India";
        b.currency = "INR";
        b.transferType = bank.isEmpty() ? "CashTransfer" : "BankTransfer";
        b.purposeId = "1";
        b.purpose = "Family Maintenance";
        backend.state().customer().beneficiaries.add(b);
        return b;
    }
}
