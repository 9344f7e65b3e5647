/*
 * Shows four fixed tips in a CustomViewPager that moves only when the next button is tapped. At
 * the end it either finishes or, when opened from sign-up, saves the session and opens the
 * dashboard as a new task. Swiping is disabled, so onSkip's counter drives all page changes. The
 * page listener swaps the next button for the dashboard button on the last page. goToDashboard
 * pushes a profile to CleverTap, stores the username and global session values, then hands the
 * login data to DashboardActivity.
 */
package com.ixdebex.view.activity.SignUp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdebex.pojo.LoginPojo;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.AppPreferences;
import com.ixdebex.view.activity.BaseActivity;
import com.ixdebex.view.activity.DashboardActivity;
import com.ixdebex.view.adapter.TipsPagerAdapter;
import com.ixdebex.view.customviews.CustomViewPager;

import app.config.AppSettings;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;

public class TipsActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    CustomViewPager viewPager;
    @BindView(R.id.rlGoDashboard)
    RelativeLayout rlGoDashboard;
    @BindView(R.id.rlNext)
    RelativeLayout rlNext;

    /**
     * Index of the page the next tap will show; it starts at 1 because page 0 is shown first.
     */
    int currentPage = 1;
    /**
     * titles, descriptions and icons are parallel arrays, so entry i of each makes up page i. They
     * must keep the same length and order, here four entries.
     */
    String[] titles = new String[]{"Keep Your\nAccount Safe", "Avoid Fees For\nInsufficient Balance", "Sign Up To Security\nAlerts", "Travel Without\nCash"};
    String[] descriptions = new String[]{"Never share your card number,\npassword or PIN with anyone", "Check your balance on the app\nbefore using your card", "Know when your salary has been \ncredited or your card is used", "Use your card at ATM, in shops\nor online anywhere in the world"};
    int[] icons = new int[]{R.drawable.ic_account_safe, R.drawable.ic_insufficient_balance, R.drawable.ic_security_alerts, R.drawable.ic_travel};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tips);
    }

    // Back navigation is disabled on this screen
    @Override
    public void onBackPressed() {
    }

    @Override
    public void readIntentData() {
        super.readIntentData();
        // Turning paging off leaves the rlNext button as the only way to move between tips.
        viewPager.setPagingEnabled(false);
        TipsPagerAdapter tipsPagerAdapter = new TipsPagerAdapter(this, icons, titles, descriptions);
        viewPager.setAdapter(tipsPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The last tip page shows the dashboard button instead of "next"
                if (position == 3) {
                    rlNext.setVisibility(View.GONE);
                    rlGoDashboard.setVisibility(View.VISIBLE);
                } else {
                    rlNext.setVisibility(View.VISIBLE);
                    rlGoDashboard.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.rlNext})
    public void onSkip() {
        // Shows the counter's page, then advances it: the first tap shows page 1, and the third
        // shows page 3. There rlNext is hidden, so the counter never goes past 4.
        viewPager.setCurrentItem(currentPage);
        currentPage++;
    }

    @OnClick({R.id.rlGoDashboard})
    public void onNext() {
        // The "from" extra must be present, since equals is called on it directly. Any value other
        // than "signup" just closes this screen.
        if (getIntent().getStringExtra("from").equals("signup")) {
            clevertap.pushEvent("signup_go_to_dashboard");
            // Needs a LoginPojo.Data stored under "data" by the caller.
            LoginPojo.Data data = (LoginPojo.Data) getIntent().getSerializableExtra("data");
            goToDashboard(data);
        } else {
            finish();
        }
    }

    /**
     * Builds a CleverTap profile from the login data, using the mobile number as both Phone and
     * Identity. The DOB must be in yyyy-MM-dd; on a parse failure the trace is printed and the
     * profile is pushed without a DOB. It then stores the username, sets eidExpired, sessionToken
     * and demoMode in AppSettings, and opens the dashboard with the data's fields as extras.
     */
    private void goToDashboard(LoginPojo.Data data) {
        HashMap<String, Object> profile = new HashMap<>();
        profile.put("Name", data.getFull_name());
        profile.put("Email", data.getEmail());
        profile.put("Phone", data.getMob_num());
        profile.put("Identity", data.getMob_num());
        profile.put("Nationality", data.getNationality());
        profile.put("Branch ID", data.getCorporate_id());
        try {
            profile.put("DOB", new SimpleDateFormat("yyyy-MM-dd").parse(data.getDob()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        clevertap.pushProfile(profile);
        AppPreferences appPreferences = new AppPreferences(getApplicationContext());
        appPreferences.setUsername(data.getMob_num());
        AppSettings.eidExpired = data.isEid_expired();
        AppSettings.sessionToken = data.getSession_token();
        Intent intent = new Intent(TipsActivity.this, DashboardActivity.class);
        // NEW_TASK with CLEAR_TASK removes every earlier screen from the task, so back from the
        // dashboard can't reach sign-up.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("full_name", data.getFull_name());
        intent.putExtra("session_token", data.getSession_token());
        intent.putExtra("email_id", data.getEmail());
        intent.putExtra("service_restriction_mobile", data.getService_restriction_mobile());
        intent.putExtra("service_restriction_email", data.getService_restriction_email());
        intent.putExtra("balance_activated", data.getActivated_balance_enquiry());
        intent.putExtra("transaction_activated", data.getActivated_trans_enquiry());
        intent.putExtra("card_color", data.getCard_color());
        intent.putExtra("text_color", data.getText_color());
        intent.putExtra("third_color", data.getThird_color());
        intent.putExtra("exchange_name", data.getExchange_name());
        intent.putExtra("logo_image", data.getLogo_image());
        intent.putExtra("card_num", data.getLast_four_digit());
        intent.putExtra("service_balance", data.getService_balance());
        intent.putExtra("from", "login");
        intent.putExtra("eid_expiry", data.isEid_expired());
        intent.putExtra("fragment", "DashboardActivity");
        // The whole data object is passed too, alongside the separate extras copied from it.
        intent.putExtra("data", data);
        AppSettings.demoMode = true;
        startActivity(intent);
        // Finishing here covers the case where CLEAR_TASK did not already remove this activity.
        finish();
    }
}
