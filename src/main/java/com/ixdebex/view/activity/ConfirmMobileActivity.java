/*
 * Shows the username, mobile number and card serial passed in through the launching Intent, and
 * asks the server to start the second step of password recovery. The Next button runs
 * proceedToOtp, which checks connectivity and then calls requestOtp. requestOtp posts the username
 * and serial built by buildRequestParams, keeping its loading dialog in a field so the async
 * callbacks can dismiss it. On a "success" status it opens ForgotPassword2Activity with the
 * returned hash, message and resend limit; other outcomes go through showErrorDialog. A tappable
 * "contact us" phrase, built by buildContactUsText, passes a "Forgot Password" label to
 * fetchContactUs.
 */
package com.ixdebex.view.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdebex.pojo.ForgotPassPojo;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.AlertHelper;
import com.ixdebex.utils.LoadingDialog;
import com.ixdebex.utils.NetworkChecker;
import com.ixdebex.utils.PromptDialog;

import java.util.HashMap;
import java.util.Map;

import app.config.AppSettings;
import app.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConfirmMobileActivity extends BaseActivity {

    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tv_serial)
    TextView tv_serial;
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;
    @BindView(R.id.tvContactus)
    TextView tvContactus;
    @BindView(R.id.tvToolHead)
    TextView tvToolHead;
    private LoadingDialog processingDialog;

    @Override
    public void readIntentData() {
        super.readIntentData();
        tv_username.setText(getIntent().getStringExtra("username"));
        tv_mobile.setText(getIntent().getStringExtra("mobile"));
        tv_serial.setText(getIntent().getStringExtra("serial"));
        tvContactus.setText(buildContactUsText("Please contact us if you have changed your mobile number"));
        // Without LinkMovementMethod the ClickableSpan is still drawn but taps on it never reach
        // its onClick.
        tvContactus.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Scans for every "contact us" and spans each match; for "Please contact us if…" the match
     * starts at index 7 and the span covers 7 to 17. With no match, indexOf gives -1 and the text
     * comes back without spans.
     */
    private CharSequence buildContactUsText(String contactText){
        SpannableString text = new SpannableString(contactText);

        // The next search starts at the end of the previous match, so spans never overlap and the
        // loop ends once indexOf returns -1.
        for (int start = text.toString().indexOf("contact us"); start >= 0;
             start = text.toString().indexOf("contact us", start + "contact us".length())) {

            text.setSpan(new ClickableSpan() {
                             @Override
                             public void onClick(View view) {
                                 fetchContactUs("Forgot Password");
                             }

                             @Override
                             public void updateDrawState(TextPaint ds) {
                                 // use this to change the link color
                                 super.updateDrawState(ds);
                                 // The font and primary colour are applied on every draw-state
                                 // update, so the link keeps its look when redrawn.
                                 Typeface boldTypeface = androidx.core.content.res.ResourcesCompat.getFont(ConfirmMobileActivity.this, R.font
                                         .barlow_medium);
                                 ds.setColor(getResources().getColor(R.color.colorPrimary));
                                 ds.setTypeface(boldTypeface);
                                 // The underline is turned off, so colour and font are what mark
                                 // the phrase as a link.
                                 ds.setUnderlineText(false);
                             }
                         }
                    , start, start + "contact us".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return text;
    }

    @Override
    public void showErrorDialog(String message){
        // Cancelable error dialog whose single Ok button only dismisses it; also used for server
        // error messages.
        final PromptDialog promptDialog = new PromptDialog(this, 0);
        promptDialog.setCancelable(true);
        promptDialog.setTitleText("Error");
        promptDialog.setContent(message);
        promptDialog.setPositiveText("Ok");
        promptDialog.setPositiveListener(new PromptDialog.ClickListener() {
            @Override
            public void onClick(PromptDialog dialog) {
                dialog.dismiss();
            }
        });
        promptDialog.show();
    }

    @OnClick(R.id.btnNext)
    public void proceedToOtp(){
        // When the check reports no connection, this method sends no request and does nothing
        // else.
        if(new NetworkChecker(ConfirmMobileActivity.this).isConnected()){
            requestOtp();
        }
    }

    private void requestOtp() {
        LoadingDialog progressDialog = LoadingDialog.show(this);
        progressDialog.setMessage("Processing");
        // Kept in a field so the callbacks below can dismiss it; each new request overwrites the
        // previous reference.
        processingDialog = progressDialog;
        ApiClient apiClient = new ApiClient();
        Call<ForgotPassPojo> forgotPasswordPojoCall = apiClient.getApiService().submitForgotPasswordStep2(buildRequestParams());
        forgotPasswordPojoCall.enqueue(new Callback<ForgotPassPojo>() {
            @Override
            public void onResponse(Call<ForgotPassPojo> call, Response<ForgotPassPojo> response) {
                // Dismissed first on both the response and failure paths, so the loader is not
                // left showing.
                processingDialog.dismissLoading();
                // When checkResponse returns false, nothing further happens here.
                if (AlertHelper.checkResponse(response.body(), ConfirmMobileActivity.this)) {
                    // Status is compared ignoring case, so "Success" also opens the next screen.
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        // The next screen receives the server hash, the server message and the
                        // resend limit from the response data.
                        startActivity(new Intent(ConfirmMobileActivity.this, ForgotPassword2Activity.class)
                                .putExtra("hash", response.body().getData().getHash())
                                .putExtra("msg", response.body().getMsg())
                                .putExtra("limit", response.body().getData().getResend_limit()));
                    } else {
                        showErrorDialog(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<ForgotPassPojo> call, Throwable throwable) {
                processingDialog.dismissLoading();
                showErrorDialog(getResources().getString(R.string.error_in_server_connection_please_try_later));
            }
        });
    }

    /**
     * Sends the same username and serial extras that readIntentData displays, plus the app version
     * and a fixed platform value.
     */
    private Map<String, String> buildRequestParams() {
        Map<String, String> params = new HashMap<>();
        params.put("v", AppSettings.appVersion);
        params.put("platform", "1");
        params.put("username", getIntent().getStringExtra("username"));
        params.put("card_serial_num", getIntent().getStringExtra("serial"));
        return params;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_confirm_mobile);
        // set up the toolbar
        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // Title is blanked because tvToolHead shows the heading text instead.
        getSupportActionBar().setTitle("");
        tvToolHead.setText("Forgot Password");
        getSupportActionBar().setCustomView(null);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_icon_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Hides the keyboard each time the screen returns to the foreground.
        hideKeyboard(ConfirmMobileActivity.this);
    }
}
