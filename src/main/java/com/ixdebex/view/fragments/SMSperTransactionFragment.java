/*
 * Shows the per-transaction SMS alert subscription page and lets the user subscribe. When its
 * activity is created it renders AppSettings.smsService: a true t_status shows the subscribed
 * message, and otherwise the offer with the mobile number and the monthly price is shown. Tapping
 * the subscribe button opens a confirmation dialog whose positive button, when connected, sends
 * the subscribe request. A success reply replaces the cached status, re-renders this page and
 * shows a dialog whose OK detaches and reattaches the container fragment. The view fields are
 * filled by SMSperTransactionFragment_ViewBinding.
 */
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


public class SMSperTransactionFragment extends BaseFragment {

    /**
     * Set from t_service_amt by bindService; until a status is bound it is null, and the
     * confirmation text then prints it as "null".
     */
    private String subscriptionAmount;
    ScrollView svUnsubscribe;
    LinearLayout llSubscribe;
    TextView tvMsg;
    TextView tvMobileNumber;
    TextView tvSubscribeMsg;
    TextView tvTransactionSubscribe;
    private LoadingDialog progressDialog;

    /**
     * The request carries one entry keyed "service", taking AppSettings.secondaryCode as it is
     * when the call is made.
     */
    private Map<String, String> buildServiceParams() {
        Map<String, String> params = new HashMap<>();
        params.put("service", AppSettings.secondaryCode);
        return params;
    }

    /**
     * A null status leaves every view as the layout defines it. Otherwise exactly one of
     * svUnsubscribe and llSubscribe is visible, chosen by isT_status.
     */
    private void bindService(SMSService service) {
        if (service != null) {
            subscriptionAmount = service.getData().getT_service_amt();
            if (service.getData().isT_status()) {
                svUnsubscribe.setVisibility(View.GONE);
                llSubscribe.setVisibility(View.VISIBLE);
                tvSubscribeMsg.setText(service.getData().getT_subscribed_msg());
            } else {
                // Line-break tags from the server become newlines, so "A<br>B" shows on two lines;
                // the subscribed branch above shows the same message without this replacement.
                tvMsg.setText(service.getData().getT_subscribed_msg().replace("<br>","\n"));
                tvMobileNumber.setText(service.getData().getFrmt_mobile_no());
                svUnsubscribe.setVisibility(View.VISIBLE);
                llSubscribe.setVisibility(View.GONE);
                // For a t_service_amt of "5" the label reads "Subscribe - AED 5/month".
                tvTransactionSubscribe.setText("Subscribe - AED " + service.getData().getT_service_amt() + "/month");
            }
        }
    }

    /**
     * Shows a single OK button with the negative button hidden; its only action is the container
     * refresh below.
     */
    private void showSubscribeDialog(String message) {
        SignUpAlertDialog dialog = new SignUpAlertDialog(getActivity(), 5);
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
                Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(ScreenNames.smsServiceContainerScreen);
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.detach(fragment);
                transaction.attach(fragment);
                transaction.commit();
            }
        });
        dialog.show();
    }

    private void fetchSubscription() {
        // Kept in a field so either callback can dismiss it before handling the reply.
        progressDialog = LoadingDialog.show(getActivity());
        ApiClient client = new ApiClient();
        Map<String, String> params = buildServiceParams();
        client.getApiService().subscribeSMSService(params).enqueue(new Callback<SMSService>() {
            @Override
            public void onResponse(Call<SMSService> call, Response<SMSService> response) {
                progressDialog.dismissLoading();
                if (AlertHelper.checkResponse(response.body(), getActivity())) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        // Replacing the cache lets the container and both pages see the new
                        // subscription state when they are rebuilt.
                        AppSettings.smsService = response.body();
                        bindService(AppSettings.smsService);
                        showSubscribeDialog(response.body().getMsg());
                    } else {
                        showError(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<SMSService> call, Throwable t) {
                progressDialog.dismissLoading();
                if (t.getMessage() != null) {
                    t.getMessage().toLowerCase().contains("timeout");
                }
                // Every failure ends in the same connection error dialog, with no retry.
                showConnectionError();
            }
        });
    }


    /**
     * A single OK button that only dismisses the dialog, leaving the page as it was.
     */
    public void showError(String message) {
        SignUpAlertDialog dialog = new SignUpAlertDialog(getActivity(), 0);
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

    /**
     * Called by the click listener that the view binding installs on R.id.btnTransactionSubscribe;
     * it pushes the event "manage_subs_security" before the dialog opens.
     */
    @OnClick
    public void onSubscribeTransactionClick() {
        clevertapApi.pushEvent("manage_subs_security");
        SignUpAlertDialog dialog = new SignUpAlertDialog(getActivity(), 5);
        dialog.setTitleText("Security Alerts");
        // Shows the amount stored by the last bindService call, for example "AED 5 per month".
        dialog.setMessage("The subscription cost is AED " + subscriptionAmount + " per month.\nYou can cancel at any time in the app.");
        dialog.setPositiveText("Subscribe");
        dialog.setNegativeVisible(true);
        dialog.setNegativeText("Not Now");
        // "Not Now" closes the dialog and pushes the event "subscribe_security"; no request is
        // sent.
        dialog.setNegativeListener(new SignUpAlertDialog.ClickListener() {
            @Override
            public void onClick(SignUpAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                clevertapApi.pushEvent("subscribe_security");
            }
        });
        dialog.setPositiveListener(new SignUpAlertDialog.ClickListener() {
            @Override
            public void onClick(SignUpAlertDialog sweetAlertDialog) {
                // When offline, the positive button neither dismisses the dialog nor sends a
                // request, so the user can tap again or choose Not Now.
                NetworkChecker checker = new NetworkChecker(getActivity());
                if (checker.isConnected()) {
                    sweetAlertDialog.dismiss();
                    fetchSubscription();
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppSettings.currentScreen = ScreenNames.smsPerTransactionScreen;
        // Renders whatever status the container cached; when it is null, the layout's default
        // visibility stays in place.
        bindService(AppSettings.smsService);
    }


}
