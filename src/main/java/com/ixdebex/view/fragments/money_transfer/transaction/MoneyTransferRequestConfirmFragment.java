/*
 * Shows a money transfer for the user to confirm, then sends it. The Bundle arguments fill the
 * summary views in setupToolbar, and the same arguments feed buildTransferParams when the Next row
 * is tapped. A "banktransfer" type posts the transfer at once and opens the receipt screen on
 * success. Any other type first requests a one-time code and opens the code-entry screen. While a
 * request runs, the progress bar is visible and canGoBack uses it to refuse back navigation; both
 * callbacks of each request hide it again, and server-side errors show a dialog whose button pops
 * this screen.
 */
package com.ixdebex.view.fragments.money_transfer.transaction;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdebex.pojo.BenefOTP;
import com.ixdebex.utils.AlertHelper;
import com.ixdebex.utils.NetworkChecker;
import com.ixdebex.utils.PromptDialog;
import com.ixdebex.view.activity.DashboardActivity;
import com.ixdebex.view.fragments.BaseFragment;

import app.config.AppSettings;
import app.config.ScreenNames;
import app.network.ApiClient;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * canGoBack is this fragment's BackHandler answer, and it depends on progress_circular being bound
 * before it is asked.
 */
public class MoneyTransferRequestConfirmFragment extends BaseFragment implements DashboardActivity.BackHandler {
    @BindView(com.ixdebex.uae.my_salary.R.id.tvBenefName)
    TextView tvBenefName;

    @BindView(com.ixdebex.uae.my_salary.R.id.tvAccountnumber)
    TextView tvAccountnumber;

    @BindView(com.ixdebex.uae.my_salary.R.id.tvFees)
    TextView tvFees;

    @BindView(com.ixdebex.uae.my_salary.R.id.tvVat)
    TextView tvVat;

    @BindView(com.ixdebex.uae.my_salary.R.id.tvBenefAmount)
    TextView tvBenefAmount;

    @BindView(com.ixdebex.uae.my_salary.R.id.tvTotalAmount)
    TextView tvTotalAmount;

    @BindView(com.ixdebex.uae.my_salary.R.id.tvpurpose)
    TextView tvpurpose;

    @BindView(com.ixdebex.uae.my_salary.R.id.tvBankName)
    TextView tvBankName;

    @BindView(com.ixdebex.uae.my_salary.R.id.tvDestCurrencyCode)
    TextView tvDestCurrencyCode;

    @BindView(com.ixdebex.uae.my_salary.R.id.llAccount)
    RelativeLayout llAccount;

    @BindView(com.ixdebex.uae.my_salary.R.id.llBankName)
    RelativeLayout llBankName;

    @BindView(com.ixdebex.uae.my_salary.R.id.rlNext)
    RelativeLayout rlNext;

    @BindView(com.ixdebex.uae.my_salary.R.id.tvNext)
    TextView tvNext;

    @BindView(com.ixdebex.uae.my_salary.R.id.tvIBAN)
    TextView tvIBAN;

    @BindView(com.ixdebex.uae.my_salary.R.id.tvCountryName)
    TextView tvCountryName;

    @BindView(com.ixdebex.uae.my_salary.R.id.rlCountry)
    RelativeLayout rlCountry;

    @BindView(com.ixdebex.uae.my_salary.R.id.tvBranchName)
    TextView tvBranchName;

    @BindView(com.ixdebex.uae.my_salary.R.id.rlBranch)
    RelativeLayout rlBranch;

    /**
     * Its visibility serves as the busy flag: the request methods set it and canGoBack reads it,
     * and there is no separate in-flight field.
     */
    @BindView(com.ixdebex.uae.my_salary.R.id.progress_circular)
    ProgressBar progress_circular;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(com.ixdebex.uae.my_salary.R.layout.fragment_moneytransfer_requestconfirmation, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Stores this screen's name in the static AppSettings.currentScreen each time the hosting
        // activity is created.
        AppSettings.currentScreen = ScreenNames.moneyTransferRequestConfirmScreen;
    }

