/*
 * Connects the beneficiary list fragment to its layout: the constructor looks up the list, the
 * refresh layout and the empty panel and writes them into the fragment's fields. It also wires
 * three clickable views to onSubmit, checkRates and onPromoClick through debouncing listeners.
 * unbind undoes all of this, and the clickable views are kept in fields so their listeners can be
 * removed then.
 */
package com.ixdebex.view.fragments.money_transfer;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

public class MoneyTransferBenefListFragment_ViewBinding implements Unbinder {
  private MoneyTransferBenefListFragment target;

  private View addBeneficiaryView;

  private View checkRatesView;

  private View promoView;

  @UiThread
  public MoneyTransferBenefListFragment_ViewBinding(final MoneyTransferBenefListFragment target,
      View source) {
    this.target = target;

    View view;
    // Butter Knife throws if the id is missing from the layout or the view has a different type.
    target.rvMoneyTransfer = Utils.findRequiredViewAsType(source, R.id.rvMoneyTransfer, "field 'rvMoneyTransfer'", RecyclerView.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
    target.llNoBenef = Utils.findRequiredViewAsType(source, R.id.llNoBenef, "field 'llNoBenef'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.rlAbbBenef, "method 'onSubmit'");
    addBeneficiaryView = view;
    // The debouncing listener ignores taps that come too close together, so one press starts only
    // one flow.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCheckRates, "method 'checkRates'");
    checkRatesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkRates();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_promo, "method 'onPromoClick'");
    promoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPromoClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyTransferBenefListFragment target = this.target;
    // A second unbind call fails, because the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMoneyTransfer = null;
    target.swipe_refresh_layout = null;
    target.llNoBenef = null;

    // Listeners are removed so the views no longer hold the fragment.
    addBeneficiaryView.setOnClickListener(null);
    addBeneficiaryView = null;
    checkRatesView.setOnClickListener(null);
    checkRatesView = null;
    promoView.setOnClickListener(null);
    promoView = null;
  }
}
