/*
 * Second step of the in-app password change. It shows a security question from the "data"
 * argument, sends the typed answer with that question's id, and on success adds
 * ChangepwdCreatePassword to DashboardActivity. setupToolbar loads question 0, and
 * onTryAnotherQuestClick swaps to question 1 and sets anotherQuestionTried, which decides whether
 * a rejected answer offers another question or the contact link. showQuestion writes questionId
 * and buildAnswerParams reads it, so the request always carries the id of the question on screen.
 * Other errors go to showErrorDialog, where code "-2" clears session values and returns to
 * SavedUsernameLogin.
 */
package com.ixdebex.view.fragments.ChangePassword;

import static android.app.Activity.RESULT_OK;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdebex.pojo.BasePojo;
import com.ixdebex.pojo.SignUp.SecurityQuestionPojo;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.AlertHelper;
import com.ixdebex.utils.AppPreferences;
import com.ixdebex.utils.NetworkChecker;
import com.ixdebex.utils.SignUpAlertDialog;
import com.ixdebex.view.activity.ContactUsAfterLoginActivity;
import com.ixdebex.view.activity.DashboardActivity;
import com.ixdebex.view.activity.Login.SavedUsernameLogin;
import com.ixdebex.view.fragments.BaseFragment;
import com.ixdebex.view.fragments.dashboard.DashboardFragment;

