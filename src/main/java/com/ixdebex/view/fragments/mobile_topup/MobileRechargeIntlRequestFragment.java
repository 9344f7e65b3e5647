/*
 * Lets the user pick a product for an international recharge to a saved beneficiary, then asks the
 * server for an estimate before confirmation. setupToolbar reads the beneficiary and starts
 * loadProducts, and populateProducts then fills the spinner and keeps the list. onItemSelected
 * stores the chosen product code and shows its fees, amounts and currency. Tapping rlNext while
 * online calls requestEstimate with that code: on success the estimate and the beneficiary details
 * go to a MobileRechargeRequestConfirmFragment, and on failure the amounts are reset and the
 * unselected Next button takes its place. The host must implement ValueListener, which receives
 * the toolbar title.
 */
package com.ixdebex.view.fragments.mobile_topup;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdebex.pojo.GetEstimateModel;
import com.ixdebex.pojo.GetProducts;
import com.ixdebex.pojo.MobileTopUpBenefList;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.AlertHelper;
import com.ixdebex.utils.AmountFormatter;
import com.ixdebex.utils.AppPreferences;
import com.ixdebex.utils.NetworkChecker;
import com.ixdebex.utils.ToastHelper;
import com.ixdebex.view.activity.DashboardActivity;
import com.ixdebex.view.fragments.BaseFragment;

