/*
 * Shows the international top-up beneficiaries fetched from the server and routes the user onward
 * from them. onResume requests the list with recharge_type set to international. On success it
 * builds a MobileTopUpAdapter that calls back into this fragment when a row is selected or
 * removed. Selecting a row opens the recharge request screen, and removing one calls the delete
 * endpoint before the row leaves the adapter. The add button shows one of two warning dialogs or,
 * when neither flag is set, loads the country list and opens the add screen with it. Banner units
 * from the CleverTap listener registered in onResume are drawn as a single image or as a carousel.
 */
package com.ixdebex.view.fragments.mobile_topup;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.clevertap.android.sdk.displayunits.DisplayUnitListener;
import com.clevertap.android.sdk.displayunits.model.CleverTapDisplayUnit;
import app.config.ScreenNames;
import app.network.ApiClient;
import com.ixdebex.pojo.BasePojo;
import com.ixdebex.pojo.CountryPojo;
import com.ixdebex.pojo.MobileTopUpBenefList;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.AlertHelper;
import com.ixdebex.utils.AppPreferences;
import com.ixdebex.utils.NetworkChecker;
import com.ixdebex.utils.PromptDialog;
import com.ixdebex.utils.ToastHelper;
import com.ixdebex.view.activity.DashboardActivity;
import com.ixdebex.view.adapter.ClevertapCarousalBannerAdapter;
import com.ixdebex.view.adapter.MobileTopUpAdapter;
import com.ixdebex.view.customviews.ImageLoader;
import com.ixdebex.view.fragments.BaseFragment;
import com.github.islamkhsh.CardSliderIndicator;
import com.github.islamkhsh.CardSliderViewPager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the user's international top-up beneficiaries. A user can pick one to recharge, remove
 * one, or add a new one. It also renders the banner entries handed to onDisplayUnitsLoaded.
 */
public class InternationalMobileTopUpFragment extends BaseFragment implements MobileTopUpAdapter.OnRemoveListener, MobileTopUpAdapter.OnTopUpSelectedListener, DisplayUnitListener {
    /**
     * Filled in and cleared by InternationalMobileTopUpFragment_ViewBinding, so these views are
     * only usable between binding and unbind.
     */
    RecyclerView rvMobileTopUp;
    ConstraintLayout llNoBenef;
    ImageView ivNativeDisplayImage;
    CardSliderViewPager BannerViewPager;
    CardSliderIndicator indicator;
    LinearLayout llCarousal;

