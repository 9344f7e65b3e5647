/*
 * Runs the front-of-card scan step that starts the update flow. The host activity must implement
 * ValueListener, which is used to set the toolbar title. Next launches EIDFrontCaptureActivity
 * with request code 100. On success, a "close" extra returns to the dashboard; otherwise
 * ScanEIDBack is added. Unlike ScanEIDBack, this screen passes no capture data forward.
 */
package com.ixdebex.view.fragments.UpdateEID;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import app.config.ScreenNames;
import app.config.AppSettings;

import com.ixdebex.uae.my_salary.R;
import com.ixdebex.view.activity.DashboardActivity;
import com.ixdebex.view.activity.SignUp.EIDFrontCaptureActivity;
import com.ixdebex.view.fragments.BaseFragment;
import com.ixdebex.view.fragments.dashboard.DashboardFragment;
import com.google.android.material.appbar.AppBarLayout;

public class ScanEIDFront extends BaseFragment {

    private ValueListener toolbarHost;
    TextView tvProgress, tvTitle;
    AppBarLayout appBar;
    ProgressBar progress;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host does not implement ValueListener.
        toolbarHost = (ValueListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_sign_up_scan_eid, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after onAttach, so toolbarHost is already set.
        toolbarHost.onValueChanged("Update Emirates ID", getResources().getColor(R.color.toolbar_title_color));
    }

    @OnClick
    public void onNext() {
        // This launch, unlike ScanEIDBack.onNext, does not reset AppSettings.captureFailures
        // first.
        startActivityForResult(new Intent(getActivity(), EIDFrontCaptureActivity.class).putExtra("fragment", true), 100);
    }

    /**
     * Ready leaves this screen through the back stack instead of starting a capture.
     */
    @OnClick
    public void onReadyClick() {
        ((DashboardActivity) getActivity()).popBackStackOrExit();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppSettings.currentScreen = ScreenNames.updateEidFrontScreen;
        appBar.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture, another request code or null data leaves the user on this screen.
        if (resultCode == Activity.RESULT_OK && requestCode == 100 && data != null) {
            if (data.hasExtra("close")) {
                ((DashboardActivity) getActivity()).showFragment(new DashboardFragment(), "DashboardFragment");
            } else {
                Bundle bundle = new Bundle();
                // The bundle stays empty, and ScanEIDBack reads no arguments.
                Fragment fragment = new ScanEIDBack();
                fragment.setArguments(bundle);
                ((DashboardActivity) getActivity()).addFragment(fragment, ScreenNames.scanEidBackScreen);
            }
        }
    }
}
