/*
 * Walks the Add Beneficiary flow from the transfer list for cash pick-up, an India bank deposit
 * with and without IFSC, and another country's dynamic bank form, then checks what the backend
 * stored. stepOne logs in and fills names, country and purpose, and each test then takes its
 * type's own steps. confirmWithOtp sends the OTP from the review, enters the backend's last code
 * and waits for the success dialog and the listed name. Screens started for a result, such as the
 * country list and bank search results, are built by pickFromList, clicked, and their result is
 * handed back to the dashboard. The request field carries the intent from the polling lambda to
 * the code after it.
 */
package com.ixdebex.uae.my_salary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import backend.BackendState.Beneficiary;
import com.ixdebex.utils.PromptDialog;
import com.ixdebex.view.activity.DashboardActivity;
import com.ixdebex.view.fragments.money_transfer.add_beneficiary.MoneyTransferBenefOTPFragment;
import com.ixdebex.view.fragments.money_transfer.add_beneficiary.bank.india.MoneyTransferIndiaStep1;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Add Beneficiary from the transfer list: names, country, type and purpose, then the type's own steps and the OTP. */
public class TransferAddBeneficiaryTest extends AppTestCase {

    @Test
    public void cashPickupBeneficiaryIsAddedAfterTheOtp() {
        DashboardActivity dashboard = stepOne("Omar", "Ali", "Bangladesh");
        // With no type chosen, Next goes to the review as cash pick-up for Bangladesh.
        Screens.tap(dashboard, "rlNext");
        assertTrue(Screens.texts(dashboard).containsAll(Arrays.asList("Omar Ali", "Cash Pick Up", "Bangladesh",
                "Collect cash at partner agents in Bangladesh.")));
        Screens.tap(dashboard, "rlNext");
        Screens.waitFor(() -> Screens.shown(dashboard) instanceof MoneyTransferBenefOTPFragment);
        // Picks a code that always differs from the backend's last OTP: "111111" when that OTP is
        // "000000", otherwise "000000".
        Screens.type(dashboard, "edtNumber", backend.lastOtp().equals("000000") ? "111111" : "000000");
        Screens.tap(dashboard, "rlNext");
        Screens.waitFor(() -> Screens.texts(dashboard).contains("The OTP you entered is incorrect."));
        // The wrong code must add nothing to the backend.
        assertTrue(backend.state().customer().beneficiaries.isEmpty());

        Screens.type(dashboard, "edtNumber", backend.lastOtp());
        Screens.tap(dashboard, "rlNext");
        assertAddedAndListed(dashboard, "Omar Ali");
        Beneficiary added = backend.state().customer().beneficiaries.get(0);
        assertEquals("BD", added.countryCode);
        // A cash pick-up beneficiary is stored with an empty bank id.
        assertEquals("", added.bankId);
    }

    @Test
    public void indiaBankBeneficiaryIsAddedWithIfsc() {
        DashboardActivity dashboard = stepOne("Priya", "Nair", "India");
        Screens.tap(dashboard, "rbBankDeposit");
        Screens.tap(dashboard, "rlNext");
        // This IFSC resolves to State Bank of India, Kochi Main, as checked on the review.
        Screens.type(dashboard, "edtIFSC", "SBIN0000123");
        Screens.tap(dashboard, "rlNext");
        Screens.type(dashboard, "edtAccountNumber", "30012345678");
        Screens.tap(dashboard, "rlNext");
        assertTrue(Screens.texts(dashboard).containsAll(Arrays.asList("Priya Nair", "India", "30012345678",
                "State Bank of India", "Kochi Main", "SBIN0000123")));
        confirmWithOtp(dashboard, "Priya Nair");
        Beneficiary added = backend.state().customer().beneficiaries.get(0);
        // The IFSC is stored as the branch id.
        assertEquals("SBIN0000123", added.branchId);
        assertEquals("30012345678", added.accountNumber);
    }

