/*
 * Feeds CleverTap display units straight into the Local top-up page's onDisplayUnitsLoaded
 * callback and checks which banner view it shows. A simple-image unit shows the single image and
 * hides the carousel. A carousel-image unit does the reverse and adds indicator dots. Both units
 * use an image the backend serves.
 */
package com.ixdebex.uae.my_salary;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.clevertap.android.sdk.displayunits.model.CleverTapDisplayUnit;
import com.ixdebex.view.activity.DashboardActivity;
import com.ixdebex.view.fragments.mobile_topup.LocalMobileTopUpFragment;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;

/** Marketing banners on the Local tab: CleverTap's display units show as one image or as a carousel with its dots. */
public class TopUpBannerTest extends AppTestCase {

    @Test
    public void displayUnitsShowAsImageOrCarousel() throws Exception {
        DashboardActivity dashboard = loginToDashboard();
        Screens.tap(dashboard, "tvRecharge");
        // The Local page is searched for among the dashboard's fragments, and the last match is
        // kept.
        LocalMobileTopUpFragment local = null;
        for (Fragment f : dashboard.getSupportFragmentManager().getFragments()) {
            if (f instanceof LocalMobileTopUpFragment) local = (LocalMobileTopUpFragment) f;
        }
        View page = local.getView();
        // org.json accepts single quotes, so the unit JSON is written without escapes.
        String image = "{'media':{'url':'" + backend.baseUrl() + "files/op_ETAE.png','content_type':'image/png'}}";

        // Calling the listener directly puts the unit on the page without going through
        // CleverTap's own delivery.
        local.onDisplayUnitsLoaded(units("{'wzrk_id':'1','type':'simple-image','content':[" + image + "]}"));
        Screens.settle();
        assertEquals(View.VISIBLE, page.findViewById(R.id.ivNativeDisplayImage).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.llCarousal).getVisibility());

        // The carousel unit has three contents, but the third has an empty URL.
        local.onDisplayUnitsLoaded(units("{'wzrk_id':'2','type':'carousel-image','content':[" + image + ","
                + image + ",{'media':{'url':'','content_type':'image/png'}}]}"));
        Screens.settle();
        assertEquals(View.GONE, page.findViewById(R.id.ivNativeDisplayImage).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.llCarousal).getVisibility());
        // Only two dots appear for the three contents, one for each item with an image URL.
        assertEquals(2, ((LinearLayout) page.findViewById(R.id.indicator)).getChildCount());
    }

    /**
     * Wraps one parsed unit in the list that the callback takes.
     */
    private static ArrayList<CleverTapDisplayUnit> units(String json) throws Exception {
        ArrayList<CleverTapDisplayUnit> units = new ArrayList<>();
        units.add(CleverTapDisplayUnit.toDisplayUnit(new JSONObject(json)));
        return units;
    }
}
