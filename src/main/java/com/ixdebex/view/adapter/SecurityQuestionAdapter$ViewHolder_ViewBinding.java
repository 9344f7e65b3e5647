/*
 * Binds the question text and root layout of a SecurityQuestionAdapter.ViewHolder from its row
 * view, throwing if either id is missing or mistyped. unbind nulls target before clearing both
 * fields, so a second call throws IllegalStateException.
 */
package com.ixdebex.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

public class SecurityQuestionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SecurityQuestionAdapter.ViewHolder target;

  public SecurityQuestionAdapter$ViewHolder_ViewBinding(SecurityQuestionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SecurityQuestionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestion = null;
    target.llMain = null;
  }
}
