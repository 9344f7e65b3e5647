/*
 * Tests the local recharge failure screen and the recharge History tab for customer 0. Recharges
 * and beneficiaries are put into the backend state before each load. The first test has the
 * operator decline a Data 1 GB recharge, then opens both the failed and the earlier successful
 * receipt from History. The second test starts with an empty history, reopens it after adding 21
 * recharges, and scrolls to the end to load one more. Beneficiary and page helpers come from
 * TopUpLocalRechargeTest.
 */
package com.ixdebex.uae.my_salary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.Spinner;

import backend.BackendState.Customer;
import backend.BackendState.Recharge;
import com.ixdebex.view.activity.DashboardActivity;
import com.ixdebex.view.customviews.CustomListView;
import com.ixdebex.view.fragments.mobile_topup.LocalMobileTopUpFragment;
import com.ixdebex.view.fragments.mobile_topup.MobileRechargePaymentFailedFragment;
import com.ixdebex.view.fragments.mobile_topup.MobileRechargeReceiptSuccessFragment;
import com.ixdebex.view.fragments.mobile_topup.MobileRechargeReceiptfailedFragment;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Test;

/** A recharge the operator declines ends on the failed screen; the History tab lists past recharges, newest first,
 * and opens the receipt of a successful or failed one. */
public class TopUpHistoryTest extends AppTestCase {

    @Test
    public void declinedRechargeFailsAndHistoryOpensTheReceipts() {
        Customer customer = backend.state().customers.get(0);
        // A successful recharge with a PIN, added before login, becomes the older row in History.
        customer.recharges.add(recharge("1", "SUCCESSFUL", "123456789012", "Calling Card AED 30 to 971501112222"));
        // A local DUAE beneficiary gives the rlTopup row that opens the local recharge screen.
        customer.topUpBeneficiaries.add(TopUpLocalRechargeTest.localBeneficiary("971521112222", "DUAE"));
        DashboardActivity dashboard = loginToDashboard();
        Screens.tap(dashboard, "tvRecharge");
        View local = TopUpLocalRechargeTest.page(dashboard, LocalMobileTopUpFragment.class).getView();
        Screens.waitFor(() -> Screens.find(local, "rlTopup") != null);
        Screens.find(local, "rlTopup").performClick();
        Screens.settle();
        ((Spinner) Screens.view(dashboard, "spnOperator")).setSelection(1);
        Screens.settle();
        assertTrue(Screens.texts(dashboard).contains("Data 1 GB"));
        // The first rlNext confirms and the second pays, which lands on the failed screen.
        Screens.tap(dashboard, "rlNext");
        Screens.tap(dashboard, "rlNext");
        assertTrue(Screens.shown(dashboard) instanceof MobileRechargePaymentFailedFragment);
        // The declined recharge is stored after the seeded one with status FAILED, and the balance
        // is asserted at 2450.75.
        assertEquals("FAILED", customer.recharges.get(1).status);
        assertEquals(new BigDecimal("2450.75"), customer.balance);

        Screens.tap(dashboard, "rlNext");
        ((View) Screens.view(dashboard, "History").getParent()).performClick();
        Screens.settle();

        ListView list = (ListView) Screens.view(dashboard, "listView1");
        // The test waits for three adapter entries and three laid-out rows before reading the row
        // texts.
        Screens.waitFor(() -> list.getAdapter().getCount() == 3 && list.getChildCount() == 3);
        List<String> rows = Screens.texts(dashboard);
        // 31.05 is the send amount plus the fee: 30.00 + 1.05.
        assertTrue(rows.contains("AED 31.05"));
        // The stored time "2026-12-01T10:15:30.000" is shown as "01 Dec 2026, 10:15 AM", without
        // seconds.
        assertTrue(rows.contains("01 Dec 2026, 10:15 AM"));

        // Row 0 is the newest entry, the declined recharge, so it opens the failed receipt.
        Screens.find(list.getChildAt(0), "rlNotification").performClick();
        Screens.settle();
        assertTrue(Screens.shown(dashboard) instanceof MobileRechargeReceiptfailedFragment);
        assertTrue(Screens.texts(dashboard).contains("Payment of AED 31.05 has failed. Please try again later."));
        assertTrue(Screens.texts(dashboard).contains("The operator declined the recharge of Data 1 GB to 971521112222"));

        dashboard.getSupportFragmentManager().popBackStackImmediate();
        Screens.settle();
        // After the pop, the list is looked up again instead of reusing the reference from before
        // the receipt opened.
        ListView again = (ListView) Screens.view(dashboard, "listView1");
        // Row 1 is the older successful recharge, whose receipt shows its PIN.
        Screens.find(again.getChildAt(1), "rlNotification").performClick();
        Screens.settle();
        assertTrue(Screens.shown(dashboard) instanceof MobileRechargeReceiptSuccessFragment);
        assertTrue(Screens.texts(dashboard).contains("Mobile Recharge Confirmation"));
        assertTrue(Screens.texts(dashboard).contains("123456789012"));
        // The success receipt does not show the failed recharge's remark.
        assertNull(Screens.find(Screens.shown(dashboard).getView(), "The operator declined the recharge of Data 1 GB to 971521112222"));
    }

    @Test
    public void historyShowsEmptyStateThenLoadsNextPageAtTheEnd() {
        DashboardActivity dashboard = loginToDashboard();
        Screens.tap(dashboard, "tvRecharge");
        ((View) Screens.view(dashboard, "History").getParent()).performClick();
        Screens.settle();
        assertTrue(Screens.texts(dashboard).contains("No recharge transactions yet"));

        Customer customer = backend.state().customers.get(0);
        // The 21 recharges are added while History is already shown. Leaving and reopening the tab
        // makes it reload them.
        for (int i = 1; i <= 21; i++) {
            customer.recharges.add(recharge(String.valueOf(i), "SUCCESSFUL", null, ""));
        }
        dashboard.onBackPressed();
        Screens.settle();
        Screens.tap(dashboard, "tvRecharge");
        ((View) Screens.view(dashboard, "History").getParent()).performClick();
        Screens.settle();
        CustomListView list = (CustomListView) Screens.view(dashboard, "listView1");
        // All 21 recharges are in the adapter after the reload.
        assertEquals(21, list.getAdapter().getCount());
        // Selecting the last row and then reporting an idle scroll starts loading the next page,
        // which raises the adapter count from 21 to 22.
        list.setSelection(20);
        Screens.settle();
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        Screens.waitFor(() -> list.getAdapter().getCount() == 22);
    }

    /**
     * Builds a recharge with fixed values. Only id, status, PIN and remarks vary, and send 30.00
     * plus fee 1.05 shows as AED 31.05.
     */
    private static Recharge recharge(String id, String status, String pin, String remarks) {
        Recharge r = new Recharge();
        r.id = id;
        r.date = "2026-12-01T10:15:30.000";
        r.benefId = "900";
        r.beneficiaryName = "sara ali";
        r.mobile = "971501112222";
        r.operator = "Etisalat";
        r.productCode = "ETAE-CC30";
        r.rechargeType = "Callingcard";
        r.status = status;
        r.pin = pin;
        r.remarks = remarks;
        r.send = new BigDecimal("30.00");
        r.fee = new BigDecimal("1.05");
        r.receive = new BigDecimal("30.00");
        r.receiveCurrency = "AED";
        return r;
    }
}
