/*
 * Checks the profile screens reached from the dashboard, including its details and the
 * change-of-number entry. Other tests save a new e-mail, refuse an invalid one, add an e-mail from
 * the statements tab, and list and cancel subscriptions. Each test changes backend.state() before
 * logging in and checks that state again after the UI acts. One test instead drives the
 * dashboard's lifecycle through an ActivityController to end it while the profile is still
 * loading.
 */
package com.ixdebex.uae.my_salary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.config.AppSettings;
import backend.BackendState;
import com.ixdebex.view.activity.DashboardActivity;
import com.ixdebex.view.fragments.EmailFragment;
import com.ixdebex.view.fragments.MySubscriptionFragment;
import com.ixdebex.view.fragments.ProfileFragment;
import com.ixdebex.view.fragments.dashboard.CardServiceContainerFragment;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** The profile from the dashboard: its details, the e-mail address, my subscriptions, and the change of number. */
public class DashboardProfileTest extends AppTestCase {

    @Test
    public void profileShowsCardDetailsAndLeadsToChangeOfNumber() {
        DashboardActivity dashboard = loginToDashboard();
        Screens.tap(dashboard, "tvProfile");
        assertTrue(Screens.shown(dashboard) instanceof ProfileFragment);
        // The mobile number is shown with the country code in front, and the card number only by
        // its last four digits.
        assertEquals("+971501234567", Screens.text(dashboard, "tvMobileNumber"));
        assertTrue(Screens.text(dashboard, "tvCardNumber").endsWith("2345"));
        assertEquals("Sample Exchange House", Screens.text(dashboard, "tvExchange"));
        assertEquals("ahmed@mail.example", Screens.text(dashboard, "tvEmail"));
        // With no Emirates ID on file the row invites the user to update it.
        assertEquals("Update your Emirate ID", Screens.text(dashboard, "tvEmirateId"));
        Screens.tap(dashboard, "cvChangeNumber");
        // Change of number leaves the dashboard for the login flow.
        assertEquals("com.ixdebex.view.activity.Login.Login1Activity", Screens.nextScreen(dashboard));
    }

    @Test
    public void dashboardEndedWhileTheProfileLoadsLeavesItUncached() {
        // openDashboard returns the controller and not a settled activity, so the test decides
        // when each lifecycle step runs.
        ActivityController<DashboardActivity> controller = openDashboard();
        Screens.view(controller.get(), "tvProfile").performClick();
        // Running the pending transaction attaches ProfileFragment and starts its load before the
        // dashboard is torn down.
        controller.get().getSupportFragmentManager().executePendingTransactions();
        controller.pause().stop().destroy();
        // Settling only after destroy lets the load finish once the screen is gone, and
        // profileData must then stay null.
        Screens.settle();
        assertNull(AppSettings.profileData);
    }

    @Test
    public void emailChangedFromProfileIsSavedAndShown() {
        DashboardActivity dashboard = loginToDashboard();
        Screens.tap(dashboard, "tvProfile");
        Screens.tap(dashboard, "cvEmail");
        assertTrue(Screens.shown(dashboard) instanceof EmailFragment);
        assertEquals("ahmed@mail.example", Screens.text(dashboard, "edtEmail"));
        Screens.type(dashboard, "edtEmail", "ahmed.khan@mail.example");
        Screens.tap(dashboard, "btnSave");
        // Saving first asks for confirmation, and the backend holds the new address only after
        // Confirm.
        assertTrue(Screens.dialogText().contains("ahmed.khan@mail.example will now be associated with your account."));
        Screens.tapDialog("Confirm");
        assertEquals("ahmed.khan@mail.example", backend.state().customers.get(0).email);
        assertTrue(Screens.dialogText().contains("All Done!"));
        Screens.tapDialog("OK");
        // After the success dialog the profile comes back and shows the saved address.
        assertTrue(Screens.shown(dashboard) instanceof ProfileFragment);
        assertEquals("ahmed.khan@mail.example", Screens.text(dashboard, "tvEmail"));
    }