import app.config.AppSettings;
import app.config.ScreenNames;
import app.network.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobileRechargeIntlRequestFragment extends BaseFragment implements AdapterView.OnItemSelectedListener {

    @BindView(R.id.llStatic)
    LinearLayout llStatic;
    @BindView(R.id.llStaticOperator)
    LinearLayout llStaticOperator;
    @BindView(R.id.llAmountField)
    LinearLayout llAmountField;


    @BindView(R.id.spnProducts)
    Spinner spnProducts;
    /**
     * Backs the spinner in the same order, so a spinner position is also an index here; it stays
     * null until the first successful product load.
     */
    List<GetProducts.Data> products;

    @BindView(R.id.tvRechargeAmount)
    TextView tvRechargeAmount;
    @BindView(R.id.tvOperator)
    TextView tvOperator;
    @BindView(R.id.tvCountry)
    TextView tvCountry;
    @BindView(R.id.edtAmount)
    EditText edtAmount;
    @BindView(R.id.llProduct)
    LinearLayout llProduct;
    @BindView(R.id.tvBenefAmount)
    TextView tvBenefAmount;
    @BindView(R.id.tvTotalAmount)
    TextView tvTotalAmount;
    @BindView(R.id.tvCurrencyCode)
    TextView tvCurrencyCode;
    @BindView(R.id.tvFees)
    TextView tvFees;
    @BindView(R.id.tvRangeText)
    TextView tvRangeText;

    @BindView(R.id.rlNext)
    RelativeLayout rlNext;
    @BindView(R.id.rlNextUnselect)
    RelativeLayout rlNextUnselect;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.progress_circular)
    ProgressBar progress_circular;

    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.tvValidity)
    TextView tvValidity;

    /**
     * Set in setupToolbar and read by both request builders and the confirm bundle.
     */
    private MobileTopUpBenefList.DataList beneficiary;
    /**
     * Stays null until a spinner item is selected, and buildProductParams sends it as is.
     */
    private String productCode;
    private ValueListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement ValueListener, or this cast throws ClassCastException
        // during attach.
        listener = (ValueListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ding_mobile_topup_request, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            // The title is sent only when arguments are present, with the colour taken from
            // resources.
            listener.onValueChanged("International Recharge", getResources().getColor(R.color.toolbar_title_color));
        }
    }

    @OnClick(R.id.rlNext)
    public void onContinue() {
        // With no connection the tap ends here and no request is made.
        if (new NetworkChecker(getActivity()).isConnected()) {
            requestEstimate();
        }
    }

    @Override
    public void setupListeners() {
        super.setupListeners();

        spnProducts.setOnItemSelectedListener(this);

    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();

        // The beneficiary read here is used by loadProducts and requestEstimate, so it has to be
        // set before either of them runs.
        beneficiary = (MobileTopUpBenefList.DataList) getArguments().getSerializable("response");
        llStaticOperator.setVisibility(View.VISIBLE);
        tvOperator.setText(beneficiary.getProviderName());
        tvCountry.setText(beneficiary.getCountryName());
        loadProducts();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        AppSettings.currentScreen = ScreenNames.mobileRechargeIntlRequestScreen;
    }

    private void loadProducts() {
        // The loader stays up until one of the two callbacks hides it.
        showLoader();
        Call<GetProducts> responseCall = new ApiClient().getApiService().getProducts(buildBenefParams());
        responseCall.enqueue(new Callback<GetProducts>() {
            @Override
            public void onResponse(Call<GetProducts> call, Response<GetProducts> response) {
                hideLoader();
                if (AlertHelper.checkResponse(response.body(), getActivity())) {

                    // Products are shown only for a "success" status (case ignored) with non-null
                    // data; otherwise the spinner gets no adapter.
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        if (response.body().getData() != null) {
                            populateProducts(response.body().getData());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<GetProducts> call, Throwable t) {
                // A failed call only hides the loader, so the product spinner stays empty.
                hideLoader();
            }
        });
    }

    private Map<String, String> buildProductParams() {
        Map<String, String> params = new HashMap<>();
        params.put("product_code", productCode);
        return params;
    }

    private Map<String, String> buildBenefParams() {
        Map<String, String> params = new HashMap<>();
        params.put("benef_id", beneficiary.getBeneficiaryId());
        // Asks for the first page only and sends product_type as an empty string.
        params.put("page", "1");
        params.put("product_type", "");
        return params;
    }

    private void requestEstimate() {

        HashMap<String, Object> map = new HashMap<>();
        map.put("Account Status", new AppPreferences(getActivity()).getPreferenceValue(AppPreferences.accountStatusKey));
        map.put("Beneficiary Country", beneficiary.getCountryName());
        // The amount in the event is the receive amount as onItemSelected last formatted it.
        map.put("Amount", tvBenefAmount.getText().toString());
        clevertapApi.pushEvent("recharge_intl_bundle_select", map);

        // The spinner, the hidden Next label and the window flag are all undone in both callbacks,
        // so any new exit path must undo them too.
        progress_circular.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.GONE);
        setWindowFlag(getActivity());

        // The estimate request is keyed only by the selected product code.
        Call<GetEstimateModel> responseCall = new ApiClient().getApiService().getEstimate(buildProductParams());
        responseCall.enqueue(new Callback<GetEstimateModel>() {
            @Override
            public void onResponse(Call<GetEstimateModel> call, Response<GetEstimateModel> response) {

                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                clearWindowFlag(getActivity());

                if (AlertHelper.checkResponse(response.body(), getActivity())) {

                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        edtAmount.getText().clear();
                        Fragment fragment = new MobileRechargeRequestConfirmFragment();
                        Bundle bundle = new Bundle();
                        // The estimate goes under "response" and the beneficiary details under
                        // their own keys, while "bundle" holds the spinner's display name rather
                        // than the product code.
                        bundle.putSerializable("response", response.body().getData());
                        bundle.putString("beneficiaryId", beneficiary.getBeneficiaryId());
                        bundle.putString("beneficiaryName", beneficiary.getFullName());
                        bundle.putString("country", beneficiary.getCountryName());
                        bundle.putString("operator", beneficiary.getProviderName());
                        bundle.putString("mobile", beneficiary.getPhoneNumber());
                        bundle.putString("desc", tvDesc.getText().toString());
                        bundle.putBoolean("local", false);
                        bundle.putBoolean("isCallingCard", false);
                        bundle.putString("productType", "");
                        bundle.putString("bundle", spnProducts.getSelectedItem().toString());
                        fragment.setArguments(bundle);
                        // getActivity is null if the fragment was detached before the reply came,
                        // and then no navigation happens.
                        if (getActivity() != null) {
                            ((DashboardActivity) getActivity()).addFragment(fragment, ScreenNames.mobileTopUpDingRequestConfirmScreen);
                        }
                    } else {
                        // When the status is not success, the server's message is shown as a
                        // toast.
                        ToastHelper.showToast(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetEstimateModel> call, Throwable t) {

                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                clearWindowFlag(getActivity());

                // After a failure the Next button is swapped for its unselected form and the
                // amounts are reset to "00.00"; a new spinner selection brings the live button
                // back.
                rlNext.setVisibility(View.GONE);
                rlNextUnselect.setVisibility(View.VISIBLE);

                edtAmount.getText().clear();
                tvFees.setText("00.00");
                tvTotalAmount.setText("00.00");
                tvBenefAmount.setText("00.00");
            }
        });
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Only spnProducts registers this listener, and the id check keeps other spinners out if
        // they are ever added.
        if (parent.getId() == R.id.spnProducts) {

            // The position is used as an index into products, which holds because the adapter was
            // built from the same list in the same order; picking the third entry reads
            // products.get(2).
            productCode = products.get(position).getProductCode();
            // The old description is cleared first, then shown only if this product has one and
            // hidden otherwise.
            tvDesc.setText("");

            rlNext.setVisibility(View.VISIBLE);
            rlNextUnselect.setVisibility(View.GONE);

            // Send fee, send amount (shown as the total) and receive amount are formatted, and the
            // currency comes from the receive amount.
            tvFees.setText(AmountFormatter.formatAmount(products.get(position).getSendFee().getAmount()));
            tvTotalAmount.setText(AmountFormatter.formatAmount(products.get(position).getSendAmount().getAmount()));
            tvBenefAmount.setText(AmountFormatter.formatAmount(products.get(position).getReceiveAmount().getAmount()));
            tvCurrencyCode.setText(products.get(position).getReceiveAmount().getCurrency());

            if (products.get(position).getDescription() != null) {
                tvDesc.setVisibility(View.VISIBLE);
                tvDesc.setText(products.get(position).getDescription());
            } else {
                tvDesc.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    private void populateProducts(List<GetProducts.Data> products) {

        // Kept so that onItemSelected can map a spinner position back to its product.
        this.products = products;

        llProduct.setVisibility(View.VISIBLE);

        List<String> productTypes = new ArrayList<>();
        for (GetProducts.Data dataList : products) {
            productTypes.add(dataList.getDisplayName());
        }

        // Both the closed view and the dropdown rows are restyled; the casts rely on the
        // platform's simple spinner layouts being TextViews.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, productTypes) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                ((TextView) view).setTypeface(Typeface.createFromAsset(getResources().getAssets(), "barlow_medium.otf"));
                ((TextView) view).setTextColor(getResources().getColor(R.color.textColor));

                return view;

            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                ((TextView) view).setTypeface(Typeface.createFromAsset(getResources().getAssets(), "barlow_medium.otf"));
                ((TextView) view).setTextColor(getResources().getColor(R.color.textColor));
                return view;
            }
        };

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Setting the adapter lets the spinner select its first item, which normally fires
        // onItemSelected and fills in the amounts without a tap.
        spnProducts.setAdapter(adapter);
    }

}
