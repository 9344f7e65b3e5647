package com.ixdebex.view.customviews;

import android.content.Context;
import android.net.Uri;

import com.squareup.okhttp.OkHttpClient;

import i.e.a.s;
import i.e.a.t;

/**
 * Holds one shared instance, built on the first call and kept in a static field; later callers get
 * that same instance whatever context they pass.
 */
public class ImageLoader {

    private static t instance;

    private ImageLoader(Context context) {
        OkHttpClient okHttpClient = new OkHttpClient();

        t.b builder = new t.b(context);
        // Every request from this instance goes through one OkHttpClient created here.
        builder.b(new s(okHttpClient));
        builder.c(new t.d() {
            @Override
            public void a(t picasso, Uri uri, Exception exception) {
                String s = String.valueOf(exception);
            }
        });

        instance = builder.a();
    }

    /**
     * Returns whatever the constructor stored in the static field.
     */
    public static t getInstance(Context context) {
        if (instance == null) {
            new ImageLoader(context);
        }
        return instance;
    }
}
