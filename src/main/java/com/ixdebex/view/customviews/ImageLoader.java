/*
 * Lazily builds one shared Picasso that downloads through an OkHttp client and uses a failure
 * listener with an empty body. Every caller after the first gets that same instance.
 */
package com.ixdebex.view.customviews;

import android.content.Context;
import android.net.Uri;

import com.squareup.okhttp.OkHttpClient;

import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;

public class ImageLoader {

    private static Picasso instance;

    private ImageLoader(Context context) {
        OkHttpClient okHttpClient = new OkHttpClient();

        Picasso.Builder builder = new Picasso.Builder(context);
        builder.downloader(new OkHttpDownloader(okHttpClient));
        // The listener's body is empty, so a failed load produces no callback output.
        builder.listener(new Picasso.Listener() {
            @Override
            public void onImageLoadFailed(Picasso picasso, Uri uri, Exception exception) {
            }
        });

        instance = builder.build();
    }

    public static Picasso getInstance(Context context) {
        // The constructor assigns the static field as a side effect, and the ImageLoader object
        // itself is discarded. Only the first caller's context is used to build the instance.
        if (instance == null) {
            new ImageLoader(context);
        }
        return instance;
    }
}
