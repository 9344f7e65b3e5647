/*
 * Congratulations screen at the end of sign-up. It shows the msg extra with each <br> turned into
 * a line break and keeps the serialized user data from the data extra. On Next it forwards that
 * data and the code extra to AddEmailActivity, marked as coming from signup.
 */
package com.ixdebex.view.activity.SignUp;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdebex.pojo.LoginPojo;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.view.activity.BaseActivity;

public class SignUpCongratsActivity extends BaseActivity {

    TextView tvMsg;
    private LoginPojo.Data userData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_congrats);
    }

    @Override
    public void readIntentData() {
        super.readIntentData();
        if (getIntent() != null) {
            if (getIntent().getStringExtra("msg") != null) {
                // For example, "Welcome<br>Done" is shown on two lines, and a message without <br>
                // is shown unchanged.
                String msg = getIntent().getStringExtra("msg").contains("<br>") ? getIntent().getStringExtra("msg").replace("<br>", "\n") : getIntent().getStringExtra("msg");
                tvMsg.setText(msg);
            }
            // Stays null when the data extra is absent, and rlNext then does nothing beyond the
            // event.
            userData = (LoginPojo.Data) getIntent().getSerializableExtra("data");
        }
    }

    // Back navigation is disabled on this screen
    @Override
    public void onBackPressed() {

    }

    @OnClick
    public void rlNext() {
        clevertap.pushEvent("signup_success");
        // Without user data, the tap only records the event and the user stays on this screen.
        if (userData != null) {
            startActivity(new Intent(SignUpCongratsActivity.this, AddEmailActivity.class)
                    .putExtra("data", userData)
                    .putExtra("code", getIntent().getStringExtra("code"))
                    .putExtra("from", "signup"));
        }
    }
}
