/*
 * Shows the user's money-transfer beneficiaries, fetched from the API, in a RecyclerView with an
 * empty-state panel, and sends taps to the transfer request, add-beneficiary, rates or EID-scan
 * screens. onCreateView keeps one root view across view recreations and sets needsReload.
 * onActivityCreated then calls loadBeneficiaries only for a fresh view, or when the inherited
 * isHintEnabled flag is still set. A successful list load stores pendingMsg, rejectedMsg,
 * collectionText and eidPending, which later clicks read, so those handlers depend on a load
 * having finished first. Every API call shows the loader before it starts and hides it in both
 * callbacks, and pull-to-refresh replays onActivityCreated through reloadFragment.
 */
package com.ixdebex.view.fragments.money_transfer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdebex.view.fragments.dashboard.DashboardFragment;
import com.ixdebex.pojo.BasePojo;
import com.ixdebex.pojo.Exchange.MoneyTransfer.CountryListModel;
import com.ixdebex.pojo.Exchange.MoneyTransfer.MTBenefListModel;
import com.ixdebex.pojo.Exchange.MoneyTransfer.PurposeModel;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.AlertHelper;
import com.ixdebex.utils.AppPreferences;
import com.ixdebex.utils.NetworkChecker;
import com.ixdebex.utils.SignUpAlertDialog;
import com.ixdebex.utils.ToastHelper;
import com.ixdebex.view.activity.DashboardActivity;
import com.ixdebex.view.activity.EIDAlertActivity;
import com.ixdebex.view.activity.InternalBrowserActivity;
import com.ixdebex.view.adapter.MoneyTransferAdapter;
import com.ixdebex.view.fragments.BaseFragment;
import com.ixdebex.view.fragments.UpdateEID.ScanEIDFront;
import com.ixdebex.view.fragments.money_transfer.add_beneficiary.MoneyTransferAddBeneficiaryFragment1;
import com.ixdebex.view.fragments.money_transfer.transaction.MoneyTransferRequestFragment;
import com.ixdebex.view.fragments.rates.RatesContainerFragment;

