/*
 * Runs the last screen of the update flow. It shows the message from the update response, with
 * "<br>" turned into line breaks. canGoBack always returns false, so Next is the only way out.
 * Next adjusts the KYC popup preference and then shows the dashboard.
 */
package com.ixdebex.view.fragments.UpdateEID;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.config.ScreenNames;
import app.config.AppSettings;

import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.AppPreferences;
import com.ixdebex.view.activity.DashboardActivity;
import com.ixdebex.view.fragments.BaseFragment;
import com.ixdebex.view.fragments.dashboard.DashboardFragment;
import com.google.android.material.appbar.AppBarLayout;

public class EIDSuccessScreen extends BaseFragment implements DashboardActivity.BackHandler {

    TextView tvMsg;
    AppBarLayout appBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_sign_up_congrats, container, false);
    }

    @OnClick
    public void rlNext() {
        // A stored "added" value is left as is, and any other value is set to "cs_pending". For
        // example, a stored "cs_pending" is rewritten to the same value.
        if (!new AppPreferences(getActivity()).getPreferenceValue(AppPreferences.showKycPopupKey).equals("added")) {
            new AppPreferences(getActivity()).setPreferenceValue(AppPreferences.showKycPopupKey, "cs_pending");
        }
        ((DashboardActivity) getActivity()).showFragment(new DashboardFragment(), "DashboardFragment");
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        appBar.setVisibility(View.GONE);
        if (getArguments() != null) {
            String msg = getArguments().getString("msg");
            // replaceAll treats its pattern as a regex, but "<br>" has no special characters, so
            // it matches literally. For example, "Done<br>Thanks" becomes "Done" and "Thanks" on
            // two lines.
            if (msg.contains("<br>")) {
                msg = msg.replaceAll("<br>", "\n");
            }
            tvMsg.setText(msg);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppSettings.currentScreen = ScreenNames.updateEidSuccessScreen;
    }

    @Override
    public boolean canGoBack() {
        // Always false, so the back key never leaves this screen.
        return false;
    }
}
