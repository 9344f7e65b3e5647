/*
 * Shows a two-page card screen, transaction history and statements, in a pager with linked tabs.
 * The host activity receives the toolbar title through ValueListener. When the activity is
 * created, the fragment records the current screen in shared settings, builds the pager from its
 * arguments, attaches the tabs and gives each tab equal width. The argument "from" decides what
 * the history page receives ("transaction") or which page opens first ("statement"), and a
 * listener switches tab fonts and colors as the selection changes.
 */
package com.ixdebex.view.fragments.dashboard;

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

import com.ixdebex.uae.my_salary.R;
import com.ixdebex.view.adapter.FragmentListAdapter;
import com.ixdebex.view.fragments.BaseFragment;
import com.ixdebex.view.fragments.CardStatementFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.config.AppSettings;
import app.config.ScreenNames;

public class CardServiceContainerFragment extends BaseFragment {

    public ViewPager2 viewPager;

    public TabLayout tabLayout;

   private CardStatementFragment statementFragment;
    private ValueListener toolbarListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement ValueListener or this cast throws; onViewCreated relies
        // on the listener being set here.
        toolbarListener = (ValueListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_money_transfer_container, container, false);
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbarListener.onValueChanged("Transactions", getResources().getColor(R.color.toolbar_title_color));
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Records this screen as current in the shared static settings and switches demo mode off
        // each time the activity is created.
        AppSettings.currentScreen= ScreenNames.cardServiceContainerScreen;
        AppSettings.demoMode = false;

        // Order matters: the views must be bound before the pager gets its adapter, the mediator
        // needs a pager with an adapter to create the tabs, and widths can only be equalized once
        // those tabs exist.
        bindViews();
        setupViewPager(viewPager);
        setupTabs();
        equalizeTabWidths();
    }

    private void setupTabs() {

        // The mediator creates one tab per adapter page, so two tabs: the first uses the default
        // text, the second a custom inflated text view styled like an unselected tab.
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            Typeface Barlow_light = Typeface.createFromAsset(getResources().getAssets(),"barlow_light.otf");
            if (position == 0) {
                tab.setText(getResources().getString(R.string.all_transaction));
            }else if(position == 1){
                TextView heading = (TextView)LayoutInflater.from(getActivity()).inflate(R.layout.tab_selected_text, null);
                heading.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                heading.setTextColor(Color.parseColor("#626666"));
                heading.setTypeface(Barlow_light);
                heading.setText(getResources().getString(R.string.statements));
                tab.setCustomView(heading);
            }

        });
        // attach fills the tab layout from the adapter and keeps the selected tab and the pager
        // page in step.
        mediator.attach();

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener(){
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
               // for not selected tabs
                ViewGroup vg = (ViewGroup)tabLayout.getChildAt(0);
                // Reaches the tab's view by position through the tab strip, which is the layout's
                // first child; only direct TextView children are restyled, and this covers the
                // custom view of the second tab.
                ViewGroup tabChild = (ViewGroup)vg.getChildAt(tab.getPosition());
                for (int j = 0; j < tabChild.getChildCount(); j++) {
                    View tabViewChild = tabChild.getChildAt(j);
                    if (tabViewChild instanceof TextView) {
                        Typeface Barlow_light = Typeface.createFromAsset(getResources().getAssets(),"barlow_light.otf");
                        TextView textView = (TextView)tabViewChild;
                        textView.setTypeface(Barlow_light);
                        ((TextView) tabViewChild).setTextColor(Color.parseColor("#626666"));
                    }
                }

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // for selected tabs
                ViewGroup vg = (ViewGroup)tabLayout.getChildAt(0);
                // Same lookup as in onTabUnselected; the selected tab gets the bold font and the
                // selected color.
                ViewGroup tabChild = (ViewGroup)vg.getChildAt(tab.getPosition());
                for (int j = 0; j < tabChild.getChildCount(); j++) {
                    View tabViewChild = tabChild.getChildAt(j);
                    if (tabViewChild instanceof TextView) {
                        Typeface Barlow_Bold = Typeface.createFromAsset(getResources().getAssets(),"barlow_bold.otf");
                        TextView textView = (TextView)tabViewChild;
                        textView.setTypeface(Barlow_Bold);
                        ((TextView) tabViewChild).setTextColor(Color.parseColor("#2E4697"));
                    }
                }

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    private void setupViewPager(ViewPager2 viewPager) {
        Fragment cardTransactions = new TransactionHistoryFragment();

        // Only when opened with from = "transaction" does the history page receive the amount and
        // the transaction data; otherwise it gets no arguments.
        if(getArguments() != null && "transaction".equals(getArguments().getString("from"))){
            Bundle bundle = new Bundle();
            bundle.putString("amount", getArguments().getString("amount"));
            bundle.putSerializable("transData", getArguments().getSerializable("transData"));
            cardTransactions.setArguments(bundle);
        }

        statementFragment = new CardStatementFragment();

        FragmentListAdapter adapter = new FragmentListAdapter(getActivity());

        adapter.addFragment( cardTransactions, "ONE");
        adapter.addFragment( statementFragment, "TWO");

        // A limit of 2 keeps both pages created; with swiping disabled, the pager changes page
        // only through the tabs or setCurrentItem.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        viewPager.setUserInputEnabled(false);

        // With from = "statement", the pager moves to page 1, the statements page, about 10 ms
        // after the post rather than immediately.
        if(getArguments() != null && getArguments().containsKey("from") && getArguments().getString("from").equals("statement"))
            viewPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    viewPager.setCurrentItem(1);

                }
            }, 10);

    }

    private void equalizeTabWidths() {
        ViewGroup vg = (ViewGroup)tabLayout.getChildAt(0);
        for (int i = 0; i< tabLayout.getTabCount(); i++) {
            View tab = vg.getChildAt(i);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tab.getLayoutParams();
            // With an equal weight of 1, two tabs each take half of the strip's width; the cast
            // requires the strip's children to carry LinearLayout parameters.
            layoutParams.weight = 1;
            tab.setLayoutParams(layoutParams);
        }
    }
}
