/*
 * Handles the secret-answer step of a mobile-number change. It reads the question data passed by
 * EnterPassword, shows the first question, and posts the typed answer with its question id and the
 * incoming hash_id. A success reply opens EnterMobileNumber with the hash_id the server returns. A
 * wrong answer, signalled by code "2", shows an inline error whose follow-up link depends on
 * tryingAnotherQuestion: a first miss offers a second question, and a miss after switching offers
 * the contact link. The busy state works as in the password step.
 */
package com.ixdebex.view.activity.ChangeNumber;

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

import app.config.AppSettings;
import app.network.ApiClient;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EnterSecretAnswer extends BaseActivity {

    @BindView(R.id.tvQuestion)
    TextView tvQuestion;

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

    @BindView(R.id.rlError)
    RelativeLayout rlError;

    @BindView(R.id.tvToolHead)
    TextView tvToolHead;

    @BindView(R.id.tvTryAnotherQuest)
    TextView tvTryAnotherQuest;

    @BindView(R.id.tvContactUs)
    TextView tvContactUs;

    /**
     * Set once in readIntentData from the "data" extra; onTryAnotherQuestClick reads the second
     * question from it.
     */
    private SecurityQuestionPojo.Data selectedData;

    /**
     * Id of the question currently on screen, sent as "qid"; showQuestion is its only writer.
     */
    private String questionId;

    /**
     * Becomes true on the first switch to the second question and is never reset, so it marks
     * whether the question on screen is already the alternate one.
     */
    private boolean tryingAnotherQuestion = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_secret_answer);
        //----------------------------------setting toolbar initialization------------------------
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        tvToolHead.setText("Change Mobile Number");
        getSupportActionBar().setCustomView(null);
        Drawable backArrow1 = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(backArrow1);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void readIntentData() {
        super.readIntentData();
        // The cast needs the extra to be a SecurityQuestionPojo.Data, and showing question 0 needs
        // a non-empty question list and an already bound tvQuestion.
        selectedData = (SecurityQuestionPojo.Data) getIntent().getSerializableExtra("data");
        showQuestion(selectedData.getQuestions().get(0).getQuestion(), selectedData.getQuestions().get(0).getId());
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
                // Same gate as the password step: only a non-empty answer makes the clickable
                // rlNext visible.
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

    @OnClick(R.id.rlNext)
    public void onNext() {
        hideKeyboard(this);
        if (new NetworkChecker(this).isConnected()) {
            submitAnswer();
        }
    }

    private void submitAnswer() {
        clevertap.pushEvent("changenumber_secretanswer_submit");
        progress_circular.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.GONE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        Call<GetHashPojo> call = new ApiClient().getApiService().submitChangeMobileStep3(buildAnswerParams());
        call.enqueue(new Callback<GetHashPojo>() {
            @Override
            public void onResponse(Call<GetHashPojo> call, Response<GetHashPojo> response) {
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                if (AlertHelper.checkResponse(response.body(), EnterSecretAnswer.this)) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        // Only the hash_id from the reply goes forward, and finish() keeps this
                        // step off the back stack.
                        startActivity(new Intent(EnterSecretAnswer.this, EnterMobileNumber.class).putExtra("hash_id", response.body().getData().getHash_id()));
                        finish();
                    } else {
                        // Code "2" keeps the user here: Next stays disabled until the answer is
                        // edited, the cursor and underline switch to error styling, and rlError
                        // appears.
                        if (response.body().getCode().equals("2")) {
                            clevertap.pushEvent("changenumber_secretanswer_error");
                            rlNext.setVisibility(View.GONE);
                            rlNextUnselect.setVisibility(View.VISIBLE);
                            showKeyboard(edtAnswer);
                            setErrorCursor();
                            edtAnswer.getBackground().mutate().setColorFilter(getResources().getColor(R.color.error_validator), PorterDuff.Mode.SRC_ATOP);
                            rlError.setVisibility(View.VISIBLE);
                            // Example: on the first wrong answer the flag is false, so
                            // tvTryAnotherQuest shows; after tapping it the flag is true, so a
                            // second wrong answer shows tvContactUs and hides the try-another
                            // link.
                            if (tryingAnotherQuestion) {
                                tvTryAnotherQuest.setVisibility(View.GONE);
                                tvContactUs.setVisibility(View.VISIBLE);
                            } else {
                                tvTryAnotherQuest.setVisibility(View.VISIBLE);
                                tvContactUs.setVisibility(View.GONE);
                            }
                        } else {
                            // Other failure codes leave the inline error state as it was and show
                            // the message in a dialog.
                            showErrorDialog(response.body().getMsg());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<GetHashPojo> call, Throwable t) {
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                showConnectionError();
            }
        });
    }

    private void setErrorCursor() {
        try {
            // Reaches TextView's private mCursorDrawableRes field by reflection; any failure, such
            // as the field not existing on the running platform, is caught and printed, and the
            // cursor stays as it was.
            Field field = TextView.class.getDeclaredField("mCursorDrawableRes");
            field.setAccessible(true);
            field.set(edtAnswer, R.drawable.error_cursor_drawable); // swaps the cursor to the error-colored drawable
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Map<String, String> buildAnswerParams() {
        Map<String, String> params = new HashMap<>();
        // hash_id comes from the launching intent, which EnterPassword fills from its server
        // reply.
        params.put("hash_id", getIntent().getStringExtra("hash_id"));
        params.put("v", AppSettings.appVersion);
        params.put("platform", "1");
        params.put("ans", edtAnswer.getText().toString());
        // questionId follows whichever question is on screen, so after a switch the answer is sent
        // with the second question's id.
        params.put("qid", questionId);
        return params;
    }

    /**
     * Sets the shown text and the id sent with the answer together, so the two always match.
     */
    private void showQuestion(String question, String hashId) {
        tvQuestion.setText(question);
        questionId = hashId;
    }

    public void showErrorDialog(String msg) {
        SignUpAlertDialog dialog = new SignUpAlertDialog(this);
        // The dialog shows only an "Ok" button, and both listeners only dismiss it.
        dialog.setCancelable(true);
        dialog.setMessage(msg);
        dialog.setNegativeVisible(false);
        dialog.setNegativeListener(new SignUpAlertDialog.ClickListener() {
            @Override
            public void onClick(SignUpAlertDialog alertDialog) {
                alertDialog.dismiss();
            }
        });
        dialog.setPositiveText("Ok");
        dialog.setPositiveListener(new SignUpAlertDialog.ClickListener() {
            @Override
            public void onClick(SignUpAlertDialog alertDialog) {
                alertDialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refocuses the answer field and raises the keyboard whenever the screen returns to the
        // foreground.
        edtAnswer.requestFocus();
        showKeyboard(edtAnswer);
    }

    @OnClick(R.id.tvTryAnotherQuest)
    public void onTryAnotherQuestClick() {
        tryingAnotherQuestion = true;
        // Clearing the text fires the watcher with length 0, which disables Next until a new
        // answer is typed.
        edtAnswer.getText().clear();
        edtAnswer.requestFocus();
        edtAnswer.getBackground().mutate().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        rlError.setVisibility(View.GONE);
        // Index 1 needs at least two questions in selectedData; the flag set above makes the next
        // code "2" reply offer the contact link.
        showQuestion(selectedData.getQuestions().get(1).getQuestion(), selectedData.getQuestions().get(1).getId());
    }

    @OnClick(R.id.tvForgotSecretAnswer)
    public void onForgotSecretAnswer() {
        // The forgot-answer link and the contact link both call fetchContactUs with the same
        // argument, but only this one also records an event.
        clevertap.pushEvent("changenumber_secretanswer_forgot");
        fetchContactUs("fa");
    }

    @OnClick(R.id.tvContactUs)
    public void onContactUsClick() {
        fetchContactUs("fa");
    }
}
