/*
 * Shows the confirmation screen for a mobile recharge that ended in a timeout-success state. It
 * reports its title to the host activity through StringListener and fills five text views from the
 * fragment's argument bundle. It also records itself as the current screen in AppSettings.
 */
package com.ixdebex.view.fragments.mobile_topup;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdebex.uae.my_salary.R;
import com.ixdebex.view.fragments.BaseFragment;

import app.config.AppSettings;
import app.config.ScreenNames;

public class MobileTopUpPaymentConfirmTimeoutSuccessFragment extends BaseFragment {

    /**
     * The host activity, cast in onAttach; it is used to set the screen title once the view
     * exists.
     */
    private StringListener callback;
    TextView tvBenefName;
    TextView tvNumber;
    TextView tvAmount;
    TextView tvContent;
    TextView tvDate;

    public MobileTopUpPaymentConfirmTimeoutSuccessFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement StringListener, otherwise this cast throws ClassCastException
        // when the fragment is attached.
        callback = (StringListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_topuppaymentconfirmation_timeout_success, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        callback.onTextChanged("Mobile Recharge Confirmation");
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();

        // Each text view shows the argument of matching role, read from the keys amount, name,
        // mobile, content and date.
        tvAmount.setText(getArguments().getString("amount"));
        tvBenefName.setText(getArguments().getString("name"));
        tvNumber.setText(getArguments().getString("mobile"));
        tvContent.setText(getArguments().getString("content"));
        tvDate.setText(getArguments().getString("date"));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Sets the static screen marker so that shared code reading AppSettings.currentScreen sees
        // this confirmation screen.
        AppSettings.currentScreen = ScreenNames.mobileTopUpPaymentConfirmTimeoutSuccessScreen;
    }
}
