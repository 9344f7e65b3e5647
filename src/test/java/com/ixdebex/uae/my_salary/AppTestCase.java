package com.ixdebex.uae.my_salary;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import app.config.AppSettings;
import app.network.ApiClient;
import backend.Backend;
import com.clevertap.android.sdk.ActivityLifecycleCallback;
import com.clevertap.android.sdk.CleverTapAPI;
import com.ixdebex.view.activity.DashboardActivity;
import com.ixdebex.view.activity.Login.Login1Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * A job test: the app as the manifest makes it (its Application, its screens) against the backend stand-in on
 * loopback. CleverTap is kept offline, as the host's part.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected Backend backend;
    protected Application app;

    @Before
    public void startBackend() {
        backend = Backend.start();
        ApiClient.BASE_URL = backend.baseUrl();
        app = ApplicationProvider.getApplicationContext();
        CleverTapAPI.getDefaultInstance(app).setOffline(true);
    }

    @After
    public void stopBackend() {
        // ButterKnife re-enables clicks (a static flag) through a post to the main looper: let it run.
        ShadowLooper.idleMainLooper();
        backend.shutdown();
        ActivityLifecycleCallback.registered = false;
        CleverTapAPI.setInstances(null);
        AppSettings.sessionToken = "";
        AppSettings.currentScreen = "";
        AppSettings.loadingMore = false;
        AppSettings.pinSet = false;
        AppSettings.profileData = null;
        AppSettings.smsService = null;
    }

    /** Logs in with the seeded customer's mobile number and password, as a person would, and opens the dashboard. */
    protected DashboardActivity loginToDashboard() {
        return openDashboard().get();
    }

    /** The same login, giving the dashboard's controller, so that a test can end it as the system would. */
    protected ActivityController<DashboardActivity> openDashboard() {
        Login1Activity login = Screens.launch(Login1Activity.class, new Intent());
        Screens.type(login, "edtNumber", backend.state().customers.get(0).mobile);
        Screens.type(login, "edtPassword", backend.state().customers.get(0).password);
        Screens.tap(login, "rlNext");
        return Screens.nextController(login);
    }
}
