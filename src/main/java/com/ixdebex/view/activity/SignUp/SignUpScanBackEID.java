/*
 * Intro screen before capturing the back of the Emirates ID. It shows 80% progress, and on Next it
 * resets the shared capture failure counter, records an event and opens EIDBackCaptureActivity
 * with the hash_id it received.
 */
package com.ixdebex.view.activity.SignUp;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdebex.uae.my_salary.R;
import com.ixdebex.view.activity.BaseActivity;

import app.config.AppSettings;

public class SignUpScanBackEID extends BaseActivity {

    ProgressBar progress;
    TextView tvProgress;
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_scan_back_eid);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setCustomView(null);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void readIntentData() {
        super.readIntentData();
        // The same 80% value is used by SignUpScanEID.
        progress.setProgress(80);
        tvProgress.setText("80%");
    }

    @OnClick
    public void onNext() {
        // AppSettings.captureFailures is static, so it is reset to 0 each time the capture screen
        // is opened from here; a count left from an earlier attempt would otherwise carry over.
        AppSettings.captureFailures = 0;
        clevertap.pushEvent("signup_back_eid_info_next");
        // hash_id is passed through unchanged, and a missing extra forwards null.
        startActivity(new Intent(SignUpScanBackEID.this, EIDBackCaptureActivity.class).putExtra("hash_id", getIntent().getStringExtra("hash_id")));
    }
}
