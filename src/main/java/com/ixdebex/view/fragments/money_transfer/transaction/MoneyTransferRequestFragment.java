/*
 * Amount-entry screen for a money transfer. It formats typed digits with grouping commas, waits
 * for a two-second pause through AmountCheckTask, then requests conversion rates and shows the
 * converted amount, fee and total. A successful rate reply stores the rates and reveals the
 * enabled Next button; any edit or failed reply hides it again, and failures also clear the field.
 * Next copies the transfer details from the arguments plus the first rate entry into a bundle for
 * MoneyTransferRequestConfirmFragment, then resets the form. The bindViews, setupListeners and
 * setupToolbar hooks set focus, listeners and the destination currency, and setupToolbar relies on
 * needsInit set in onCreateView.
 */
package com.ixdebex.view.fragments.money_transfer.transaction;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import app.config.AppSettings;
import app.config.ScreenNames;
import app.network.ApiClient;

import com.ixdebex.pojo.Exchange.RatesModel;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.AlertHelper;
import com.ixdebex.utils.PromptDialog;
import com.ixdebex.utils.ToastHelper;
import com.ixdebex.view.activity.DashboardActivity;
import com.ixdebex.view.fragments.BaseFragment;
import com.ixdebex.view.fragments.dashboard.DashboardFragment;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own TextWatcher for edtAmount: afterTextChanged formats and debounces, while
 * onTextChanged disables Next.
 */
