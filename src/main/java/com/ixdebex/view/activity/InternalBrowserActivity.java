/*
 * Shows one fixed web page inside a WebView under a toolbar titled "Money Transfer", with a back
 * arrow as the home indicator. readIntentData installs ProgressWebViewClient, enables JavaScript
 * and starts the load. That client hides the progress bar when a page finishes, and nothing here
 * shows the bar again. Links the user follows are loaded back into the same WebView.
 */
package com.ixdebex.view.activity;

import android.graphics.Bitmap;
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

public class InternalBrowserActivity extends BaseActivity {

    @BindView(R.id.tvToolHead)
    TextView tvToolHead;


    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.progressBar1)
    ProgressBar progressBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_internal_browser);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        tvToolHead.setText("Money Transfer");
        getSupportActionBar().setCustomView(null);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_back);

        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    @Override
    public void readIntentData() {
        super.readIntentData();

        // The client is set before loadUrl, so the first page's onPageFinished reaches it and
        // hides progressBar.
        webView.setWebViewClient(new ProgressWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // The address is hard-coded; no intent extra selects the page.
        webView.loadUrl("https://vimeo.com/639026875");

    }


    // Hides the progress bar once a page has loaded and keeps navigation inside the WebView
    private class ProgressWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Once hidden, progressBar stays gone for later pages, because onPageStarted only
            // calls super.
            progressBar.setVisibility(View.GONE);

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            // Returning true tells the WebView that the URL was handled here, so the loadUrl call
            // above is what actually navigates.
            return true;
        }
    }
}