import app.config.ScreenNames;
import app.network.ApiClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoneyTransferBenefListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, MoneyTransferAdapter.OnBeneficiarySelectedListener, MoneyTransferAdapter.OnBeneficiaryActionListener {

    /**
     * loadCountries reads this: 1 opens the first add-beneficiary screen and any other value opens
     * the rates container; checkRates sets it to 2 before calling.
     */
    private int action;
    /**
     * True after a fresh inflate or a reloadFragment call, and it makes onActivityCreated fetch
     * the list; false when the cached view is reused.
     */
    private boolean needsReload;
    /**
     * Kept across onCreateView calls so the list already shown survives when the fragment's view
     * is recreated.
     */
    private View rootView;
    private MoneyTransferAdapter adapter;
    /**
     * Last bundle given to onActivityCreated, handed back to it by reloadFragment.
     */
    private Bundle savedState;
    /**
     * Holds only the error dialog from showErrorDialog; showNoticeDialog uses a local dialog
     * instead.
     */
    private SignUpAlertDialog dialog;
    /**
     * Set by openTransferRequest from collectionText for the chosen beneficiary's country and
     * passed on as "locationText".
     */
    String locationText;

    @SuppressLint("NonConstantResourceId")
    RecyclerView rvMoneyTransfer;

    @SuppressLint("NonConstantResourceId")
    SwipeRefreshLayout swipe_refresh_layout;

    @SuppressLint("NonConstantResourceId")
    ConstraintLayout llNoBenef;

    /**
     * pendingMsg, rejectedMsg and collectionText come from the last successful list response and
     * stay null until one arrives; openTransferRequest reads collectionText without a null check.
     */
    private String pendingMsg;
    private String rejectedMsg;
    private MTBenefListModel.CollectionText collectionText;

    /**
     * Set to true only when the list call returns code "2", and cleared by a successful load;
     * onSubmit then opens the EID alert with type "index", and loadCountries passes it to the
     * rates screen as "index".
     */
    private boolean eidPending = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Registered in onAttach, before the fragment is created, as AndroidX requires for result
        // launchers; onSubmit launches EIDAlertActivity through it.
        scanEidLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Only RESULT_OK from the EID alert goes on to the front-of-EID scan
                        // screen; a cancelled result leaves this screen as it is.
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Fragment fragment = new ScanEIDFront();
                            ((DashboardActivity)(getActivity())).addFragment(fragment, ScreenNames.updateEidFrontScreen);
                        }
                    }
                }
        );
    }


    ActivityResultLauncher<Intent> scanEidLauncher;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuse the cached view and detach it from its previous parent
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_money_transfer_benef_list, container, false);
            // A new view has an empty list, so onActivityCreated must fetch it.
            needsReload = true;
        } else {
            // The reused view still holds its list, so no fetch follows unless isHintEnabled is
            // set.
            needsReload = false;
            // The cached view has to leave its old parent before it is returned again; if it has
            // no parent, the exception is ignored.
            try {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            } catch (Exception e){}
        }

        return rootView;
    }


    /**
     * Fetches the country list and passes the whole response as the Serializable "response" to the
     * screen chosen by action; a non-success status shows the server message as a toast.
     */
    private void loadCountries() {
        showLoader();
        new ApiClient().getApiService().getCountryList().enqueue(new Callback<CountryListModel>() {
            @Override
            public void onResponse(Call<CountryListModel> call, Response<CountryListModel> response) {
                hideLoader();
                // Goes on only when AlertHelper.checkResponse accepts the body; the status is then
                // compared ignoring case.
                if (AlertHelper.checkResponse(response.body(), getActivity())) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("response", response.body());
                        if(action==1) {
                            MoneyTransferAddBeneficiaryFragment1 fragment = new MoneyTransferAddBeneficiaryFragment1();
                            fragment.setArguments(bundle);
                            ((DashboardActivity) requireActivity()).addFragment(fragment, ScreenNames.moneyTransferAddBeneficiary1Screen);
                        }else{
                            RatesContainerFragment fragment = new RatesContainerFragment();
                            // The rates screen also receives eidPending under the key "index".
                            bundle.putBoolean("index", eidPending);

                            fragment.setArguments(bundle);
                            ((DashboardActivity)getActivity()).addFragment(fragment, ScreenNames.ratesContainerScreen);
                        }
                    } else {
                        ToastHelper.showToast(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<CountryListModel> call, Throwable t) {
                hideLoader();
                showConnectionError();
            }
        });
    }

    /**
     * Fetches transfer purposes and opens the first add-beneficiary screen with the response under
     * "response"; onSubmit calls this once the KYC and EID checks pass.
     */
    void loadPurposes() {
        showLoader();
        new ApiClient().getApiService().getPurposesModel().enqueue(new Callback<PurposeModel>() {
            @Override
            public void onResponse(Call<PurposeModel> call, Response<PurposeModel> response) {
                hideLoader();
                if (AlertHelper.checkResponse(response.body(), getActivity())) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("response", response.body());
                        MoneyTransferAddBeneficiaryFragment1 fragment = new MoneyTransferAddBeneficiaryFragment1();
                        fragment.setArguments(bundle);
                        ((DashboardActivity) requireActivity()).addFragment(fragment, ScreenNames.moneyTransferAddBeneficiary1Screen);
                    } else {
                        ToastHelper.showToast(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<PurposeModel> call, Throwable t) {
                hideLoader();
                showConnectionError();
            }
        });
    }

    /**
     * Forces a reload and replays onActivityCreated with the saved bundle, so the network check
     * and the list fetch run again; any exception thrown is dropped.
     */
    public void reloadFragment() {
        try {
            needsReload = true;
            onActivityCreated(savedState);
        } catch (Exception e) {

        }
    }

    @Override
    public void onRefresh() {
        reloadFragment();
        // The spinner stops at once, while the loader shown by loadBeneficiaries covers the fetch
        // itself.
        swipe_refresh_layout.setRefreshing(false);
    }

    /**
     * Fills the list or shows the empty panel. A network failure only calls hideLoader, so the
     * current list and panel stay as they are.
     */
    private void loadBeneficiaries() {

        showLoader();
        new ApiClient().getApiService().getBenefListModel().enqueue(new Callback<MTBenefListModel>() {
            @Override
            public void onResponse(Call<MTBenefListModel> call, Response<MTBenefListModel> response) {
                hideLoader();
                if (AlertHelper.checkResponse(response.body(), getActivity())) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        // Clearing isHintEnabled stops a later reuse of the cached view from
                        // fetching again, and a success also clears eidPending.
                        isHintEnabled = false;
                        eidPending = false;
                        if(response.body().getData()!=null) {
                            pendingMsg = response.body().getData().getPending_msg();
                            rejectedMsg = response.body().getData().getRejected_msg();
                            collectionText = response.body().getData().getCollection_text();

                            rvMoneyTransfer.setVisibility(View.VISIBLE);
                            llNoBenef.setVisibility(View.GONE);
                            rvMoneyTransfer.setLayoutManager(new LinearLayoutManager(getActivity()));
                            // A data block with an empty beneficiary list shows the empty panel,
                            // the same as a missing data block.
                            if (response.body().getData().getBenef_data().size() > 0) {
                                setBeneficiaries(response.body().getData().getBenef_data());
                            } else {
                                rvMoneyTransfer.setVisibility(View.GONE);
                                llNoBenef.setVisibility(View.VISIBLE);
                            }
                        }else {
                            rvMoneyTransfer.setVisibility(View.GONE);
                            llNoBenef.setVisibility(View.VISIBLE);
                        }
                    } else {

                        // Any non-success status hides the list and shows the empty panel before
                        // the code is checked.
                        rvMoneyTransfer.setVisibility(View.GONE);
                        llNoBenef.setVisibility(View.VISIBLE);

                        // Code "2" shows no dialog and only sets eidPending; any other code opens
                        // the error dialog, for example code "4" offers "Add Emirates ID".
                        if (!response.body().getCode().equals("2")) {
                            showErrorDialog(response.body().getMsg(), response.body().getCode());
                        }else {
                            eidPending = true;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<MTBenefListModel> call, Throwable t) {
                hideLoader();

            }
        });
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        // Pull-to-refresh on this layout calls onRefresh here.
        swipe_refresh_layout.setOnRefreshListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        savedState = savedInstanceState;
        // On first display needsReload is true and the list loads; on a later reuse it loads only
        // if isHintEnabled is still set; with no connection either way, the dashboard replaces
        // this screen.
        if (needsReload) {
            if (new NetworkChecker(getActivity()).isConnected()) {
                loadBeneficiaries();
            } else {
                ((DashboardActivity) getActivity()).showFragment(new DashboardFragment(), "DashboardFragment");
            }
        } else {
            if (isHintEnabled) {
                if (new NetworkChecker(getActivity()).isConnected()) {
                    loadBeneficiaries();
                } else {
                    ((DashboardActivity) getActivity()).showFragment(new DashboardFragment(), "DashboardFragment");
                }
            }
        }

        swipe_refresh_layout.setColorSchemeResources(R.color.colorMoneyTransferToolbar);
    }

    @OnClick
    public void checkRates() {
        action = 2;
        clevertapApi.pushEvent("Check_Rates");
        // When offline nothing happens and no message is shown.
        if (new NetworkChecker(getActivity()).isConnected()) {
            loadCountries();
        }
    }

    @Override
    public void onBeneficiarySelected(String beneficiaryId, MTBenefListModel.BeneficiaryData beneficiary) {

        // Analytics event with the beneficiary's country, bank, branch and transfer type, sent
        // before the status check.
        HashMap<String, Object> map = new HashMap<>();
        map.put("Beneficiary Country", beneficiary.getCountryName());
        map.put("Bank Name", beneficiary.getBankName());
        map.put("Branch Name", beneficiary.getBankBranchName());
        map.put("Transfer Type", beneficiary.getTransferType());
        clevertapApi.pushEvent("transfer_benef", map);


        // The status is compared in lower case, so "Pending" and "PENDING" both match; pending or
        // rejected shows the stored message, and any other status opens the transfer request.
        if (beneficiary.getStatus().toLowerCase().equals("pending")) {
            showNoticeDialog(pendingMsg);
        } else if (beneficiary.getStatus().toLowerCase().equals("rejected")) {
            showNoticeDialog(rejectedMsg);
        } else {
            openTransferRequest(beneficiary);
        }
    }

    /**
     * Deletes the beneficiary by id; on success it sends an analytics event and the adapter drops
     * the row it marked as pending.
     */
    @Override
    public void onBeneficiaryAction(String id, String countryCode, String transferType) {

        showLoader();
        new ApiClient().getApiService().deleteBenefeciary(buildBeneficiaryIdMap(id)).enqueue(new Callback<BasePojo>() {
            @Override
            public void onResponse(Call<BasePojo> call, Response<BasePojo> response) {
                hideLoader();
                if (AlertHelper.checkResponse(response.body(), getActivity())) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("Transfer Type", transferType);
                        clevertapApi.pushEvent("transfer_delete_confirm", map);
                        adapter.removePendingItem();
                    } else {
                        ToastHelper.showToast(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BasePojo> call, Throwable t) {
                hideLoader();
                showConnectionError();
            }
        });

    }

    @OnClick
    public void onPromoClick() {

        // The stored nationality goes into the analytics event, and the internal browser then
        // opens with no extras.
        String country = new AppPreferences(getActivity()).getPreferenceValue(AppPreferences.nationalityKey);
        HashMap<String, Object> map = new HashMap<>();
        map.put("Country", country);
        clevertapApi.pushEvent("transfer_video", map);

        Intent intent = new Intent(getActivity(), InternalBrowserActivity.class);
        startActivity(intent);
    }

    @OnClick
    public void onSubmit() {

        // The stored KYC value is checked first: "not_added" or "cs_pending" is passed as "type",
        // so it takes priority over eidPending; the purposes load runs only when neither applies
        // and the device is online.
        if(new AppPreferences(getActivity()).getPreferenceValue(AppPreferences.showKycPopupKey).equals("not_added") ||
                new AppPreferences(getActivity()).getPreferenceValue(AppPreferences.showKycPopupKey).equals("cs_pending")) {

            Intent intent = new Intent(getActivity(), EIDAlertActivity.class);
            intent.putExtra("type",new AppPreferences(getActivity()).getPreferenceValue(AppPreferences.showKycPopupKey));
            scanEidLauncher.launch(intent);
        }else if( eidPending) {
            Intent intent = new Intent(getActivity(), EIDAlertActivity.class);
            intent.putExtra("type","index");
            scanEidLauncher.launch(intent);
        }else {
            if (new NetworkChecker(getActivity()).isConnected()) {

                String country = new AppPreferences(getActivity()).getPreferenceValue(AppPreferences.nationalityKey);
                HashMap<String, Object> map = new HashMap<>();
                map.put("Country", country);
                clevertapApi.pushEvent("transfer_add_benef", map);

                loadPurposes();
            }
        }
    }

    /**
     * The delete request body has the single key "benef_id".
     */
    private Map<String, String> buildBeneficiaryIdMap(String beneficiaryId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("benef_id", beneficiaryId);
        return map;
    }

    private void openTransferRequest(MTBenefListModel.BeneficiaryData data) {



        // Picks collection text by country code: IN, BD, NP, LK and PK have their own text, and
        // any other code gets the PH text, so "NP" gives getNP() and "AE" gives getPH().
        locationText = data.getCountryCode().equals("IN") ? collectionText.getIN():
                data.getCountryCode().equals("BD") ? collectionText.getBD():
                        data.getCountryCode().equals("NP") ? collectionText.getNP():
                                data.getCountryCode().equals("LK") ? collectionText.getLK():
                                        data.getCountryCode().equals("PK") ? collectionText.getPK():
                                        collectionText.getPH();

        MoneyTransferRequestFragment fragment = new MoneyTransferRequestFragment();
        Bundle bundle = new Bundle();
        // First and last name joined with one space.
        bundle.putString("name", data.getFirstName() + " " + data.getLastName());
        bundle.putString("account", data.getAccountNumber());
        bundle.putString("country_code", data.getCountryCode());
        bundle.putString("benef_id", data.getId());
        bundle.putString("transfer_type", data.getTransferType());
        bundle.putString("bank_name",data.getBankName());
        bundle.putString("branch_name",data.getBankBranchName());
        // deeplink is always false from this list, and the transfer type is passed twice, as
        // "transfer_type" and "trnType".
        bundle.putBoolean("deeplink", false);
        bundle.putString("purpose_id", data.getMoneyTransferReasonId());
        bundle.putString("purpose_value", data.getMoneyTransferReason());
        bundle.putString("trnType", data.getTransferType());
        bundle.putString("locationText",locationText);
        bundle.putString("currency",data.getCurrency());
        bundle.putString("countryName", data.getCountryName());

        fragment.setArguments(bundle);
        // Nothing opens if the fragment is detached when this runs.
        if (getActivity()!=null)
            ((DashboardActivity) getActivity()).addFragment(fragment, ScreenNames.moneyTransferRequestScreen);
    }

    private void setBeneficiaries(List<MTBenefListModel.BeneficiaryData> beneficiaries) {
        // A new adapter is made on each load, with this fragment as both the selection and the
        // action listener.
        adapter = new MoneyTransferAdapter(getActivity(), beneficiaries, this, this);
        rvMoneyTransfer.setAdapter(adapter);
    }

    /**
     * One-button notice with only "Ok, Got It", which just dismisses it.
     */
    private void showNoticeDialog(String message) {
        SignUpAlertDialog dialog = new SignUpAlertDialog(getActivity(), 0);
        dialog.setContentVisible(true);
        dialog.setMessage(message);
        dialog.setPositiveText("Ok, Got It");
        dialog.setNegativeVisible(false);
        dialog.setNegativeListener(null);
        dialog.setPositiveListener(new SignUpAlertDialog.ClickListener() {
            @Override
            public void onClick(SignUpAlertDialog dialog) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Non-cancellable notice: code "4" shows "Add Emirates ID" with "Not Now", and other codes
     * show only "Ok, Got It"; every button except "Add Emirates ID" goes back to the dashboard.
     */
    private void showErrorDialog(String message, String code) {
        dialog = new SignUpAlertDialog(getActivity(), 5);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitleText("Important Notice");
        dialog.setContentVisible(true);
        dialog.setMessage(message);
        dialog.setPositiveText((code.equals("4") ? "Add Emirates ID" : "Ok, Got It"));
        dialog.setNegativeText("Not Now");
        dialog.setNegativeVisible(code.equals("4") ? true : false);

        dialog.setNegativeListener(new SignUpAlertDialog.ClickListener() {
            @Override
            public void onClick(SignUpAlertDialog dialog) {
                dialog.dismiss();
                ((DashboardActivity) getActivity()).showFragment(new DashboardFragment(), "DashboardFragment");
            }
        });

        dialog.setPositiveListener(new SignUpAlertDialog.ClickListener() {
            @Override
            public void onClick(SignUpAlertDialog view) {
                view.dismiss();
                if (getActivity() != null) {
                    // Code "4" adds the EID front scan on top; any other code replaces this screen
                    // with the dashboard.
                    if(code.equalsIgnoreCase("4")) {
                        ((DashboardActivity) getActivity()).addFragment(new ScanEIDFront(), ScreenNames.updateEidFrontScreen);
                    }else
                    ((DashboardActivity) getActivity()).showFragment(new DashboardFragment(), "DashboardFragment");
                }
            }
        });
        dialog.show();
    }
}