public class MoneyTransferRequestFragment extends BaseFragment implements TextWatcher {
    @BindView(R.id.edtAmount)
    EditText edtAmount;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.rlNext)
    RelativeLayout rlNext;
    @BindView(R.id.rlNextUnselect)
    RelativeLayout rlNextUnselect;
    @BindView(R.id.tvFees)
    TextView tvFees;
    @BindView(R.id.tvTotalAmount)
    TextView tvTotalAmount;
    @BindView(R.id.tvBenefAmount)
    TextView tvBenefAmount;
    @BindView(R.id.tvDestCurrencyCode)
    TextView tvDestCurrencyCode;
    @BindView(R.id.tvPickupLocation)
    TextView tvPickupLocation;
    @BindView(R.id.rlAmount)
    RelativeLayout rlAmount;

    /**
     * Amount text with commas stripped. isAmountValid, buildRateParams and AmountCheckRunnable
     * each rewrite it from the current field text before using it.
     */
    String amount;
    /**
     * True only when onCreateView inflated a new view, so setupToolbar fills the currency and
     * pickup location once per inflation.
     */
    private boolean needsInit;
    private String trnType;

    private View rootView;
    /**
     * Rate entries from the last successful fetch. goToConfirm reads only the first entry, so a
     * success must have happened first.
     */
    private List<RatesModel.Data> rates;

    /**
     * Host activity, cast in onAttach; it receives the toolbar title.
     */
    StringListener listener;
    /**
     * Debounce timer. A cancelled java.util.Timer can't schedule again, so afterTextChanged
     * replaces it with a new one on each edit.
     */
    private Timer Timer = new Timer();
    private String convertedAmount;

    public MoneyTransferRequestFragment() {
        new Handler();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting activity must implement StringListener, otherwise this cast throws
        // ClassCastException on attach.
        listener = (StringListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (rootView == null) {
            // The same view hierarchy is kept in rootView and reused when the fragment's view is
            // created again.
            rootView = inflater.inflate(R.layout.fragment_money_transfer_request, container, false);
            needsInit = true;
        } else {
            needsInit = false;
            // A reused view may still be attached to its previous container, and Android allows
            // one parent per view, so it is detached first. A failure here, such as a null parent,
            // is ignored.
            try {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            } catch (Exception e) {

            }
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any pending amount check so it can't run after the fragment is destroyed.
        Timer.cancel();
    }


    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() != 0) {
            // Detached while the text is rewritten, since setText would otherwise call this method
            // again.
            edtAmount.removeTextChangedListener(this);
            try {
                String originalString = s.toString();

                Long longval;
                if (originalString.contains(",")) {
                    originalString = originalString.replaceAll(",", "");
                }
                // Input with anything other than digits and commas, such as a decimal point, or a
                // value beyond the long range throws and is only logged, leaving the text as
                // typed.
                longval = Long.parseLong(originalString);

                // Locale.US fixes the grouping separator as a comma, which the comma stripping
                // elsewhere relies on; for example 1234567 becomes "1,234,567".
                DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
                formatter.applyPattern("#,###,###,###");
                String formattedString = formatter.format(longval);

                //setting text after format to EditText
                edtAmount.setText(formattedString);
                // Puts the cursor at the end, since setText would otherwise move it to the start.
                edtAmount.setSelection(edtAmount.getText().length());
            } catch (NumberFormatException nfe) {
                nfe.printStackTrace();
            }
            edtAmount.addTextChangedListener(this);
            // Fetch rates once typing has paused for two seconds
            Timer.cancel();
            // Each keystroke cancels the previous pending check, so only the last edit within two
            // seconds reaches AmountCheckTask.
            Timer = new Timer();
            Timer.schedule(new AmountCheckTask(MoneyTransferRequestFragment.this, s), 2000);
        } else {
            // An empty field schedules no check and shows the disabled Next button.
            rlNext.setVisibility(View.GONE);
            rlNextUnselect.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any edit makes the fetched rates stale, so Next stays disabled until a new fetch
        // succeeds; this also fires for the reformatting setText.
        rlNext.setVisibility(View.GONE);
        rlNextUnselect.setVisibility(View.VISIBLE);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (getArguments() != null) {
            // Sets the title through the host listener only when arguments were passed.
            listener.onTextChanged("Money Transfer");
        }
    }

    /**
     * Refreshes amount from the field and returns false, with a toast, only when it is empty; it
     * does not check the 25 minimum.
     */
    private boolean isAmountValid() {
        boolean isAmountValid = false;
        if (edtAmount.getText().toString().contains(",")) {
            amount = edtAmount.getText().toString().replaceAll(",", "");
        } else {
            amount = edtAmount.getText().toString();
        }
        if (amount.length() > 0) {
            isAmountValid = true;
        } else {
            ToastHelper.showToast("Please enter amount");
        }
        return isAmountValid;
    }

    private void goToConfirm() {
        // Copies the beneficiary details from this fragment's arguments and the figures from the
        // first rate entry. rates must be non-null, which onContinue ensures by requiring Next to
        // be visible.
        Fragment fragment = new MoneyTransferRequestConfirmFragment();
        Bundle bundle = new Bundle();
        if (getArguments() != null) {
            bundle.putString("name", getArguments().getString("name"));
            bundle.putString("account", getArguments().getString("account"));
            bundle.putString("benef_id", getArguments().getString("benef_id"));
            bundle.putString("transfer_type", getArguments().getString("transfer_type"));
            bundle.putString("bank_name", getArguments().getString("bank_name"));
            bundle.putString("branch_name", getArguments().getString("branch_name"));
            bundle.putString("purpose_id", getArguments().getString("purpose_id"));
            bundle.putString("purpose_value", getArguments().getString("purpose_value"));
            bundle.putString("currency", getArguments().getString("currency"));
            bundle.putString("conversionRate", rates.get(0).getConversionRate());
            bundle.putString("amount", rates.get(0).getAmount());
            bundle.putString("convertedAmount", rates.get(0).getConvertedAmount());
            bundle.putString("fee", rates.get(0).getCharge());
            bundle.putString("vat", rates.get(0).getChargeVat());
            bundle.putString("totalAmount", tvTotalAmount.getText().toString());
            // Puts "currency" a second time, so the shown destination currency code replaces the
            // value copied from the arguments.
            bundle.putString("currency", tvDestCurrencyCode.getText().toString());
            bundle.putString("countryCode", rates.get(0).getCountryCode());
            bundle.putString("countryName", getArguments().getString("countryName"));
            bundle.putString("reverseConversionRate", rates.get(0).getReverseConversionRate());
        }
        fragment.setArguments(bundle);
        ((DashboardActivity) getActivity()).addFragment(fragment, ScreenNames.moneyTransferRequestConfirmScreen);
        // Clearing the field fires afterTextChanged with empty text, which hides Next for when the
        // user returns.
        edtAmount.getText().clear();
        convertedAmount = "";
        tvBenefAmount.setText("00.00");
        tvFees.setText("00.00");
        tvTotalAmount.setText("00.00");
    }

    @OnClick(R.id.rlNext)
    public void onContinue() {
        // rlNext is shown only after a successful rate fetch and hidden again on any edit, so this
        // gate keeps the confirm screen from opening with stale or missing rates.
        if (isAmountValid() && rlNext.isShown()) {
            goToConfirm();
        }
    }

    @Override
    public void bindViews() {
        super.bindViews();
        // Posted so that focus and the keyboard are requested after the view is attached and laid
        // out.
        edtAmount.post(new Runnable() {
            @Override
            public void run() {
                edtAmount.requestFocus();
                showKeyboard(edtAmount);
            }
        });

    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        edtAmount.requestFocus();
        // Starts in the focused style with the minimum-amount hint, matching the focus request
        // above.
        updateAmountField(edtAmount, tvAmount, true, "Amount", "Minimum AED 25", rlAmount);
        showKeyboard(edtAmount);
        edtAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean isFocus) {
                updateAmountField(edtAmount, tvAmount, isFocus, "Amount", "Minimum AED 25", rlAmount);
            }
        });
        edtAmount.addTextChangedListener(this);
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        AppSettings.locationEnabled = false;
        // Runs only for a freshly inflated view, and only when a non-empty name argument is
        // present.
        if (needsInit) {
            if (getArguments() != null && getArguments().containsKey("name")) {
                if (!getArguments().getString("name").isEmpty()) {
                    tvDestCurrencyCode.setText(getArguments().getString("currency"));
                    trnType = getArguments().getString("trnType");

                    tvDestCurrencyCode.setVisibility(View.VISIBLE);
                    // Cash transfers also show the pickup location text. The same trnType sets
                    // trn_type in buildRateParams.
                    if (trnType.toLowerCase().equals("cashtransfer")) {
                        tvPickupLocation.setVisibility(View.VISIBLE);
                        tvPickupLocation.setText(getArguments().getString("locationText"));
                    }
                }
            }
        }
    }

    /**
     * Shows the loader and posts the rate request built from the field's current text. Retrofit
     * delivers the callback on the main thread, where the summary views are updated.
     */
    final void fetchRates(String s) {
        showLoader();

        new ApiClient().getApiService().getRates(buildRateParams()).enqueue(new Callback<RatesModel>() {
            @Override
            public void onResponse(Call<RatesModel> call,
                                   Response<RatesModel> response) {
                hideLoader();

                HashMap<String, Object> eventParam = new HashMap<>();
                eventParam.put("Beneficiary Country", getArguments().getString("countryName"));
                eventParam.put("Bank Name", getArguments().getString("bank_name"));
                eventParam.put("Branch Name", getArguments().getString("branch_name"));
                eventParam.put("Transfer Type", getArguments().getString("transfer_type"));
                eventParam.put("Amount Entered", edtAmount.getText().toString());
                // The branches below run only when AlertHelper.checkResponse accepts the body; the
                // analytics event is sent either way.
                if (AlertHelper.checkResponse(response.body(), getActivity())) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        eventParam.put("Status", "success");
                        rlNext.setVisibility(View.VISIBLE);
                        rlNextUnselect.setVisibility(View.GONE);
                        // Saved for goToConfirm, which reads the first entry.
                        rates = response.body().getData();
                        edtAmount.clearFocus();
                        // Shows the unfocused style, with the hint "Amount AED" if the field is
                        // empty.
                        updateAmountField(edtAmount, tvAmount, false, "Amount", "Amount AED", rlAmount);
                        convertedAmount = response.body().getData().get(0).getConvertedAmount();
                        // For example, a converted amount of "367.5" shows as "367.50".
                        tvBenefAmount.setText(String.format("%.2f", Double.parseDouble(convertedAmount)));
                        tvDestCurrencyCode.setText(response.body().getData().get(0).getConvertedAmountCurrency());
                        tvDestCurrencyCode.setVisibility(View.VISIBLE);
                        tvFees.setText(String.format("%s", computeFee(response.body().getData().get(0))));
                        tvTotalAmount.setText(String.format("%s", computeTotal(response.body().getData().get(0))));
                    } else if (response.body().getCode().equalsIgnoreCase("2") || response.body().getCode().equalsIgnoreCase("1")) {
                        eventParam.put("Status", "fail");
                        eventParam.put("Fail Message", response.body().getMsg());
                        rlNext.setVisibility(View.GONE);
                        rlNextUnselect.setVisibility(View.VISIBLE);
                        updateAmountField(edtAmount, tvAmount, true, "Amount", "Amount AED", rlAmount);
                        // Clearing fires afterTextChanged with empty text, which schedules no new
                        // fetch.
                        edtAmount.getText().clear();
                        showNoticeDialog(response.body().getCode(), response.body().getMsg());
                        convertedAmount = "";
                        tvBenefAmount.setText("00.00");
                        tvDestCurrencyCode.setText("");
                        tvDestCurrencyCode.setVisibility(View.INVISIBLE);
                        tvFees.setText("00.00");
                        tvTotalAmount.setText("00.00");
                    } else {
                        eventParam.put("Status", "fail");
                        eventParam.put("Fail Message", response.body().getMsg());
                        rlNext.setVisibility(View.GONE);
                        rlNextUnselect.setVisibility(View.VISIBLE);
                        updateAmountField(edtAmount, tvAmount, true, "Amount", "Amount AED", rlAmount);
                        edtAmount.getText().clear();
                        showErrorDialog(response.body().getMsg());
                        convertedAmount = "";
                        tvBenefAmount.setText("00.00");
                        tvDestCurrencyCode.setText("");
                        tvDestCurrencyCode.setVisibility(View.INVISIBLE);
                        tvFees.setText("00.00");
                        tvTotalAmount.setText("00.00");
                    }

                }
                // Sent after every response, with Status only when the body passed checkResponse.
                clevertapApi.pushEvent("transfer_enter_amount", eventParam);
            }

            @Override
            public void onFailure(Call<RatesModel> call, Throwable t) {
                // A call that ends without a response resets the form like a failure reply but
                // sends no analytics event.
                updateAmountField(edtAmount, tvAmount, true, "Amount", "Amount AED", rlAmount);
                hideLoader();
                edtAmount.getText().clear();
                convertedAmount = "";
                tvBenefAmount.setText("00.00");
                tvDestCurrencyCode.setText("");
                tvDestCurrencyCode.setVisibility(View.INVISIBLE);
                tvFees.setText("00.00");
                tvTotalAmount.setText("00.00");
                showConnectionError();
                rlNext.setVisibility(View.GONE);
                rlNextUnselect.setVisibility(View.VISIBLE);
            }
        });
    }

    private String computeFee(RatesModel.Data dt) {
        // The fee is charge plus VAT to two decimals; for example, "10" and "0.5" give "10.50".
        return String.format("%.2f", Double.parseDouble(dt.getCharge()) + Double.parseDouble(dt.getChargeVat()));
    }

    private String computeTotal(RatesModel.Data dt) {
        // The total adds the sent amount to the fee; for example, amount "100", charge "10" and
        // VAT "0.5" give "110.50".
        return String.format("%.2f", Double.parseDouble(dt.getCharge()) + Double.parseDouble(dt.getChargeVat()) + Double.parseDouble(dt.getAmount()));
    }

    private Map<String, String> buildRateParams() {
        if (edtAmount.getText().toString().contains(",")) {
            amount = edtAmount.getText().toString().replaceAll(",", "");
        } else {
            amount = edtAmount.getText().toString();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("amount", amount);
        map.put("currency", getArguments().getString("currency"));
        // trn_type is "1" for a cash transfer, matched case-insensitively, and "2" for anything
        // else.
        map.put("trn_type", trnType.toLowerCase().equals("cashtransfer") ? "1" : "2");
        return map;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Records this screen as current and lets the window resize when the keyboard opens, so
        // the fields stay visible.
        AppSettings.currentScreen = ScreenNames.moneyTransferRequestScreen;
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * A true isTextEmpty gives the focused look: the minimumAmountAED text as hint, the label
     * shown and the selected background. False gives the unselected background and, only if the
     * field is empty, the amount text as hint with the label hidden.
     */
    private void updateAmountField(EditText edtAmount, TextView tvAmount, boolean isTextEmpty, String amount, String minimumAmountAED, RelativeLayout rlAmount) {
        if (isTextEmpty) {
            edtAmount.setHint(minimumAmountAED);
            edtAmount.setHintTextColor(Color.parseColor("#D9E0E0"));
            tvAmount.setVisibility(View.VISIBLE);
            rlAmount.setBackgroundResource(R.drawable.edt_select);
        } else {
            rlAmount.setBackgroundResource(R.drawable.edt_unselect);
            if (edtAmount.getText().toString().length() == 0) {
                edtAmount.setHint(amount);
                edtAmount.setHintTextColor(Color.parseColor("#AEB6B7"));
                tvAmount.setVisibility(View.GONE);
            }
        }
    }

    private void showNoticeDialog(String code, String msg) {
        PromptDialog promptDialog = new PromptDialog(getActivity(), 0);
        // Code "1" is titled as an important notice, and any other code as a warning.
        promptDialog.setTitleText(code.equalsIgnoreCase("1") ? "Important Notice" : "Warning");
        promptDialog.setContentVisible(true);
        promptDialog.setContent(msg);
        promptDialog.setPositiveText("Ok, Got It");
        promptDialog.setNegativeVisible(false);
        promptDialog.setNegativeListener(null);
        promptDialog.setPositiveListener(new PromptDialog.ClickListener() {
            @Override
            public void onClick(PromptDialog dialog) {
                // Only code 1 navigates away, replacing this screen with the dashboard before the
                // dialog closes.
                if (code.equalsIgnoreCase("1")) {
                    if (getActivity() != null) {
                        ((DashboardActivity) getActivity()).showFragment(new DashboardFragment(), "DashboardFragment");
                    }
                }
                dialog.dismiss();
            }
        });
        promptDialog.show();
    }


}
