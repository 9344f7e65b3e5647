/*
 * Collects the first details for a new money-transfer beneficiary: first, middle and last name, a
 * purpose of payment, a destination country from a separate picker activity, and a transfer type
 * (bank deposit or cash pickup). The country picker's result decides which transfer types are
 * enabled, recorded as a non-null tag on each radio button, and the click and check handlers read
 * that tag. Name edits, spinner changes and type clicks call updateNextButton, which swaps between
 * an active and an inactive next layout. On submit, cash pickup goes straight to the cash pickup
 * step. Bank deposit continues only when the network check passes: country code "in" opens the
 * India step, and any other country first fetches bank parameters from the server and hands the
 * response to the generic bank step. The inflated view is cached, so values survive when the user
 * comes back from a later step.
 */
package com.ixdebex.view.fragments.money_transfer.add_beneficiary;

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
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdebex.pojo.Exchange.MoneyTransfer.BankParamsModel;
import com.ixdebex.pojo.Exchange.MoneyTransfer.CountryListModel;
import com.ixdebex.pojo.Exchange.MoneyTransfer.PurposeModel;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.AlertHelper;
import com.ixdebex.utils.AppPreferences;
import com.ixdebex.utils.NetworkChecker;
import com.ixdebex.view.activity.CountryListActivity;
import com.ixdebex.view.activity.DashboardActivity;
import com.ixdebex.view.adapter.HintSpinnerAdapter;
import com.ixdebex.view.fragments.BaseFragment;
import com.ixdebex.view.fragments.money_transfer.add_beneficiary.bank.india.MoneyTransferIndiaStep1;
import com.ixdebex.view.fragments.money_transfer.add_beneficiary.bank.other.MoneyTransferFieldBankFragment1;
import com.ixdebex.view.fragments.money_transfer.add_beneficiary.cashpickup.MoneyTransferAddcashPickupBenefFragment2;

import app.config.AppSettings;
import app.config.ScreenNames;
import app.network.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment is its own listener for radio clicks, field focus, spinner selection and back
 * requests from DashboardActivity.
 */
