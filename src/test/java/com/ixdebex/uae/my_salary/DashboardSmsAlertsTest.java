/*
 * Checks the SMS alert services: subscribing to security alerts, to salary alerts on the second
 * tab, and a subscription the server refuses for lack of balance. Each subscription follows the
 * same path, through a confirmation dialog that states the fee, a server call, and a result
 * dialog. The tests then check the backend customer's flags and balance.
 */
package com.ixdebex.uae.my_salary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import backend.BackendState;
import com.ixdebex.view.activity.DashboardActivity;
import com.ixdebex.view.fragments.SMSServiceContainerFragment;

import java.math.BigDecimal;

import org.junit.Test;

/** SMS alert services from the dashboard: security alerts per transaction and salary alerts. */
public class DashboardSmsAlertsTest extends AppTestCase {

    @Test
    public void securityAlertsAreSubscribedAndShownAsActive() {
        DashboardActivity dashboard = loginToDashboard();
        Screens.tap(dashboard, "tvSMSService");
        assertTrue(Screens.shown(dashboard) instanceof SMSServiceContainerFragment);
        // The mobile is shown with the country code and a space before the number.
        assertTrue(Screens.texts(dashboard).contains("+971 501234567"));
        assertTrue(Screens.texts(dashboard).contains("Subscribe - AED 3.00/month"));
        Screens.tap(dashboard, "btnTransactionSubscribe");
        assertTrue(Screens.dialogText().contains("The subscription cost is AED 3.00 per month."));
        Screens.tapDialog("Subscribe");

        BackendState.Customer customer = backend.state().customers.get(0);
        assertTrue(customer.smsTransaction);
        // 2447.75 is 3.00 below 2450.75, the same starting balance the statement test's 10.00
        // charge leaves at 2440.75, so the monthly fee is charged at once.
        assertEquals(new BigDecimal("2447.75"), customer.balance);
        assertTrue(Screens.dialogText().contains("You have subscribed to security alerts."));
        Screens.tapDialog("ok");
        assertTrue(Screens.view(dashboard, "tvSubscribeMsg").isShown());
        // Once subscribed, the tab replaces the offer with a message that holds the subscription
        // date stored by the backend.
        assertEquals("You receive an SMS for every card transaction since " + customer.smsTransactionDate + ".",
                ((TextView) Screens.view(dashboard, "tvSubscribeMsg")).getText().toString());
    }

    @Test
    public void salaryAlertsAreSubscribedFromTheSecondTab() {
        DashboardActivity dashboard = loginToDashboard();
        Screens.tap(dashboard, "tvSMSService");
        ((View) Screens.view(dashboard, "Salary Alerts").getParent()).performClick();
        Screens.settle();
        // Salary alerts are charged per alert, not per month.
        assertTrue(Screens.texts(dashboard).contains("Subscribe - AED 1.00/alert"));
        Screens.tap(dashboard, "btnSubscribeSalary");
        assertTrue(Screens.dialogText().contains("The subscription cost is AED 1.00 per alert."));
        Screens.tapDialog("Subscribe");
        assertTrue(backend.state().customers.get(0).smsSalary);
        assertTrue(Screens.dialogText().contains("You have subscribed to salary alerts."));
    }

    @Test
    public void refusedSubscriptionShowsTheServerMessage() {
        BackendState.Customer customer = backend.state().customers.get(0);
        // A balance of 1.00 is below the 3.00 monthly fee, so the server refuses and the flag
        // stays false.
        customer.balance = new BigDecimal("1.00");
        DashboardActivity dashboard = loginToDashboard();
        Screens.tap(dashboard, "ivCardSecurity");
        Screens.tap(dashboard, "btnTransactionSubscribe");
        Screens.tapDialog("Subscribe");
        assertFalse(customer.smsTransaction);
        assertTrue(Screens.dialogText().contains("You do not have enough balance for this service."));
    }
}
