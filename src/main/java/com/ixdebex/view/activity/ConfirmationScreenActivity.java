package com.ixdebex.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ixdebex.uae.my_salary.R;
import com.ixdebex.view.activity.Login.Login1Activity;

/**
 * Last step of the reset-password flow: tells the user the password was changed and leads back
 * to the log-in screen on a cleared task.
 */
public class ConfirmationScreenActivity extends BaseActivity {

    TextView tvToolHead;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirmation_screen);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        tvToolHead.setText("Reset Password");
    }

    public void onLoginClick() {
        Intent intent = new Intent(ConfirmationScreenActivity.this, Login1Activity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
