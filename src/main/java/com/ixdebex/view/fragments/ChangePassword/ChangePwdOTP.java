/*
 * Runs the one-time-code step of changing a password: the user types a six-character code into a
 * PinView, and Next becomes usable only at exactly six characters. onNext posts the code with
 * submitPasswordChangeStep2. On success it passes the response data to ChangePasswordSecretAnswer;
 * on rejection it shows the server message and marks the PinView as in error. A 30-second
 * countdown starts in setupToolbar and again on each resend, and hides the resend link until it
 * ends. While a request is in flight the spinner is visible and canGoBack refuses back navigation.
 * The view fields are assigned by ChangePwdOTP_ViewBinding.
 */
package com.ixdebex.view.fragments.ChangePassword;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdebex.pojo.BasePojo;
import com.ixdebex.pojo.SignUp.SecurityQuestionPojo;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.AlertHelper;
import com.ixdebex.utils.NetworkChecker;
import com.ixdebex.view.activity.DashboardActivity;
import com.ixdebex.view.customviews.PinView;
import com.ixdebex.view.fragments.BaseFragment;
import com.ixdebex.view.fragments.OtpFragment;
import com.google.android.material.appbar.AppBarLayout;

import app.config.AppSettings;
import app.config.ScreenNames;
import app.network.ApiClient;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePwdOTP extends OtpFragment implements DashboardActivity.BackHandler{

    /**
     * The view fields are package-private so that ChangePwdOTP_ViewBinding, in the same package,
     * can assign them. Its unbind sets them back to null, so they are usable only while the
     * binding is live.
     */
    TextView tvError;
    AppBarLayout appBar;
    TextView tvResend;
    TextView tvResendTimer;
    TextView tvTitle;
    LinearLayout llTimer;
    RelativeLayout rlNext;
    RelativeLayout rlNextUnselect;
    TextView tvNext;
    ProgressBar progress_circular;
    PinView edtNumber;

    /**
     * Set in onAttach from the host context, then used in onViewCreated to push the screen title
     * and colour.
     */
    private BaseFragment.ValueListener listener;

    /**
     * Reads the PinView text when the request is built, so it sends whatever is typed at the
     * moment Next is clicked. That is normally six characters, because Next is visible only at
     * that length.
     */
    private Map<String, String> buildOtpParams() {
        Map<String, String> params = new HashMap<>();
        params.put("otp", edtNumber.getText().toString());
        return params;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement ValueListener, or this cast throws ClassCastException
        // during attach.
        listener = (BaseFragment.ValueListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_forgot_password_otp, container, false);
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listener.onValueChanged("Change Password", getResources().getColor(R.color.colorPrimary));
    }

    @Override
    public boolean canGoBack() {
        // The spinner is shown in onNext and hidden in both callbacks, so back is refused exactly
        // while the OTP request is pending.
        return progress_circular.getVisibility()!= View.VISIBLE;
    }

    /**
     * Bound to the tvChangeNumber view. It clears the DashboardActivity back stack and does
     * nothing else.
     */
    @OnClick
    public void onChangeNumber() {
        ((DashboardActivity) getActivity()).clearBackStack();
    }

    @OnClick
    public void onNext() {
        // With no connection nothing happens: no message is shown and the spinner stays hidden.
        NetworkChecker checker = new NetworkChecker(getActivity());
        if (checker.isConnected()) {
            // The spinner replaces the Next label, which also makes canGoBack return false until a
            // callback runs.
            progress_circular.setVisibility(View.VISIBLE);
            tvNext.setVisibility(View.GONE);
            setWindowFlag(getActivity());
            new ApiClient().getApiService().submitPasswordChangeStep2(buildOtpParams()).enqueue(new Callback<SecurityQuestionPojo>() {
                @Override
                public void onResponse(Call<SecurityQuestionPojo> call, Response<SecurityQuestionPojo> response) {
                    // The busy state is undone before the body is inspected, so every outcome
                    // leaves the screen usable again.
                    progress_circular.setVisibility(View.GONE);
                    tvNext.setVisibility(View.VISIBLE);
                    clearWindowFlag(getActivity());
                    // The body is read only when checkResponse returns true.
                    if (AlertHelper.checkResponse(response.body(), getActivity())) {
                        // The status is compared ignoring case, so "SUCCESS" also counts as
                        // success.
                        if (response.body().getStatus().equalsIgnoreCase("success")) {
                            Fragment fragment = new ChangePasswordSecretAnswer();
                            Bundle bundle = new Bundle();
                            // The next screen reads the response data from its arguments under the
                            // key "data", stored as a Serializable.
                            bundle.putSerializable("data", response.body().getData());
                            fragment.setArguments(bundle);
                            // The error mark is cleared before leaving. clearBackStack runs before
                            // addFragment, so the secret-answer screen is added onto a cleared
                            // stack.
                            edtNumber.setError(false);
                            ((DashboardActivity) getActivity()).clearBackStack();
                            ((DashboardActivity) getActivity()).addFragment(fragment, ScreenNames.changePasswordSecretAnswerScreen);

                        } else {
                            // On rejection Next is swapped for its disabled twin and the server
                            // message is shown. The PinView is flagged, focused and given the
                            // keyboard so the user can retype; the next edit clears the flag
                            // through onTextChanged.
                            rlNextUnselect.setVisibility(View.VISIBLE);
                            tvError.setVisibility(View.VISIBLE);
                            rlNext.setVisibility(View.GONE);
                            tvError.setText(response.body().getMsg());
                            edtNumber.setError(true);
                            edtNumber.requestFocus();
                            showKeyboard(edtNumber);
                        }
                    }
                }

                @Override
                public void onFailure(Call<SecurityQuestionPojo> call, Throwable t) {
                    // Mirrors the reset in onResponse, then reports a connection error instead of
                    // a server message.
                    progress_circular.setVisibility(View.GONE);
                    tvNext.setVisibility(View.VISIBLE);
                    clearWindowFlag(getActivity());
                    showConnectionError();
                }
            });
        }
    }


    @OnClick
    public void onResendCode() {

        // The timer row replaces the resend link until onFinish swaps them back.
        llTimer.setVisibility(View.VISIBLE);
        tvResend.setVisibility(View.GONE);

        // Assigns the inherited resendTimer field: 30000 ms in total, ticking every 1000 ms.
        resendTimer = new CountDownTimer(30000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Integer division shows whole seconds left; for example, 14500 ms remaining
                // displays "14".
                tvResendTimer.setText("" + millisUntilFinished / 1000);
            }

            public void onFinish() {
                llTimer.setVisibility(View.GONE);
                tvResend.setVisibility(View.VISIBLE);
            }

        }.start();

        // A failed resend call is reported to the user. The countdown runs whether it succeeds or
        // fails.
        new ApiClient().getApiService().resendPasswordChangeOtp().enqueue(new Callback<BasePojo>() {
            @Override
            public void onResponse(Call<BasePojo> call, Response<BasePojo> response) {
                // The boolean result is not used here; only the alert handling inside
                // checkResponse matters.
                AlertHelper.checkResponse(response.body(), getActivity());
            }

            @Override
            public void onFailure(Call<BasePojo> call, Throwable t) {
                showConnectionError();
            }
        });
    }

    @Override
    public void setupListeners() {
        super.setupListeners();

        edtNumber.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                // Only a length of exactly six enables Next and hides the keyboard. Any other
                // length shows the disabled button.
                if (s.toString().length() == 6) {
                    rlNext.setVisibility(View.VISIBLE);
                    rlNextUnselect.setVisibility(View.GONE);
                    hideKeyboard(getActivity());
                }
                else {
                    rlNext.setVisibility(View.GONE);
                    rlNextUnselect.setVisibility(View.VISIBLE);
                }

                // Emptying the field also hides any earlier server error message.
                if (s.toString().length() == 0) {
                    tvError.setVisibility(View.GONE);
                }


            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit clears the PinView error state set after a rejected code.
                edtNumber.setError(false);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        });
    }

    @Override
    public void setupToolbar() {

        super.setupToolbar();
        // The first countdown starts when the toolbar is set up, with the same 30-second span as a
        // manual resend.
        llTimer.setVisibility(View.VISIBLE);
        tvResend.setVisibility(View.GONE);

        resendTimer = new CountDownTimer(30000, 1000) {

            public void onTick(long millisUntilFinished) {
                tvResendTimer.setText("" + millisUntilFinished / 1000);
            }

            public void onFinish() {
                llTimer.setVisibility(View.GONE);
                tvResend.setVisibility(View.VISIBLE);
            }

        }.start();

        // The mob_num argument is optional. Without it the title keeps its layout text.
        if (getArguments()!=null && getArguments().containsKey("mob_num")){
            // The number from the arguments is appended after the fixed prefix in the format
            // string.
            tvTitle.setText(String.format("Sent to +971%s", getArguments().getString("mob_num")));
        }


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Records this screen in the static AppSettings.currentScreen.
        AppSettings.currentScreen = ScreenNames.changePwdOtpScreen;
        // The app bar is hidden, and focus and the keyboard go straight to the code field.
        appBar.setVisibility(View.GONE);
        edtNumber.requestFocus();
        showKeyboard(edtNumber);

    }

    @Override
    public void onOtpReceived(String otp) {

        super.onOtpReceived(otp);
        // Filling the field with setText runs the text watcher added in setupListeners, so a
        // six-character code enables Next without typing.
        edtNumber.setText(otp);
    }
}
