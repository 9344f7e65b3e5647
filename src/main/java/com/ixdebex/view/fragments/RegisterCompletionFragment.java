/*
 * Confirms that registration finished and offers a button into the dashboard. Once the activity
 * exists, it hides the keyboard, records the screen, titles the action bar and logs a
 * signup_success analytics event. The host must be a DashboardActivity.
 */
package com.ixdebex.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.ixdebex.uae.my_salary.R;
import com.ixdebex.view.activity.DashboardActivity;
import com.ixdebex.view.fragments.dashboard.DashboardFragment;

import app.config.AppSettings;
import app.config.ScreenNames;

public class RegisterCompletionFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_register_completion, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        hideKeyboard(getActivity());
        AppSettings.currentScreen = ScreenNames.registerCompletionScreen;
        ((DashboardActivity)getActivity()).getSupportActionBar().setTitle("Your account is ready");
        new Bundle();
        firebaseAnalytics.logEvent("signup_success", null);
    }

    /**
     * Replaces the current content with a fresh DashboardFragment named DashboardFragment.
     */
    @OnClick
    public void onViewDashboardClick() {
            ((DashboardActivity)getActivity()).showFragment(new DashboardFragment(), "DashboardFragment");
    }

}
