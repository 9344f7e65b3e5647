/*
 * Card-number step of sign-up, shown at 10% progress. The user types into a PinView, the Next
 * button becomes active once the text reaches 19 characters, and a tap sends the number to
 * submitRegistrationStep1. While the call runs, a spinner replaces the Next label and the window
 * ignores touches; onResponse and onFailure both undo this. On success the returned hash_id goes
 * to AddMobileNumber and the field is cleared. On any other status the server message is shown,
 * the field is marked in error and the keyboard reopens.
 */
package com.ixdebex.view.activity.SignUp;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdebex.pojo.SignUp.GetHashPojo;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.AlertHelper;
import com.ixdebex.utils.NetworkChecker;
import com.ixdebex.view.activity.BaseActivity;
import com.ixdebex.view.customviews.PinView;

import app.config.AppSettings;
import app.network.ApiClient;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUp2Activity extends BaseActivity {
    ProgressBar progress;
    TextView tvProgress;
    ImageView ivCard;
    /**
     * The text watcher keeps rlNext and rlNextUnselect apart, showing one and hiding the other;
     * only rlNext has a click listener.
     */
    RelativeLayout rlNext;
    RelativeLayout rlNextUnselect;
    PinView edtCardNumber;
    TextView tvError;
    TextView tvNext;
    ProgressBar progress_circular;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up2);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setCustomView(null);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Starts the PinView without error styling; the text watcher also clears it on every
        // keystroke.
        edtCardNumber.setError(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the soft keyboard as the screen is torn down, since onResume keeps opening it.
        hideKeyboard(this);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        edtCardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // 19 characters: the full card number including separators
                if (s.toString().length() == 19) {
                    // Typing the 19th character shows rlNext and closes the keyboard; deleting one
                    // character hides rlNext again. The request can therefore be sent only while
                    // the length is exactly 19.
                    rlNext.setVisibility(View.VISIBLE);
                    rlNextUnselect.setVisibility(View.GONE);
                    hideKeyboard(SignUp2Activity.this);
                } else {
                    rlNext.setVisibility(View.GONE);
                    rlNextUnselect.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit drops the error state set after a rejected number.
                edtCardNumber.setError(false);
            }
        });

    }

    @OnClick
    public void onNextClick() {
        // When isConnected is false, the method ends here after closing the keyboard, without
        // sending anything.
        hideKeyboard(this);
        if (new NetworkChecker(this).isConnected()) {
            clevertap.pushEvent("signup_card_number_submit");
            // The spinner stands in for the Next label until one of the callbacks restores it.
            progress_circular.setVisibility(View.VISIBLE);
            tvNext.setVisibility(View.GONE);
            // Block touches while the request is running
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            // Retrofit's enqueue runs the request in the background and delivers onResponse or
            // onFailure on the Android main thread, so the callbacks can touch views directly.
            new ApiClient().getApiService().submitRegistrationStep1(buildCardParams()).enqueue(new Callback<GetHashPojo>() {
                @Override
                public void onResponse(Call<GetHashPojo> call, Response<GetHashPojo> response) {
                    // The spinner and touch blocking are undone before any result handling, so the
                    // screen is usable again whatever the outcome.
                    progress_circular.setVisibility(View.GONE);
                    tvNext.setVisibility(View.VISIBLE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // Further handling happens only when checkResponse returns true; otherwise
                    // nothing more is done here.
                    if (AlertHelper.checkResponse(response.body(), SignUp2Activity.this)) {
                        if (response.body().getStatus().equalsIgnoreCase("success")) {
                            clevertap.pushEvent("signup_card_number_success");
                            tvError.setVisibility(View.GONE);
                            // The server's hash_id is passed to AddMobileNumber as an extra.
                            // Clearing the field afterwards fires the watcher with length 0, so a
                            // return here shows an empty field with rlNext hidden.
                            startActivity(new Intent(SignUp2Activity.this, AddMobileNumber.class).putExtra("hash_id", response.body().getData().getHash_id()));
                            edtCardNumber.setText("");
                        } else if (response.body().getCode().equals("1")) {
                            clevertap.pushEvent("signup_card_number_error");
                            // The server's msg is shown under the field, the PinView is marked in
                            // error, and focus and keyboard return so the user can correct the
                            // number.
                            tvError.setVisibility(View.VISIBLE);
                            tvError.setText(response.body().getMsg());
                            edtCardNumber.setError(true);
                            edtCardNumber.requestFocus();
                            showKeyboard(edtCardNumber);
                        } else {
                            clevertap.pushEvent("signup_card_number_error");
                            tvError.setVisibility(View.VISIBLE);
                            tvError.setText(response.body().getMsg());
                            edtCardNumber.setError(true);
                            edtCardNumber.requestFocus();
                            showKeyboard(edtCardNumber);
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetHashPojo> call, Throwable t) {
                    progress_circular.setVisibility(View.GONE);
                    tvNext.setVisibility(View.VISIBLE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // The typed number stays in place, so rlNext is still visible and Next can be
                    // tapped again.
                    showConnectionError();
                }
            });
        }
    }

    /**
     * Builds the form body for submitRegistrationStep1 from the app version, platform "1" and the
     * card number with commas removed. For example, "1234,5678,9012,3456" (19 characters) becomes
     * "1234567890123456".
     */
    private Map<String, String> buildCardParams() {
        Map<String, String> params = new HashMap<>();
        params.put("v", AppSettings.appVersion);
        params.put("platform", "1");
        params.put("cardnum", edtCardNumber.getText().toString().replace(",", ""));
        return params;
    }

    @Override
    public void readIntentData() {
        super.readIntentData();
        // Fixed 10% progress for this step.
        progress.setProgress(10);
        tvProgress.setText("10%");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume focuses the PinView and opens the keyboard, including a return from
        // AddMobileNumber.
        edtCardNumber.requestFocus();
        showKeyboard(edtCardNumber);

    }
}
