/*
 * Checks that the application object is the app's own class and that the package's launch intent
 * points at LaunchActivity. It then launches that intent and taps the two entry buttons in turn.
 * Screens.nextScreen reports each one as the class name it started.
 */
package com.ixdebex.uae.my_salary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.ixdebex.app.ApplicationContext;
import com.ixdebex.view.activity.LaunchActivity;

import org.junit.Test;

/** The welcome screen: opened from the manifest's launcher entry, shows the intro pages, and leads to log-in and sign-up. */
public class LaunchTest extends AppTestCase {

    @Test
    public void launcherShowsPagesAndOpensLoginAndSignUp() throws Exception {
        assertTrue(ApplicationProvider.getApplicationContext() instanceof ApplicationContext);
        // Resolved through the package manager, so it follows the launcher entry the manifest
        // declares.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LaunchActivity.class.getName(), launch.getComponent().getClassName());

        Activity welcome = Screens.launch(LaunchActivity.class, launch);
        // One of the intro pages must be on screen.
        assertTrue(Screens.texts(welcome).contains("View Your Balance And Transactions"));

        Screens.tap(welcome, "btnLogin");
        assertEquals("com.ixdebex.view.activity.Login.Login1Activity", Screens.nextScreen(welcome));
        // The welcome screen stays open after the first tap, so the second button is tapped on the
        // same instance.
        Screens.tap(welcome, "btnRegister");
        assertEquals("com.ixdebex.view.activity.SignUp.SignUp1Activity", Screens.nextScreen(welcome));
    }
}
