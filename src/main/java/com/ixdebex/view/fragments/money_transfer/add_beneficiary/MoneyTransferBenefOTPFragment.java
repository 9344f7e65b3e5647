/*
 * Shows a six-digit PIN entry that confirms a new cash or bank beneficiary, with a thirty-second
 * countdown before a resend is allowed. The fragment's "type" argument picks the verify endpoint.
 * "from" decides whether an OTP is requested again on open, and "country" is reported with the
 * result. A submit hides Next behind a spinner and calls the cash or bank verify service. The
 * reply leads to a success dialog, a blocking error dialog or an inline error, and each verify
 * reply that passes checkResponse sends the same analytics event. Text changes on the PIN view
 * decide whether Next or its disabled twin is shown.
 */
package com.ixdebex.view.fragments.money_transfer.add_beneficiary;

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

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdebex.pojo.BasePojo;
import com.ixdebex.pojo.BenefOTP;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.AlertHelper;
import com.ixdebex.utils.AppPreferences;
import com.ixdebex.utils.NetworkChecker;
import com.ixdebex.utils.SignUpAlertDialog;
import com.ixdebex.view.activity.DashboardActivity;
import com.ixdebex.view.customviews.PinView;
import com.ixdebex.view.fragments.BaseFragment;
import com.ixdebex.view.fragments.OtpFragment;
import com.ixdebex.view.fragments.money_transfer.MoneyTransferContainerFragment;
import com.google.android.material.appbar.AppBarLayout;

import app.config.AppSettings;
import app.config.ScreenNames;
import app.network.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.HashMap;
import java.util.Map;

public class MoneyTransferBenefOTPFragment extends OtpFragment implements DashboardActivity.BackHandler {

  /**
   * Kept across view recreation so the same inflated tree, with its typed PIN and visibility
   * state, is returned again instead of a new one.
   */
  private View rootView;
  @BindView(R.id.rlProgress)
  RelativeLayout rlProgress;
  @BindView(R.id.tvResend)
  TextView tvResend;
  @BindView(R.id.tvResendTimer)
  TextView tvResendTimer;
  @BindView(R.id.tvError)
  TextView tvError;
  @BindView(R.id.tvTitle)
  TextView tvTitle;
  @BindView(R.id.llTimer)
  LinearLayout llTimer;
  @BindView(R.id.llMain)
  LinearLayout llMain;
  @BindView(R.id.rlNext)
  RelativeLayout rlNext;
  @BindView(R.id.rlNextUnselect)
  RelativeLayout rlNextUnselect;
  @BindView(R.id.edtNumber)
  PinView edtNumber;
  @BindView(R.id.tvNext)
  TextView tvNext;
  @BindView(R.id.tvChangeNumber)
  TextView tvChangeNumber;
  @BindView(R.id.progress_circular)
  ProgressBar progress_circular;
  @BindView(R.id.appBar)
  AppBarLayout appBar;
  /**
   * The hosting activity, used to set the toolbar title; it is assigned in onAttach.
   */
  BaseFragment.StringListener listener;
  /**
   * True only when onCreateView has just inflated a new tree; setupToolbar uses it so the first
   * countdown starts once, not on every return to this screen.
   */
  private boolean firstView;

