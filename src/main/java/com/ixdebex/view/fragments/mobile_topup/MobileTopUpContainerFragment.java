/*
 * Hosts the mobile recharge section as three pages in a ViewPager2 (local top-up, international
 * top-up and history). A TabLayout joined to the pager by TabLayoutMediator switches between them.
 * onActivityCreated runs setup in a fixed order: views are bound, the pager gets its adapter and
 * optional start page, the tabs get their labels and selection styling, and finally the tab widths
 * are equalised. A "from" argument of "click_intl" opens the international page first. The host
 * context must implement BaseFragment.ValueListener, which receives the toolbar title and colour.
 */
package com.ixdebex.view.fragments.mobile_topup;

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

import androidx.viewpager2.widget.ViewPager2;

import app.config.AppSettings;
import app.config.ScreenNames;

import com.ixdebex.uae.my_salary.R;
import com.ixdebex.view.adapter.FragmentListAdapter;
import com.ixdebex.view.fragments.BaseFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public class MobileTopUpContainerFragment extends BaseFragment {

    public ViewPager2 viewPager;
    public TabLayout tabLayout;

    BaseFragment.ValueListener toolbarHost;

    /**
     * Pages are added in order, so positions 0, 1 and 2 match the tab labels set in setupTabs.
     * Swiping is turned off, which leaves tab taps as the only way to change page.
     */
    private void setupPager(final ViewPager2 pager) {
        FragmentListAdapter adapter = new FragmentListAdapter(getActivity());
        adapter.addFragment(new LocalMobileTopUpFragment(), "ONE");
        adapter.addFragment(new InternationalMobileTopUpFragment(), "TWO");
        adapter.addFragment(new MobileTopUpDingTransactionHistoryFragment(), "THREE");
        pager.setOffscreenPageLimit(1);
        pager.setAdapter(adapter);
        pager.setUserInputEnabled(false);
        // The jump to page 1 is posted with a 10 ms delay instead of being made directly, so it
        // runs after this setup pass rather than during it.
        if (getArguments() != null && getArguments().containsKey("from")) {
            if (getArguments().getString("from").equals("click_intl")) {
                pager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pager.setCurrentItem(1);
                    }
                }, 10);
            }
        }
    }

    private void equalizeTabWidths() {
        // tabLayout's first child is the strip that holds one view per tab. Giving each a layout
        // weight of 1 splits the width equally, e.g. three tabs get a third each. The cast assumes
        // LinearLayout params, and the method needs the tab views that the mediator creates in
        // setupTabs.
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);

        int tabsCount = tabLayout.getTabCount();
        for (int j = 0; j < tabsCount; j++) {
            View tabView = vg.getChildAt(j);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
            params.weight = 1;
            tabView.setLayoutParams(params);
        }
    }

    private void setupTabs() {
        // Set the title or custom view of each tab
        new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                // All three positions use this light typeface. Tab 0 uses plain text, while tabs 1
                // and 2 use a custom TextView from tab_selected_text, in grey at 14 sp.
                Typeface boldTypeface = Typeface.createFromAsset(getResources().getAssets(), "barlow_light.otf");

                if (position == 0) {
                    tab.setText(" Local  ");
                } else if (position == 1) {
                    TextView tv = (TextView) LayoutInflater.from(getActivity())
                            .inflate(R.layout.tab_selected_text, null);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    tv.setTextColor(Color.parseColor("#626666"));
                    tv.setTypeface(boldTypeface);
                    tv.setText("International");
                    tab.setCustomView(tv);
                } else {
                    TextView tv = (TextView) LayoutInflater.from(getActivity())
                            .inflate(R.layout.tab_selected_text, null);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    tv.setTextColor(Color.parseColor("#626666"));
                    tv.setTypeface(boldTypeface);
                    tv.setText("History");
                    tab.setCustomView(tv);
                }
            }
        }).attach();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            // Both listeners style a tab by scanning the direct children of its view for a
            // TextView, which also covers the custom views. Unselected tabs get the light font in
            // grey, and selected ones get the bold font in blue.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ViewGroup vgTab = (ViewGroup) ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(tab.getPosition());
                int tabChildCount = vgTab.getChildCount();
                for (int i = 0; i < tabChildCount; i++) {
                    View tabViewChild = vgTab.getChildAt(i);
                    if (tabViewChild instanceof TextView) {
                        Typeface boldTypeface = Typeface.createFromAsset(getResources().getAssets(), "barlow_light.otf");
                        ((TextView) tabViewChild).setTypeface(boldTypeface);
                        ((TextView) tabViewChild).setTextColor(Color.parseColor("#626666"));
                    }
                }
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ViewGroup vgTab = (ViewGroup) ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(tab.getPosition());
                int tabChildCount = vgTab.getChildCount();
                for (int i = 0; i < tabChildCount; i++) {
                    View tabViewChild = vgTab.getChildAt(i);
                    if (tabViewChild instanceof TextView) {
                        Typeface boldTypeface = Typeface.createFromAsset(getResources().getAssets(), "barlow_bold.otf");
                        ((TextView) tabViewChild).setTypeface(boldTypeface);
                        ((TextView) tabViewChild).setTextColor(Color.parseColor("#2E4697"));
                    }
                }
            }
        });
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement ValueListener.
        toolbarHost = (BaseFragment.ValueListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mobiletopup_container, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbarHost.onValueChanged("Mobile Recharge", getResources().getColor(R.color.toolbar_title_color));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        AppSettings.currentScreen = ScreenNames.mobileTopUpContainerScreen;

        // viewPager and tabLayout are null until the views are bound, so bindViews() must come
        // before the setup calls. equalizeTabWidths goes last because the tab views exist only
        // once the mediator is attached.
        bindViews();

        setupPager(viewPager);
        setupTabs();
        equalizeTabWidths();
    }
}