    /**
     * Kept so the delete callback can drop the confirmed row from the adapter currently attached
     * to the list.
     */
    private MobileTopUpAdapter benefAdapter;
    private String warningText;
    private String warningHtml;
    private boolean showHtmlWarning;
    private boolean showDialogWarning;
    /**
     * Inflated layout kept across view recreation, so onCreateView can hand back the same view
     * instead of inflating a new one.
     */
    private View rootView;
    /**
     * Set only in onCreateView: true after a fresh inflation, false when the cached view is
     * reused; onResume uses it to decide whether to refetch.
     */
    private boolean viewJustCreated;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Fetches the country list and, only on a success status, opens the add-beneficiary screen
     * with that list attached.
     */
    private void loadCountriesAndOpenAddBenef() {
        showLoader();
        Call<CountryPojo> countryPojoCall = new ApiClient().getApiService().listCountries();
        countryPojoCall.enqueue(new Callback<CountryPojo>() {
            @Override
            public void onResponse(Call<CountryPojo> call, Response<CountryPojo> response) {
                hideLoader();
                if (AlertHelper.checkResponse(response.body(), getActivity())) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        Fragment mobileTopUpAddBenefFragment = new MobileTopUpAddBenefIntlFragment();
                        Bundle bundle = new Bundle();
                        // The country data goes in under the key "data" as a Serializable, which
                        // the add screen reads from its arguments.
                        bundle.putSerializable("data", (Serializable) response.body().getData());
                        mobileTopUpAddBenefFragment.setArguments(bundle);
                        // The callback can arrive after the fragment has left its activity, so the
                        // cast and navigation are skipped when there is none.
                        if (getActivity()!=null) {
                            ((DashboardActivity)getActivity()).addFragment(mobileTopUpAddBenefFragment, ScreenNames.mobileTopUpAddBenefIntlScreen);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CountryPojo> call, Throwable throwable) {
                hideLoader();
                showConnectionError();
            }
        });
    }

    /**
     * Request body for deleteBeneficiary: a single-entry map holding the beneficiary id under
     * "benef_id".
     */
    private Map<String, String> buildBenefParams(String benefId) {
        Map<String, String> map = new HashMap<>();
        map.put("benef_id", benefId);
        return map;
    }

    /**
     * The value "international" makes the shared getBenefList endpoint return only this tab's
     * beneficiaries; the local fragment sends "local".
     */
    private Map<String, String> buildRechargeTypeParams() {
        Map<String, String> map = new HashMap<>();
        map.put("recharge_type", "international");
        return map;
    }

    @Override
    public void onDisplayUnitsLoaded(ArrayList<CleverTapDisplayUnit> nativeDisplayList) {
        // Every unit is drawn into the same views, so the last one wins. For example, a
        // SIMPLE_WITH_IMAGE unit followed by a CAROUSEL_WITH_IMAGE unit leaves only the carousel
        // visible.
        for (int i=0; i<nativeDisplayList.size(); i++) {
            renderBanner(nativeDisplayList.get(i));
        }
    }

    /**
     * Chooses one banner style and hides the other. Types other than the two checked leave the
     * banners as they were.
     */
    private void renderBanner(CleverTapDisplayUnit nativeDisplayCarousalModel) {
        if (nativeDisplayCarousalModel.getType().equals(com.clevertap.android.sdk.displayunits.CTDisplayUnitType.SIMPLE_WITH_IMAGE)){
            llCarousal.setVisibility(View.GONE);
            ivNativeDisplayImage.setVisibility(View.VISIBLE);
            // A simple banner shows only the media of the first content entry.
            ImageLoader.getInstance(getActivity()).load(nativeDisplayCarousalModel.getContents().get(0).getMedia()).into(ivNativeDisplayImage);
        } else if (nativeDisplayCarousalModel.getType().equals(com.clevertap.android.sdk.displayunits.CTDisplayUnitType.CAROUSEL_WITH_IMAGE)){
            llCarousal.setVisibility(View.VISIBLE);
            ivNativeDisplayImage.setVisibility(View.GONE);
            // Collects the media of every content entry in order, so the indicator count matches
            // the number of pages. Three entries give three pages and three dots.
            List<String> bannerImagesList = new ArrayList<>();
            for (int i=0; i<nativeDisplayCarousalModel.getContents().size(); i++){
                bannerImagesList.add(nativeDisplayCarousalModel.getContents().get(i).getMedia());
            }
            BannerViewPager.setAdapter(new ClevertapCarousalBannerAdapter(getActivity(), bannerImagesList));
            indicator.setIndicatorsToShow(bannerImagesList.size());
        }
    }

    /**
     * Builds a new adapter on each successful fetch, replacing the previous one. This fragment is
     * passed as both the removal listener and the selection listener.
     */
    private void setupBenefAdapter(List<MobileTopUpBenefList.DataList> benefData, String noteMsg) {
        benefAdapter = new MobileTopUpAdapter(getActivity(), benefData, ScreenNames.internationalMobileTopUpScreen, showHtmlWarning, noteMsg, this, this);
        rvMobileTopUp.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvMobileTopUp.setAdapter(benefAdapter);
    }

    private void fetchBenefList() {
        showLoader();
        Call<MobileTopUpBenefList> intlBenefList = new ApiClient().getApiService().getBenefList(buildRechargeTypeParams());
        intlBenefList.enqueue(new Callback<MobileTopUpBenefList>() {
            @Override
            public void onResponse(Call<MobileTopUpBenefList> call, Response<MobileTopUpBenefList> response) {
                // Hides the loader only while the activity is still present and not finishing.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    hideLoader();
                }
                isRetrying = false;
                if (AlertHelper.checkResponse(response.body(), getActivity())) {
                    // A null status or null data leaves both views as they were. Any non-success
                    // status shows the empty state.
                    if (response.body().getStatus() != null) {
                        if (response.body().getStatus().equalsIgnoreCase("success")) {
                            if (response.body().getData() != null) {
                                // With two beneficiaries the list is shown and the empty layout
                                // hidden. With zero beneficiaries the empty layout is shown
                                // instead.
                                if (response.body().getData().getBenefData().size() > 0) {
                                    setupBenefAdapter(response.body().getData().getBenefData(), response.body().getMsg());
                                    rvMobileTopUp.setVisibility(View.VISIBLE);
                                    llNoBenef.setVisibility(View.GONE);
                                } else {
                                    rvMobileTopUp.setVisibility(View.GONE);
                                    llNoBenef.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            rvMobileTopUp.setVisibility(View.GONE);
                            llNoBenef.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<MobileTopUpBenefList> call, Throwable throwable) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    hideLoader();
                }
                showConnectionError();
            }
        });
    }

    @OnClick
    public void moveToAddBenefScreen() {
        // Checks in order: the plain warning dialog, then the HTML warning, then the country
        // fetch, so at most one path runs per click.
        if (showDialogWarning) {
            // show warning dialog instead of navigating to Add Screen
            showWarningDialog(makeCallLinkable(warningText));
        } else if (showHtmlWarning) {
            showHtmlWarningDialog(warningHtml);
        } else {
            loadCountriesAndOpenAddBenef();
        }
    }

    /**
     * Single-button dialog: the negative button is hidden and has no listener, and the positive
     * button only dismisses it.
     */
    private void showWarningDialog(CharSequence warningText) {
        PromptDialog promptDialog = new PromptDialog(getActivity(), 0);
        promptDialog.setTitleText("Warning");
        promptDialog.setContentVisible(true);
        promptDialog.setContent(warningText);
        promptDialog.setPositiveText("Ok, Got It");
        promptDialog.setNegativeVisible(false);
        promptDialog.setNegativeListener(null);
        promptDialog.setPositiveListener(new PromptDialog.ClickListener() {
            @Override
            public void onClick(PromptDialog dialog) {
                dialog.dismiss();
            }
        });
        promptDialog.show();
    }

    private void showHtmlWarningDialog(String warningHtml) {
        PromptDialog promptDialog = new PromptDialog(getActivity(), 0);
        promptDialog.setTitleText("Warning");
        promptDialog.setContentVisible(true);
        // Same as showWarningDialog, but the content is parsed from HTML markup before it is
        // shown.
        promptDialog.setContent(Html.fromHtml(warningHtml));
        promptDialog.setPositiveText("Ok, Got It");
        promptDialog.setNegativeVisible(false);
        promptDialog.setNegativeListener(null);
        promptDialog.setPositiveListener(new PromptDialog.ClickListener() {
            @Override
            public void onClick(PromptDialog dialog) {
                dialog.dismiss();
            }
        });
        promptDialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates only the first time. Later calls reuse the cached view, detached from its
        // previous parent so it can be attached again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_intl_mobile_top_up, container, false);
            viewJustCreated = true;
        } else {
            viewJustCreated = false;
            // the cached view may have no parent
            try {
                ((ViewGroup)rootView.getParent()).removeView(rootView);
            } catch (Exception ignored) {
            }
        }
        // Returned even when detaching failed, because the exception is swallowed.
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // viewJustCreated changes only in onCreateView, so every resume after a fresh inflation
        // refetches while the device is online. A resume on a reused view does not.
        if (viewJustCreated && new NetworkChecker(getActivity()).isConnected()) {
            // fetch the list from API
            fetchBenefList();
        }

        // Start the CleverTap helper code
        clevertapApi.setDisplayUnitListener(InternationalMobileTopUpFragment.this);
        // Raise the event
        clevertapApi.pushEvent("intl_benef_listing");
        // End of CleverTap helper code
    }

    @Override
    public void onTopUpSelected(MobileTopUpBenefList.DataList dataList) {
        // Start the CleverTap helper code
        HashMap<String, Object> dataMap = new HashMap<>();
        // The analytics event records the stored account status and the chosen number and operator
        // before navigation.
        dataMap.put("Account Status", new AppPreferences(getActivity()).getPreferenceValue(AppPreferences.accountStatusKey));
        dataMap.put("Mobile Number", dataList.getPhoneNumber());
        dataMap.put("Operator", dataList.getProviderName());
        // Raise the event with the custom extras
        clevertapApi.pushEvent("recharge_intl_benef_select", dataMap);
        // End of CleverTap helper code

        Fragment mobileRechargeIntlRequestFragment = new MobileRechargeIntlRequestFragment();
        Bundle bundle = new Bundle();
        // The whole selected beneficiary goes to the request screen under the key "response".
        bundle.putSerializable("response", dataList);
        mobileRechargeIntlRequestFragment.setArguments(bundle);
        if (getActivity()!=null) {
            ((DashboardActivity)getActivity()).addFragment(mobileRechargeIntlRequestFragment, ScreenNames.mobileRechargeIntlRequestScreen);
        }
    }

    @Override
    public void onRemoveRequested(String benefIdToDelete, String benefName, final int lastItemToDelete) {
        showLoader();
        Call<BasePojo> deleteIntlBenef = new ApiClient().getApiService().deleteBeneficiary(buildBenefParams(benefIdToDelete));
        deleteIntlBenef.enqueue(new Callback<BasePojo>() {
            @Override
            public void onResponse(Call<BasePojo> call, Response<BasePojo> response) {
                hideLoader();
                if (AlertHelper.checkResponse(response.body(), getActivity())) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        ToastHelper.showToast(response.body().getMsg());
                        benefAdapter.removePendingItem();
                        // lastItemToDelete of 1 means the list is now empty, so the empty state
                        // replaces it. With 3 the list stays visible with one row fewer.
                        if (lastItemToDelete == 1) {
                            rvMobileTopUp.setVisibility(View.GONE);
                            llNoBenef.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ToastHelper.showToast(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BasePojo> call, Throwable throwable) {
                hideLoader();
                showConnectionError();
            }
        });
    }
}
