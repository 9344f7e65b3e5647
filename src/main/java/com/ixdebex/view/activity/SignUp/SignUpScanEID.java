/*
 * Intro screen for the front of the ID, shown at 80% progress. It offers two paths, Next to
 * EIDFrontCaptureActivity and a no-ID link to SignUpNoEID. Both carry the received hash_id
 * forward, and each records its own event.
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

public class SignUpScanEID extends BaseActivity {

    ProgressBar progress;
    TextView tvProgress;
    TextView tvTitle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_scan_eid);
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
        progress.setProgress(80);
        tvProgress.setText("80%");
    }

    @OnClick
    public void onNext() {
        clevertap.pushEvent("signup_front_eid_info_next");
        // hash_id reaches the front capture screen unchanged, or as null when this screen got
        // none.
        startActivity(new Intent(SignUpScanEID.this, EIDFrontCaptureActivity.class).putExtra("hash_id", getIntent().getStringExtra("hash_id")));
    }

    @OnClick
    public void onReadyClick() {
        clevertap.pushEvent("signup_front_eid_info_noeid");
        // The same hash_id feeds SignUpNoEID, where it becomes the hash_id request parameter.
        startActivity(new Intent(SignUpScanEID.this, SignUpNoEID.class).putExtra("hash_id", getIntent().getStringExtra("hash_id")));
    }
}
