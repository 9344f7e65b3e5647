/*
 * Shows the selfie instructions and launches SelfieCaptureActivity with request code 100. A
 * successful result either returns to the dashboard or forwards the captured image to
 * SelfiePreviewConfirm. Cancelled results, other request codes and null data leave this screen
 * unchanged.
 */
package com.ixdebex.view.fragments.Selfie;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import app.config.ScreenNames;
import app.config.AppSettings;

import com.ixdebex.uae.my_salary.R;
import com.ixdebex.view.activity.DashboardActivity;
import com.ixdebex.view.activity.SignUp.SelfieCaptureActivity;
import com.ixdebex.view.fragments.BaseFragment;
import com.ixdebex.view.fragments.dashboard.DashboardFragment;

public class TakeSelfie extends BaseFragment {

    LinearLayout appBar;
    ProgressBar progress;
    TextView tvProgress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_sign_up_selfie, container, false);
    }

    @OnClick
    public void onNextClick() {
        // The event is pushed before the capture activity starts, so it is recorded even if
        // capture is cancelled.
        clevertapApi.pushEvent("signup_take_selfie_info_next");
        // The "fragment" extra set to true is passed to the capture activity, and 100 must match
        // the check in onActivityResult.
        startActivityForResult(new Intent(getActivity(), SelfieCaptureActivity.class).putExtra("fragment", true), 100);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppSettings.currentScreen = ScreenNames.takeSelfieScreen;
        appBar.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 100 && data != null) {
            // A "close" extra sends the user to the dashboard whatever other extras are present.
            if (data.hasExtra("close")) {
                ((DashboardActivity) getActivity()).showFragment(new DashboardFragment(), "DashboardFragment");
            } else {
                Bundle bundle = new Bundle();
                Fragment fragment = new SelfiePreviewConfirm();
                // The image string is copied unchanged, and SelfiePreviewConfirm loads it with
                // Glide.
                bundle.putString("image", data.getStringExtra("image"));
                fragment.setArguments(bundle);
                ((DashboardActivity) getActivity()).addFragment(fragment, ScreenNames.selfiePreviewConfirmScreen);
            }
        }
    }
}
