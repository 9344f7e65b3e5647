/*
 * Hosts the logged-in screens as fragments in R.id.fragment, and each added screen becomes a
 * back-stack entry named by its screen tag. onCreate copies login and service flags from the
 * intent into AppPreferences and AppSettings, then adds DashboardFragment as the bottom entry. A
 * back-stack listener switches the toolbar between the dashboard look (one entry or none) and the
 * inner-screen look. Navigation goes through addFragment, showFragment and popBackStackOrExit;
 * onBackPressed lets a BackHandler fragment block a back press and sends some screens to login or
 * to the dashboard. Several getters read intent extras, returning null or "#000000" when an extra
 * is absent.
 */
package com.ixdebex.view.activity;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import app.config.AppSettings;
import app.config.ScreenNames;

import com.ixdebex.pojo.LoginPojo;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.AppPreferences;
import com.ixdebex.utils.NetworkChecker;
import com.ixdebex.utils.PromptDialog;
import com.ixdebex.view.activity.Login.SavedUsernameLogin;
import com.ixdebex.view.dialog.LogoutHelper;
import com.ixdebex.view.fragments.BaseFragment;
import com.ixdebex.view.fragments.UpdateEID.ScanEIDFront;
import com.ixdebex.view.fragments.dashboard.DashboardFragment;
import com.ixdebex.view.fragments.mobile_topup.MobileTopUpContainerFragment;
import com.ixdebex.view.fragments.money_transfer.add_beneficiary.bank.india.MoneyTransferIndiaStep1;

