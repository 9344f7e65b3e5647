package com.ixdebex.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdebex.pojo.SMSService;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.AlertHelper;
import com.ixdebex.utils.LoadingDialog;
import com.ixdebex.utils.NetworkChecker;
import com.ixdebex.utils.SignUpAlertDialog;

import app.config.AppSettings;
import app.config.ScreenNames;
import app.network.ApiClient;

import java.util.HashMap;
import java.util.Map;

import p.t;

/**
 * Shows the security alert subscription state from AppSettings.smsService and lets the user
 * subscribe.
 */
public class SMSperTransactionFragment extends BaseFragment {

    /**
     * Set only by bindService when the service is non-null. It is read by the confirmation dialog
     * text.
     */
    private String subscriptionAmount;
    @BindView
    ScrollView svUnsubscribe;
    @BindView
    LinearLayout llSubscribe;
    @BindView
    TextView tvMsg;
    @BindView
    TextView tvMobileNumber;
    @BindView
    TextView tvSubscribeMsg;
    @BindView
    TextView tvTransactionSubscribe;
    private LoadingDialog progressDialog;

    /**
     * The request carries a single entry, "service", taken from AppSettings.secondaryCode.
     */
    private Map<String, String> buildServiceParams() {
        Map<String, String> params = new HashMap<>();
        params.put("service", AppSettings.secondaryCode);
        return params;
    }

    /**
     * A null service leaves every view as inflated. When T_status is true, llSubscribe shows the
     * subscribed message. Otherwise svUnsubscribe shows the offer, the mobile number and the
     * price.
     */
    private void bindService(SMSService service) {
        if (service != null) {
            subscriptionAmount = service.getData().getT_service_amt();
            if (service.getData().isT_status()) {
                svUnsubscribe.setVisibility(View.GONE);
                llSubscribe.setVisibility(View.VISIBLE);
                tvSubscribeMsg.setText(service.getData().getT_subscribed_msg());
            } else {
                // setText shows plain text, so "<br>" tags are turned into line breaks.
                tvMsg.setText(service.getData().getT_subscribed_msg().replace("<br>","\n"));
                tvMobileNumber.setText(service.getData().getFrmt_mobile_no());
                svUnsubscribe.setVisibility(View.VISIBLE);
                llSubscribe.setVisibility(View.GONE);
                // For an amount of "5" this reads "Subscribe - AED 5/month".
                tvTransactionSubscribe.setText("Subscribe - AED " + service.getData().getT_service_amt() + "/month");
            }
        }
    }

    private void showSubscribeDialog(String message) {
        SignUpAlertDialog dialog = new SignUpAlertDialog(x(), 5);
        dialog.setTitleText("Congratulations!");
        dialog.setMessage(message);
        dialog.setPositiveText("ok");
        dialog.setNegativeVisible(false);
        dialog.setNegativeListener(null);
        dialog.setPositiveListener(new SignUpAlertDialog.ClickListener() {
            @Override
            public void onClick(SignUpAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                // Detach and re-attach the container fragment to refresh it
                Fragment fragment = x().E().i0(ScreenNames.smsServiceContainerScreen);
                FragmentTransaction transaction = x().E().m();
                transaction.m(fragment);
                transaction.h(fragment);
                transaction.i();
            }
        });
        dialog.show();
    }

    private void fetchSubscription() {
        progressDialog = LoadingDialog.show(x());
        ApiClient client = new ApiClient();
        Map<String, String> params = buildServiceParams();
        client.getApiService().subscribeSmsService(params).W(new p.f<SMSService>() {
            @Override
            public void e(p.d<SMSService> call, t<SMSService> response) {
                progressDialog.dismissLoading();
                if (AlertHelper.checkResponse(response.a(), x())) {
                    if (response.a().getStatus().equalsIgnoreCase("success")) {
                        Bundle bundle = new Bundle();
                        // The response replaces the shared cache, so this page and any later
                        // container build use the new state.
                        AppSettings.smsService = response.a();
                        bindService(AppSettings.smsService);
                        // The dialog opens after rebinding, so the page behind it already shows
                        // the subscribed state.
                        showSubscribeDialog(response.a().getMsg());
                    } else {
                        showError(response.a().getMsg());
                    }
                }
            }

            @Override
            public void j(p.d<SMSService> call, Throwable t) {
                progressDialog.dismissLoading();
                if (t.getMessage() != null) {
                    t.getMessage().toLowerCase().contains("timeout");
                }
                showConnectionError();
            }
        });
    }


    public void showError(String message) {
        SignUpAlertDialog dialog = new SignUpAlertDialog(x(), 0);
        dialog.setTitleText("Error");
        dialog.setMessage(message);
        dialog.setPositiveText("ok");
        dialog.setNegativeVisible(false);
        dialog.setNegativeListener(null);
        dialog.setPositiveListener(new SignUpAlertDialog.ClickListener() {
            @Override
            public void onClick(SignUpAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sms_per_transaction, container, false);
    }

    @OnClick
    public void onSubscribeTransactionClick() {
        // Logged on every tap, before the user chooses.
        clevertapApi.logEvent("manage_subs_security");
        SignUpAlertDialog dialog = new SignUpAlertDialog(x(), 5);
        dialog.setTitleText("Security Alerts");
        dialog.setMessage("The subscription cost is AED " + subscriptionAmount + " per month.\nYou can cancel at any time in the app.");
        dialog.setPositiveText("Subscribe");
        dialog.setNegativeVisible(true);
        dialog.setNegativeText("Not Now");
        dialog.setNegativeListener(new SignUpAlertDialog.ClickListener() {
            @Override
            public void onClick(SignUpAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                // Only the decline button logs "subscribe_security". The subscribe button logs
                // nothing here.
                clevertapApi.logEvent("subscribe_security");
            }
        });
        dialog.setPositiveListener(new SignUpAlertDialog.ClickListener() {
            @Override
            public void onClick(SignUpAlertDialog sweetAlertDialog) {
                NetworkChecker checker = new NetworkChecker(x());
                // When offline the dialog stays open and nothing is sent, so the user can tap
                // again.
                if (checker.isConnected()) {
                    sweetAlertDialog.dismiss();
                    fetchSubscription();
                }
            }
        });
        dialog.show();
    }

    @Override
    public void x0(Bundle savedInstanceState) {
        super.x0(savedInstanceState);
        AppSettings.authToken = ScreenNames.smsPerTransactionScreen;
        // Reads the shared cache, which the container fills before it builds this page.
        bindService(AppSettings.smsService);
    }


}
