/*
 * First step of the in-app password change: it collects a nine-character mobile number, posts it
 * with startPasswordChange, and on success adds ChangePwdOTP with the number under "mob_num". The
 * host activity must implement ValueListener, which receives the title and colour. As a
 * DashboardActivity.BackHandler, it refuses back navigation while a request is running. The focus
 * listener switches the field between a floating label with a placeholder and a hint that acts as
 * the label. The text watcher enables Next only at exactly nine characters.
 */
package com.ixdebex.view.fragments.ChangePassword;

import android.content.Context;
import android.graphics.Color;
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
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.AlertHelper;
import com.ixdebex.utils.NetworkChecker;
import com.ixdebex.utils.SignUpAlertDialog;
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

public class ChangePwdAddMobileNumber extends BaseFragment implements DashboardActivity.BackHandler {
    AppBarLayout appBar;
    RelativeLayout rlNumber;
    TextView tvNumber;
    EditText edtNumber;
    RelativeLayout rlNext;
    RelativeLayout rlNextUnselect;
    ProgressBar progress_circular;
    TextView tvNext;
    private ValueListener titleHost;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host does not implement ValueListener;
        // titleHost is used later in onViewCreated.
        titleHost = (ValueListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        setHasOptionsMenu(true);
        return inflater.inflate(R.layout.activity_add_mobile_number_password, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleHost.onValueChanged("Change Password", getResources().getColor(R.color.colorPrimary));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppSettings.currentScreen = ScreenNames.changepwdMobileNumberScreen;
        // Hides the app bar bound from this fragment's own layout.
        appBar.setVisibility(View.GONE);
        edtNumber.requestFocus();
        showKeyboard(edtNumber);
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        edtNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {

                // Focus shows the placeholder and the label; losing focus with an empty field
                // brings back the plain hint (see updateFieldState).
                updateFieldState(edtNumber, tvNumber, hasFocus, "Mobile Number *", "5XXXXXXXX", rlNumber);
            }
        });

        edtNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a length of exactly nine enables Next: "5XXXXXXXX", like the placeholder,
                // has nine characters, while eight or ten disables it again. Reaching nine also
                // hides the keyboard.
                if (s.toString().length() == 9) {
                    rlNext.setVisibility(View.VISIBLE);
                    rlNextUnselect.setVisibility(View.GONE);

                    hideKeyboard(getActivity());
                } else {
                    rlNext.setVisibility(View.GONE);
                    rlNextUnselect.setVisibility(View.VISIBLE);
                }
            }
        });

    }


    @Override
    public boolean canGoBack() {
        // Back is refused while the spinner shows, that is, from the moment onNext starts a
        // request until either callback hides the spinner.
        return progress_circular.getVisibility() != View.VISIBLE;
    }

    /**
     * Applies focus styling to a labelled field: hint is the text shown when the field is empty
     * and unfocused, and content is the placeholder shown while it has focus.
     */
    private void updateFieldState(EditText editText, TextView textView, boolean hasFocus, String hint, String content, RelativeLayout relativeLayout) {
        if (hasFocus) {
            editText.setHint(content);
            editText.setHintTextColor(Color.parseColor("#D9E0E0"));
            textView.setVisibility(View.VISIBLE);
            relativeLayout.setBackgroundResource(R.drawable.edt_select);
        } else {
            // When focus leaves a non-empty field, the label stays visible and the placeholder
            // hint is kept; only an empty field falls back to the plain hint look.
            relativeLayout.setBackgroundResource(R.drawable.edt_unselect);
            int length = editText.getText().toString().length();
            if (length == 0) {
                editText.setHint(hint);
                editText.setHintTextColor(Color.parseColor("#AEB6B7"));
                textView.setVisibility(View.GONE);
            }
        }
    }

    private Map<String, String> buildMobileParams() {
        Map<String, String> params = new HashMap<>();
        // Sent exactly as typed; the text watcher checks only the length of nine, not which
        // characters were entered.
        params.put("mobile", edtNumber.getText().toString());
        return params;
    }

    @OnClick
    public void onNext() {
        hideKeyboard(getActivity());
        // When offline, no request is made and no message is shown.
        if (new NetworkChecker(getActivity()).isConnected()) {
            progress_circular.setVisibility(View.VISIBLE);
            tvNext.setVisibility(View.GONE);
            setWindowFlag(getActivity());
            new ApiClient().getApiService().startPasswordChange(buildMobileParams()).enqueue(new Callback<BasePojo>() {
                @Override
                public void onResponse(Call<BasePojo> call, Response<BasePojo> response) {
                    progress_circular.setVisibility(View.GONE);
                    tvNext.setVisibility(View.VISIBLE);
                    clearWindowFlag(getActivity());
                    if (AlertHelper.checkResponse(response.body(), getActivity())) {
                        if (response.body().getStatus().equalsIgnoreCase("success")) {

                            Bundle bundle = new Bundle();
                            ChangePwdOTP changePwdOTP = new ChangePwdOTP();
                            // The number is copied into the bundle before the field is cleared
                            // below; swapping these steps would pass an empty string to
                            // ChangePwdOTP.
                            bundle.putString("mob_num", edtNumber.getText().toString());
                            changePwdOTP.setArguments(bundle);
                            ((DashboardActivity) getActivity()).addFragment(changePwdOTP, ScreenNames.changePwdOtpScreen);
                            // Clearing also fires the text watcher, which disables Next, so this
                            // screen is empty when the user comes back to it.
                            edtNumber.getText().clear();

                        } else {
                            // A body that passes checkResponse but is not "success" shows its
                            // message in a single-button dialog.
                            showMessageDialog(response.body().getMsg());
                        }
                    }
                }

                @Override
                public void onFailure(Call<BasePojo> call, Throwable t) {
                    // A failed call only restores the button and shows no error, so the user can
                    // tap Next again.
                    progress_circular.setVisibility(View.GONE);
                    tvNext.setVisibility(View.VISIBLE);
                    clearWindowFlag(getActivity());
                }
            });

        }
    }

    /**
     * Both buttons only dismiss the dialog; the negative one is hidden, which leaves the "Ok"
     * button, and the dialog can also be cancelled.
     */
    private void showMessageDialog(String message) {
        SignUpAlertDialog alert = new SignUpAlertDialog(getActivity());
        alert.setCancelable(true);
        alert.setMessage(message);
        alert.setNegativeVisible(false);
        alert.setNegativeListener(new SignUpAlertDialog.ClickListener() {
            @Override
            public void onClick(SignUpAlertDialog dialog) {
                dialog.dismiss();
            }
        });
        alert.setPositiveText("Ok");
        alert.setPositiveListener(new SignUpAlertDialog.ClickListener() {
            @Override
            public void onClick(SignUpAlertDialog dialog) {
                dialog.dismiss();
            }
        });
        alert.show();
    }
}