import app.config.AppSettings;
import app.config.ScreenNames;
import app.network.ApiClient;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordSecretAnswer extends BaseFragment {
    RelativeLayout rlError;
    TextView tvQuestion, tvTryAnotherQuest, tvContactUs;
    EditText edtAnswer;
    RelativeLayout rlNext, rlNextUnselect;
    TextView tvNext;
    ProgressBar progress_circular;

    /**
     * Held for the fragment's lifetime so the second question can be read later; it is set from
     * the "data" argument in setupToolbar.
     */
    private SecurityQuestionPojo.Data questionData;
    /**
     * Stays false until the user switches to the second question; once true, a rejected answer
     * shows the contact link instead of offering another question, so at most two questions are
     * asked.
     */
    private boolean anotherQuestionTried = false;
    /**
     * Id of the question currently shown; it is sent as "qid" with the answer.
     */
    private String questionId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_change_password_secret_answer, container, false);
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        // Requires a serializable SecurityQuestionPojo.Data under "data" with at least one
        // question; a missing argument or an empty list throws here.
        questionData = (SecurityQuestionPojo.Data) getArguments().getSerializable("data");
        showQuestion(questionData.getQuestions().get(0).getQuestion(),
                questionData.getQuestions().get(0).getId());
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        // Next is enabled only while the answer is non-empty: typing one character shows rlNext
        // and hides rlNextUnselect, and clearing the field reverses it.
        edtAnswer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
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
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Records the active screen in the shared AppSettings field, which the "-2" logout path in
        // showErrorDialog resets to an empty string.
        AppSettings.currentScreen = ScreenNames.changePasswordSecretAnswerScreen;
        edtAnswer.requestFocus();
        showKeyboard(edtAnswer);
    }

    @OnClick
    public void onNext() {
        hideKeyboard(getActivity());
        // When NetworkChecker reports no connection, nothing is sent and this method shows no
        // message.
        if (new NetworkChecker(getActivity()).isConnected()) {
            submitSecretAnswer();
        }
    }

    private void submitSecretAnswer() {
        // Swaps the Next label for the spinner and sets the window flag; both callbacks undo all
        // three before looking at the result, so the button is restored whether the call is
        // accepted, rejected or fails.
        progress_circular.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.GONE);
        setWindowFlag(getActivity());
        new ApiClient().getApiService().submitPasswordChangeStep3(buildAnswerParams()).enqueue(new Callback<BasePojo>() {
            @Override
            public void onResponse(Call<BasePojo> call, Response<BasePojo> response) {
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                clearWindowFlag(getActivity());
                // Branches only when AlertHelper.checkResponse accepts the body; a "success"
                // status is checked first, then code "2" shows the inline error, and any other
                // code goes to the dialog.
                if (AlertHelper.checkResponse(response.body(), getActivity())) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        ((DashboardActivity) getActivity()).addFragment(new ChangepwdCreatePassword(), ScreenNames.changepwdCreatePasswordScreen);
                    } else if (response.body().getCode().equals("2")) {
                        // Disables Next until the answer is edited again and turns the field
                        // underline and the cursor to the error colour.
                        rlNext.setVisibility(View.GONE);
                        rlNextUnselect.setVisibility(View.VISIBLE);
                        showKeyboard(edtAnswer);
                        setCursorDrawable();
                        edtAnswer.getBackground().mutate().setColorFilter(getResources().getColor(R.color.error_validator),
                                PorterDuff.Mode.SRC_ATOP);
                        rlError.setVisibility(View.VISIBLE);
                        // Example: on the first rejection, with anotherQuestionTried false, the
                        // "try another question" link is offered; after switching, a second
                        // rejection shows only the contact link.
                        if (anotherQuestionTried) {
                            tvTryAnotherQuest.setVisibility(View.GONE);
                            tvContactUs.setVisibility(View.VISIBLE);
                        } else {
                            tvTryAnotherQuest.setVisibility(View.VISIBLE);
                            tvContactUs.setVisibility(View.GONE);
                        }
                    } else {
                        showErrorDialog(response.body().getMsg(), response.body().getCode());
                    }
                }
            }

            @Override
            public void onFailure(Call<BasePojo> call, Throwable t) {
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                clearWindowFlag(getActivity());
                // A call that gets no response shows the shared connection error rather than the
                // dialog.
                showConnectionError();
            }
        });
    }

    /**
     * Uses reflection on TextView's private mCursorDrawableRes field to set the error cursor
     * drawable; if the lookup or the write throws, the exception is printed and the cursor is left
     * as it was.
     */
    private void setCursorDrawable() {
        // # Reflection hack :(
        try {
            Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
            f.setAccessible(true);
            f.set(edtAnswer, R.drawable.error_cursor_drawable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Map<String, String> buildAnswerParams() {
        Map<String, String> params = new HashMap<>();
        // The answer is sent exactly as typed, without trimming.
        params.put("ans", edtAnswer.getText().toString());
        params.put("qid", questionId);
        return params;
    }

    /**
     * Keeps the displayed question text and the id sent by buildAnswerParams in step.
     */
    private void showQuestion(String question, String id) {
        tvQuestion.setText(question);
        this.questionId = id;
    }

    @OnClick
    public void onTryAnotherQuestClick() {
        // Marks the switch before showing question 1 so that a later rejection offers the contact
        // link. Clearing the answer also disables Next through the text watcher. questionData must
        // hold at least two questions, or get(1) throws.
        anotherQuestionTried = true;
        edtAnswer.getText().clear();
        edtAnswer.requestFocus();
        edtAnswer.getBackground().mutate().setColorFilter(getResources().getColor(R.color.edittext_color_activated),
                PorterDuff.Mode.SRC_ATOP);
        rlError.setVisibility(View.GONE);
        showQuestion(questionData.getQuestions().get(1).getQuestion(),
                questionData.getQuestions().get(1).getId());
    }

    @OnClick
    public void onContactUsClick() {
        // onContactUsClick and onForgotSecretAnswer open the same contact screen with an empty
        // "type" extra.
        Intent intent = new Intent(getActivity(), ContactUsAfterLoginActivity.class);
        intent.putExtra("type", "");
        startActivity(intent);
    }

    @OnClick
    public void onForgotSecretAnswer() {
        Intent intent = new Intent(getActivity(), ContactUsAfterLoginActivity.class);
        intent.putExtra("type", "");
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK leaves this screen in place.
        if (RESULT_OK == resultCode)
            ((DashboardActivity) getActivity()).showFragment(new DashboardFragment(), "DashboardFragment");
    }

    /**
     * Shows a one-button dialog; the negative button is hidden, so only the positive listener's
     * code check has any effect.
     */
    void showErrorDialog(String masage, final String code) {
        SignUpAlertDialog alert = new SignUpAlertDialog(getActivity());
        alert.setCancelable(true);
        alert.setMessage(masage);
        alert.setNegativeVisible(false);
        alert.setNegativeListener(new SignUpAlertDialog.ClickListener() {
            @Override
            public void onClick(SignUpAlertDialog dialog) {
                dialog.dismiss();

            }
        });

        alert.setPositiveText("Ok, Got It!");
        alert.setPositiveListener(new SignUpAlertDialog.ClickListener() {
            @Override
            public void onClick(SignUpAlertDialog dialog) {
                dialog.dismiss();
                // Code "-2" resets the session: it clears the token, the current screen and the
                // stored balance and sets the transaction-check and notification flags. It then
                // starts SavedUsernameLogin in a new task that replaces the back stack and
                // finishes this activity. Any other code only dismisses the dialog.
                if (code.equalsIgnoreCase("-2")) {
                    isAutoReadEnabled = true;
                    AppSettings.currentScreen = "";
                    AppSettings.sessionToken = "";
                    new AppPreferences(getActivity()).setBalance("");
                    new AppPreferences(getActivity()).setFlag(AppPreferences.transactionCheckKey, true);
                    AppSettings.notificationsEnabled = true;
                    Intent intent = new Intent(getActivity(), SavedUsernameLogin.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    getActivity().finish();
                }
            }
        });
        alert.show();
    }
}
