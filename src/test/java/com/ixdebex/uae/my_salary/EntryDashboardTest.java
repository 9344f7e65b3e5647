/*
 * Checks the logged-in shell: its options menu holds the Emirates ID, contact and logout items.
 * Opening the Emirates ID screen pushes a second back-stack entry and swaps the home bar for the
 * screen bar. Back restores both, and the contact item starts the after-login contact activity
 * with an empty type.
 */
package com.ixdebex.uae.my_salary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.View;

import com.ixdebex.view.activity.DashboardActivity;
import com.ixdebex.view.fragments.UpdateEID.ScanEIDFront;
import com.ixdebex.view.fragments.dashboard.DashboardFragment;

import org.junit.Test;

/** The logged-in shell (DashboardActivity): its options menu, and a toolbar that follows the back stack. */
public class EntryDashboardTest extends AppTestCase {

    @Test
    public void menuOpensScreensAndBackReturnsToTheDashboard() {
        DashboardActivity dashboard = loginToDashboard();
        Menu menu = shadowOf(dashboard).getOptionsMenu();
        assertNotNull(menu.findItem(R.id.itemEID));
        assertNotNull(menu.findItem(R.id.itemContact));
        assertNotNull(menu.findItem(R.id.itemLogout));
        // The home fragment already counts as one back-stack entry, so the bottom state is 1, not
        // 0.
        assertShell(dashboard, 1, false);

        shadowOf(dashboard).clickMenuItem(R.id.itemEID);
        Screens.settle();
        assertTrue(Screens.shown(dashboard) instanceof ScanEIDFront);
        assertShell(dashboard, 2, true);
        assertTrue(Screens.texts(dashboard).contains("Update Emirates ID"));

        dashboard.onBackPressed();
        Screens.settle();
        assertTrue(Screens.shown(dashboard) instanceof DashboardFragment);
        assertShell(dashboard, 1, false);
        assertTrue(Screens.texts(dashboard).contains("Sample Exchange House"));

        shadowOf(dashboard).clickMenuItem(R.id.itemContact);
        Intent contact = shadowOf(dashboard).getNextStartedActivity();
        assertEquals("com.ixdebex.view.activity.ContactUsAfterLoginActivity", contact.getComponent().getClassName());
        // The menu sends an empty type, unlike the "es" used by the sign-up contact form, so no
        // subject is preset.
        assertEquals("", contact.getStringExtra("type"));
    }

    /** Entries on the back stack, and whether the screen bar (ll1, with a back arrow) or the home bar (ll2) shows. */
    private static void assertShell(DashboardActivity dashboard, int entries, boolean screenBar) {
        assertEquals(entries, dashboard.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(screenBar ? View.VISIBLE : View.GONE, dashboard.findViewById(R.id.ll1).getVisibility());
        assertEquals(screenBar ? View.GONE : View.VISIBLE, dashboard.findViewById(R.id.ll2).getVisibility());
    }
}
