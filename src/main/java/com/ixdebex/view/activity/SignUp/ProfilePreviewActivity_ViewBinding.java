/*
 * Connects a ProfilePreviewActivity to its inflated layout. The constructor looks each view up by
 * id under source, stores it in the activity's fields and puts debounced click listeners on two of
 * them. unbind later nulls those fields and removes the listeners. The binding holds the activity
 * and the two clicked views between these calls, and unbind may run only once.
 */
package com.ixdebex.view.activity.SignUp;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

/**
 * Binds ProfilePreviewActivity's image, progress views and Next label, and wires rlNext to onNext
 * and tvTryAgain to onTryAgain.
 */
public class ProfilePreviewActivity_ViewBinding implements Unbinder {
  private ProfilePreviewActivity target;

  private View viewRlNext;

  private View viewTryAgain;

  /**
   * Utils throws when an id is missing from source or the view has another type, so a layout
   * lacking any of these ids cannot be bound; the quoted strings only name the field or method in
   * that message.
   */
  public ProfilePreviewActivity_ViewBinding(final ProfilePreviewActivity target, View source) {
    this.target = target;

    View view;
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivProfile, "field 'ivImage'", ImageView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.rlNext, "method 'onNext'");
    // rlNext is not stored on the activity, so this reference is how unbind reaches it again.
    viewRlNext = view;
    // DebouncingOnClickListener turns clicks off through a flag shared by all its listeners until
    // a post to the main looper turns them back on, so a quick second tap on either view does not
    // call a handler again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTryAgain, "method 'onTryAgain'");
    viewTryAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTryAgain();
      }
    });
  }

  @Override
  public void unbind() {
    ProfilePreviewActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.progress = null;
    target.tvProgress = null;
    target.tvNext = null;
    target.progress_circular = null;

    // Removing the listeners drops the anonymous classes' hold on target, so the views no longer
    // keep the activity reachable.
    viewRlNext.setOnClickListener(null);
    viewRlNext = null;
    viewTryAgain.setOnClickListener(null);
    viewTryAgain = null;
  }
}
