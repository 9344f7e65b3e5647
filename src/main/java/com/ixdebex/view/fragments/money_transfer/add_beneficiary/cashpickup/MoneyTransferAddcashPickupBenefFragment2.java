/*
 * Shows a read-only summary of a cash pick-up beneficiary and, when the user taps Next, asks the
 * server to send an OTP for adding that beneficiary. The caller supplies all details as fragment
 * arguments. setupToolbar fills the summary views from them, and buildRequestParams turns the same
 * arguments into the request body. requestOtp shows the progress bar and hides the Next label
 * while the call runs. canGoBack reads that visibility to block back navigation during the
 * request. On a success status it opens the beneficiary OTP screen with the returned beneficiary
 * id and resend count.
 */
package com.ixdebex.view.fragments.money_transfer.add_beneficiary.cashpickup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdebex.pojo.BenefOTP;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.AlertHelper;
import com.ixdebex.utils.NetworkChecker;
import com.ixdebex.view.activity.DashboardActivity;
import com.ixdebex.view.fragments.BaseFragment;
import com.ixdebex.view.fragments.money_transfer.add_beneficiary.MoneyTransferBenefOTPFragment;

import app.config.AppSettings;
import app.config.ScreenNames;
import app.network.ApiClient;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoneyTransferAddcashPickupBenefFragment2 extends BaseFragment implements DashboardActivity.BackHandler {

    /**
     * Bound by the binding class, which also routes its clicks to onSubmit.
     */
    RelativeLayout rlNext;

    TextView tvNext;

    /**
     * Its visibility doubles as the in-flight flag: VISIBLE from the start of requestOtp until
     * either callback runs.
     */
    ProgressBar progress_circular;

    TextView tvFirstName, tvType, tvCountry, tvPickupLocation;

    /**
     * Built only in setupToolbar and used only for the name shown on screen.
     */
    private String fullName;
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in rootView as well as returned.
        return rootView = inflater.inflate(R.layout.fragment_cashpickup_addbenef_money_transfer_2, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Records this screen in the shared AppSettings.currentScreen, which other code can read
        // to know what is showing.
        AppSettings.currentScreen = ScreenNames.moneyTransferAddCashPickupBenef2Screen;
        // With ADJUST_RESIZE the window shrinks when the keyboard opens, so the layout is resized
        // instead of being covered.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

    }

    @Override
    public boolean canGoBack() {
        // Back is refused only while the OTP request is running, so the screen cannot be left with
        // a callback still pending.
        return progress_circular.getVisibility() != View.VISIBLE;
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        if (getArguments() != null) {
            tvCountry.setText(getArguments().getString("country"));
            // A non-empty nick name goes between first and last name. For example, first "Ana",
            // nick "B", last "Cruz" gives "Ana B Cruz", and an empty nick gives "Ana Cruz".
            if (getArguments().getString("nick_name").length() > 0) {
                fullName = getArguments().getString("first_name") + " " + getArguments().getString("nick_name") + " "
                        + getArguments().getString("last_name");
            } else {
                fullName = getArguments().getString("first_name") + " " + getArguments().getString("last_name");
            }

            tvFirstName.setText(fullName);
            // The type label is fixed because this screen only handles cash pick-up beneficiaries.
            tvType.setText("Cash Pick Up");
            tvPickupLocation.setText(getArguments().getString("locationText"));
        }
    }

    /**
     * Reads the same argument keys as setupToolbar plus country_code and purpose_code.
     * nationality_code is filled from country_code. first_name carries the nick name as well, for
     * example "Ana B", while last_name stays separate.
     */
    private Map<String, String> buildRequestParams() {

        Map<String, String> map = new HashMap<>();
        map.put("country_code", getArguments().getString("country_code"));
        map.put("nationality_code", getArguments().getString("country_code"));
        map.put("first_name", getArguments().getString("nick_name").length() > 0
                ? getArguments().getString("first_name") + " " + getArguments().getString("nick_name")
                : getArguments().getString("first_name"));
        map.put("last_name", getArguments().getString("last_name"));
        map.put("purpose_code", getArguments().getString("purpose_code"));
        return map;
    }

    private void requestOtp() {
        // The progress bar, the hidden Next label and setWindowFlag are reversed together in both
        // callbacks below.
        progress_circular.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.GONE);
        setWindowFlag(getActivity());
        new ApiClient().getApiService().addCashBeneficiaryOtp(buildRequestParams())
                .enqueue(new Callback<BenefOTP>() {
                    @Override
                    public void onResponse(Call<BenefOTP> call, Response<BenefOTP> response) {
                        // The UI is restored before the body is checked, so the user can retry
                        // whatever the outcome.
                        progress_circular.setVisibility(View.GONE);
                        tvNext.setVisibility(View.VISIBLE);
                        clearWindowFlag(getActivity());
                        // Continues only when AlertHelper.checkResponse accepts the body for this
                        // activity.
                        if (AlertHelper.checkResponse(response.body(), getActivity())) {
                            // The status is compared case-insensitively, so "SUCCESS" also counts.
                            if (response.body().getStatus().equalsIgnoreCase("success")) {
                                Fragment fragment = new MoneyTransferBenefOTPFragment();
                                Bundle arguments = new Bundle();
                                arguments.putString("msg", response.body().getMsg());
                                arguments.putString("benef_id", response.body().getData().getBenef_id());
                                arguments.putString("from", "addbenef");
                                arguments.putString("type", "cash");
                                // Label text the OTP screen can show as the current step.
                                arguments.putString("step", "- Step 2");
                                // Passes on the server's remaining resend count for the OTP screen
                                // to use.
                                arguments.putString("resend_remaining", response.body().getData().getResend_remaining());
                                fragment.setArguments(arguments);
                                ((DashboardActivity) getActivity()).addFragment(fragment, ScreenNames.moneyTransferBenefOtpScreen);
                            } else {
                                // Any other status shows the server's own message.
                                showErrorDialog(response.body().getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BenefOTP> call, Throwable throwable) {
                        progress_circular.setVisibility(View.GONE);
                        tvNext.setVisibility(View.VISIBLE);
                        clearWindowFlag(getActivity());
                        // A failed call, such as no network or a timeout, shows the generic
                        // connection error.
                        showConnectionError();
                    }
                });
    }

    @OnClick
    public void onSubmit() {
        // When offline, no request is sent and nothing else happens.
        if (new NetworkChecker(getActivity()).isConnected()) {
            requestOtp();
        }
    }
}
