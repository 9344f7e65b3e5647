/*
 * Drives the main dashboard screen: it shows the card balance and recent transactions, a tips
 * slider, and service shortcuts that open other screens through the hosting DashboardActivity.
 * Once the activity is created, onActivityCreated sets up the bottom bar from the stored mobile
 * and remittance flags, then calls updateBalanceSection and setupTips. updateBalanceSection either
 * shows the subscription prompt or starts loadBalance and loadTransactions, each an asynchronous
 * Retrofit call that swaps a shimmer placeholder for content or a try-again icon. AppPreferences
 * flags and the needsTransactionRefresh field are shared between these calls, and they decide
 * whether a reused view fetches data again.
 */
package com.ixdebex.view.fragments.dashboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdebex.pojo.BalanceEnquiry;
import com.ixdebex.pojo.CheckBalance;
import com.ixdebex.pojo.TransactionHistory;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.AlertHelper;
import com.ixdebex.utils.AppPreferences;
import com.ixdebex.utils.LoadingDialog;
import com.ixdebex.utils.NetworkChecker;
import com.ixdebex.utils.SignUpAlertDialog;
import com.ixdebex.view.activity.DashboardActivity;
import com.ixdebex.view.activity.Login.Login1Activity;
import com.ixdebex.view.adapter.DashboardTransactionHistoryAdapter;
import com.ixdebex.view.adapter.TipsAdapter;
import com.ixdebex.view.fragments.BaseFragment;
import com.ixdebex.view.fragments.CardStatementFragment;
import com.ixdebex.view.fragments.ChangePassword.ChangePwdAddMobileNumber;
import com.ixdebex.view.fragments.ProfileFragment;
import com.ixdebex.view.fragments.SMSServiceContainerFragment;
import com.ixdebex.view.fragments.mobile_topup.MobileTopUpContainerFragment;
import com.ixdebex.view.fragments.money_transfer.MoneyTransferContainerFragment;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.islamkhsh.CardSliderIndicator;
import com.github.islamkhsh.CardSliderViewPager;

