/*
 * Shows what one unit of the saved destination currency is worth, and starts a money transfer. On
 * setup it reads a country list from the arguments and requests rates for each saved default, cash
 * or bank. Picking a country through RateCountryListActivity returns to onActivityResult, which
 * saves the choice to AppPreferences and requests again. fetchRates sends the request through
 * ApiClient. On a success status it fills tvAmount, tvType and tvDate and stores the rate, so the
 * next setup repeats only that type; any other status shows the country selection and clears the
 * saved values. The view fields are assigned by ExchangeRateMyCurrencyFragment_ViewBinding.
 */
package com.ixdebex.view.fragments.rates;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdebex.pojo.Exchange.MoneyTransfer.CountryListModel;
import com.ixdebex.pojo.Exchange.RatesModel;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.AlertHelper;
import com.ixdebex.utils.AppPreferences;
import com.ixdebex.utils.NetworkChecker;
import com.ixdebex.view.activity.DashboardActivity;
import com.ixdebex.view.activity.EIDAlertActivity;
import com.ixdebex.view.activity.ExchangeRates.RateCountryListActivity;
import com.ixdebex.view.fragments.BaseFragment;
import com.ixdebex.view.fragments.UpdateEID.ScanEIDFront;
import com.ixdebex.view.fragments.money_transfer.MoneyTransferContainerFragment;