    @Override
    public boolean canGoBack() {
        // Returns false exactly while the progress bar is visible, so back is held until
        // onResponse or onFailure hides it; in every other state it returns true.
        boolean clickable = true;
        if (progress_circular.getVisibility() == View.VISIBLE) {
            return !clickable;
        } else {
            return clickable;
        }
    }

    @OnClick(com.ixdebex.uae.my_salary.R.id.rlNext)
    public void confirmTransactionMobileTopUp() {

        // When offline or without arguments, nothing happens and no message is shown. The transfer
        // type is lower-cased before comparing, so "BankTransfer" and "BANKTRANSFER" both take the
        // bank path, and every other value, including "cashtransfer", takes the one-time-code
        // path.
        NetworkChecker networkChecker = new NetworkChecker(getActivity());
        if (networkChecker.isConnected()) {
            if (getArguments() != null) {
                if (getArguments().getString("transfer_type").toLowerCase().equals("banktransfer")) {

                    submitBankTransfer();
                } else {
                    sendCashTransferOtp();
                }
            }
        }

    }

    @Override
    public void bindViews() {
        super.bindViews();
    }

    @OnClick(com.ixdebex.uae.my_salary.R.id.ivCancel)
    public void onCancel() {
        ((DashboardActivity) getActivity()).popBackStackOrExit();
          // The "transfer_cancel" event is pushed after the back stack is popped.
          clevertapApi.pushEvent("transfer_cancel");
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
    }

    /**
     * Fills every summary row from the arguments, so getArguments() must be set before it runs.
     * The bank, branch, account and country rows are shown or hidden depending on whether their
     * value is present.
     */
    @Override
    public void setupToolbar() {
        super.setupToolbar();
        tvBenefName.setText(getArguments().getString("name"));
        // A null bank_name changes neither visibility, so the row keeps whatever the layout
        // declares, while an empty string hides it. The branch row below follows the same
        // two-level rule.
        if (getArguments().getString("bank_name") != null) {
            if (getArguments().getString("bank_name").length() > 0) {
                llBankName.setVisibility(View.VISIBLE);
                tvBankName.setText(getArguments().getString("bank_name"));
            } else {
                llBankName.setVisibility(View.GONE);
            }
        }
        if (getArguments().getString("branch_name") != null) {
            if (getArguments().getString("branch_name").length() > 0) {
                rlBranch.setVisibility(View.VISIBLE);
                tvBranchName.setText(getArguments().getString("branch_name"));
            } else {
                rlBranch.setVisibility(View.GONE);
            }
        }
        tvpurpose.setText(getArguments().getString("purpose_value"));
        // An empty account string hides the whole account row instead of showing a blank number.
        if (getArguments().getString("account").length() > 0) {
            llAccount.setVisibility(View.VISIBLE);
            tvAccountnumber.setText(getArguments().getString("account"));
        } else {
            llAccount.setVisibility(View.GONE);
        }


        // Only the cash type shows the country row; lower-casing means "CashTransfer" matches too.
        if (getArguments().getString("transfer_type").toLowerCase().equals("cashtransfer")) {
            rlCountry.setVisibility(View.VISIBLE);
            tvCountryName.setText(getArguments().getString("countryName"));
        } else {
            rlCountry.setVisibility(View.GONE);
        }


        // Fee, VAT and converted amount arrive as strings and are printed again with two decimals,
        // so "7.5" becomes "7.50". totalAmount is shown exactly as passed, without reformatting.
        tvFees.setText(String.format("%.2f", Double.parseDouble(getArguments().getString("fee"))));
        tvVat.setText(String.format("%.2f", Double.parseDouble(getArguments().getString("vat"))));
        tvBenefAmount.setText(String.format("%.2f", Double.parseDouble(getArguments().getString("convertedAmount"))));
        tvTotalAmount.setText(getArguments().getString("totalAmount"));
        tvDestCurrencyCode.setText(getArguments().getString("currency"));
        tvDestCurrencyCode.setVisibility(View.VISIBLE);


    }

