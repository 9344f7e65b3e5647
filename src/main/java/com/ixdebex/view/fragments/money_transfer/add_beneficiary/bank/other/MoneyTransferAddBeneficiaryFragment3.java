/*
 * Shows a read-only summary of a new bank beneficiary from the fragment's arguments and, when the
 * user taps next, posts those details to the beneficiary OTP endpoint. setupToolbar fills the
 * fixed rows and appends one row per entry of the serialized "view_fields" list. buildApiFields
 * merges fixed keys with the serialized "api_fields" map to form the request body. The request is
 * sent only when NetworkChecker reports a connection, and the progress bar stays visible while it
 * runs, which blocks back navigation through canGoBack. A successful response passes the
 * beneficiary id and several of the incoming arguments on to MoneyTransferBenefOTPFragment.
 */
package com.ixdebex.view.fragments.money_transfer.add_beneficiary.bank.other;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdebex.pojo.BenefOTP;
import com.ixdebex.pojo.Exchange.MoneyTransfer.FieldParamsModel;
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
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Final review step of adding a beneficiary. It shows the values read from getArguments(), submits them, and
 * on success opens the OTP screen.
 */
public class MoneyTransferAddBeneficiaryFragment3 extends BaseFragment implements DashboardActivity.BackHandler {
    @BindView(R.id.tvFirstName)
    TextView tvFirstName;
    @BindView(R.id.tvCountry)
    TextView tvCountry;
    @BindView(R.id.tvPurpose)
    TextView tvPurpose;
    @BindView(R.id.tvAccountnumber)
    TextView tvAccountnumber;
    @BindView(R.id.tvAccountnumberlabel)
    TextView tvAccountnumberlabel;
    @BindView(R.id.rlNext)
    RelativeLayout rlNext;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.progress_circular)
    ProgressBar progress_circular;


    @BindView(R.id.llLabelView)
    LinearLayout llLabelView;

    /**
     * Root view returned from onCreateView; reviewRowView only ever holds the last row that
     * addReviewRows inflated.
     */
    private View contentView;
    private View reviewRowView;
    /**
     * Set in onAttach from the host context and used to change the screen title.
     */
    StringListener titleListener;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host activity to implement StringListener; any other host makes
        // attach throw ClassCastException.
        titleListener = (StringListener) context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_addbenef_money_transfer_4, container, false);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleListener.onTextChanged("Add Beneficiary ");
    }

    // Blocked while the request is in progress
    @Override
    public boolean canGoBack() {
        return progress_circular.getVisibility() != View.VISIBLE;
    }

    @OnClick
    public void onSubmit() {
        // When there is no connection, submitBeneficiary is not called and nothing in this method
        // retries it.
        if (new NetworkChecker(getActivity()).isConnected()) {
            submitBeneficiary();
        }
    }

    private void submitBeneficiary() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("Country Selected", getArguments().getString("country"));
        // The analytics event labels type "1" as a cash transfer and every other value as a bank
        // transfer.
        map.put("Transfer Type", getArguments().getString("type").equals("1") ? "CashTransfer" : "BankTransfer");
        clevertapApi.pushEvent("transfer_benef_confirm_next", map);
        // Showing the progress bar makes canGoBack return false. Both callbacks undo these
        // three steps.
        progress_circular.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.GONE);
        setWindowFlag(getActivity());

        ApiClient apiClient = new ApiClient();
        apiClient.getApiService().addBankBeneficiaryOtp(buildApiFields()).enqueue(new Callback<BenefOTP>() {
            @Override
            public void onResponse(Call<BenefOTP> call, Response<BenefOTP> response) {
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                clearWindowFlag(getActivity());
                // Nothing below runs unless AlertHelper.checkResponse accepts the body, so the
                // status check only sees bodies that passed it.
                boolean response_status = AlertHelper.checkResponse(response.body(), getActivity());
                if (response_status) {


                    // The status match ignores case, so "Success" or "SUCCESS" also opens the OTP
                    // screen; any other status shows the server message in a dialog instead.
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        Fragment fragment = new MoneyTransferBenefOTPFragment();
                        Bundle args = new Bundle();
                        args.putString("msg", response.body().getMsg());
                        args.putString("benef_id", response.body().getData().getBenef_id());
                        // The OTP screen gets this origin marker, and type, country and
                        // country_code are copied unchanged from this fragment's own arguments.
                        args.putString("from", "addbenef");
                        args.putString("type", getArguments().getString("type"));
                        args.putString("country", getArguments().getString("country"));
                        args.putString("step", "- Step 4");
                        args.putString("resend_remaining", response.body().getData().getResend_remaining());
                        args.putString("country_code", getArguments().getString("country_code"));
                        fragment.setArguments(args);
                        ((DashboardActivity) getActivity()).addFragment(fragment, ScreenNames.moneyTransferBenefOtpScreen);
                    } else {
                        showErrorDialog(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BenefOTP> call, Throwable t) {
                // On a transport failure the same three UI steps are reversed before the
                // connection error is shown.
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                clearWindowFlag(getActivity());
                showConnectionError();

            }
        });
    }


    // Fixed beneficiary fields, followed by the extra fields passed in "api_fields"
    private Map<String, String> buildApiFields() {
        // Unchecked cast: the "api_fields" argument must be present and hold a Map of String to
        // String for the loop below to read it.
        Map<String, String> fields = (Map<String, String>) getArguments().getSerializable("api_fields");
        Map<String, String> api_fields = new HashMap<>();
        api_fields.put("country_code", getArguments().getString("country_code"));
        // nationality_code is filled from the same country_code argument as country_code.
        api_fields.put("nationality_code", getArguments().getString("country_code"));
        // Joins the first name and nick name with one space, e.g. "Ali" and "K" give "Ali K"; an
        // empty nick name leaves a trailing space, "Ali ".
        api_fields.put("first_name", getArguments().getString("first_name") + " " + getArguments().getString("nick_name"));
        api_fields.put("last_name", getArguments().getString("last_name"));
        api_fields.put("purpose_code", getArguments().getString("purpose_code"));
        api_fields.put("account_number", getArguments().getString("account_id"));
        for (Map.Entry<String, String> entry : fields.entrySet()) {
            // Each extra pair is also printed to standard output before it is merged.
            System.out.printf("%s -> %s%n", entry.getKey(), entry.getValue());


            // Extra entries are put after the fixed keys, so an entry such as "account_number" in
            // api_fields replaces the value set above.
            api_fields.put(entry.getKey(), entry.getValue());
        }
        return api_fields;
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        // Every view update below is skipped when getArguments() is null.
        if (getArguments() != null) {

            String firstName;


            // The display name includes the nick name only when it is non-empty: "Ali", "K",
            // "Hasan" gives "Ali K Hasan", and an empty nick name gives "Ali Hasan".
            if (getArguments().getString("nick_name").length() > 0) {
                firstName = getArguments().getString("first_name") + " " + getArguments().getString("nick_name") + " " + getArguments().getString("last_name");
            } else {
                firstName = getArguments().getString("first_name") + " " + getArguments().getString("last_name");
            }
            tvFirstName.setText(firstName);


            tvCountry.setText(getArguments().getString("country"));
            tvPurpose.setText(getArguments().getString("purpose_value"));
            tvAccountnumber.setText(getArguments().getString("account_id"));

            // getBoolean returns false for a missing key, so a bundle without "isIBAN" shows the
            // account-number label.
            tvAccountnumberlabel.setText(getArguments().getBoolean("isIBAN") ? "IBAN:" : "Account Number:");
            addReviewRows((List<FieldParamsModel>) getArguments().getSerializable("view_fields"));

            // isIBAN is tested first, so when both isIBAN and ifsc are true the IBAN confirmation
            // text is shown.
            if (getArguments().getBoolean("isIBAN")) {
                tvConfirm.setText(getResources().getString(R.string.mt_confirm_text_iban));
            } else if (getArguments().getBoolean("ifsc")) {
                tvConfirm.setText(getResources().getString(R.string.mt_confirm_text_ifsc));
            } else {
                tvConfirm.setText(getResources().getString(R.string.mt_confirm_text));
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Records this screen in the shared AppSettings.currentScreen field and makes the window
        // resize when the soft keyboard opens.
        AppSettings.currentScreen = ScreenNames.moneyTransferAddBeneficiary3Screen;
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    private void addReviewRows(List<FieldParamsModel> items) {
        // Rows are appended without clearing llLabelView, so each call adds another full set after
        // any rows already there.
        for (int i = 0; i < items.size(); i++) {
            // With a null parent the row root's XML layout params are dropped, and addView
            // supplies default ones instead.
            reviewRowView = getActivity().getLayoutInflater().inflate(R.layout.row_review_confirm, null);
            TextView labelView = reviewRowView.findViewById(R.id.tvLabel);
            TextView valueView = reviewRowView.findViewById(R.id.tvLabelValue);
            // Each label gets a trailing colon, e.g. key "Bank" shows as "Bank:".
            labelView.setText(items.get(i).getKey() + ":");
            valueView.setText(items.get(i).getValue());
            llLabelView.addView(reviewRowView);
        }
    }
}
