package com.ixdebex.view.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdebex.pojo.ForgotPassPojo;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.AlertHelper;
import com.ixdebex.utils.FormFieldStyler;
import com.ixdebex.utils.LoadingDialog;
import com.ixdebex.utils.NetworkChecker;
import com.ixdebex.utils.PromptDialog;

import app.config.AppSettings;
import app.network.ApiClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPassword1Activity extends BaseActivity {

    @BindView(R.id.tvToolHead)
    TextView tvToolHead;
    @BindView(R.id.tvContactus)
    TextView tvContactus;
    @BindView(R.id.edtUsername)
    EditText et_username;
    @BindView(R.id.edtCardNumber)
    EditText et_cardNo;
    @BindView(R.id.btnNext)
    RelativeLayout btnSubmit;
    @BindView(R.id.btnUnselect)
    Button btnUnselect;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tvCardNumber)
    TextView tv_card_no;
    @BindView(R.id.tvUsernameError)
    TextView tvUsernameError;

    private LoadingDialog loadingDialog;

    /**
     * Turns the "contact us" words of the help line into a tappable link; setting
     * LinkMovementMethod is what lets the ClickableSpan receive taps at all.
     */
    @Override
    public void readIntentData() {
        super.readIntentData();
        tvContactus.setText(buildContactUsText("If you don't know the above information, please contact us"));
        tvContactus.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The bound fields such as tvToolHead must already be set by the end of setContentView, or the
     * setText call below throws a NullPointerException.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater.from(this).inflate(R.layout.activity_forgot_password1, null);
        setContentView(R.layout.activity_forgot_password1);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        tvToolHead.setText("Forgot Password");
        getSupportActionBar().setCustomView(null);

        Drawable drawable = getResources().getDrawable(R.drawable.ic_icon_back);
        getSupportActionBar().setHomeAsUpIndicator(drawable);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Adds the two watchers and the username input filters; the enable rule is card length exactly
     * 10 and username length at least 6.
     */
    @Override
    public void initListeners() {
        super.initListeners();
        et_cardNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // When the card number reaches 10 characters, focus jumps to the username. The button
            // rule is re-checked on every edit, so deleting one card digit hides the submit view
            // again.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 10)
                    et_username.requestFocus();

                if (s.toString().length() == 10 && et_username.getText().toString().length() >= 6) {
                    btnUnselect.setVisibility(View.GONE);
                    btnSubmit.setVisibility(View.VISIBLE);
                } else {
                    btnUnselect.setVisibility(View.VISIBLE);
                    btnSubmit.setVisibility(View.GONE);
                }
            }
        });


        // The current filters are copied and the new ones are put at positions 0 and 1, so they
        // run before any filter the layout already set. The LengthFilter caps the username at 20
        // characters.
        ArrayList<InputFilter> inputFilters = new ArrayList<>(Arrays.asList(et_username.getFilters()));

        inputFilters.add(0, new AlphanumericInputFilter());
        inputFilters.add(1, new InputFilter.LengthFilter(20));

        InputFilter[] newFilters = new InputFilter[inputFilters.size()];
        newFilters = inputFilters.toArray(newFilters);
        et_username.setFilters(newFilters);

        et_username.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Same enable rule as the card watcher, seen from the username side. Once the
            // 20-character cap is reached the keyboard is hidden, because no more input is
            // accepted.
            @Override
            public void afterTextChanged(Editable s) {
                if (et_cardNo.getText().toString().length() == 10 && s.toString().length() >= 6) {
                    btnUnselect.setVisibility(View.GONE);
                    btnSubmit.setVisibility(View.VISIBLE);
                } else {
                    btnUnselect.setVisibility(View.VISIBLE);
                    btnSubmit.setVisibility(View.GONE);
                }

                if (et_username.getText().toString().length() == 20) {
                    hideKeyboard(ForgotPassword1Activity.this);
                }
            }
        });
    }

    /**
     * Bound to btnNext by the generated binding. If validation fails or there is no connection, no
     * request is sent.
     */
    @OnClick
    public void nextStep() {
        if (validateInputs()) {
            if (new NetworkChecker(this).isConnected()) {
                requestPasswordReset();
            }
        }
    }

    /**
     * The && short-circuits: when the card number fails, validateUsername is not called, so the
     * username error label keeps whatever state it had.
     */
    private boolean validateInputs() {
        return validateCardNumber() && validateUsername();
    }

    /* MANUAL VALIDATION STARTS*/

    private boolean validateCardNumber() {
        if (et_cardNo.getText().toString().length() > 0) {
            if (et_cardNo.getText().toString().length() == 10) {
                new FormFieldStyler(ForgotPassword1Activity.this).clearFocusAndReset(tv_card_no, et_cardNo);
                return true;
            } else {
                new FormFieldStyler(ForgotPassword1Activity.this).highlightFocusedField(tv_card_no, et_cardNo);
            }
        } else {
            new FormFieldStyler(ForgotPassword1Activity.this).highlightFocusedField(tv_card_no, et_cardNo);
        }
        return false;
    }

    /**
     * This is stricter than the watcher, which enables the button at 6 characters of any kind.
     * "abcdef" enables the button but fails here because it has no digit; "abc123" passes.
     */
    private boolean validateUsername() {
        String username = et_username.getText().toString();
        if (username.length() >= 6 && isValidUsername(username)) {
            tvUsernameError.setVisibility(View.GONE);
            new FormFieldStyler(ForgotPassword1Activity.this).clearFocusAndReset(tv_username, et_username);
            return true;
        } else {
            tvUsernameError.setVisibility(View.VISIBLE);
            tvUsernameError.setText("Min. 6 characters including 1 number");
            new FormFieldStyler(ForgotPassword1Activity.this).highlightField(tv_username, et_username);
            return false;
        }
    }

    /* MANUAL VALIDATION ENDS*/

    private void requestPasswordReset() {
        loadingDialog = LoadingDialog.show(this);
        loadingDialog.setMessage("Processing");

        ApiClient apiClient = new ApiClient();
        Call<ForgotPassPojo> checkInternetConnectionAvailability = apiClient.getApiService().getForgotPasswordOtp(buildResetParams());

        checkInternetConnectionAvailability.enqueue(new Callback<ForgotPassPojo>() {
            @Override
            public void onResponse(Call<ForgotPassPojo> call, Response<ForgotPassPojo> response) {
                loadingDialog.dismissLoading();
                if (AlertHelper.checkResponse(response.body(), ForgotPassword1Activity.this)) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        startActivity(new Intent(ForgotPassword1Activity.this, ConfirmMobileActivity.class)
                                .putExtra("mobile", response.body().getData().getMobile())
                                .putExtra("username", et_username.getText().toString())
                                .putExtra("serial", et_cardNo.getText().toString())
                        );
                    } else {
                        showErrorDialog(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<ForgotPassPojo> call, Throwable t) {
                loadingDialog.dismissLoading();
                showErrorDialog(getResources().getString(R.string.error_in_server_connection_please_try_later));
            }
        });
    }

    /**
     * The request carries the app version, a fixed platform value "1", and the raw text of both
     * fields under the keys username and card_serial_num.
     */
    private Map<String, String> buildResetParams() {
        Map<String, String> params = new HashMap<>();
        params.put("v", AppSettings.appVersion);
        params.put("platform", "1");

        params.put("username", et_username.getText().toString());
        params.put("card_serial_num", et_cardNo.getText().toString());

        return params;
    }

    /**
     * A cancelable dialog with a single "Ok" button that only dismisses it; the user stays on the
     * form.
     */
    @Override
    public void showErrorDialog(String errorMessage) {
        PromptDialog promptDialog = new PromptDialog(this, 0);
        promptDialog.setCancelable(true);
        promptDialog.setTitleText("Error");
        promptDialog.setContent(errorMessage);
        promptDialog.setPositiveText("Ok");
        promptDialog.setPositiveListener(new PromptDialog.ClickListener() {
            @Override
            public void onClick(PromptDialog dialog) {
                dialog.dismiss();
            }
        });

        promptDialog.show();
    }

    /**
     * Links every occurrence of "contact us"; the 10 used in setSpan and in the next search is
     * that phrase's length. With the text passed from readIntentData there is one match, at the
     * end of the sentence. The next search starts after the previous match, so spans never overlap
     * and the loop ends when indexOf returns -1.
     */
    private CharSequence buildContactUsText(String text) {
        SpannableString ss = new SpannableString(text);
        String title = ss.toString();
        int startIndex = title.indexOf("contact us");
        while (startIndex >= 0) {
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    fetchContactUs("Forgot Password");
                }

                @Override
                public void updateDrawState( TextPaint ds) {
                    super.updateDrawState(ds);
                    Typeface typeface = ResourcesCompat.getFont(ForgotPassword1Activity.this, R.font.barlow_medium);
                    ds.setColor(getResources().getColor(R.color.colorPrimary));
                    ds.setTypeface(typeface);
                    ds.setUnderlineText(false);
                }
            };
            ss.setSpan(clickableSpan, startIndex, startIndex + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            startIndex = title.indexOf("contact us", startIndex + 10);
        }

        return ss;
    }

    /**
     * Both lookaheads must hold: at least one digit and at least one ASCII letter, and the whole
     * string may contain letters and digits only. For example "12345a" matches, while "123456" and
     * "abc_12" do not. The pattern is compiled on each call.
     */
    public boolean isValidUsername(String str) {
        Pattern ptrn = Pattern.compile("^(?=.*[0-9])(?=.*[a-zA-Z])([a-zA-Z0-9]+)$", Pattern.CASE_INSENSITIVE);
        Matcher match = ptrn.matcher(str);
        return (match.matches());
    }
}
