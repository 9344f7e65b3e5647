/*
 * Home dashboard screen that shows the user's card (colours, name, masked number, logo), the
 * current balance and a paged transaction history, and gates the balance behind a subscription
 * prompt. After attach, onCreateView inflates the layout once and caches it, and viewCreated
 * records whether this pass inflated it. onActivityCreated picks the bottom bar, then on a fresh
 * view either shows the subscription overlay or calls loadBalanceAndTransactions. That method
 * fetches the dashboard, resets paging and fills the balance and list, while onLoadMore fetches
 * later pages through currentPage. The one balanceCall field holds whichever request is in flight,
 * and navigation clicks and onDestroy cancel it.
 */
package com.ixdebex.view.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixdebex.pojo.CheckBalance;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.AlertHelper;
import com.ixdebex.utils.AppPreferences;
import com.ixdebex.utils.LoadingDialog;
import com.ixdebex.utils.LockableScrollView;
import com.ixdebex.utils.NetworkChecker;
import com.ixdebex.utils.PromptDialog;
import com.ixdebex.view.activity.DashboardActivity;
import com.ixdebex.view.adapter.TransactionHistoryAdapter;
import com.ixdebex.view.fragments.mobile_topup.MobileTopUpContainerFragment;

import app.config.AppSettings;
import app.config.ScreenNames;
import app.network.ApiClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    CardView card_view;

    ImageView ivlogo, ivLoading;

    ImageView ivProfile;

    ImageView ivStatement;

    ImageView ivSMSServices;

    ImageView ivHome;

    RelativeLayout rlBalanceActivation;

    TextView tvCardNumber;

    TextView tvFullName;

    TextView tvAmount1;

    TextView tvAmount2;

    TextView tvActivateBalance;

    TextView tvAED;

    TextView tvTransMsg;

    TextView tvWarning;

    RecyclerView rvTransaction;

    LockableScrollView slMain;

    RelativeLayout rlLoadMore;

    RelativeLayout cvWarning;

    TextView tvLoadMore;

    SwipeRefreshLayout swipe_refresh_layout;

    LinearLayout normalBottomBar, mobileServiceBottomBar;

    ImageView ivMobileRecharge;

    LinearLayout llAmount;

    /**
     * True only when onCreateView inflated a new layout on this pass, and false when the cached
     * rootView is returned again. setupToolbar and onActivityCreated read it to skip restyling and
     * reloading a view that already holds its data.
     */
    private boolean viewCreated;

    /**
     * Kept across view recreation so the same inflated hierarchy, with its list and balance
     * already filled, is handed back instead of being rebuilt.
     */
    private View rootView;
    /**
     * The attaching context cast in onAttach, which receives the title text in onViewCreated; a
     * host that does not implement ValueListener makes that cast throw ClassCastException.
     */
    private BaseFragment.ValueListener listener;

    /**
     * Created only when a dashboard load does not come from the swipe gesture, and dismissed in
     * the callbacks under the same isRefreshing test.
     */
    private LoadingDialog balanceLoadingDialog;
    /**
     * Latest dashboard or page request; both loaders overwrite it, so cancelling it reaches only
     * the most recent call.
     */
    private Call<CheckBalance> balanceCall;
    /**
     * Next history page to request. It starts at 2 because the dashboard response already carries
     * the first page, and each dashboard response resets it. For example, after a dashboard load
     * Load More asks for "2" and a success moves it to 3.
     */
    int currentPage = 2;
    /**
     * Rebuilt on every startLoadingAnimation call and stopped through ivLoading.clearAnimation.
     */
    RotateAnimation loadingAnimation;
    /**
     * Null until the first transactions are shown; each dashboard response sets it back to null so
     * the first page builds a new adapter.
     */
    private TransactionHistoryAdapter transactionAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Pushes the registration completion screen on top when the arguments carry
        // from=registration in any letter case; containsKey is checked first so getString is not
        // called for a missing key.
        if (getArguments() != null && getArguments().containsKey("from") && getArguments().getString("from").equalsIgnoreCase("registration")) {
            ((DashboardActivity) getActivity()).addFragment(new RegisterCompletionFragment(), ScreenNames.registerCompletionScreen);
        }
        // Cached profile data in AppSettings is cleared on every attach.
        AppSettings.profileData = null;
        listener = (BaseFragment.ValueListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // First call inflates; later calls reuse the cached hierarchy and mark it as not freshly
        // created.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home, container, false);
            viewCreated = true;
        } else {
            viewCreated = false;
            // A view can have only one parent, so the cached view is detached from its old
            // container before being returned. When it has no parent, the cast call throws on null
            // and the catch ignores it.
            try {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            } catch (Exception e) {
                // the cached view may not be attached to a parent
            }
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only when a request was ever started: stops the swipe spinner and cancels the pending
        // call so it does not finish against a destroyed fragment.
        if (balanceCall != null) {
            if (swipe_refresh_layout.isRefreshing()) {
                swipe_refresh_layout.setRefreshing(false);
            }
            balanceCall.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refresh listener is registered again on every resume.
        setupListeners();

        // While the subscription overlay is visible, refresh and scrolling stay locked and the
        // scroll view jumps to the top so the overlay is in view; otherwise all three are
        // unlocked.
        if (rlBalanceActivation.getVisibility() == View.VISIBLE) {
            swipe_refresh_layout.setEnabled(false);
            slMain.setScrollingEnabled(false);
            rvTransaction.setNestedScrollingEnabled(false);
            slMain.fullScroll(View.FOCUS_UP);
        } else {
            swipe_refresh_layout.setEnabled(true);
            slMain.setScrollingEnabled(true);
            rvTransaction.setNestedScrollingEnabled(true);
        }
        // Restores the Load More label and stops the spinner, since a page load cancelled by
        // navigation never reaches the code that resets them.
        tvLoadMore.setVisibility(View.VISIBLE);
        ivLoading.setVisibility(View.GONE);
        ivLoading.clearAnimation();
    }

    @Override
    public void onRefresh() {
        // Swipe reloads the whole dashboard; because isRefreshing is already true,
        // loadBalanceAndTransactions shows no loading dialog.
        loadBalanceAndTransactions();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sends the full name with a leading space, and the label colour, to the host.
        listener.onValueChanged(" " + ((DashboardActivity) getActivity()).getFullName(), getResources().getColor(R.color.text_label_color));

    }

    /**
     * Shows the subscription prompt with the monthly fee taken from the activity. Subscribe
     * continues only with a network connection, dismissing and calling subscribeBalanceEnquiry;
     * offline, the dialog simply stays open. Not Now only logs an event and dismisses.
     */
    @OnClick
    public void onActivateBalance() {
        clevertapApi.pushEvent("manage_subs_bal");
        PromptDialog promptDialog = new PromptDialog(getActivity(), 0);
        promptDialog.setTitleText("Balance Enquiry");
        promptDialog.setContentVisible(true);
        promptDialog.setContent("A fee of AED " + ((DashboardActivity) getActivity()).getServiceBalance() + "/month will be charged to your account.\nYou can cancel this service at anytime by contacting us.");
        promptDialog.setPositiveText("Subscribe");
        promptDialog.setNegativeVisible(true);
        promptDialog.setNegativeText("Not Now");
        promptDialog.setNegativeListener(new PromptDialog.ClickListener() {
            @Override
            public void onClick(PromptDialog dialog) {
                clevertapApi.pushEvent("subscribe_bal");
                dialog.dismiss();
            }
        });
        promptDialog.setPositiveListener(new PromptDialog.ClickListener() {
            @Override
            public void onClick(PromptDialog dialog) {
                if (new NetworkChecker(getActivity()).isConnected()) {
                    firebaseAnalytics.logEvent("be_alert_subscribe", null);
                    dialog.dismiss();
                    subscribeBalanceEnquiry();
                }
            }
        });
        promptDialog.show();
    }


    /**
     * Calls the activation endpoint behind a blocking loading dialog. On success it stores the
     * subscription flag, shows the result dialog and renders transactions with the same three
     * cases as the dashboard load. Any failure shows the connection error.
     */
    private void subscribeBalanceEnquiry() {

        final LoadingDialog loadingDialog = LoadingDialog.show(getActivity());

        Call<CheckBalance> call = new ApiClient().getApiService().activateBalanceEnquiry();

        call.enqueue(new Callback<CheckBalance>() {
            @Override
            public void onResponse(Call<CheckBalance> call, Response<CheckBalance> response) {

                loadingDialog.dismissLoading();

                CheckBalance checkBalance = response.body();

                // All handling, including the status check, runs only when
                // AlertHelper.checkResponse accepts the body, which may be null.
                if (AlertHelper.checkResponse(checkBalance, getActivity())) {
                    if (checkBalance.getStatus().equalsIgnoreCase("success")) {

                        (new AppPreferences(getActivity())).setFlag(AppPreferences.balanceCheckKey, true);
                        // Dialog shows before the balance is saved below, but its OK handler reads
                        // the stored balance only when tapped, so the saved value is what it
                        // displays.
                        showResultDialog(checkBalance.getMsg(), true, true, response.body().getData().getBalance_enquiry().getMessage());
                        if (response.body().getData().getBalance_enquiry().isSuccess()) {
                            (new AppPreferences(getActivity())).setFlag(AppPreferences.balanceCheckKey, true);
                            (new AppPreferences(getActivity())).setBalance(response.body().getData().getBalance_enquiry().getBalance());
                        }
                        // Non-empty history unlocks scrolling and fills the list; an empty list
                        // shows a fixed hint and hides Load More; a failed history part shows the
                        // server's message instead.
                        if (response.body().getData().getTransactions().isSuccess()) {
                            if (response.body().getData().getTransactions().getData().size() > 0) {
                                tvTransMsg.setVisibility(View.GONE);
                                slMain.setScrollingEnabled(true);
                                rvTransaction.setNestedScrollingEnabled(true);
                                rvTransaction.setVisibility(View.VISIBLE);
                                appendTransactions(response.body().getData().getTransactions().getData());
                            } else {
                                rvTransaction.setVisibility(View.GONE);
                                tvTransMsg.setVisibility(View.VISIBLE);
                                rlLoadMore.setVisibility(View.GONE);
                                tvTransMsg.setText("Once you start using your card, your\ntransactions will appear here");
                            }
                        } else {
                            rvTransaction.setVisibility(View.GONE);
                            tvTransMsg.setVisibility(View.VISIBLE);
                            rlLoadMore.setVisibility(View.GONE);
                            tvTransMsg.setText(response.body().getData().getTransactions().getMessage());
                        }
                    } else {
                        firebaseAnalytics.logEvent("be_transaction_error", null);
                        showResultDialog(checkBalance.getMsg(), false, false, "");
                    }

                }
            }

            @Override
            public void onFailure(Call<CheckBalance> call, Throwable t) {
                loadingDialog.dismissLoading();
                // Only timeouts are logged as a subscription error, but every failure, with or
                // without a message, ends in the connection error.
                if (t.getMessage() != null) {
                    if (t.getMessage().toLowerCase().contains("timeout")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("be_subscription_error", "be_timeout");
                        firebaseAnalytics.logEvent("be_subscription_error", bundle);
                    }

                }
                showConnectionError();
            }
        });
    }

    /**
     * Swaps the Load More label for a spinning icon and requests currentPage as a string.
     */
    @OnClick
    public void onLoadMore() {
        tvLoadMore.setVisibility(View.INVISIBLE);
        ivLoading.setVisibility(View.VISIBLE);

        startLoadingAnimation();

        balanceCall = new ApiClient().getApiService().getTransactionsPage(currentPage + "");

        balanceCall.enqueue(new Callback<CheckBalance>() {
            @Override
            public void onResponse(Call<CheckBalance> call, Response<CheckBalance> response) {
                CheckBalance checkBalance = response.body();
                if (AlertHelper.checkResponse(checkBalance, getActivity())) {
                    if (checkBalance.getStatus().equalsIgnoreCase("success")) {
                        // Page number advances only on success, so a failed or rejected page is
                        // asked for again with the same number.
                        currentPage = currentPage + 1;
                        tvLoadMore.setVisibility(View.VISIBLE);
                        ivLoading.setVisibility(View.GONE);
                        ivLoading.clearAnimation();
                        // Passes the page to appendTransactions; the adapter already exists here
                        // unless a dashboard response has reset it.
                        appendTransactions(response.body().getData().getTransactions().getData());
                    } else {
                        tvLoadMore.setVisibility(View.VISIBLE);
                        ivLoading.setVisibility(View.GONE);
                        ivLoading.clearAnimation();
                    }
                }
            }

            @Override
            public void onFailure(Call<CheckBalance> call, Throwable t) {
                tvLoadMore.setVisibility(View.VISIBLE);
                ivLoading.setVisibility(View.GONE);
                ivLoading.clearAnimation();
                // Failures from cancelled calls ("Socket closed", or messages containing "CANCEL")
                // and failures with no message show nothing; the label is restored either way.
                if (t.getMessage() != null) {
                    if (!t.getMessage().equalsIgnoreCase("Socket closed")) {
                        if (!t.getMessage().contains("CANCEL")) {
                            showConnectionError();
                        }
                    }
                }
            }
        });
    }

    /**
     * Needs a connection; cancels any pending load so its callback does not update this screen
     * after the profile screen is added, and moves the selected icon from home to profile.
     */
    @OnClick
    public void onProfileClick() {
        if (new NetworkChecker(getActivity()).isConnected()) {
            if (balanceCall != null) {
                balanceCall.cancel();
            }
            ivProfile.setSelected(true);
            ivHome.setSelected(false);
            ((DashboardActivity) getActivity()).addFragment(new ProfileFragment(), ScreenNames.profileScreen);
        }
    }

    /**
     * Unlike profile and SMS services, opening the statement has no connectivity check.
     */
    @OnClick
    public void onStatementClick() {
        if (balanceCall != null) {
            balanceCall.cancel();
        }
        ivHome.setSelected(false);
        ivStatement.setSelected(true);
        ((DashboardActivity) getActivity()).addFragment(new CardStatementFragment(), ScreenNames.cardStatementScreen);
    }

    @OnClick
    public void onSMSServiceClick() {
        if (new NetworkChecker(getActivity()).isConnected()) {
            if (balanceCall != null) {
                balanceCall.cancel();
            }
            ivHome.setSelected(false);
            ivSMSServices.setSelected(true);
            ((DashboardActivity) getActivity()).addFragment(new SMSServiceContainerFragment(), ScreenNames.smsServiceContainerScreen);
        }
    }

    /**
     * Only clears the home icon's selection; no recharge icon selection is set here.
     */
    @OnClick
    public void onRechargeClick() {
        if (balanceCall != null) {
            balanceCall.cancel();
        }
        ivHome.setSelected(false);
        ((DashboardActivity) getActivity()).addFragment(new MobileTopUpContainerFragment(), ScreenNames.mobileTopUpContainerScreen);
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        // This fragment handles swipe refresh through onRefresh.
        swipe_refresh_layout.setOnRefreshListener(this);
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();

        // Card styling runs only on a fresh inflation; a reused view keeps its earlier styling.
        // Color.parseColor throws IllegalArgumentException if the activity returns an unparsable
        // colour string.
        if (viewCreated) {
            card_view.setCardBackgroundColor(Color.parseColor(((DashboardActivity) getActivity()).getCardColor()));
            tvFullName.setText(((DashboardActivity) getActivity()).getFullName());

            tvFullName.setTextColor(Color.parseColor(((DashboardActivity) getActivity()).getTextColor()));

            // Three masked groups are prefixed to whatever getCardNumber returns, and the number
            // is drawn at half opacity.
            tvCardNumber.setText("**** **** **** " + ((DashboardActivity) getActivity()).getCardNumber());
            tvCardNumber.setTextColor(Color.parseColor(((DashboardActivity) getActivity()).getThirdColor()));
            tvCardNumber.setAlpha(0.5f);

            tvAmount1.setTextColor(Color.parseColor(((DashboardActivity) getActivity()).getTextColor()));
            tvAmount2.setTextColor(Color.parseColor(((DashboardActivity) getActivity()).getTextColor()));
            tvAED.setTextColor(Color.parseColor(((DashboardActivity) getActivity()).getTextColor()));
            Glide.with(getActivity()).load(((DashboardActivity) getActivity()).getLogoImage()).into(ivlogo);
            tvActivateBalance.setText("Subscribe for AED " + ((DashboardActivity) getActivity()).getServiceBalance() + "/month");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Records home as the current screen in shared app settings.
        AppSettings.currentScreen = ScreenNames.homeScreen;
        swipe_refresh_layout.setColorSchemeResources(R.color.colorPrimary);

        // Mobile service flag decides between the two bottom bars and whether the recharge icon
        // shows.
        if (!(new AppPreferences(getActivity())).getFlag(AppPreferences.mobileServiceKey)) {
            normalBottomBar.setVisibility(View.VISIBLE);
            mobileServiceBottomBar.setVisibility(View.GONE);
            ivMobileRecharge.setVisibility(View.GONE);
        } else {
            normalBottomBar.setVisibility(View.GONE);
            mobileServiceBottomBar.setVisibility(View.VISIBLE);
            ivMobileRecharge.setVisibility(View.VISIBLE);
        }

        // A fresh view runs the full activation check, which may start a network load; a reused
        // view is not reloaded and is only re-locked when balance checking is off.
        if (viewCreated) {
            applyBalanceActivationState();
        } else {
            if (!(new AppPreferences(getActivity())).isBalanceCheck()) {
                swipe_refresh_layout.setEnabled(false);
                slMain.setScrollingEnabled(false);
                rvTransaction.setNestedScrollingEnabled(false);
                rlBalanceActivation.setVisibility(View.VISIBLE);
            }
        }
        // Home icon is selected and the other tab icons cleared, undoing selections made by the
        // navigation clicks before leaving.
        ivHome.setSelected(true);
        ivSMSServices.setSelected(false);
        ivStatement.setSelected(false);
        ivProfile.setSelected(false);
    }

    /**
     * Fetches balance and first history page together. A spinner dialog appears only when the
     * swipe gesture is not already showing progress, and both callbacks undo whichever indicator
     * applies.
     */
    private void loadBalanceAndTransactions() {

        if (!swipe_refresh_layout.isRefreshing()) {
            balanceLoadingDialog = LoadingDialog.show(getActivity());
        }

        balanceCall = new ApiClient().getApiService().getDashboard();

        balanceCall.enqueue(new Callback<CheckBalance>() {
            @Override
            public void onResponse(Call<CheckBalance> call, Response<CheckBalance> response) {

                // Same isRefreshing test as at the start decides whether to stop the swipe spinner
                // or dismiss the dialog.
                if (swipe_refresh_layout.isRefreshing()) {
                    swipe_refresh_layout.setRefreshing(false);
                } else {
                    balanceLoadingDialog.dismissLoading();
                }

                // Reset before parsing so the first page builds a new adapter and Load More starts
                // again from page 2.
                transactionAdapter = null;
                currentPage = 2;
                CheckBalance checkBalance = response.body();
                if (AlertHelper.checkResponse(checkBalance, getActivity())) {
                    if (checkBalance.getStatus().equalsIgnoreCase("success")) {
                        if (response.body().getData().getBalance_enquiry().isSuccess()) {
                            cvWarning.setVisibility(View.GONE);
                            tvAED.setVisibility(View.VISIBLE);
                            tvAmount2.setVisibility(View.VISIBLE);
                            (new AppPreferences(getActivity())).setBalance(response.body().getData().getBalance_enquiry().getBalance());
                            // Stored balance is split at the decimal point, so "1234.50" shows as
                            // "1234" and ".50".
                            String[] amounts = (new AppPreferences(getActivity())).getBalance().split("\\.");
                            tvAmount1.setText(amounts[0]);
                            tvAmount2.setText("." + amounts[1]);
                        } else {
                            // Failed balance enquiry shows the server message in the warning card
                            // and a zero balance split as "0." and "00".
                            cvWarning.setVisibility(View.VISIBLE);
                            tvAED.setVisibility(View.VISIBLE);
                            tvAmount1.setText("0.");
                            tvAmount2.setText("00");
                            tvAmount2.setVisibility(View.VISIBLE);
                            tvWarning.setText(response.body().getData().getBalance_enquiry().getMessage());
                        }
                    }
                    // History is rendered whenever checkResponse accepts the body, whether or not
                    // the status is success.
                    if (response.body().getData().getTransactions().isSuccess()) {
                        if (response.body().getData().getTransactions().getData().size() > 0) {
                            tvTransMsg.setVisibility(View.GONE);
                            slMain.setScrollingEnabled(true);
                            rvTransaction.setNestedScrollingEnabled(true);
                            rvTransaction.setVisibility(View.VISIBLE);
                            appendTransactions(response.body().getData().getTransactions().getData());
                        } else {
                            rvTransaction.setVisibility(View.GONE);
                            tvTransMsg.setVisibility(View.VISIBLE);
                            rlLoadMore.setVisibility(View.GONE);
                            tvTransMsg.setText("Once you start using your card, your\ntransactions will appear here");
                        }
                    } else {
                        rvTransaction.setVisibility(View.GONE);
                        tvTransMsg.setVisibility(View.VISIBLE);
                        rlLoadMore.setVisibility(View.GONE);
                        tvTransMsg.setText(response.body().getData().getTransactions().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<CheckBalance> call, Throwable t) {

                if (swipe_refresh_layout.isRefreshing()) {
                    swipe_refresh_layout.setRefreshing(false);
                } else {
                    balanceLoadingDialog.dismissLoading();
                }
                if (t.getMessage() != null) {
                    if (!t.getMessage().equalsIgnoreCase("Socket closed")) {
                        if (!t.getMessage().contains("CANCEL")) {
                            showConnectionError();
                        }
                    }
                }
            }
        });
    }

    /**
     * Sums the trn_data entries across all groups in the list passed in; fewer than 20 hides Load
     * More. For example, groups of 12 and 5 give 17 and hide it, while 12 and 8 give 20 and show
     * it.
     */
    private void updateLoadMoreVisibility(List<CheckBalance.TransactionData> transactions) {

        int count = 0;
        for (int i = 0; i < transactions.size(); i++) {
            count = count + transactions.get(i).getTrn_data().size();
        }

        if (count < 20) {
            rlLoadMore.setVisibility(View.GONE);
        } else {
            rlLoadMore.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Without a balance check, a fixed placeholder amount "20000.00" sits under the subscription
     * overlay and refresh and scrolling are locked. With it, scrolling is unlocked, the amount is
     * blanked and the dashboard is loaded.
     */
    private void applyBalanceActivationState() {
        if ((!(new AppPreferences(getActivity())).isBalanceCheck())) {
            tvAmount1.setText("20000");
            tvAmount2.setText(".00");
            rlBalanceActivation.setVisibility(View.VISIBLE);
            swipe_refresh_layout.setRefreshing(false);
            swipe_refresh_layout.setEnabled(false);
            slMain.setScrollingEnabled(false);
            rvTransaction.setNestedScrollingEnabled(false);
        } else {
            swipe_refresh_layout.setEnabled(true);
            slMain.setScrollingEnabled(true);
            rvTransaction.setNestedScrollingEnabled(true);
            tvAmount1.setText("");
            tvAmount2.setText("");
            rlBalanceActivation.setVisibility(View.GONE);
            loadBalanceAndTransactions();
        }
    }

    /**
     * Null lists are ignored. The first call sets the layout manager and a new adapter; later
     * calls hand the list to the existing adapter and redraw. Both paths recompute Load More from
     * this list only.
     */
    private void appendTransactions(List<CheckBalance.TransactionData> transactions) {
        if (transactions == null) {
            return;
        }
        if (transactionAdapter == null) {
            rvTransaction.setLayoutManager(new LinearLayoutManager(getActivity()));
            transactionAdapter = new TransactionHistoryAdapter(getActivity(), transactions);
            rvTransaction.setAdapter(transactionAdapter);
            updateLoadMoreVisibility(transactions);
        } else {
            transactionAdapter.setTransactions(transactions);
            transactionAdapter.notifyDataSetChanged();
            updateLoadMoreVisibility(transactions);
        }
    }

    /**
     * string is the dialog body, status chooses the success or error title, b says whether OK
     * should reveal the balance, and message is the warning shown when no balance is stored.
     */
    private void showResultDialog(String string, boolean status, boolean b, String message) {
        PromptDialog promptDialog = new PromptDialog(getActivity(), 0);
        promptDialog.setTitleText(status ? "Congratulations!" : "Error");
        promptDialog.setContentVisible(true);
        promptDialog.setContent(string);
        promptDialog.setPositiveText("OK");
        promptDialog.setNegativeVisible(false);
        promptDialog.setPositiveListener(new PromptDialog.ClickListener() {
            @Override
            public void onClick(PromptDialog dialog) {
                dialog.dismiss();
                if (b) {
                    rlBalanceActivation.setVisibility(View.GONE);
                    swipe_refresh_layout.setEnabled(true);
                    slMain.setScrollingEnabled(true);

                    // Balance is read when OK is tapped. A non-empty value is split at the point,
                    // as in the dashboard load; an empty one shows the warning card with a zero
                    // amount.
                    if ((new AppPreferences(getActivity())).getBalance().length() > 0) {
                        tvAmount2.setVisibility(View.VISIBLE);
                        String[] amounts = (new AppPreferences(getActivity())).getBalance().split("\\.");
                        tvAmount1.setText(amounts[0]);
                        tvAmount2.setText("." + amounts[1]);
                        cvWarning.setVisibility(View.GONE);
                    } else {
                        cvWarning.setVisibility(View.VISIBLE);
                        tvAED.setVisibility(View.VISIBLE);
                        tvAmount1.setText("0.");
                        tvAmount2.setText("00");
                        tvAmount2.setVisibility(View.VISIBLE);
                        tvWarning.setText(message);
                    }

                }
            }
        });
        promptDialog.show();
    }

    /**
     * Spins the load-more icon about its centre from 0 to 359 degrees every 800 ms at constant
     * speed, repeating until clearAnimation is called.
     */
    private void startLoadingAnimation() {
        ivLoading.setDrawingCacheEnabled(true);
        loadingAnimation = new RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        loadingAnimation.setDuration(800);
        loadingAnimation.setInterpolator(new LinearInterpolator());
        loadingAnimation.setRepeatCount(Animation.INFINITE);
        ivLoading.startAnimation(loadingAnimation);
    }
}
