/*
 * Shows the salary SMS alert subscription state and lets the user subscribe. Each resume renders
 * the SMSService object cached in AppSettings.smsService, so that cache must be set before this
 * screen appears. A subscribe tap opens a confirmation dialog, and accepting it while online sends
 * the subscription request. A successful reply replaces the cache, redraws the screen and shows
 * the server's message. Errors from the server or the network end in dialogs.
 */
package com.ixdebex.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdebex.pojo.SMSService;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.AlertHelper;
import com.ixdebex.utils.LoadingDialog;
import com.ixdebex.utils.NetworkChecker;
import com.ixdebex.utils.PromptDialog;
import com.ixdebex.utils.SignUpAlertDialog;

import app.config.AppSettings;
import app.config.ScreenNames;
import app.network.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.HashMap;
import java.util.Map;

public class SMSSalaryAlertFragment extends BaseFragment {
    TextView tvMsg;
    TextView tvMobileNumber;
    TextView tvSubscribeMsg;
    TextView tvSubscribeSalary;
    LinearLayout llSubscribe;
    ScrollView svUnsubscribe;

    /**
     * Per-alert price from the last rendered data, reused in the confirmation dialog text.
     */
    private String serviceAmount;
    private LoadingDialog loadingDialog;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppSettings.currentScreen = ScreenNames.smsSalaryAlertScreen;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sms_salary_alert, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateUi(AppSettings.smsService);
    }

    /**
     * Status true means subscribed: only llSubscribe is visible, with its message. Otherwise
     * svUnsubscribe shows the message, the formatted mobile number and a price button; for
     * example, an amount of 2 gives Subscribe - AED 2/alert.
     */
    public void updateUi(SMSService smsService) {

        this.serviceAmount = smsService.getData().getS_service_amt();

        if (smsService.getData().isS_status()) {
            svUnsubscribe.setVisibility(View.GONE);
            llSubscribe.setVisibility(View.VISIBLE);
            tvSubscribeMsg.setText(smsService.getData().getS_subscribed_msg());
        } else {
            tvMsg.setText(smsService.getData().getS_subscribed_msg());
            tvMobileNumber.setText(smsService.getData().getFrmt_mobile_no());
            svUnsubscribe.setVisibility(View.VISIBLE);
            llSubscribe.setVisibility(View.GONE);

            tvSubscribeSalary.setText("Subscribe - AED " + smsService.getData().getS_service_amt() + "/alert");
        }
    }

    @OnClick
    public void onSubscribeSalaryClick() {

        // Analytics event for the tap, sent before the dialog opens.
        clevertapApi.pushEvent("manage_subs_salary");

        SignUpAlertDialog promptDialog = new SignUpAlertDialog(getActivity(), 5);
        promptDialog.setTitleText("Salary Alerts");
        promptDialog.setMessage("The subscription cost is AED " + serviceAmount + " per alert.\nYou can cancel at any time in the app.");

        promptDialog.setPositiveText("Subscribe");
        promptDialog.setNegativeVisible(true);
        promptDialog.setNegativeText("Not Now");
        // Not Now closes the dialog and sends the subscribe_salary event; nothing is subscribed.
        promptDialog.setNegativeListener(new SignUpAlertDialog.ClickListener() {
            @Override
            public void onClick(SignUpAlertDialog promptDialog) {
                promptDialog.dismiss();
                clevertapApi.pushEvent("subscribe_salary");
            }
        });
        promptDialog.setPositiveListener(new SignUpAlertDialog.ClickListener() {
            @Override
            public void onClick(SignUpAlertDialog promptDialog) {
                NetworkChecker networkChecker = new NetworkChecker(getActivity());
                // Offline, the dialog stays open and no request is sent, so the user can retry.
                if (networkChecker.isConnected()) {
                    promptDialog.dismiss();
                    subscribeSms();
                }
            }
        });
        promptDialog.show();
    }

    private void subscribeSms() {
        loadingDialog = LoadingDialog.show(getActivity());
        // The request carries only the service code from buildServiceParams.
        new ApiClient().getApiService().subscribeSMSService(buildServiceParams()).enqueue(
                new Callback<SMSService>() {
                    @Override
                    public void onResponse(Call<SMSService> call, Response<SMSService> response) {

                        loadingDialog.dismissLoading();

                        // When AlertHelper rejects the body, nothing else happens here; a
                        // non-success status shows the server message as an error.
                        if (AlertHelper.checkResponse(response.body(), getActivity())) {
                            if (response.body().getStatus().equalsIgnoreCase("success")) {

                                new Bundle();
                                // Storing the reply makes later resumes render the subscribed
                                // state without another request.
                                AppSettings.smsService = response.body();
                                updateUi(response.body());
                                showSuccessDialog(response.body().getMsg());
                            } else {
                                showError(response.body().getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SMSService> call, Throwable t) {

                        loadingDialog.dismissLoading();
                        // getMessage can be null, hence the check; a message containing timeout in
                        // any letter case also logs a Firebase event before the generic connection
                        // error.
                        if (t.getMessage() != null && t.getMessage().toLowerCase().contains("timeout")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("sms_salary_subscription_error", "sms_salary_subscription_timeout");
                            firebaseAnalytics.logEvent("sms_salary_subscription_error",bundle);
                        }
                        showConnectionError();
                    }
                });
    }

    /**
     * Builds the form map with a single service entry set to AppSettings.primaryCode.
     */
    private Map<String, String> buildServiceParams() {
        Map<String, String> user = new HashMap<>();
        user.put("service", AppSettings.primaryCode);
        return user;
    }

    /**
     * One-button dialog with the server's message; the ok button only dismisses it.
     */
    private void showSuccessDialog(String msg) {
        PromptDialog promptDialog = new PromptDialog(getActivity(), 0);
        promptDialog.setTitleText("Congratulations!");
        promptDialog.setContent(msg);

        promptDialog.setPositiveText("ok");
        promptDialog.setNegativeVisible(false);

        promptDialog.setNegativeListener(null);
        promptDialog.setPositiveListener(new PromptDialog.ClickListener() {
            @Override
            public void onClick(PromptDialog promptDialog) {
                promptDialog.dismiss();
            }
        });
        promptDialog.show();
    }

    /**
     * Same single-button form as showSuccessDialog, titled Error.
     */
    public void showError(String msg) {
        PromptDialog promptDialog = new PromptDialog(getActivity(), 0);
        promptDialog.setTitleText("Error");
        promptDialog.setContent(msg);

        promptDialog.setPositiveText("ok");
        promptDialog.setNegativeVisible(false);

        promptDialog.setNegativeListener(null);
        promptDialog.setPositiveListener(new PromptDialog.ClickListener() {
            @Override
            public void onClick(PromptDialog promptDialog) {
                promptDialog.dismiss();
            }
        });
        promptDialog.show();
    }

}
