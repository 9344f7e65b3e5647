/*
 * Handles the new-password step of changing a password. A text watcher checks three rules on each
 * edit (at least six characters, a letter and a digit), strikes through each satisfied rule's
 * label, and enables Next only when all three hold. Next hides the keyboard, checks the connection
 * and posts the password with completePasswordChange. Success adds ChangepwdSuccessScreen; a
 * rejection shows the server message in tvError. Show/Hide toggles masking, and back is refused
 * while the request is pending. The views are assigned by ChangepwdCreatePassword_ViewBinding.
 */
package com.ixdebex.view.fragments.ChangePassword;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdebex.pojo.BasePojo;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.AlertHelper;
import com.ixdebex.utils.NetworkChecker;
import com.ixdebex.view.activity.DashboardActivity;
import com.ixdebex.view.fragments.BaseFragment;
import com.google.android.material.appbar.AppBarLayout;

import app.config.AppSettings;
import app.config.ScreenNames;
import app.network.ApiClient;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangepwdCreatePassword extends BaseFragment implements DashboardActivity.BackHandler{

    /**
     * These fields are package-private for ChangepwdCreatePassword_ViewBinding, which fills them
     * and nulls them on unbind.
     */
    TextView tvNext;
    TextView tvValidate1;
    TextView tvValidate2;
    TextView tvValidate3;
    EditText edtPassword;
    RelativeLayout rlNext;
    RelativeLayout rlNextUnselect;
    AppBarLayout appBar;
    TextView tvTitle;
    TextView tvHide;
    TextView tvError;
    ProgressBar progress_circular;

    /**
     * Cast from the host context in onAttach; the host must implement ValueListener.
     */
    private ValueListener listener;

    /**
     * The spinner and window flag are set before the call and undone in both callbacks. canGoBack
     * reports false in between.
     */
    private void submitPassword() {

        progress_circular.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.GONE);
        setWindowFlag(getActivity());
        // The password is read from the field when the request is built, not when Next became
        // enabled.
        new ApiClient().getApiService().completePasswordChange(buildPasswordParams()).enqueue(new Callback<BasePojo>() {
            @Override
            public void onResponse(Call<BasePojo> call, Response<BasePojo> response) {
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                clearWindowFlag(getActivity());
                // The body is read only when checkResponse accepts it.
                if (AlertHelper.checkResponse(response.body(), getActivity())) {
                    // The status is matched ignoring case. Any other status is treated as a
                    // rejection and shows the server message.
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        Fragment fragment = new ChangepwdSuccessScreen();
                        ((DashboardActivity) getActivity()).addFragment(fragment, ScreenNames.changepwdSuccessScreen);
                        // Hides any message left over from an earlier rejected attempt.
                        tvError.setVisibility(View.GONE);

                    } else {
                        tvError.setVisibility(View.VISIBLE);
                        tvError.setText(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BasePojo> call, Throwable t) {
                // Same reset as in onResponse, followed by a generic connection error.
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                clearWindowFlag(getActivity());
                showConnectionError();
            }
        });
    }

    /**
     * A single entry under the key "password", holding the raw field text.
     */
    private Map<String, String> buildPasswordParams() {

        Map<String, String> params = new HashMap<>();
        params.put("password", edtPassword.getText().toString());
        return params;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (ValueListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_create_forgot_password, container, false);
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listener.onValueChanged("Change Password", getResources().getColor(R.color.colorPrimary));
    }

    @Override
    public boolean canGoBack() {
        // The spinner is visible only between submitPassword and one of its callbacks, so back is
        // blocked exactly then.
        return progress_circular.getVisibility()!=View.VISIBLE;
    }

    @OnClick
    public void onHideClick() {

        // The label text is the state: "Show" means the field is masked, so a click reveals it and
        // relabels to "Hide". Any other label text takes the masking branch.
        if (tvHide.getText().toString().equalsIgnoreCase("Show")) {
            tvHide.setText("Hide");
            edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        else {
            edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            tvHide.setText("Show");
        }

        // Puts the cursor back at the end of the text after the transformation change.
        edtPassword.setSelection(edtPassword.getText().toString().length());

    }

    @OnClick
    public void onNextClick() {
        // The keyboard is hidden even when offline. In that case the click does nothing more.
        hideKeyboard(getActivity());
        NetworkChecker networkChecker = new NetworkChecker(getActivity());
        if (networkChecker.isConnected()) {
            submitPassword();
        }
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        edtPassword.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {

                // First rule is length. "abcde" leaves it in the dark, unstruck style; "abcdef"
                // greys and strikes it.
                if (s.toString().length() >= 6) {
                    tvValidate1.setTextColor(Color.parseColor("#DFE2E2"));
                    // The strike flag is ORed in, or masked out below, so the label's other paint
                    // flags are kept.
                    tvValidate1.setPaintFlags(tvValidate1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
                else {
                    tvValidate1.setTextColor(Color.parseColor("#181919"));
                    tvValidate1.setPaintFlags(tvValidate1.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                }

                // matches needs the whole string to match, hence the .* on both ends. Only ASCII
                // letters count, so "123456" fails this rule.
                final boolean hasLetter = s.toString().matches(".*[a-zA-Z]+.*");

                if (hasLetter) {
                    tvValidate2.setTextColor(Color.parseColor("#DFE2E2"));
                    tvValidate2.setPaintFlags(tvValidate2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
                else {
                    tvValidate2.setTextColor(Color.parseColor("#181919"));
                    tvValidate2.setPaintFlags(tvValidate2.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                }

                // \\d matches ASCII digits only, unless Java's Unicode flag is set, which it is
                // not here.
                final boolean hasNumber = s.toString().matches(".*\\d.*");

                if (hasNumber) {
                    tvValidate3.setTextColor(Color.parseColor("#DFE2E2"));
                    tvValidate3.setPaintFlags(tvValidate3.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
                else {
                    tvValidate3.setTextColor(Color.parseColor("#181919"));
                    tvValidate3.setPaintFlags(tvValidate3.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                }

                // length > 5 is the same bound as the first rule's >= 6. For example, "abc123"
                // enables Next, while "abcdefg" does not because it has no digit.
                if (s.toString().length() > 5 && hasLetter && hasNumber) {
                    rlNext.setVisibility(View.VISIBLE);
                    rlNextUnselect.setVisibility(View.GONE);
                }
                else {
                    rlNext.setVisibility(View.GONE);
                    rlNextUnselect.setVisibility(View.VISIBLE);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Records the screen, hides the app bar and puts focus and the keyboard on the password
        // field.
        AppSettings.currentScreen = ScreenNames.changepwdCreatePasswordScreen;
        appBar.setVisibility(View.GONE);
        edtPassword.requestFocus();
        showKeyboard(edtPassword);

    }

}
