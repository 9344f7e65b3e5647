/*
 * Lets the user change the account e-mail address. The address arrives in the "email" argument and
 * is edited in a text field, and the save control is shown only while the text matches the
 * platform e-mail pattern. Saving hides the keyboard and opens a confirmation dialog. Confirming
 * sends the address in a changeEmail request and shows a loading dialog until the callback runs. A
 * "success" status leads to a success dialog whose target depends on the "from" argument; other
 * checked responses and failed calls lead to an error dialog.
 */
package com.ixdebex.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdebex.pojo.BasePojo;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.AlertHelper;
import com.ixdebex.utils.LoadingDialog;
import com.ixdebex.utils.NetworkChecker;
import com.ixdebex.utils.SignUpAlertDialog;
import com.ixdebex.view.activity.DashboardActivity;
import com.ixdebex.view.fragments.dashboard.CardServiceContainerFragment;

import app.config.AppSettings;
import app.config.ScreenNames;
import app.network.ApiClient;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


public class EmailFragment extends BaseFragment implements TextWatcher {
    /**
     * These three views are assigned by EmailFragment_ViewBinding when the view is bound and set
     * back to null by its unbind. btnUselect is shown in place of btnSave whenever the text is not
     * a valid address.
     */
    EditText edtEmail;
    RelativeLayout btnSave;
    Button btnUselect;
    /**
     * Set in onAttach from the host context, so it is null until the fragment is attached.
     */
    private StringListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_email, container, false);
    }

    // The save button is only offered for a valid e-mail address.
    @Override
    public void afterTextChanged(Editable s) {
        if (s.toString().length() > 0) {
            if (Patterns.EMAIL_ADDRESS.matcher(this.edtEmail.getText().toString()).matches()) {
                this.btnSave.setVisibility(View.VISIBLE);
                this.btnUselect.setVisibility(View.GONE);
                return;
            }
            this.btnSave.setVisibility(View.GONE);
            this.btnUselect.setVisibility(View.VISIBLE);
            return;
        }
        this.btnSave.setVisibility(View.GONE);
        this.btnUselect.setVisibility(View.VISIBLE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passes the fixed string "Email" to the host each time the view is created.
        this.listener.onTextChanged("Email");
    }

    @OnClick
    public void onClear() {
        // Emptying the field fires afterTextChanged, which swaps btnSave for btnUselect.
        this.edtEmail.setText("");
        this.edtEmail.getText().clear();
        toggleKeyboard(getActivity());
    }

    @OnClick
    public void onSaveClick() {
        hideKeyboard(getActivity());
        showConfirmDialog();
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        // Only after this registration do edits drive the button swap in afterTextChanged.
        this.edtEmail.addTextChangedListener(this);
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        // getArguments() must be non-null here. Empty prefilled text opens the keyboard; otherwise
        // the cursor is placed after the last character. btnUselect is then made visible without
        // touching btnSave.
        this.edtEmail.setText(getArguments().getString("email"));
        if (this.edtEmail.getText().toString().length() == 0) {
            toggleKeyboard(getActivity());
        } else {
            this.edtEmail.setSelection(this.edtEmail.getText().toString().length());
        }
        this.btnUselect.setVisibility(View.VISIBLE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Records this screen in the shared AppSettings.currentScreen.
        AppSettings.currentScreen = ScreenNames.emailScreen;
    }

    private void showConfirmDialog() {
        final SignUpAlertDialog dialog = new SignUpAlertDialog(getActivity(), 5);
        dialog.setTitleText(getResources().getString(R.string.are_you_sure));
        // The message quotes the text at the moment the dialog opens. buildEmailParams reads the
        // field again when Confirm is pressed.
        dialog.setMessage(this.edtEmail.getText().toString() + " will now be associated with your account.");
        dialog.setPositiveText("Confirm");
        dialog.setNegativeVisible(true);
        dialog.setNegativeText("Cancel");
        dialog.setNegativeListener(null);
        dialog.setPositiveListener(new SignUpAlertDialog.ClickListener() {
            @Override
            public void onClick(final SignUpAlertDialog sweetAlertDialog) {
                // The request is sent only when NetworkChecker reports a connection.
                if (new NetworkChecker(getActivity()).isConnected()) {
                    final LoadingDialog loadingDialog = LoadingDialog.show(getActivity());
                    new ApiClient().getApiService().changeEmail(buildEmailParams()).enqueue(new Callback<BasePojo>() {
                        @Override
                        public void onResponse(Call<BasePojo> call, Response<BasePojo> response) {
                            // The loading and confirmation dialogs are both closed before the body
                            // is looked at. When AlertHelper.checkResponse returns false, this
                            // method shows nothing further.
                            loadingDialog.dismissLoading();
                            sweetAlertDialog.dismiss();
                            if (AlertHelper.checkResponse(response.body(), getActivity())) {
                                if (response.body().getStatus().equalsIgnoreCase("success")) {
                                    // On success it sets the shared OTP flag, pushes the new
                                    // address as the "Email" profile property through the
                                    // inherited client, and nulls the cached
                                    // AppSettings.profileData.
                                    BaseFragment.isOtpVerified = true;
                                    HashMap<String, Object> prop = new HashMap<>();
                                    prop.put("Email", EmailFragment.this.edtEmail.getText().toString());
                                    EmailFragment.this.clevertapApi.pushProfile(prop);
                                    AppSettings.profileData = null;
                                    showSuccessDialog(response.body().getMsg());
                                    return;
                                }
                                showErrorDialog(response.body().getMsg());
                            }
                        }

                        @Override
                        public void onFailure(Call<BasePojo> call, Throwable t) {
                            // Only the loading dialog is closed here, so the confirmation dialog
                            // stays open behind the error.
                            loadingDialog.dismissLoading();
                            showErrorDialog("Something went wrong. Please try again.");
                        }
                    });
                }
            }
        });
        dialog.show();
    }

    private void showSuccessDialog(String message) {
        final SignUpAlertDialog dialog = new SignUpAlertDialog(getActivity(), 5);
        dialog.setTitleText("All Done!");
        dialog.setMessage(message);
        dialog.setPositiveText("OK");
        dialog.setNegativeVisible(false);
        dialog.setNegativeListener(null);
        dialog.setPositiveListener(new SignUpAlertDialog.ClickListener() {
            @Override
            public void onClick(SignUpAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                // The "from" argument must be present. With "profile" the back stack is popped;
                // with any other value the stack is cleared and CardServiceContainerFragment opens
                // with "from" set to "statement". The host must be a DashboardActivity.
                if (EmailFragment.this.getArguments().getString("from").equals("profile")) {
                    ((DashboardActivity) EmailFragment.this.getActivity()).popBackStackOrExit();
                    return;
                }
                ((DashboardActivity) EmailFragment.this.getActivity()).clearBackStack();
                Fragment frag = new CardServiceContainerFragment();
                Bundle bundle = new Bundle();
                bundle.putString("from", "statement");
                frag.setArguments(bundle);
                ((DashboardActivity) EmailFragment.this.getActivity()).addFragment(frag, ScreenNames.cardServiceContainerScreen);
            }
        });
        dialog.show();
    }

    public void showErrorDialog(String error) {
        // Used both for rejected responses and for network failures; its one button just closes
        // the dialog.
        final SignUpAlertDialog dialog = new SignUpAlertDialog(getActivity(), 0);
        dialog.setTitleText("Error");
        dialog.setMessage(error);
        dialog.setPositiveText("ok");
        dialog.setNegativeVisible(false);
        dialog.setNegativeListener(null);
        dialog.setPositiveListener(new SignUpAlertDialog.ClickListener() {
            @Override
            public void onClick(SignUpAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Builds the changeEmail body: a single "email" entry holding the field's text as it is when
     * Confirm is pressed.
     */
    private Map<String, String> buildEmailParams() {
        Map<String, String> map = new HashMap<>();
        map.put("email", this.edtEmail.getText().toString());
        return map;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement StringListener, or this cast throws ClassCastException.
        this.listener = (StringListener) context;
    }
}
