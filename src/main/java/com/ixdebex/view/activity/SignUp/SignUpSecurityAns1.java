/*
 * Takes the answer to the first security question and passes it on to the screen where the second
 * question is chosen. The question text comes from the "quest" extra set by the question list. A
 * text watcher keeps exactly one of the two "next" buttons visible: the active one when the field
 * has text, the placeholder when it is empty. Tapping next forwards the answer with the question
 * id, the question list and the hash id, all carried through from earlier steps. Tapping the
 * question text closes this screen so another question can be picked.
 */
package com.ixdebex.view.activity.SignUp;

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

public class SignUpSecurityAns1 extends BaseActivity {


    /**
     * The generated SignUpSecurityAns1_ViewBinding assigns these fields, so they are set only
     * after binding has run.
     */
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tvProgress)
    TextView tvProgress;
    @BindView(R.id.tvQuestion)
    TextView tvQuestion;
    @BindView(R.id.edtAnswer)
    EditText edtAnswer;
    @BindView(R.id.rlNext)
    RelativeLayout rlNext;

    /**
     * Inactive placeholder shown in place of rlNext while the answer field is empty.
     */
    @BindView(R.id.rlNextUnselect)
    RelativeLayout rlNextUnselect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_security_ans1);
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
                // Any non-empty text, even a single space, shows the active button. Deleting the
                // last character switches back to the placeholder.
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
        // Progress is fixed at 50% here, the same value the question list shows.
        edtAnswer.requestFocus();
        progress.setProgress(50);
        tvProgress.setText("50%");
        tvQuestion.setText(getIntent().getStringExtra("quest"));
    }

    @OnClick(R.id.tvQuestionClick)
    public void onChangeQuestionClick() {
        // This screen was opened from the question list, so finishing returns there to choose a
        // different question.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the next step reopens the keyboard on the answer
        // field.
        showKeyboard(edtAnswer);
    }

    @OnClick(R.id.rlNext)
    public void onNexr() {

        clevertap.pushEvent("signup_securityq1_submitted");
        // Because rlNext is GONE while the field is empty, this handler only runs with non-empty
        // text. "data" is forwarded exactly as received, which is the question list that
        // SignUpSecurityQust2 reads as a List.
        startActivity(new Intent(this, SignUpSecurityQust2.class)
                .putExtra("ans1", edtAnswer.getText().toString())
                .putExtra("q_id", getIntent().getStringExtra("q_id"))
                .putExtra("data", getIntent().getSerializableExtra("data"))
                .putExtra("hash_id", getIntent().getStringExtra("hash_id"))
        );
    }
}
