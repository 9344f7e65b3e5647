package com.ixdebex.uae.my_salary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendState;
import com.ixdebex.view.activity.DashboardActivity;
import com.ixdebex.view.fragments.EmailFragment;
import com.ixdebex.view.fragments.MySubscriptionFragment;
import com.ixdebex.view.fragments.ProfileFragment;
import com.ixdebex.view.fragments.dashboard.CardServiceContainerFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The profile from the dashboard: its details, the e-mail address, my subscriptions, and the change of number. */
public class DashboardProfileTest extends AppTestCase {

    @Test
    public void profileShowsCardDetailsAndLeadsToChangeOfNumber() {
        DashboardActivity dashboard = loginToDashboard();
        Screens.tap(dashboard, "tvProfile");
        assertTrue(Screens.shown(dashboard) instanceof ProfileFragment);
        assertEquals("+971501234567", text(dashboard, "tvMobileNumber"));
        assertTrue(text(dashboard, "tvCardNumber").endsWith("2345"));
        assertEquals("Sample Exchange House", text(dashboard, "tvExchange"));
        assertEquals("ahmed@mail.example", text(dashboard, "tvEmail"));
        assertEquals("Update your Emirate ID", text(dashboard, "tvEmirateId"));
        Screens.tap(dashboard, "cvChangeNumber");
        assertEquals("com.ixdebex.view.activity.Login.Login1Activity", Screens.nextScreen(dashboard));
    }

    @Test
    public void emailChangedFromProfileIsSavedAndShown() {
        DashboardActivity dashboard = loginToDashboard();
        Screens.tap(dashboard, "tvProfile");
        Screens.tap(dashboard, "cvEmail");
        assertTrue(Screens.shown(dashboard) instanceof EmailFragment);
        assertEquals("ahmed@mail.example", text(dashboard, "edtEmail"));
        Screens.type(dashboard, "edtEmail", "ahmed.khan@mail.example");
        Screens.tap(dashboard, "btnSave");
        assertTrue(dialogText().contains("ahmed.khan@mail.example will now be associated with your account."));
        tapDialog("Confirm");
        assertEquals("ahmed.khan@mail.example", backend.state().customers.get(0).email);
        assertTrue(dialogText().contains("All Done!"));
        tapDialog("OK");
        assertTrue(Screens.shown(dashboard) instanceof ProfileFragment);
        assertEquals("ahmed.khan@mail.example", text(dashboard, "tvEmail"));
    }

    @Test
    public void invalidEmailCannotBeSaved() {
        DashboardActivity dashboard = loginToDashboard();
        Screens.tap(dashboard, "tvProfile");
        Screens.tap(dashboard, "cvEmail");
        Screens.type(dashboard, "edtEmail", "ahmed@mail");
        assertEquals(View.GONE, dashboard.findViewById(R.id.btnSave).getVisibility());
        assertTrue(Screens.view(dashboard, "btnUselect").isShown());
        Screens.tap(dashboard, "ivClear");
        assertEquals("", text(dashboard, "edtEmail"));
        assertEquals(View.GONE, dashboard.findViewById(R.id.btnSave).getVisibility());
        assertEquals("ahmed@mail.example", backend.state().customers.get(0).email);
    }

    @Test
    public void emailAddedFromStatementReturnsToStatements() {
        BackendState.Customer customer = backend.state().customers.get(0);
        customer.email = "";
        customer.balanceEnquiry = true;
        DashboardActivity dashboard = loginToDashboard();
        Screens.tap(dashboard, "llViewAllTrns");
        ((View) Screens.view(dashboard, "Statements").getParent()).performClick();
        Screens.settle();
        Screens.tap(dashboard, "btnAddEmail");
        Screens.type(dashboard, "edtEmail", "ahmed@mail.example");
        Screens.tap(dashboard, "btnSave");
        tapDialog("Confirm");
        tapDialog("OK");
        assertEquals("ahmed@mail.example", customer.email);
        assertTrue(Screens.shown(dashboard) instanceof CardServiceContainerFragment);
        assertEquals(1, ((CardServiceContainerFragment) Screens.shown(dashboard)).viewPager.getCurrentItem());
        assertTrue(Screens.texts(dashboard).contains("ahmed@mail.example"));
    }

    @Test
    public void subscriptionsAreListedAndCancelled() {
        BackendState.Customer customer = backend.state().customers.get(0);
        customer.balanceEnquiry = customer.smsTransaction = customer.smsSalary = true;
        DashboardActivity dashboard = loginToDashboard();
        Screens.tap(dashboard, "tvProfile");
        Screens.tap(dashboard, "cvSubscription");
        assertTrue(Screens.shown(dashboard) instanceof MySubscriptionFragment);
        assertEquals("AED 5.00/month", text(dashboard, "tvBalanceAmount"));
        assertEquals("AED 3.00/month", text(dashboard, "tvTransactionAmount"));
        assertEquals(View.GONE, dashboard.findViewById(R.id.llSMSSalary).getVisibility());

        Screens.tap(dashboard, "tvBalanceCancel");
        tapDialog("Confirm");
        assertFalse(customer.balanceEnquiry);
        assertTrue(dialogText().contains("You have unsubscribed from balance enquiry."));
        tapDialog("OK");
        assertEquals(View.GONE, dashboard.findViewById(R.id.llBalanceEnquiry).getVisibility());

        Screens.tap(dashboard, "tvTransactionCancel");
        tapDialog("Confirm");
        assertFalse(customer.smsTransaction);
        tapDialog("OK");
        assertTrue(Screens.view(dashboard, "llMain").isShown());
    }

    private static String text(DashboardActivity activity, String id) {
        return ((TextView) Screens.view(activity, id)).getText().toString();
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
