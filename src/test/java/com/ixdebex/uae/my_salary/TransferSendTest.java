package com.ixdebex.uae.my_salary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import backend.BackendState.Beneficiary;
import backend.BackendState.Transfer;
import com.ixdebex.view.activity.DashboardActivity;
import com.ixdebex.view.fragments.money_transfer.transaction.MoneyTransferCashTransactionOTPFragment;
import com.ixdebex.view.fragments.money_transfer.transaction.MoneyTransferPaymentReceiptFragment;
import com.ixdebex.view.fragments.money_transfer.transaction.MoneyTransferRequestConfirmFragment;

import com.ixdebex.utils.PromptDialog;
import com.ixdebex.utils.SignUpAlertDialog;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Sending money to a saved beneficiary: quote for an amount, confirm, and the receipt; cash pickup goes through an OTP. */
public class TransferSendTest extends AppTestCase {

    @Test
    public void bankTransferIsQuotedConfirmedAndReceipted() {
        addBeneficiary("b1", "Priya", "Nair", "State Bank of India", "12345678");
        DashboardActivity dashboard = openBeneficiary("Priya Nair");
        Screens.type(dashboard, "edtAmount", "1000");
        Screens.waitFor(() -> Screens.find(dashboard.getWindow().getDecorView(), "rlNext") != null);
        // The quote for 1000 AED shows 22650.00 INR (1000 at a bank rate of 22.65) and a total of
        // 1015.75, which is the amount plus the 15.00 fee and 0.75 VAT.
        assertTrue(Screens.texts(dashboard).containsAll(Arrays.asList("22650.00", "15.75", "1015.75", "INR")));

        Screens.tap(dashboard, "rlNext");
        assertTrue(Screens.shown(dashboard) instanceof MoneyTransferRequestConfirmFragment);
        assertTrue(Screens.texts(dashboard).containsAll(Arrays.asList("Priya Nair", "12345678", "State Bank of India",
                "Family Maintenance", "15.00", "0.75", "22650.00", "1015.75")));
        // The second rlNext sends the bank transfer with no OTP step, so the backend records it at
        // once.
        Screens.tap(dashboard, "rlNext");
        Screens.waitFor(() -> Screens.shown(dashboard) instanceof MoneyTransferPaymentReceiptFragment);
        // Index 0 is taken as this transfer, so the test relies on the customer starting with no
        // transfers.
        Transfer sent = backend.state().customer().transfers.get(0);
        assertEquals(new BigDecimal("1000.00"), sent.amount);
        assertEquals("b1", sent.benefId);
        assertReceipt(dashboard, "Transfer Successful", "Reference", sent.referenceNumber, "Beneficiary", "Priya Nair",
                "Purpose", "Family Maintenance", "Amount", "AED 1000.00", "Fee (incl. VAT)", "AED 15.75", "Total debited", "AED 1015.75");
        // The balance falls by the 1015.75 total debited, leaving 1435.00.
        assertEquals(new BigDecimal("1435.00"), backend.state().customer().balance);
    }

    @Test
    public void cashPickupIsSentAfterTheOtp() {
        // An empty bank name gives an empty bankId and the CashTransfer type. The backend tells
        // cash beneficiaries from bank ones by that empty bankId.
        addBeneficiary("b2", "Omar", "Ali", "", "");
        DashboardActivity dashboard = openBeneficiary("Omar Ali");
        Screens.type(dashboard, "edtAmount", "100");
        Screens.waitFor(() -> Screens.find(dashboard.getWindow().getDecorView(), "rlNext") != null);
        // 100 AED becomes 2240.00 INR at the cash rate, and the fee shown is 21.00, which is 20.00
        // plus 1.00 VAT.
        assertTrue(Screens.texts(dashboard).containsAll(Arrays.asList("Collect cash at any partner agent in India.", "2240.00", "21.00")));
        Screens.tap(dashboard, "rlNext");
        assertTrue(Screens.texts(dashboard).containsAll(Arrays.asList("Omar Ali", "India", "20.00", "1.00", "121.00")));
        Screens.tap(dashboard, "rlNext");
        Screens.waitFor(() -> Screens.shown(dashboard) instanceof MoneyTransferCashTransactionOTPFragment);
        // The backend only holds the cash transfer as pending in the session until the OTP is
        // verified, so nothing is recorded yet.
        assertTrue(backend.state().customer().transfers.isEmpty());
        assertTrue(Screens.texts(dashboard).contains("Sent to " + backend.state().customer().mobile));
        // lastOtp is the code the backend made for this cash transfer, because it is the most
        // recent OTP issued.
        Screens.type(dashboard, "edtNumber", backend.lastOtp());
        Screens.tap(dashboard, "rlNext");
        Screens.waitFor(() -> Screens.shown(dashboard) instanceof MoneyTransferPaymentReceiptFragment);
        Transfer sent = backend.state().customer().transfers.get(0);
        assertEquals("CashTransfer", sent.transferType);
        assertEquals(new BigDecimal("100.00"), sent.amount);
        assertReceipt(dashboard, sent.referenceNumber, "Beneficiary", "Omar Ali", "Purpose", "Family Maintenance",
                "Amount", "AED 100.00", "Fee (incl. VAT)", "AED 21.00", "Total debited", "AED 121.00");
    }