    /**
     * Requests a one-time code for a cash transfer. The progress bar is shown and tvNext hidden
     * before the call is queued. Both callbacks undo this first, so the Next text comes back even
     * when the response is rejected.
     */
    private void sendCashTransferOtp() {
        progress_circular.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.GONE);
        // Each callback path below calls clearWindowFlag to match this call before doing anything
        // else.
        setWindowFlag(getActivity());
        new ApiClient().getApiService().cashTransferGenerateOtp(buildTransferParams()).enqueue(new Callback<BenefOTP>() {
            @Override
            public void onResponse(Call<BenefOTP> call, Response<BenefOTP> response) {
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                clearWindowFlag(getActivity());
                // Only a body that checkResponse accepts has its status compared,
                // case-insensitively, with "success". Any other status shows the server's msg in
                // showErrorDialog.
                if (AlertHelper.checkResponse(response.body(), getActivity())) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        // The code screen gets the server message and resend_remaining count plus
                        // the transfer details it carries forward. totalAmount is read back from
                        // tvTotalAmount, which setupToolbar filled from the same argument.
                        Fragment detailFragment = new MoneyTransferCashTransactionOTPFragment();
                        Bundle args = new Bundle();
                        args.putString("msg", response.body().getMsg());
                        args.putString("resend_remaining", response.body().getData().getResend_remaining());
                        if (getArguments() != null) {
                            args.putString("transfer_type", getArguments().getString("transfer_type"));
                            args.putString("bank_name", getArguments().getString("bank_name"));
                            args.putString("branch_name", getArguments().getString("branch_name"));
                            args.putString("purpose_value", getArguments().getString("purpose_value"));
                            args.putString("amount", getArguments().getString("amount"));
                            args.putString("fee", getArguments().getString("fee"));
                            args.putString("totalAmount", tvTotalAmount.getText().toString());
                            args.putString("countryName", getArguments().getString("countryName"));
                        }
                        detailFragment.setArguments(args);
                        ((DashboardActivity) getActivity()).addFragment(detailFragment, ScreenNames.mobileTopUpBenefOtpScreen);
                    } else {
                        showErrorDialog(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BenefOTP> call, Throwable t) {
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                clearWindowFlag(getActivity());
                // Transport failures go to showConnectionError rather than showErrorDialog, so
                // this path does not pop the back stack itself.
                showConnectionError();
            }
        });
    }

