/*
 * Shows the mobile recharge payment success screen, whose rlNext button opens the mobile top-up
 * container. canGoBack returns false and onCreate sets isLocked, so the only way out is
 * onNextClick.
 */
package com.ixdebex.view.fragments.mobile_topup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.ixdebex.uae.my_salary.R;
import com.ixdebex.view.activity.DashboardActivity;
import com.ixdebex.view.fragments.BaseFragment;

import app.config.AppSettings;
import app.config.ScreenNames;

public class MobileRechargePaymentSuccessFragment extends BaseFragment implements DashboardActivity.BackHandler {

    @Override
    public boolean canGoBack() {
        // Always false, so back navigation cannot leave the success screen.
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mobile_recharge_payment_success, container, false);

    }

    @OnClick
    public void onNextClick() {
        // Adds a new MobileTopUpContainerFragment; exceptions from the cast or the transaction are
        // swallowed, so the tap then has no effect.
        try {
            if (getActivity() != null)
                ((DashboardActivity) getActivity()).addFragment(new MobileTopUpContainerFragment(), ScreenNames.mobileTopUpContainerScreen);
        } catch (Exception ex) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        AppSettings.currentScreen = ScreenNames.mobileRechargePaymentSuccessScreen;
        // Sets the screen name together with the BaseFragment isLocked flag when the fragment is
        // created.
        isLocked = true;
    }
}
