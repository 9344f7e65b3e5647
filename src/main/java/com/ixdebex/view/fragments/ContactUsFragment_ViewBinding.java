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

import com.ixdebex.uae.my_salary.R;

/**
 * Fills ContactUsFragment's view fields from the views in source by id, and sends taps on
 * btnSubmit to onSendContactFormClick. unbind may be called only once per instance.
 */
public class ContactUsFragment_ViewBinding implements Unbinder {
  private ContactUsFragment target;

  private View submitView;

  public ContactUsFragment_ViewBinding(final ContactUsFragment target, View source) {
    this.target = target;

    View view;
    target.tvUsernameError = butterknife.c.c.c(source, R.id.tvUsernameError, "field 'tvUsernameError'", TextView.class);
    target.tvUsername = butterknife.c.c.c(source, R.id.tvUsername, "field 'tvUsername'", TextView.class);
    target.edtName = butterknife.c.c.c(source, R.id.edtName, "field 'edtName'", EditText.class);
    target.tvMobileError = butterknife.c.c.c(source, R.id.tvMobileError, "field 'tvMobileError'", TextView.class);
    target.tvMobileNumber = butterknife.c.c.c(source, R.id.tvMobileNumber, "field 'tvMobileNumber'", TextView.class);
    target.edtMobileNumber = butterknife.c.c.c(source, R.id.edtMobileNumber, "field 'edtMobileNumber'", TextView.class);
    target.viewMobile = butterknife.c.c.b(source, R.id.viewMobile, "field 'viewMobile'");
    target.tvEmailError = butterknife.c.c.c(source, R.id.tvEmailError, "field 'tvEmailError'", TextView.class);
    target.tvEmail = butterknife.c.c.c(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    target.edtEmail = butterknife.c.c.c(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
    // The field edtComments is bound to the view id edtComment. Renaming either side must keep
    // this pairing.
    target.edtComments = butterknife.c.c.c(source, R.id.edtComment, "field 'edtComments'", EditText.class);
    target.tvEnquiryError = butterknife.c.c.c(source, R.id.tvEnquiryError, "field 'tvEnquiryError'", TextView.class);
    target.tvEnquiry = butterknife.c.c.c(source, R.id.tvEnquiry, "field 'tvEnquiry'", TextView.class);
    target.viewEnquiry = butterknife.c.c.b(source, R.id.viewEnquiry, "field 'viewEnquiry'");
    target.spnEnquiry = butterknife.c.c.c(source, R.id.spnEnquiry, "field 'spnEnquiry'", Spinner.class);
    target.svMain = butterknife.c.c.c(source, R.id.svMain, "field 'svMain'", ScrollView.class);
    target.ExchangeName = butterknife.c.c.c(source, R.id.ExchangeName, "field 'ExchangeName'", TextView.class);
    target.tvBranchName = butterknife.c.c.c(source, R.id.tvBranchName, "field 'tvBranchName'", TextView.class);
    target.tvAddress = butterknife.c.c.c(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvCommentsError = butterknife.c.c.c(source, R.id.tvCommentsError, "field 'tvCommentsError'", TextView.class);
    target.llBranchAddress = butterknife.c.c.c(source, R.id.llBranchAddress, "field 'llBranchAddress'", LinearLayout.class);
    // The submit view is looked up once and gets the click listener. It is kept in submitView so
    // unbind can detach that listener later.
    view = butterknife.c.c.b(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onSendContactFormClick'");
    target.btnSubmit = butterknife.c.c.a(view, R.id.btnSubmit, "field 'btnSubmit'", RelativeLayout.class);
    submitView = view;
    view.setOnClickListener(new butterknife.c.b() {
      @Override
      public void a(View clicked) {
        target.onSendContactFormClick();
      }
    });
    target.btnUnselect = butterknife.c.c.c(source, R.id.btnUnselect, "field 'btnUnselect'", Button.class);
  }

  @Override
  public void unbind() {
    ContactUsFragment target = this.target;
    // A second unbind throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After every field is cleared the fragment holds no view references, so any later read of
    // these fields gets null.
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

    // Removing the listener keeps a late tap from calling onSendContactFormClick on the released
    // fragment.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
