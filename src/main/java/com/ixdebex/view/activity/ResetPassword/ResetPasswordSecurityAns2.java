/*
 * Takes the answer to the second security question of a password reset and submits both answers in
 * one request. The first answer and its question id arrive as the "ans1" and "q_id" extras, and
 * the second question id as "q_id2". Next combines these with the typed answer into a JSON array
 * and posts it through submitSecurityQuestionsStep2. A "success" status opens ResetPasswordSuccess
 * with the response data; any other status shows the server message in a dialog that must be
 * acknowledged. While the request runs, the spinner replaces the Next label and touches are
 * blocked.
 */
package com.ixdebex.view.activity.ResetPassword;

import android.content.Intent;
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

import app.network.ApiClient;

import com.ixdebex.pojo.LoginPojo;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.AlertHelper;
import com.ixdebex.utils.SignUpAlertDialog;
import com.ixdebex.view.activity.BaseActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResetPasswordSecurityAns2 extends BaseActivity {

    @BindView(R.id.edtAnswer)
    EditText edtAnswer;

    @BindView(R.id.tvProgress)
    TextView tvProgress;

    @BindView(R.id.tvQuestion)
    TextView tvQuestion;

    @BindView(R.id.rlNextUnselect)
    RelativeLayout rlNextUnselect;

    @BindView(R.id.rlProgress)
    RelativeLayout rlProgress;

    @BindView(R.id.progress)
    ProgressBar progress;

    @BindView(R.id.rlNext)
    RelativeLayout rlNext;

    @BindView(R.id.tvNext)
    TextView tvNext;

    /**
     * The visibility of this spinner doubles as the busy flag that onBackPressed tests.
     */
    @BindView(R.id.progress_circular)
    ProgressBar progress_circular;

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
                // Any non-empty text enables Next, whitespace included.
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
        rlProgress.setVisibility(View.GONE);
        // A missing "quest" extra leaves the question view empty.
        tvQuestion.setText(getIntent().getStringExtra("quest"));
    }


    @OnClick
    public void ontvQuestionClick() {
        // Finishing returns to the previous screen on the back stack.
        finish();
    }

    @Override
    public void onBackPressed() {
        // back is ignored while a request is running
        if(progress_circular.getVisibility()==View.GONE) {
            // When no request is pending, back behaves normally and closes this screen.
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_security_ans2);
        // toolbar with title and back arrow
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("Change Password");
        getSupportActionBar().setCustomView(null);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }


    /**
     * The dialog can only be closed through its single button, because both touches outside it and
     * the back key are turned off.
     */
    private void showErrorDialog9(String mMessage) {
        SignUpAlertDialog dialog = new SignUpAlertDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setMessage(mMessage);
        dialog.setNegativeVisible(false);
        dialog.setPositiveText("Ok, Got It");
        dialog.setPositiveListener(new SignUpAlertDialog.ClickListener() {
            @Override
            public void onClick(SignUpAlertDialog dialog) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @OnClick
    public void onNext() {
        // Unlike CreatePassword's Next, this sends with no connectivity check; a request made
        // without a connection ends in onFailure.
        this.hideKeyboard(this);

        progress_circular.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.GONE);
        // block touches until the request finishes
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);


        // The parameters are built at tap time, so they hold whatever the answer field contains at
        // that moment.
        new ApiClient().getApiService().submitSecurityQuestionsStep2(buildSecureParams())
                .enqueue(new Callback<LoginPojo>() {
                    @Override
                    public void onResponse(Call<LoginPojo> call, Response<LoginPojo> response) {
                        // The busy state is cleared before the body is inspected, so it is undone
                        // on every response, successful or not.
                        progress_circular.setVisibility(View.GONE);
                        tvNext.setVisibility(View.VISIBLE);
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        // The body is read only after AlertHelper.checkResponse passes; "success"
                        // matches in any letter case.
                        if (AlertHelper.checkResponse(response.body(), ResetPasswordSecurityAns2.this)) {
                            if (response.body().getStatus().equalsIgnoreCase("success")) {
                                // This screen stays under ResetPasswordSuccess on the back stack.
                                startActivity(new Intent(ResetPasswordSecurityAns2.this, ResetPasswordSuccess.class)
                                        .putExtra("data", response.body().getData()));
                            } else {
                                // A non-success status keeps the user here, with the answer still
                                // in the field to edit and send again.
                                showErrorDialog9(response.body().getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginPojo> call, Throwable t) {
                        progress_circular.setVisibility(View.GONE);
                        tvNext.setVisibility(View.VISIBLE);
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        // A transport failure restores the busy state exactly as onResponse does,
                        // then reports through showConnectionError.
                        showConnectionError();
                    }
                });
    }

    // both answers are sent as one JSON array string under "q_a"
    private Map<String, String> buildSecureParams() {
        GsonBuilder builder = new GsonBuilder();
        builder.setLenient();
        Gson gson = builder.create();
        HashMap<String, String> params = new HashMap<>();
        // For q_id "3", ans1 "blue", q_id2 "7" and a typed answer "Rex", q_a becomes
        // [{"qid":"3","ans":"blue"},{"qid":"7","ans":"Rex"}].
        params.put("q_a", gson.toJson(buildAnswersPayload()));
        return params;
    }

    /**
     * The order is fixed: the object for the earlier question comes first and the one answered
     * here comes second. Each object pairs a question id with its answer.
     */
    private JsonArray buildAnswersPayload() {

        JsonArray answers = new JsonArray();
        JsonObject q1 = new JsonObject();
        q1.addProperty("qid", getIntent().getStringExtra("q_id"));
        // If an extra is missing, getStringExtra gives null, and Gson's addProperty stores a JSON
        // null for that member.
        q1.addProperty("ans", getIntent().getStringExtra("ans1"));

        JsonObject q2 = new JsonObject();
        q2.addProperty("qid", getIntent().getStringExtra("q_id2"));
        q2.addProperty("ans", edtAnswer.getText().toString());


        answers.add(q1);
        answers.add(q2);
        return answers;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Focus and the keyboard are requested on every resume, including a return from a later
        // screen.
        edtAnswer.requestFocus();
        showKeyboard(edtAnswer);

    }
}