import app.config.ScreenNames;
import app.network.ApiClient;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ExchangeRateMyCurrencyFragment extends BaseFragment {

  /**
   * Assigned by ExchangeRateMyCurrencyFragment_ViewBinding and set to null by its unbind.
   */
  LinearLayout llCurrencySel;
  LinearLayout llCountrySel;
  TextView tvType;
  TextView tvAmount;
  TextView tvDate;

  private CountryListModel.Data selectedCountry;
  /**
   * Read from the "response" argument in setupToolbar and handed to the country picker unchanged.
   */
  CountryListModel countryList;
  private String selectedCountryName;

  /**
   * Registered in onAttach because the Activity Result API accepts registration only until the
   * fragment is created. Both EID alert launches use it.
   */
  private ActivityResultLauncher<Intent> eidAlertLauncher;

  /**
   * Fixes amount at "1" so the reply gives the value of a single unit. For example, currency "USD"
   * and option "2" give {currency=USD, trn_type=2, amount=1}.
   */
  private Map<String, String> buildRateParams(
      String currencyCode, String countryCode, String option) {
    Map<String, String> params = new HashMap<>();
    params.put("currency", currencyCode);
    params.put("trn_type", option);
    params.put("amount", "1");

    return params;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    eidAlertLauncher =
        registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
              // Only an OK result adds a ScanEIDFront fragment through the host, which must be a
              // DashboardActivity for the cast to work.
              if (result.getResultCode() == Activity.RESULT_OK) {
                ((DashboardActivity) getActivity())
                    .addFragment(new ScanEIDFront(), ScreenNames.updateEidFrontScreen);
              }
            });
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_exchange_rate_my_currency, container, false);
  }

  @OnClick
  public void getCurrency() {
    // Sends the cached country list plus the saved currency code and country to the picker.
    // Request code 100 is matched in onActivityResult.
    Intent country = new Intent(getActivity(), RateCountryListActivity.class);
    country.putExtra("response", countryList);
    country.putExtra("type", "combined");
    country.putExtra("from", "exchange rate");
    country.putExtra(
        "currency_code",
        new AppPreferences(getActivity()).getPreferenceValue(AppPreferences.currencyCodeKey));
    country.putExtra(
        "selected_country",
        new AppPreferences(getActivity()).getPreferenceValue(AppPreferences.countrySelectedKey));
    startActivityForResult(country, 100);
  }

  @OnClick
  public void onMoneyTransferClick() {

    // Any stored showKycPopupKey value other than "not_added" or "cs_pending" proceeds toward the
    // transfer, while those two open the alert with that value as its type. The stored value must
    // be non-null, since equals is called on it.
    if (!new AppPreferences(getActivity())
            .getPreferenceValue(AppPreferences.showKycPopupKey)
            .equals("not_added")
        && !new AppPreferences(getActivity())
            .getPreferenceValue(AppPreferences.showKycPopupKey)
            .equals("cs_pending")) {

      // When the "index" argument is true, the user still sees the alert, typed "index"; otherwise
      // the transfer container is added directly. The arguments must be set.
      if (getArguments().getBoolean("index")) {

        Intent alertActivity =
            new Intent(getActivity(), EIDAlertActivity.class).putExtra("type", "index");
        eidAlertLauncher.launch(alertActivity);

      } else {
        ((DashboardActivity) getActivity())
            .addFragment(new MoneyTransferContainerFragment(), ScreenNames.moneyTransferContainerScreen);
      }

    } else {
      Intent alertActivity =
          new Intent(getActivity(), EIDAlertActivity.class)
              .putExtra(
                  "type",
                  new AppPreferences(getActivity()).getPreferenceValue(AppPreferences.showKycPopupKey));
      eidAlertLauncher.launch(alertActivity);
    }
  }

  @Override
  public void setupToolbar() {

    super.setupToolbar();

    // getCurrency passes this value on, so it stays null until this runs.
    countryList = (CountryListModel) getArguments().getSerializable("response");

    // Cash is "1" and bank is "2". A success for one type writes null to the other type's key, so
    // usually only one check passes. If both keys hold text, both requests run and the later reply
    // decides what is shown and stored.
    if (new AppPreferences(getActivity())
                .getPreferenceValue(AppPreferences.defaultExchangeRateBankValueKey)
            != null
        && !new AppPreferences(getActivity())
            .getPreferenceValue(AppPreferences.defaultExchangeRateBankValueKey)
            .isEmpty()) {
      fetchRates(
          new AppPreferences(getActivity()).getPreferenceValue(AppPreferences.currencyCodeKey),
          new AppPreferences(getActivity()).getPreferenceValue(AppPreferences.countryCodeKey),
          "2");
    }

    if (new AppPreferences(getActivity())
                .getPreferenceValue(AppPreferences.defaultExchangeRateCashValueKey)
            != null
        && !new AppPreferences(getActivity())
            .getPreferenceValue(AppPreferences.defaultExchangeRateCashValueKey)
            .isEmpty()) {
      fetchRates(
          new AppPreferences(getActivity()).getPreferenceValue(AppPreferences.currencyCodeKey),
          new AppPreferences(getActivity()).getPreferenceValue(AppPreferences.countryCodeKey),
          "1");
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // 100 is the request code sent by getCurrency; other results are ignored here.
    if (requestCode == 100) {
      if (resultCode == Activity.RESULT_OK) {
        selectedCountry = (CountryListModel.Data) data.getSerializableExtra("data");
        // The choice is saved first so that setupToolbar and getCurrency reuse it later, even if
        // no request is sent below.
        new AppPreferences(getActivity())
            .setPreferenceValue(
                AppPreferences.defaultExchangeRateNameKey, data.getExtras().getString("name"));
        new AppPreferences(getActivity())
            .setPreferenceValue(
                AppPreferences.countrySelectedKey, selectedCountry.getCountry());
        new AppPreferences(getActivity())
            .setPreferenceValue(
                AppPreferences.countryCodeKey, selectedCountry.getCountryCode());
        new AppPreferences(getActivity())
            .setPreferenceValue(AppPreferences.currencyCodeKey, selectedCountry.getCurrency());
        // Without a connection the preferences are updated but no rate is fetched. The picker's
        // "type" extra chooses cash or bank.
        if (new NetworkChecker(getActivity()).isConnected()) {
          fetchRates(
              selectedCountry.getCurrency(),
              selectedCountry.getCountryCode(),
              data.getExtras().getString("type"));
        }
      }
    }
  }

  // option "1" is cash pick up, anything else is bank transfer
  private void fetchRates(String currencyCode, String countryCode, String option) {
    // The loader stays up until a callback hides it.
    showLoader();
    Call<RatesModel> call =
        new ApiClient()
            .getApiService()
            .getRates(buildRateParams(currencyCode, countryCode, option));

    call.enqueue(
        new Callback<RatesModel>() {
          @Override
          public void onResponse(Call<RatesModel> call, Response<RatesModel> response) {
            // A reply that arrives after the fragment has left its activity is dropped, since the
            // code below needs an activity for preferences and alerts.
            if (getActivity() == null) {
              return;
            }
            hideLoader();
            // Continues only when AlertHelper.checkResponse returns true for the body.
            if (AlertHelper.checkResponse(response.body(), getActivity())) {
              if (response.body().getStatus().equalsIgnoreCase("success")) {
                selectedCountryName =
                    new AppPreferences(getActivity())
                        .getPreferenceValue(AppPreferences.countrySelectedKey);
                llCountrySel.setVisibility(View.GONE);
                llCurrencySel.setVisibility(View.VISIBLE);

                String amount;
                // Amounts that already contain a decimal point are shown as sent. Others are
                // parsed and printed with two decimals in the default locale, so "25" becomes
                // "25.00", or "25,00" where a comma is the separator. A non-numeric value would
                // throw NumberFormatException here.
                if (response.body().getData().get(0).getConvertedAmount().contains(".")) {
                  amount = response.body().getData().get(0).getConvertedAmount();

                } else {
                  Double rate_val =
                      Double.parseDouble(response.body().getData().get(0).getConvertedAmount());
                  amount = String.format(Locale.getDefault(), "%.2f", rate_val);
                }
                // Prints the currency, then the amount, for example "USD 25.00". Only the first
                // element of data is used.
                tvAmount.setText(
                    String.format(
                        "%s %s",
                        response.body().getData().get(0).getConvertedAmountCurrency(),
                        amount));
                // The stored text uses the conversion rate, not the formatted amount. The other
                // type's key is set to null, which makes setupToolbar fetch only this type next
                // time.
                if (option.equals("1")) {
                  new AppPreferences(getActivity())
                      .setPreferenceValue(AppPreferences.defaultExchangeRateCashValueKey,
                          response.body().getData().get(0).getConvertedAmountCurrency()+" "+response.body().getData().get(0).getConversionRate());
                  new AppPreferences(getActivity())
                      .setPreferenceValue(AppPreferences.defaultExchangeRateBankValueKey, null);
                } else {
                  new AppPreferences(getActivity())
                      .setPreferenceValue(AppPreferences.defaultExchangeRateBankValueKey,
                          response.body().getData().get(0).getConvertedAmountCurrency()+" "+response.body().getData().get(0).getConversionRate());
                  new AppPreferences(getActivity())
                      .setPreferenceValue(AppPreferences.defaultExchangeRateCashValueKey, null);
                }

                // The saved date text gets a fixed prefix, while tvDate shows the raw display
                // date.
                new AppPreferences(getActivity())
                        .setPreferenceValue(AppPreferences.defaultExchangeRateDateKey,
                                "Last update of currencies - "+response.body().getData().get(0).getDisplay_date());

                if (option.equalsIgnoreCase("1")) {
                  tvType.setText("Has the value of (Via Cash Pick Up):");
                } else {
                  tvType.setText("Has the value of (Via Bank Transfer):");
                }

                tvDate.setText(response.body().getData().get(0).getDisplay_date());
              } else {
                // Any status other than "success" (compared ignoring case) shows the country
                // selection and empties the saved country and both defaults. setupToolbar then
                // fetches nothing until a new country is picked.
                llCountrySel.setVisibility(View.VISIBLE);
                llCurrencySel.setVisibility(View.GONE);
                new AppPreferences(getActivity())
                        .setPreferenceValue(
                                AppPreferences.countrySelectedKey,
                                "");
                new AppPreferences(getActivity())
                        .setPreferenceValue(
                                AppPreferences.defaultExchangeRateBankValueKey,
                                "");
                new AppPreferences(getActivity())
                        .setPreferenceValue(
                                AppPreferences.defaultExchangeRateCashValueKey,
                                "");
              }
            }
          }

          @Override
          public void onFailure(Call<RatesModel> call, Throwable t) {
            // A network failure leaves the preferences and the shown values as they were.
            hideLoader();
            showConnectionError();
          }
        });
  }
}
