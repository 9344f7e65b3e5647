/*
 * Checks the dashboard's shortcuts and the branch locator. Each tap on a tip or icon replaces the
 * shown fragment, and back returns to DashboardFragment before the next shortcut is tried. The
 * branch locator test sets the customer's kyc to "not_added", so adding a beneficiary stops at the
 * Emirates ID alert, and that alert leads to a web page.
 */
package com.ixdebex.uae.my_salary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.ixdebex.view.activity.BranchLocatorActivity;
import com.ixdebex.view.activity.DashboardActivity;
import com.ixdebex.view.activity.EIDAlertActivity;
import com.ixdebex.view.fragments.SMSServiceContainerFragment;
import com.ixdebex.view.fragments.dashboard.DashboardFragment;
import com.ixdebex.view.fragments.mobile_topup.MobileTopUpContainerFragment;
import com.ixdebex.view.fragments.money_transfer.MoneyTransferContainerFragment;

import org.junit.Test;

/** The dashboard's tips and shortcuts into the other services, and the branch locator page. */
public class DashboardShortcutsTest extends AppTestCase {

    @Test
    public void tipsAndShortcutsOpenTheirServices() {
        DashboardActivity dashboard = loginToDashboard();
        Screens.tap(dashboard, "ivTip");
        assertTrue(Screens.shown(dashboard) instanceof SMSServiceContainerFragment);
        // Back pops the service fragment, and settle is needed before Screens.shown sees the
        // dashboard again.
        dashboard.onBackPressed();
        Screens.settle();
        assertTrue(Screens.shown(dashboard) instanceof DashboardFragment);
        Screens.tap(dashboard, "ivInternational");
        assertTrue(Screens.shown(dashboard) instanceof MobileTopUpContainerFragment);
        // The top-up container gets "click_intl" in its "from" argument, which tells it that it
        // was opened from the international shortcut.
        assertEquals("click_intl", Screens.shown(dashboard).getArguments().getString("from"));
        dashboard.onBackPressed();
        Screens.settle();
        Screens.tap(dashboard, "rlNext_SendMoney");
        assertTrue(Screens.shown(dashboard) instanceof MoneyTransferContainerFragment);
    }

    @Test
    public void branchLocatorOpensFromTheEmiratesIdAlert() {
        backend.state().customers.get(0).kyc = "not_added";
        DashboardActivity dashboard = loginToDashboard();
        // Without an added Emirates ID, tapping add-beneficiary starts the alert activity instead
        // of the beneficiary form.
        Screens.tap(dashboard, "ivMoneyTransfer");
        Screens.tap(dashboard, "rlAbbBenef");
        Activity alert = Screens.next(dashboard);
        assertTrue(alert instanceof EIDAlertActivity);
        Screens.tap(alert, "rlBranchLocator");
        Activity locator = Screens.next(alert);
        assertTrue(locator instanceof BranchLocatorActivity);
        WebView web = (WebView) Screens.view(locator, "webView");
        // The locator is a WebView with JavaScript on, loading a fixed page of the exchange
        // house's site.
        assertEquals("https://www.indexexchange.ae/branch_locator", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }
}
