/*
 * Runs the back-of-card scan step. The host activity must implement ValueListener; onAttach casts
 * to it and onViewCreated uses it to set the toolbar title. Next launches EIDBackCaptureActivity
 * with request code 100. On success, a "close" extra returns to the dashboard; otherwise the
 * serializable "data" result goes to ScanEIDConfirmation.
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
import com.ixdebex.view.activity.SignUp.EIDBackCaptureActivity;
import com.ixdebex.view.fragments.BaseFragment;
import com.ixdebex.view.fragments.dashboard.DashboardFragment;
import com.google.android.material.appbar.AppBarLayout;

public class ScanEIDBack extends BaseFragment {

    private ValueListener toolbarHost;
    TextView tvProgress, tvTitle;
    AppBarLayout appBar;
    ProgressBar progress;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity does not implement
        // ValueListener.
        toolbarHost = (ValueListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_sign_up_scan_back_eid, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs in onViewCreated, after onAttach has set toolbarHost, so the host is never
        // null here.
        toolbarHost.onValueChanged("Update Emirates ID", getResources().getColor(R.color.toolbar_title_color));
    }

    @OnClick
    public void onNext() {
        // captureFailures is reset to 0 before each capture launch.
        AppSettings.captureFailures = 0;
        // The request code 100 must match the check in onActivityResult.
        startActivityForResult(new Intent(getActivity(), EIDBackCaptureActivity.class).putExtra("fragment", true), 100);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppSettings.currentScreen = ScreenNames.scanEidBackScreen;
        appBar.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three conditions must hold, so a cancelled capture keeps the user on this screen.
        if (resultCode == Activity.RESULT_OK && requestCode == 100 && data != null) {
            if (data.hasExtra("close")) {
                ((DashboardActivity) getActivity()).showFragment(new DashboardFragment(), "DashboardFragment");
            } else {
                Bundle bundle = new Bundle();
                Fragment fragment = new ScanEIDConfirmation();
                // The extra is passed on without a type check, and ScanEIDConfirmation casts it to
                // EIDDetailPojo.Data.
                bundle.putSerializable("data",data.getSerializableExtra("data"));
                fragment.setArguments(bundle);
                ((DashboardActivity) getActivity()).addFragment(fragment, ScreenNames.updateEidConfirmScreen);
            }
        }
    }
}
