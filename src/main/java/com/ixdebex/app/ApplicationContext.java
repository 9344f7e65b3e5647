/*
 * Sets up the process-wide Application object: the base context is wrapped with an "en" locale and
 * MultiDex is installed at attach time, then onCreate registers the CleverTap lifecycle callback
 * and stores this instance and its application context in static fields for getInstance and
 * getAppContext. After that, onCreate asks Google Play services to update the security provider
 * and builds a TLSv1.2 SSLContext, only printing any failure. Both static getters return null
 * until onCreate has run.
 */
package com.ixdebex.app;

import android.app.Application;
import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

import com.clevertap.android.sdk.ActivityLifecycleCallback;
import com.ixdebex.utils.LocaleHelper;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;

import androidx.multidex.MultiDex;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;

public class ApplicationContext extends Application {
    private static ApplicationContext instance;


    @Override
    protected void attachBaseContext(Context base) {
        // LocaleHelper.loadLocale wraps the base context before the superclass stores it, so
        // resources resolved through this Application use the "en" locale.
        super.attachBaseContext(LocaleHelper.loadLocale(base, "en"));
        MultiDex.install(this);
    }

    /**
     * Returns whatever onCreate stored, so it is null if called before onCreate.
     */
    public static synchronized ApplicationContext getInstance() {
        return instance;
    }
    static Context appContext;

    @Override
    public void onCreate() {
        ActivityLifecycleCallback.register(this);
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();

        try {
            // installIfNeeded blocks while Play services checks the provider, and throws the
            // repairable or not-available exceptions caught below.
            ProviderInstaller.installIfNeeded(getApplicationContext());
            SSLContext sslContext;
            sslContext =  SSLContext.getInstance("TLSv1.2");
            // Null arguments make the context use the default key managers, trust managers and
            // source of randomness.
            sslContext.init(null, null, null);
            sslContext.createSSLEngine();
        } catch ( GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException | NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
        }

    }

    public static Context getAppContext(){
        return appContext;
    }

    static {
        // Runs once when the class loads, before any instance exists, turning on vector drawables
        // from resources for the whole app.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
}