    @Test
    public void amountBelowMinimumIsNotQuoted() {
        addBeneficiary("b1", "Priya", "Nair", "State Bank of India", "12345678");
        DashboardActivity dashboard = openBeneficiary("Priya Nair");
        Screens.type(dashboard, "edtAmount", "20");
        // There is nothing to wait for when checking that something is absent, so the test lets
        // pending work run several times before asserting.
        Screens.settle();
        Screens.settle();
        Screens.settle();
        assertTrue(Screens.find(dashboard.getWindow().getDecorView(), "rlNext") == null);
        assertTrue(Screens.texts(dashboard).contains("20"));
        // 453.00 would be the converted amount for 20 AED at the 22.65 rate, so its absence shows
        // that no quote was displayed.
        assertFalse(Screens.texts(dashboard).contains("453.00"));
    }

    @Test
    public void serverRefusalsAreShown() {
        addBeneficiary("b1", "Priya", "Nair", "State Bank of India", "12345678");
        DashboardActivity dashboard = openBeneficiary("Priya Nair");
        // 60000 is over the 50000 per-transfer maximum, so the rate request itself is refused and
        // the refusal appears as a PromptDialog.
        Screens.type(dashboard, "edtAmount", "60000");
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof PromptDialog && ShadowDialog.getLatestDialog().isShowing());
        List<String> warning = Screens.dialogTexts();
        assertTrue(warning.containsAll(Arrays.asList("Warning", "The maximum amount per transfer is AED 50000.")));
        Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Ok, Got It").performClick();

        // The balance is lowered only after quoting, so the 500 AED quote succeeds and the refusal
        // comes from the balance check when sending.
        backend.state().customer().balance = new BigDecimal("100.00");
        Screens.type(dashboard, "edtAmount", "500");
        Screens.waitFor(() -> Screens.find(dashboard.getWindow().getDecorView(), "rlNext") != null);
        Screens.tap(dashboard, "rlNext");
        // The first tap opens the confirm screen and the second one sends. The backend refuses the
        // send because 100.00 is less than 500 plus fee and VAT.
        Screens.tap(dashboard, "rlNext");
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof PromptDialog && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Screens.dialogTexts().contains("You do not have enough balance on your card for this transfer."));
        assertTrue(backend.state().customer().transfers.isEmpty());
    }

    @Test
    public void wrongCashOtpIsRefused() {
        addBeneficiary("b2", "Omar", "Ali", "", "");
        DashboardActivity dashboard = openBeneficiary("Omar Ali");
        Screens.type(dashboard, "edtAmount", "100");
        Screens.waitFor(() -> Screens.find(dashboard.getWindow().getDecorView(), "rlNext") != null);
        Screens.tap(dashboard, "rlNext");
        Screens.tap(dashboard, "rlNext");
        Screens.waitFor(() -> Screens.shown(dashboard) instanceof MoneyTransferCashTransactionOTPFragment);
        // Whichever of the two codes differs from the real OTP is chosen, so the entry is wrong
        // every time.
        Screens.type(dashboard, "edtNumber", backend.lastOtp().equals("000000") ? "111111" : "000000");
        Screens.tap(dashboard, "rlNext");
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SignUpAlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Screens.dialogTexts().contains("The OTP you entered is incorrect."));
        // On a wrong OTP the backend keeps the pending cash transfer, so the user stays on the OTP
        // screen and can retry.
        assertTrue(Screens.shown(dashboard) instanceof MoneyTransferCashTransactionOTPFragment);
        assertTrue(backend.state().customer().transfers.isEmpty());
    }

    /** The receipt shows these texts one after another, each row's label followed by its value. */
    static void assertReceipt(DashboardActivity dashboard, String... rows) {
        List<String> texts = Screens.texts(dashboard);
        // indexOfSubList requires the rows to appear together and in this order. The full text
        // list is the failure message, to help diagnose a mismatch.
        assertTrue(texts.toString(), Collections.indexOfSubList(texts, Arrays.asList(rows)) >= 0);
    }

    private DashboardActivity openBeneficiary(String name) {
        DashboardActivity dashboard = loginToDashboard();
        Screens.tap(dashboard, "rlNext_SendMoney");
        // The beneficiary list is loaded from the backend, so the test waits until the name
        // arrives before it taps.
        Screens.waitFor(() -> Screens.texts(dashboard).contains(name));
        Screens.tap(dashboard, "rlBenef");
        return dashboard;
    }

    private void addBeneficiary(String id, String first, String last, String bank, String account) {
        Beneficiary b = new Beneficiary();
        b.id = id;
        b.firstName = first;
        b.lastName = last;
        b.bankName = bank;
        // A placeholder bank id for bank beneficiaries, while cash ones keep it empty. The
        // backend's transfer lookup depends on this emptiness.
        b.bankId = bank.isEmpty() ? "" : "101";
        b.accountNumber = account;
        b.countryCode = "IN";
        b.countryName = "India";
        b.currency = "INR";
        b.transferType = bank.isEmpty() ? "CashTransfer" : "BankTransfer";
        b.purposeId = "1";
        b.purpose = "Family Maintenance";
        // Writing into the state directly skips the OTP flow for adding a beneficiary. It must be
        // done before openBeneficiary so that the list fetch includes it.
        backend.state().customer().beneficiaries.add(b);
    }
}
