/*
 * Connects ExchangeRateMyCurrencyFragment to its inflated layout. Five required views go into the
 * fragment's fields, and three views get click listeners: rlCurrency and tvChangeCurrency both
 * call getCurrency, and rlNext calls onMoneyTransferClick. The clickable views are kept only so
 * unbind can detach their listeners. unbind also nulls the fields and throws if called twice.
 */
package com.ixdebex.view.fragments.rates;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

public class ExchangeRateMyCurrencyFragment_ViewBinding implements Unbinder {
  private ExchangeRateMyCurrencyFragment target;

  private View rlCurrencyView;

  private View tvChangeCurrencyView;

  private View rlNextView;

  public ExchangeRateMyCurrencyFragment_ViewBinding(final ExchangeRateMyCurrencyFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a wrong widget type makes these lookups throw, naming the field in the
    // message.
    target.llCurrencySel = Utils.findRequiredViewAsType(source, R.id.llCurrencySel, "field 'llCurrencySel'", LinearLayout.class);
    target.llCountrySel = Utils.findRequiredViewAsType(source, R.id.llCountrySel, "field 'llCountrySel'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlCurrency, "method 'getCurrency'");
    rlCurrencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCurrency();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChangeCurrency, "method 'getCurrency'");
    tvChangeCurrencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCurrency();
      }
    });
    // In this layout rlNext starts the money transfer flow, unlike the calculator binding, where
    // the same id calls callMyCurrencyRateApi.
    view = Utils.findRequiredView(source, R.id.rlNext, "method 'onMoneyTransferClick'");
    rlNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoneyTransferClick();
      }
    });
  }

  @Override
  public void unbind() {
    ExchangeRateMyCurrencyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the guard above.
    this.target = null;

    target.llCurrencySel = null;
    target.llCountrySel = null;
    target.tvType = null;
    target.tvAmount = null;
    target.tvDate = null;

    // Removing the listeners stops clicks on a retained view from reaching the fragment.
    rlCurrencyView.setOnClickListener(null);
    rlCurrencyView = null;
    tvChangeCurrencyView.setOnClickListener(null);
    tvChangeCurrencyView = null;
    rlNextView.setOnClickListener(null);
    rlNextView = null;
  }
}
