/*
 * A currency calculator: the user picks a destination country from a list activity, types an AED
 * amount, chooses bank deposit or cash pickup, and asks the rates API for the converted amount.
 * From a successful result they can continue into the money-transfer flow, or be sent to an ID
 * alert screen first, depending on a stored KYC preference. Shared state is isSelected and
 * selectedCountry (set once a country returns), currencyCode, and rmtStatus from the last rate
 * response. The Next button (rlNext against rlNextUnselect) shows only when an amount is entered
 * and a country is chosen. That check is repeated in onTextChanged, onActivityResult and both
 * select methods. The spinner's visibility also serves as the busy flag that canGoBack reads.
 */
package com.ixdebex.view.fragments.rates;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdebex.pojo.Exchange.MoneyTransfer.CountryListModel;
import com.ixdebex.pojo.Exchange.RatesModel;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.AlertHelper;
import com.ixdebex.utils.AppPreferences;
import com.ixdebex.utils.NetworkChecker;
import com.ixdebex.utils.ToastHelper;
import com.ixdebex.view.activity.DashboardActivity;
import com.ixdebex.view.activity.EIDAlertActivity;
import com.ixdebex.view.activity.ExchangeRates.RateCountryListActivity;
import com.ixdebex.view.customviews.ImageLoader;
import com.ixdebex.view.fragments.BaseFragment;
import com.ixdebex.view.fragments.UpdateEID.ScanEIDFront;
import com.ixdebex.view.fragments.money_transfer.MoneyTransferContainerFragment;

