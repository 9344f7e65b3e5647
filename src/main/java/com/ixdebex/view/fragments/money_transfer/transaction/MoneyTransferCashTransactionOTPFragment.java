/*
 * Verifies the OTP for a cash pick-up transfer and then opens the payment receipt. Entering six
 * digits in the PinView shows the active Next button, and tapping it posts the code. On success
 * the receipt arguments are built from the response and then overlaid with values from the
 * previous screen's arguments. Resend restarts a 30-second countdown and asks the server for a new
 * code. Back press always asks for confirmation and on Yes opens the money transfer container. The
 * inflated view is cached, and isViewCreated makes setupToolbar set the title and start the timer
 * only after a fresh inflation.
 */
package com.ixdebex.view.fragments.money_transfer.transaction;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdebex.pojo.BenefOTP;
import com.ixdebex.pojo.Exchange.MoneyTransfer.MTIndividualTransactionModel;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.AlertHelper;
import com.ixdebex.utils.AppPreferences;
import com.ixdebex.utils.NetworkChecker;
import com.ixdebex.utils.SignUpAlertDialog;
import com.ixdebex.utils.ToastHelper;
import com.ixdebex.view.activity.DashboardActivity;
import com.ixdebex.view.customviews.PinView;
import com.ixdebex.view.fragments.BaseFragment;
import com.ixdebex.view.fragments.OtpFragment;
import com.ixdebex.view.fragments.money_transfer.MoneyTransferContainerFragment;
import com.google.android.material.appbar.AppBarLayout;

