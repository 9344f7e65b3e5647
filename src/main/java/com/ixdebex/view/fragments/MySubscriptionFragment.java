/*
 * Shows which paid services the user is subscribed to and lets them cancel each one. loadData
 * fetches the subscription state from the server, stores three flags, and shows either the empty
 * panel llMain or the list panel llSubscribe filled by showSubscriptionStatus. Each cancel tap
 * checks connectivity, asks for confirmation, then calls the balance or SMS-service unsubscribe
 * endpoint. On success the matching rows are hidden and flags cleared, and closing the success
 * dialog switches to llMain once no flag is left set. A StringListener taken from the host context
 * receives the screen title.
 */
package com.ixdebex.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdebex.pojo.BasePojo;
import com.ixdebex.pojo.Exchange.SubscriptionModel;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.AlertHelper;
import com.ixdebex.utils.AppPreferences;
import com.ixdebex.utils.LoadingDialog;
import com.ixdebex.utils.NetworkChecker;
import com.ixdebex.utils.SignUpAlertDialog;

import app.config.AppSettings;
import app.config.ScreenNames;
import app.network.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.HashMap;
import java.util.Map;

public class MySubscriptionFragment extends BaseFragment {
    @BindView(R.id.llMain)LinearLayout llMain;
    @BindView(R.id.llSubscribe)LinearLayout llSubscribe;

    @BindView(R.id.llBalanceEnquiry)LinearLayout llBalanceEnquiry;
    @BindView(R.id.llSMSTransaction)LinearLayout llSMSTransaction;
    @BindView(R.id.llSMSSalary)LinearLayout llSMSSalary;
    @BindView(R.id.tvSalaryMsg)TextView tvSalaryMsg;
    @BindView(R.id.tvSalaryAmount)TextView tvSalaryAmount;
    @BindView(R.id.tvTransactionMsg)TextView tvTransactionMsg;
    @BindView(R.id.tvTransactionAmount)TextView tvTransactionAmount;
    @BindView(R.id.tvBalanceMsg)TextView tvBalanceMsg;
    @BindView(R.id.tvBalanceAmount)TextView tvBalanceAmount;

    /**
     * Host context, cast in onAttach. It receives the screen title.
     */
    StringListener listener;

    /**
     * These mirror the server state loaded in loadData and are cleared only by a successful cancel. When
     * all three are false, llMain is shown in place of llSubscribe.
     */
    boolean balanceSubscribed,salarySubscribed,transactionSubscribed;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the context does not implement StringListener, this cast fails immediately rather
        // than later in onViewCreated.
        listener = (StringListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_my_subscription, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Uses the listener set in onAttach. If onAttach has not run first, this line throws a
        // NullPointerException.
        listener.onTextChanged("My Subscriptions");
    }

    @OnClick
    public void onBalanceCancel(){
        if (new NetworkChecker(getActivity()).isConnected())
            showConfirmDialog("Your are now cancelling Balance Enquiry\nYou will no longer see your account balance on this app.",1);
    }

    @OnClick
    public void onSalaryCancel(){
        if (new NetworkChecker(getActivity()).isConnected())
            showConfirmDialog("You are now cancelling the Salary Alert.\nYou will no longer receive SMS alerts for transactions on your account.",3);
    }

    @OnClick
    public void onTransactionCancel(){
        if (new NetworkChecker(getActivity()).isConnected())
            showConfirmDialog("You are now cancelling the Security Alerts.\nYou will no longer receive SMS message for every transaction.",2);
    }