    @Test
    public void unknownIfscIsRefused() {
        DashboardActivity dashboard = stepOne("Priya", "Nair", "India");
        Screens.tap(dashboard, "rbBankDeposit");
        Screens.tap(dashboard, "rlNext");
        // The backend knows no bank for SBIN0000999, so an error prompt appears and step 1 stays
        // shown.
        Screens.type(dashboard, "edtIFSC", "SBIN0000999");
        Screens.tap(dashboard, "rlNext");
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof PromptDialog && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Screens.dialogTexts().containsAll(Arrays.asList("Error", "No bank was found for the details you entered.")));
        assertTrue(Screens.shown(dashboard) instanceof MoneyTransferIndiaStep1);
    }

    @Test
    public void indiaBankBeneficiaryIsAddedWithoutIfsc() {
        DashboardActivity dashboard = stepOne("Priya", "Nair", "India");
        Screens.tap(dashboard, "rbBankDeposit");
        Screens.tap(dashboard, "rlNext");
        // tvNoIfsc switches to a search by bank and branch name. The cvMain result is then picked
        // from the list screen that opens.
        Screens.tap(dashboard, "tvNoIfsc");
        Screens.type(dashboard, "edtBankName", "HDFC");
        Screens.type(dashboard, "edtBranchName", "Anna");
        Screens.tap(dashboard, "rlNext");
        pickFromList(dashboard, "cvMain");
        Screens.type(dashboard, "edtAccountNumber", "50100123456");
        Screens.tap(dashboard, "rlNext");
        confirmWithOtp(dashboard, "Priya Nair");
        Beneficiary added = backend.state().customer().beneficiaries.get(0);
        // The picked search result supplies bank 102 and its branch code as the branch id.
        assertEquals("102", added.bankId);
        assertEquals("HDFC0000789", added.branchId);
    }

    @Test
    public void otherCountryBankBeneficiaryIsAdded() {
        DashboardActivity dashboard = stepOne("Jose", "Cruz", "Philippines");
        Screens.tap(dashboard, "rlNext");
        // The form's fields are created at run time, so the test polls until the first
        // edtFieldName exists.
        Screens.waitFor(() -> Screens.find(dashboard.getWindow().getDecorView(), "edtFieldName") != null);
        // The bracketed texts are the hints of the two required fields.
        assertTrue(Screens.texts(dashboard).containsAll(Arrays.asList("Bank name", "[Bank Name *]", "Branch name", "[Branch Name *]")));
        List<View> fields = new ArrayList<>();
        // Several views share the id edtFieldName, so all are collected in tree order: index 0 is
        // the bank name and index 1 the branch name.
        all(dashboard.getWindow().getDecorView(), "edtFieldName", fields);
        ((TextView) fields.get(0)).setText("Banco");
        ((TextView) fields.get(1)).setText("Makati");
        Screens.settle();
        Screens.tap(dashboard, "rlNext");
        // The search runs 200 ms after the tap (a delayed post: the paused main looper's clock is moved on).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        pickFromList(dashboard, "cvMain");
        Screens.type(dashboard, "edtAccountNumber", "00123456789");
        Screens.tap(dashboard, "rlNext");
        // Back from the review, a number cut below the bank's six digits turns Next off again.
        dashboard.onBackPressed();
        Screens.settle();
        Screens.type(dashboard, "edtAccountNumber", "00123456789");
        Screens.type(dashboard, "edtAccountNumber", "00123");
        assertNull(Screens.find(dashboard.getWindow().getDecorView(), "rlNext"));
        // Typing the full number again brings Next back for the review and OTP.
        Screens.type(dashboard, "edtAccountNumber", "00123456789");
        Screens.tap(dashboard, "rlNext");
        confirmWithOtp(dashboard, "Jose Cruz");
        Beneficiary added = backend.state().customer().beneficiaries.get(0);
        assertEquals("PH", added.countryCode);
        // Bank id 301 comes from the picked search result.
        assertEquals("301", added.bankId);
    }

    /** The review's Confirm sends the OTP; the right code adds the beneficiary, then the list shows it. */
    private void confirmWithOtp(DashboardActivity dashboard, String name) {
        // On the review, rlNext is Confirm and sends the OTP.
        Screens.tap(dashboard, "rlNext");
        Screens.waitFor(() -> Screens.shown(dashboard) instanceof MoneyTransferBenefOTPFragment);
        Screens.type(dashboard, "edtNumber", backend.lastOtp());
        Screens.tap(dashboard, "rlNext");
        assertAddedAndListed(dashboard, name);
    }

    private void assertAddedAndListed(DashboardActivity dashboard, String name) {
        // The success dialog is recognised by its "Send Money Now!" text.
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Screens.dialogTexts().contains("Send Money Now!"));
        assertTrue(Screens.dialogTexts().contains(name + " has been added as a beneficiary."));
        Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Send Money Now!").performClick();
        // Send Money Now! leads back to the list, which must then show the new name.
        Screens.waitFor(() -> Screens.texts(dashboard).contains(name));
    }

    /**
     * A field rather than a local, because the polling lambda assigns it.
     */
    private ShadowActivity.IntentForResult request;

    /** Opens the list screen the app started for a result, taps the view labelled so, and hands its answer back. */
    private void pickFromList(DashboardActivity dashboard, String label) {
        // Requests that start DashboardActivity itself are skipped, waiting for a different
        // screen.
        Screens.waitFor(() -> (request = shadowOf(dashboard).getNextStartedActivityForResult()) != null
                && !request.intent.getComponent().getClassName().equals(DashboardActivity.class.getName()));
        // The list screen is built with the request's own intent, so it receives the same extras.
        Activity list = Robolectric.buildActivity(activityClass(request.intent), request.intent).setup().get();
        Screens.settle();
        View row = Screens.view(list, label);
        (row instanceof TextView ? (View) row.getParent() : row).performClick();
        // Delivers the list screen's result code and intent to the dashboard as the answer to its
        // request.
        shadowOf(dashboard).receiveResult(request.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        Screens.settle();
    }

    /**
     * Depth-first walk that adds every view whose id resource name equals idName to found, in tree
     * order.
     */
    private static void all(View view, String idName, List<View> found) {
        try {
            // getId() > 0 skips views without an id before their name is looked up.
            if (view.getId() > 0 && idName.equals(view.getResources().getResourceEntryName(view.getId()))) {
                found.add(view);
            }
        } catch (RuntimeException ignored) {
            // ids made at run time have no name
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all(((ViewGroup) view).getChildAt(i), idName, found);
            }
        }
    }

    /** Opens Add Beneficiary from the transfer list and fills step 1, choosing the country from its list. */
    private DashboardActivity stepOne(String first, String last, String country) {
        DashboardActivity dashboard = loginToDashboard();
        Screens.tap(dashboard, "rlNext_SendMoney");
        Screens.tap(dashboard, "rlAbbBenef");
        Screens.type(dashboard, "edtFirstName", first);
        Screens.type(dashboard, "edtLastName", last);
        Screens.tap(dashboard, "rlCountry");
        // Country rows are matched by the country name followed by " -".
        pickFromList(dashboard, country + " -");
        ((Spinner) Screens.view(dashboard, "spnPurpose")).setSelection(1);
        Screens.settle();
        return dashboard;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