public class MoneyTransferAddBeneficiaryFragment1 extends BaseFragment implements Spinner.OnItemSelectedListener,
        CompoundButton.OnCheckedChangeListener, View.OnClickListener, View.OnFocusChangeListener,
        DashboardActivity.BackHandler {

    RelativeLayout cvCountry;

    EditText edtCountry;
    TextView tvCountry;

    LinearLayout llTransfer;
    TextView tvPurpose;
    TextView tvNext;
    RadioButton rbBankDeposit;
    RadioButton rbCashPickUp;

    EditText edtFirstName;
    RelativeLayout cvFirstName;
    TextView tvFirstName;

    EditText edtLastName;
    RelativeLayout cvLastName;
    TextView tvLastName;

    EditText edtMiddleName;
    RelativeLayout cvMiddleName;
    TextView tvMiddleName;

    Spinner spnPurpose;
    ProgressBar progress_circular;

    RelativeLayout cvCash;
    RelativeLayout cvBank;

    RelativeLayout rlNext;
    RelativeLayout rlNextUnselect;

    /**
     * The hosting activity, cast in onAttach; used only to set the screen title text.
     */
    private BaseFragment.StringListener listener;
    /**
     * Sent with the country picker intent and matched again in onActivityResult.
     */
    private int countryRequestCode = 1;
    /**
     * Read from the "response" argument; supplies the spinner's purpose list and is forwarded to
     * the country picker.
     */
    PurposeModel purposeModel;
    /**
     * Set only in onActivityResult, so it stays null until a country has been picked.
     */
    private String countryCode;
    String countryName = "";
    private String currencyCode;
    private String purposeCode;
    private String purposeValue;
    private View rootView;
    /**
     * True only when onCreateView inflated a fresh view, so setupToolbar fills the spinner once
     * and does not rebuild it over a reused view.
     */
    private boolean firstView;
    /**
     * Availability flags returned by the country picker; they decide which radio buttons get an
     * enabling tag.
     */
    private boolean cashSelected;
    private boolean bankSelected;
    /**
     * Location text returned by the country picker; only the cash pickup step receives it.
     */
    private String locationText;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement StringListener.
        listener = (BaseFragment.StringListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept and reused when the fragment comes back
        if (rootView == null){
            rootView = inflater.inflate(R.layout.fragment_addbenef_money_transfer_1, container, false);
            // Marks the first inflation so setupToolbar loads the purpose spinner this one time.
            firstView = true;
        }
        else {
            // A reused view may still be attached to the container it had last time, and returning
            // it while attached would fail when it is added again. Detaching it first avoids that.
            // When there is no parent, the call throws and the empty catch ignores it.
            firstView = false;
            try {
                ((ViewGroup)rootView.getParent()).removeView(rootView);
            } catch (Exception e){}
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets the title through the host listener every time the view is created, including when
        // the cached view is reused.
        listener.onTextChanged("Money Transfer");
    }

    @Override
    public boolean canGoBack() {
        // Back navigation is refused while the progress bar shows, which is only during the bank
        // parameters request.
        return progress_circular.getVisibility() != View.VISIBLE;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

        // A null tag marks a transfer type that the selected country does not offer
        switch (compoundButton.getId()) {

            case R.id.rbBankDeposit:

                // If the checked button has no tag, its type is not offered, so the check is moved
                // to the other button. For example, with a cash-only country, checking bank
                // deposit flips the selection to cash pickup.
                if (rbBankDeposit.getTag() == null) {

                    rbBankDeposit.setChecked(false);
                    rbCashPickUp.setChecked(true);
                }
                break;

            case R.id.rbCashPickUp:

                if (rbCashPickUp.getTag() == null) {

                    rbCashPickUp.setChecked(false);
                    rbBankDeposit.setChecked(true);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.rbBankDeposit:
                // A tag means the country offers this type, so it is selected with its analytics
                // event and highlighted card. Otherwise the selection moves to the other button.
                // The next button is re-evaluated in both cases because the checked state changed.
                if (rbBankDeposit.getTag() != null){
                    selectBankTransfer();
                }
                else {
                    rbBankDeposit.setChecked(false);
                    rbCashPickUp.setChecked(true);
                }
                updateNextButton();
                break;

            case R.id.rbCashPickUp:
                if (rbCashPickUp.getTag() != null) {
                    selectCashPickup();
                } else {
                    rbCashPickUp.setChecked(false);
                    rbBankDeposit.setChecked(true);
                }
                updateNextButton();
                break;

        }
    }

    @OnClick
    public void onCountryClick() {
        // Passes the purpose data, the current transfer type, the current country text and
        // currency to the picker. The chosen country comes back in onActivityResult under
        // countryRequestCode.
        Intent intent = new Intent(getActivity(), CountryListActivity.class);
        intent.putExtra("response", purposeModel.getData());
        intent.putExtra("type", rbBankDeposit.isChecked() ? "bank" : "pickup");
        intent.putExtra("from", "money transfer");
        intent.putExtra("selected_country", edtCountry.getText().toString());
        intent.putExtra("currency_code", currencyCode);
        startActivityForResult(intent, countryRequestCode);
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        switch (view.getId()) {

            case R.id.edtFirstName:
                // Each name field swaps between a label-style hint and an example hint as it gains
                // or loses focus. Only the middle name is marked optional.
                updateFieldStyle(edtFirstName, tvFirstName, b, "Name *", "Example: Ahmad", cvFirstName);
                break;
            case R.id.edtLastName:
                updateFieldStyle(edtLastName, tvLastName, b, "Last Name *", "Example: Hassan", cvLastName);
                break;
            case R.id.edtMiddleName:
                updateFieldStyle(edtMiddleName, tvMiddleName, b, "Middle Name (Optional)", "Example: Ali", cvMiddleName);
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

        // Runs before the label and code updates, so the next button reflects the new position
        // straight away.
        updateNextButton();

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) spnPurpose.getLayoutParams();
        // The negative top margin pulls the spinner up under the visible tvPurpose label. Position
        // 0 resets the margin and hides the label.
        layoutParams.setMargins(0, dpToPx(-12.0F), 0, 0);

        // Position 0 is the "Purpose Of Payment" hint row, so real purposes are offset by one. For
        // example, position 3 maps to purpose list index 2. purposeCode and purposeValue keep
        // their old values when the hint is reselected, but updateNextButton disables next at
        // position 0.
        if (position == 0){
            layoutParams.setMargins(0, 0, 0, 0);
            tvPurpose.setVisibility(View.GONE);
        }
        else {

            tvPurpose.setVisibility(View.VISIBLE);
            purposeCode = purposeModel.getData().getPurpose().get(position - 1).getId();
            purposeValue = purposeModel.getData().getPurpose().get(position -1).getPurpose();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @OnClick
    public void onSubmit() {

        // The analytics event is pushed on every submit, before routing, even if the bank branch
        // later stops because there is no network.
        HashMap<String, Object> eventParams = new HashMap<>();
        eventParams.put("Country Selected", countryName);
        eventParams.put("Transfer Type", rbBankDeposit.isChecked() ? "BankTransfer" : "CashTransfer");
        clevertapApi.pushEvent("transfer_personal_details_next", eventParams);

        // Cash pickup skips the network check here. Both bank routes run only when NetworkChecker
        // reports a connection; otherwise submit does nothing more.
        if (rbCashPickUp.isChecked()) {

            Fragment fragment = new MoneyTransferAddcashPickupBenefFragment2();
            Bundle bundle = new Bundle();
            bundle.putString("country_code", countryCode);
            bundle.putString("country", edtCountry.getText().toString());
            bundle.putString("first_name", edtFirstName.getText().toString().trim());
            bundle.putString("last_name", edtLastName.getText().toString().trim());
            bundle.putString("nick_name", edtMiddleName.getText().toString().trim());
            // The cash pickup step gets AppSettings.defaultCode as its type, plus locationText,
            // which the bank routes do not pass.
            bundle.putString("type", AppSettings.defaultCode);
            bundle.putString("purpose_code", purposeCode);
            bundle.putString("purpose_value", purposeValue);
            bundle.putString("locationText", locationText);
            fragment.setArguments(bundle);

            ((DashboardActivity) getActivity()).addFragment(fragment, ScreenNames.moneyTransferAddCashPickupBenef2Screen);
        } else if (new NetworkChecker(getActivity()).isConnected()) {

            hideKeyboard(getActivity());

            // The comparison ignores case, so "IN" and "in" both take the India route, which skips
            // the bank parameters request.
            if (countryCode.toLowerCase().equalsIgnoreCase("in")){

                Fragment fragment = new MoneyTransferIndiaStep1();
                Bundle bundle = new Bundle();
                bundle.putString("country_code", countryCode);
                bundle.putString("country", edtCountry.getText().toString());
                bundle.putString("first_name", edtFirstName.getText().toString().trim());
                bundle.putString("last_name", edtLastName.getText().toString().trim());
                bundle.putString("nick_name", edtMiddleName.getText().toString().trim());
                bundle.putString("purpose_code", purposeCode);
                bundle.putString("purpose_code", purposeCode);
                bundle.putString("purpose_value", purposeValue);
                fragment.setArguments(bundle);

                ((DashboardActivity) getActivity()).addFragment(fragment, ScreenNames.moneyTransferIndiaStep1Screen);
            }
            else {

                // Every non-India bank country needs server-provided bank parameters before the
                // next step can open.
                fetchBankParams();
            }
        }
    }

    @Override
    public void setupListeners() {
        super.setupListeners();

        // Click listeners fire only on user taps, so the setChecked calls made inside
        // selectBankTransfer and selectCashPickup do not re-enter onClick.
        rbBankDeposit.setOnClickListener(this);
        rbCashPickUp.setOnClickListener(this);

        edtFirstName.setOnFocusChangeListener(this);
        edtMiddleName.setOnFocusChangeListener(this);
        edtLastName.setOnFocusChangeListener(this);
        // Only first and last name have watchers, because those are the two required names in
        // updateNextButton. The middle name is optional.
        edtFirstName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateNextButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edtLastName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateNextButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        spnPurpose.setOnItemSelectedListener(this);
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();

        // Clears a global flag on AppSettings each time the toolbar is set up.
        AppSettings.locationEnabled = false;

        if (firstView) {

            // Reads the purpose list only on first inflation. A reused view keeps its adapter and
            // its current spinner selection.
            purposeModel = (PurposeModel) getArguments().getSerializable("response");
            new CountryListModel.Data();
            populatePurposeSpinner(purposeModel.getData().getPurpose());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Records this screen as current. Resize mode lets the layout shrink above the keyboard.
        AppSettings.currentScreen = ScreenNames.moneyTransferAddBeneficiary1Screen;
        getActivity().getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Posted so focus and the keyboard are requested after the view is attached and laid out.
        edtFirstName.post(new Runnable() {
            @Override
            public void run() {
                edtFirstName.requestFocus();
                showKeyboard(edtFirstName);
            }
        });
    }

    private void fetchBankParams() {

        // The spinner replaces the next label, and canGoBack reports busy for as long as the
        // spinner is visible.
        progress_circular.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.GONE);
        // FLAG_NOT_TOUCHABLE blocks every touch on the window while the request runs. Both
        // callbacks must clear it, or the window stays untouchable. canGoBack reports busy for as
        // long as the progress bar shows.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        new ApiClient().getApiService().getBankParams(buildBankParams()).enqueue(new Callback<BankParamsModel>() {
            @Override
            public void onResponse(Call<BankParamsModel> call, Response<BankParamsModel> response) {

                // If the fragment has been detached before the reply arrives, nothing is touched,
                // since getActivity would be null.
                if (getActivity() == null) {
                    return;
                }
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // Continues only when AlertHelper.checkResponse accepts the body; otherwise that
                // helper decides what the user sees.
                if (AlertHelper.checkResponse(response.body(), getActivity())) {

                    // The status is compared ignoring case. Any other status shows the server's
                    // message in an error dialog, and the user stays on this screen.
                    if (response.body().getStatus().equalsIgnoreCase("success")) {

                        Fragment fragment = new MoneyTransferFieldBankFragment1();
                        Bundle bundle = new Bundle();
                        bundle.putString("country_code", countryCode);
                        bundle.putString("country", edtCountry.getText().toString());
                        bundle.putString("first_name", edtFirstName.getText().toString().trim());
                        bundle.putString("last_name", edtLastName.getText().toString().trim());
                        bundle.putString("nick_name", edtMiddleName.getText().toString().trim());
                        bundle.putString("purpose_code", purposeCode);
                        bundle.putString("purpose_value", purposeValue);
                        // The whole bank parameters response is passed to the next step as a
                        // Serializable, together with the names, country and purpose.
                        bundle.putSerializable("response", response.body());
                        fragment.setArguments(bundle);

                        ((DashboardActivity) getActivity()).addFragment(fragment, ScreenNames.moneyTransferFieldBank1Screen);
                    } else {

                        showErrorDialog(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BankParamsModel> call, Throwable t) {

                if (getActivity() == null) {
                    return;
                }
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                showConnectionError();
            }
        });
    }

    /**
     * The request body carries only the selected country code.
     */
    private Map<String, String> buildBankParams() {

        HashMap<String, String> params = new HashMap<>();
        params.put("country_code", countryCode);
        return params;
    }

    /**
     * On focus: show the example hint in a light colour, show the label and highlight the border.
     * On blur: restore the plain border, and only if the field is empty restore the placeholder
     * hint and hide the label. Non-empty fields keep their label visible.
     */
    private void updateFieldStyle(EditText editText, TextView textView, boolean b, String str1, String str2, RelativeLayout cv) {

        if (b) {
            editText.setHint(str2);
            editText.setHintTextColor(Color.parseColor("#D9E0E0"));
            textView.setVisibility(View.VISIBLE);
            cv.setBackgroundResource(R.drawable.edt_select);
        } else {
            cv.setBackgroundResource(R.drawable.edt_unselect);
            if (editText.getText().toString().length() == 0) {
                editText.setHint(str1);
                editText.setHintTextColor(Color.parseColor("#AEB6B7"));
                textView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Names are added in list order, so spinner position i + 1 matches purpose list index i, as
     * onItemSelected assumes.
     */
    private void populatePurposeSpinner(List<PurposeModel.Purpose> purposeList) {

        List<String> purposes = new ArrayList<>();

        for (int i = 0; i < purposeList.size(); i++) {

            purposes.add(purposeList.get(i).getPurpose());
        }

        // HintSpinnerAdapter receives the hint text separately from the purposes, which makes
        // position 0 the hint row.
        HintSpinnerAdapter dataAdapter = new HintSpinnerAdapter(getActivity(), "Purpose Of Payment", purposes);
        spnPurpose.setAdapter(dataAdapter);
    }

    /**
     * Next is active only with a non-blank first and last name (trimmed, so spaces alone fail), a
     * checked transfer type, and a spinner position other than the hint.
     */
    private void updateNextButton() {

        if (edtFirstName.getText().toString().trim().length() > 0 &&
                edtLastName.getText().toString().trim().length() > 0 &&
                (rbBankDeposit.isChecked() || rbCashPickUp.isChecked()) &&
                spnPurpose.getSelectedItemPosition() != 0) {

            rlNext.setVisibility(View.VISIBLE);
            rlNextUnselect.setVisibility(View.GONE);
        } else {

            rlNext.setVisibility(View.GONE);
            rlNextUnselect.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Ignores cancelled picks and other request codes, so the previous country stays in place.
        if (requestCode == countryRequestCode && resultCode == Activity.RESULT_OK) {

            countryCode = data.getExtras().getString("country_code");
            currencyCode = data.getExtras().getString("currency_code");

            // Stores the chosen country code and name as the default exchange rate preferences.
            new AppPreferences(getActivity()).setPreferenceValue(AppPreferences.defaultExchangeRateKey, countryCode);
            new AppPreferences(getActivity()).setPreferenceValue(AppPreferences.defaultExchangeRateNameKey, data.getExtras().getString("name"));

            edtCountry.setText(data.getExtras().getString("name"));
            countryName = data.getExtras().getString("name");
            locationText = data.getExtras().getString("location_text");
            // Missing boolean extras read as false, which leaves that transfer type disabled.
            cashSelected = data.getExtras().getBoolean("cash");
            bankSelected = data.getExtras().getBoolean("bank");
            // Re-applies availability on every new country, so a selection made for the previous
            // country is cleared.
            updateTransferTypeSelection(cashSelected, bankSelected);
            tvCountry.setVisibility(View.VISIBLE);

            HashMap<String, Object> eventParams = new HashMap<>();
            eventParams.put("Beneficiary Country", countryName);
            clevertapApi.pushEvent("transfer_select_country", eventParams);
        }
    }

    private void updateTransferTypeSelection(boolean cashSelected, boolean bankSelected) {

        // A non-null tag ("click") enables a button for the click and check handlers. A disabled
        // button gets dimmed text, using the same colour with a 40 alpha prefix, and the disabled
        // radio drawable.
        llTransfer.setVisibility(View.VISIBLE);

        if (bankSelected) {
            rbBankDeposit.setTextColor(Color.parseColor("#474949"));
            rbBankDeposit.setButtonDrawable(R.drawable.radio_selector);
            rbBankDeposit.setTag("click");
        } else {
            rbBankDeposit.setTextColor(Color.parseColor("#40474949"));
            rbBankDeposit.setButtonDrawable(R.drawable.ic_disable_radio);
            rbBankDeposit.setTag(null);
        }

        if (cashSelected) {
            rbCashPickUp.setTextColor(Color.parseColor("#474949"));
            rbCashPickUp.setButtonDrawable(R.drawable.radio_selector);
            rbCashPickUp.setTag("click");
        } else {
            rbCashPickUp.setTextColor(Color.parseColor("#40474949"));
            rbCashPickUp.setButtonDrawable(R.drawable.ic_disable_radio);
            rbCashPickUp.setTag(null);
        }

        // Both buttons are unchecked and both cards reset before the choice below, so no stale
        // selection survives a country change.
        rbBankDeposit.setChecked(false);
        rbCashPickUp.setChecked(false);

        cvCash.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edt_unselect, getContext().getTheme()));
        cvBank.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edt_unselect, getContext().getTheme()));

        // When both types are offered the user must choose, so only the next button is refreshed.
        // Bank-only auto-selects bank deposit. Every other case, including neither flag set, goes
        // to selectCashPickup.
        if (bankSelected && cashSelected)
            updateNextButton();
        else if (bankSelected) {

            selectBankTransfer();
        } else {

            selectCashPickup();
        }
    }

    private void selectBankTransfer() {

        // Logs the method choice, checks bank deposit, unchecks cash pickup and gives the bank
        // card the green selected border. It does not refresh the next button itself.
        HashMap<String, Object> eventParams = new HashMap<>();
        eventParams.put("Beneficiary Country", countryName);
        eventParams.put("Transfer Type", "Bank");
        clevertapApi.pushEvent("transfer_select_method", eventParams);

        rbBankDeposit.setChecked(true);
        rbCashPickUp.setChecked(false);

        cvBank.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edt_select_green, getContext().getTheme()));
        cvCash.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edt_unselect, getContext().getTheme()));
    }

    private void selectCashPickup() {

        // Mirror of selectBankTransfer: logs the choice, checks cash pickup and moves the green
        // border to the cash card.
        HashMap<String, Object> eventParams = new HashMap<>();
        eventParams.put("Beneficiary Country", countryName);
        eventParams.put("Transfer Type", "Cash Pick Up");
        clevertapApi.pushEvent("transfer_select_method", eventParams);

        rbCashPickUp.setChecked(true);
        rbBankDeposit.setChecked(false);

        cvCash.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edt_select_green, getContext().getTheme()));
        cvBank.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edt_unselect, getContext().getTheme()));
    }
}
