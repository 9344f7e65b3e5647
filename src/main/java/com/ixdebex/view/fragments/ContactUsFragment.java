/*
 * Shows a contact form that is prefilled from a server call, checks the user's input and posts it
 * back to the server. onActivityCreated starts loadContactInfo, whose success path runs
 * populateContactInfo to fill the fields, the branch address and the enquiry spinner, and to store
 * contactInfo and subjectKeys. Later steps read that state: the text watchers and spinner
 * selection call updateSubmitButton, which swaps the active and inactive submit buttons. A tap
 * runs validateForm, then submitContactForm, which sends the map from buildRequestParams. Both the
 * success and error dialogs leave the screen through DashboardActivity.popBackStackOrExit, so the
 * form cannot be retried in place.
 */
package com.ixdebex.view.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdebex.pojo.ContactConfirm;
import com.ixdebex.pojo.ContactUsAfterLogin;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.AlertHelper;
import com.ixdebex.utils.FormFieldStyler;
import com.ixdebex.utils.LoadingDialog;
import com.ixdebex.utils.NetworkChecker;
import com.ixdebex.utils.PromptDialog;
import com.ixdebex.view.activity.DashboardActivity;
import com.ixdebex.view.adapter.HintSpinnerAdapter;

import app.config.AppSettings;
import app.network.ApiClient;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactUsFragment extends BaseFragment implements AdapterView.OnItemSelectedListener {
    TextView tvUsernameError;
    TextView tvUsername;
    EditText edtName;

    TextView tvMobileError;
    TextView tvMobileNumber;
    TextView edtMobileNumber;
    View viewMobile;

    TextView tvEmailError;
    TextView tvEmail;
    EditText edtEmail;
    EditText edtComments;

    TextView tvEnquiryError;
    TextView tvEnquiry;
    View viewEnquiry;
    Spinner spnEnquiry;

    ScrollView svMain;

    TextView ExchangeName;
    TextView tvBranchName;
    TextView tvAddress;

    TextView tvCommentsError;

    LinearLayout llBranchAddress;

    RelativeLayout btnSubmit;
    Button btnUnselect;

    /**
     * A single field shared by the load and submit calls; each call replaces it before enqueueing
     * and dismisses it in both callbacks.
     */
    private LoadingDialog loadingDialog;
    /**
     * Set only by populateContactInfo; buildRequestParams reads it, so a submit before a
     * successful load has no contact data to use.
     */
    private ContactUsAfterLogin contactInfo;
    /**
     * Server key of the chosen enquiry, not its display text; it keeps its last value when the
     * spinner goes back to the hint.
     */
    private String selectedSubject;
    /**
     * Keys in the same order as the spinner's subject texts, so spinner position p maps to
     * subjectKeys index p - 1.
     */
    private ArrayList<String> subjectKeys;
    private String comments;
    private BaseFragment.StringListener titleListener;
    private Intent pendingIntent;

    /**
     * Builds the form fields for submitContactForm; the three exchange fields are always sent as
     * empty strings.
     */
    private Map<String, String> buildRequestParams() {
        Map<String, String> params = new HashMap<>();
        if(edtComments.getText().toString().length() > 0) {
            comments = edtComments.getText().toString();
        } else {
            comments = "";
        }

        params.put("name", edtName.getText().toString());
        params.put("mobile", edtMobileNumber.getText().toString());
        params.put("subject", selectedSubject);
        // The typed email is sent only when the loaded contact had an email; otherwise "" is sent
        // even if the user typed one.
        if(contactInfo.getData().getEmail() != null) {
            params.put("email", edtEmail.getText().toString());
        } else {
            params.put("email", "");
        }
        params.put("comments", comments);
        params.put("exch_partner_code", "");
        params.put("exch_name", "");
        params.put("exch_branch", "");

        return params;
    }

    /**
     * Comments are required; any non-empty text passes, including whitespace.
     */
    private boolean validateComments() {
        if (edtComments.getText().toString().length() > 0) {
            tvCommentsError.setVisibility(View.GONE);
            return true;
        }
        else {
            edtComments.requestFocus();
            tvCommentsError.setVisibility(View.VISIBLE);
            tvCommentsError.setText("Please enter comments");
            return false;
        }
    }

    private boolean validateEmail() {
        if (edtEmail.getText().toString().length() == 0) {
            tvEmailError.setVisibility(View.GONE);

            FormFieldStyler styler = new FormFieldStyler(getActivity());
            styler.clearFocusAndReset(tvEmail, edtEmail);

            return true;
        }
        else if(edtEmail.getText().toString().length() > 0) {
            if (!Patterns.EMAIL_ADDRESS.matcher(edtEmail.getText().toString()).matches()) {
                svMain.scrollTo(edtEmail.getScrollX(), edtEmail.getScrollY());
                tvEmailError.setVisibility(View.VISIBLE);
                tvEmailError.setText("Please enter valid email id");

                FormFieldStyler styler = new FormFieldStyler(getActivity());
                styler.highlightFocusedField(tvEmail, edtEmail);

                // The keyboard toggle is posted on the current thread's looper and runs 100 ms
                // later, after this method has already returned false.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        toggleKeyboard(getActivity());
                    }
                }, 100);

                return false;
            }
            else {
                tvEmailError.setVisibility(View.GONE);

                FormFieldStyler styler = new FormFieldStyler(getActivity());
                styler.clearFocusAndReset(tvEmail, edtEmail);

                return true;
            }
        }

        return false;
    }

    /**
     * Position 0 is the hint row, so any other position counts as a chosen enquiry.
     */
    private boolean validateEnquiry() {
        if (spnEnquiry.getSelectedItemPosition() != 0) {
            tvEnquiryError.setVisibility(View.GONE);

            FormFieldStyler styler = new FormFieldStyler(getActivity());
            styler.resetColors(tvEnquiry, viewEnquiry);

            return true;
        }
        else {
            svMain.scrollTo(spnEnquiry.getScrollX(), spnEnquiry.getScrollY());
            tvEnquiryError.setVisibility(View.VISIBLE);
            tvEnquiryError.setText("Please select an enquiry");

            FormFieldStyler styler = new FormFieldStyler(getActivity());
            styler.highlightBackground(tvEnquiry, viewEnquiry);

            return false;
        }
    }

    /**
     * Only the length is checked, so exactly 9 characters passes. For example, "501234567" passes,
     * and 8 or 10 characters fail.
     */
    private boolean validateMobile() {
        if (edtMobileNumber.getText().toString().length() == 9) {
            tvMobileError.setVisibility(View.GONE);

            FormFieldStyler styler = new FormFieldStyler(getActivity());
            styler.resetColors(tvMobileNumber, viewMobile);

            return true;
        }
        else {
            svMain.scrollTo(edtMobileNumber.getScrollX(), edtMobileNumber.getScrollY());
            tvMobileError.setVisibility(View.VISIBLE);
            edtMobileNumber.requestFocus();
            tvMobileError.setText("Please enter valid mobile number");

            FormFieldStyler styler = new FormFieldStyler(getActivity());
            styler.highlightBackground(tvMobileNumber, viewMobile);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    toggleKeyboard(getActivity());
                }
            }, 100);
            return false;
        }
    }

    /**
     * The name is required; one character is enough.
     */
    private boolean validateName() {
        if (edtName.getText().toString().length() > 0) {
            tvUsernameError.setVisibility(View.GONE);

            FormFieldStyler styler = new FormFieldStyler(getActivity());
            styler.clearFocusAndReset(tvUsername, edtName);

            return true;
        }
        else{
            svMain.scrollTo(edtName.getScrollX(), edtName.getScrollY());
            tvUsernameError.setVisibility(View.VISIBLE);
            tvUsernameError.setText("Please enter your name");

            FormFieldStyler styler = new FormFieldStyler(getActivity());
            styler.highlightFocusedField(tvUsername, edtName);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    toggleKeyboard(getActivity());
                }
            }, 100);

            return false;
        }
    }

    /**
     * Because && short-circuits, checks run in the order name, mobile, email, enquiry, comments,
     * and stop at the first failure, so only that field shows its error.
     */
    private boolean validateForm() {
        hideKeyboard(getActivity());
        if (validateName() && validateMobile() && validateEmail() && validateEnquiry() && validateComments()) {
            return true;
        }
        return false;
    }

    /**
     * Returns the index of the first subject whose text contains matchText, or 0 when none does.
     * For example, ["General", "Card issue"] with "Card" gives 1.
     */
    private int findSubjectPosition(List<String> subjects, String matchText) {
        int position = 0;
        for (int i = 0; i < subjects.size(); i++) {
            if(subjects.get(i).toString().contains(matchText)) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * The loading dialog is shown before the call is enqueued, and both callbacks dismiss it. A
     * body is acted on only when AlertHelper.checkResponse accepts it, and its status is compared
     * to "success" ignoring case.
     */
    private void submitContactForm() {
        loadingDialog = LoadingDialog.show(getActivity());

        ApiClient client = new ApiClient();
        client.getApiService().submitContactUs(buildRequestParams()).enqueue(new Callback<ContactConfirm>() {
            @Override
            public void onResponse(Call<ContactConfirm> call, Response<ContactConfirm> response) {
                loadingDialog.dismissLoading();
                if (AlertHelper.checkResponse(response.body(), getActivity())) {
                    if(response.body().getStatus().equalsIgnoreCase("success")) {
                        showSuccessDialog(response.body().getMsg());
                    } else {
                        showErrorDialog(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<ContactConfirm> call, Throwable t) {
                loadingDialog.dismissLoading();

                showConnectionError();
            }
        });
    }

    /**
     * Stores the response for buildRequestParams, prefills name, mobile and email (email only when
     * non-null), then builds the spinner. The address is formatted as address1, newline, address2,
     * newline, then "city, country".
     */
    private void populateContactInfo(ContactUsAfterLogin contact) {
        contactInfo = contact;
        edtName.setText(contact.getData().getName());
        edtMobileNumber.setText(contact.getData().getMobile());
        if(contact.getData().getEmail() != null) {
            edtEmail.setText(contact.getData().getEmail());
        }
        setUpEnquirySpinner(contact.getData().getSubject());

        llBranchAddress.setVisibility(View.VISIBLE);
        ExchangeName.setText(contact.getData().getExchange_name());
        tvBranchName.setText(contact.getData().getExchange_branch());
        tvAddress.setText(contact.getData().getAddress1() + "\n" + contact.getData().getAddress2() + "\n" + contact.getData().getCity() + ", " + contact.getData().getCountry());
    }

    /**
     * subjectKeys and subjects are filled in one pass, so index i of each refers to the same
     * Subject.
     */
    private void setUpEnquirySpinner(List<ContactUsAfterLogin.Subject> subs) {
        List<String> subjects = new ArrayList<>();
        subjectKeys = new ArrayList<>();
        for(ContactUsAfterLogin.Subject subject : subs) {
            subjectKeys.add(subject.getKey());
            subjects.add(subject.getValue());
        }
        HintSpinnerAdapter subjectAdapter = new HintSpinnerAdapter(getActivity(), "Select enquiry type", subjects);
        spnEnquiry.setAdapter(subjectAdapter);

        // Position 0 of the spinner holds the hint, so subjects start at 1
        if(getArguments().getString("type", "").length() > 0) {
            // The +1 skips the hint. With "Card" matching index 1, selection becomes 2. When
            // nothing matches, findSubjectPosition returns 0, so selection becomes 1, the first
            // real subject, not the hint.
            spnEnquiry.setSelection(findSubjectPosition(subjects, getArguments().getString("type")) + 1);
        }
    }

    /**
     * The content area is hidden and only the positive button is shown; OK dismisses the dialog
     * and leaves the screen, which requires the host to be a DashboardActivity.
     */
    private void showSuccessDialog(String message) {
        PromptDialog successDialog = new PromptDialog(getActivity(), 0);

        successDialog.setTitleText("Thank you!");
        successDialog.setContent(message);
        successDialog.setPositiveText("ok");
        successDialog.setContentVisible(false);
        successDialog.setNegativeVisible(false);
        successDialog.setNegativeListener(null);
        successDialog.setPositiveListener(new PromptDialog.ClickListener() {
            @Override
            public void onClick(PromptDialog dialog) {
                dialog.dismiss();
                ((DashboardActivity)getActivity()).popBackStackOrExit();
            }
        });
        successDialog.show();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast requires the host context to implement BaseFragment.StringListener;
        // onViewCreated later uses it to set the title.
        titleListener = (BaseFragment.StringListener) context;
    }

    /**
     * Applies the same required rules as the validators, but email is left out because it is
     * optional; the active button shows only when name, a 9-character mobile, an enquiry and
     * comments are all present.
     */
    public void updateSubmitButton() {
        if (edtName.getText().toString().length() > 0 && edtMobileNumber.getText().toString().length() == 9 && spnEnquiry.getSelectedItemPosition() != 0 && edtComments.getText().toString().length() > 0) {
            btnSubmit.setVisibility(View.VISIBLE);
            btnUnselect.setVisibility(View.GONE);
        } else {
            btnSubmit.setVisibility(View.GONE);
            btnUnselect.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetches the contact details through getCardDetails. On success it fills the form; on a
     * non-success status or a network failure it shows showErrorDialog, whose OK closes the
     * screen.
     */
    public void loadContactInfo() {
        loadingDialog = LoadingDialog.show(getActivity());
        loadingDialog.setMessage("Processing");

        ApiClient client = new ApiClient();
        client.getApiService().getCardDetails().enqueue(new Callback<ContactUsAfterLogin>() {
            @Override
            public void onResponse(Call<ContactUsAfterLogin> call, Response<ContactUsAfterLogin> response) {
                loadingDialog.dismissLoading();
                if (AlertHelper.checkResponse(response.body(), getActivity())) {
                    if(response.body().getStatus().equalsIgnoreCase("success")) {
                        populateContactInfo(response.body());
                    } else {
                        showErrorDialog(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<ContactUsAfterLogin> call, Throwable t) {
                loadingDialog.dismissLoading();

                showErrorDialog(getResources().getString(R.string.error_in_server_connection_please_try_later));
            }
        });
    }

    /**
     * The OK button also calls popBackStackOrExit, so every error, whether from loading or from submitting,
     * closes the screen and drops what was typed. The cast requires the object from getActivity() to be a
     * DashboardActivity.
     */
    public void showErrorDialog(String message) {
        PromptDialog errorDialog = new PromptDialog(getActivity(), 0);
        errorDialog.setCancelable(true);
        errorDialog.setTitleText("Error");
        errorDialog.setContent(message);
        errorDialog.setPositiveText("Ok");
        errorDialog.setPositiveListener(new PromptDialog.ClickListener() {
            @Override
            public void onClick(PromptDialog dialog) {
                dialog.dismiss();
                ((DashboardActivity)getActivity()).popBackStackOrExit();
            }
        });
        errorDialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_contact_us, container, false);
    }

    /**
     * Only request code 4999 is handled: when the first result is a grant, the stored
     * pendingIntent is started; any other outcome starts nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        String logStr = "" + requestCode;

        if (requestCode == 4999) {
            if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                startActivity(pendingIntent);
                logStr += "- success - " + permissions;
            } else {
                logStr += "- fail - " + permissions;
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleListener.onTextChanged("Contact Us");
    }

    /**
     * Runs for the enquiry spinner only. The button state is refreshed first, then a non-hint
     * position is mapped to its key; for example, position 2 gives subjectKeys.get(1).
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.spnEnquiry:
                updateSubmitButton();
                if(position != 0) {
                    selectedSubject = subjectKeys.get(position - 1);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Submits only when every validator passes and NetworkChecker reports a connection; otherwise
     * nothing is sent.
     */
    @OnClick
    public void onSendContactFormClick() {
        if(validateForm()) {
            NetworkChecker checker = new NetworkChecker(getActivity());
            if(checker.isConnected()) {
                submitContactForm();
            }
        }
    }

    /**
     * Each watcher reacts after the text changes, so updateSubmitButton sees the new value.
     */
    @Override
    public void setupListeners() {
        super.setupListeners();
        spnEnquiry.setOnItemSelectedListener(this);

        edtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitButton();
            }
        });

        edtComments.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitButton();
            }
        });

        edtMobileNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                 updateSubmitButton();

                // Once the mobile reaches 9 characters, which is the length validateMobile
                // accepts, focus moves on to the email field.
                if(s.toString().length() == 9) {
                    edtEmail.requestFocus();
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        AppSettings.currentScreen = "ContactUsFragment";
        // Resize mode lets the window shrink for the keyboard, so fields lower in the ScrollView
        // can be scrolled into view.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The server call starts here, after the view exists, because its callback writes into the
        // bound views.
        loadContactInfo();
    }
}
