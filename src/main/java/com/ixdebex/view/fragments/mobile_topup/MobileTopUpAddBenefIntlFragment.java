/*
 * Collects a name and mobile number for an international top-up beneficiary, with the country
 * picked on a separate list screen, and submits them as the first step of beneficiary creation.
 * Each keystroke re-runs a length rule that swaps the enabled and greyed Next rows, and focus
 * changes restyle each field. A picked country replaces dialCode and countryCode, which
 * buildBeneficiaryParams later joins with the typed number. A successful submit opens the OTP
 * fragment through the host DashboardActivity. A server error opens a dialog whose code may clear
 * the number or restart at login.
 */
package com.ixdebex.view.fragments.mobile_topup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdebex.pojo.BasePojo;
import com.ixdebex.pojo.CountryPojo;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.AlertHelper;
import com.ixdebex.utils.AppPreferences;
import com.ixdebex.utils.NetworkChecker;
import com.ixdebex.utils.SignUpAlertDialog;
import com.ixdebex.view.activity.DashboardActivity;
import com.ixdebex.view.activity.Login.SavedUsernameLogin;
import com.ixdebex.view.activity.MobileRechargeCountryListActivity;
import com.ixdebex.view.customviews.ImageLoader;
import com.ixdebex.view.fragments.BaseFragment;

import app.config.AppSettings;
import app.config.ScreenNames;
import app.network.ApiClient;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Views are injected by MobileTopUpAddBenefIntlFragment_ViewBinding, and the host activity must
 * implement ValueListener.
 */
public class MobileTopUpAddBenefIntlFragment extends BaseFragment {

    /**
     * Taken from the host in onAttach and used to set the toolbar title and colour.
     */
    private ValueListener listener;

    @BindView(R.id.rlName)
    RelativeLayout rlName;

    @BindView(R.id.tvName)
    TextView tvName;

    @BindView(R.id.edtName)
    EditText edtName;

    @BindView(R.id.rlNumber)
    RelativeLayout rlNumber;

    @BindView(R.id.tvNumber)
    TextView tvNumber;

    @BindView(R.id.edtNumber)
    EditText edtNumber;

    @BindView(R.id.tvCode)
    TextView tvCode;

    @BindView(R.id.ivFlag)
    ImageView ivFlag;

    @BindView(R.id.rlNext)
    RelativeLayout rlNext;

    @BindView(R.id.rlNextUnselect)
    RelativeLayout rlNextUnselect;

    @BindView(R.id.tvNext)
    TextView tvNext;

    @BindView(R.id.progress_circular)
    ProgressBar progress_circular;

    @BindView(R.id.edtNickName)
    EditText edtNickName;

    @BindView(R.id.edtMobileNumber)
    EditText edtMobileNumber;

    @BindView(R.id.edtCountry)
    EditText edtCountry;

    @BindView(R.id.tvDialCode)
    TextView tvDialCode;

    /**
     * These defaults are used for the request until onActivityResult replaces them with the picked
     * country's ISD code and code. The number field holds only the digits, without this prefix.
     */
    private String dialCode = "91";
    private String countryCode = "IN";

