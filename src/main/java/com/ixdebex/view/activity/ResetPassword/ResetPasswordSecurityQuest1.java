/*
 * Shows the questions of the set passed in and opens the first answer screen for the one tapped.
 * readIntentData stores the set and hides the progress views. initData then lists the set's
 * questions and starts the answer screen on a tap, so the set must be stored before initData runs.
 */
package com.ixdebex.view.activity.ResetPassword;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixdebex.pojo.SignUp.SecurityQuestionPojo;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.view.activity.BaseActivity;
import com.ixdebex.view.adapter.SecurityQuestionAdapter;
import com.ixdebex.view.customviews.RecyclerItemClickListener;

import java.io.Serializable;

/**
 * First question list of the forced password reset. It receives the question set as a
 * SecurityQuestionPojo.Data under data and passes on only its question list, so the later screens
 * read data as a list.
 */
public class ResetPasswordSecurityQuest1 extends BaseActivity {

    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tvProgress)
    TextView tvProgress;
    @BindView(R.id.rvQuestions)
    RecyclerView rvQuestions;

    /**
     * Set read from the data extra. It is null if the extra is absent, and initData then fails on
     * getQuestions().
     */
    private SecurityQuestionPojo.Data questionData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_security_qust1);
        // toolbar with title and back arrow
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("Change Password");
        getSupportActionBar().setCustomView(null);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void initData() {
        super.initData();
        rvQuestions.setLayoutManager(new LinearLayoutManager(this));
        // The adapter's rows follow the order of getQuestions(), so a tapped position indexes the
        // same list in the click handler below.
        SecurityQuestionAdapter questionAdapter = new SecurityQuestionAdapter(this, questionData.getQuestions());
        rvQuestions.setAdapter(questionAdapter);
        rvQuestions.addOnItemTouchListener(new RecyclerItemClickListener(this, rvQuestions, new RecyclerItemClickListener.ItemClickCallback() {
            @Override
            public void onItemClick(View view, int position) {
                // Sends the tapped question's id and text plus the whole unfiltered list. The
                // second question screen later drops the question whose id equals q_id.
                startActivity(new Intent(ResetPasswordSecurityQuest1.this, ResetPasswordSecurityAns1.class)
                        .putExtra("q_id", questionData.getQuestions().get(position).getId())
                        .putExtra("quest", questionData.getQuestions().get(position).getQuestion())
                        .putExtra("data", (Serializable) questionData.getQuestions())
                );
            }

            // Long presses do nothing.
            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));
    }

    @Override
    public void readIntentData() {
        super.readIntentData();
        // The reset flow shows no progress, as on its answer screens.
        progress.setVisibility(View.GONE);
        tvProgress.setVisibility(View.GONE);
        // A data extra of another type throws ClassCastException here.
        questionData = (SecurityQuestionPojo.Data) getIntent().getSerializableExtra("data");
    }
}
