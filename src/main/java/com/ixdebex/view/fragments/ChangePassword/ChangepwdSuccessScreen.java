/*
 * Shows the final screen of the password change. It sets the title through the host listener,
 * hides the app bar and refuses back navigation. Its single button replaces the flow by showing a
 * new DashboardFragment through DashboardActivity.showFragment.
 */
package com.ixdebex.view.fragments.ChangePassword;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdebex.uae.my_salary.R;
import com.ixdebex.view.activity.DashboardActivity;
import com.ixdebex.view.fragments.BaseFragment;
import com.ixdebex.view.fragments.dashboard.DashboardFragment;
import com.google.android.material.appbar.AppBarLayout;

import app.config.AppSettings;
import app.config.ScreenNames;

public class ChangepwdSuccessScreen extends BaseFragment implements DashboardActivity.BackHandler{


    /**
     * Assigned by ChangepwdSuccessScreen_ViewBinding from the include4 id.
     */
    AppBarLayout appBar;

    private ValueListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement ValueListener, or this cast throws ClassCastException.
        listener = (ValueListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_forgot_password_completion, container, false);
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listener.onValueChanged("Change Password", getResources().getColor(R.color.colorPrimary));
    }

    @Override
    public boolean canGoBack() {
        // Back is always refused, so the button is the only exit from this screen.
        return false;
    }

    /**
     * Bound to the rlNext view. It passes a new DashboardFragment tagged "DashboardFragment" to
     * showFragment.
     */
    @OnClick
    public void rlNext() {
        ((DashboardActivity) getActivity()).showFragment(new DashboardFragment(), "DashboardFragment");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Records this screen in AppSettings.currentScreen and hides the app bar.
        AppSettings.currentScreen = ScreenNames.changepwdSuccessScreen;
        appBar.setVisibility(View.GONE);
    }

}
