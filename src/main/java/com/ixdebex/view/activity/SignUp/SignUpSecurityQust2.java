/*
 * Shows the question list carried over from the first answer screen, minus the question already
 * answered. Tapping a question opens the second answer screen with both question ids, the first
 * answer, the chosen question text, the list and the hash id. readIntentData loads the list and
 * must run before initData filters it. The list is shortened in place, so the adapter, the tap
 * handler and the forwarded "data" all use the same shortened list.
 */
package com.ixdebex.view.activity.SignUp;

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
import java.util.List;

public class SignUpSecurityQust2 extends BaseActivity {

    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tvProgress)
    TextView tvProgress;
    @BindView(R.id.rvQuestions)
    RecyclerView rvQuestions;

    /**
     * Loaded from the "data" extra in readIntentData and shortened in initData.
     */
    private List<SecurityQuestionPojo.Questions> questionList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_security_qust2);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("");
        getSupportActionBar().setCustomView(null);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the keyboard that the answer screen opens on resume, so it does not stay up over
        // this list.
        hideKeyboard(SignUpSecurityQust2.this);

    }

    @Override
    public void initData() {
        super.initData();


        // Drop the question already answered in the first step
        for (int i = 0; i < questionList.size(); i++) {
            if (questionList.get(i).getId().equalsIgnoreCase(getIntent().getStringExtra("q_id"))) {


                questionList.remove(i);
            }
        }


        // The adapter wraps the shortened list, so row positions match questionList indexes in the
        // tap handler.
        SecurityQuestionAdapter questionAdapter = new SecurityQuestionAdapter(this, questionList);
        rvQuestions.setLayoutManager(new LinearLayoutManager(this));
        rvQuestions.setAdapter(questionAdapter);
        questionAdapter.notifyDataSetChanged();
        rvQuestions.addOnItemTouchListener(new RecyclerItemClickListener(this, rvQuestions, new RecyclerItemClickListener.ItemClickCallback() {
            @Override
            public void onItemClick(View view, int position) {

                clevertap.pushEvent("signup_securityq_picksq");


                // ans1, q_id and hash_id pass through unchanged; q_id2 and quest come from the
                // tapped entry.
                startActivity(new Intent(SignUpSecurityQust2.this, SignUpSecurityAns2.class)
                        .putExtra("ans1", getIntent().getStringExtra("ans1"))
                        .putExtra("q_id", getIntent().getStringExtra("q_id"))
                        .putExtra("q_id2", questionList.get(position).getId())
                        .putExtra("quest", questionList.get(position).getQuestion())
                        .putExtra("data", (Serializable) questionList)
                        .putExtra("hash_id", getIntent().getStringExtra("hash_id"))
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
        // Progress shows 60% on this step.
        progress.setProgress(60);
        tvProgress.setText("60%");
        // Unchecked cast: "data" is the list that SignUpSecurityAns1 passed on from the first
        // question list.
        questionList = (List<SecurityQuestionPojo.Questions>) getIntent().getSerializableExtra("data");
    }


}