import app.config.ScreenNames;
import app.network.ApiClient;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExchangeRateCurrencyCalculatorFragment extends BaseFragment implements TextWatcher, View.OnClickListener, DashboardActivity.BackHandler {
    EditText edtAmount;
    TextView tvCurrencyCode, tvSourceCurrency, tvDestinationCurrency, tvNext, tvCountry, tvHint, tvAmount;
    RelativeLayout rlNext, rlSendMoney, rlNextUnselect, rlSelectedCountry, rlAmount;
    LinearLayout llMoney, llType;
    ProgressBar progress_circular;
    ImageView ivFlag;
    RadioButton rbBankDeposit, rbCashPickUp;
    RelativeLayout cvBank, cvCash;
    /**
     * Read from the "response" argument in setupToolbar and handed unchanged to the country
     * picker.
     */
    CountryListModel countryList;
    /**
     * currencyCode comes from the chosen country. amount keeps the comma-free text last sent to
     * the API. rmtStatus is taken from the first entry of the last successful rate response and is
     * only reported in the analytics event.
     */
    private String currencyCode, amount, rmtStatus;
    private CountryListModel.Data selectedCountry;
    private ActivityResultLauncher<Intent> eidLauncher;
    /**
     * Turns true when a country comes back from the picker; nothing in this class sets it back to
     * false.
     */
    private boolean isSelected = false;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_exchange_rate_currency_calculator, container, false);
        return rootView;

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Activity-result launchers have to be registered during the fragment's initialization, so
        // this cannot move into a click handler. Only RESULT_OK opens the ID front-scan screen;
        // other results are ignored.
        eidLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            result.getData();
                            ((DashboardActivity) getActivity()).addFragment(new ScanEIDFront(), ScreenNames.updateEidFrontScreen);
                        }
                    }
                });

    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();

        // The fragment requires arguments holding a serializable CountryListModel under
        // "response".
        countryList = (CountryListModel) getArguments().getSerializable("response");
        edtAmount.clearFocus();
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        edtAmount.addTextChangedListener(this);
        rbBankDeposit.setOnClickListener(this);
        rbCashPickUp.setOnClickListener(this);
        // While focused, the label shows above the field and the background is highlighted. On
        // losing focus, the background is reset, and the hint and label are restored only if the
        // field is empty.
        edtAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p1, boolean hasFocus) {
                if (hasFocus) {
                    styleInputField(edtAmount, tvAmount, true, "Amount", "", rlAmount);
                } else {
                    styleInputField(edtAmount, tvAmount, false, "Amount", "", rlAmount);
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void afterTextChanged(Editable p1) {
        // Reformat the amount with thousands separators without retriggering this watcher
        edtAmount.removeTextChangedListener(this);
        try {
            String originalString = p1.toString();
            Long longval;
            if (originalString.contains(",")) {
                originalString = originalString.replaceAll(",", "");
            }
            // Example: typing "1234567" becomes "1,234,567" with the cursor at the end. Empty text
            // (after clear()), a decimal point, or a value beyond the long range throws
            // NumberFormatException. The text is then left as typed, and the watcher is still
            // re-added because that line is outside the try.
            longval = Long.parseLong(originalString);
            DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
            formatter.applyPattern("#,###,###,###");
            String formattedString = formatter.format(longval);
            edtAmount.setText(formattedString);
            edtAmount.setSelection(edtAmount.getText().length());
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
        }
        edtAmount.addTextChangedListener(this);

    }

    @Override
    public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
        // Next becomes active only when there is text and a country has been chosen; otherwise the
        // inactive placeholder shows.
        if (edtAmount.getText().toString().length() > 0 && isSelected) {
            rlNext.setVisibility(View.VISIBLE);
            rlNextUnselect.setVisibility(View.GONE);
        } else {
            rlNext.setVisibility(View.GONE);
            rlNextUnselect.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
    }


    /**
     * Request code 100 is the one onActivityResult checks before reading the returned country.
     */
    @OnClick
    public void getCurrency() {
        Intent HomeIntent = new Intent(getActivity(), RateCountryListActivity.class);
        HomeIntent.putExtra("response", countryList);
        HomeIntent.putExtra("type", "combined");
        HomeIntent.putExtra("from", "calculator");
        HomeIntent.putExtra("selected_country", "");
        startActivityForResult(HomeIntent, 100);
    }

    @OnClick
    public void callMyCurrencyRateApi() {
        // While the request runs, tvNext is replaced by the spinner. canGoBack refuses to
        // leave for as long as that spinner is visible.
        if (new NetworkChecker(getActivity()).isConnected()) {
            hideKeyboard(getActivity());
            progress_circular.setVisibility(View.VISIBLE);
            tvNext.setVisibility(View.GONE);
            setWindowFlag(getActivity());
            // The parameters are read when the call is sent, so they reflect the amount and
            // transfer type at that moment.
            new ApiClient().getApiService().getRates(getParams()).enqueue(new Callback<RatesModel>() {
                @Override
                public void onResponse(Call<RatesModel> call, Response<RatesModel> response) {
                    // Whatever the outcome, the button is restored and Next is put back in the
                    // inactive state. It becomes active again only when the amount text changes or
                    // a country or transfer type is chosen.
                    progress_circular.setVisibility(View.GONE);
                    tvNext.setVisibility(View.VISIBLE);
                    clearWindowFlag(getActivity());
                    edtAmount.clearFocus();
                    rlSendMoney.requestFocus();
                    rlNext.setVisibility(View.GONE);
                    rlNextUnselect.setVisibility(View.VISIBLE);
                    if (AlertHelper.checkResponse(response.body(), getActivity())) {

                        if (response.body().getStatus().equalsIgnoreCase("success")) {
                            llMoney.setVisibility(View.VISIBLE);
                            rlSendMoney.setVisibility(View.VISIBLE);
                            // Only the first entry of data is used, so a successful response must
                            // carry at least one entry.
                            rmtStatus = response.body().getData().get(0).getRmt_status();
                            String source_amount;
                            // Amounts that already contain a '.' are shown exactly as received.
                            // Others are formatted to two decimals in the default locale, e.g.
                            // "500" becomes "500.00".
                            if (response.body().getData().get(0).getAmount().contains(".")) {
                                source_amount = response.body().getData().get(0).getAmount();
                            } else {
                                source_amount = String.format(Locale.getDefault(), "%.2f", Double.parseDouble(response.body().getData().get(0).getAmount()));
                            }
                            tvSourceCurrency.setText(String.format("AED %s", source_amount));

                            String destination_amount;
                            if (response.body().getData().get(0).getConvertedAmount().contains(".")) {
                                destination_amount = response.body().getData().get(0).getConvertedAmount();
                            } else {
                                destination_amount = String.format(Locale.getDefault(), "%.2f", Double.parseDouble(response.body().getData().get(0).getConvertedAmount()));
                            }
                            // Shows the converted currency code from the response followed by the
                            // formatted converted amount.
                            tvDestinationCurrency.setText(String.format("%s %s", response.body().getData().get(0).getConvertedAmountCurrency(), destination_amount));
                        } else {
                            // On a non-success status, shows the server message and hides any
                            // earlier result.
                            ToastHelper.showToast(response.body().getMsg());
                            llMoney.setVisibility(View.GONE);
                            rlSendMoney.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onFailure(Call<RatesModel> call, Throwable t) {
                    // On failure the earlier result, if any, stays visible; only the button and
                    // window flag are restored.
                    progress_circular.setVisibility(View.GONE);
                    tvNext.setVisibility(View.VISIBLE);
                    clearWindowFlag(getActivity());
                    showConnectionError();
                }
            });
        }
    }

    @OnClick
    public void onMoneyTransferClick() {
        // A KYC preference of "not_added" or "cs_pending" sends the user to EIDAlertActivity with
        // that value as its type. Otherwise the "index" argument decides whether the same activity
        // opens with type "index" or the transfer flow begins.
        if (new AppPreferences(getActivity()).getPreferenceValue(
                AppPreferences.showKycPopupKey).equals("not_added") || new AppPreferences(getActivity()).getPreferenceValue(
                AppPreferences.showKycPopupKey).equals("cs_pending")) {
            Intent intent = new Intent(getActivity(),
                    EIDAlertActivity.class).putExtra("type",
                    new AppPreferences(getActivity()).getPreferenceValue(
                            AppPreferences.showKycPopupKey));
            eidLauncher.launch(intent);
        } else {
            if (getArguments().getBoolean("index")) {
                Intent intent = new Intent(getActivity(),
                        EIDAlertActivity.class).putExtra("type", "index");
                eidLauncher.launch(intent);
            } else {

                // This branch reads selectedCountry, which only onActivityResult sets. A rate
                // request can only be started from the active Next button, which needs a chosen
                // country.
                HashMap<String, Object> prodView = new HashMap<String, Object>();
                prodView.put("Country Selected", selectedCountry.getCountry());
                prodView.put("RMT Status", rmtStatus);
                prodView.put("Amount Entered", edtAmount.getText().toString());
                prodView.put("Transfer Type", rbBankDeposit.isChecked() ? "BankTransfer" : "CashTransfer");
                // Records the country, RMT status, the amount as displayed (with commas) and the
                // transfer type through the inherited event client.
                clevertapApi.pushEvent("Check_Rates_calculator", prodView);
                edtAmount.clearFocus();
                // Clearing the text fires the watcher. afterTextChanged gets "" and ignores it,
                // and onTextChanged sets Next back to inactive.
                edtAmount.getText().clear();
                ((DashboardActivity) getActivity()).addFragment(new MoneyTransferContainerFragment(), ScreenNames.moneyTransferContainerScreen);

            }
        }

    }

    /**
     * Strips thousands separators, so "1,234,567" is sent as "1234567" and kept in the amount
     * field. trn_type is "1" when cash pickup is checked, otherwise "2".
     */
    private Map<String, String> getParams() {
        if (edtAmount.getText().toString().contains(",")) {
            amount = edtAmount.getText().toString().replaceAll(",", "");
        } else {
            amount = edtAmount.getText().toString();
        }
        Map<String, String> params = new HashMap<>();
        params.put("trn_type", rbCashPickUp.isChecked() ? "1" : "2");
        params.put("currency", currencyCode);
        params.put("amount", amount);
        return params;
    }

    /**
     * Back navigation is refused while the rate request is in flight, which is when the spinner is
     * visible.
     */
    @Override
    public boolean canGoBack() {
        return progress_circular.getVisibility() != View.VISIBLE;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request code 100 is handled, and its "data" extra must be a
        // CountryListModel.Data. Any earlier result is hidden, because it belonged to another
        // currency.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            llMoney.setVisibility(View.GONE);
            rlSendMoney.setVisibility(View.GONE);
            isSelected = true;
            tvHint.setVisibility(View.GONE);
            rlSelectedCountry.setVisibility(View.VISIBLE);
            selectedCountry = (CountryListModel.Data) data.getSerializableExtra("data");
            ImageLoader.getInstance(getActivity()).load(selectedCountry.getCountry_icon()).into(ivFlag);
            tvCountry.setText(selectedCountry.getCountry() + " - ");
            tvCurrencyCode.setText(selectedCountry.getCurrency());
            llType.setVisibility(View.VISIBLE);
            currencyCode = selectedCountry.getCurrency();
            selectedCountry.getCountryCode();
            // Enables or disables each transfer type and preselects one, which also refreshes the
            // Next state.
            updateTransferTypes(selectedCountry.isEligibleForCashPickUp(), selectedCountry.isEligibleForBankTransfer());
            if (edtAmount.getText().toString().length() > 0 && isSelected) {
                rlNext.setVisibility(View.VISIBLE);
                rlNextUnselect.setVisibility(View.GONE);
            } else {
                rlNext.setVisibility(View.GONE);
                rlNextUnselect.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // A non-null tag marks an option that updateTransferTypes enabled. Tapping a disabled
        // option puts the check back on the other one. For example, for a bank-only country,
        // tapping cash re-checks bank.
        switch (view.getId()) {
            case R.id.rbCashPickUp:
                if (rbCashPickUp.getTag() != null) {
                    selectCashPickUp();
                } else {
                    rbCashPickUp.setChecked(false);
                    rbBankDeposit.setChecked(true);
                }
                break;
            case R.id.rbBankDeposit:
                if (rbBankDeposit.getTag() != null) {
                    selectBankDeposit();
                } else {
                    rbBankDeposit.setChecked(false);
                    rbCashPickUp.setChecked(true);
                }

                break;
        }

    }

    /**
     * focusedHint replaces the hint while focused; this class passes "", so the field is blank
     * apart from the label. When unfocused with text present, the label stays visible above the
     * amount.
     */
    private void styleInputField(EditText editText, TextView label, boolean isFocused, String hint, String focusedHint, RelativeLayout relativeLayout) {
        if (isFocused) {
            editText.setHint(focusedHint);
            editText.setHintTextColor(Color.parseColor("#D9E0E0"));
            label.setVisibility(View.VISIBLE);
            relativeLayout.setBackgroundResource(R.drawable.edt_select);
        } else {
            relativeLayout.setBackgroundResource(R.drawable.edt_unselect);
            if (editText.getText().toString().length() == 0) {
                editText.setHint(hint);
                editText.setHintTextColor(Color.parseColor("#AEB6B7"));
                label.setVisibility(View.GONE);
            }
        }
    }

    /**
     * An enabled option gets the normal colour, the selector drawable and the "click" tag. A
     * disabled one gets the faded colour, the disabled drawable and a null tag. Bank deposit is
     * preselected whenever it is supported. Cash pickup is preselected otherwise, including when
     * neither type is supported.
     */
    private void updateTransferTypes(boolean supportsCash, boolean supportsBank) {
        if (supportsBank) {
            rbBankDeposit.setTextColor(Color.parseColor("#474949"));
            rbBankDeposit.setButtonDrawable(R.drawable.radio_selector);
            rbBankDeposit.setTag("click");
        } else {
            rbBankDeposit.setTextColor(Color.parseColor("#40474949"));
            rbBankDeposit.setButtonDrawable(R.drawable.ic_disable_radio);
            rbBankDeposit.setTag(null);
        }

        if (supportsCash) {
            rbCashPickUp.setTextColor(Color.parseColor("#474949"));
            rbCashPickUp.setButtonDrawable(R.drawable.radio_selector);
            rbCashPickUp.setTag("click");
        } else {
            rbCashPickUp.setTextColor(Color.parseColor("#40474949"));
            rbCashPickUp.setButtonDrawable(R.drawable.ic_disable_radio);
            rbCashPickUp.setTag(null);
        }

        if (supportsBank && supportsCash) {
            selectBankDeposit();
        } else if (supportsBank) {
            selectBankDeposit();
        } else {
            selectCashPickUp();
        }
    }

    /**
     * Hides the previous result, since the rate depends on trn_type, and recomputes Next. It then
     * checks bank and unchecks cash, and moves the green highlight to the bank card.
     */
    private void selectBankDeposit() {
        llMoney.setVisibility(View.GONE);
        rlSendMoney.setVisibility(View.GONE);
        if (edtAmount.getText().toString().length() > 0 && isSelected) {
            rlNext.setVisibility(View.VISIBLE);
            rlNextUnselect.setVisibility(View.GONE);
        } else {
            rlNext.setVisibility(View.GONE);
            rlNextUnselect.setVisibility(View.VISIBLE);
        }
        rbBankDeposit.setChecked(true);
        rbCashPickUp.setChecked(false);
        cvBank.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edt_select_green, requireContext().getTheme()));
        cvCash.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edt_unselect, requireContext().getTheme()));
    }

    /**
     * Same as selectBankDeposit with the roles reversed: checks cash, unchecks bank, and moves the
     * highlight to the cash card.
     */
    private void selectCashPickUp() {
        llMoney.setVisibility(View.GONE);
        rlSendMoney.setVisibility(View.GONE);
        if (edtAmount.getText().toString().length() > 0 && isSelected) {
            rlNext.setVisibility(View.VISIBLE);
            rlNextUnselect.setVisibility(View.GONE);
        } else {
            rlNext.setVisibility(View.GONE);
            rlNextUnselect.setVisibility(View.VISIBLE);
        }
        rbCashPickUp.setChecked(true);
        rbBankDeposit.setChecked(false);
        cvCash.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edt_select_green, requireContext().getTheme()));
        cvBank.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.edt_unselect, requireContext().getTheme()));
    }
}
