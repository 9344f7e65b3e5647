/*
 * Asks the user for the answer to the first security question of a password reset. The question
 * text comes from the "quest" extra, and Next appears once the answer field is non-empty. Next
 * opens ResetPasswordSecurityQuest2 with the typed answer as "ans1" and the incoming "q_id" and
 * "data" extras passed on unchanged. This screen sends no request; the answer only travels on
 * through intents.
 */
package com.ixdebex.view.activity.ResetPassword;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdebex.uae.my_salary.R;
import com.ixdebex.view.activity.BaseActivity;

public class ResetPasswordSecurityAns1 extends BaseActivity {

    @BindView(R.id.edtAnswer)
    EditText edtAnswer;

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
                // Any non-empty text enables Next, even a single space; the answer is not trimmed
                // or checked further.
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
        rlProgress.setVisibility(View.GONE);
        // getStringExtra returns null when "quest" is absent, which leaves the question view
        // empty.
        tvQuestion.setText(getIntent().getStringExtra("quest"));
    }

    @OnClick
    public void onChangeQuestionClick() {
        // Finishing returns to the previous screen on the back stack.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_security_ans1);
        // toolbar with title and back arrow
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("Change Password");
        getSupportActionBar().setCustomView(null);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @OnClick
    public void onNexr() {
        // This screen stays on the back stack under the next one, so back from there lands here
        // with the answer still typed.
        Intent intent = new Intent(this, ResetPasswordSecurityQuest2.class);
        intent.putExtra("ans1", edtAnswer.getText().toString());
        intent.putExtra("q_id", getIntent().getStringExtra("q_id"));
        intent.putExtra("data", getIntent().getSerializableExtra("data"));
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so the keyboard opens again when the user comes back from the
        // next screen.
        showKeyboard(edtAnswer);
    }
}