public class DashboardActivity extends BaseActivity implements BaseFragment.ValueListener, BaseFragment.StringListener, BaseFragment.PositionListener {
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.tvTitleTool)
    TextView tvTitleTool;
    @BindView(R.id.tvToolHead)
    TextView tvToolHead;
    /**
     * Looked up in onCreate rather than bound; resetToolbar makes it the support action bar again.
     */
    public Toolbar toolbar;
    /**
     * Set only when the intent carries a data extra; its fields are copied into AppPreferences in
     * onCreate.
     */
    private LoginPojo.Data loginData;
    /**
     * Taken from the card_num extra in onCreate and read back through getCardNumber.
     */
    private String cardNumber;

    /**
     * Restores the dashboard toolbar: no custom view, no up arrow, no elevation and a white
     * background. The back-stack listener calls it whenever one entry or none remains.
     */
    private void resetToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setCustomView(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setElevation(0.0F);
        toolbar.setBackgroundColor(Color.WHITE);
    }

    /**
     * Any failure reading the extras, including an intent with no extras, returns null instead of
     * throwing. Also copies session_token into AppSettings.sessionToken before returning it.
     */
    public String getSessionToken() {
        try {
            AppSettings.sessionToken = getIntent().getExtras().getString("session_token");
            return getIntent().getExtras().getString("session_token");
        } catch (Exception e) {
            return null;
        }
    }

    public String getServiceBalance() {
        if (!(getIntent().hasExtra("service_balance"))) {
            return null;
        } else {
            return getIntent().getStringExtra("service_balance");
        }
    }

    /**
     * Falls back to black only when text_color is absent; a present extra is returned as it is.
     */
    public String getTextColor() {
        if (!(getIntent().hasExtra("text_color"))) {
            return "#000000";
        } else {
            return getIntent().getStringExtra("text_color");
        }
    }

    /**
     * Same fallback rule as getTextColor, for third_color.
     */
    public String getThirdColor() {
        if (!(getIntent().hasExtra("third_color"))) {
            return "#000000";
        } else {
            return getIntent().getStringExtra("third_color");
        }
    }

    /**
     * Null when absent; onCreate treats any value other than "0", ignoring case, as activated.
     */
    public String getTransactionActivated() {
        if (!(getIntent().hasExtra("transaction_activated"))) {
            return null;
        } else {
            return getIntent().getStringExtra("transaction_activated");
        }
    }

    /**
     * Hides the soft keyboard for the focused view. With no focused view getCurrentFocus() returns
     * null, the exception is swallowed and nothing happens.
     */
    public void hideKeyboard3(Activity activity) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
        }
    }


    /**
     * Only a screenTag that differs from AppSettings.currentScreen triggers popBackStack(null, 1) before the
     * add. Exceptions are caught, so a failed switch leaves the current screen as it was.
     */
    public void showFragment(Fragment fragment, String screenTag) {
        try {
            if (!AppSettings.currentScreen.equalsIgnoreCase(screenTag)) {
                // 1 = inclusive: clears the whole back stack
                getSupportFragmentManager().popBackStack(null, 1);
            }
            // addFragment repeats the same tag check, so when screenTag equals currentScreen
            // nothing is popped and nothing is added.
            addFragment(fragment, screenTag);
        } catch (Exception e) {
        }

    }

    /**
     * Shows the toolbar and hides the keyboard first. With getBackStackEntryCount() above 1 it calls popBackStack().
     * Otherwise it creates LogoutHelper with true, so backing out of the last screen leads to
     * logout.
     */
    public void popBackStackOrExit() {
        // Made visible before anything else, so leaving a screen on which addFragment hid the
        // toolbar brings it back.
        toolbar.setVisibility(View.VISIBLE);
        hideKeyboard3(this);
        try {
            if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                getSupportFragmentManager().popBackStack();
            } else {
                new LogoutHelper(this, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * popBackStack() only queues the pop, so both calls see the entry count from before either
     * pop; with three entries two pops are queued and the dashboard remains.
     */
    public void exitApp() {
        popBackStackOrExit();
        popBackStackOrExit();
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }


    /**
     * No transaction runs when screenTag equals AppSettings.currentScreen (case-insensitive), but
     * toolbar visibility below is still updated. screenTag is the value that onBackPressed and the
     * listener in onCreate compare with ScreenNames.
     */
    public void addFragment(Fragment fragment, String screenTag) {
        try {
            if (!AppSettings.currentScreen.equalsIgnoreCase(screenTag)) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

                // replace removes whatever fragment sits in R.id.fragment, and the entry is named
                // screenTag, which onBackPressed reads back through getName() and
                // findFragmentByTag.
                transaction.replace(R.id.fragment, fragment, screenTag);
                transaction.addToBackStack(screenTag);
                transaction.commit();
            }
            // The toolbar is hidden only for the password-change success screen and the two mobile
            // recharge result screens; changepwdSuccessScreen is compared case-sensitively, the
            // other two ignoring case.
            if (screenTag.equals(ScreenNames.changepwdSuccessScreen) || (screenTag.equalsIgnoreCase(ScreenNames.mobileRechargePaymentSuccessScreen) || screenTag.equalsIgnoreCase(ScreenNames.mobileRechargePaymentFailedScreen))) {
                toolbar.setVisibility(View.GONE);
            } else {
                toolbar.setVisibility(View.VISIBLE);

            }
        } catch (Exception e) {
        }

    }

    /**
     * Sets the toolbar title; a null string leaves the title unchanged, and any failure is
     * ignored.
     */
    @Override
    public void onTextChanged(String string) {
        if (string != null) {
            try {
                tvTitleTool.setText(string);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Shows a cancelable error prompt with the server-connection message; its Ok button only
     * dismisses it, leaving the current screen in place.
     */
    @Override
    public void showConnectionError() {
        PromptDialog dialog = new PromptDialog(this, 0);
        dialog.setCancelable(true);

        dialog.setTitleText("Error");
        dialog.setContent(getResources().getString(R.string.error_in_server_connection_please_try_later));
        dialog.setPositiveText("Ok");

        dialog.setPositiveListener(new PromptDialog.ClickListener() {
            @Override
            public void onClick(PromptDialog promptDialog) {
                promptDialog.dismiss();

            }
        });

        dialog.show();

    }

    @Override
    public void onBackPressed() {
        // The top entry's name is the screenTag given to addFragment, so it also finds the
        // fragment added under that tag.
        String lastFragment = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName();
        Fragment currentFragment = getSupportFragmentManager().findFragmentByTag(lastFragment);
        // previousFrag names the entry beneath the top one; with a single entry it stays "tag".
        String previousFrag = "tag";
        if (getSupportFragmentManager().getBackStackEntryCount() > 1)
            previousFrag = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 2).getName();

        // A BackHandler fragment blocks the press by returning false from canGoBack(). When it
        // allows it and the entry beneath is the top-up OTP screen, the top-up container is added
        // as a new screen instead of going back to the OTP screen; otherwise the default back
        // handling runs.
        if (currentFragment instanceof BackHandler) {
            if (((BackHandler) currentFragment).canGoBack()) {
                if(previousFrag.equalsIgnoreCase(ScreenNames.mobileTopUpBenefOtpScreen))
                    addFragment(new MobileTopUpContainerFragment(),ScreenNames.mobileTopUpContainerScreen);
                else
                    super.onBackPressed();
            }

        } else {
            // Leaving changePassword4Screen restarts at SavedUsernameLogin in a new, cleared task.
            // Leaving the top-up or money-transfer container goes to the dashboard unless it lies
            // directly beneath; anything else goes through popBackStackOrExit.
            if (lastFragment != null) {
                if (lastFragment.equalsIgnoreCase(ScreenNames.changePassword4Screen)) {
                    Intent intent1 = new Intent(this, SavedUsernameLogin.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent1);
                }else if((lastFragment.equalsIgnoreCase(ScreenNames.mobileTopUpContainerScreen) || lastFragment.equalsIgnoreCase(ScreenNames.moneyTransferContainerScreen)) && !previousFrag.equalsIgnoreCase("DashboardFragment")){
                    // Unless AppSettings.currentScreen is already "DashboardFragment",
                    // showFragment clears the back stack first, leaving the dashboard as the only
                    // entry.
                    showFragment(new DashboardFragment(), "DashboardFragment");
                }
                else
                    popBackStackOrExit();
            }


        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        // Set here and cleared again when the logout menu item is chosen.
        AppSettings.pinSet = true;
        toolbar = findViewById(R.id.toolbar);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Removes every notification this app has posted.
        notificationManager.cancelAll();
        // From Lollipop on, the overflow menu uses ic_more; older versions only switch the theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.setOverflowIcon(getDrawable(R.drawable.ic_more));
        } else
            setTheme(R.style.AppTheme_EdittextCursor);

        AppPreferences pref = new AppPreferences(this);
        pref.getPreferenceValue("mob_num");

        if (getIntent() != null) {
            setCardNumber(getIntent().getStringExtra("card_num"));
            // Stored on every creation, including a null value when the extra is absent.
            pref.setPreferenceValue(AppPreferences.serviceRestrictionMobileKey, getServiceRestrictionMobile());

            // Only a login response in the data extra refreshes these stored values, and it also
            // resets the balance-loaded flag to false.
            if (getIntent().hasExtra("data")) {
                loginData = (LoginPojo.Data) getIntent().getSerializableExtra("data");
                pref.setFlag(AppPreferences.balanceLoadedKey, false);
                pref.setPreferenceValue("mob_num", loginData.getMob_num());
                pref.setFlag(AppPreferences.mobileServiceKey,loginData.isMobileService());
                pref.setFlag(AppPreferences.rmtServiceKey,loginData.isRmtService());
                pref.setPreferenceValue(AppPreferences.accountStatusKey,loginData.getAccountStatus());
                pref.setPreferenceValue(AppPreferences.showKycPopupKey, loginData.getShowKycPopUp());
                pref.setPreferenceValue(AppPreferences.nationalityKey, loginData.getNationality());
            }
            AppSettings.smsService = null;
        }
        // Both this reset and the emptied balance below run on every creation, with or without a
        // data extra.
        AppSettings.profileData = null;

        pref.setBalance("");


        // A balance_activated of "0", in any case, stores false and any other value stores true; a
        // missing extra leaves the stored flag as it was. transaction_activated below follows the
        // same rule.
        if (getBalanceActivated() != null) {
            pref.setFlag(AppPreferences.balanceCheckKey, !getBalanceActivated().equalsIgnoreCase("0"));
        }


        if (getTransactionActivated() != null) {
            pref.setFlag(AppPreferences.transactionCheckKey, !getTransactionActivated().equalsIgnoreCase("0"));
        }

        // Unless AppSettings.currentScreen already equals "DashboardFragment", this becomes the
        // first back-stack entry under that tag, the name onBackPressed compares; its from
        // argument is copied from the intent.
        Fragment dashboardFragment = new DashboardFragment();
        Bundle b = new Bundle();
        b.putString("from",getIntent().getStringExtra("from"));
        dashboardFragment.setArguments(b);
        addFragment(dashboardFragment, "DashboardFragment");


        // Rebuilds the toolbar on every change. With getBackStackEntryCount() above 1 it shows ll1, a back arrow
        // and the dashboard colour; otherwise it shows the white toolbar, the exchange name and
        // ll2.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                if (getSupportFragmentManager().getBackStackEntryCount() > 1) {

                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    // Captured at this change, so a later navigation click acts on the screen that
                    // was on top then.
                    String top = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName();

                    ll1.setVisibility(View.VISIBLE);
                    ll2.setVisibility(View.GONE);
                    toolbar.setBackgroundColor(getResources().getColor(R.color.bg_color_dashboard));
                    Drawable backArrow = getResources().getDrawable(R.drawable.ic_back);
                    getSupportActionBar().setHomeAsUpIndicator(backArrow);

                    // Each change with more than one entry installs a new listener, replacing the
                    // previous one.
                    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (top.equals(ScreenNames.changepwdSuccessScreen) || top.equalsIgnoreCase(ScreenNames.mobileRechargePaymentSuccessScreen) || top.equalsIgnoreCase(ScreenNames.mobileRechargePaymentFailedScreen)) {
                                toolbar.setVisibility(View.GONE);

                            }

                            // Up from changePassword4Screen goes to SavedUsernameLogin just as the
                            // back key does; every other screen goes through onBackPressed.
                            if (top.equalsIgnoreCase(ScreenNames.changePassword4Screen)) {
                                Intent intent1 = new Intent(DashboardActivity.this, SavedUsernameLogin.class);
                                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent1);

                            }else  {
                                onBackPressed();
                            }
                        }
                    });
                } else {
                    resetToolbar();
                    toolbar.clearAnimation();
                    // getExchangeName() is null when the exchange_name extra is absent.
                    tvToolHead.setText(getExchangeName());
                    ll1.setVisibility(View.GONE);
                    ll2.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Every branch still reaches super.onOptionsItemSelected, whose result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow takes the same path as the back key.
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.itemLogout:
                // pinSet is cleared before LogoutHelper, which gets false here, while
                // popBackStackOrExit passes true.
                AppSettings.pinSet = false;
                new LogoutHelper(this, false);
                break;
            case R.id.itemContact:
                // The contact screen opens only when NetworkChecker reports a connection;
                // otherwise the tap does nothing.
                NetworkChecker checker = new NetworkChecker(this);
                if (checker.isConnected()) {
                    Intent i = new Intent(this, ContactUsAfterLoginActivity.class);
                    i.putExtra("type", "");
                    startActivity(i);
                }
                break;

            case R.id.itemEID:
                // Opens ScanEIDFront as a new back-stack entry under updateEidFrontScreen.
                addFragment(new ScanEIDFront(), ScreenNames.updateEidFrontScreen);
                break;


        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The position value is used directly as an ARGB colour int for the toolbar background.
     */
    @Override
    public void onPositionChanged(int position) {
        toolbar.setBackgroundColor(position);

    }

    /**
     * Pops the top entry without the BackHandler, login or logout handling of onBackPressed; the
     * back-stack listener still updates the toolbar.
     */
    public void popFragment() {
        getSupportFragmentManager().popBackStack();
    }

    /**
     * Pops every screen above the bottom entry (the dashboard).
     */
    public void clearBackStack() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            // Popping inclusively from the entry at index 1 removes it and everything above, so
            // four entries become one.
            getSupportFragmentManager().popBackStack(getSupportFragmentManager().getBackStackEntryAt(1).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    public void onCashTransferBack() {
    }

    /**
     * Replaces the bank-search screen by the IFSC screen, passing on its arguments.
     */
    public void openIfscScreen() {
        // The arguments come from the fragment now in R.id.fragment and are read before the pop is
        // queued.
        Bundle args = getSupportFragmentManager().findFragmentById(R.id.fragment).getArguments();
        getSupportFragmentManager().popBackStack();
        Fragment fragment = new MoneyTransferIndiaStep1();
        fragment.setArguments(args);
        addFragment(fragment, ScreenNames.moneyTransferIndiaStep1Screen);
    }

    /**
     * When the top fragment implements this, onBackPressed calls canGoBack() and does nothing if
     * it returns false.
     */
    public interface BackHandler {
        boolean canGoBack();
    }

    /**
     * Null when absent; onCreate stores balanceCheckKey from it.
     */
    public String getBalanceActivated() {
        if (!(getIntent().hasExtra("balance_activated"))) {
            return null;
        } else {
            return getIntent().getStringExtra("balance_activated");
        }
    }

    /**
     * Falls back to black only when card_color is absent.
     */
    public String getCardColor() {
        if (!(getIntent().hasExtra("card_color"))) {
            return "#000000";
        } else {
            return getIntent().getStringExtra("card_color");
        }
    }

    /**
     * Null until onCreate stores card_num, and null when that extra is absent.
     */
    public String getCardNumber() {
        return cardNumber;
    }

    public String getLogoImage() {
        if (!(getIntent().hasExtra("logo_image"))) {
            return null;
        } else {
            return getIntent().getStringExtra("logo_image");
        }
    }


    @Override
    public void onValueChanged(String currentFragment, int visibility) {
        // Uses currentFragment as the toolbar title, like onTextChanged; null leaves the title
        // unchanged.
        if (currentFragment != null) {
            try {
                tvTitleTool.setText(currentFragment);
            } catch (Exception e) {
            }
        }
    }

    public String getExchangeName() {
        if (!(getIntent().hasExtra("exchange_name"))) {
            return null;
        } else {
            return getIntent().getStringExtra("exchange_name");
        }
    }

    /**
     * No hasExtra check here: a missing extra simply yields null.
     */
    public String getFullName() {
        return getIntent().getStringExtra("full_name");
    }

    /**
     * Read in onCreate and saved under serviceRestrictionMobileKey.
     */
    public String getServiceRestrictionMobile() {
        return getIntent().getStringExtra("service_restriction_mobile");
    }


}
