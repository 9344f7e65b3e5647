/*
 * Assigns InternalBrowserActivity's toolbar title, WebView and progress bar fields from the source
 * view, each as a required view of the stated type. unbind nulls them again. No click listeners
 * are registered, so unbind only clears fields, and it throws IllegalStateException on a repeated
 * call.
 */
package com.ixdebex.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

public class InternalBrowserActivity_ViewBinding implements Unbinder {
  private InternalBrowserActivity target;

  public InternalBrowserActivity_ViewBinding(InternalBrowserActivity target, View source) {
    this.target = target;

    target.tvToolHead = Utils.findRequiredViewAsType(source, R.id.tvToolHead, "field 'tvToolHead'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // The progressBar field is bound to the view with id R.id.progressBar1; the field name and the
    // id differ.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    InternalBrowserActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvToolHead = null;
    target.webView = null;
    target.progressBar = null;
  }
}
