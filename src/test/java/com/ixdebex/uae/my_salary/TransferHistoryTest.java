/*
 * Checks the Transfer Status tab of Send Money against one transfer put into the backend before
 * login. The first test opens the tab, checks the row, then opens the receipt and checks its
 * amounts. It then grants storage permissions, points public storage at external storage,
 * downloads the PDF and reads the saved file through the view intent's file name. The second test
 * opens the tab with no active network, restores the network and calls the history fragment's
 * onRefresh, after which the transfer must be listed.
 */
package com.ixdebex.uae.my_salary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.View;

import androidx.fragment.app.Fragment;

import backend.BackendState.Transfer;
import com.ixdebex.view.activity.DashboardActivity;
import com.ixdebex.view.fragments.money_transfer.transaction.MoneyTransferPaymentReceiptFragment;
import com.ixdebex.view.fragments.money_transfer.transaction.MoneyTransferTransactionHistoryFragment;

import java.io.File;
import java.math.BigDecimal;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The Transfer Status tab lists sent transfers, also when refreshed after it was opened offline; a row opens its receipt,
 * whose PDF is downloaded and opened.
 */
public class TransferHistoryTest extends AppTestCase {

    @Test
    public void historyRowOpensReceiptAndDownloadsPdf() throws Exception {
        backend.state().customer().transfers.add(sentTransfer());
        DashboardActivity dashboard = loginToDashboard();
        Screens.tap(dashboard, "rlNext_SendMoney");
        ((View) Screens.view(dashboard, "Transfer Status").getParent()).performClick();
        Screens.waitFor(() -> Screens.texts(dashboard).contains("Priya Nair"));
        // The row shows the type and the AED amount sent, not the converted INR amount.
        assertTrue(Screens.texts(dashboard).containsAll(Arrays.asList("BankTransfer", "AED 200.00")));

        Screens.tap(dashboard, "rlTransaction");
        assertTrue(Screens.shown(dashboard) instanceof MoneyTransferPaymentReceiptFragment);
        // Fee 15.00 plus VAT 0.75 gives 15.75, and 200.00 + 15.75 gives the 215.75 debited.
        TransferSendTest.assertReceipt(dashboard, "Transfer Successful", "Reference", "RT202612107", "Beneficiary", "Priya Nair",
                "Purpose", "Education", "Amount", "AED 200.00", "Fee (incl. VAT)", "AED 15.75", "Total debited", "AED 215.75");

        // The download needs these permissions granted before the button is tapped.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // As on a device, the public Download folder lies in external storage (the provider's external-path).
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        Screens.tap(dashboard, "btnDownload");
        // Waits for the success toast before reading the view intent the app started.
        Screens.waitFor(() -> "Download successfully".equals(ShadowToast.getTextOfLatestToast()));
        Intent view = shadowOf(dashboard).getNextStartedActivity();
        // The file named by the last segment of the intent's URI is read from the public Downloads
        // folder and must contain the reference.
        assertTrue(new String(java.nio.file.Files.readAllBytes(new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS), view.getData().getLastPathSegment()).toPath())).contains("RT202612107"));
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
    }

    @Test
    public void historyOpenedOfflineListsTransfersWhenRefreshed() {
        backend.state().customer().transfers.add(sentTransfer());
        DashboardActivity dashboard = loginToDashboard();
        Screens.tap(dashboard, "rlNext_SendMoney");
        // The current network is kept so it can be restored after the tab opens offline.
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network, the tab's first load lists nothing.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ((View) Screens.view(dashboard, "Transfer Status").getParent()).performClick();
        Screens.settle();
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // onRefresh is called directly on the history fragment found among the manager's
        // fragments.
        for (Fragment tab : dashboard.getSupportFragmentManager().getFragments()) {
            if (tab instanceof MoneyTransferTransactionHistoryFragment) ((MoneyTransferTransactionHistoryFragment) tab).onRefresh();
        }
        Screens.waitFor(() -> Screens.texts(dashboard).contains("Priya Nair"));
    }

    /**
     * Builds a successful bank transfer to b1: 200.00 AED at rate 22.65 gives the 4530.00 INR
     * converted amount.
     */
    private static Transfer sentTransfer() {
        Transfer t = new Transfer();
        t.id = "t7";
        t.referenceNumber = "RT202612107";
        t.benefId = "b1";
        t.beneficiaryFirstName = "Priya";
        t.beneficiaryLastName = "Nair";
        t.transferType = "BankTransfer";
        t.purpose = "Education";
        t.currency = "INR";
        t.status = "successful";
        t.date = "2026-12-10T10:30:00.000";
        t.amount = new BigDecimal("200.00");
        t.convertedAmount = new BigDecimal("4530.00");
        t.rate = new BigDecimal("22.65");
        t.fee = new BigDecimal("15.00");
        t.vat = new BigDecimal("0.75");
        return t;
    }
}
