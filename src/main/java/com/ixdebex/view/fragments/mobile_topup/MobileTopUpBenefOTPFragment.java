/*
 * Handles the one-time-code step of adding a mobile-recharge beneficiary. The user types a
 * six-digit code and submits it through createBenefStep2; on success the screen moves to the local
 * or international recharge request screen, chosen by the "value" argument. afterTextChanged
 * enables the next button only for a full-length code, and a 30-second CountDownTimer decides when
 * the resend link shows. progress_circular also serves as the busy flag that canGoBack reads. The
 * root view is cached across view recreations, and freshView tells setupToolbar whether the title
 * and timer still need setting.
 */
package com.ixdebex.view.fragments.mobile_topup;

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

import app.config.AppSettings;
import app.config.ScreenNames;
import app.network.ApiClient;

import com.ixdebex.pojo.MobileRechargeOTPResponse;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.AlertHelper;
import com.ixdebex.utils.AppPreferences;
import com.ixdebex.utils.NetworkChecker;
import com.ixdebex.view.activity.DashboardActivity;
import com.ixdebex.view.customviews.PinView;
import com.ixdebex.view.fragments.BaseFragment;
import com.ixdebex.view.fragments.OtpFragment;
import com.google.android.material.appbar.AppBarLayout;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MobileTopUpBenefOTPFragment extends OtpFragment implements TextWatcher, DashboardActivity.BackHandler {

    private BaseFragment.StringListener titleHost;
    TextView tvResend, tvError;
    TextView tvResendTimer;
    TextView tvTitle;
    LinearLayout llTimer, llMain;
    RelativeLayout rlNext, rlNextUnselect;
    PinView edtNumber;
    TextView tvNext;
    TextView tvChangeNumber;
    ProgressBar progress_circular;
    AppBarLayout appBar;

    /**
     * True only when onCreateView inflated a new root. A reused root keeps its title and timer, so
     * setupToolbar skips them.
     */
    private boolean freshView;
    private View rootView;

    /**
     * Exactly six characters show the active next button and close the keyboard; any other length,
     * such as five or seven, shows the inactive one. Clearing the field to zero characters also
     * hides the last server error.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (s.toString().length() == 6) {
            rlNext.setVisibility(View.VISIBLE);
            rlNextUnselect.setVisibility(View.GONE);
            hideKeyboard(getActivity());
        } else {
            rlNext.setVisibility(View.GONE);
            rlNextUnselect.setVisibility(View.VISIBLE);
        }
        if (s.toString().length() == 0) {
            tvError.setVisibility(View.GONE);
        }
    }

    private Map<String, String> getOtpParams() {
        Map<String, String> map = new HashMap<>();
        map.put("otp", edtNumber.getText().toString());
        return map;
    }

    /**
     * Resend uses the same createBenefStep2 endpoint as submit, and it is marked by "resend" = "1"
     * in place of an "otp" entry.
     */
    private Map<String, String> getResendParams() {
        Map<String, String> map = new HashMap<>();
        map.put("resend", "1");
        return map;
    }

    /**
     * Back navigation is refused while progress_circular is showing, which is from the moment
     * submitOtp starts the request until either callback hides it again.
     */
    @Override
    public boolean canGoBack() {
        if (progress_circular.getVisibility() != View.VISIBLE) {
            return true;
        }
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host does not implement
        // BaseFragment.StringListener; onViewCreated uses titleHost to set the title.
        titleHost = (BaseFragment.StringListener) context;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Do nothing
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first call inflates and caches the root. Later calls return the same view, so typed
        // text survives, but they first detach it from its old parent, because a view cannot have
        // two parents. If the cached root has no parent, getParent() is null and the empty catch
        // swallows the resulting exception.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_benef_otp, container, false);
            freshView = true;
        } else {
            freshView = false;
            try {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            } catch (Exception e) {
            }
        }
        return rootView;
    }

    @Override
    public void onOtpReceived(String otp) {
        // A code delivered through onOtpReceived fills the PinView, which fires afterTextChanged
        // and can enable the next button.
        super.onOtpReceived(otp);
        edtNumber.setError(false);
        edtNumber.setText(otp);
    }

    @Override
    public void onResume() {
        super.onResume();
        edtNumber.requestFocus();
        showKeyboard(edtNumber);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        edtNumber.setError(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleHost.onTextChanged("Add Beneficiary");
    }

    /**
     * Acts only when a network connection is present; otherwise the tap does nothing.
     */
    @OnClick
    public void onResendClick() {
        if (new NetworkChecker(getActivity()).isConnected()) {
            llTimer.setVisibility(View.VISIBLE);
            tvResend.setVisibility(View.GONE);

            // Restarts the 30-second countdown with 1-second ticks. Each tick shows the whole
            // seconds left, e.g. 29400 ms remaining shows 29, and onFinish brings the resend link
            // back.
            resendTimer = new CountDownTimer(30000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvResendTimer.setText("" + (millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    llTimer.setVisibility(View.GONE);
                    tvResend.setVisibility(View.VISIBLE);
                }
            }.start();
            // Do resend otp api
            new ApiClient().getApiService().createBenefStep2(getResendParams()).enqueue(new Callback<MobileRechargeOTPResponse>() {
                @Override
                public void onFailure(Call<MobileRechargeOTPResponse> call, Throwable t) {
                    showConnectionError();
                }

                @Override
                public void onResponse(Call<MobileRechargeOTPResponse> call, Response<MobileRechargeOTPResponse> response) {
                }
            });
        }
    }

    @OnClick
    public void onSubmitOtpClick() {
        if (new NetworkChecker(getActivity()).isConnected()) {
            submitOtp();
        }
    }

    private void submitOtp() {
        // The button switches to its busy state and setWindowFlag is called before the request.
        // Both callbacks undo these three steps first, so the busy state ends on either outcome.
        progress_circular.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.GONE);
        setWindowFlag(getActivity());
        new ApiClient().getApiService().createBenefStep2(getOtpParams()).enqueue(new Callback<MobileRechargeOTPResponse>() {
            @Override
            public void onFailure(Call<MobileRechargeOTPResponse> call, Throwable t) {
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                clearWindowFlag(getActivity());
                showConnectionError();
            }

            @Override
            public void onResponse(Call<MobileRechargeOTPResponse> call, Response<MobileRechargeOTPResponse> response) {
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                clearWindowFlag(getActivity());
                // Event properties come from stored preferences. Status and Error Message are
                // added only on the success paths, and the event is pushed whether or not
                // checkResponse accepted the body.
                HashMap<String, Object> eventMap = new HashMap<>();
                eventMap.put("Account Status", new AppPreferences(getActivity()).getPreferenceValue(AppPreferences.accountStatusKey));
                eventMap.put("Mobile Number", new AppPreferences(getActivity()).getPreferenceValue("mob_num"));

                // checkResponse must accept the body before its status is read. A "success"
                // status, compared ignoring case, moves on; any other status shows the server's
                // message and marks the PinView as wrong.
                if (AlertHelper.checkResponse(response.body(), getActivity())) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        // The "value" argument picks the flow: "local_topup" leads to
                        // MobileRechargeLocalRequestFragment, and anything else leads to
                        // MobileRechargeIntlRequestFragment, with the beneficiary country added to
                        // the event. The arguments and their "value" entry must be present, or
                        // this line throws.
                        if (getArguments().getString("value").equalsIgnoreCase("local_topup")) {
                            eventMap.put("Status", "Success");
                            eventMap.put("Error Message", "");

                            isSubmitting = true;
                            Fragment f2 = new MobileRechargeLocalRequestFragment();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("response", response.body().getData());
                            f2.setArguments(bundle);
                            // The back stack is cleared through DashboardActivity before the
                            // request screen is added. The server's data object goes to the next
                            // screen under "response".
                            if (getActivity() != null) {
                                ((DashboardActivity) getActivity()).clearBackStack();
                            }
                            ((DashboardActivity) getActivity()).addFragment(
                                    f2, ScreenNames.mobileRechargeLocalRequestScreen);
                        } else {
                            isRetrying = true;
                            eventMap.put("Beneficiary Country", getArguments().getString("country"));
                            eventMap.put("Status", "Success");
                            eventMap.put("Error Message", "");

                            Fragment f2 = new MobileRechargeIntlRequestFragment();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("response", response.body().getData());
                            f2.setArguments(bundle);
                            if (getActivity() != null) {
                                ((DashboardActivity) getActivity()).clearBackStack();
                            }
                            ((DashboardActivity) getActivity()).addFragment(
                                    f2, ScreenNames.mobileRechargeIntlRequestScreen);
                        }
                    } else {
                        // A rejected code switches back to the inactive button, shows the message,
                        // and refocuses the PinView with the keyboard for another try.
                        rlNextUnselect.setVisibility(View.VISIBLE);
                        tvError.setVisibility(View.VISIBLE);
                        rlNext.setVisibility(View.GONE);
                        tvError.setText(response.body().getMsg());
                        edtNumber.setError(true);
                        edtNumber.requestFocus();
                        showKeyboard(edtNumber);
                    }
                }
                if (getArguments().getString("value").equalsIgnoreCase("local_topup")) {
                    clevertapApi.pushEvent("recharge_local_otp_next", eventMap);
                } else {
                    clevertapApi.pushEvent("recharge_intl_otp_next", eventMap);
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Records this screen in AppSettings.currentScreen, then hides the app bar and the
        // change-number link that the layout includes.
        AppSettings.currentScreen = ScreenNames.mobileTopUpBenefOtpScreen;
        edtNumber.setError(false);
        appBar.setVisibility(View.GONE);
        tvChangeNumber.setVisibility(View.GONE);
        llMain.setBackgroundColor(getResources().getColor(R.color.bg_color_dashboard));
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        // The fragment is its own TextWatcher, so PinView edits reach afterTextChanged and
        // onTextChanged.
        edtNumber.addTextChangedListener(this);
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        // The title and timer are set only for a newly inflated root. The title shows the number
        // stored under "mob_num", and the first 30-second countdown hides the resend link until it
        // finishes.
        if (freshView) {
            tvTitle.setText("Sent to " + new AppPreferences(getActivity()).getPreferenceValue("mob_num"));
            llTimer.setVisibility(View.VISIBLE);
            tvResend.setVisibility(View.GONE);

            resendTimer = new CountDownTimer(30000, 1000) {

                public void onTick(long millisUntilFinished) {
                    tvResendTimer.setText("" + (millisUntilFinished / 1000));
                }

                public void onFinish() {
                    llTimer.setVisibility(View.GONE);
                    tvResend.setVisibility(View.VISIBLE);
                }
            };
            resendTimer.start();
        }
    }
}
