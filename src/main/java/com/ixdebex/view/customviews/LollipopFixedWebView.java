/*
 * Builds the WebView on a context from createConfigurationContext with a new, empty Configuration
 * instead of on the context passed in.
 */
package com.ixdebex.view.customviews;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.webkit.WebView;

public class LollipopFixedWebView extends WebView {

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(wrapContext(context), attrs);
    }

    public static Context wrapContext(Context baseContext) {
        Context context = baseContext.createConfigurationContext(new Configuration());
        return context;
    }
}
