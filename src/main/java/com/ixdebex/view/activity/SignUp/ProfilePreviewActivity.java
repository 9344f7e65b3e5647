/*
 * Loads the selfie from the image path into a circular ImageView. On Next it sends one
 * registration call carrying hash_id and waits for a LoginPojo. While that call is out, a spinner
 * replaces the Next label, the window ignores touches and Back is blocked; both callbacks undo all
 * three before handling the result. Only a success status stores the session token and moves on,
 * passing msg, data and code.
 */
package com.ixdebex.view.activity.SignUp;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixdebex.pojo.LoginPojo;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.AlertHelper;
import com.ixdebex.utils.NetworkChecker;
import com.ixdebex.view.activity.BaseActivity;

import app.config.AppSettings;
import app.network.ApiClient;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Last sign-up step: shows the uploaded selfie ("image" extra, a file path). Next completes the
 * registration with hash_id, keeps the session token and opens SignUpCongratsActivity; Try again
 * returns to the selfie capture.
 */
public class ProfilePreviewActivity extends BaseActivity {

    /**
     * These views carry no binding annotation in this class, yet readIntentData and the request
     * path use them unguarded, so they must be set before either runs.
     */
    ImageView ivImage;
    ProgressBar progress, progress_circular;
    TextView tvProgress, tvNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_preview);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("");
        getSupportActionBar().setCustomView(null);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void readIntentData() {
        super.readIntentData();
        progress.setProgress(90);
        tvProgress.setText("90%");
        Glide.with(this)
                .load(getIntent().getStringExtra("image"))
                .apply(RequestOptions.circleCropTransform())
                .into(ivImage);
    }

    @Override
    public void onBackPressed() {
        // progress_circular is visible only while the registration call is in flight, so Back is
        // ignored until a callback hides it.
        if (progress_circular.getVisibility() == View.GONE)
            super.onBackPressed();
    }

    /**
     * Request fields are platform "1", v set to the app version from AppSettings, and the hash_id
     * extra passed through; a missing extra puts null under hash_id.
     */
    private Map<String, String> buildParams() {
        Map<String, String> params = new HashMap<>();
        params.put("platform", "1");
        params.put("v", AppSettings.appVersion);
        params.put("hash_id", getIntent().getStringExtra("hash_id"));
        return params;
    }

    @OnClick
    public void onNext() {
        // With no connection the tap does nothing: no request is sent and no message is shown.
        if (new NetworkChecker(this).isConnected()) {
            progress_circular.setVisibility(View.VISIBLE);
            tvNext.setVisibility(View.GONE);
            // FLAG_NOT_TOUCHABLE makes the window drop all touches, so Next cannot be tapped again
            // and no second request is sent while this one runs.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            new ApiClient().getApiService().submitRegistrationStep9(buildParams()).enqueue(new Callback<LoginPojo>() {
                @Override
                public void onResponse(Call<LoginPojo> call, Response<LoginPojo> response) {
                    progress_circular.setVisibility(View.GONE);
                    tvNext.setVisibility(View.VISIBLE);
                    // Touch, spinner and label are restored before the body is checked, so every
                    // outcome leaves the screen usable.
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    if (AlertHelper.checkResponse(response.body(), ProfilePreviewActivity.this)) {
                        // Status is compared ignoring case, so success and SUCCESS both count; any
                        // other status shows the server's msg.
                        if (response.body().getStatus().equalsIgnoreCase("success")) {
                            // Stored in AppSettings before SignUpCongratsActivity starts; that
                            // screen also receives the whole data object under data.
                            AppSettings.sessionToken = response.body().getData().getSession_token();
                            startActivity(new Intent(ProfilePreviewActivity.this, SignUpCongratsActivity.class)
                                    .putExtra("msg", response.body().getMsg())
                                    .putExtra("data", response.body().getData())
                                    .putExtra("code", response.body().getCode()));
                        } else {
                            showErrorDialog(response.body().getMsg());
                        }
                    }
                }

                @Override
                public void onFailure(Call<LoginPojo> call, Throwable t) {
                    progress_circular.setVisibility(View.GONE);
                    tvNext.setVisibility(View.VISIBLE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // A transport failure ends in the same restored state as a response, then
                    // shows the connection error.
                    showConnectionError();
                }
            });
        }
    }

    @OnClick
    public void onTryAgain() {
        finish();
    }
}
