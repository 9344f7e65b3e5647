/*
 * Shows a recharge estimate for the user to confirm, then sends the recharge and routes to a
 * result screen or dialog. setupToolbar copies the GetEstimateModel.Data and labels from the
 * arguments into the bound views and keeps the estimate. confirmTransactionMobileTopUp later uses
 * that estimate to build both the request and an analytics map, so setupToolbar must run first.
 * The call raises the shared static ApiClient.TIMEOUT_MS to 180000, and both callbacks set it back
 * to 30000. On success, or on an unrecognised failure code, the back stack is cleared before the
 * next screen is added; known codes open a dialog instead.
 */
package com.ixdebex.view.fragments.mobile_topup;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdebex.pojo.GetEstimateModel;
import com.ixdebex.pojo.PerformRechargeModel;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.AlertHelper;
import com.ixdebex.utils.AmountFormatter;
import com.ixdebex.utils.AppPreferences;
import com.ixdebex.utils.NetworkChecker;
import com.ixdebex.utils.SignUpAlertDialog;
import com.ixdebex.view.activity.DashboardActivity;
import com.ixdebex.view.fragments.BaseFragment;
import com.ixdebex.view.fragments.ContactUsFragment;
import com.ixdebex.view.fragments.UpdateEID.ScanEIDFront;

import app.config.AppSettings;
import app.config.ScreenNames;
import app.network.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.HashMap;
import java.util.Map;

public class MobileRechargeRequestConfirmFragment extends BaseFragment {
    TextView tvBenefName;
    TextView tvNumber;
    TextView tvFees;
    TextView tvBenefAmount;
    TextView tvTotalAmount;
    TextView tvOperator;
    TextView tvRegion;
    TextView tvCountry;
    TextView tvCurrencyCode;
    TextView tvValidity;
    TextView tvDesc;