  /**
   * Tapping outside closes the dialog without navigating. Only the positive button moves the user
   * on to the money transfer container.
   */
  private void showSuccessDialog(String msg) {
    SignUpAlertDialog alertDialog = new SignUpAlertDialog(getActivity(), 0);
    alertDialog.setMessage(msg);
    alertDialog.setCanceledOnTouchOutside(true);
    alertDialog.setContentVisible(true);
    alertDialog.setNegativeVisible(false);
    alertDialog.setPositiveText("Send Money Now!");
    alertDialog.setPositiveListener(new SignUpAlertDialog.ClickListener() {
      @Override
      public void onClick(SignUpAlertDialog dialog) {
        // Dismissing a dialog whose window is gone can throw IllegalArgumentException. The checks
        // and the empty catch let navigation go ahead anyway.
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
          try {
            dialog.dismiss();
          } catch (final IllegalArgumentException e) {

          }
        }
        ((DashboardActivity) getActivity()).addFragment(new MoneyTransferContainerFragment(), ScreenNames.moneyTransferContainerScreen);
      }
    });
    alertDialog.show();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The hosting context must implement StringListener, otherwise this cast throws
    // ClassCastException and the fragment cannot attach.
    listener = (BaseFragment.StringListener) context;
  }

  /**
   * The dialog is not cancelable and its negative button is hidden, so the Ok button is the only
   * way out. That button also navigates to the money transfer container, which ends this flow
   * after an error.
   */
  public void showErrorDialog(String msg, String title) {
    try {
      SignUpAlertDialog alertDialog = new SignUpAlertDialog(getActivity());
      alertDialog.setCancelable(false);
      alertDialog.setTitleText(title);
      alertDialog.setMessage(msg);
      alertDialog.setNegativeVisible(false);
      alertDialog.setNegativeText("Cancel");
      alertDialog.setNegativeListener(new SignUpAlertDialog.ClickListener() {
        @Override
        public void onClick(SignUpAlertDialog dialog) {
          if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            try {
              dialog.dismiss();
            } catch (final IllegalArgumentException e) {

            }
          }
        }
      });
      alertDialog.setPositiveText("Ok, Got It ");
      alertDialog.setPositiveListener(new SignUpAlertDialog.ClickListener() {
        @Override
        public void onClick(SignUpAlertDialog dialog) {
          if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            try {
              dialog.dismiss();
            } catch (final IllegalArgumentException e) {

            }
          }
          ((DashboardActivity) getActivity()).addFragment(new MoneyTransferContainerFragment(), ScreenNames.moneyTransferContainerScreen);
        }
      });
      alertDialog.show();
    } catch (final IllegalArgumentException e) {
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // A View can have only one parent, so a reused rootView is first removed from its old
    // container. Any failure, such as a null parent, is ignored.
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.activity_signup_otp, container, false);
      firstView = true;
    } else {
      firstView = false;
      try {
        ((ViewGroup) rootView.getParent()).removeView(rootView);
      } catch (Exception e) {

      }
    }
    return rootView;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The title is set only when arguments exist; the other methods read the arguments without
    // this check and expect them to be present.
    if (getArguments() != null) {
      listener.onTextChanged("Add Beneficiary");
    }
  }

  /**
   * Back is refused while a verify request is in flight, which the visible spinner shows. For a
   * cash beneficiary the activity's cash-transfer back handling runs before back is allowed.
   */
  @Override
  public boolean canGoBack() {
    if (progress_circular.getVisibility() == View.VISIBLE) {
      return false;
    } else {
      if (getArguments().containsKey("type") && getArguments().getString("type").equals("cash")) {
        ((DashboardActivity) getActivity()).onCashTransferBack();
      }
      return true;
    }
  }

  /**
   * Does nothing when offline. Otherwise it restarts the countdown, swaps the resend link for the
   * timer and asks the server to send a new OTP.
   */
  @OnClick(R.id.tvResend)
  public void onResendClick() {
    NetworkChecker networkChecker = new NetworkChecker(getActivity());
    if (networkChecker.isConnected()) {
      llTimer.setVisibility(View.VISIBLE);
      tvResend.setVisibility(View.GONE);
      // Thirty seconds with a one-second tick. Integer division shows whole seconds left, so
      // 12,400 ms remaining displays "12".
      resendTimer = new CountDownTimer(30000, 1000) {
        public void onTick(long millisUntilFinished) {
          tvResendTimer.setText("" + millisUntilFinished / 1000);
        }

        // When the countdown ends, the timer row is hidden and the resend link comes back, so a
        // new request is possible.
        public void onFinish() {
          llTimer.setVisibility(View.GONE);
          tvResend.setVisibility(View.VISIBLE);
        }
      }.start();
      Call<BenefOTP> call = new ApiClient().getApiService().addBeneficiaryResendOtp();
      call.enqueue(new Callback<BenefOTP>() {
        @Override
        public void onResponse(Call<BenefOTP> call, Response<BenefOTP> response) {
          if (AlertHelper.checkResponse(response.body(), getActivity())) {
            // The resend result is not acted upon
            response.body().getStatus().equalsIgnoreCase("success");
          }
        }

        @Override
        public void onFailure(Call<BenefOTP> call, Throwable t) {
          // A network failure only shows the connection error. The timer keeps running, so resend
          // stays blocked until it finishes.
          showConnectionError();
        }
      });
    }
  }

  @OnClick(R.id.rlNext)
  public void onSubmitOtpClick() {
    NetworkChecker networkChecker = new NetworkChecker(getActivity());
    if (networkChecker.isConnected()) {
      submitOtp();
    }
  }

  /**
   * Sends whatever the PIN view holds under the key "otp". Submission is only reachable through
   * rlNext, which the text watcher shows only for six characters.
   */
  private Map<String, String> buildOtpParams() {
    Map<String, String> map = new HashMap<>();
    map.put("otp", edtNumber.getText().toString());
    return map;
  }

  /**
   * The arguments must hold a non-null "type" string, since equals is called on it. "cash" picks
   * the cash endpoint and any other value picks the bank one.
   */
  private void submitOtp() {
    progress_circular.setVisibility(View.VISIBLE);
    tvNext.setVisibility(View.GONE);
    // Paired with clearWindowFlag in both callbacks below, so it is undone whether the call
    // succeeds or fails.
    setWindowFlag(getActivity());
    Call<BasePojo> call;
    if (getArguments().getString("type").equals("cash")) {
      call = new ApiClient().getApiService().addCashBeneficiaryOtpVerify(buildOtpParams());
    } else {
      call = new ApiClient().getApiService().addBankBeneficiaryOtpVerify(buildOtpParams());
    }
    call.enqueue(new Callback<BasePojo>() {
      @Override
      public void onResponse(Call<BasePojo> call, Response<BasePojo> response) {
        // The spinner is hidden first, which also lets canGoBack allow back again, whatever the
        // reply says.
        progress_circular.setVisibility(View.GONE);
        tvNext.setVisibility(View.VISIBLE);
        clearWindowFlag(getActivity());
        // The analytics map is built before the reply is examined. Status and Error Message are
        // added per branch, so both outcomes send the same keys.
        HashMap<String, Object> map = new HashMap<>();
        map.put("Country Selected", getArguments().getString("country"));
        map.put("Transfer Type", getArguments().getString("type").equals("cash") ? "CashTransfer" : "BankTransfer");
        // When checkResponse rejects the reply, no dialog, inline error or analytics event
        // follows.
        if (AlertHelper.checkResponse(response.body(), getActivity())) {
          if (response.body().getStatus().equalsIgnoreCase("success")) {
            edtNumber.setError(false);
            map.put("Status", "Success");
            map.put("Error Message", "");
            clevertapApi.pushEvent("transfer_benef_confirm_next", map);
            showSuccessDialog(response.body().getMsg());
          } else {
            map.put("Status", "Fail");
            map.put("Error Message", response.body().getMsg());
            // Code "1" leads to the blocking error dialog, which leaves the flow. Any other
            // failure code keeps the user here with the message shown inline.
            if (response.body().getCode().equalsIgnoreCase("1")) {
              showErrorDialog(response.body().getMsg(), "Error");
            } else {
              // Next is disabled and the PIN is marked as wrong and refocused. Editing it clears
              // the mark through the text watcher, and only a six-character entry shows Next
              // again.
              rlNextUnselect.setVisibility(View.VISIBLE);
              tvError.setVisibility(View.VISIBLE);
              rlNext.setVisibility(View.GONE);
              tvError.setText(response.body().getMsg());
              edtNumber.setError(true);
              edtNumber.requestFocus();
              showKeyboard(edtNumber);
            }
            // The failure branch passes the map on here as well.
            clevertapApi.pushEvent("transfer_benef_confirm_next", map);
          }
        }
      }

      // The same UI reset as a completed call, but no analytics event is sent for a network
      // failure.
      @Override
      public void onFailure(Call<BasePojo> call, Throwable t) {
        progress_circular.setVisibility(View.GONE);
        tvNext.setVisibility(View.VISIBLE);
        clearWindowFlag(getActivity());
        showConnectionError();
      }
    });

  }

  @Override
  public void setupListeners() {
    super.setupListeners();
    // Each change clears the error mark. The length after the change then decides the state:
    // "12345" keeps Next disabled, and a sixth digit enables it and hides the keyboard.
    edtNumber.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        edtNumber.setError(false);
      }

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
        // The inline server message stays visible until the field is emptied completely.
        if (s.toString().length() == 0) {
          tvError.setVisibility(View.GONE);
        }
      }
    });
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Records this screen in AppSettings.currentScreen, a shared static field.
    AppSettings.currentScreen = ScreenNames.moneyTransferBenefOtpScreen;
    edtNumber.setError(false);
    // The app bar and the change-number link are hidden, and the dashboard background is applied
    // to both the page and the PIN cells.
    appBar.setVisibility(View.GONE);
    tvChangeNumber.setVisibility(View.GONE);
    edtNumber.requestFocus();
    showKeyboard(edtNumber);
    llMain.setBackgroundColor(getResources().getColor(R.color.bg_color_dashboard));
    edtNumber.setItemBackgroundColor(getResources().getColor(R.color.bg_color_dashboard));
  }

  /**
   * Setting the text fires the text watcher, so a six-digit code received here enables Next just
   * as typing it would.
   */
  @Override
  public void onOtpReceived(String otp) {
    super.onOtpReceived(otp);
    edtNumber.setError(false);
    edtNumber.setText(otp);
  }

  @Override
  public void setupToolbar() {
    super.setupToolbar();
    BaseFragment.isHintEnabled = true;
    // Opening with from=verify requests a fresh OTP at once, which also starts the countdown. On
    // other openings the countdown starts only on the first inflation.
    if (getArguments().containsKey("from") && getArguments().getString("from").equals("verify")) {
      onResendClick();
    } else {
      if (firstView) {
        rlProgress.setVisibility(View.GONE);
        // The "Sent to" line appears only when a mobile number is stored under "mob_num"; an empty
        // value hides the title.
        if (new AppPreferences(getActivity()).getPreferenceValue("mob_num").length() > 0) {
          tvTitle.setVisibility(View.VISIBLE);
          tvTitle.setText("Sent to " + new AppPreferences(getActivity()).getPreferenceValue("mob_num"));
        } else {
          tvTitle.setVisibility(View.GONE);
        }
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
      }
    }
  }
}