import app.config.AppSettings;
import app.config.ScreenNames;
import app.network.ApiClient;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashboardFragment extends BaseFragment implements TipsAdapter.OnTipClickListener {

    RelativeLayout rlBalance_Transaction;
    CardSliderViewPager tipsViewPager;
    CardSliderIndicator indicator;
    RelativeLayout rlError;
    ImageView ivTryAgainTrn;
    ImageView ivTryAgainBalance;
    RelativeLayout mobileServiceBottomBar;
    LinearLayout normalBottomBar;
    LinearLayout llSubscription;
    LinearLayout llTransaction;
    LinearLayout llAmount;
    ShimmerFrameLayout shimmer_view_balance;
    ShimmerFrameLayout shimmer_view_trn;
    LinearLayout ll_placeholder_balance;
    LinearLayout ll_placeholder_trn;
    RelativeLayout rlService;
    TextView tvNoTransaction;
    TextView subscribeText;
    TextView tvAmount1;
    TextView tvAmount2;
    TextView tvService;
    TextView tvStatement;
    TextView tvRecharge;
    ImageView ivMoneyTransfer;
    ImageView ivLocal;
    ImageView ivInternational;
    ImageView ivMobileRecharge;
    RelativeLayout rl_country_not_available;
    RecyclerView rvTransaction;
    /**
     * True on first inflation, after any transaction response and after a successful subscription.
     * Set false when the kept view is reused, so updateBalanceSection does not refetch the list
     * already shown in it.
     */
    private boolean needsTransactionRefresh;
    private TransactionHistory lastTransactionHistory;
    private View rootView;


    /**
     * Tip artwork in slider order; onTipClick reacts only to positions 0, 1 and 4, so taps on the
     * other slides are only logged.
     */
    int[] tipImages = {
            R.drawable.ic_tips4,
            R.drawable.ic_tips3,
            R.drawable.ic_tips1,
            R.drawable.ic_tips2,
            R.drawable.ic_tips5,
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.dashboard, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The inflated view is kept and reused; on reuse it is detached from its old parent first
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_dashboard, container, false);
            needsTransactionRefresh = true;
        } else {
            needsTransactionRefresh = false;
            try {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            } catch (Exception e) {
            }
        }

        return rootView;
    }

    /**
     * Subscribes to balance enquiry behind a blocking loading dialog, which is dismissed in both
     * callbacks. On success the flag is stored and the list marked for fetching, then the balance
     * section is refreshed.
     */
    private void subscribeBalance() {
        // The dialog is captured by both callbacks below, and each dismisses it before doing
        // anything else, so the screen is never left blocked after a reply or failure.
        LoadingDialog loadingDialog = LoadingDialog.show(getActivity());
        new ApiClient().getApiService().activateBalanceEnquiryV1().enqueue(new Callback<CheckBalance>() {
            @Override
            public void onResponse(Call<CheckBalance> call, Response<CheckBalance> response) {
                loadingDialog.dismissLoading();
                // The status is read only when AlertHelper.checkResponse accepts the body;
                // otherwise nothing here changes state.
                if (AlertHelper.checkResponse(response.body(), getActivity())) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        // Setting balanceCheckKey before updateBalanceSection makes isBalanceCheck
                        // true, so that call hides the prompt and starts the fetches instead of
                        // showing the prompt again.
                        new AppPreferences(getActivity()).setFlag(AppPreferences.balanceCheckKey, true);
                        needsTransactionRefresh = true;
                        updateBalanceSection();
                    } else {
                        firebaseAnalytics.logEvent("be_transaction_error", null);
                        showErrorDialog(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<CheckBalance> call, Throwable t) {
                loadingDialog.dismissLoading();
                // Only a failure whose message contains "timeout", in any letter case, is logged
                // with the be_timeout parameter; the connection error is shown for every failure.
                if (t.getMessage() != null) {
                    if (t.getMessage().toLowerCase().contains("timeout")) {
                        Bundle params = new Bundle();
                        params.putString("be_subscription_error", "be_timeout");
                        firebaseAnalytics.logEvent("be_subscription_error", params);
                    }
                }
                showConnectionError();
            }
        });
    }

    @OnClick
    public void onTryAgainBalanceClick() {
        if (new NetworkChecker(getActivity()).isConnected()) {
            loadBalance();
        }
    }

    /**
     * Resets the balance area to its loading state before the request: try-again icon and amount
     * hidden, shimmer placeholder running, error panel hidden.
     */
    private void loadBalance() {
        ivTryAgainBalance.setVisibility(View.GONE);
        llAmount.setVisibility(View.GONE);
        ll_placeholder_balance.setVisibility(View.VISIBLE);
        shimmer_view_balance.startShimmer();
        llAmount.setVisibility(View.GONE);
        rlError.setVisibility(View.GONE);
        new ApiClient().getApiService().getBalanceInquiry().enqueue(new Callback<BalanceEnquiry>() {
            @Override
            public void onResponse(Call<BalanceEnquiry> call, Response<BalanceEnquiry> response) {
                // The placeholder and shimmer are stopped before the body is checked, so they stop
                // even when checkResponse rejects it.
                ll_placeholder_balance.setVisibility(View.GONE);
                shimmer_view_balance.stopShimmer();
                if (AlertHelper.checkResponse(response.body(), getActivity())) {
                    try {
                        if (response.body().getStatus().equalsIgnoreCase("success")) {
                            // firstLaunch is cleared only after a successful balance reply.
                            AppSettings.firstLaunch = false;
                            llAmount.setVisibility(View.VISIBLE);
                            rlBalance_Transaction.setVisibility(View.VISIBLE);
                            rlError.setVisibility(View.GONE);
                            AppPreferences preferences = new AppPreferences(getActivity());
                            // Stored under balanceLoadedKey, which updateBalanceSection checks
                            // before fetching the balance again.
                            preferences.setFlag(AppPreferences.balanceLoadedKey, true);
                            // The stored date and balance carry display prefixes, so the stored
                            // balance reads like "AED 1234.56" rather than a bare number.
                            preferences.setBalanceDate("Last actualization of Balance " + response.body().getData().getDate());
                            preferences.setFlag(AppPreferences.balanceCheckKey, true);
                            preferences.setBalance("AED " + response.body().getData().getBalance());
                            // split takes a regular expression, so the dot is escaped; "1234.56"
                            // gives "1234" and "56", shown as "1234" and ".56". A balance with no
                            // dot leaves no bal[1], and the exception lands in the catch below,
                            // which shows the try-again icon.
                            String bal[] = response.body().getData().getBalance().split("\\.");
                            tvAmount1.setText(bal[0]);
                            tvAmount2.setText("." + bal[1]);
                        } else {
                            llAmount.setVisibility(View.GONE);
                            ll_placeholder_balance.setVisibility(View.GONE);
                            ivTryAgainBalance.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        llAmount.setVisibility(View.GONE);
                        ll_placeholder_balance.setVisibility(View.GONE);
                        ivTryAgainBalance.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<BalanceEnquiry> call, Throwable t) {
                llAmount.setVisibility(View.GONE);
                // Here the placeholder becomes INVISIBLE and keeps its space, unlike the GONE used
                // in onResponse.
                ll_placeholder_balance.setVisibility(View.INVISIBLE);
                shimmer_view_balance.stopShimmer();
                ivTryAgainBalance.setVisibility(View.VISIBLE);
            }
        });
    }

    @OnClick
    public void onTryAgainTrnClick() {
        if (new NetworkChecker(getActivity()).isConnected()) {
            loadTransactions();
        }
    }

    /**
     * Same loading pattern as loadBalance, for the transaction list: try-again icon, list and
     * empty-state text hidden, shimmer started.
     */
    private void loadTransactions() {
        ivTryAgainTrn.setVisibility(View.GONE);
        llTransaction.setVisibility(View.GONE);
        ll_placeholder_trn.setVisibility(View.VISIBLE);
        tvNoTransaction.setVisibility(View.GONE);
        shimmer_view_trn.startShimmer();
        new ApiClient().getApiService().getTransactionList().enqueue(new Callback<TransactionHistory>() {
            @Override
            public void onResponse(Call<TransactionHistory> call, Response<TransactionHistory> response) {
                ivTryAgainTrn.setVisibility(View.GONE);
                ll_placeholder_trn.setVisibility(View.GONE);
                shimmer_view_trn.stopShimmer();
                // Both fields are set before the body is checked, so they change on every reply,
                // whatever its status. needsTransactionRefresh becomes true, so the next
                // updateBalanceSection fetches the list again.
                AppSettings.notificationsEnabled = false;
                needsTransactionRefresh = true;
                if (AlertHelper.checkResponse(response.body(), getActivity())) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        // A null or empty list counts as no transactions and the server message is
                        // shown instead. lastTransactionHistory is replaced only when there is at
                        // least one entry, so a later empty reply keeps the older history for
                        // onViewAlTrnsClick.
                        if (response.body().getData() != null && response.body().getData().size() > 0) {
                            lastTransactionHistory = response.body();
                            llTransaction.setVisibility(View.VISIBLE);
                            tvNoTransaction.setVisibility(View.GONE);
                            showTransactions(response.body().getData());
                        } else {
                            tvNoTransaction.setVisibility(View.VISIBLE);
                            String msg;
                            // The message may carry HTML line breaks; "No records<br>found" is
                            // shown as two lines. The pattern has no special regex characters, so
                            // replaceAll matches it literally.
                            if (response.body().getMsg().contains("<br>")) {
                                msg = response.body().getMsg().replaceAll("<br>", "\n");
                            } else {
                                msg = response.body().getMsg();
                            }
                            tvNoTransaction.setText(msg);
                        }
                    } else {
                        llTransaction.setVisibility(View.GONE);
                        ivTryAgainTrn.setVisibility(View.VISIBLE);
                        ll_placeholder_trn.setVisibility(View.INVISIBLE);
                        shimmer_view_trn.stopShimmer();
                    }
                }
            }

            @Override
            public void onFailure(Call<TransactionHistory> call, Throwable t) {
                llTransaction.setVisibility(View.GONE);
                ivTryAgainTrn.setVisibility(View.VISIBLE);
                ll_placeholder_trn.setVisibility(View.INVISIBLE);
                shimmer_view_trn.stopShimmer();
            }
        });
    }

    @OnClick
    public void onActivateBalance() {
        clevertapApi.pushEvent("manage_subs_bal");
        // The 0 passed in sets up the dialog's look; the content, texts, buttons and listeners are
        // all set before show().
        final SignUpAlertDialog dialog = new SignUpAlertDialog(getActivity(), 0);
        dialog.setContentVisible(true);
        // The monthly price comes from the hosting activity, so this cast needs the fragment to
        // sit inside DashboardActivity, as do all the navigation handlers below.
        dialog.setMessage("Are you sure you want to subscribe Balance Enquiry? The cost for this service is AED " + ((DashboardActivity) getActivity()).getServiceBalance() + " per month");
        dialog.setPositiveText("Subscribe");
        dialog.setNegativeVisible(true);
        dialog.setNegativeText("Not Now");
        dialog.setNegativeListener(new SignUpAlertDialog.ClickListener() {
            @Override
            public void onClick(SignUpAlertDialog d) {
                // The "subscribe_bal" event is pushed from the negative button, "Not Now", just
                // before the dialog closes.
                clevertapApi.pushEvent("subscribe_bal");
                d.dismiss();
            }
        });
        dialog.setPositiveListener(new SignUpAlertDialog.ClickListener() {
            @Override
            public void onClick(SignUpAlertDialog d) {
                // With no connection the positive button does nothing and the dialog stays open,
                // so the user can try again.
                if (new NetworkChecker(getActivity()).isConnected()) {
                    d.dismiss();
                    subscribeBalance();
                }
            }
        });
        dialog.show();
    }

    /**
     * With the subscription, it fetches the balance unless balanceLoadedKey is already set, and
     * fetches transactions when needsTransactionRefresh is set. Both go through the try-again
     * handlers, so they run only when connected. Without the subscription, only the subscription
     * prompt is shown.
     */
    private void updateBalanceSection() {
        boolean isBalance = new AppPreferences(getActivity()).isBalanceCheck();
        if (isBalance) {
            if (!new AppPreferences(getActivity()).getFlag(AppPreferences.balanceLoadedKey)) {
                onTryAgainBalanceClick();
            }
            if (needsTransactionRefresh) {
                onTryAgainTrnClick();
            }
            // The subscription prompt and the balance/transaction block are shown one at a time:
            // whichever branch runs shows one and hides the other.
            llSubscription.setVisibility(View.GONE);
            rlBalance_Transaction.setVisibility(View.VISIBLE);
        } else {
            llSubscription.setVisibility(View.VISIBLE);
            rlBalance_Transaction.setVisibility(View.GONE);
        }
    }

    private void setupTips() {
        // The fragment passes itself as the listener, so taps on slides arrive in onTipClick with
        // the slide position.
        TipsAdapter tipsAdapter = new TipsAdapter(tipImages, this);
        tipsViewPager.setAdapter(tipsAdapter);
    }

    private void showTransactions(List<TransactionHistory.Data> transactionHistory) {
        // Each call sets a new layout manager and adapter, replacing whatever list was shown
        // before; "dashboard" is passed to the adapter along with the entries.
        rvTransaction.setLayoutManager(new LinearLayoutManager(getActivity()));
        DashboardTransactionHistoryAdapter historyAdapter = new DashboardTransactionHistoryAdapter(getActivity(), transactionHistory, "dashboard");
        rvTransaction.setAdapter(historyAdapter);

    }

    @OnClick
    public void onViewAlTrnsClick() {
        // The target gets the amount on screen and the last non-empty history; transData is null
        // if no list with entries has arrived yet.
        Fragment fragment = new CardServiceContainerFragment();
        Bundle bundle = new Bundle();
        // The two amount views are joined back together, "1234" and ".56" giving "1234.56"; before
        // a balance loads, this is whatever text the views hold.
        bundle.putString("amount", tvAmount1.getText().toString() + tvAmount2.getText().toString());
        bundle.putSerializable("transData", lastTransactionHistory);
        bundle.putString("from", "transaction");
        fragment.setArguments(bundle);

        ((DashboardActivity) getActivity()).addFragment(fragment, ScreenNames.cardServiceContainerScreen);
    }

    /**
     * Unlike onSMSServiceClick, this opens the SMS service screen without a connectivity check.
     */
    @OnClick
    public void onCardSecurityClick() {
        ((DashboardActivity) getActivity()).addFragment(new SMSServiceContainerFragment(), ScreenNames.smsServiceContainerScreen);
    }

    @Override
    public void onTipClick(int position) {
        HashMap<String, Object> eventValues = new HashMap<>();
        // The event value is "card", then the position, then a literal 1; position 2 gives
        // "card21".
        eventValues.put("Card Type", "card" + position + "1");
        clevertapApi.pushEvent("dashboard_tips", eventValues);
        // Position 1 restarts at Login1Activity in a new task with the old task cleared, so this
        // dashboard is gone afterwards. currentScreen is emptied before the launch, and "profile"
        // is passed as the origin.
        if (position == 1) {
            AppSettings.currentScreen = "";
            Intent intent = new Intent(getActivity(), Login1Activity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("from", "profile");
            startActivity(intent);
        } else if (position == 0) {
            ((DashboardActivity) getActivity()).addFragment(new SMSServiceContainerFragment(), ScreenNames.smsServiceContainerScreen);
        } else if (position == 4) {
            Fragment f = new ChangePwdAddMobileNumber();
            ((DashboardActivity) getActivity()).addFragment(f, ScreenNames.changepwdMobileNumberScreen);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Recording the current screen here, and pushing the event, happen each time the activity
        // is created, including when the kept view is reused.
        AppSettings.currentScreen = "DashboardFragment";
        clevertapApi.pushEvent("login_mobile_mobilenumber_success_v2");
        // The two stored service flags choose one of four bottom-bar layouts. With either flag
        // set, the service bar replaces the normal one. Money transfer and the country notice show
        // whenever remittance is on. Local and international recharge show whenever mobile is on.
        // The recharge label appears only when both flags are on, and the statement link only when
        // exactly one is.
        boolean isMobile = new AppPreferences(getActivity()).getFlag(AppPreferences.mobileServiceKey);
        boolean isRemit = new AppPreferences(getActivity()).getFlag(AppPreferences.rmtServiceKey);
        if (isMobile && isRemit) {
            normalBottomBar.setVisibility(View.GONE);
            mobileServiceBottomBar.setVisibility(View.VISIBLE);
            rlService.setVisibility(View.VISIBLE);
            ivMoneyTransfer.setVisibility(View.VISIBLE);
            ivMobileRecharge.setVisibility(View.GONE);
            tvService.setText("Send Money");
            tvStatement.setVisibility(View.GONE);
            tvRecharge.setVisibility(View.VISIBLE);
            ivLocal.setVisibility(View.VISIBLE);
            ivInternational.setVisibility(View.VISIBLE);
            rl_country_not_available.setVisibility(View.VISIBLE);
        } else if (isMobile && !isRemit) {
            normalBottomBar.setVisibility(View.GONE);
            mobileServiceBottomBar.setVisibility(View.VISIBLE);
            rlService.setVisibility(View.VISIBLE);
            ivMoneyTransfer.setVisibility(View.GONE);
            ivMobileRecharge.setVisibility(View.VISIBLE);
            tvService.setText("Recharge");
            tvStatement.setVisibility(View.VISIBLE);
            tvRecharge.setVisibility(View.GONE);
            ivLocal.setVisibility(View.VISIBLE);
            ivInternational.setVisibility(View.VISIBLE);
            rl_country_not_available.setVisibility(View.GONE);
        } else if (!isMobile && isRemit) {
            normalBottomBar.setVisibility(View.GONE);
            mobileServiceBottomBar.setVisibility(View.VISIBLE);
            rlService.setVisibility(View.VISIBLE);
            ivMoneyTransfer.setVisibility(View.VISIBLE);
            ivMobileRecharge.setVisibility(View.GONE);
            tvService.setText("Send Money");
            tvStatement.setVisibility(View.VISIBLE);
            tvRecharge.setVisibility(View.GONE);
            ivLocal.setVisibility(View.GONE);
            ivInternational.setVisibility(View.GONE);
            rl_country_not_available.setVisibility(View.VISIBLE);
        } else {
            normalBottomBar.setVisibility(View.VISIBLE);
            mobileServiceBottomBar.setVisibility(View.GONE);
            ivMobileRecharge.setVisibility(View.GONE);
            ivMoneyTransfer.setVisibility(View.GONE);
            ivLocal.setVisibility(View.GONE);
            ivInternational.setVisibility(View.GONE);
            rl_country_not_available.setVisibility(View.GONE);
        }

        // The price line uses the same activity value as the subscription dialog.
        // updateBalanceSection runs after the layout is set up, so the balance views it toggles
        // are already in their service configuration.
        subscribeText.setText(" - AED " + ((DashboardActivity) getActivity()).getServiceBalance() + " per month");
        updateBalanceSection();
        setupTips();
    }

    @OnClick
    public void onSendMoneyClick() {
        clevertapApi.pushEvent("dashboard_nav_transfer");
        // Navigation happens only when a connection is present; otherwise the tap does nothing
        // after the event is pushed.
        if (new NetworkChecker(getActivity()).isConnected()) {
            ((DashboardActivity) getActivity()).addFragment(new MoneyTransferContainerFragment(), ScreenNames.moneyTransferContainerScreen);
        }
    }

    @OnClick
    public void onSMSServiceClick() {
        if (new NetworkChecker(getActivity()).isConnected()) {
            ((DashboardActivity) getActivity()).addFragment(new SMSServiceContainerFragment(), ScreenNames.smsServiceContainerScreen);
        }
    }

    @OnClick
    public void onProfileClick() {
        if (new NetworkChecker(getActivity()).isConnected()) {
            ((DashboardActivity) getActivity()).addFragment(new ProfileFragment(), ScreenNames.profileScreen);
        }
    }

    @OnClick
    public void onRechargeClick() {
        // Unlike the send-money handlers, neither recharge entry checks connectivity before
        // opening the top-up screen.
        clevertapApi.pushEvent("dashboard_nav_recharge");
        openMobileTopUp("recharge");
    }

    @OnClick
    public void onLocalRechargeClick() {
        HashMap<String, Object> eventValues = new HashMap<>();
        // The account status stored in preferences goes along with the event.
        eventValues.put("Account Status", new AppPreferences(getActivity()).getPreferenceValue(AppPreferences.accountStatusKey));
        clevertapApi.pushEvent("dashboard_recharge_now", eventValues);
        openMobileTopUp("local");
    }

    /**
     * Shared by the three recharge entry points; the "from" argument tells the top-up container
     * which entry was used: "recharge", "local" or "click_intl".
     */
    private void openMobileTopUp(String from) {
        Fragment fragment = new MobileTopUpContainerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        ((DashboardActivity) getActivity()).addFragment(fragment, ScreenNames.mobileTopUpContainerScreen);
    }

    @OnClick
    public void onInternatonalRechargeClick() {
        openMobileTopUp("click_intl");
    }

    @OnClick
    public void onSendMoneyCardClick() {
        clevertapApi.pushEvent("dashboard_card_transfer");
        // Same target and connectivity rule as onSendMoneyClick, but it pushes its own event.
        if (new NetworkChecker(getActivity()).isConnected()) {
            ((DashboardActivity) getActivity()).addFragment(new MoneyTransferContainerFragment(), ScreenNames.moneyTransferContainerScreen);
        }
    }


    @OnClick
    public void onStatementClick() {
        // The container fragment and its "statement" argument are built on every tap, but they are
        // used only when balance enquiry is subscribed.
        Fragment f = new CardServiceContainerFragment();
        Bundle b = new Bundle();
        b.putString("from", "statement");
        f.setArguments(b);
        boolean isBalance = new AppPreferences(getActivity()).isBalanceCheck();
        // Without the subscription the plain statement screen opens; with it, the card service
        // container opens in statement mode.
        if (!isBalance) {
            ((DashboardActivity) getActivity()).addFragment(new CardStatementFragment(), ScreenNames.cardStatementScreen);
        } else {
            ((DashboardActivity) getActivity()).addFragment(f, ScreenNames.cardServiceContainerScreen);
        }
    }
}