    /**
     * Read from the "data" argument in setupToolbar and passed unchanged to the picker screen. It
     * stays null when the fragment has no arguments.
     */
    private List<CountryPojo.Data> countries;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement ValueListener fails here with ClassCastException.
        listener = (ValueListener) context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This sets the mode for the whole activity window, not only this fragment, so the layout
        // is neither resized nor panned when the keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        return inflater.inflate(R.layout.fragment_addbenef_intl_topup, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posting defers focus and the keyboard until queued layout work has run, and this repeats
        // on every resume.
        edtName.post(new Runnable() {
            @Override
            public void run() {
                edtName.requestFocus();
                showKeyboard(edtName);
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        listener.onValueChanged("Add Beneficiary", getResources().getColor(R.color.toolbar_title_color));
    }

    @OnClick(R.id.rlCode)
    public void onCountryClick() {
        Intent intent = new Intent(getActivity(), MobileRechargeCountryListActivity.class);
        // The list goes as a Serializable extra. Request code 100 is the only one this fragment
        // starts, and onActivityResult reads the picked country back.
        intent.putExtra("response", (Serializable) countries);
        startActivityForResult(intent, 100);
    }

    @OnClick(R.id.rlNext)
    public void onSubmitClick() {
        // When offline, nothing happens: no message and no spinner.
        boolean check = new NetworkChecker(getActivity()).isConnected();

        if (check) {
            submitBeneficiary();
        }
    }

    private void updateNextButtonState() {
        // Example: the name "Al" (2 chars) with the number "1234567" (7 digits) enables Next. The
        // name "A", or a 6-digit number, keeps rlNextUnselect shown instead. The dial code is not
        // counted.
        boolean isValid = edtName.getText().toString().length() > 1 && edtNumber.getText().toString().length() > 6;
        rlNext.setVisibility(isValid ? View.VISIBLE : View.GONE);
        rlNextUnselect.setVisibility(isValid ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        // The focus listeners only restyle their field. The text watchers below recompute the Next
        // state on every change.
        edtName.setOnFocusChangeListener((v, isFocused) -> {
            styleInputField(edtName, tvName, isFocused, "Name *", " Example: Ahmed", rlName);
        });

        edtNumber.setOnFocusChangeListener((v, isFocused) -> {
            styleInputField(edtNumber, tvNumber, isFocused, "Mobile Number *", "XXXXXXXXX", rlNumber);
        });

        edtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateNextButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        edtNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateNextButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * On focus, the example hint, the floating label and the selected background appear. On blur
     * the background always resets. The default hint returns and the label hides only when the
     * field is empty, so a filled field keeps its label.
     */
    private void styleInputField(EditText edt, TextView tvHint, boolean isFocused, String defaultHint, String focusedHint, RelativeLayout layout) {
        if (isFocused) {
            edt.setHint(focusedHint);
            edt.setHintTextColor(Color.parseColor("#D9E0E0"));
            tvHint.setVisibility(View.VISIBLE);
            layout.setBackgroundResource(R.drawable.edt_select);
        } else {
            layout.setBackgroundResource(R.drawable.edt_unselect);
            String txt = edt.getText().toString();
            if (txt.length() == 0) {
                edt.setHint(defaultHint);
                edt.setHintTextColor(Color.parseColor("#AEB6B7"));
                tvHint.setVisibility(View.GONE);
            }
        }
    }

    private void submitBeneficiary() {

        // The spinner replaces the Next text while the request runs. Both callbacks undo this, and
        // call clearWindowFlag, whatever the outcome.
        progress_circular.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.GONE);
        setWindowFlag(getActivity());

        Call<BasePojo> listCall = new ApiClient().getApiService().createBenefStep1(buildBeneficiaryParams());
        listCall.enqueue(new Callback<BasePojo>() {
            @Override
            public void onResponse(Call<BasePojo> call, Response<BasePojo> response) {
                // These event properties are gathered on every response, error ones included. The
                // country name comes from the text set in onActivityResult.
                HashMap<String, Object> map = new HashMap<>();
                AppPreferences appPreferences = new AppPreferences(getActivity());
                String status = appPreferences.getPreferenceValue(AppPreferences.accountStatusKey);
                map.put("Account Status", status);
                map.put("Beneficiary Country", edtCountry.getText().toString());

                // The UI is restored before the body is checked, so Next works again even when
                // checkResponse rejects the body.
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                clearWindowFlag(getActivity());

                // Validate the response before processing
                if (AlertHelper.checkResponse(response.body(), getActivity())) {
                    // Check for successful response
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        // On success, "intl_topup" and the country name go to the OTP fragment. It
                        // is added through DashboardActivity, and the null check skips this if the
                        // fragment has already detached.
                        map.put("Status", "Success");
                        map.put("Error Message", "");
                        Fragment fragment = new MobileTopUpBenefOTPFragment();
                        Bundle args = new Bundle();
                        args.putString("value", "intl_topup");
                        args.putString("country", edtCountry.getText().toString());
                        fragment.setArguments(args);

                        if (getActivity() != null)
                            ((DashboardActivity) getActivity()).addFragment(fragment, ScreenNames.mobileTopUpBenefOtpScreen);
                    } else {
                        // On failure, the server message is recorded and shown, and the dialog's
                        // action depends on the returned code.
                        map.put("Status", "Fail");
                        map.put("Error Message", response.body().getMsg());
                        showErrorDialog(response.body().getMsg(), response.body().getCode());
                    }
                }

                // This runs after both branches, so the event is sent even when checkResponse
                // rejects the body, and then the map has no Status entry.
                clevertapApi.pushEvent("recharge_intl_personal_details_next", map);
            }

            @Override
            public void onFailure(Call<BasePojo> call, Throwable t) {
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                clearWindowFlag(getActivity());

                // A network failure shows the inherited connection error and pushes no event.
                showConnectionError();
            }
        });
    }

    /**
     * Shows a one-button dialog. After dismiss, code "1" clears only the number so it can be
     * retyped. Code "2" opens SavedUsernameLogin with CLEAR_TASK and NEW_TASK, removing the
     * current task. Any other code just closes the dialog.
     */
    private void showErrorDialog(String msg, String code) {

        final SignUpAlertDialog alert = new SignUpAlertDialog(getActivity(), 0);
        alert.setCancelable(true);
        alert.setTitleText("Warning");
        alert.setMessage(msg);
        alert.setPositiveText("Ok, Got It");
        alert.setPositiveListener(new SignUpAlertDialog.ClickListener() {
            @Override
            public void onClick(SignUpAlertDialog dialog) {
                dialog.dismiss();
                if (code.equalsIgnoreCase("1")) {
                    edtNumber.getText().clear();
                } else if (code.equalsIgnoreCase("2")) {
                    Intent intent = new Intent(getActivity(), SavedUsernameLogin.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                            Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (getActivity() != null) getActivity().startActivity(intent);
                }
            }
        });
        alert.show();
    }

    private Map<String, String> buildBeneficiaryParams() {
        Map<String, String> rechargeMap = new HashMap<>();

        // Example: with the default dialCode "91" and a typed "9876543210", mobile becomes
        // "919876543210", with no "+" or separator.
        rechargeMap.put("mobile", dialCode + edtNumber.getText().toString());
        rechargeMap.put("full_name", edtName.getText().toString());
        rechargeMap.put("type", "international");
        rechargeMap.put("country_code", countryCode);


        return rechargeMap;
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();

        Bundle bundle = getArguments();
        if (bundle != null) {
            // The unchecked cast assumes the caller stored a List of CountryPojo.Data under
            // "data".
            countries = (List<CountryPojo.Data>) bundle.getSerializable("data");
        }
    }

    @Override
    public void onActivityCreated(Bundle args) {
        super.onActivityCreated(args);
        // Records this screen as the current one in the shared AppSettings field.
        AppSettings.currentScreen = ScreenNames.mobileTopUpAddBenefIntlScreen;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // This acts on any OK result and does not compare requestCode. Example: a country with ISD
        // code "44" shows "+44" in tvCode and makes "44" the prefix for the next submit.
        if (resultCode == Activity.RESULT_OK) {
            CountryPojo.Data country = (CountryPojo.Data) data.getSerializableExtra("data");
            tvCode.setText("+" + country.getIsdCode());
            dialCode = country.getIsdCode();
            countryCode  = country.getCode();
            edtCountry.setText(country.getName());

            country.getName();
            ImageLoader.getInstance(getActivity()).load(country.getFlag()).into(ivFlag);
        }
    }
}
