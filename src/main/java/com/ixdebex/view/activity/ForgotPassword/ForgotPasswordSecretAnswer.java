/*
 * Runs the forgot-password step where the user answers a security question taken from the intent's
 * question list. The first question is shown on entry, and "try another" swaps in the second one;
 * questionId and tryingAnotherQuestion hold that choice for the later request and response
 * handling. Typing toggles between an enabled and a disabled Next button. Next posts hash_id, the
 * answer and questionId through forgotPasswordStep3. The response either moves on to
 * CreateForgotPassword, marks the answer as rejected in place, returns to login, or shows the
 * server message.
 */
package com.ixdebex.view.activity.ForgotPassword;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdebex.pojo.SignUp.GetHashPojo;
import com.ixdebex.pojo.SignUp.SecurityQuestionPojo;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.AlertHelper;
import com.ixdebex.utils.NetworkChecker;
import com.ixdebex.utils.SignUpAlertDialog;
import com.ixdebex.view.activity.BaseActivity;
import com.ixdebex.view.activity.Login.Login1Activity;

import app.config.AppSettings;
import app.network.ApiClient;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordSecretAnswer extends BaseActivity {

    @BindView(R.id.rlError)
    RelativeLayout rlError;
    @BindView(R.id.tvQuestion)
    TextView tvQuestion;
    @BindView(R.id.tvTryAnotherQuest)
    TextView tvTryAnotherQuest;
    @BindView(R.id.tvContactUs)
    TextView tvContactUs;
    @BindView(R.id.edtAnswer)
    EditText edtAnswer;
    @BindView(R.id.rlNext)
    RelativeLayout rlNext;
    @BindView(R.id.rlNextUnselect)
    RelativeLayout rlNextUnselect;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.progress_circular)
    ProgressBar progress_circular;

    /**
     * Id of the question on screen, set only by setQuestion and sent as "qid", so the answer is
     * always checked against the question the user sees.
     */
    private String questionId;
    /**
     * Set once the second question has been offered; a later code "2" then shows the contact link
     * instead of offering another question.
     */
    private boolean tryingAnotherQuestion = false;
    /**
     * Question list from the intent: index 0 is shown on entry and index 1 by try-another.
     */
    private SecurityQuestionPojo.Data securityData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_number_step4);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle("Forgot Password");

        getSupportActionBar().setCustomView(null);
        Drawable backArrow = getResources().getDrawable(R.drawable.ic_back);               // Change back button to custom one in res/drawable.
        getSupportActionBar().setHomeAsUpIndicator(backArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    @OnClick({R.id.tvForgotSecretAnswer})
    public void onForgotSecretAnswer() {
        // Does the same as the contact-us link, passing "fa" to the inherited fetchContactUs.
        fetchContactUs("fa");
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the keyboard is up again when the user returns to this screen.
        edtAnswer.requestFocus();
        showKeyboard(edtAnswer);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        edtAnswer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Exactly one of the two buttons is visible, and only rlNext has the onNext click
                // binding, so an empty answer can never be submitted.
                if (s.toString().length() > 0) {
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
        // Expects a Serializable SecurityQuestionPojo.Data under "data" and shows its first
        // question.
        securityData = (SecurityQuestionPojo.Data) getIntent().getSerializableExtra("data");
        setQuestion(securityData.getQuestions().get(0).getQuestion(),
                securityData.getQuestions().get(0).getId());
    }

    @OnClick({R.id.tvTryAnotherQuest})
    public void onTryAnotherQuestClick() {
        // Set before any new answer is sent, so the next code "2" switches to the contact link.
        tryingAnotherQuestion = true;
        // Clearing fires afterTextChanged with empty text, which hides rlNext until a new answer
        // is typed.
        edtAnswer.getText().clear();
        edtAnswer.requestFocus();
        // Puts the underline back from the error colour to the active colour; mutate() keeps the
        // tint off other views that share the same drawable.
        edtAnswer.getBackground().mutate().setColorFilter(getResources().getColor(R.color.edittext_color_activated),
                PorterDuff.Mode.SRC_ATOP);

        rlError.setVisibility(View.GONE);
        setQuestion(securityData.getQuestions().get(1).getQuestion(),
                securityData.getQuestions().get(1).getId());
    }

    @OnClick({R.id.rlNext})
    public void onNext() {

        hideKeyboard(ForgotPasswordSecretAnswer.this);
        // With no connection only the keyboard is hidden and no request is sent.
        NetworkChecker networkChecker = new NetworkChecker(this);
        if (networkChecker.isConnected()) {

            verifyAnswer();
        }
    }

    @OnClick({R.id.tvContactUs})
    public void onContactUsClick() {
        fetchContactUs("fa");
    }

    private void verifyAnswer() {
        // The spinner replaces the Next label and the window ignores touches, which blocks a
        // second submit while the call is running; both callbacks undo all three changes.
        progress_circular.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.GONE);
        // this will show a blocking screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        Call<GetHashPojo> call = new ApiClient().getApiService().forgotPasswordStep3(buildVerifyParams());

        call.enqueue(new Callback<GetHashPojo>() {
            @Override
            public void onResponse(Call<GetHashPojo> call, Response<GetHashPojo> response) {
                progress_circular.setVisibility(View.GONE);

                tvNext.setVisibility(View.VISIBLE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);    //hide blocking screen
                // The body is read only if AlertHelper.checkResponse accepts it; otherwise nothing
                // further happens here.
                if (AlertHelper.checkResponse(response.body(), ForgotPasswordSecretAnswer.this)) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {

                        // Forwards the hash_id from this response, not the one this screen
                        // received; finish() takes this screen off the back stack.
                        startActivity(new Intent(ForgotPasswordSecretAnswer.this,
                                CreateForgotPassword.class)
                                .putExtra("hash_id",
                                        response.body().getData().getHash_id()));
                        ForgotPasswordSecretAnswer.this.finish();
                    } else if (response.body().getCode().equals("2")) {
                        // The typed text is kept but Next is disabled; the next edit fires
                        // afterTextChanged, which brings rlNext back.
                        rlNext.setVisibility(View.GONE);
                        rlNextUnselect.setVisibility(View.VISIBLE);
                        showKeyboard(edtAnswer);
                        // highlight edit text to show le error
                        setErrorCursorDrawable();
                        edtAnswer.getBackground().mutate().setColorFilter(getResources().getColor(R.color.error_validator),
                                PorterDuff.Mode.SRC_ATOP);
                        rlError.setVisibility(View.VISIBLE);
                        // The first rejection offers the second question; after that only the
                        // contact link is shown.
                        if (tryingAnotherQuestion) {
                            tvTryAnotherQuest.setVisibility(View.GONE);
                            tvContactUs.setVisibility(View.VISIBLE);
                        } else {
                            tvTryAnotherQuest.setVisibility(View.VISIBLE);
                            tvContactUs.setVisibility(View.GONE);
                        }
                    } else if (response.body().getCode().equals("-2")) {
                        // Code "-2" shows a dialog whose OK button clears the task and opens
                        // login.
                        showErrorDialogAndGoToLogin(response.body().getMsg());
                    } else {
                        // Any other status shows the server message and keeps the user on this
                        // screen.
                        showErrorDialog6(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetHashPojo> call, Throwable t) {
                // A failed transport gets the same UI restore as a response, then a connection
                // error.
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);    //hide blocking screen
                showConnectionError();
            }
        });
    }

    /**
     * Writes the error cursor's resource id into TextView's private mCursorDrawableRes through
     * reflection; any exception is printed and the cursor stays as it was.
     */
    private void setErrorCursorDrawable() {
        try {
            // Get the cursor resource id
            Field field = TextView.class.getDeclaredField("mCursorDrawableRes");
            field.setAccessible(true);
            field.set(edtAnswer, R.drawable.error_cursor_drawable);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Builds the request: hash_id from the previous step's intent, app version, platform "1", the
     * answer exactly as typed (not trimmed), and the current question id.
     */
    private Map<String, String> buildVerifyParams() {
        Map<String, String> map = new HashMap<>();
        map.put("hash_id", getIntent().getStringExtra("hash_id"));
        map.put("v", AppSettings.appVersion);
        map.put("platform", "1");
        map.put("ans", edtAnswer.getText().toString());
        map.put("qid", questionId);
        return map;
    }

    /**
     * Always change the question through this method so the label and questionId stay in step.
     */
    private void setQuestion(String question, String id) {
        tvQuestion.setText(question);
        questionId = id;
    }

    /**
     * Message-only dialog: the negative button is hidden and both listeners only dismiss.
     */
    private void showErrorDialog6(String msg) {
        SignUpAlertDialog alertDialog = new SignUpAlertDialog(ForgotPasswordSecretAnswer.this);
        alertDialog.setCancelable(true);
        alertDialog.setMessage(msg);
        alertDialog.setNegativeVisible(false);
        alertDialog.setNegativeListener(new SignUpAlertDialog.ClickListener() {
            @Override
            public void onClick(SignUpAlertDialog alertDialog) {
                alertDialog.dismiss();
            }
        });
        alertDialog.setPositiveText("Ok, Got It");
        alertDialog.setPositiveListener(new SignUpAlertDialog.ClickListener() {
            @Override
            public void onClick(SignUpAlertDialog alertDialog) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * The positive button starts Login1Activity with NEW_TASK|CLEAR_TASK, which drops the reset
     * screens from the task.
     */
    void showErrorDialogAndGoToLogin(String msg) {
        SignUpAlertDialog alertDialog = new SignUpAlertDialog(ForgotPasswordSecretAnswer.this);
        alertDialog.setCancelable(true);
        alertDialog.setMessage(msg);
        alertDialog.setNegativeVisible(false);
        alertDialog.setNegativeListener(new SignUpAlertDialog.ClickListener() {
            @Override
            public void onClick(SignUpAlertDialog alertDialog) {
                alertDialog.dismiss();
            }
        });
        alertDialog.setPositiveText("Ok, Got It!");
        alertDialog.setPositiveListener(new SignUpAlertDialog.ClickListener() {
            @Override
            public void onClick(SignUpAlertDialog alertDialog) {
                alertDialog.dismiss();
                Intent intent = new Intent(ForgotPasswordSecretAnswer.this, Login1Activity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
        alertDialog.show();
    }
}
