/*
 * Connects UpdateEidFragment's view fields and click handlers to its inflated layout. The
 * constructor looks up each view in source, casts it to the field's type and stores it on the
 * target. For clickable views it also keeps the view in a private field and attaches a debouncing
 * listener that calls the target's handler. unbind reverses this by clearing the target's fields
 * and removing every listener, and it may run only once per binding.
 */
package com.ixdebex.view.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdebex.uae.my_salary.R;

public class UpdateEidFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private UpdateEidFragment target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View ivEIDFrontClickView;

  private View ivEIDBackClickView;

  private View ivEditFrontClickView;

  private View ivEditBackClickView;

  private View cvBackClickView;

  private View cvFrontClickView;

  private View btnSubmitClickView;

  public UpdateEidFragment_ViewBinding(final UpdateEidFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ivEIDFront, "field 'ivEIDFront' and method 'onClick'");
    target.ivEIDFront = Utils.castView(view, R.id.ivEIDFront, "field 'ivEIDFront'", ImageView.class);
    ivEIDFrontClickView = view;
    // DebouncingOnClickListener drops a click that comes too soon after the previous one, so rapid
    // taps run the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivEIDBack, "field 'ivEIDBack' and method 'onClickBack'");
    target.ivEIDBack = Utils.castView(view, R.id.ivEIDBack, "field 'ivEIDBack'", ImageView.class);
    ivEIDBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivEditFront, "field 'ivEditFront' and method 'onFrontClick'");
    target.ivEditFront = Utils.castView(view, R.id.ivEditFront, "field 'ivEditFront'", ImageView.class);
    ivEditFrontClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFrontClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivEditBack, "field 'ivEditBack' and method 'onBackClick'");
    target.ivEditBack = Utils.castView(view, R.id.ivEditBack, "field 'ivEditBack'", ImageView.class);
    ivEditBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    // The card and the image share onClickBack, just as cvFront and ivEIDFront share onClick, so
    // tapping either the card or the image of one side does the same thing.
    view = Utils.findRequiredView(source, R.id.cvBack, "field 'cvBack' and method 'onClickBack'");
    target.cvBack = Utils.castView(view, R.id.cvBack, "field 'cvBack'", CardView.class);
    cvBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvFront, "field 'cvFront' and method 'onClick'");
    target.cvFront = Utils.castView(view, R.id.cvFront, "field 'cvFront'", CardView.class);
    cvFrontClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // The field btnSubmit is bound to the btnSave id and typed as RelativeLayout, so the layout
    // element with that id must be a RelativeLayout or castView throws.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSubmit' and method 'onSaveClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSave, "field 'btnSubmit'", RelativeLayout.class);
    btnSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    // btnUnselect gets no click listener, so unbind only clears its field.
    target.btnUnselect = Utils.findRequiredViewAsType(source, R.id.btnUnselect, "field 'btnUnselect'", Button.class);
  }

  @Override
  public void unbind() {
    UpdateEidFragment target = this.target;
    // Because target is cleared next, any repeat call fails here instead of touching views that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEIDFront = null;
    target.ivEIDBack = null;
    target.ivEditFront = null;
    target.ivEditBack = null;
    target.cvBack = null;
    target.cvFront = null;
    target.btnSubmit = null;
    target.btnUnselect = null;

    // Listeners are removed from the views themselves, since a view that outlives this binding
    // would otherwise keep calling the target's handlers.
    ivEIDFrontClickView.setOnClickListener(null);
    ivEIDFrontClickView = null;
    ivEIDBackClickView.setOnClickListener(null);
    ivEIDBackClickView = null;
    ivEditFrontClickView.setOnClickListener(null);
    ivEditFrontClickView = null;
    ivEditBackClickView.setOnClickListener(null);
    ivEditBackClickView = null;
    cvBackClickView.setOnClickListener(null);
    cvBackClickView = null;
    cvFrontClickView.setOnClickListener(null);
    cvFrontClickView = null;
    btnSubmitClickView.setOnClickListener(null);
    btnSubmitClickView = null;
  }
}
