/*
 * Connects the local top-up fragment to its layout. It looks up six required views into the
 * fragment's fields and routes rlNext clicks to moveToAddBenefScreen through a debouncing
 * listener. unbind nulls the fields and removes the listener, and throws if called again.
 */
package com.ixdebex.view.fragments.mobile_topup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;
import com.github.islamkhsh.CardSliderIndicator;
import com.github.islamkhsh.CardSliderViewPager;

public class LocalMobileTopUpFragment_ViewBinding implements Unbinder {
    private LocalMobileTopUpFragment target;

    /**
     * Kept so unbind can detach the click listener.
     */
    private View rlNextView;

    public LocalMobileTopUpFragment_ViewBinding(final LocalMobileTopUpFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the view is missing or of the wrong type, so binding fails fast on
        // a mismatched layout.
        target.rvMobileTopUp = Utils.findRequiredViewAsType(source, R.id.rvMobileTopUp, "field 'rvMobileTopUp'", RecyclerView.class);
        target.llNoBenef = Utils.findRequiredViewAsType(source, R.id.llNoBenef, "field 'llNoBenef'", ConstraintLayout.class);
        target.ivNativeDisplayImage = Utils.findRequiredViewAsType(source, R.id.ivNativeDisplayImage, "field 'ivNativeDisplayImage'", ImageView.class);
        target.BannerViewPager = Utils.findRequiredViewAsType(source, R.id.BannerViewPager, "field 'BannerViewPager'", CardSliderViewPager.class);
        target.llCarousal = Utils.findRequiredViewAsType(source, R.id.llCarousal, "field 'llCarousal'", LinearLayout.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CardSliderIndicator.class);
        view = Utils.findRequiredView(source, R.id.rlNext, "method 'moveToAddBenefScreen'");
        rlNextView = view;
        // Debouncing drops rapid repeat clicks, so one tap opens the add screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.moveToAddBenefScreen();
            }
        });
    }

    @Override
    public void unbind() {
        LocalMobileTopUpFragment target = this.target;
        // Guards against a second unbind after the target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases the views so the fragment no longer references them.
        target.rvMobileTopUp = null;
        target.llNoBenef = null;
        target.ivNativeDisplayImage = null;
        target.BannerViewPager = null;
        target.llCarousal = null;
        target.indicator = null;

        rlNextView.setOnClickListener(null);
        rlNextView = null;
    }
}
