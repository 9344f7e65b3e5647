/*
 * Shows the card details read by the back scan so the user can confirm them. Next moves on to
 * TakeSelfie, and Try Again returns through the back stack. As in the scan steps, the host
 * activity must implement ValueListener.
 */
package com.ixdebex.view.fragments.UpdateEID;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.config.ScreenNames;
import app.config.AppSettings;

import com.ixdebex.pojo.SignUp.EIDDetailPojo;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.view.activity.DashboardActivity;
import com.ixdebex.view.fragments.Selfie.TakeSelfie;
import com.ixdebex.view.fragments.BaseFragment;
import com.google.android.material.appbar.AppBarLayout;

public class ScanEIDConfirmation extends BaseFragment {

    private ValueListener toolbarHost;
    TextView tvProgress;
    TextView tvEIDNumber;
    TextView tvExpiryDate;
    TextView tvName;
    TextView tvDOB;
    TextView tvNationality;
    AppBarLayout appBar;
    ProgressBar progress;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This throws ClassCastException unless the activity implements ValueListener.
        toolbarHost = (ValueListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_eid_confirmation, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The toolbar title is set in onViewCreated, after onAttach has assigned toolbarHost.
        toolbarHost.onValueChanged("Update Emirates ID", getResources().getColor(R.color.toolbar_title_color));
    }

    /**
     * Confirming adds TakeSelfie on top of this screen, so going back from the selfie step returns
     * here.
     */
    @OnClick
    public void onNextClick() {
        ((DashboardActivity) getActivity()).addFragment(new TakeSelfie(), ScreenNames.takeSelfieScreen);
    }

    /**
     * Leaves through the activity's back stack so the card can be scanned again.
     */
    @OnClick
    public void onTryAgainClick() {
        ((DashboardActivity) getActivity()).popBackStackOrExit();
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        // A value of another type makes this cast throw. A null value leaves the text views
        // showing whatever the layout defines.
        EIDDetailPojo.Data data = (EIDDetailPojo.Data) getArguments().getSerializable("data");
        if (data != null) {
            tvEIDNumber.setText(data.getEmirates_id());
            tvDOB.setText(data.getDob());
            tvExpiryDate.setText(data.getEmirates_expiry());
            // First and last name are joined with one space; for example, "A" and "B" show as "A
            // B".
            tvName.setText(data.getFirst_name() + " " + data.getLast_name());
            tvNationality.setText(data.getNationality());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppSettings.currentScreen = ScreenNames.updateEidConfirmScreen;
        appBar.setVisibility(View.GONE);
    }
}
