/*
 * Shows the local top-up beneficiaries and routes the user onward from them, in the same way as
 * the international screen, with three differences. The list is requested with recharge_type
 * local, from onActivityCreated rather than onResume. The add button opens the local add screen
 * directly. Carousel banners skip empty media entries. Selection opens the local recharge request
 * screen, and removal deletes on the server before the row leaves the adapter.
 */
package com.ixdebex.view.fragments.mobile_topup;

import android.os.Bundle;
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
import com.ixdebex.pojo.MobileTopUpBenefList;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.AlertHelper;
import com.ixdebex.utils.AppPreferences;
import com.ixdebex.utils.NetworkChecker;
import com.ixdebex.utils.ToastHelper;
import com.ixdebex.view.activity.DashboardActivity;
import com.ixdebex.view.adapter.ClevertapCarousalBannerAdapter;
import com.ixdebex.view.adapter.MobileTopUpAdapter;
import com.ixdebex.view.customviews.ImageLoader;
import com.ixdebex.view.fragments.BaseFragment;
import com.github.islamkhsh.CardSliderIndicator;
import com.github.islamkhsh.CardSliderViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LocalMobileTopUpFragment extends BaseFragment implements MobileTopUpAdapter.OnTopUpSelectedListener, MobileTopUpAdapter.OnRemoveListener, DisplayUnitListener {
    RecyclerView rvMobileTopUp;
    ConstraintLayout llNoBenef;
    ImageView ivNativeDisplayImage;
    CardSliderViewPager BannerViewPager;
    LinearLayout llCarousal;
    CardSliderIndicator indicator;

    private boolean showHtmlWarning;
    /**
     * Cached inflated layout that onCreateView reuses instead of inflating again.
     */
    private View rootView;
    /**
     * Set in onCreateView; true only after a fresh inflation.
     */
    private boolean viewJustCreated;
    /**
     * Needed by the delete callback to drop the row once the server confirms.
     */
    private MobileTopUpAdapter benefAdapter;

    /**
     * Single-entry request body for deleteBeneficiary, keyed "benef_id".
     */
    private Map<String, String> buildBenefParams(String benefId) {
        Map<String, String> map = new HashMap<>();
        map.put("benef_id", benefId);
        return map;
    }

    private Map<String, String> buildRechargeTypeParams() {
        Map<String, String> map = new HashMap<>();
        // "local" selects this tab's beneficiaries from the shared list endpoint.
        map.put("recharge_type", "local");
        return map;
    }

    @Override
    public void onDisplayUnitsLoaded(ArrayList<CleverTapDisplayUnit> nativeDisplayList) {
        // Units share the same views, so the last unit of a known type decides what is shown.
        for (int i=0; i<nativeDisplayList.size(); i++) {
            renderBanner(nativeDisplayList.get(i));
        }
    }

    private void renderBanner(CleverTapDisplayUnit nativeDisplayCarousalModel) {
        if (nativeDisplayCarousalModel.getType().equals(com.clevertap.android.sdk.displayunits.CTDisplayUnitType.SIMPLE_WITH_IMAGE)){
            llCarousal.setVisibility(View.GONE);
            ivNativeDisplayImage.setVisibility(View.VISIBLE);
            // Only the first content entry's media is shown for a simple banner.
            ImageLoader.getInstance(getActivity()).load(nativeDisplayCarousalModel.getContents().get(0).getMedia()).into(ivNativeDisplayImage);
        } else if (nativeDisplayCarousalModel.getType().equals(com.clevertap.android.sdk.displayunits.CTDisplayUnitType.CAROUSEL_WITH_IMAGE)){
            llCarousal.setVisibility(View.VISIBLE);
            ivNativeDisplayImage.setVisibility(View.GONE);
            List<String> bannerImagesList = new ArrayList<>();
            for (int i=0; i<nativeDisplayCarousalModel.getContents().size(); i++){
                // Entries with empty media are left out, so the pager and indicator count only
                // usable images. With three entries where one has empty media, two pages and two
                // dots are shown.
                if (nativeDisplayCarousalModel.getContents().get(i).getMedia().length() > 0) {
                    bannerImagesList.add(nativeDisplayCarousalModel.getContents().get(i).getMedia());
                }
            }
            BannerViewPager.setAdapter(new ClevertapCarousalBannerAdapter(getActivity(), bannerImagesList));
            indicator.setIndicatorsToShow(bannerImagesList.size());
        }
    }

    /**
     * A new adapter on each successful fetch. This fragment handles both selection and removal
     * callbacks.
     */
    private void setupBenefAdapter(List<MobileTopUpBenefList.DataList> benefData, String noteMsg) {
        benefAdapter = new MobileTopUpAdapter(getActivity(), benefData, ScreenNames.localMobileTopUpScreen, showHtmlWarning, noteMsg, this, this);
        rvMobileTopUp.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvMobileTopUp.setAdapter(benefAdapter);
    }

    private void fetchBenefList() {
        showLoader();
        Call<MobileTopUpBenefList> intlBenefList = new ApiClient().getApiService().getBenefList(buildRechargeTypeParams());
        intlBenefList.enqueue(new Callback<MobileTopUpBenefList>() {
            @Override
            public void onResponse(Call<MobileTopUpBenefList> call, Response<MobileTopUpBenefList> response) {
                // Skips hiding the loader once the activity is gone or finishing.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    hideLoader();
                }
                isSubmitting = false;
                if (AlertHelper.checkResponse(response.body(), getActivity())) {
                    // A null status or null data changes nothing. Any non-success status shows the
                    // empty state.
                    if (response.body().getStatus() != null) {
                        if (response.body().getStatus().equalsIgnoreCase("success")) {
                            if (response.body().getData() != null) {
                                // A non-empty list shows the RecyclerView. An empty one shows
                                // llNoBenef.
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
        // Opens the add screen with no arguments and no warning checks.
        Fragment mobileTopUpAddBenefLocalFragment = new MobileTopUpAddBenefLocalFragment();
        ((DashboardActivity)getActivity()).addFragment(mobileTopUpAddBenefLocalFragment, ScreenNames.mobileTopUpAddBenefLocalScreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // First call inflates; later calls return the cached view after detaching it from its old
        // parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_mobile_top_up, container, false);
            viewJustCreated = true;
        } else {
            viewJustCreated = false;
            // the cached view may have no parent
            try {
                ((ViewGroup)rootView.getParent()).removeView(rootView);
            } catch (Exception ignored) {
            }
        }
        // Returned even if detaching threw, since the exception is ignored.
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both branches do the same thing, so the list is fetched on every onActivityCreated while
        // online, whether or not the view is new.
        if (viewJustCreated) {
            // a new view has been created
            if (new NetworkChecker(getActivity()).isConnected()) {
                // fetch the list from API
                fetchBenefList();
            }
        } else {
            if (new NetworkChecker(getActivity()).isConnected()) {
                // fetch the list from API
                fetchBenefList();
            }
        }
        // Start the CleverTap helper code
        clevertapApi.setDisplayUnitListener(LocalMobileTopUpFragment.this);
        // Raise the event
        clevertapApi.pushEvent("local_benef_listing");
        // End of CleverTap helper code
    }

    @Override
    public void onTopUpSelected(MobileTopUpBenefList.DataList dataList) {
        // Start the CleverTap helper code
        HashMap<String, Object> dataMap = new HashMap<>();
        // The analytics extras hold the stored account status and the chosen number and operator.
        dataMap.put("Account Status", new AppPreferences(getActivity()).getPreferenceValue(AppPreferences.accountStatusKey));
        dataMap.put("Mobile Number", dataList.getPhoneNumber());
        dataMap.put("Operator", dataList.getProviderName());
        // Raise the event with the custom extras
        clevertapApi.pushEvent("recharge_local_benef_select", dataMap);
        // End of CleverTap helper code

        Fragment mobileRechargeLocalRequestFragment = new MobileRechargeLocalRequestFragment();
        Bundle bundle = new Bundle();
        // The request screen receives the selected beneficiary under "response".
        bundle.putSerializable("response", dataList);
        mobileRechargeLocalRequestFragment.setArguments(bundle);
        if (getActivity()!=null) {
            ((DashboardActivity)getActivity()).addFragment(mobileRechargeLocalRequestFragment, ScreenNames.mobileRechargeLocalRequestScreen);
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
                // A missing body shows the connection message; otherwise the status is read
                // straight from the response body.
                if (!AlertHelper.checkResponse(response.body(), getActivity())) {
                    return;
                }
                if (response.body().getStatus().equalsIgnoreCase("success")) {
                    ToastHelper.showToast(response.body().getMsg());
                    benefAdapter.removePendingItem();
                    // 1 means the removed row was the last, so the empty state is shown.
                    if (lastItemToDelete == 1) {
                        rvMobileTopUp.setVisibility(View.GONE);
                        llNoBenef.setVisibility(View.VISIBLE);
                    }
                } else {
                    ToastHelper.showToast(response.body().getMsg());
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
