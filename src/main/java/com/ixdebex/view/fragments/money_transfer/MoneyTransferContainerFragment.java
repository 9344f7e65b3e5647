/*
 * Hosts the money-transfer screen as two pages in a ViewPager2, the beneficiary list and the
 * transfer history, with a tab strip on top. onAttach takes the host as a ValueListener, and
 * onViewCreated uses it to set the toolbar title and color. onActivityCreated binds the views,
 * then builds the pager, attaches the tabs and sets their widths, in that order, since each step
 * needs the previous one done. Swiping between pages is turned off, and tab selection restyles the
 * tab text by walking the tab strip's child views.
 */
package com.ixdebex.view.fragments.money_transfer;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.ixdebex.uae.my_salary.R;
import com.ixdebex.view.adapter.FragmentListAdapter;
import com.ixdebex.view.fragments.BaseFragment;
import com.ixdebex.view.fragments.money_transfer.transaction.MoneyTransferTransactionHistoryFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.config.AppSettings;
import app.config.ScreenNames;

public class MoneyTransferContainerFragment extends BaseFragment {

    /**
     * Filled by the binding class from R.id.tab and R.id.viewPager.
     */
    public TabLayout tabLayout;
    public ViewPager2 viewPager;

    ValueListener toolbarHost;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        return inflater.inflate(R.layout.fragment_money_transfer_container, container, false);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that does not implement ValueListener makes this cast throw.
        toolbarHost = (ValueListener) context;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbarHost.onValueChanged("Money Transfer", getResources().getColor(R.color.toolbar_title_color));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This screen name is written to AppSettings.currentScreen and demo mode is cleared before the
        // pager is built.
        AppSettings.currentScreen = ScreenNames.moneyTransferContainerScreen;
        AppSettings.demoMode = false;
        // tabLayout and viewPager are used right after this, so the steps below rely on it filling
        // them.
        bindViews();
        setupPager(viewPager);
        setupTabs();
        equalizeTabWidths();
    }

    private void setupTabs() {
        // The mediator needs the adapter already set by setupPager; page 0 gets plain text and
        // page 1 a custom text view styled like an unselected tab.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {

            Typeface typeface = Typeface.createFromAsset(getResources().getAssets(), "barlow_light.otf");
            if (position == 0) {
                tab.setText(getResources().getString(R.string.my_beneficiaries));
            } else if (position == 1) {
                TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tab_selected_text, null);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv.setTextColor(Color.parseColor("#626666"));
                tv.setTypeface(typeface);
                tv.setText(getResources().getString(R.string.transfer_status));
                tab.setCustomView(tv);
            }
        }).attach();

        // Restyle the text views inside the tab view when the selection changes
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // The tab strip is child 0 of tabLayout, and its children follow tab positions. An
                // unselected tab gets light grey text.
                ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
                // The tab strip's children follow tab order, so the tab's position picks its view.
                ViewGroup vgTab = (ViewGroup) vg.getChildAt(tab.getPosition());
                int tabChildsCount = vgTab.getChildCount();
                    for (int j = 0; j < tabChildsCount; j++) {
                        View tabViewChild = vgTab.getChildAt(j);
                        if (tabViewChild instanceof TextView) {
                            Typeface typeface = Typeface.createFromAsset(getResources().getAssets(), "barlow_light.otf");
                            ((TextView) tabViewChild).setTypeface(typeface);
                            ((TextView) tabViewChild).setTextColor(Color.parseColor("#626666"));
                        }
                    }
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A selected tab gets bold blue text.
                ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
                ViewGroup vgTab = (ViewGroup) vg.getChildAt(tab.getPosition());
                int tabChildsCount = vgTab.getChildCount();
                    for (int j = 0; j < tabChildsCount; j++) {
                        View tabViewChild = vgTab.getChildAt(j);
                        if (tabViewChild instanceof TextView) {
                            Typeface typeface = Typeface.createFromAsset(getResources().getAssets(), "barlow_bold.otf");
                            ((TextView) tabViewChild).setTypeface(typeface);
                            ((TextView) tabViewChild).setTextColor(Color.parseColor("#2E4697"));
                        }
                    }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });
    }

    private void setupPager(ViewPager2 pager) {
        FragmentListAdapter todayPagerAdapter = new FragmentListAdapter(getActivity());

        todayPagerAdapter.addFragment(new MoneyTransferBenefListFragment(), "ONE");
        todayPagerAdapter.addFragment(new MoneyTransferTransactionHistoryFragment(), "TWO");

        // With two pages, a limit of 1 keeps the other page alive, and with user input off only
        // tab taps change the page.
        pager.setOffscreenPageLimit(1);
        pager.setAdapter(todayPagerAdapter);
        pager.setUserInputEnabled(false);
    }

    private void equalizeTabWidths() {
        // Weight 1 on each tab gives the tabs equal width; the cast assumes the strip lays out its
        // tabs with LinearLayout parameters.
        ViewGroup slidingTabStrip = (ViewGroup) tabLayout.getChildAt(0);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View tab = slidingTabStrip.getChildAt(i);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tab.getLayoutParams();
            layoutParams.weight = 1;
            tab.setLayoutParams(layoutParams);
        }
    }
}
