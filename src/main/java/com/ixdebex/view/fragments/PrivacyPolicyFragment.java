/*
 * Shows the privacy policy page in a WebView with JavaScript turned off. loadData installs
 * PolicyWebViewClient and loads the page. The client keeps followed links inside the same WebView
 * and hides the progress bar when a page finishes. The host context, which must implement
 * StringListener, receives the screen title.
 */
package com.ixdebex.view.fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.ixdebex.uae.my_salary.R;

import app.config.AppSettings;

public class PrivacyPolicyFragment extends BaseFragment {
    StringListener listener;

    @BindView(R.id.webView)WebView webView;
    @BindView(R.id.progressBar1)ProgressBar progressBar;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException at attach time if the host does not implement StringListener.
        listener = (StringListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_privacy_policy, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listener.onTextChanged("Privacy Policy");
    }

    @Override
    public void loadData() {
        super.loadData();
        // The client is set before loadUrl so that the first page's finish event reaches it and
        // hides the progress bar.
        webView.setWebViewClient(new PolicyWebViewClient());
        webView.getSettings().setJavaScriptEnabled(false);
        webView.loadUrl("https://www.company.example/cms/page/mobile-privacy-policy");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppSettings.currentScreen = "PrivacyPolicy";
    }


    public class PolicyWebViewClient extends WebViewClient{
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs after each page, including followed links. Nothing in this class makes the bar
            // visible again once it is hidden.
            progressBar.setVisibility(View.GONE);
        }
    }
}