import app.config.AppSettings;
import app.config.ScreenNames;
import app.network.ApiClient;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoneyTransferCashTransactionOTPFragment extends OtpFragment implements DashboardActivity.BackHandler {

    /**
     * Shown while a countdown runs; it and tvResend swap visibility so only one is on screen at a
     * time.
     */
    LinearLayout llTimer;

    /**
     * Exactly one of these is visible, chosen in afterTextChanged by whether the code has six
     * characters.
     */
    RelativeLayout rlNext, rlNextUnselect;

    TextView tvNext, tvTitle, tvError, tvResendTimer, tvResend;

    LinearLayout llMain;

    AppBarLayout appBar;

    PinView edtNumber;

    /**
     * True only when the last onCreateView inflated a new view, false when it reused the cached
     * one.
     */
    private boolean isViewCreated;
    private View rootView;
    /**
     * Assigned in onAttach by casting the context, so the hosting activity must implement
     * StringListener.
     */
    BaseFragment.StringListener host;


    /**
     * The body holds only the typed code. The server matches it to the pending transfer without
     * any id sent from here.
     */
    private Map<String, String> buildOtpParams() {
        Map<String, String> map = new HashMap<>();
        map.put("otp", edtNumber.getText().toString());
        return map;
    }

    private void submitOtp() {
        // The static timeout is raised to 180000 ms (three minutes) before the client is built on
        // the next line, and onResponse sets it back to 30000 ms.
        ApiClient.TIMEOUT_MS = 180000L;
        showLoader();
        new ApiClient().getApiService().cashTransferVerifyOtp(buildOtpParams())
                .enqueue(new Callback<MTIndividualTransactionModel>() {
                    @Override
                    public void onResponse(Call<MTIndividualTransactionModel> call, Response<MTIndividualTransactionModel> response) {
                        hideLoader();
                        ApiClient.TIMEOUT_MS = 30000L;
                        if (AlertHelper.checkResponse(response.body(), getActivity())) {
                            if (response.body().getStatus().equalsIgnoreCase("success")) {
                                Bundle arguments = new Bundle();
                                arguments.putString("benef_name", response.body().getData().getBeneficiaryFullName());
                                arguments.putString("purpose", response.body().getData().getPaymentPurpose());
                                arguments.putString("amount", response.body().getData().getAmount());
                                arguments.putString("dest_amount", response.body().getData().getConvertedAmount());
                                arguments.putString("fee", response.body().getData().getFee());
                                // Amount plus fee, formatted to two decimals, for example "100"
                                // and "2.5" give "102.50". Both strings must parse as numbers.
                                arguments.putString("total_debited", String.format("%.2f", Double.parseDouble(response.body().getData().getAmount()) + Double.parseDouble(response.body().getData().getFee())));
                                arguments.putString("trn_date", response.body().getData().getTransactionDate());
                                arguments.putString("currency", response.body().getData().getCurrency());
                                arguments.putString("status", response.body().getData().getStatus());
                                arguments.putString("transactionReference", response.body().getData().getReferenceNumber());
                                arguments.putString("transactionId", response.body().getData().getId());
                                // Marks for the receipt screen that it was opened after a
                                // transaction.
                                arguments.putString("from", "transaction");
                                // These are put after the response values, so when arguments exist
                                // their amount replaces the one taken from the response.
                                if (getArguments() != null) {
                                    arguments.putString("transfer_type", getArguments().getString("transfer_type"));
                                    arguments.putString("bank_name", getArguments().getString("bank_name"));
                                    arguments.putString("branch_name", getArguments().getString("branch_name"));
                                    arguments.putString("purpose_value", getArguments().getString("purpose_value"));
                                    arguments.putString("amount", getArguments().getString("amount"));
                                    arguments.putString("totalAmount", getArguments().getString("totalAmount"));
                                    arguments.putString("countryName", getArguments().getString("countryName"));
                                }

                                // The receipt screen is added on top through
                                // DashboardActivity.addFragment under the receipt screen name.
                                Fragment fragment = new MoneyTransferPaymentReceiptFragment();
                                fragment.setArguments(arguments);
                                ((DashboardActivity) getActivity()).addFragment(fragment, ScreenNames.moneyTransferPaymentReceiptScreen);
                            } else {
                                // A non-success status shows the server's message in the local
                                // error dialog.
                                showErrorDialog(response.body().getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<MTIndividualTransactionModel> call, Throwable throwable) {
                        hideLoader();
                        // On a failed call the loader is hidden and the connection error text is
                        // taken from resources.
                        showErrorDialog(getString(R.string.error_in_server_connection_please_try_later));
                    }
                });

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is captured here so onViewCreated can set the title text on it.
        host = (BaseFragment.StringListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first call inflates the view. Later calls return the cached view after detaching it
        // from its old parent, because a view can have only one parent. If it has no parent the
        // cast call throws and the exception is ignored.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_money_transfer_benef_otp, container, false);
            isViewCreated = true;
        } else {
            isViewCreated = false;
            try {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            } catch (Exception ignore) {
            }
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pushes the section title to the hosting activity on every view creation.
        host.onTextChanged("Cash Pick-Up");
    }

    @Override
    public boolean canGoBack() {

        // Back press is handled entirely by this confirmation dialog.
        final SignUpAlertDialog signUpAlertDialog = new SignUpAlertDialog(getActivity(), 5);
        signUpAlertDialog.setTitle("Are you sure?");
        signUpAlertDialog.setContentVisible(true);
        signUpAlertDialog.setMessage("Do you want to cancel the transaction?");
        signUpAlertDialog.setPositiveText("Yes");
        signUpAlertDialog.setNegativeText("No");
        signUpAlertDialog.setNegativeVisible(true);
        // With no negative listener, No only closes the dialog and the user stays on this screen.
        signUpAlertDialog.setNegativeListener(null);
        signUpAlertDialog.setPositiveListener(new SignUpAlertDialog.ClickListener() {
            @Override
            public void onClick(SignUpAlertDialog dialog) {
                ((DashboardActivity) getActivity()).addFragment(new MoneyTransferContainerFragment(), ScreenNames.moneyTransferContainerScreen);
                // Yes opens the money transfer container and then dismisses the dialog.
                dialog.dismiss();
            }
        });
        signUpAlertDialog.show();

        // Always false, so the activity never goes back by itself; leaving happens only through
        // Yes.
        return false;
    }

    @OnClick
    public void onResendClick() {
        if (new NetworkChecker(getActivity()).isConnected()) {
            llTimer.setVisibility(View.VISIBLE);
            tvResend.setVisibility(View.GONE);

            // Counts 30 seconds in one-second ticks and shows whole seconds left, for example
            // 29500 ms shows "29". When it finishes, the resend link comes back.
            resendTimer = new CountDownTimer(30000, 1000) {

                public void onTick(long millisUntilFinished) {
                    tvResendTimer.setText(millisUntilFinished / 1000 + "");
                }

                public void onFinish() {
                    llTimer.setVisibility(View.GONE);
                    tvResend.setVisibility(View.VISIBLE);
                }

            }.start();

            // Logged before the request is sent, so each tap is counted whatever the server
            // replies.
            firebaseAnalytics.logEvent("mtransfer_b_transfer_otp_resend", null);

            // A non-success status is shown as a toast and a failed call as a connection error;
            // the countdown keeps running.
            new ApiClient().getApiService().cashTransferResendOtp()
                    .enqueue(new Callback<BenefOTP>() {
                        @Override
                        public void onResponse(Call<BenefOTP> call, Response<BenefOTP> response) {
                            if (AlertHelper.checkResponse(response.body(), getActivity())) {
                                if (!response.body().getStatus().equalsIgnoreCase("success")) {
                                    ToastHelper.showToast(response.body().getMsg());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<BenefOTP> call, Throwable throwable) {
                            showConnectionError();
                        }
                    });
        }
    }

    @OnClick
    public void onSubmitOtpClick() {
        if (new NetworkChecker(getActivity()).isConnected()) {
            submitOtp();
        }
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        edtNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Exactly six characters shows the active Next button and hides the keyboard. For
                // example "12345" keeps the inactive button.
                if (editable.toString().length() == 6) {
                    rlNext.setVisibility(View.VISIBLE);
                    rlNextUnselect.setVisibility(View.GONE);
                    hideKeyboard(getActivity());
                } else {
                    rlNext.setVisibility(View.GONE);
                    rlNextUnselect.setVisibility(View.VISIBLE);
                }
                // Clearing the field also hides any earlier error text.
                if (editable.toString().length() == 0)
                    tvError.setVisibility(View.GONE);
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Any keystroke clears the PinView's error state.
                edtNumber.setError(false);
            }
        });
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        // Sets the shared hint flag on BaseFragment each time the toolbar is set up.
        BaseFragment.isHintEnabled = true;
        // When the cached view is reused, neither the title nor the timer is touched, so a
        // returning user sees the earlier state.
        if (isViewCreated) {
            // The title shows the mobile number stored under "mob_num" in AppPreferences.
            tvTitle.setText("Sent to " + new AppPreferences(getActivity()).getPreferenceValue("mob_num"));
            llTimer.setVisibility(View.VISIBLE);
            tvResend.setVisibility(View.GONE);

            resendTimer = new CountDownTimer(30000, 1000) {

                public void onTick(long millisUntilFinished) {
                    tvResendTimer.setText(millisUntilFinished / 1000 + "");
                }

                public void onFinish() {
                    llTimer.setVisibility(View.GONE);
                    tvResend.setVisibility(View.VISIBLE);
                }

            }.start();

        }

    }

    /**
     * Replaces the inherited error dialog with a non-cancelable one that has a single "Ok, Got It"
     * button. An IllegalArgumentException while showing or dismissing it is swallowed, so a
     * detached window does not crash the screen.
     */
    @Override
    public void showErrorDialog(String msg) {

        try {
            final SignUpAlertDialog signUpAlertDialog = new SignUpAlertDialog(getActivity());
            signUpAlertDialog.setCancelable(false);
            signUpAlertDialog.setMessage(msg);
            signUpAlertDialog.setNegativeVisible(false);
            signUpAlertDialog.setPositiveText("Ok, Got It");
            signUpAlertDialog.setPositiveListener(new SignUpAlertDialog.ClickListener() {
                @Override
                public void onClick(SignUpAlertDialog dialog) {
                    // Dismisses only while the dialog is showing and still has a window.
                    if (dialog != null) {
                        if (dialog.isShowing() && dialog.getWindow() != null) {
                            try {
                                dialog.dismiss();
                            } catch (IllegalArgumentException e) {
                                // Do nothing
                            }
                        }
                    }
                }
            });
            signUpAlertDialog.show();
        } catch (
                IllegalArgumentException e) {
            // Do nothing
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Records this screen in the shared AppSettings.currentScreen.
        AppSettings.currentScreen = ScreenNames.moneyTransferCashTransactionOtpScreen;

        edtNumber.setError(false);
        // The app bar is hidden, and focus and the keyboard go straight to the code field.
        appBar.setVisibility(View.GONE);
        edtNumber.requestFocus();
        showKeyboard(edtNumber);
        // Item background of the PinView digits.
        edtNumber.setItemBackgroundColor(getResources().getColor(R.color.bg_color_dashboard));

    }

    @Override
    public void onOtpReceived(String otp) {
        // Setting the text first fires the TextWatcher, so a six-digit code enables Next before
        // the parent class handles it.
        edtNumber.setText(otp);
        super.onOtpReceived(otp);
    }
}
