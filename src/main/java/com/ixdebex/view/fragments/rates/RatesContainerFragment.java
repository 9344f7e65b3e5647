/*
 * Hosts the two rate pages, ExchangeRateMyCurrencyFragment and
 * ExchangeRateCurrencyCalculatorFragment, in a ViewPager2 with a tab strip. onActivityCreated runs
 * setup in a set order. setupPages creates both pages with one shared argument bundle and sets the
 * adapter; configureTabs attaches TabLayoutMediator and the restyling listener; equalizeTabWidths
 * splits the width. The mediator needs the adapter already set, and the width pass needs the tabs
 * the mediator creates, so the order cannot change. Arriving with "from" set to "statement" opens
 * the calculator page.
 */
package com.ixdebex.view.fragments.rates;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import app.config.AppSettings;
import app.config.ScreenNames;

import com.ixdebex.uae.my_salary.R;
import com.ixdebex.view.adapter.FragmentListAdapter;
import com.ixdebex.view.fragments.BaseFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public class RatesContainerFragment extends BaseFragment {

  /**
   * Assigned by RatesContainerFragment_ViewBinding.
   */
  public TabLayout tabLayout;
  public ViewPager2 viewPager;
  /**
   * The host activity, cast in onAttach. A host that does not implement ValueListener throws
   * ClassCastException there.
   */
  BaseFragment.ValueListener listener;

  private void configureTabs() {

    // attach creates one tab per adapter page and calls this lambda for each position.
    new TabLayoutMediator(
            tabLayout,
            viewPager,
            (tab, position) -> {
              TextView textView;
              Typeface tfLight =
                  Typeface.createFromAsset(getResources().getAssets(), "barlow_light.otf");
              if (position == 0) {
                // Page 0 keeps the default tab text. Page 1 gets an inflated TextView in the light
                // font, grey and 14sp, since unit 2 in setTextSize is TypedValue.COMPLEX_UNIT_SP.
                tab.setText(getResources().getString(R.string.my_currency));
              } else if (position == 1) {
                textView =
                    (TextView)
                        LayoutInflater.from(getActivity())
                            .inflate(R.layout.tab_selected_text, null);
                textView.setTextSize(2, 14);
                textView.setTextColor(Color.parseColor("#626666"));
                textView.setTypeface(tfLight);
                textView.setText(getResources().getString(R.string.calculator));
                tab.setCustomView(textView);
              }
            })
        .attach();

    // Unselected tabs use the light font and grey text, the selected tab bold and blue
    tabLayout.addOnTabSelectedListener(
        new TabLayout.OnTabSelectedListener() {
          @Override
          public void onTabReselected(TabLayout.Tab tab) {}

          @Override
          public void onTabUnselected(TabLayout.Tab tab) {
            // Child 0 of the TabLayout is the strip that holds one view per tab, in position
            // order. Each direct TextView child of the tab's view is set back to the light font
            // and grey.
            ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(tab.getPosition());
            for (int j = 0; j < vgTab.getChildCount(); j++) {
              View tabViewChild = vgTab.getChildAt(j);
              if (tabViewChild instanceof TextView) {
                Typeface tfLight =
                    Typeface.createFromAsset(getResources().getAssets(), "barlow_light.otf");
                ((TextView) tabViewChild).setTypeface(tfLight);
                ((TextView) tabViewChild).setTextColor(Color.parseColor("#626666"));
              }
            }
          }

          @Override
          public void onTabSelected(TabLayout.Tab tab) {
            // Same walk as onTabUnselected, but with the bold font and blue text.
            ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(tab.getPosition());
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
              View tabViewChild = vgTab.getChildAt(i);
              if (tabViewChild instanceof TextView) {
                Typeface tfBold =
                    Typeface.createFromAsset(getResources().getAssets(), "barlow_bold.otf");
                ((TextView) tabViewChild).setTypeface(tfBold);
                ((TextView) tabViewChild).setTextColor(Color.parseColor("#2E4697"));
              }
            }
          }
        });
  }

  private void setupPages(ViewPager2 viewPager2) {

    ExchangeRateMyCurrencyFragment exchangeRateMyCurrencyFragment =
        new ExchangeRateMyCurrencyFragment();
    ExchangeRateCurrencyCalculatorFragment exchangeRateCurrencyCalculatorFragment =
        new ExchangeRateCurrencyCalculatorFragment();

    Bundle bundle = new Bundle();
    // Both pages get the same Bundle, holding "response" and "index" from this fragment's
    // arguments, which must be set here.
    bundle.putSerializable("response", getArguments().getSerializable("response"));
    bundle.putBoolean("index", getArguments().getBoolean("index"));

    exchangeRateMyCurrencyFragment.setArguments(bundle);
    exchangeRateCurrencyCalculatorFragment.setArguments(bundle);

    FragmentListAdapter adapter = new FragmentListAdapter(getActivity());

    // Adding order fixes the positions: 0 is the my-currency page and 1 is the calculator,
    // matching the tab labels in configureTabs.
    adapter.addFragment(exchangeRateMyCurrencyFragment, "ONE");
    adapter.addFragment(exchangeRateCurrencyCalculatorFragment, "TWO");

    // -1 is ViewPager2's OFFSCREEN_PAGE_LIMIT_DEFAULT, which leaves offscreen pages to
    // RecyclerView's own caching.
    viewPager2.setOffscreenPageLimit(-1);

    viewPager2.setAdapter(adapter);

    // Coming from a statement, open the calculator page
    if (getArguments() != null) {
      if (getArguments().containsKey("from")) {
        if (getArguments().getString("from").equals("statement")) {
          // The switch to page 1 is posted 10 ms later instead of made at once, so it runs after
          // the rest of the setup in onActivityCreated.
          viewPager2.postDelayed(
              new Runnable() {
                @Override
                public void run() {
                  viewPager2.setCurrentItem(1);
                }
              },
              10);
        }
      }
    }
  }

  private void equalizeTabWidths() {

    // Each tab view gets weight 1 in the strip's LinearLayout, so all tabs share the width
    // equally; with two tabs, each takes half.
    ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
    int tabsCount = tabLayout.getTabCount();

    for (int i = 0; i < tabsCount; i++) {
      View vgTab = vg.getChildAt(i);
      LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) vgTab.getLayoutParams();
      lp.weight = 1;
      vgTab.setLayoutParams(lp);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    listener = (BaseFragment.ValueListener) context;
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_money_transfer_container, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Passes "Transactions" and the toolbar title color to the host listener.
    listener.onValueChanged(
        "Transactions", getResources().getColor(R.color.toolbar_title_color));
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // Records this screen in the global AppSettings and turns demo mode off before the views are
    // set up.
    AppSettings.currentScreen = ScreenNames.ratesContainerScreen;
    AppSettings.demoMode = false;

    bindViews();

    setupPages(viewPager);

    configureTabs();

    equalizeTabWidths();
  }
}
