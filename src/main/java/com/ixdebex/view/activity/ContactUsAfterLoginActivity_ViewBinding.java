/*
 * Connects ContactUsAfterLoginActivity's view fields to views found by id under a source view, and
 * wires clicks on rlNext to onSubmitClick through a debouncing listener. The constructor fills
 * every field in one pass, and Utils fails when a required view is missing or has the wrong type.
 * unbind reverses this by nulling each field and detaching the click listener, and may run only
 * once.
 */
package com.ixdebex.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

public class ContactUsAfterLoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which also makes it the marker that bindings are gone.
   */
  private ContactUsAfterLoginActivity target;

  /**
   * Kept separately so unbind can still detach the click listener after the target's rlNext field
   * has been nulled.
   */
  private View viewRlNext;

  public ContactUsAfterLoginActivity_ViewBinding(final ContactUsAfterLoginActivity target,
      View source) {
    this.target = target;

    View view;
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rlName, "field 'rlName'", RelativeLayout.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'tvUsername'", TextView.class);
    target.edtUsername = Utils.findRequiredViewAsType(source, R.id.edtUsername, "field 'edtUsername'", EditText.class);
    target.rlNumber = Utils.findRequiredViewAsType(source, R.id.rlNumber, "field 'rlNumber'", RelativeLayout.class);
    target.tvMobileNumber = Utils.findRequiredViewAsType(source, R.id.tvMobileNumber, "field 'tvMobileNumber'", TextView.class);
    target.edtMobileNumber = Utils.findRequiredViewAsType(source, R.id.edtMobileNumber, "field 'edtMobileNumber'", EditText.class);
    target.rlEmail = Utils.findRequiredViewAsType(source, R.id.rlEmail, "field 'rlEmail'", RelativeLayout.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
    target.tvEnquiry = Utils.findRequiredViewAsType(source, R.id.tvEnquiry, "field 'tvEnquiry'", TextView.class);
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edtComment, "field 'edtComment'", EditText.class);
    target.tvToolHead = Utils.findRequiredViewAsType(source, R.id.tvToolHead, "field 'tvToolHead'", TextView.class);
    target.spnEnquiry = Utils.findRequiredViewAsType(source, R.id.spnEnquiry, "field 'spnEnquiry'", Spinner.class);
    // rlNext is found once and then cast because the same view serves both as a field and as a
    // click source; the description names both for the failure message.
    view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onSubmitClick'");
    target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    viewRlNext = view;
    // The debouncing listener ignores taps arriving in quick succession, so a double tap does not
    // start two submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitClick();
      }
    });
    target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
    target.svMain = Utils.findRequiredViewAsType(source, R.id.svMain, "field 'svMain'", ScrollView.class);
  }

  @Override
  public void unbind() {
    ContactUsAfterLoginActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlName = null;
    target.tvUsername = null;
    target.edtUsername = null;
    target.rlNumber = null;
    target.tvMobileNumber = null;
    target.edtMobileNumber = null;
    target.rlEmail = null;
    target.tvEmail = null;
    target.edtEmail = null;
    target.tvEnquiry = null;
    target.edtComment = null;
    target.tvToolHead = null;
    target.spnEnquiry = null;
    target.rlNext = null;
    target.rlNextUnselect = null;
    target.svMain = null;

    // Removing the listener drops the view's reference back to the activity.
    viewRlNext.setOnClickListener(null);
    viewRlNext = null;
  }
}
