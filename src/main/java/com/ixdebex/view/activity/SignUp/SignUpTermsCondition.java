/*
 * Shows a terms page in a WebView as the 70% step of sign-up, then opens SignUpScanEID with the
 * same hash_id. onCreate sets the layout and a toolbar that holds only a back arrow.
 * readIntentData sets the progress display and installs a WebViewClient that hides the spinner
 * once a page finishes loading. It then loads the URL passed in the "tc" extra.
 */
package com.ixdebex.view.activity.SignUp;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdebex.uae.my_salary.R;
import com.ixdebex.view.activity.BaseActivity;
import com.ixdebex.view.customviews.LollipopFixedWebView;

public class SignUpTermsCondition extends BaseActivity {

    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tvProgress)
    TextView tvProgress;
    @BindView(R.id.webView)
    LollipopFixedWebView webView;
    @BindView(R.id.progressBar1)
    ProgressBar progressBar1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_terms_condition);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // An empty title and no custom view leave the toolbar showing only the back arrow set
        // below.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setCustomView(null);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void readIntentData() {
        super.readIntentData();
        // The bar and its label are set to the same value by hand, so changing one means changing
        // the other.
        progress.setProgress(70);
        tvProgress.setText("70%");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url)
            {
                super.onPageFinished(view, url);
                // This runs after every finished load, including pages reached through links, so
                // the spinner stays hidden once the first page is shown.
                progressBar1.setVisibility(View.GONE);
            }

            // Keep link navigation inside this WebView
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url){
                view.loadUrl(url);
                return true;
            }
        });
        // The page address comes entirely from the caller's "tc" extra.
        webView.loadUrl(getIntent().getStringExtra("tc"));
    }

    @OnClick({R.id.rlNext})
    public void onReadyClick() {
        clevertap.pushEvent("ts_and_cs_accept");
        // The hash_id from this screen's own intent is passed on unchanged to the next step.
        startActivity(new Intent(this,SignUpScanEID.class).putExtra("hash_id", getIntent().getStringExtra("hash_id")));
    }
}
