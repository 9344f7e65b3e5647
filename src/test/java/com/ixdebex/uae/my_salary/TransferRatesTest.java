/*
 * Drives Check Rates from the transfer list. openRates opens the rates screen. Screens the app
 * starts for a result are built by open and clicked, and answer hands their result back to the
 * screen that started them, so a country pick runs from the dashboard to the country list to the
 * type list and back. Tests check the displayed rate and the calculator result, and that both Send
 * Money buttons lead to the transfer container. They also check that a dashboard destroyed while
 * its rate loads saves no default cash rate.
 */
package com.ixdebex.uae.my_salary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixdebex.utils.AppPreferences;
import com.ixdebex.view.activity.DashboardActivity;
import com.ixdebex.view.fragments.money_transfer.MoneyTransferContainerFragment;
import com.ixdebex.view.fragments.rates.RatesContainerFragment;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** Check Rates from the transfer list: the rate of a chosen currency, the amount calculator, and on to Send Money. */
public class TransferRatesTest extends AppTestCase {

    @Test
    public void myCurrencyShowsTheRateOfTheChosenCountryAndType() {
        DashboardActivity dashboard = openRates(loginToDashboard());
        answer(dashboard, pickPakistanCash(dashboard));
        // The rate is shown once its request answers, so it is polled for.
        Screens.waitFor(() -> Screens.texts(dashboard).contains("PKR 75.10"));
        assertTrue(Screens.texts(dashboard).contains("Has the value of (Via Cash Pick Up):"));

        Screens.tap(dashboard, "rlNext");
        assertTrue(Screens.shown(dashboard) instanceof MoneyTransferContainerFragment);
    }

    @Test
    public void dashboardEndedWhileTheRateLoadsSavesNoRate() {
        // A controller rather than a finished login, so the test can drive the dashboard's
        // lifecycle itself.
        ActivityController<DashboardActivity> controller = openDashboard();
        DashboardActivity dashboard = openRates(controller.get());
        Activity countries = pickPakistanCash(dashboard);
        // The result is delivered with a copy of the country list's intent, without answer's
        // finishing check.
        shadowOf(dashboard).receiveResult(new Intent(countries.getIntent()), shadowOf(countries).getResultCode(),
                shadowOf(countries).getResultIntent());
        // The dashboard is destroyed before the rate load started by the result is settled.
        controller.pause().stop().destroy();
        Screens.settle();
        // An empty string means nothing was saved under the default cash rate key.
        assertEquals("", new AppPreferences(dashboard.getApplicationContext())
                .getPreferenceValue(AppPreferences.defaultExchangeRateCashValueKey));
    }

    @Test
    public void calculatorConvertsAnAmount() {
        DashboardActivity dashboard = openRates(loginToDashboard());
        ((View) Screens.view(dashboard, "Calculator").getParent()).performClick();
        Screens.settle();
        Screens.tap(dashboard, "rlCountry");
        Activity countries = open(dashboard);
        ((View) Screens.view(countries, "Philippines -").getParent()).performClick();
        answer(dashboard, countries);
        Screens.type(dashboard, "edtAmount", "2000");
        Screens.tap(dashboard, "rlNext");
        // 2000 AED gives PHP 30600.00, which is 15.30 PHP per AED.
        Screens.waitFor(() -> Screens.texts(dashboard).contains("PHP 30600.00"));
        assertTrue(Screens.texts(dashboard).contains("AED 2000.00"));

        Screens.tap(dashboard, "rlSendMoney");
        assertTrue(Screens.shown(dashboard) instanceof MoneyTransferContainerFragment);
    }

    private DashboardActivity openRates(DashboardActivity dashboard) {
        Screens.tap(dashboard, "rlNext_SendMoney");
        Screens.tap(dashboard, "rlCheckRates");
        Screens.waitFor(() -> Screens.shown(dashboard) instanceof RatesContainerFragment);
        Screens.settle();
        return dashboard;
    }

    /** Chooses Pakistan and cash pick-up in the country list, giving the list screen, which has finished. */
    private Activity pickPakistanCash(DashboardActivity dashboard) {
        // rlCurrency opens the country list. Pakistan's row then opens a second list, of transfer
        // types, started by the country list itself.
        Screens.tap(dashboard, "rlCurrency");
        Activity countries = open(dashboard);
        ((View) Screens.view(countries, "Pakistan -").getParent()).performClick();
        Activity types = open(countries);
        Screens.tap(types, "cvCash");
        // The type result goes to the country list, which then finishes with the pick.
        answer(countries, types);
        return countries;
    }

    /**
     * A field because the polling lambda in open assigns it.
     */
    private ShadowActivity.IntentForResult request;

    /** Creates the screen that the activity started for a result. */
    @SuppressWarnings("unchecked")
    private Activity open(Activity from) {
        // Waits for a request from the given activity that is not a relaunch of DashboardActivity.
        Screens.waitFor(() -> (request = shadowOf(from).getNextStartedActivityForResult()) != null
                && !request.intent.getComponent().getClassName().equals(DashboardActivity.class.getName()));
        try {
            Activity screen = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(
                    request.intent.getComponent().getClassName()), request.intent).setup().get();
            Screens.settle();
            return screen;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Hands the finished screen's result back to the screen that started it. */
    private void answer(Activity to, Activity finished) {
        // The screen must already be finishing before its result is handed back.
        assertTrue(finished.isFinishing());
        // A copy of the finished screen's intent serves as the request intent.
        Intent started = new Intent(finished.getIntent());
        shadowOf(to).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        Screens.settle();
    }
}
