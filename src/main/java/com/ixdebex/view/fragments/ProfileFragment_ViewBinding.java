/*
 * Connects the profile fragment's five text fields and five tappable cards in an inflated layout.
 * The constructor looks each view up by id and writes the text views into the fragment. It also
 * attaches a click listener to each card that calls the matching handler on the fragment. The
 * cards are kept in fields only so unbind can detach their listeners; unbind then nulls everything
 * and may run only once.
 */
package com.ixdebex.view.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  /**
   * Held so unbind can remove the listener; the same applies to the other four card fields.
   */
  private View emailView;

  private View updateEidView;

  private View subscriptionView;

  private View changePasswordView;

  private View changeNumberView;

  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, so a layout change fails at bind time.
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tvCardNumber, "field 'tvCardNumber'", TextView.class);
    target.tvMobileNumber = Utils.findRequiredViewAsType(source, R.id.tvMobileNumber, "field 'tvMobileNumber'", TextView.class);
    target.tvExchange = Utils.findRequiredViewAsType(source, R.id.tvExchange, "field 'tvExchange'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    target.tvEmirateId = Utils.findRequiredViewAsType(source, R.id.tvEmirateId, "field 'tvEmirateId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cvEmail, "method 'onEmailClick'");
    emailView = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap does
    // not push the email screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEmailClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvUpdateEID, "method 'onUpdateEIDClicl'");
    updateEidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUpdateEIDClicl();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvSubscription, "method 'onSubscription'");
    subscriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubscription();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvChangePassword, "method 'onChangePassword'");
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChangePassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvChangeNumber, "method 'onChangeNumber'");
    changeNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChangeNumber();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // Reading and nulling target first makes a second unbind throw before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardNumber = null;
    target.tvMobileNumber = null;
    target.tvExchange = null;
    target.tvEmail = null;
    target.tvEmirateId = null;

    // Removing the listeners releases their references to the fragment, which the still-living
    // views would otherwise keep.
    emailView.setOnClickListener(null);
    emailView = null;
    updateEidView.setOnClickListener(null);
    updateEidView = null;
    subscriptionView.setOnClickListener(null);
    subscriptionView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    changeNumberView.setOnClickListener(null);
    changeNumberView = null;
  }
}
