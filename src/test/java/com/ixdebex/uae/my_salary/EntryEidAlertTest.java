/*
 * Drives the transfer entry from the dashboard for two ID states set on the backend's first
 * customer, then follows what the alert screen returns. For "not_added", the started intent is
 * built into a real alert activity by hand so that its result can be fed back to the dashboard,
 * which must then show the front-scan fragment. For "cs_pending", the alert only closes with a
 * cancelled result.
 */
package com.ixdebex.uae.my_salary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ixdebex.view.activity.DashboardActivity;
import com.ixdebex.view.activity.EIDAlertActivity;
import com.ixdebex.view.fragments.UpdateEID.ScanEIDFront;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The Emirates-ID alert: a customer without an ID on file who starts a transfer is asked to add one first. */
public class EntryEidAlertTest extends AppTestCase {

    @Test
    public void customerWithoutIdIsAskedToAddItAndGetsTheScan() {
        backend.state().customers.get(0).kyc = "not_added";
        DashboardActivity dashboard = loginToDashboard();
        Screens.tap(dashboard, "ivMoneyTransfer");
        Screens.tap(dashboard, "rlAbbBenef");

        // Robolectric does not start the next activity itself, so the intent is read off the
        // dashboard here and built into the alert below.
        Intent started = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(EIDAlertActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<EIDAlertActivity> alert = Robolectric.buildActivity(EIDAlertActivity.class, started).setup();
        assertTrue(Screens.texts(alert.get()).contains("Add Emirates ID"));
        // Tapping Next on the "Add Emirates ID" alert must finish it with RESULT_OK.
        Screens.tap(alert.get(), "rlNext");
        assertTrue(alert.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(alert.get()).getResultCode());

        // Returns the alert's result and result intent to the dashboard the way the system would
        // on return. Screens.settle then lets the fragment change run before it is checked.
        shadowOf(dashboard).receiveResult(started, Activity.RESULT_OK, shadowOf(alert.get()).getResultIntent());
        Screens.settle();
        assertTrue(Screens.shown(dashboard) instanceof ScanEIDFront);
    }

    @Test
    public void customerWithIdUnderReviewIsOnlyToldToWait() {
        backend.state().customers.get(0).kyc = "cs_pending";
        DashboardActivity dashboard = loginToDashboard();
        Screens.tap(dashboard, "ivMoneyTransfer");
        Screens.tap(dashboard, "rlAbbBenef");

        // Unlike the test above, the alert is taken through Screens.next, because its result is
        // never handed back.
        Activity alert = Screens.next(dashboard);
        assertTrue(Screens.texts(alert).contains("Ok, Got It"));
        Screens.tap(alert, "rlNext");
        assertTrue(alert.isFinishing());
        // A cancelled result here, against OK above, is what keeps the dashboard from opening the
        // scan.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(alert).getResultCode());
    }
}
