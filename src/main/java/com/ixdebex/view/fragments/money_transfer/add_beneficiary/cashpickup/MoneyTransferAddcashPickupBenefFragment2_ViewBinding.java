/*
 * Connects MoneyTransferAddcashPickupBenefFragment2 to its layout. The constructor looks up each
 * required view in the inflated source and stores it in the fragment's fields. It also wires
 * rlNext clicks to onSubmit. unbind reverses all of this.
 */
package com.ixdebex.view.fragments.money_transfer.add_beneficiary.cashpickup;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

public class MoneyTransferAddcashPickupBenefFragment2_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private MoneyTransferAddcashPickupBenefFragment2 target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View rlNextView;

  public MoneyTransferAddcashPickupBenefFragment2_ViewBinding(
      final MoneyTransferAddcashPickupBenefFragment2 target, View source) {
    this.target = target;

    View view;
    target.tvFirstName = Utils.findRequiredViewAsType(source, R.id.tvFirstName, "field 'tvFirstName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", TextView.class);
    target.tvPickupLocation = Utils.findRequiredViewAsType(source, R.id.tvPickupLocation, "field 'tvPickupLocation'", TextView.class);
    // The quoted text names both the field and the method, for use in the error raised when the id
    // is missing from the layout.
    view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onSubmit'");
    target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    rlNextView = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive before the first one has
    // been dispatched. This keeps a double tap from sending two OTP requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MoneyTransferAddcashPickupBenefFragment2 target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFirstName = null;
    target.tvType = null;
    target.tvCountry = null;
    target.tvPickupLocation = null;
    target.rlNext = null;
    target.tvNext = null;
    target.progress_circular = null;

    // Removing the listener stops clicks from reaching a fragment whose fields are now null.
    this.rlNextView.setOnClickListener(null);
    this.rlNextView = null;
  }
}