    private void cancelBalanceSubscription(){
        // The loading dialog is shown before the request and dismissed first in both callbacks, so
        // it closes whether the call succeeds, is rejected or fails.
        LoadingDialog loadingDialog = LoadingDialog.show(getActivity());
        new ApiClient().getApiService().unsubscribeEnquiry().enqueue(new Callback<BasePojo>() {
            @Override
            public void onResponse(Call<BasePojo> call, Response<BasePojo> response) {
                loadingDialog.dismissLoading();
                // Nothing further happens unless AlertHelper.checkResponse accepts the body. The
                // status match is case-insensitive, so "SUCCESS" also counts.
                if (AlertHelper.checkResponse(response.body(),getActivity())) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        clevertapApi.pushEvent("unsubcribe_bal");
                        balanceSubscribed = false;
                        llBalanceEnquiry.setVisibility(View.GONE);
                        // Resets both stored balance preference flags along with the in-memory
                        // balanceSubscribed.
                        new AppPreferences(getActivity()).setFlag(AppPreferences.balanceLoadedKey,false);
                        new AppPreferences(getActivity()).setFlag(AppPreferences.balanceCheckKey,false);
                        showSuccessDialog(response.body().getMsg());
                    } else
                        showCancelErrorDialog(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<BasePojo> call, Throwable t) {
                loadingDialog.dismissLoading();
                showConnectionError();
            }
        });
    }

    /**
     * type 2 sends AppSettings.secondaryCode and any other type sends AppSettings.primaryCode. For
     * example, salary's action 3 sends primaryCode.
     */
    private void cancelServiceSubscription(int type){
        LoadingDialog loadingDialog = LoadingDialog.show(getActivity());
        new ApiClient().getApiService().unsubscribeSMSService(
                buildServiceParams(type == 2 ? AppSettings.secondaryCode : AppSettings.primaryCode)
        ).enqueue(new Callback<BasePojo>() {
            @Override
            public void onResponse(Call<BasePojo> call, Response<BasePojo> response) {
                loadingDialog.dismissLoading();
                if (AlertHelper.checkResponse(response.body(),getActivity())) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        if (type == 2)
                            clevertapApi.pushEvent("unsubscribe_security");
                        else
                            clevertapApi.pushEvent("unsubscribe_salary");
                        // Either cancellation clears both SMS flags, hides both SMS rows and sets
                        // AppSettings.smsService to null, whichever type was sent.
                        transactionSubscribed = salarySubscribed = false;
                        llSMSTransaction.setVisibility(View.GONE);
                        llSMSSalary.setVisibility(View.GONE);
                        AppSettings.smsService = null;
                        showSuccessDialog(response.body().getMsg());
                    } else
                        showCancelErrorDialog(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<BasePojo> call, Throwable t) {
                loadingDialog.dismissLoading();
                showConnectionError();
            }
        });
    }

    /**
     * Request body with a single "service" entry carrying the chosen service code.
     */
    private Map<String,String> buildServiceParams(String service){
        Map<String,String> map = new HashMap<>();
        map.put("service",service);
        return map;
    }

    /**
     * Each row follows its server flag. Every <br> in the message becomes a newline, and the
     * amount is wrapped, so an amount of 25 shows as "AED 25/month".
     */
    private void showSubscriptionStatus(SubscriptionModel.Data data){
        if (data.isB_status()) {
            llBalanceEnquiry.setVisibility(View.VISIBLE);
            tvBalanceMsg.setText(data.getB_subscribed_msg().replace("<br>", "\n"));
            tvBalanceAmount.setText("AED " + data.getB_service_amt()+"/month");
        } else
            llBalanceEnquiry.setVisibility(View.GONE);


        // The transaction row takes precedence. When t_status is true, the salary row stays hidden
        // even if s_status is also true, so at most one SMS row is visible after this method.
        if (data.isT_status()) {
            llSMSTransaction.setVisibility(View.VISIBLE);
            tvTransactionMsg.setText(data.getT_subscribed_msg().replace("<br>", "\n"));
            tvTransactionAmount.setText("AED " + data.getT_service_amt()+"/month");
            llSMSSalary.setVisibility(View.GONE);
        } else {
            llSMSTransaction.setVisibility(View.GONE);

            if (data.isS_status()) {
                llSMSSalary.setVisibility(View.VISIBLE);
                tvSalaryMsg.setText(data.getS_subscribed_msg().replace("<br>", "\n"));
                tvSalaryAmount.setText("AED " + data.getS_service_amt()+"/month");
            } else
                llSMSSalary.setVisibility(View.GONE);
        }
    }

