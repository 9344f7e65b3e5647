/*
 * Every id must exist in the root view with the expected type, or construction throws with a
 * message naming the field or method. The activity is held until unbind, which is allowed once.
 * The four kept views let unbind remove exactly the listeners the constructor added.
 */
package com.ixdebex.view.activity.ChangeNumber;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

/**
 * Looks up EnterSecretAnswer's views by id and wires four click handlers. unbind() clears the fields
 * and detaches the listeners.
 */
public class EnterSecretAnswer_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which nulls it before clearing anything else, so a second call fails at
   * the check instead of clearing twice.
   */
  private EnterSecretAnswer target;

  /**
   * Each of the four kept views pairs with one setOnClickListener call in the constructor and one
   * removal in unbind.
   */
  private View viewTvTryAnotherQuest;

  private View viewRlNext;

  private View viewTvContactUs;

  private View viewTvForgotSecretAnswer;

  public EnterSecretAnswer_ViewBinding(final EnterSecretAnswer target, View source) {
    this.target = target;

    target.tvToolHead = Utils.findRequiredViewAsType(source, R.id.tvToolHead, "field 'tvToolHead'", TextView.class);
    target.rlError = Utils.findRequiredViewAsType(source, R.id.rlError, "field 'rlError'", RelativeLayout.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
    View view;
    // The lookup message names both the field and the handler because this one view serves as
    // both.
    view = Utils.findRequiredView(source, R.id.tvTryAnotherQuest, "field 'tvTryAnotherQuest' and method 'onTryAnotherQuestClick'");
    target.tvTryAnotherQuest = Utils.castView(view, R.id.tvTryAnotherQuest, "field 'tvTryAnotherQuest'", TextView.class);
    viewTvTryAnotherQuest = view;
    // Clicks go to target.onTryAnotherQuestClick through the debouncing listener, which ignores
    // rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTryAnotherQuestClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvContactUs, "field 'tvContactUs' and method 'onContactUsClick'");
    target.tvContactUs = Utils.castView(view, R.id.tvContactUs, "field 'tvContactUs'", TextView.class);
    viewTvContactUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContactUsClick();
      }
    });
    // edtAnswer has no click handler, so it is only cast into the field and not kept.
    target.edtAnswer = Utils.findRequiredViewAsType(source, R.id.edtAnswer, "field 'edtAnswer'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onNext'");
    target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    viewRlNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNext();
      }
    });
    target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
    // tvForgotSecretAnswer gets only a click listener and no field, so the activity never holds a
    // reference to that view. The view is kept here so unbind() can still detach its listener.
    view = Utils.findRequiredView(source, R.id.tvForgotSecretAnswer, "method 'onForgotSecretAnswer'");
    viewTvForgotSecretAnswer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onForgotSecretAnswer();
      }
    });
  }

  @Override
  public void unbind() {
    EnterSecretAnswer target = this.target;
    // A second unbind throws IllegalStateException here rather than failing later on the already
    // nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // tvForgotSecretAnswer has no field, so ten activity fields are cleared here while four
    // listeners are detached below.
    target.tvToolHead = null;
    target.rlError = null;
    target.tvQuestion = null;
    target.tvTryAnotherQuest = null;
    target.tvContactUs = null;
    target.edtAnswer = null;
    target.rlNext = null;
    target.rlNextUnselect = null;
    target.tvNext = null;
    target.progress_circular = null;

    // After these calls, no click on the bound views reaches the activity through this binding.
    viewTvTryAnotherQuest.setOnClickListener(null);
    viewTvTryAnotherQuest = null;
    viewTvContactUs.setOnClickListener(null);
    viewTvContactUs = null;
    viewRlNext.setOnClickListener(null);
    viewRlNext = null;
    viewTvForgotSecretAnswer.setOnClickListener(null);
    viewTvForgotSecretAnswer = null;
  }
}
