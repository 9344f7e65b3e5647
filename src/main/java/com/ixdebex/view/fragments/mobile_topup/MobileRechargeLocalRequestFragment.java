/*
 * Lets the user pick a local mobile recharge product for the beneficiary passed in the arguments,
 * then request a price estimate for it. setupToolbar reads the beneficiary and fills the operator
 * spinner. Choosing an entry there maps its position to a product type and calls loadProducts,
 * whose result fills the product spinner. Choosing a product stores its code, shows its fee, total
 * and receive amounts and enables Next, whose click runs onContinue to request the estimate and,
 * on success, open the confirm screen. productCode, productType and callingCard carry the choice
 * between these steps, and each new operator choice clears productCode and the shown amounts
 * before reloading.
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobileRechargeLocalRequestFragment extends BaseFragment implements AdapterView.OnItemSelectedListener, DashboardActivity.BackHandler {
    /**
     * These view fields are assigned by MobileRechargeLocalRequestFragment_ViewBinding and set
     * back to null when it unbinds, so they can only be used while the view is bound.
     */
    LinearLayout llDynamicOperator;
    Spinner spnOperator;
    Spinner spnProducts;
    LinearLayout llProduct;
    TextView tvBenefAmount;
    TextView tvTotalAmount;
    TextView tvCurrencyCode;
    TextView tvFees;
    RelativeLayout rlNext;
    RelativeLayout rlNextUnselect;
    TextView tvNext;
    ProgressBar progress_circular;
    TextView tvDesc;
    TextView tvValidity;

    /**
     * Read from the "response" argument in setupToolbar; buildProductQuery and the confirm bundle
     * both read it, so it must be set before any operator choice loads products.
     */
    private MobileTopUpBenefList.DataList selectedBeneficiary;
    private StringListener callback;
    /**
     * Products from the last successful load; index i matches spinner position i because
     * populateProductSpinner adds the display names in list order.
     */
    List<GetProducts.Data> products;

    /**
     * True when the current type equals callingcard in any case; it drops the Recharge Type
     * analytics key and is passed on as isCallingCard.
     */
    private boolean callingCard;
    /**
     * productCode is the chosen product's code sent to the estimate call and is null until a
     * product is chosen; productType is the raw type string given to loadProducts.
     */
    private String productCode, productType;

    /**
     * Records the type, then fetches its products with the shared loader showing until either
     * callback runs. For example, type "callingcard" sets callingCard to true and sends
     * product_type callingcard.
     */
    private void loadProducts(String type) {
        callingCard = type.equalsIgnoreCase("callingcard");
        productType = type;
        showLoader();
        ApiClient apiClient = new ApiClient();
        apiClient.getApiService().getProducts(buildProductQuery(type)).enqueue(new Callback<GetProducts>() {
            @Override
            public void onResponse(Call<GetProducts> call, Response<GetProducts> response) {
                hideLoader();
                // Goes on only when AlertHelper.checkResponse accepts the body; a non-success
                // status then does nothing more and leaves the product spinner as it was.
                if (AlertHelper.checkResponse(response.body(), getActivity())) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        if (response.body().getData() != null) {
                            populateProductSpinner(response.body().getData());
                        } else {
                            // A success with no data hides the product row and shows the disabled
                            // Next layout, so no estimate can be requested.
                            llProduct.setVisibility(View.GONE);
                            rlNext.setVisibility(View.GONE);
                            rlNextUnselect.setVisibility(View.VISIBLE);
                            ToastHelper.showToast("No products available");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<GetProducts> call, Throwable t) {
                hideLoader();
                // Clears productCode so no code from an earlier product stays set for the estimate
                // call.
                productCode = null;
                llProduct.setVisibility(View.GONE);
                rlNext.setVisibility(View.GONE);
                rlNextUnselect.setVisibility(View.VISIBLE);
                ToastHelper.showToast("Unable to load products");
            }
        });
    }

    /**
     * Swaps in the clickable Next layout; everywhere in this class, rlNext and rlNextUnselect
     * change together so that only one of them shows.
     */
    private void showNextButton() {
        rlNext.setVisibility(View.VISIBLE);
        rlNextUnselect.setVisibility(View.GONE);
    }

    /**
     * Holds the single product_code parameter for the estimate call; its value is null if no
     * product has been chosen.
     */
    private Map<String, String> buildProductCodeParams() {
        Map<String, String> params = new HashMap<>();
        params.put("product_code", productCode);
        return params;
    }

    /**
     * The product query always asks for page 1, filtered by the beneficiary id and the type, e.g.
     * product_type "data" for the second operator entry.
     */
    private Map<String, String> buildProductQuery(String type) {
        Map<String, String> query = new HashMap<>();
        query.put("benef_id", selectedBeneficiary.getBeneficiaryId());
        query.put("page", "1");
        query.put("product_type", type);
        return query;
    }

    /**
     * Sends an analytics event, then requests an estimate for productCode. While the request runs,
     * the progress bar replaces the Next label, and canGoBack reports false.
     */
    private void requestEstimate() {
        // For "credit", Recharge Type is Credit and Bundle Name is empty. For "data", they are
        // Bundle and the selected product's text. For callingcard, Recharge Type is left out but
        // Bundle Name still holds the product text.
        Map<String, Object> map = new HashMap<>();
        map.put("Account Status", new AppPreferences(getActivity()).getPreferenceValue(AppPreferences.accountStatusKey));
        map.put("Amount", tvBenefAmount.getText().toString());
        if (!callingCard) {
            map.put("Recharge Type", productType.toLowerCase().equals("credit") ? "Credit" : "Bundle");
        }
        map.put("Bundle Name", productType.toLowerCase().equals("credit") ? "" : spnProducts.getSelectedItem().toString());
        clevertapApi.pushEvent("recharge_local_amount_select", map);

        // The visible progress bar makes canGoBack return false until a callback hides it;
        // setWindowFlag here is undone by clearWindowFlag in both callbacks.
        progress_circular.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.GONE);
        setWindowFlag(getActivity());
        ApiClient apiClient = new ApiClient();
        apiClient.getApiService().getEstimate(buildProductCodeParams()).enqueue(new Callback<GetEstimateModel>() {
            @Override
            public void onResponse(Call<GetEstimateModel> call, Response<GetEstimateModel> response) {
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                clearWindowFlag(getActivity());
                if (AlertHelper.checkResponse(response.body(), getActivity())) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        // Builds the confirm screen's arguments from the estimate, the beneficiary
                        // and the current selections; local is always true from this screen.
                        Fragment fragment = new MobileRechargeRequestConfirmFragment();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("response", response.body().getData());
                        bundle.putString("beneficiaryId", selectedBeneficiary.getBeneficiaryId());
                        bundle.putString("beneficiaryName", selectedBeneficiary.getFullName());
                        bundle.putString("country", selectedBeneficiary.getCountryName());
                        bundle.putString("operator", selectedBeneficiary.getProviderName());
                        bundle.putString("mobile", selectedBeneficiary.getPhoneNumber());
                        bundle.putString("desc", tvDesc.getText().toString());
                        bundle.putBoolean("local", true);
                        bundle.putBoolean("isCallingCard", callingCard);
                        bundle.putString("productType", productType);
                        bundle.putString("bundle", spnProducts.getSelectedItem().toString());
                        fragment.setArguments(bundle);
                        // The activity null check skips navigation if the fragment is detached by
                        // the time the response arrives.
                        if(getActivity()!=null)((DashboardActivity)getActivity()).addFragment(fragment, ScreenNames.mobileTopUpDingRequestConfirmScreen);
                    } else ToastHelper.showToast(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<GetEstimateModel> call, Throwable t) {
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                clearWindowFlag(getActivity());
                // On a failed request, Next is disabled and the three amounts go back to the 00.00
                // placeholder.
                rlNext.setVisibility(View.GONE);
                rlNextUnselect.setVisibility(View.VISIBLE);
                tvFees.setText("00.00");
                tvTotalAmount.setText("00.00");
                tvBenefAmount.setText("00.00");
            }
        });
    }

    /**
     * Stores the list and fills the product spinner with display names, using the
     * barlow_medium.otf font asset and the textColor colour in both the closed and drop-down
     * views.
     */
    private void populateProductSpinner(List<GetProducts.Data> list) {
        products = list;
        llProduct.setVisibility(View.VISIBLE);
        List<String> data = new ArrayList<>();
        for (GetProducts.Data item : list) {
            data.add(item.getDisplayName());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, data) {
            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = ((TextView) view);
                tv.setTypeface(Typeface.createFromAsset(getResources().getAssets(), "barlow_medium.otf"));
                tv.setTextColor(getResources().getColor(R.color.textColor));
                return view;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView tv = ((TextView) view);
                tv.setTypeface(Typeface.createFromAsset(getResources().getAssets(), "barlow_medium.otf"));
                tv.setTextColor(getResources().getColor(R.color.textColor));
                return view;
            }
        };
        adapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);
        spnProducts.setAdapter(adapter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement StringListener, or this cast throws ClassCastException
        // on attach.
        callback = (StringListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ding_mobile_topup_local_request, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets the screen title through the host listener stored in onAttach, which runs before
        // this.
        callback.onTextChanged("Local Recharge");
    }

    @Override
    public boolean canGoBack() {
        // Back is blocked only while the estimate request runs, since only that request shows
        // progress_circular; loading products does not affect it.
        return progress_circular.getVisibility() != View.VISIBLE;
    }

    @OnClick
    public void onContinue() {
        // Requests the estimate only when NetworkChecker reports a connection.
        if (new NetworkChecker(getActivity()).isConnected()) {
            requestEstimate();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Both spinners share this listener, so the view id tells which one changed.
        switch (parent.getId()) {
            case R.id.spnOperator:
                // A new operator choice clears the previous product: description, code, amounts
                // and validity are reset, and Next stays disabled until a product is picked.
                llProduct.setVisibility(View.VISIBLE);
                tvDesc.setText("");
                productCode = null;
                rlNext.setVisibility(View.GONE);
                rlNextUnselect.setVisibility(View.VISIBLE);
                tvFees.setText("00.00");
                tvTotalAmount.setText("00.00");
                tvBenefAmount.setText("00.00");
                tvValidity.setVisibility(View.GONE);
                String type = "";
                // Position 0 gives credit, 1 gives data, and any later position gives callingcard;
                // e.g. position 2 loads calling cards.
                if (position == 0) type = "credit";
                else if (position == 1) type = "data";
                else type = "callingcard";
                loadProducts(type);
                break;
            case R.id.spnProducts:
                tvDesc.setText("");
                showNextButton();
                // Position indexes products directly, relying on the spinner holding the same list
                // in the same order; the currency shown is that of the receive amount.
                productCode = products.get(position).getProductCode();
                tvFees.setText(AmountFormatter.formatAmount(products.get(position).getSendFee().getAmount()));
                tvTotalAmount.setText(AmountFormatter.formatAmount(products.get(position).getSendAmount().getAmount()));
                tvBenefAmount.setText(AmountFormatter.formatAmount(products.get(position).getReceiveAmount().getAmount()));
                tvCurrencyCode.setText(products.get(position).getReceiveAmount().getCurrency());
                // A null description hides tvDesc, while an empty one keeps it visible but blank.
                if (products.get(position).getDescription() != null) {
                    tvDesc.setVisibility(View.VISIBLE);
                    tvDesc.setText(products.get(position).getDescription());
                } else tvDesc.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        // Registers this fragment on both spinners so onItemSelected receives each selection.
        spnOperator.setOnItemSelectedListener(this);
        spnProducts.setOnItemSelectedListener(this);
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        // The beneficiary arrives as a Serializable under "response"; with no arguments Bundle
        // this line throws.
        selectedBeneficiary = (MobileTopUpBenefList.DataList) getArguments().getSerializable("response");
        llDynamicOperator.setVisibility(View.VISIBLE);
        // Operator choices come from the recharge_local_products string array, whose order must
        // match the position-to-type mapping in onItemSelected.
        List<String> data = Arrays.asList(getResources()
                .getStringArray(R.array.recharge_local_products));
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, data) {
            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = ((TextView) view);
                tv.setTypeface(Typeface.createFromAsset(getResources().getAssets(), "barlow_medium.otf"));
                tv.setTextColor(getResources().getColor(R.color.textColor));
                return view;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView tv = ((TextView) view);
                tv.setTypeface(Typeface.createFromAsset(getResources().getAssets(), "barlow_medium.otf"));
                tv.setTextColor(getResources().getColor(R.color.textColor));
                return view;
            }
        };
        adapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);
        spnOperator.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstance) {
        super.onActivityCreated(savedInstance);
        // Records this screen in the shared AppSettings.currentScreen.
        AppSettings.currentScreen = ScreenNames.mobileRechargeLocalRequestScreen;
    }
}
