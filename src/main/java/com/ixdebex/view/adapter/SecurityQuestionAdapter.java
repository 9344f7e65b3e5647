/*
 * Shows a list of security questions, one row per entry, with each row displaying the question
 * text at its position. The adapter holds the caller's list directly, so the caller must call a
 * notify method after changing it for the view to match.
 */
package com.ixdebex.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdebex.pojo.SignUp.SecurityQuestionPojo;
import com.ixdebex.uae.my_salary.R;

import java.util.List;

public class SecurityQuestionAdapter extends RecyclerView.Adapter<SecurityQuestionAdapter.ViewHolder> {

    Context context;
    List<SecurityQuestionPojo.Questions> questions;

    public SecurityQuestionAdapter(Context context,List<SecurityQuestionPojo.Questions>questions) {
        this.context = context;
        // Kept by reference rather than copied. getItemCount reads its size each time, so a null
        // list throws on the first layout pass.
        this.questions = questions;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(context).inflate(R.layout.row_security_questions,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Only the text is set here. Rows have no click handling in this adapter.
        holder.tvQuestion.setText(questions.get(position).getQuestion());
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tvQuestion) TextView tvQuestion;
        @BindView(R.id.llMain) LinearLayout llMain;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
