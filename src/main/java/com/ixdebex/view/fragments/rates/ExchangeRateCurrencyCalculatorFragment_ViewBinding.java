/*
 * Connects ExchangeRateCurrencyCalculatorFragment to its inflated layout. The constructor finds
 * each view by id in source, casts it to the expected widget type and assigns it to the matching
 * fragment field. It then attaches click listeners to three views, which forward to
 * callMyCurrencyRateApi, onMoneyTransferClick and getCurrency. Those three clickable views are
 * also kept here so that unbind can detach their listeners. Build one instance after the layout
 * exists and call unbind once when the view goes away, because a second unbind throws.
 */
package com.ixdebex.view.fragments.rates;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

public class ExchangeRateCurrencyCalculatorFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. unbind sets this to null, and null marks the bindings as
   * cleared.
   */
  private ExchangeRateCurrencyCalculatorFragment target;

  /**
   * Click-bound views are held here only so unbind can remove their listeners. rlCountry has no
   * fragment field, so this is its only reference.
   */
  private View rlNextView;

  private View rlSendMoneyView;

  private View rlCountryView;

  public ExchangeRateCurrencyCalculatorFragment_ViewBinding(
      final ExchangeRateCurrencyCalculatorFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is absent from the layout or the view is
    // not of the given class, and the quoted text names the field in that error.
    target.rlAmount = Utils.findRequiredViewAsType(source, R.id.rlAmount, "field 'rlAmount'", RelativeLayout.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.edtAmount = Utils.findRequiredViewAsType(source, R.id.edtAmount, "field 'edtAmount'", EditText.class);
    target.rlSelectedCountry = Utils.findRequiredViewAsType(source, R.id.rlSelectedCountry, "field 'rlSelectedCountry'", RelativeLayout.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    target.ivFlag = Utils.findRequiredViewAsType(source, R.id.ivFlag, "field 'ivFlag'", ImageView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", TextView.class);
    target.tvCurrencyCode = Utils.findRequiredViewAsType(source, R.id.tvCurrencyCode, "field 'tvCurrencyCode'", TextView.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.llType, "field 'llType'", LinearLayout.class);
    // The field names cvCash and cvBank differ from the ids rlCash and rlBank they are bound to,
    // so a rename has to account for both names.
    target.cvCash = Utils.findRequiredViewAsType(source, R.id.rlCash, "field 'cvCash'", RelativeLayout.class);
    target.rbCashPickUp = Utils.findRequiredViewAsType(source, R.id.rbCashPickUp, "field 'rbCashPickUp'", RadioButton.class);
    target.cvBank = Utils.findRequiredViewAsType(source, R.id.rlBank, "field 'cvBank'", RelativeLayout.class);
    target.rbBankDeposit = Utils.findRequiredViewAsType(source, R.id.rbBankDeposit, "field 'rbBankDeposit'", RadioButton.class);
    target.tvSourceCurrency = Utils.findRequiredViewAsType(source, R.id.tvSourceCurrency, "field 'tvSourceCurrency'", TextView.class);
    target.tvDestinationCurrency = Utils.findRequiredViewAsType(source, R.id.tvDestinationCurrency, "field 'tvDestinationCurrency'", TextView.class);
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.llMoney, "field 'llMoney'", LinearLayout.class);
    // One lookup serves both the rlNext field and its click handler: findRequiredView gets the
    // view, and castView types it for the field.
    view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'callMyCurrencyRateApi'");
    target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    rlNextView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread
    // re-enables it, so a quick double tap calls callMyCurrencyRateApi once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callMyCurrencyRateApi();
      }
    });
    target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.rlSendMoney, "field 'rlSendMoney' and method 'onMoneyTransferClick'");
    target.rlSendMoney = Utils.castView(view, R.id.rlSendMoney, "field 'rlSendMoney'", RelativeLayout.class);
    rlSendMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoneyTransferClick();
      }
    });
    // rlCountry is bound only for its click, with no fragment field behind it.
    view = Utils.findRequiredView(source, R.id.rlCountry, "method 'getCurrency'");
    rlCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCurrency();
      }
    });
  }

  @Override
  public void unbind() {
    ExchangeRateCurrencyCalculatorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that a repeated unbind hits the guard above.
    this.target = null;

    // After these assignments, any fragment code that reads these fields sees null, so it must not
    // touch them once the view is unbound.
    target.rlAmount = null;
    target.tvAmount = null;
    target.edtAmount = null;
    target.rlSelectedCountry = null;
    target.tvHint = null;
    target.ivFlag = null;
    target.tvCountry = null;
    target.tvCurrencyCode = null;
    target.llType = null;
    target.cvCash = null;
    target.rbCashPickUp = null;
    target.cvBank = null;
    target.rbBankDeposit = null;
    target.tvSourceCurrency = null;
    target.tvDestinationCurrency = null;
    target.llMoney = null;
    target.rlNext = null;
    target.rlNextUnselect = null;
    target.tvNext = null;
    target.progress_circular = null;
    target.rlSendMoney = null;

    // Detaching the listeners stops later clicks on a retained view from calling into the
    // fragment.
    rlNextView.setOnClickListener(null);
    rlNextView = null;
    rlSendMoneyView.setOnClickListener(null);
    rlSendMoneyView = null;
    rlCountryView.setOnClickListener(null);
    rlCountryView = null;
  }
}
