/*
 * First sign-up screen: it sets the toolbar to show only a back arrow, shows the progress bar at
 * 0%, and on the ready tap records an analytics event through clevertap and opens SignUp2Activity.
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

public class SignUp1Activity extends BaseActivity {
    /**
     * Assigned by SignUp1Activity_ViewBinding; null before binding and again after unbind.
     */
    ProgressBar progress;
    TextView tvProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up1);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // An empty title and no custom view leave the toolbar showing only the ic_back up arrow
        // set below.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setCustomView(null);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void readIntentData() {
        super.readIntentData();
        // This is the starting point of the progress scale the later steps raise to 10% and 80%.
        progress.setProgress(0);
        tvProgress.setText("0%");
    }

    @OnClick
    public void onReadyClick() {
        // SignUp2Activity is started without extras, and this screen is not finished, so back from
        // the card step returns here.
        clevertap.pushEvent("signup_im_ready");
        startActivity(new Intent(SignUp1Activity.this, SignUp2Activity.class));
    }
}
