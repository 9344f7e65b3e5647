/*
 * Runs the local beneficiary form. Name and number are checked on each keystroke, and a valid form
 * is submitted as the first step of beneficiary creation. Success opens the OTP fragment, and an
 * error response opens a dialog. The host supplies the toolbar title and the background colour
 * through casts in onAttach, and its back handling reads canGoBack. The progress spinner is the
 * state shared by submitBeneficiary and canGoBack, so a running request holds back navigation.
 */
package com.ixdebex.view.fragments.mobile_topup;

import android.content.Context;
import android.content.Intent;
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

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdebex.pojo.BasePojo;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.AlertHelper;
import com.ixdebex.utils.AppPreferences;
import com.ixdebex.utils.NetworkChecker;
import com.ixdebex.utils.SignUpAlertDialog;
import com.ixdebex.view.activity.DashboardActivity;
import com.ixdebex.view.activity.Login.SavedUsernameLogin;
import com.ixdebex.view.fragments.BaseFragment;

import app.config.AppSettings;
import app.config.ScreenNames;
import app.network.ApiClient;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Form for a local beneficiary. The number is always sent with the fixed prefix "971" and country
 * code "AE". It also answers the host's back handling through canGoBack.
 */
public class MobileTopUpAddBenefLocalFragment extends BaseFragment implements DashboardActivity.BackHandler {

    /**
     * Receives the toolbar title and colour in onViewCreated.
     */
    private ValueListener listener;
    /**
     * Receives the dashboard background colour. Both casts in onAttach fail with
     * ClassCastException if the host lacks either interface.
     */
    PositionListener backgroundListener;

    @BindView(R.id.rlName)
    RelativeLayout rlName;

    @BindView(R.id.tvName)
    TextView tvName;

    @BindView(R.id.edtName)
    EditText edtName;

    @BindView(R.id.rlNumber)
    RelativeLayout rlNumber;

    @BindView(R.id.tvNumber)
    TextView tvNumber;

    @BindView(R.id.edtNumber)
    EditText edtNumber;

    @BindView(R.id.rlNext)
    RelativeLayout rlNext;

    @BindView(R.id.rlNextUnselect)
    RelativeLayout rlNextUnselect;

    @BindView(R.id.tvNext)
    TextView tvNext;

