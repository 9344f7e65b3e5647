package com.ixdebex.uae.my_salary;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import app.network.ApiClient;
import backend.Backend;
import com.clevertap.android.sdk.CleverTapAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start on this host, where Robolectric plays Android's part: starts the backend stand-in on loopback,
 * points ApiClient.BASE_URL at it (http.agent and java.vm.name are set by the pom, as Android's runtime would),
 * launches the manifest's launcher activity (the Application the manifest names is created first) and prints what
 * the screen shows, top to bottom. -Dtaps="a,b=text,..." then taps the view whose id name or text is a, types text
 * into the view b, ..., printing each screen reached:
 *
 *   mvn -B test -Dtest=AppStart -Dtaps="Log in,edtNumber=501234567,edtPassword=Passw0rd!,rlNext"
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Backend backend = Backend.start();
        try {
            ApiClient.BASE_URL = backend.baseUrl();
            CleverTapAPI.getDefaultInstance(ApplicationProvider.getApplicationContext()).setOffline(true);
            Intent launch = ApplicationProvider.getApplicationContext().getPackageManager()
                    .getLaunchIntentForPackage(ApplicationProvider.getApplicationContext().getPackageName());
            Activity activity = Robolectric.buildActivity(screen(launch), launch).setup().get();
            Screens.settle();
            print(activity);
            String taps = System.getProperty("taps", "");
            for (String tap : taps.isEmpty() ? new String[0] : taps.split(",")) {
                String[] step = tap.trim().split("=", 2);
                View target = Screens.find(activity.getWindow().getDecorView(), step[0]);
                if (target == null) {
                    System.out.println("-- nothing to tap: " + step[0]);
                    break;
                }
                if (step.length == 2) {
                    ((TextView) target).setText(step[1]);
                    continue;
                }
                target.performClick();
                Screens.settle();
                Intent next = shadowOf(activity).getNextStartedActivity();
                if (next != null) {
                    activity = Robolectric.buildActivity(screen(next), next).setup().get();
                    Screens.settle();
                }
                print(activity);
            }
        } finally {
            backend.shutdown();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> screen(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        for (String text : Screens.texts(activity)) {
            System.out.println("   " + text);
        }
    }
}
