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
import java.util.ArrayList;
import java.util.List;

/**
 * Second question list of the forced password reset. It receives the list from the first step as
 * data, plus q_id and ans1, and hides the question already chosen.
 */
public class ResetPasswordSecurityQuest2 extends BaseActivity {

    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tvProgress)
    TextView tvProgress;
    @BindView(R.id.rvQuestions)
    RecyclerView rvQuestions;

    private List<SecurityQuestionPojo.Questions> questionList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_security_qust2);
        // toolbar with title and back arrow
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("Change Password");
        getSupportActionBar().setCustomView(null);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from the first answer screen the keyboard may still be open, and a list
        // needs none.
        hideKeyboard(ResetPasswordSecurityQuest2.this);
    }

    @Override
    public void initData() {
        super.initData();
        // Drop the question already answered in the first step; the shown list and the click
        // handler use the same filtered list.
        final List<SecurityQuestionPojo.Questions> filterList = new ArrayList<>();
        for (SecurityQuestionPojo.Questions question : questionList) {
            if (!question.getId().equalsIgnoreCase(getIntent().getStringExtra("q_id"))) {
                filterList.add(question);
            }
        }

        SecurityQuestionAdapter questionAdapter = new SecurityQuestionAdapter(this, filterList);
        rvQuestions.setLayoutManager(new LinearLayoutManager(this));
        rvQuestions.setAdapter(questionAdapter);
        rvQuestions.addOnItemTouchListener(new RecyclerItemClickListener(this, rvQuestions, new RecyclerItemClickListener.ItemClickCallback() {
            @Override
            public void onItemClick(View view, int position) {
                // Carries ans1 and q_id from the first step and adds q_id2.
                // ResetPasswordSecurityAns2 needs all three to build the answer pairs.
                startActivity(new Intent(ResetPasswordSecurityQuest2.this, ResetPasswordSecurityAns2.class)
                        .putExtra("ans1", getIntent().getStringExtra("ans1"))
                        .putExtra("q_id", getIntent().getStringExtra("q_id"))
                        .putExtra("q_id2", filterList.get(position).getId())
                        .putExtra("quest", filterList.get(position).getQuestion())
                        .putExtra("data", (Serializable) filterList)
                );
            }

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
        // The first answer screen forwards the question list under data.
        questionList = (List<SecurityQuestionPojo.Questions>) getIntent().getSerializableExtra("data");
    }
}