    @BindView(R.id.progress_circular)
    ProgressBar progress_circular;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (ValueListener) context;
        backgroundListener = (PositionListener) context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_addbenef_local_topup, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted so that focus and the keyboard are requested after queued layout work, each time
        // the fragment resumes.
        edtName.post(new Runnable() {
            @Override
            public void run() {
                edtName.requestFocus();
                showKeyboard(edtName);
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        listener.onValueChanged("Add Beneficiary", getResources().getColor(R.color.colorPrimary));

        backgroundListener.onPositionChanged(getResources().getColor(R.color.bg_color_dashboard));
    }

    @Override
    public boolean canGoBack() {
        // Returns false while the spinner is visible, that is between submitBeneficiary and either
        // callback, so back presses are refused until the request finishes.
        return progress_circular.getVisibility() != View.VISIBLE;
    }

    @OnClick(R.id.rlNext)
    public void onSubmitClick() {
        // Taps while offline do nothing visible.
        boolean check = new NetworkChecker(getActivity()).isConnected();

        if (check) {
            submitBeneficiary();
        }
    }

    private void updateNextButtonState() {
        // The number must be exactly 9 characters: "501234567" enables Next, while 8 or 10
        // characters show rlNextUnselect. The name needs at least 2 characters.
        boolean isValid = edtName.getText().toString().length() > 1 && edtNumber.getText().toString().length() == 9;
        rlNext.setVisibility(isValid ? View.VISIBLE : View.GONE);
        rlNextUnselect.setVisibility(isValid ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        // Focus changes restyle the field. The watchers below recompute the Next state on each
        // text change.
        edtName.setOnFocusChangeListener((v, isFocused) -> {
            styleInputField(edtName, tvName, isFocused, "Name *", "Example: Ahmad Ali", rlName);
        });

        edtNumber.setOnFocusChangeListener((v, isFocused) -> {
            styleInputField(edtNumber, tvNumber,  isFocused, "Mobile Number *", "5XXXXXXXX", rlNumber);
        });

        edtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateNextButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        edtNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateNextButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * On focus, shows the example hint, the label and the selected background. On blur the
     * background resets, and only an empty field gets its default hint back and its label hidden.
     */
    private void styleInputField(EditText edt, TextView tvHint, boolean isFocused, String defaultHint, String focusedHint, RelativeLayout layout) {
        if (isFocused) {
            edt.setHint(focusedHint);
            edt.setHintTextColor(Color.parseColor("#D9E0E0"));
            tvHint.setVisibility(View.VISIBLE);
            layout.setBackgroundResource(R.drawable.edt_select);
        } else {
            layout.setBackgroundResource(R.drawable.edt_unselect);
            String txt = edt.getText().toString();
            if (txt.length() == 0) {
                edt.setHint(defaultHint);
                edt.setHintTextColor(Color.parseColor("#AEB6B7"));
                tvHint.setVisibility(View.GONE);
            }
        }
    }

    private void submitBeneficiary() {

        // The spinner's visibility is also what canGoBack reads. setWindowFlag is undone by
        // clearWindowFlag in both callbacks.
        progress_circular.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.GONE);
        setWindowFlag(getActivity());

        Call<BasePojo> listCall = new ApiClient().getApiService().createBenefStep1(buildBeneficiaryParams());
        listCall.enqueue(new Callback<BasePojo>() {
            @Override
            public void onResponse(Call<BasePojo> call, Response<BasePojo> response) {
                // These event properties are built for every response, and the logged number
                // carries the same "971" prefix as the request.
                HashMap<String, Object> map = new HashMap<>();
                AppPreferences appPreferences = new AppPreferences(getActivity());
                String status = appPreferences.getPreferenceValue(AppPreferences.accountStatusKey);
                map.put("Account Status", status);
                map.put("Mobile Number", "971"+ edtNumber.getText().toString());

                // The UI is restored before the body is checked, so Next works again even if
                // checkResponse rejects the body.
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                clearWindowFlag(getActivity());

                // Validate the response before processing
                if (AlertHelper.checkResponse(response.body(), getActivity())) {
                    // Check for successful response
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        map.put("Status", "Success");
                        map.put("Error Message", "");
                        // Only "local_topup" is passed. Unlike the international flow, no country
                        // name is sent.
                        Fragment fragment = new MobileTopUpBenefOTPFragment();
                        Bundle args = new Bundle();
                        args.putString("value", "local_topup");
                        fragment.setArguments(args);

                        ((DashboardActivity) getActivity()).addFragment(fragment, ScreenNames.mobileTopUpBenefOtpScreen);
                    } else {
                        // On failure, the server message is shown, and the dialog's action depends
                        // on the returned code.
                        map.put("Status", "Fail");
                        map.put("Error Message", response.body().getMsg());
                        showErrorDialog(response.body().getMsg(), response.body().getCode());
                    }
                }

                // This runs after both branches, so a rejected body still sends the event, without
                // a Status entry.
                clevertapApi.pushEvent("recharge_local_personal_details_next", map);
            }

            @Override
            public void onFailure(Call<BasePojo> call, Throwable t) {

                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                clearWindowFlag(getActivity());

                // A network failure shows the inherited connection error and pushes no event.
                showConnectionError();
            }
        });
    }

    /**
     * After dismiss, code "1" clears the number so nine digits can be retyped. Code "2" starts
     * SavedUsernameLogin in a cleared new task. Other codes only close the dialog.
     */
    private void showErrorDialog(String msg, String code) {

        final SignUpAlertDialog alert = new SignUpAlertDialog(getActivity(), 0);
        alert.setCancelable(true);
        alert.setTitleText("Warning");
        alert.setMessage(msg);
        alert.setPositiveText("Ok, Got It");
        alert.setPositiveListener(new SignUpAlertDialog.ClickListener() {
            @Override
            public void onClick(SignUpAlertDialog dialog) {
                dialog.dismiss();
                if(code.equalsIgnoreCase("1")) {
                    edtNumber.getText().clear();
                } else if(code.equalsIgnoreCase("2")) {
                    Intent intent = new Intent(getActivity(), SavedUsernameLogin.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                            Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (getActivity() != null) getActivity().startActivity(intent);
                }
            }
        });
        alert.show();
    }

    private Map<String, String> buildBeneficiaryParams() {
        Map<String, String> rechargeMap = new HashMap<>();

        // Example: a typed "501234567" becomes the mobile "971501234567". type and country_code
        // are fixed for this flow.
        rechargeMap.put("mobile", "971" + edtNumber.getText().toString());
        rechargeMap.put("full_name", edtName.getText().toString());
        rechargeMap.put("type", "local");
        rechargeMap.put("country_code", "AE");


        return rechargeMap;
    }

    @Override
    public void onActivityCreated(Bundle args) {
        super.onActivityCreated(args);
        // Marks this screen as the current one in the shared AppSettings field.
        AppSettings.currentScreen = ScreenNames.mobileTopUpAddBenefLocalScreen;
    }
}
