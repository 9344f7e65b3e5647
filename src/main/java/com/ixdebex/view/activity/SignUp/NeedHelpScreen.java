package com.ixdebex.view.activity.SignUp;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.ixdebex.uae.my_salary.R;
import com.ixdebex.view.activity.BaseActivity;

/**
 * Static help page opened from the selfie capture screen: tips for a good capture. Back returns to
 * the capture.
 */
public class NeedHelpScreen extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_need_help);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("Need help");
        getSupportActionBar().setCustomView(null);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
