/*
 * Binds the terms screen's progress bar, progress label, WebView and loading spinner to views
 * found under the source root. Debounced clicks on rlNext go to onReadyClick. unbind nulls those
 * four fields and detaches the click listener. It throws IllegalStateException if it is called a
 * second time.
 */
package com.ixdebex.view.activity.SignUp;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;
import com.ixdebex.view.customviews.LollipopFixedWebView;

public class SignUpTermsCondition_ViewBinding implements Unbinder {
  private SignUpTermsCondition target;

  private View viewRlNext;

  public SignUpTermsCondition_ViewBinding(final SignUpTermsCondition target, View source) {
    this.target = target;

    View view;
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", LollipopFixedWebView.class);
    target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar1'", ProgressBar.class);
    // rlNext is only a click target here, with no activity field, so viewRlNext is the only
    // reference unbind has for clearing its listener.
    view = Utils.findRequiredView(source, R.id.rlNext, "method 'onReadyClick'");
    viewRlNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onReadyClick();
      }
    });
  }

  @Override
  public void unbind() {
    SignUpTermsCondition target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind fail at the check above.
    this.target = null;

    target.progress = null;
    target.tvProgress = null;
    target.webView = null;
    target.progressBar1 = null;

    viewRlNext.setOnClickListener(null);
    viewRlNext = null;
  }
}