    // type: 1- balance, 2- transactions, 3- salary
    private void showConfirmDialog(String message, final int action){
        SignUpAlertDialog dialog = new SignUpAlertDialog(getActivity(),5);
        dialog.setTitleText(getResources().getString(R.string.are_you_sure));
        dialog.setContentVisible(true);
        dialog.setMessage(message);
        dialog.setPositiveText("Confirm");
        dialog.setNegativeVisible(true);
        dialog.setNegativeText("Cancel");
        dialog.setNegativeListener(null);
        // The positive button dismisses the dialog, then dispatches on action: 1 goes to
        // cancelBalanceSubscription, and any other value is passed to cancelServiceSubscription as
        // its type.
        dialog.setPositiveListener(new SignUpAlertDialog.ClickListener() {
            @Override
            public void onClick(SignUpAlertDialog dialog) {
                dialog.dismiss();
                if (action == 1)
                    cancelBalanceSubscription();
                else
                    cancelServiceSubscription(action);
            }
        });
        dialog.show();
    }

    /**
     * Shows the server's failure message with a single OK button. No state changes.
     */
    private void showCancelErrorDialog(String message){
        SignUpAlertDialog dialog = new SignUpAlertDialog(getActivity(),5);
        dialog.setTitleText("Error");
        dialog.setContentVisible(true);
        dialog.setMessage(message);
        dialog.setPositiveText("OK");
        dialog.setNegativeVisible(false);
        dialog.setPositiveListener(new SignUpAlertDialog.ClickListener() {
            @Override
            public void onClick(SignUpAlertDialog dialog) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The panel switch happens only when the user presses OK, after the cancel callback has
     * already cleared its flags. For example, cancelling balance while salary is still subscribed
     * leaves salarySubscribed true, so llSubscribe stays on screen with the balance row hidden.
     */
    private void showSuccessDialog(String message){
        SignUpAlertDialog dialog = new SignUpAlertDialog(getActivity(),5);
        dialog.setTitleText("All Done!");
        dialog.setContentVisible(true);
        dialog.setMessage(message);
        dialog.setPositiveText("OK");
        dialog.setNegativeVisible(false);
        dialog.setPositiveListener(new SignUpAlertDialog.ClickListener() {
            @Override
            public void onClick(SignUpAlertDialog dialog) {
                dialog.dismiss();

                //All Subscriptions were cancelled
                if (!(balanceSubscribed || salarySubscribed || transactionSubscribed)){
                    llMain.setVisibility(View.VISIBLE);
                    llSubscribe.setVisibility(View.GONE);
                }
            }
        });
        dialog.show();
    }



    @Override
    public void loadData() {
        super.loadData();
        // Fetches subscriptions every time loadData runs. A reply that is not "success" leaves the views
        // unchanged, and only a network failure shows the connection error.
        LoadingDialog loadingDialog = LoadingDialog.show(getActivity());
        new ApiClient().getApiService().getSubscriptions().enqueue(new Callback<SubscriptionModel>() {
            @Override
            public void onResponse(Call<SubscriptionModel> call, Response<SubscriptionModel> response) {
                loadingDialog.dismissLoading();
                if (AlertHelper.checkResponse(response.body(),getActivity())){
                    if (response.body().getStatus().equalsIgnoreCase("success")){
                        // The flags are stored before any visibility change, so later cancel and
                        // success dialogs work from this response.
                        balanceSubscribed = response.body().getData().isB_status();
                        salarySubscribed = response.body().getData().isS_status();
                        transactionSubscribed = response.body().getData().isT_status();

                        // When nothing is subscribed, the list panel is hidden and the early
                        // return skips showSubscriptionStatus.
                        if (!(balanceSubscribed || salarySubscribed || transactionSubscribed)){
                            llMain.setVisibility(View.VISIBLE);
                            llSubscribe.setVisibility(View.GONE);
                            return;
                        }

                        llMain.setVisibility(View.GONE);
                        llSubscribe.setVisibility(View.VISIBLE);
                        showSubscriptionStatus(response.body().getData());
                    }
                }
            }

            @Override
            public void onFailure(Call<SubscriptionModel> call, Throwable t) {
                loadingDialog.dismissLoading();
                showConnectionError();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Records this screen in the shared AppSettings.currentScreen and pushes an event each
        // time onActivityCreated runs.
        AppSettings.currentScreen = ScreenNames.mySubscriptionScreen;
        clevertapApi.pushEvent("MySubscriptions_manage");
    }
}
