/*
 * Connects the international top-up fragment to its layout. It looks up six required views into
 * the fragment's fields and wires the rlNext view's clicks to moveToAddBenefScreen. unbind clears
 * the fields and the click listener and may run only once per binding.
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

public class InternationalMobileTopUpFragment_ViewBinding implements Unbinder {
    private InternationalMobileTopUpFragment target;

    /**
     * Held only so unbind can remove the click listener it set.
     */
    private View rlNextView;

    public InternationalMobileTopUpFragment_ViewBinding(final InternationalMobileTopUpFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or of another type, so the layout must
        // contain every one of these views.
        target.rvMobileTopUp = Utils.findRequiredViewAsType(source, R.id.rvMobileTopUp, "field 'rvMobileTopUp'", RecyclerView.class);
        target.llNoBenef = Utils.findRequiredViewAsType(source, R.id.llNoBenef, "field 'llNoBenef'", ConstraintLayout.class);
        target.ivNativeDisplayImage = Utils.findRequiredViewAsType(source, R.id.ivNativeDisplayImage, "field 'ivNativeDisplayImage'", ImageView.class);
        target.BannerViewPager = Utils.findRequiredViewAsType(source, R.id.BannerViewPager, "field 'BannerViewPager'", CardSliderViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CardSliderIndicator.class);
        target.llCarousal = Utils.findRequiredViewAsType(source, R.id.llCarousal, "field 'llCarousal'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rlNext, "method 'moveToAddBenefScreen'");
        rlNextView = view;
        // The debouncing listener ignores clicks that arrive in quick succession, so the add flow
        // is not started twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.moveToAddBenefScreen();
            }
        });
    }

    @Override
    public void unbind() {
        InternationalMobileTopUpFragment target = this.target;
        // A second unbind throws, because the target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields keeps the fragment from holding views after unbinding.
        target.rvMobileTopUp = null;
        target.llNoBenef = null;
        target.ivNativeDisplayImage = null;
        target.BannerViewPager = null;
        target.indicator = null;
        target.llCarousal = null;

        rlNextView.setOnClickListener(null);
        rlNextView = null;
    }
}
