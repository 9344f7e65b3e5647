/*
 * Sets BranchLocatorActivity's tvToolHead, webView and progressBar fields from views in the source
 * tree, and nulls all three on unbind. Each lookup needs a view with the given id and exact type,
 * otherwise binding fails. The progress bar's id, progressBar1, differs from its field name.
 */
package com.ixdebex.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

public class BranchLocatorActivity_ViewBinding implements Unbinder {
    private BranchLocatorActivity target;

    public BranchLocatorActivity_ViewBinding(BranchLocatorActivity target, View source) {
        this.target = target;

        target.tvToolHead = Utils.findRequiredViewAsType(source, R.id.tvToolHead, "field 'tvToolHead'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        BranchLocatorActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first means a repeated unbind throws IllegalStateException instead
            // of nulling fields twice.
            this.target = null;
            target.tvToolHead = null;
            target.webView = null;
            target.progressBar = null;
        }
    }
}
