/*
 * Shows a fixed remote branch-locator page in a WebView, with the toolbar title drawn in its own
 * TextView. onCreate sets the layout and a toolbar whose back icon is tinted black. readIntentData
 * installs BranchWebClient, enables JavaScript and then starts loading the page. BranchWebClient
 * keeps every link inside the same WebView and hides the progress bar when a page finishes.
 */
package com.ixdebex.view.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.ixdebex.uae.my_salary.R;

public class BranchLocatorActivity extends BaseActivity {

    @BindView(R.id.tvToolHead)
    TextView tvToolHead;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progressBar1)
    ProgressBar progressBar;

    @Override
    public void readIntentData() {
        super.readIntentData();
        // The client and JavaScript setting are applied before loadUrl so the first page already
        // uses them.
        webView.setWebViewClient(new BranchWebClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://www.indexexchange.ae/branch_locator");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_branch_locator);
        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // The built-in title is blanked because tvToolHead shows the heading.
        getSupportActionBar().setTitle("");
        tvToolHead.setText("Branch Locator");
        getSupportActionBar().setCustomView(null);
        Drawable d = getResources().getDrawable(R.drawable.ico_navbar_back);
        // SRC_ATOP keeps the icon's shape and paints its visible pixels black.
        d.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(d);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private class BranchWebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads the link in this same WebView; returning true tells the WebView the app has
            // handled the navigation itself.
            view.loadUrl(url);
            return true;
        }
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Nothing in this class shows the bar again, so after the first finished page it stays
            // hidden for later navigations.
            progressBar.setVisibility(View.GONE);
        }
    }
}
