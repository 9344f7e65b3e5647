/*
 * Runs the new-password step of a password reset. As the user types, each rule that is met is
 * greyed out and struck through, and the Next button appears only when all three rules hold. When
 * NetworkChecker reports a connection, tapping Next posts the password through
 * submitSecurityQuestionsStep1. A "success" status then opens ResetPasswordSecurityQuest1 with the
 * response data under "data"; any other status shows the server message inline. While the request
 * runs, the spinner replaces the Next label and the window ignores touches, and both Retrofit
 * callbacks undo these. The back key opens a log-out confirmation whose confirm button closes this
 * screen.
 */
package com.ixdebex.view.activity.ResetPassword;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import app.network.ApiClient;

import com.ixdebex.pojo.SignUp.SecurityQuestionPojo;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.NetworkChecker;
import com.ixdebex.utils.AlertHelper;
import com.ixdebex.utils.SignUpAlertDialog;
import com.ixdebex.view.activity.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreatePassword extends BaseActivity {

    @BindView(R.id.edtPassword)
    EditText edtPassword;

    @BindView(R.id.tvNext)
    TextView tvNext;

    @BindView(R.id.tvValidate1)
    TextView tvValidate1;

    @BindView(R.id.tvValidate2)
    TextView tvValidate2;

    @BindView(R.id.tvValidate3)
    TextView tvValidate3;

    @BindView(R.id.tvHide)
    TextView tvHide;

    /**
     * rlNext and rlNextUnselect work as a pair: the text watcher keeps exactly one of them
     * visible, the active or the inactive Next button.
     */
    @BindView(R.id.rlNextUnselect)
    RelativeLayout rlNextUnselect;

    @BindView(R.id.rlProgress)
    RelativeLayout rlProgress;

    /**
     * The visibility of this spinner doubles as the busy flag: onBackPressed reads it to tell
     * whether a request is still pending.
     */
    @BindView(R.id.progress_circular)
    ProgressBar progress_circular;

    @BindView(R.id.tvError)
    TextView tvError;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.rlNext)
    RelativeLayout rlNext;



    @Override
    public void initListeners() {
        super.initListeners();
        // Only afterTextChanged does work. It re-checks every rule on each edit, so deleting
        // characters un-strikes rules that no longer hold.
        edtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // a rule that is met gets greyed out and struck through
                boolean hasLetter = false, hasDigit = false;
                // Rule 1 is a minimum length of six characters: "abc12" (5) leaves it dark and
                // "abc123" (6) strikes it through.
                if (s.toString().length() >= 6) {
                    tvValidate1.setTextColor(Color.parseColor("#DFE2E2"));
                    // OR-ing in STRIKE_THRU_TEXT_FLAG here, and masking it out with its complement
                    // in the else branch, changes only that bit and leaves the TextView's other
                    // paint flags as they were.
                    tvValidate1.setPaintFlags(tvValidate1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    tvValidate1.setTextColor(Color.parseColor("#181919"));
                    tvValidate1.setPaintFlags(tvValidate1.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                }

                // matches() must cover the whole string, hence the leading and trailing ".*"
                // around the letter class. Only ASCII letters count, so a password of "é"
                // characters and digits leaves this rule unmet.
                if (s.toString().matches(".*[a-zA-Z]+.*")) {
                    hasLetter = true;
                    tvValidate2.setTextColor(Color.parseColor("#DFE2E2"));
                    tvValidate2.setPaintFlags(tvValidate2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    hasLetter = false;
                    tvValidate2.setTextColor(Color.parseColor("#181919"));
                    tvValidate2.setPaintFlags(tvValidate2.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                }

                // Without extra flags, \d in a Java regex matches only the ASCII digits 0 to 9.
                if (s.toString().matches(".*\\d.*")) {
                    hasDigit = true;
                    tvValidate3.setTextColor(Color.parseColor("#DFE2E2"));
                    tvValidate3.setPaintFlags(tvValidate3.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    hasDigit = false;
                    tvValidate3.setTextColor(Color.parseColor("#181919"));
                    tvValidate3.setPaintFlags(tvValidate3.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                }

                // length > 5 is the same threshold as rule 1's >= 6, so Next appears exactly when
                // all three rules are struck through. "pass12" shows it; "123456" does not because
                // hasLetter is false.
                if (s.toString().length() > 5 && hasLetter && hasDigit) {
                    rlNext.setVisibility(View.VISIBLE);
                    rlNextUnselect.setVisibility(View.GONE);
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
        // The progress overlay starts hidden; nothing else in this class shows it again.
        rlProgress.setVisibility(View.GONE);
        tvTitle.setText("Create\nNew Password");
    }

    @Override
    public void onBackPressed() {
        // back is ignored while a request is running
        if(progress_circular.getVisibility()==View.GONE) {
            // Back never reaches super.onBackPressed here, so leaving this screen with the back
            // key always goes through the dialog's Log out button.
            showLogoutDialog("You details won't be saved. Are you sure you want to log out?");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_password);
        // toolbar with title and back arrow
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("Change Password");
        getSupportActionBar().setCustomView(null);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_back);
        // The stock up arrow is replaced by ic_back before the up affordance is enabled.
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @OnClick
    public void onHideClick(){
        // The label text holds the toggle state. "Show" in any case means the field is masked, so
        // the tap reveals it and relabels to "Hide"; any other label masks it again and relabels
        // to "Show".
        if(tvHide.getText().toString().equalsIgnoreCase("Show")) {
            tvHide.setText("Hide");
            edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }else {
            edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            tvHide.setText("Show");
        }

        // Changing the transformation method can move the cursor, so it is put back after the last
        // character.
        edtPassword.setSelection(edtPassword.getText().toString().length());
    }


    @OnClick
    public void onNextClick(){
        this.hideKeyboard(this);
        // When isConnected() is false, this method does nothing more and no request is sent.
        if(new NetworkChecker(this).isConnected()){
            submitNewPassword();
        }
    }

    private void submitNewPassword(){
        // The spinner is shown and touches are blocked before enqueue, so a second tap on Next
        // cannot start another request while this one is pending.
        progress_circular.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.GONE);
        // block touches until the request finishes
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        new ApiClient().getApiService().submitSecurityQuestionsStep1(buildPasswordParams())
            .enqueue(new Callback<SecurityQuestionPojo>() {
                @Override
                public void onResponse(Call<SecurityQuestionPojo> call, Response<SecurityQuestionPojo> response) {
                    // Retrofit on Android delivers callbacks on the main thread, so views are
                    // changed directly. The busy state is cleared first so that it is undone
                    // whatever the response holds.
                    progress_circular.setVisibility(View.GONE);
                    tvNext.setVisibility(View.VISIBLE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // The body is read only after AlertHelper.checkResponse passes. The status is
                    // compared ignoring case, so "SUCCESS" also counts.
                    if (AlertHelper.checkResponse(response.body(), CreatePassword.this)) {
                        if (response.body().getStatus().equalsIgnoreCase("success")) {
                            Intent intent = new Intent(CreatePassword.this, ResetPasswordSecurityQuest1.class);
                            intent.putExtra("data", response.body().getData());
                            startActivity(intent);
                            // The error line is hidden after the next screen starts, so coming
                            // back here shows no stale message.
                            tvError.setVisibility(View.GONE);
                        }else {
                            // Any status other than success keeps the user on this screen and
                            // shows the server's msg text below the field.
                            tvError.setVisibility(View.VISIBLE);
                            tvError.setText(response.body().getMsg());
                        }
                    }
                }

                @Override
                public void onFailure(Call<SecurityQuestionPojo> call, Throwable t) {
                    progress_circular.setVisibility(View.GONE);
                    tvNext.setVisibility(View.VISIBLE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // A transport failure restores the same busy state as onResponse before
                    // reporting it through showConnectionError.
                    showConnectionError();
                }
            });
    }

    /**
     * The password is sent exactly as typed, without trimming, as the map's only entry.
     */
    private Map<String, String> buildPasswordParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("password", edtPassword.getText().toString());
        return params;
    }

    /**
     * Cancel, or cancelling the dialog (it is cancelable), only dismisses it. Log out dismisses it
     * and then finishes this activity.
     */
    private void showLogoutDialog(String mMessage) {
        SignUpAlertDialog dialog = new SignUpAlertDialog(this);
        dialog.setCancelable(true);
        dialog.setMessage(mMessage);
        dialog.setNegativeVisible(true);
        dialog.setNegativeText("Cancel");
        dialog.setNegativeListener(new SignUpAlertDialog.ClickListener() {
            @Override
            public void onClick(SignUpAlertDialog dialog) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveText("Log out");
        dialog.setPositiveListener(new SignUpAlertDialog.ClickListener() {
            @Override
            public void onClick(SignUpAlertDialog dialog) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }
}
