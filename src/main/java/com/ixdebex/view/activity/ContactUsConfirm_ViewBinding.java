/*
 * Binds ContactUsConfirm's three text views by id and routes clicks on rlNext, which has no field
 * of its own, to rlNext() through a debouncing listener. unbind may run only once; it nulls the
 * fields and detaches that listener.
 */
package com.ixdebex.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

public class ContactUsConfirm_ViewBinding implements Unbinder {
  private ContactUsConfirm target;

  private View viewRlNext;

  public ContactUsConfirm_ViewBinding(final ContactUsConfirm target, View source) {
    this.target = target;

    View view;
    target.tvToolHead = Utils.findRequiredViewAsType(source, R.id.tvToolHead, "field 'tvToolHead'", TextView.class);
    target.tvReferenceNumber = Utils.findRequiredViewAsType(source, R.id.tvReferenceNumber, "field 'tvReferenceNumber'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    // The view is held only so unbind can later remove its click listener.
    view = Utils.findRequiredView(source, R.id.rlNext, "method 'rlNext'");
    viewRlNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rlNext();
      }
    });
  }

  @Override
  public void unbind() {
    ContactUsConfirm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolHead = null;
    target.tvReferenceNumber = null;
    target.tvMsg = null;

    viewRlNext.setOnClickListener(null);
    viewRlNext = null;
  }
}
