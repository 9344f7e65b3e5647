package com.ixdebex.uae.my_salary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendState;
import com.ixdebex.view.activity.DashboardActivity;
import com.ixdebex.view.fragments.SMSServiceContainerFragment;

import java.math.BigDecimal;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** SMS alert services from the dashboard: security alerts per transaction and salary alerts. */
public class DashboardSmsAlertsTest extends AppTestCase {

    @Test
    public void securityAlertsAreSubscribedAndShownAsActive() {
        DashboardActivity dashboard = loginToDashboard();
        Screens.tap(dashboard, "tvSMSService");
        assertTrue(Screens.shown(dashboard) instanceof SMSServiceContainerFragment);
        assertTrue(Screens.texts(dashboard).contains("+971 501234567"));
        assertTrue(Screens.texts(dashboard).contains("Subscribe - AED 3.00/month"));
        Screens.tap(dashboard, "btnTransactionSubscribe");
        assertTrue(dialogText().contains("The subscription cost is AED 3.00 per month."));
        tapDialog("Subscribe");

        BackendState.Customer customer = backend.state().customers.get(0);
        assertTrue(customer.smsTransaction);
        assertEquals(new BigDecimal("2447.75"), customer.balance);
        assertTrue(dialogText().contains("You have subscribed to security alerts."));
        tapDialog("ok");
        assertTrue(Screens.view(dashboard, "tvSubscribeMsg").isShown());
        assertEquals("You receive an SMS for every card transaction since " + customer.smsTransactionDate + ".",
                ((TextView) Screens.view(dashboard, "tvSubscribeMsg")).getText().toString());
    }

    @Test
    public void salaryAlertsAreSubscribedFromTheSecondTab() {
        DashboardActivity dashboard = loginToDashboard();
        Screens.tap(dashboard, "tvSMSService");
        ((View) Screens.view(dashboard, "Salary Alerts").getParent()).performClick();
        Screens.settle();
        assertTrue(Screens.texts(dashboard).contains("Subscribe - AED 1.00/alert"));
        Screens.tap(dashboard, "btnSubscribeSalary");
        assertTrue(dialogText().contains("The subscription cost is AED 1.00 per alert."));
        tapDialog("Subscribe");
        assertTrue(backend.state().customers.get(0).smsSalary);
        assertTrue(dialogText().contains("You have subscribed to salary alerts."));
    }

    @Test
    public void refusedSubscriptionShowsTheServerMessage() {
        BackendState.Customer customer = backend.state().customers.get(0);
        customer.balance = new BigDecimal("1.00");
        DashboardActivity dashboard = loginToDashboard();
        Screens.tap(dashboard, "ivCardSecurity");
        Screens.tap(dashboard, "btnTransactionSubscribe");
        tapDialog("Subscribe");
        assertFalse(customer.smsTransaction);
        assertTrue(dialogText().contains("You do not have enough balance for this service."));
    }

    private static String dialogText() {
        return String.join("|", texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new java.util.ArrayList<>()));
    }

    private static java.util.List<String> texts(View view, java.util.List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
        return texts;
    }

    private static void tapDialog(String label) {
        Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label).performClick();
        Screens.settle();
    }
}
