/*
 * Checks that the promo image on the money transfer screen opens the how-to video in the app's own
 * browser activity, titled "Money Transfer", with JavaScript on.
 */
package com.ixdebex.uae.my_salary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.ixdebex.view.activity.DashboardActivity;

import org.junit.Test;

/** The internal browser: the transfer how-to video opens inside the app from the beneficiary list. */
public class EntryBrowserTest extends AppTestCase {

    @Test
    public void transferVideoOpensInTheInternalBrowser() {
        DashboardActivity dashboard = loginToDashboard();
        Screens.tap(dashboard, "ivMoneyTransfer");
        Screens.tap(dashboard, "iv_promo");

        Activity browser = Screens.next(dashboard);
        // The class is matched by its simple name, so the test does not depend on its package.
        assertEquals("InternalBrowserActivity", browser.getClass().getSimpleName());
        assertTrue(Screens.texts(browser).contains("Money Transfer"));
        WebView web = browser.findViewById(R.id.webView);
        assertEquals("https://vimeo.com/639026875", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }
}
