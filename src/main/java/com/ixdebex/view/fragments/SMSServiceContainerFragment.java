/*
 * Hosts two SMS alert pages in a ViewPager2 with a TabLayout above it, and builds them once the
 * SMS service status is known. When the fragment's activity is created and a network connection
 * exists, a cached status in AppSettings.smsService lets it build the pages at once; otherwise
 * fetchSmsService requests the status and builds them only on a success reply. Both paths build in
 * the same order: setupViewPager, then setupTabs, then styleTabsEqualWeight, because the tab strip
 * has no tab views to reweight until the mediator has attached and created them. The host activity
 * must implement StringListener, which receives the screen title.
 */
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


/**
 * The child pages read AppSettings.smsService when their own activity is created, so the status
 * stored here is what they render.
 */
public class SMSServiceContainerFragment extends BaseFragment{


    /**
     * Assigned by SMSServiceContainerFragment_ViewBinding from R.id.viewPager and R.id.tab, so
     * both are null until views are bound in onActivityCreated.
     */
    public ViewPager2 viewPager;
    public TabLayout tabLayout;
    /**
     * Set in onAttach by casting the context, so a host that does not implement StringListener
     * fails there with a ClassCastException.
     */
    StringListener listener;
    /**
     * Kept in a field so whichever request callback runs can dismiss the dialog that
     * fetchSmsService opened.
     */
    private LoadingDialog progressDialog;

