/*
 * Collects an email address, either as a step of sign-up or, when an "email" extra is supplied, as
 * an edit of an existing address, and submits it to the changeEmail API. readIntentData picks the
 * mode from the "from" and "email" extras. The text watcher keeps exactly one of the two Next
 * containers visible, depending on whether the text is a valid email address. onNext sends the
 * address while the window ignores touches. In sign-up mode, both a successful submit and a skip
 * open TipsActivity with the stored user data; every path then finishes this screen.
 */
package com.ixdebex.view.activity.SignUp;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdebex.pojo.BasePojo;
import com.ixdebex.pojo.LoginPojo;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.AlertHelper;
import com.ixdebex.utils.NetworkChecker;
import com.ixdebex.view.activity.BaseActivity;

import app.network.ApiClient;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddEmailActivity extends BaseActivity {

    EditText edtEmail;

    /**
     * rlNext is the active Next button that is wired to onNext; rlNextUnselect stands in its place
     * while the input is invalid, and the watcher keeps exactly one of the two visible.
     */
    RelativeLayout rlNext, rlNextUnselect;

    TextView tvNext, tvSkip, tvTitleTool;

    ProgressBar progress_circular;

    /**
     * Filled only when "from" is "signup"; TipsActivity, the only place it is forwarded, is also
     * started only in that mode.
     */
    private LoginPojo.Data userData;

    @Override
    public void initListeners() {
        super.initListeners();

        edtEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    if (Patterns.EMAIL_ADDRESS.matcher(edtEmail.getText().toString()).matches()) {
                        rlNext.setVisibility(View.VISIBLE);
                        rlNextUnselect.setVisibility(View.GONE);
                    } else {
                        rlNext.setVisibility(View.GONE);
                        rlNextUnselect.setVisibility(View.VISIBLE);
                    }
                } else {
                    rlNext.setVisibility(View.GONE);
                    rlNextUnselect.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void readIntentData() {
        super.readIntentData();
        // hasExtra is checked first, so equals runs only on an extra that exists.
        if (getIntent().hasExtra("from") && getIntent().getStringExtra("from").equals("signup")) {
            userData = (LoginPojo.Data) getIntent().getSerializableExtra("data");
        }
        // An "email" extra marks edit mode: Skip is hidden and the field is prefilled with that
        // address.
        if (getIntent().hasExtra("email")) {
            tvSkip.setVisibility(View.GONE);
            edtEmail.setText(getIntent().getStringExtra("email"));
        }
    }

    @Override
    public void onBackPressed() {
        // Back is honoured only in edit mode; in sign-up mode the press is ignored, so the screen
        // is left through Next or Skip.
        if (getIntent().hasExtra("email")) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_email);
        // The toolbar with a title and back arrow is set up only in edit mode, matching
        // onBackPressed, which allows leaving only in that mode.
        if (getIntent().hasExtra("email")) {
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            tvTitleTool.setVisibility(View.VISIBLE);
            tvTitleTool.setText("Add Email Address");

            getSupportActionBar().setCustomView(null);

            Drawable dra = getResources().getDrawable(R.drawable.ic_back);
            getSupportActionBar().setHomeAsUpIndicator(dra);

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the soft keyboard that onResume opens, so it does not stay up after the screen
        // goes away.
        hideKeyboard(this);
    }

    /**
     * Does nothing when offline. Otherwise it swaps the Next label for the spinner and sets
     * FLAG_NOT_TOUCHABLE, so no taps reach the window until onResponse or onFailure clears the
     * flag.
     */
    @OnClick
    public void onNext() {
        hideKeyboard(this);
        NetworkChecker checker = new NetworkChecker(this);
        if (checker.isConnected()) {
            // Reads "from" without a hasExtra check, so this path requires that extra on every
            // launch.
            if (getIntent().getStringExtra("from").equals("signup")) {
                clevertap.pushEvent("signup_add_email");
            }
            progress_circular.setVisibility(View.VISIBLE);
            tvNext.setVisibility(View.GONE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            new ApiClient().getApiService().changeEmail(buildRequestParams()).enqueue(new Callback<BasePojo>() {
                @Override
                public void onResponse(Call<BasePojo> call, Response<BasePojo> response) {
                    progress_circular.setVisibility(View.GONE);
                    tvNext.setVisibility(View.VISIBLE);
                    getWindow().clearFlags(WindowManager.LayoutParams
                            .FLAG_NOT_TOUCHABLE);
                    // AlertHelper.checkResponse gates all further handling; when it returns false,
                    // nothing else happens here.
                    if (AlertHelper.checkResponse(response.body(), AddEmailActivity.this)) {
                        if (response.body().getStatus().equals("success")) {
                            if (getIntent().getStringExtra("from").equals("signup")) {
                                // Forwards userData, an empty "code", the original "from" value,
                                // and whether a "migration" extra was present, as a boolean.
                                startActivity(new Intent(AddEmailActivity.this,
                                        TipsActivity.class)
                                        .putExtra("data", userData)
                                        .putExtra("code", "")
                                        .putExtra("from", getIntent().getStringExtra("from"))
                                        .putExtra("migration", getIntent().hasExtra("migration")));
                            }
                            // Runs in both modes, so in edit mode a success simply returns to the
                            // previous screen.
                            finish();

                        } else {
                            // A non-success status only pushes the error event; the screen stays
                            // open and the user can try again.
                            clevertap.pushEvent("signup_email_error");

                        }
                    }
                }

                @Override
                public void onFailure(Call<BasePojo> call, Throwable t) {
                    clevertap.pushEvent("signup_email_error");
                    progress_circular.setVisibility(View.GONE);
                    tvNext.setVisibility(View.VISIBLE);
                    getWindow().clearFlags(WindowManager.LayoutParams
                            .FLAG_NOT_TOUCHABLE);
                    showConnectionError();
                }
            });

        }
    }

    @OnClick
    public void onSkip() {
        // Skip needs no network check. In sign-up mode it goes straight to TipsActivity with the
        // same extras that onNext sends; in any mode it then finishes.
        if (getIntent().getStringExtra("from").equals("signup")) {
            clevertap.pushEvent("signup_email_skip");

            startActivity(new Intent(this, TipsActivity.class)
                    .putExtra("data", userData)
                    .putExtra("code", "")
                    .putExtra("from", getIntent().getStringExtra("from"))
                    .putExtra("migration", getIntent().hasExtra("migration")));
        }
        finish();
    }

    /**
     * The body carries only the "email" key with the raw field text, which is sent untrimmed.
     */
    private Map<String, String> buildRequestParams() {
        Map<String, String> map = new HashMap<>();
        map.put("email", edtEmail.getText().toString());
        return map;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including a return from another screen, so the field regains focus
        // and the keyboard reopens.
        edtEmail.requestFocus();
        showKeyboard(edtEmail);
    }
}
