package com.ixdebex.view.fragments;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import app.config.AppSettings;
import app.config.ScreenNames;
import app.network.ApiClient;

import com.ixdebex.pojo.SMSService;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.AlertHelper;
import com.ixdebex.utils.LoadingDialog;
import com.ixdebex.utils.NetworkChecker;
import com.ixdebex.view.adapter.FragmentListAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import p.t;

/**
 * Hosts the two SMS alert pages in a ViewPager2 with tabs. Pages read the shared
 * AppSettings.smsService, which is requested only while it is still null.
 */
public class SMSServiceContainerFragment extends BaseFragment{


    @BindView
    public ViewPager2 viewPager;
    @BindView
    public TabLayout tabLayout;
    StringListener listener;
    private LoadingDialog progressDialog;

    /**
     * Gives every tab a layout weight of 1 so the tabs share the strip width equally. This assumes
     * the TabLayout's first child is the tab strip and that each tab view has
     * LinearLayout.LayoutParams. It must run after setupTabs: with zero tabs the loop does
     * nothing.
     */
    private void styleTabsEqualWeight(){
        ViewGroup slidingTabStrip = (ViewGroup) tabLayout.getChildAt(0);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View tab = slidingTabStrip.getChildAt(i);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tab.getLayoutParams();
            layoutParams.weight = 1;
            tab.setLayoutParams(layoutParams);
        }
    }

    /**
     * The loading dialog is kept in progressDialog so that both callbacks can dismiss it.
     */
    private void fetchSmsService() {
        LoadingDialog dialog = LoadingDialog.show(x());
        dialog.setMessage("Processing");
        progressDialog = dialog;
        ApiClient client = new ApiClient();
        client.getApiService().getSmsService().W(new p.f<SMSService>() {
            @Override
            public void e(p.d<SMSService> call, t<SMSService> response) {
                progressDialog.dismissLoading();
                if (AlertHelper.checkResponse(response.a(), x())) {
                    // Only a "success" status is cached, so later visits skip the request. Any
                    // other status still builds the tabs, but no adapter is set on the pager in
                    // that branch.
                    if (response.a().getStatus().equalsIgnoreCase("success")) {
                        // The cache is written before setupViewPager because the page fragments
                        // bind from AppSettings.smsService.
                        AppSettings.smsService = response.a();
                        setupViewPager(viewPager);
                        setupTabs();
                        styleTabsEqualWeight();
                    } else {
                        setupTabs();
                        styleTabsEqualWeight();
                    }
                }
            }

            @Override
            public void j(p.d<SMSService> call, Throwable t) {
                progressDialog.dismissLoading();
                showConnectionError();
            }
        });
    }

    /**
     * Position 0 is the SMSperTransactionFragment page (security alerts) and position 1 is the
     * SMSSalaryAlertFragment page. This follows the order in which setupViewPager adds them.
     */
    private void setupTabs() {
        new TabLayoutMediator(tabLayout, viewPager,
                (tab, position) -> {
                    final Typeface tf = Typeface.createFromAsset(Y().getAssets(),
                            "barlow_light.otf");

                    if (position == 0) {
                        tab.r(Y().getString(R.string.security_alerts));
                    } else if (position == 1) {
                        // Position 1 gets an inflated custom view so that its font and grey colour
                        // match the light style.
                        TextView textView = (TextView) LayoutInflater.from(x()).inflate(R.layout.tab_selected_text, null);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        textView.setTextColor(Color.parseColor("#626666"));
                        textView.setTypeface(tf);
                        textView.setText(Y().getString(R.string.salary_alerts));
                        tab.o(textView);
                    }
                }
        ).a();


        // b restyles the tab's direct TextView children with the light font and grey #626666. c
        // uses the bold font and blue #2E4697. a does nothing. tab.g() is the child index into the
        // tab strip.
        tabLayout.d(new TabLayout.d() {
            @Override
            public void b(TabLayout.g tab) {
                ViewGroup viewGroup = (ViewGroup) tabLayout.getChildAt(0);
                ViewGroup vg = (ViewGroup) viewGroup.getChildAt(tab.g());
                final int tabsCount = vg.getChildCount();
                for (int j = 0; j < tabsCount; j++) {
                    View tabViewChild = vg.getChildAt(j);
                    if (tabViewChild instanceof TextView) {
                        final Typeface tf = Typeface.createFromAsset(Y().getAssets(),
                                "barlow_light.otf");
                        ((TextView) tabViewChild).setTypeface(tf);
                        ((TextView) tabViewChild).setTextColor(Color.parseColor("#626666"));
                    }
                }
            }

            @Override
            public void c(TabLayout.g tab) {
                ViewGroup viewGroup = (ViewGroup) tabLayout.getChildAt(0);
                ViewGroup vg = (ViewGroup) viewGroup.getChildAt(tab.g());
                final int tabsCount = vg.getChildCount();
                for (int j = 0; j < tabsCount; j++) {
                    View tabViewChild = vg.getChildAt(j);
                    if (tabViewChild instanceof TextView) {
                        final Typeface tf = Typeface.createFromAsset(Y().getAssets(),
                                "barlow_bold.otf");
                        ((TextView) tabViewChild).setTypeface(tf);
                        ((TextView) tabViewChild).setTextColor(Color.parseColor("#2E4697"));
                    }
                }
            }

            @Override
            public void a(TabLayout.g tab) {
            }
        });


    }

    /**
     * The transaction page is added first and the salary page second. Both fragments share the
     * same empty Bundle instance.
     */
    private void setupViewPager(ViewPager2 viewPager) {
        Bundle bundle = new Bundle();
        Fragment salary_fragment = new SMSSalaryAlertFragment();
        salary_fragment.P1(bundle);
        Fragment transaction_fragment = new SMSperTransactionFragment();
        transaction_fragment.P1(bundle);
        FragmentListAdapter adapter = new FragmentListAdapter(x());
        adapter.addFragment(transaction_fragment, "ONE");
        adapter.addFragment(salary_fragment, "TWO");
        viewPager.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
        viewPager.setAdapter(adapter);
        // Swiping is off, so pages change only through the tabs.
        viewPager.setUserInputEnabled(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement StringListener, otherwise this cast throws
        // ClassCastException.
        listener = (StringListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_smsservice_container, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Relies on onAttach having set listener.
        listener.onTextChanged("SMS Services");
    }

    @Override
    public void x0(Bundle savedInstanceState) {
        super.x0(savedInstanceState);
        AppSettings.authToken = ScreenNames.smsServiceContainerScreen;
        bindViews();
        NetworkChecker checker = new NetworkChecker(x());

        // With no connection nothing is built: the pager has no adapter and the tab layout stays
        // empty.
        if (checker.isConnected()) {
            if(AppSettings.smsService == null){
                fetchSmsService();
            }else{
                setupViewPager(viewPager);
                setupTabs();
                styleTabsEqualWeight();
            }
        }
    }


}
