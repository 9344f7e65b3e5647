/*
 * Binds the views of ContactUsFragment to its fields by resource id, wires the submit button's
 * click to onSendContactFormClick, and undoes all of this in unbind. The constructor must run
 * after the fragment's layout is inflated, because every lookup is required and fails when an id
 * is missing from the layout. unbind clears the fields and the click listener so the fragment
 * stops referring to the views, and it may be called only once.
 */
package com.ixdebex.view.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdebex.uae.my_salary.R;

public class ContactUsFragment_ViewBinding implements Unbinder {
  private ContactUsFragment target;

  /**
   * Kept so unbind can detach the click listener from the submit view.
   */
  private View submitView;

  public ContactUsFragment_ViewBinding(final ContactUsFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is absent or the view is not of the given
    // class; the quoted text names the field in that error.
    target.tvUsernameError = Utils.findRequiredViewAsType(source, R.id.tvUsernameError, "field 'tvUsernameError'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'tvUsername'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
    target.tvMobileError = Utils.findRequiredViewAsType(source, R.id.tvMobileError, "field 'tvMobileError'", TextView.class);
    target.tvMobileNumber = Utils.findRequiredViewAsType(source, R.id.tvMobileNumber, "field 'tvMobileNumber'", TextView.class);
    target.edtMobileNumber = Utils.findRequiredViewAsType(source, R.id.edtMobileNumber, "field 'edtMobileNumber'", TextView.class);
    target.viewMobile = Utils.findRequiredView(source, R.id.viewMobile, "field 'viewMobile'");
    target.tvEmailError = Utils.findRequiredViewAsType(source, R.id.tvEmailError, "field 'tvEmailError'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
    // The edtComments field is bound to the id edtComment.
    target.edtComments = Utils.findRequiredViewAsType(source, R.id.edtComment, "field 'edtComments'", EditText.class);
    target.tvEnquiryError = Utils.findRequiredViewAsType(source, R.id.tvEnquiryError, "field 'tvEnquiryError'", TextView.class);
    target.tvEnquiry = Utils.findRequiredViewAsType(source, R.id.tvEnquiry, "field 'tvEnquiry'", TextView.class);
    target.viewEnquiry = Utils.findRequiredView(source, R.id.viewEnquiry, "field 'viewEnquiry'");
    target.spnEnquiry = Utils.findRequiredViewAsType(source, R.id.spnEnquiry, "field 'spnEnquiry'", Spinner.class);
    target.svMain = Utils.findRequiredViewAsType(source, R.id.svMain, "field 'svMain'", ScrollView.class);
    target.ExchangeName = Utils.findRequiredViewAsType(source, R.id.ExchangeName, "field 'ExchangeName'", TextView.class);
    target.tvBranchName = Utils.findRequiredViewAsType(source, R.id.tvBranchName, "field 'tvBranchName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvCommentsError = Utils.findRequiredViewAsType(source, R.id.tvCommentsError, "field 'tvCommentsError'", TextView.class);
    target.llBranchAddress = Utils.findRequiredViewAsType(source, R.id.llBranchAddress, "field 'llBranchAddress'", LinearLayout.class);
    // The submit view is looked up once and used twice: it is cast into btnSubmit, and it receives
    // the click listener.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onSendContactFormClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", RelativeLayout.class);
    submitView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, which keeps one tap from starting two
    // submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSendContactFormClick();
      }
    });
    target.btnUnselect = Utils.findRequiredViewAsType(source, R.id.btnUnselect, "field 'btnUnselect'", Button.class);
  }

  @Override
  public void unbind() {
    ContactUsFragment target = this.target;
    // A second unbind throws, because target is cleared to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUsernameError = null;
    target.tvUsername = null;
    target.edtName = null;
    target.tvMobileError = null;
    target.tvMobileNumber = null;
    target.edtMobileNumber = null;
    target.viewMobile = null;
    target.tvEmailError = null;
    target.tvEmail = null;
    target.edtEmail = null;
    target.edtComments = null;
    target.tvEnquiryError = null;
    target.tvEnquiry = null;
    target.viewEnquiry = null;
    target.spnEnquiry = null;
    target.svMain = null;
    target.ExchangeName = null;
    target.tvBranchName = null;
    target.tvAddress = null;
    target.tvCommentsError = null;
    target.llBranchAddress = null;
    target.btnSubmit = null;
    target.btnUnselect = null;

    // Detaches the listener so the view no longer calls into the fragment after unbinding.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
