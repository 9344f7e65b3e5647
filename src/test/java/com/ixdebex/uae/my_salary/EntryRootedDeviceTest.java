/*
 * Launches the welcome screen twice in the same app: first with no packages added, when no dialog
 * may be showing, then after installing a package the app treats as a root sign. The second launch
 * must show a non-cancelable warning. Its positive button starts the log-in screen in a new,
 * cleared task and finishes the welcome screen.
 */
package com.ixdebex.uae.my_salary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.ixdebex.view.activity.LaunchActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** On a rooted device every screen is blocked by a warning whose only way out logs out to the log-in screen. */
public class EntryRootedDeviceTest extends AppTestCase {

    @Test
    public void rootedDeviceIsSentToTheLoginScreen() {
        Activity welcome = Screens.launch(LaunchActivity.class, new Intent());
        // Passes when no dialog exists yet or when the latest one is not showing.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        PackageInfo magisk = new PackageInfo();
        magisk.packageName = "com.topjohnwu.magisk";
        // Only the package name is set. Registering it with the shadow package manager is enough
        // for the next launch to show the warning.
        shadowOf(app.getPackageManager()).installPackage(magisk);
        welcome = Screens.launch(LaunchActivity.class, new Intent());
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        assertEquals("Your device is rooted.", ((TextView) warning.findViewById(R.id.tvPromptContent)).getText().toString());
        // Not cancelable, so the positive button is the only way past the warning.
        assertFalse(shadowOf(warning).isCancelable());

        warning.findViewById(R.id.btnPromptPositive).performClick();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals("com.ixdebex.view.activity.Login.Login1Activity", next.getComponent().getClassName());
        // The new, cleared task leaves nothing behind the log-in screen.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertTrue(welcome.isFinishing());
    }
}