    @Test
    public void invalidEmailCannotBeSaved() {
        DashboardActivity dashboard = loginToDashboard();
        Screens.tap(dashboard, "tvProfile");
        Screens.tap(dashboard, "cvEmail");
        Screens.type(dashboard, "edtEmail", "ahmed@mail");
        // An invalid address hides btnSave and shows btnUselect instead.
        assertEquals(View.GONE, dashboard.findViewById(R.id.btnSave).getVisibility());
        assertTrue(Screens.view(dashboard, "btnUselect").isShown());
        Screens.tap(dashboard, "ivClear");
        // Clearing the field keeps btnSave hidden, because an empty address is no more valid than
        // a malformed one.
        assertEquals("", Screens.text(dashboard, "edtEmail"));
        assertEquals(View.GONE, dashboard.findViewById(R.id.btnSave).getVisibility());
        // No save was possible, so the stored address is unchanged.
        assertEquals("ahmed@mail.example", backend.state().customers.get(0).email);
    }

    @Test
    public void emailAddedFromStatementReturnsToStatements() {
        BackendState.Customer customer = backend.state().customers.get(0);
        // An empty e-mail makes the statements tab offer btnAddEmail instead of showing an
        // address.
        customer.email = "";
        customer.balanceEnquiry = true;
        DashboardActivity dashboard = loginToDashboard();
        Screens.tap(dashboard, "llViewAllTrns");
        ((View) Screens.view(dashboard, "Statements").getParent()).performClick();
        Screens.settle();
        Screens.tap(dashboard, "btnAddEmail");
        Screens.type(dashboard, "edtEmail", "ahmed@mail.example");
        Screens.tap(dashboard, "btnSave");
        Screens.tapDialog("Confirm");
        Screens.tapDialog("OK");
        assertEquals("ahmed@mail.example", customer.email);
        assertTrue(Screens.shown(dashboard) instanceof CardServiceContainerFragment);
        // Item 1 is the statements tab, so saving returns to where the user started and not to the
        // first tab.
        assertEquals(1, ((CardServiceContainerFragment) Screens.shown(dashboard)).viewPager.getCurrentItem());
        assertTrue(Screens.texts(dashboard).contains("ahmed@mail.example"));
    }

    @Test
    public void subscriptionsAreListedAndCancelled() {
        BackendState.Customer customer = backend.state().customers.get(0);
        // All three flags are set, and only the balance and transaction rows are expected to be
        // listed.
        customer.balanceEnquiry = customer.smsTransaction = customer.smsSalary = true;
        DashboardActivity dashboard = loginToDashboard();
        Screens.tap(dashboard, "tvProfile");
        Screens.tap(dashboard, "cvSubscription");
        assertTrue(Screens.shown(dashboard) instanceof MySubscriptionFragment);
        // The balance enquiry fee is AED 5.00 a month, and security alerts cost AED 3.00 a month.
        assertEquals("AED 5.00/month", Screens.text(dashboard, "tvBalanceAmount"));
        assertEquals("AED 3.00/month", Screens.text(dashboard, "tvTransactionAmount"));
        assertEquals(View.GONE, dashboard.findViewById(R.id.llSMSSalary).getVisibility());

        Screens.tap(dashboard, "tvBalanceCancel");
        Screens.tapDialog("Confirm");
        assertFalse(customer.balanceEnquiry);
        assertTrue(Screens.dialogText().contains("You have unsubscribed from balance enquiry."));
        Screens.tapDialog("OK");
        // After a cancellation is confirmed, the backend flag clears and the row hides.
        assertEquals(View.GONE, dashboard.findViewById(R.id.llBalanceEnquiry).getVisibility());

        Screens.tap(dashboard, "tvTransactionCancel");
        Screens.tapDialog("Confirm");
        assertFalse(customer.smsTransaction);
        Screens.tapDialog("OK");
        // With both listed rows cancelled, llMain is expected to show.
        assertTrue(Screens.view(dashboard, "llMain").isShown());
    }
}