    /**
     * Set in onAttach from the host activity, which must implement BaseFragment.ValueListener or
     * the cast throws.
     */
    private BaseFragment.ValueListener listener;
    /**
     * Filled in setupToolbar only when the arguments contain "response"; it stays null otherwise.
     */
    private GetEstimateModel.Data estimate;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (BaseFragment.ValueListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dingtopuprequestconfirmation, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // The "local" flag picks the toolbar title; without arguments no title is set.
            listener.onValueChanged(getArguments().getBoolean("local") ? "Local Recharge" : "International Recharge", getResources().getColor(R.color.toolbar_title_color));
        }
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        // Everything below depends on the "response" argument. Without it the views keep their
        // layout text and estimate stays null.
        if (getArguments() != null && getArguments().containsKey("response")) {
            estimate = (GetEstimateModel.Data) getArguments().getSerializable("response");
            tvBenefName.setText(getArguments().getString("beneficiaryName"));
            tvNumber.setText(getArguments().getString("mobile"));
            tvCountry.setText(getArguments().getString("country"));
            tvOperator.setText(getArguments().getString("operator"));
            // The region row is always hidden on this screen.
            tvRegion.setVisibility(View.GONE);

            tvFees.setText(AmountFormatter.formatAmount(estimate.getCustomerFee().getAmount()));
            tvBenefAmount.setText(AmountFormatter.formatAmount(estimate.getReceiveAmount().getAmount()));
            tvTotalAmount.setText(AmountFormatter.formatAmount(estimate.getTotalSendAmount().getAmount()));
            // Only the received amount shows its currency code; fees and the total are shown as
            // formatted numbers alone.
            tvCurrencyCode.setText(estimate.getReceiveAmount().getCurrency());

            tvDesc.setText(getArguments().getString("desc"));
            // The description is shown only when non-empty; an empty one keeps the visibility the
            // layout gives it.
            if (tvDesc.getText().toString().length() > 0) {
                tvDesc.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick
    public void confirmTransactionMobileTopUp() {
        // Without a connection the tap does nothing: no request, no analytics event and no
        // message.
        if (new NetworkChecker(getActivity()).isConnected()) {
            // Collects the analytics properties for the recharge event. The response callback adds
            // Status and Error Message when the body has a status, then pushes the map.
            HashMap<String, Object> dataMap = new HashMap<>();
            dataMap.put("Account Status", new AppPreferences(getActivity()).getPreferenceValue(AppPreferences.accountStatusKey));

            if (getArguments() != null) {
                // Local recharges record recharge type and bundle, while international ones record
                // the beneficiary country instead. Example: a local recharge that is not a calling
                // card, with productType "Credit", gives Recharge Type "Credit" and an empty
                // Bundle Name.
                if (getArguments().getBoolean("local")) {

                    if (!getArguments().getBoolean("isCallingCard")) {
                        // The value is lower-cased before comparing, so "Credit" and "CREDIT" both
                        // count as credit; any other value counts as a bundle and records the
                        // "bundle" argument.
                        if (getArguments().getString("productType").toLowerCase().equals("credit")) {
                            dataMap.put("Recharge Type", "Credit");
                        } else {
                            dataMap.put("Recharge Type", "Bundle");
                        }
                    }
                    if (getArguments().getString("productType").toLowerCase().equals("credit")) {
                        dataMap.put("Bundle Name", "");
                    } else {
                        dataMap.put("Bundle Name", getArguments().getString("bundle"));
                    }
                } else {
                    dataMap.put("Beneficiary Country", getArguments().getString("country"));
                }
                // Amount Selected is the formatted received amount, the same figure shown in
                // tvBenefAmount.
                dataMap.put("Amount Selected", AmountFormatter.formatAmount(estimate.getReceiveAmount().getAmount()));
                // For calling cards the operator is one of two fixed labels, chosen by whether the
                // bundle argument contains the first label's text. Other recharges use the
                // operator argument as given.
                if (getArguments().getBoolean("isCallingCard")) {
                    dataMap.put("Operator", getArguments().getString("bundle").contains("Hello") ? "Hello" : "Five");
                } else {
                    dataMap.put("Operator", getArguments().getString("operator"));
                }
                dataMap.put("Total Amount", AmountFormatter.formatAmount(estimate.getTotalSendAmount().getAmount()));
                dataMap.put("Fee", AmountFormatter.formatAmount(estimate.getCustomerFee().getAmount()));

            }

            // Raises the shared static timeout for this request; both callbacks put it back to
            // 30000.
            ApiClient.TIMEOUT_MS = 180000L;
            showLoader();
            // buildParams reads estimate and the arguments, so setupToolbar must already have
            // stored the estimate.
            new ApiClient().getApiService().performRecharge(buildParams()).enqueue(new Callback<PerformRechargeModel>() {
                @Override
                public void onResponse(Call<PerformRechargeModel> call, final Response<PerformRechargeModel> response) {
                    hideLoader();
                    // Restored before the body is handled, so the normal value returns even if the
                    // handling below throws.
                    ApiClient.TIMEOUT_MS = 30000L;
                    try {
                        // AlertHelper.checkResponse decides whether the body is handled at all.
                        // When it returns false nothing is shown here, but the analytics event
                        // below is still pushed, without Status.
                        if (AlertHelper.checkResponse(response.body(), getActivity())) {
                            if (response.body().getStatus() != null) {
                                if (response.body().getStatus().equalsIgnoreCase("success")) {
                                    // A successful recharge clears the balanceLoadedKey flag and
                                    // records the result for analytics.
                                    new AppPreferences(getActivity()).setFlag(AppPreferences.balanceLoadedKey, false);
                                    dataMap.put("Status", "Success");
                                    dataMap.put("Error Message", "");
                                    //go to complete screen
                                    if (getActivity() != null) {
                                        ((DashboardActivity) getActivity()).clearBackStack();
                                        // The back stack is cleared before the result screen is
                                        // added. Calling-card recharges pass the response data
                                        // under "data" to
                                        // MobileRechargeCallingCardSuccessFragment; other
                                        // recharges open MobileRechargePaymentSuccessFragment with
                                        // no arguments.
                                        if (getArguments() != null) {
                                            if (getArguments().getBoolean("isCallingCard")) {
                                                Fragment fragment = new MobileRechargeCallingCardSuccessFragment();
                                                Bundle b = new Bundle();
                                                b.putSerializable("data", response.body().getData());
                                                fragment.setArguments(b);
                                                ((DashboardActivity) getActivity()).addFragment(fragment, ScreenNames.mobileRechargeCallingCardSuccessScreen);
                                            } else {
                                                ((DashboardActivity) getActivity()).addFragment(new MobileRechargePaymentSuccessFragment(), ScreenNames.mobileRechargePaymentSuccessScreen);
                                            }

                                        }

                                    }
                                } else {
                                    dataMap.put("Status", "Fail");
                                    dataMap.put("Error Message", response.body().getMsg());
                                    // Failure codes map to dialogs: "1" is limit reached, "2"
                                    // number not eligible, "3" connection problem, "4"
                                    // insufficient balance and "5" Emirates ID. Any other code
                                    // clears the back stack and opens
                                    // MobileRechargePaymentFailedFragment, and a null code shows
                                    // nothing.
                                    if (response.body().getCode() != null) {
                                        if (response.body().getCode().equalsIgnoreCase("1")) {
                                            showLimitReached("Error", response.body().getMsg());
                                            //limit reached
                                        } else if (response.body().getCode().equalsIgnoreCase("2")) {
                                            //mobile number not eligible
                                            showNumberNotEligible(response.body().getMsg());
                                        } else if (response.body().getCode().equalsIgnoreCase("3")) {
                                            //connection time out
                                            showConnectionProblem(response.body().getMsg());
                                        } else if (response.body().getCode().equalsIgnoreCase("4")) {
                                            //Insufficient balance
                                            showInsufficientBalance(response.body().getMsg());
                                        } else if (response.body().getCode().equalsIgnoreCase("5")) {
                                            showEidDialog(response.body().getMsg());
                                        } else {
                                            //show the failed screen
                                            if (getActivity() != null) {
                                                ((DashboardActivity) getActivity()).clearBackStack();
                                                ((DashboardActivity) getActivity()).addFragment(new MobileRechargePaymentFailedFragment(), ScreenNames.mobileRechargePaymentFailedScreen);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        //triggering analytics event
                        if (getArguments() != null) {
                            // Pushed after every response that gets this far, whether it succeeded
                            // or not. The local and isCallingCard flags pick the event name;
                            // international recharges use recharge_intl_make whatever
                            // isCallingCard says.
                            if (getArguments().getBoolean("local")) {
                                if (getArguments().getBoolean("isCallingCard")) {
                                    clevertapApi.pushEvent("recharge_calling_card_make", dataMap);
                                } else {
                                    clevertapApi.pushEvent("recharge_local_make", dataMap);
                                }
                            } else {
                                clevertapApi.pushEvent("recharge_intl_make", dataMap);
                            }
                        }
                    } catch (Exception e) {
                        // Any exception while handling the response shows a connection error; one
                        // thrown before the push also skips the analytics event.
                        showConnectionError();
                    }
                }

                @Override
                public void onFailure(Call<PerformRechargeModel> call, Throwable t) {
                    // A transport failure gets the same connection error and sends no analytics
                    // event.
                    hideLoader();
                    ApiClient.TIMEOUT_MS = 30000L;
                    // Every failure, a timeout or any other, shows a connection error.
                    showConnectionError();

                }
            });
        }
    }

    private void showEidDialog(String msg) {
        // Shown for failure code "5" and made non-cancelable. "Ok, Got It" has no listener, and
        // "Add Emirates ID" dismisses the dialog, sets BaseFragment.isKeyboardVisible and opens
        // ScanEIDFront.
        SignUpAlertDialog signUpAlertDialog = new SignUpAlertDialog(getActivity(), 5);
        signUpAlertDialog.setCancelable(false);
        signUpAlertDialog.setTitleText("Add Emirates ID");
        signUpAlertDialog.setMessage(msg);
        signUpAlertDialog.setNegativeVisible(true);
        signUpAlertDialog.setNegativeText("Ok, Got It   ");
        signUpAlertDialog.setNegativeListener(null);
        signUpAlertDialog.setPositiveText("Add Emirates ID");
        signUpAlertDialog.setPositiveListener(new SignUpAlertDialog.ClickListener() {
            @Override
            public void onClick(SignUpAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                BaseFragment.isKeyboardVisible = true;
                if (getActivity() != null) {
                    ((DashboardActivity) getActivity()).addFragment(new ScanEIDFront(), ScreenNames.updateEidFrontScreen);
                }
            }
        });
        signUpAlertDialog.show();
    }

    private void showConnectionProblem(String msg) {
        // Shown for failure code "3". "Try Again" only dismisses the dialog and does not resend
        // the recharge; "Maybe Later" leaves this screen through popBackStackOrExit.
        SignUpAlertDialog signUpAlertDialog = new SignUpAlertDialog(getActivity(), 5);
        signUpAlertDialog.setCancelable(false);
        signUpAlertDialog.setTitleText("Connection Problem");
        signUpAlertDialog.setMessage(msg);
        signUpAlertDialog.setPositiveText("Try Again");
        signUpAlertDialog.setNegativeText("Maybe Later");
        signUpAlertDialog.setNegativeVisible(true);
        signUpAlertDialog.setNegativeListener(new SignUpAlertDialog.ClickListener() {
            @Override
            public void onClick(SignUpAlertDialog sweetAlertDialog) {
                signUpAlertDialog.dismiss();
                // Any exception from popBackStackOrExit is swallowed; the dialog is already
                // dismissed by then.
                try {
                    if (getActivity() != null) {
                        ((DashboardActivity) getActivity()).popBackStackOrExit();
                    }
                } catch (Exception e) {

                }

            }
        });
        signUpAlertDialog.setPositiveListener(new SignUpAlertDialog.ClickListener() {
            @Override
            public void onClick(SignUpAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        });
        signUpAlertDialog.show();
    }


    @OnClick
    public void onCancelRecharge() {
        // Logs the cancel and adds MobileTopUpContainerFragment on top without clearing the back
        // stack.
        clevertapApi.pushEvent("recharge_cancel");
        if (getActivity() != null) {
            ((DashboardActivity) getActivity()).addFragment(new MobileTopUpContainerFragment(), ScreenNames.mobileTopUpContainerScreen);
        }
    }

    private void showInsufficientBalance(String msg) {
        // Shown for failure code "4". Its single button dismisses the dialog and leaves this
        // screen through popBackStackOrExit, ignoring any exception it throws.
        SignUpAlertDialog signUpAlertDialog = new SignUpAlertDialog(getActivity(), 5);
        signUpAlertDialog.setCancelable(false);
        signUpAlertDialog.setTitleText("Insufficient Balance");
        signUpAlertDialog.setMessage(msg);
        signUpAlertDialog.setPositiveText("Ok, Got it");
        signUpAlertDialog.setPositiveListener(new SignUpAlertDialog.ClickListener() {
            @Override
            public void onClick(SignUpAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                try {
                    if (getActivity() != null) {
                        ((DashboardActivity) getActivity()).popBackStackOrExit();
                    }
                } catch (Exception e) {

                }
            }
        });
        signUpAlertDialog.show();
    }

    private void showLimitReached(String title, String msg) {
        // Shown for failure code "1". Its single button dismisses the dialog and leaves this
        // screen through popBackStackOrExit.
        SignUpAlertDialog signUpAlertDialog = new SignUpAlertDialog(getActivity(), 5);
        signUpAlertDialog.setCancelable(false);
        signUpAlertDialog.setTitleText("Limit Reached");
        signUpAlertDialog.setMessage(msg);
        signUpAlertDialog.setPositiveText("Ok, Got it");
        signUpAlertDialog.setPositiveListener(new SignUpAlertDialog.ClickListener() {
            @Override
            public void onClick(SignUpAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                try {
                    if (getActivity() != null) {
                        ((DashboardActivity) getActivity()).popBackStackOrExit();
                    }
                } catch (Exception e) {

                }
            }
        });
        signUpAlertDialog.show();
    }

    private void showNumberNotEligible(String msg) {
        // Shown for failure code "2". "Maybe Later" leaves through popBackStackOrExit, and
        // "Contact Us" opens ContactUsFragment on top of this screen, with an empty argument
        // bundle and the tag "ContactUsFragment".
        SignUpAlertDialog signUpAlertDialog = new SignUpAlertDialog(getActivity(), 5);
        signUpAlertDialog.setCancelable(false);
        signUpAlertDialog.setTitleText("Number Not Eligible");
        signUpAlertDialog.setMessage(msg);
        signUpAlertDialog.setPositiveText("Contact Us");
        signUpAlertDialog.setNegativeText("Maybe Later");
        signUpAlertDialog.setNegativeVisible(true);
        signUpAlertDialog.setNegativeListener(new SignUpAlertDialog.ClickListener() {
            @Override
            public void onClick(SignUpAlertDialog sweetAlertDialog) {
                signUpAlertDialog.dismiss();
                try {
                    if (getActivity() != null) {
                        ((DashboardActivity) getActivity()).popBackStackOrExit();
                    }
                } catch (Exception e) {

                }
            }
        });
        signUpAlertDialog.setPositiveListener(new SignUpAlertDialog.ClickListener() {
            @Override
            public void onClick(SignUpAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                //open contact us fragment

                ContactUsFragment fragment = new ContactUsFragment();
                Bundle b = new Bundle();
                fragment.setArguments(b);
                ((DashboardActivity) getActivity()).addFragment(fragment, "ContactUsFragment");

            }
        });
        signUpAlertDialog.show();
    }

    private Map<String, String> buildParams() {
        // Request fields for performRecharge. Amounts and the received currency come from the
        // stored estimate, and the beneficiary id and product type come from the arguments.
        // Amounts go out as the estimate's own strings, not the formatted values shown on screen.
        Map<String, String> data = new HashMap<>();
        data.put("benef_id", getArguments().getString("beneficiaryId"));
        data.put("product_code", estimate.getProductCode());
        data.put("send_value_amt", estimate.getTotalSendAmount().getAmount());
        data.put("fee_value_amt", estimate.getCustomerFee().getAmount());
        data.put("receive_value_amt", estimate.getReceiveAmount().getAmount());
        data.put("receive_value_cur", estimate.getReceiveAmount().getCurrency());
        data.put("product_type", getArguments().getString("productType"));

        return data;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Records this screen in the shared AppSettings.currentScreen when the fragment is
        // created.
        AppSettings.currentScreen = ScreenNames.mobileTopUpDingRequestConfirmScreen;
    }
}
