/*
 * Shows the selfie step at 90% progress. Tapping next opens SelfieCaptureActivity, passing on the
 * hash id from this screen's own intent.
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

public class SignUpSelfieActivity extends BaseActivity {

    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tvProgress)
    TextView tvProgress;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_selfie);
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
        // Progress is fixed at 90% on this step.
        progress.setProgress(90);
        tvProgress.setText("90%");

    }

    /**
     * The hash_id extra is forwarded unchanged; if this intent lacks it, getStringExtra yields
     * null and that null is passed on.
     */
    @OnClick(R.id.tvNext)
    public void onNextClick() {
        startActivity(new Intent(SignUpSelfieActivity.this, SelfieCaptureActivity.class)
                .putExtra("hash_id", getIntent().getStringExtra("hash_id")));
    }


}
