package com.ixdebex.uae.my_salary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendState;
import com.ixdebex.view.activity.DashboardActivity;
import com.ixdebex.view.activity.Login.Login1Activity;
import com.ixdebex.view.fragments.dashboard.CardServiceContainerFragment;

import java.math.BigDecimal;

import org.junit.Test;

/** The dashboard's balance card: the balance-enquiry subscription, then the balance and the last transactions. */
public class DashboardBalanceTest extends AppTestCase {

    @Test
    public void subscriberSeesBalanceAndLastThreeTransactionsAfterLogin() {
        // Adding this refund leaves customer.balance unchanged, so the card still reads 2450.75.
        // The list must hold three entries that include it and leave out "Salary Credit".
        BackendState.CardTransaction refund = new BackendState.CardTransaction();
        refund.date = "2026-12-05T10:00:00.000";
        refund.type = "Refund";
        refund.location = "Lulu Hypermarket";
        refund.amount = new BigDecimal("20.00");
        refund.credit = true;
        backend.state().customers.get(0).transactions.add(refund);
        // Subscribed before login, so the dashboard loads the balance at once and hides
        // llSubscription.
        backend.state().customers.get(0).balanceEnquiry = true;
        DashboardActivity dashboard = loginToDashboard();
        assertEquals("2450", Screens.text(dashboard, "tvAmount1"));
        assertEquals(".75", Screens.text(dashboard, "tvAmount2"));
        assertEquals(3, ((RecyclerView) Screens.view(dashboard, "rvTransaction")).getAdapter().getItemCount());
        assertTrue(Screens.texts(dashboard).contains("Refund"));
        assertFalse(Screens.texts(dashboard).contains("Salary Credit"));
        assertTrue(Screens.view(dashboard, "ivTip").isShown());
        assertEquals(View.GONE, dashboard.findViewById(R.id.llSubscription).getVisibility());
    }

    @Test
    public void subscribingShowsBalanceAndTheFeeAsLastTransaction() {
        DashboardActivity dashboard = loginToDashboard();
        Screens.tap(dashboard, "tvSMSService");
        // Back returns to the dashboard; settle runs the queued main-looper work before the fee
        // label is read.
        dashboard.onBackPressed();
        Screens.settle();
        assertTrue(Screens.texts(dashboard).contains(" - AED 5.00 per month"));
        assertTrue(Screens.view(dashboard, "rlSubscription").isShown());

        Screens.tap(dashboard, "rlSubscription");
        assertTrue(Screens.dialogText().contains("The cost for this service is AED 5.00 per month"));
        // Subscribe charges the fee in the backend: 2450.75 - 5.00 = 2445.75, shown as "2445" and
        // ".75". The fee joins the list, which still shows three entries.
        Screens.tapDialog("Subscribe");

        BackendState.Customer customer = backend.state().customers.get(0);
        assertTrue(customer.balanceEnquiry);
        assertEquals(new BigDecimal("2445.75"), customer.balance);
        assertEquals("2445", Screens.text(dashboard, "tvAmount1"));
        assertEquals(".75", Screens.text(dashboard, "tvAmount2"));
        assertTrue(Screens.texts(dashboard).contains("Balance Enquiry Fee"));
        assertEquals(3, ((RecyclerView) Screens.view(dashboard, "rvTransaction")).getAdapter().getItemCount());
        assertEquals(View.GONE, dashboard.findViewById(R.id.llSubscription).getVisibility());
    }

    @Test
    public void noTransactionsShowsServerMessageAndViewAllStillOpens() {
        backend.state().customers.get(0).transactions.clear();
        backend.state().customers.get(0).balanceEnquiry = true;
        DashboardActivity dashboard = loginToDashboard();
        // The empty-state text is matched verbatim, line break included.
        assertEquals("No transactions yet.\nYour card transactions will appear here.", Screens.text(dashboard, "tvNoTransaction"));
        Screens.tap(dashboard, "llViewAllTrns");
        // View all still opens the card-service fragment, whose list then has zero items.
        assertTrue(Screens.shown(dashboard) instanceof CardServiceContainerFragment);
        assertEquals(0, ((RecyclerView) Screens.view(dashboard, "rvTransaction")).getAdapter().getItemCount());
    }

    @Test
    public void refusedBalanceShowsRetryThatReloadsIt() {
        BackendState.Customer customer = backend.state().customers.get(0);
        customer.balanceEnquiry = true;
        Login1Activity login = Screens.launch(Login1Activity.class, new Intent());
        Screens.type(login, "edtNumber", customer.mobile);
        Screens.type(login, "edtPassword", customer.password);
        Screens.tap(login, "rlNext");
        // The login tap happened while subscribed. Turning the subscription off before
        // Screens.next brings up the dashboard makes the balance request fail, so llAmount stays
        // hidden.
        customer.balanceEnquiry = false;
        DashboardActivity dashboard = (DashboardActivity) Screens.next(login);
        assertEquals(View.GONE, dashboard.findViewById(R.id.llAmount).getVisibility());
        // Turned back on so the retry succeeds; afterwards the retry icon is hidden.
        customer.balanceEnquiry = true;
        Screens.tap(dashboard, "ivTryAgainBalance");
        assertEquals("2450", Screens.text(dashboard, "tvAmount1"));
        assertEquals(View.GONE, dashboard.findViewById(R.id.ivTryAgainBalance).getVisibility());
    }

    @Test
    public void refusedSubscriptionShowsTheServerMessage() {
        BackendState.Customer customer = backend.state().customers.get(0);
        // 3.00 is below the 5.00 fee, so the subscription is refused, balanceEnquiry stays false
        // and the offer remains shown.
        customer.balance = new BigDecimal("3.00");
        DashboardActivity dashboard = loginToDashboard();
        Screens.tap(dashboard, "rlSubscription");
        Screens.tapDialog("Subscribe");
        assertTrue(Screens.dialogText().contains("You do not have enough balance for this service."));
        assertFalse(customer.balanceEnquiry);
        assertTrue(Screens.view(dashboard, "rlSubscription").isShown());
    }
}
