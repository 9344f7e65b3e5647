/*
 * Welcome screen with an auto-scrolling pager of slides, a dots indicator, and login and register
 * buttons. The three arrays each hold four entries in matching order, and all three are passed
 * together to CustomPagerAdapter. loginAction resets AppSettings.pinSet and pushes an event, then
 * opens SavedUsernameLogin when a username is stored and Login1Activity otherwise. onRegister
 * pushes its own event and opens SignUp1Activity.
 */
package com.ixdebex.view.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import app.config.AppSettings;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.AppPreferences;
import com.ixdebex.utils.AppSignatureHelper;
import com.ixdebex.view.activity.Login.Login1Activity;
import com.ixdebex.view.activity.Login.SavedUsernameLogin;
import com.ixdebex.view.activity.SignUp.SignUp1Activity;
import com.ixdebex.view.adapter.CustomPagerAdapter;
import com.ixdebex.view.customviews.AutoScroller.AutoScrollViewPager;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public class LaunchActivity extends BaseActivity {


    @BindView(R.id.viewPager)
    AutoScrollViewPager viewPager;

    @BindView(R.id.dots_indicator)
    DotsIndicator dots_indicator;

    int[] imageIds = {R.drawable.launch_1, R.drawable.launch_2, R.drawable.launch_3, R.drawable.launch_4};
    String[] titles = {"View Your Balance\nAnd Transactions", "Know When You\nReceive Your Salary", "Keep Your\nAccount Safe", "View Your\nStatements"};
    String[] descriptions = {"View your balance and manage\nyour account", "Get an SMS whenever you receive\nyour salary", "Get an SMS whenever your card is\nused in shops or online", "Request for an email statement\nsoftcopy"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);

        AppSignatureHelper appSignatureHelper = new AppSignatureHelper(this);
    }

    @Override
    public void readIntentData() {
        super.readIntentData();
        // Auto-scroll is started before the interval, cycle and touch settings are applied and
        // before the adapter is set; the setters below configure the same pager.
        viewPager.startAutoScroll();
        viewPager.setInterval(3000);
        viewPager.setCycle(true);
        viewPager.setSlideBorderMode(0);
        viewPager.setStopScrollWhenTouch(true);
        viewPager.setBorderAnimation(false);
        CustomPagerAdapter adapter = new CustomPagerAdapter(this, imageIds, titles,descriptions);

        viewPager.setAdapter(adapter);
        // The indicator is attached after setAdapter, because it reads its page count from the
        // pager's adapter.
        dots_indicator.setViewPager(viewPager);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Hiding the keyboard on every resume also covers returning here from the login or sign-up
        // screens.
        hideKeyboard(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finishAffinity also finishes the activities below this one in the task, so back from the
        // welcome screen leaves the task rather than returning to an earlier screen.
        finishAffinity();
    }


    @OnClick
    public void loginAction() {
        // pinSet is cleared before either login screen starts.
        AppSettings.pinSet = false;
        clevertap.pushEvent("login_from_welcomescreen");
        AppPreferences preferences = new AppPreferences(getApplicationContext());
        // Any non-null stored username selects SavedUsernameLogin; a null username selects
        // Login1Activity.
        if (preferences.getUsername() != null) {
            startActivity(new Intent(LaunchActivity.this, SavedUsernameLogin.class));
        } else {
            startActivity(new Intent(LaunchActivity.this, Login1Activity.class));
        }
    }

    @OnClick
    public void onRegister() {
        clevertap.pushEvent("signup_from_welcomescreen");
        Intent intent = new Intent(LaunchActivity.this, SignUp1Activity.class);
        startActivity(intent);
    }
}
