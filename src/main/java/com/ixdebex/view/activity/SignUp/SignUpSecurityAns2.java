/*
 * Takes the second security answer and submits both question/answer pairs, with the hash id, to
 * the registration API. On success it opens the terms screen with the hash id and terms link
 * returned in the response. While the request is pending, a spinner replaces the next label, the
 * window ignores touches and back is swallowed. Both callbacks undo all three. A non-success
 * status shows the server's message in a dialog. A failed call shows the base class's connection
 * error.
 */
package com.ixdebex.view.activity.SignUp;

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

import com.ixdebex.pojo.SignUp.GetHashPojo;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.AlertHelper;
import com.ixdebex.utils.SignUpAlertDialog;
import com.ixdebex.view.activity.BaseActivity;

import app.config.AppSettings;
import app.network.ApiClient;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpSecurityAns2 extends BaseActivity {

    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tvProgress)
    TextView tvProgress;

    @BindView(R.id.edtAnswer)
    EditText edtAnswer;
    @BindView(R.id.rlNext)
    RelativeLayout rlNext;

    @BindView(R.id.rlNextUnselect)
    RelativeLayout rlNextUnselect;
    @BindView(R.id.tvQuestion)
    TextView tvQuestion;
    @BindView(R.id.tvNext)
    TextView tvNext;

    /**
     * Visible only while the submit request is pending; onBackPressed uses its visibility as the
     * busy flag.
     */
    @BindView(R.id.progress_circular)
    ProgressBar progress_circular;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_security_ans2);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("");
        getSupportActionBar().setCustomView(null);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void initListeners() {
        super.initListeners();

        // Show the active "next" button only once an answer has been typed
        edtAnswer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the first answer screen: exactly one of rlNext and rlNextUnselect
                // is visible after each edit.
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
        edtAnswer.requestFocus();
        // 60% marks this as the step after the first answer screen's 50%.
        progress.setProgress(60);
        tvProgress.setText("60%");
        // The "quest" extra is set by SignUpSecurityQust2 from the tapped list entry.
        tvQuestion.setText(getIntent().getStringExtra("quest"));
    }

    @OnClick(R.id.tvQuestionClick)
    public void ontvQuestionClick() {


        // Finishing returns to the second question list so a different question can be chosen.
        finish();

    }

    @Override
    protected void onResume() {
        super.onResume();
        showKeyboard(edtAnswer);

    }


    // Back is ignored while the request is in progress
    @Override
    public void onBackPressed() {
        // onNext makes the spinner VISIBLE and both callbacks set it to GONE, so back only works
        // when no request is pending.
        if (progress_circular.getVisibility() == View.GONE) {

            super.onBackPressed();
        }

    }

    /**
     * Not cancelable by back or outside touch; its single Ok button only dismisses it, leaving the
     * user on this screen to edit the answer and retry.
     */
    private void showErrorDialog12(String message) {
        SignUpAlertDialog dialog = new SignUpAlertDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setMessage(message);

        dialog.setNegativeVisible(false);
        dialog.setPositiveText("Ok");
        dialog.setPositiveListener(new SignUpAlertDialog.ClickListener() {
            @Override
            public void onClick(SignUpAlertDialog dialog1) {
                dialog1.dismiss();
            }
        });
        dialog.show();
    }


    // Both question/answer pairs as a JSON array
    private JsonArray buildAnswers() {
        // The first-step pair comes from the q_id and ans1 extras and is added first. The second
        // comes from q_id2 and the current field text. The result has the shape
        // [{"qid":q_id,"ans":ans1},{"qid":q_id2,"ans":typed text}].
        JsonArray jsonArrayBuilder1 = new JsonArray();
        JsonObject jsonObjectBuilder1 = new JsonObject();
        jsonObjectBuilder1.addProperty("qid", getIntent().getStringExtra("q_id"));
        jsonObjectBuilder1.addProperty("ans", getIntent().getStringExtra("ans1"));


        JsonObject jsonObjectBuilder = new JsonObject();
        jsonObjectBuilder.addProperty("qid", getIntent().getStringExtra("q_id2"));
        jsonObjectBuilder.addProperty("ans", edtAnswer.getText().toString());

        jsonArrayBuilder1.add(jsonObjectBuilder1);
        jsonArrayBuilder1.add(jsonObjectBuilder);
        return jsonArrayBuilder1;
    }

    private Map<String, String> buildParams() {

        // The answers are sent as one JSON string under "q_a" because the request takes a flat
        // string-to-string map.
        GsonBuilder builder = new GsonBuilder();
        builder.setLenient();
        Gson myGson = builder.create();
        myGson.toJson(buildAnswers());
        Map<String, String> map = new HashMap<>();
        map.put("q_a", myGson.toJson(buildAnswers()));
        // A fixed platform value and the app version from AppSettings go with every submission.
        map.put("platform", "1");
        map.put("v", AppSettings.appVersion);
        // This hash_id has passed unchanged through every screen since the question list.
        map.put("hash_id", getIntent().getStringExtra("hash_id"));
        return map;
    }

    @OnClick(R.id.rlNext)
    public void onNext() {
        clevertap.pushEvent("signup_securityq2_submitted");
        // Hiding the keyboard and blocking touches keeps further taps, including on next, from
        // reaching the screen while the request runs.
        hideKeyboard(SignUpSecurityAns2.this);
        progress_circular.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.GONE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        new ApiClient().getApiService().submitRegistrationStep5(buildParams()).enqueue(new Callback<GetHashPojo>() {
            @Override
            public void onResponse(Call<GetHashPojo> call, Response<GetHashPojo> response) {

                // The UI is restored before the body is inspected, so every response leaves the
                // screen usable.
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                // The status is read only when AlertHelper.checkResponse accepts the body.
                if (AlertHelper.checkResponse(response.body(), SignUpSecurityAns2.this)) {
                    // The status is compared to "success" ignoring case.
                    if (response.body().getStatus().equalsIgnoreCase("success")) {

                        // The hash_id passed on comes from the response data, not from this
                        // screen's intent.
                        startActivity(new Intent(SignUpSecurityAns2.this, SignUpTermsCondition.class)
                                .putExtra("hash_id", response.body().getData().getHash_id())
                                .putExtra("tc", response.body().getData().getTc_link())
                        );
                    } else {
                        showErrorDialog12(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetHashPojo> call, Throwable t) {
                // Restores the same state as onResponse before reporting the connection error.
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                showConnectionError();
            }
        });


    }


}