    /**
     * Posts the bank transfer directly, with no code step, and opens the receipt with the returned
     * transaction. The raised timeout is set before the ApiClient is built.
     */
    private void submitBankTransfer() {

        // Longer timeout while the bank transfer is being submitted
        ApiClient.TIMEOUT_MS = 180000L;
        progress_circular.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.GONE);
        setWindowFlag(getActivity());
        // Uses the same parameter map as the cash path, but the response is the finished
        // transaction rather than a code.
        new ApiClient().getApiService().sendBankTransfer(buildTransferParams()).enqueue(new Callback<com.ixdebex.pojo.Exchange.MoneyTransfer.MTIndividualTransactionModel>() {
            @Override
            public void onResponse(Call<com.ixdebex.pojo.Exchange.MoneyTransfer.MTIndividualTransactionModel> call, Response<com.ixdebex.pojo.Exchange.MoneyTransfer.MTIndividualTransactionModel> response) {
                {
                    progress_circular.setVisibility(View.GONE);
                    tvNext.setVisibility(View.VISIBLE);
                    clearWindowFlag(getActivity());
                    // TIMEOUT_MS is a static field, so the 180000 ms value stays in place for all
                    // later code until it is reset here or in onFailure.
                    ApiClient.TIMEOUT_MS = 30000L;
                    if (AlertHelper.checkResponse(response.body(), getActivity())) {

                        // On success, the receipt arguments combine response data with details
                        // carried over from this screen's arguments.
                        if (response.body().getStatus().equalsIgnoreCase("success")) {
                            Bundle args = new Bundle();

                            args.putString("benef_name", response.body().getData().getBeneficiaryFullName());
                            args.putString("purpose", response.body().getData().getPaymentPurpose());
                            args.putString("amount", response.body().getData().getAmount());
                            //The amount the beneficiary will get
                            args.putString("dest_amount", response.body().getData().getConvertedAmount());
                            //Fee details
                            args.putString("fee", response.body().getData().getFee());
                            // Total debited is the response amount plus the response fee, summed
                            // as doubles and printed with two decimals: amount "100" and fee
                            // "5.25" give "105.25". VAT is not part of this sum.
                            args.putString("total_debited", String.format("%.2f", Double.parseDouble(response.body().getData().getAmount()) + Double.parseDouble(response.body().getData().getFee())));
                            //Transaction details
                            args.putString("trn_date", response.body().getData().getTransactionDate());
                            args.putString("currency", response.body().getData().getCurrency());
                            args.putString("status", response.body().getData().getStatus());
                            args.putString("transactionReference", response.body().getData().getReferenceNumber());
                            args.putString("transactionId", response.body().getData().getId());

                            args.putString("from", "transaction");

                            // Bundle keeps the last value put for a key. So "amount" from the
                            // arguments replaces the one just taken from the response.
                            if (getArguments() != null) {
                                args.putString("transfer_type", getArguments().getString("transfer_type"));
                                args.putString("bank_name", getArguments().getString("bank_name"));
                                args.putString("branch_name", getArguments().getString("branch_name"));
                                args.putString("purpose_value", getArguments().getString("purpose_value"));
                                args.putString("amount", getArguments().getString("amount"));
                                // Taken from the displayed text, which equals the totalAmount
                                // argument set in setupToolbar.
                                args.putString("totalAmount", tvTotalAmount.getText().toString());
                                args.putString("countryName", getArguments().getString("countryName"));
                            }
                            Fragment frag = new MoneyTransferPaymentReceiptFragment();
                            frag.setArguments(args);
                            // The fragment may be detached by the time the response arrives;
                            // without an activity the receipt is not opened.
                            if (getActivity() != null) {
                                ((DashboardActivity) getActivity()).addFragment(frag, ScreenNames.moneyTransferPaymentReceiptScreen);
                            }
                        } else {
                            showErrorDialog(response.body().getMsg());
                        }

                    }
                }


            }

            @Override
            public void onFailure(Call<com.ixdebex.pojo.Exchange.MoneyTransfer.MTIndividualTransactionModel> call, Throwable t) {
                // The timeout is restored before anything else on the failure path too, so neither
                // outcome leaves the raised value behind.
                ApiClient.TIMEOUT_MS = 30000L;
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                clearWindowFlag(getActivity());
                // Unlike the cash path, a failed bank transfer shows the error dialog, whose
                // button then pops this screen.
                showErrorDialog(getString(com.ixdebex.uae.my_salary.R.string.error_in_server_connection_please_try_later));
            }
        });
    }

    /**
     * Shared by both requests. It renames argument keys to request keys, for example
     * "conversionRate" to "conversion_rate", "fee" to "charge" and "purpose_id" to "purpose_code".
     * A key missing from the arguments goes into the map with a null value.
     */
    private Map<String, String> buildTransferParams() {
        Map<String, String> params = new HashMap<>();
        params.put("benef_id", getArguments().getString("benef_id"));
        params.put("amount", getArguments().getString("amount"));
        params.put("conversion_rate", getArguments().getString("conversionRate"));
        params.put("converted_amount", getArguments().getString("convertedAmount"));
        params.put("converted_amount_cur", getArguments().getString("currency"));
        params.put("charge", getArguments().getString("fee"));
        params.put("charge_vat", getArguments().getString("vat"));
        params.put("purpose_code", getArguments().getString("purpose_id"));
        params.put("reverse_conversion_rate", getArguments().getString("reverseConversionRate"));
        return params;
    }

    @Override
    public void showErrorDialog(String msg) {
        // Only the positive button pops the back stack, so every error shown this way leaves this
        // screen once the user confirms it.
        PromptDialog dialog = new PromptDialog(getActivity(), 0);
        dialog.setCancelable(true);
        dialog.setTitleText("Error");
        dialog.setContent(msg);
        dialog.setPositiveText("Ok, Got It");
        dialog.setPositiveListener(new PromptDialog.ClickListener() {
            @Override
            public void onClick(PromptDialog dialog) {
                dialog.dismiss();
                ((DashboardActivity) getActivity()).popBackStackOrExit();
            }
        });
        dialog.show();
    }
}