    /**
     * Assumes the TabLayout's first child is the strip holding one view per tab, with LinearLayout
     * params, or the casts fail; weight 1 on every tab shares the strip's spare width evenly, so
     * two tabs get equal shares.
     */
    private void styleTabsEqualWeight(){
        ViewGroup slidingTabStrip = (ViewGroup) tabLayout.getChildAt(0);
        // getTabCount is only non-zero after the mediator has attached, which is why this method
        // runs after setupTabs.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View tab = slidingTabStrip.getChildAt(i);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tab.getLayoutParams();
            layoutParams.weight = 1;
            tab.setLayoutParams(layoutParams);
        }
    }

    private void fetchSmsService() {
        // The dialog opens before the request, and both callbacks dismiss it first, so it closes
        // whatever the outcome.
        LoadingDialog dialog = LoadingDialog.show(getActivity());
        dialog.setMessage("Processing");
        progressDialog = dialog;
        ApiClient client = new ApiClient();
        // Retrofit runs the call off the main thread and delivers the callbacks on the main thread
        // on Android, which the view work inside them relies on.
        client.getApiService().getSmsServiceStatus().enqueue(new Callback<SMSService>() {
            @Override
            public void onResponse(Call<SMSService> call, Response<SMSService> response) {
                progressDialog.dismissLoading();
                // When checkResponse returns false, nothing happens beyond the dismissed dialog,
                // and the pager stays without pages.
                if (AlertHelper.checkResponse(response.body(), getActivity())) {
                    // Only a "success" status is cached, so later visits skip the request. Any
                    // other status shows the server message.
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        AppSettings.smsService = response.body();
                        // The pages are built only here, so the tabs stay empty until a success
                        // reply arrives.
                        setupViewPager(viewPager);
                        setupTabs();
                        styleTabsEqualWeight();
                    } else {
                        showErrorDialog(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<SMSService> call, Throwable t) {
                progressDialog.dismissLoading();
                // A transport failure also leaves the pager empty, and no retry is made here.
                showConnectionError();
            }
        });
    }

    /**
     * TabLayoutMediator creates one tab per adapter page and configures each through the lambda:
     * position 0 gets plain text, position 1 gets an inflated custom TextView, and any further
     * position would get no title.
     */
    private void setupTabs() {
        new TabLayoutMediator(tabLayout, viewPager,
                (tab, position) -> {
                    // The font is loaded from assets each time a tab is configured, but only the
                    // position 1 branch uses it.
                    final Typeface tf = Typeface.createFromAsset(getResources().getAssets(),
                            "barlow_light.otf");

                    // setupViewPager adds SMSperTransactionFragment first and
                    // SMSSalaryAlertFragment second, and these titles follow that order.
                    if (position == 0) {
                        tab.setText(getResources().getString(R.string.security_alerts));
                    } else if (position == 1) {
                        // Inflating with a null root keeps the view unattached so the tab can take
                        // it as its custom view; the cast needs the layout's root to be a
                        // TextView.
                        TextView textView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tab_selected_text, null);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        textView.setTextColor(Color.parseColor("#626666"));
                        textView.setTypeface(tf);
                        textView.setText(getResources().getString(R.string.salary_alerts));
                        tab.setCustomView(textView);
                    }
                }
        ).attach();


        // onTabUnselected restyles the tab's direct TextView children with the light font and grey
        // #626666. onTabSelected uses the bold font and blue #2E4697. onTabReselected does nothing.
        // tab.getPosition() is the child index into the
        // tab strip.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ViewGroup viewGroup = (ViewGroup) tabLayout.getChildAt(0);
                ViewGroup vg = (ViewGroup) viewGroup.getChildAt(tab.getPosition());
                final int tabsCount = vg.getChildCount();
                for (int j = 0; j < tabsCount; j++) {
                    View tabViewChild = vg.getChildAt(j);
                    if (tabViewChild instanceof TextView) {
                        final Typeface tf = Typeface.createFromAsset(getResources().getAssets(),
                                "barlow_light.otf");
                        ((TextView) tabViewChild).setTypeface(tf);
                        ((TextView) tabViewChild).setTextColor(Color.parseColor("#626666"));
                    }
                }
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ViewGroup viewGroup = (ViewGroup) tabLayout.getChildAt(0);
                ViewGroup vg = (ViewGroup) viewGroup.getChildAt(tab.getPosition());
                final int tabsCount = vg.getChildCount();
                for (int j = 0; j < tabsCount; j++) {
                    View tabViewChild = vg.getChildAt(j);
                    if (tabViewChild instanceof TextView) {
                        final Typeface tf = Typeface.createFromAsset(getResources().getAssets(),
                                "barlow_bold.otf");
                        ((TextView) tabViewChild).setTypeface(tf);
                        ((TextView) tabViewChild).setTextColor(Color.parseColor("#2E4697"));
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });


    }

    /**
     * Both pages receive the same empty Bundle as arguments. Only the order of addFragment calls
     * decides which page sits at tab position 0 and which at position 1.
     */
    private void setupViewPager(ViewPager2 viewPager) {
        Bundle bundle = new Bundle();
        Fragment salary_fragment = new SMSSalaryAlertFragment();
        salary_fragment.setArguments(bundle);
        Fragment transaction_fragment = new SMSperTransactionFragment();
        transaction_fragment.setArguments(bundle);
        FragmentListAdapter adapter = new FragmentListAdapter(getActivity());
        adapter.addFragment(transaction_fragment, "ONE");
        adapter.addFragment(salary_fragment, "TWO");
        // The default limit leaves page retention to ViewPager2's own caching instead of creating
        // neighbouring pages in advance.
        viewPager.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
        viewPager.setAdapter(adapter);
        // Swipes are ignored, so pages change only through tab taps, which the mediator forwards
        // to the pager.
        viewPager.setUserInputEnabled(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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
        // onAttach runs before onViewCreated, so listener is already set when the title is sent.
        listener.onTextChanged("SMS Services");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppSettings.currentScreen = ScreenNames.smsServiceContainerScreen;
        // This must run before the pager or tabs are used below, since it fills viewPager and
        // tabLayout.
        bindViews();
        NetworkChecker checker = new NetworkChecker(getActivity());

        // Without a connection nothing is built, not even from a cached status, and the screen
        // stays without pages.
        if (checker.isConnected()) {
            // A null cache triggers the request; a cached status from an earlier success is reused
            // without contacting the server.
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
