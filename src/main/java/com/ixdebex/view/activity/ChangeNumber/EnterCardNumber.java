/*
 * First step of the mobile-number change flow: the user enters a card number, which is sent to the
 * server to start the change. The Next button becomes active only once the entry is exactly 19
 * characters long. While the request is running, a spinner replaces the button label and the
 * window ignores all touches; both callbacks undo this. Depending on the server's reply, the
 * screen moves on to EnterPassword with the returned hash_id, shows a message dialog, clears the
 * entry, or shows an inline error.
 */
package com.ixdebex.view.activity.ChangeNumber;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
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
import com.ixdebex.utils.SignUpAlertDialog;
import com.ixdebex.view.activity.BaseActivity;
import com.ixdebex.view.activity.Login.Login1Activity;
import com.ixdebex.view.customviews.PinView;

import app.config.AppSettings;
import app.network.ApiClient;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EnterCardNumber extends BaseActivity {
    @BindView(R.id.tvToolHead)
    TextView tvToolHead;
    @BindView(R.id.rlNext)
    RelativeLayout rlNext;
    @BindView(R.id.rlNextUnselect)
    RelativeLayout rlNextUnselect;
    @BindView(R.id.edtCardNumber)
    PinView edtCardNumber;
    @BindView(R.id.tvError)
    TextView tvError;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.progress_circular)
    ProgressBar progress_circular;

    @OnClick
    public void onNext() {
        NetworkChecker networkChecker = new NetworkChecker(EnterCardNumber.this);
        if (networkChecker.isConnected()) {
            clevertap.pushEvent("changenumber_card_number_submit");
            progress_circular.setVisibility(View.VISIBLE);
            tvNext.setVisibility(View.GONE);
            // FLAG_NOT_TOUCHABLE blocks all touches, including repeat taps on Next, until one of
            // the callbacks clears it.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            ApiClient apiClient = new ApiClient();
            Map<String, String> params = buildCardParams();
            apiClient.getApiService().startMobileChange(params).enqueue(new Callback<GetHashPojo>() {
                @Override
                public void onResponse(Call<GetHashPojo> call, Response<GetHashPojo> response) {
                    progress_circular.setVisibility(View.GONE);
                    tvNext.setVisibility(View.VISIBLE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    if (AlertHelper.checkResponse(response.body(), EnterCardNumber.this)) {
                        // Moves on to EnterPassword and then resets the field, so coming back to
                        // this screen shows an empty entry.
                        if (response.body().getStatus().equalsIgnoreCase("success")) {
                            tvError.setVisibility(View.GONE);
                            startActivity(new Intent(EnterCardNumber.this, EnterPassword.class)
                                    .putExtra("hash_id", response.body().getData().getHash_id()));
                            edtCardNumber.setText("");
                            edtCardNumber.setError(false);
                            tvError.setVisibility(View.GONE);
                        } else if (response.body().getCode().equals("1") ||
                                response.body().getCode().equals("2")) {
                            showSuccessDialog(response.body().getMsg());
                            tvError.setVisibility(View.GONE);
                            rlNext.setVisibility(View.GONE);
                            edtCardNumber.setError(false);
                            rlNextUnselect.setVisibility(View.VISIBLE);
                        } else if (response.body().getCode().equals("3")) {
                            edtCardNumber.getText().clear();
                            showCardError(response.body().getMsg());

                        } else {
                            // For any other code, the error is shown inline under the field, the
                            // field is marked as an error, and the keyboard is reopened for a new
                            // entry.
                            clevertap.pushEvent("changenumber_card_number_error");
                            tvError.setVisibility(View.VISIBLE);
                            tvError.setText(response.body().getMsg());
                            edtCardNumber.setError(true);
                            edtCardNumber.requestFocus();
                            showKeyboard(edtCardNumber);

                            rlNext.setVisibility(View.GONE);
                            rlNextUnselect.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetHashPojo> call, Throwable throwable) {
                    progress_circular.setVisibility(View.GONE);
                    tvNext.setVisibility(View.VISIBLE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    showConnectionError();
                }
            });
        }
    }

    private Map<String, String> buildCardParams() {
        Map<String, String> params = new HashMap<>();
        params.put("v", AppSettings.appVersion);
        params.put("platform", "1");
        // Commas are removed before sending. For example, a 19-character entry that contains three
        // commas is sent as 16 characters.
        params.put("cardnum", edtCardNumber.getText().toString().replace(",", ""));
        return params;
    }

    private void showCardError(String message) {
        SignUpAlertDialog alertDialog = new SignUpAlertDialog(EnterCardNumber.this);
        alertDialog.setCancelable(true);

        alertDialog.setMessage(message);
        // Both the Cancel and Ok buttons only dismiss this dialog.
        alertDialog.setNegativeVisible(true);
        alertDialog.setNegativeText("Cancel");
        alertDialog.setNegativeListener(new SignUpAlertDialog.ClickListener() {
            @Override
            public void onClick(SignUpAlertDialog dialog) {
                dialog.dismiss();
            }
        });
        alertDialog.setPositiveText("Ok");
        alertDialog.setPositiveListener(new SignUpAlertDialog.ClickListener() {
            @Override
            public void onClick(SignUpAlertDialog dialog) {
                dialog.dismiss();
            }
        });
        alertDialog.show();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        edtCardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears the field's error state right away, while the inline tvError
                // text stays until the next response.
                edtCardNumber.setError(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Exactly 19 characters enables Next and hides the keyboard; any other length,
                // shorter or longer, keeps Next disabled.
                if (s.toString().length() == 19) {
                    rlNext.setVisibility(View.VISIBLE);
                    rlNextUnselect.setVisibility(View.GONE);
                    hideKeyboard(EnterCardNumber.this);
                } else {
                    rlNext.setVisibility(View.GONE);
                    rlNextUnselect.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the spinner is showing, that is, while a request is in flight.
        // Otherwise it goes to Login1Activity and closes this screen.
        if (progress_circular.getVisibility() == View.GONE) {
            startActivity(new Intent(EnterCardNumber.this, Login1Activity.class));
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the views and adds the text listener through BaseActivity, so tvToolHead can be
        // used below.
        setContentView(R.layout.activity_enter_card_number);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar); // set Support Action Bar

        getSupportActionBar().setTitle("");

        tvToolHead.setText("Change Mobile Number");
        getSupportActionBar().setCustomView(null);
        Drawable backArrowDrawable = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(backArrowDrawable);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideKeyboard(EnterCardNumber.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen returns to the foreground, focus moves to the card field and the
        // keyboard is requested.
        edtCardNumber.requestFocus();
        showKeyboard(edtCardNumber);
    }

    void showSuccessDialog(String message) {
        SignUpAlertDialog alertDialog = new SignUpAlertDialog(EnterCardNumber.this);
        alertDialog.setCancelable(true);

        alertDialog.setMessage(message);
        // Only the Ok button is shown. It puts focus back on the card field and reopens the
        // keyboard.
        alertDialog.setNegativeVisible(false);
        alertDialog.setNegativeListener(new SignUpAlertDialog.ClickListener() {
            @Override
            public void onClick(SignUpAlertDialog dialog) {
                dialog.dismiss();
            }
        });
        alertDialog.setPositiveText("Ok");
        alertDialog.setPositiveListener(new SignUpAlertDialog.ClickListener() {
            @Override
            public void onClick(SignUpAlertDialog dialog) {
                dialog.dismiss();
                edtCardNumber.requestFocus();
                showKeyboard(edtCardNumber);
            }
        });

        alertDialog.show();
    }
}
