/*
 * Shows a contact form for a signed-in user and sends it to the server. onCreate calls
 * loadContactData, whose successful response prefills name, mobile and email and builds the
 * enquiry spinner from the returned subjects. The spinner shows a hint row at position 0 followed
 * by subject values, while subjectKeys holds the matching keys one index lower, and onItemSelected
 * copies the chosen key into the subject field. Text watchers and spinner selection call
 * updateSubmitButton, which swaps the active and inactive submit layouts. Tapping the active one
 * checks connectivity, posts buildContactParams and, on success, opens ContactUsConfirm with the
 * reference number and message.
 */
package com.ixdebex.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdebex.pojo.ContactConfirm;
import com.ixdebex.pojo.ContactUsAfterLogin;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.AlertHelper;
import com.ixdebex.utils.LoadingDialog;
import com.ixdebex.utils.NetworkChecker;
import com.ixdebex.utils.PromptDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactUsAfterLoginActivity extends BaseActivity implements AdapterView.OnItemSelectedListener, View.OnFocusChangeListener {

    /**
     * subject holds the key of the chosen enquiry and is assigned only in onItemSelected for
     * positions above 0, so it stays null until a real subject is picked; comment is recomputed
     * from edtComment on every buildContactParams call.
     */
    private String subject, comment;
    /**
     * subjectNames feeds the adapter and starts with the hint, subjectKeys has no hint, so spinner
     * position p maps to subjectKeys.get(p - 1); for subjects A and B, names are [hint, A value, B
     * value], keys are [A, B], and position 2 gives key B.
     */
    private ArrayList<String> subjectNames, subjectKeys;
    @BindView(R.id.edtUsername) EditText edtUsername;
    @BindView(R.id.edtMobileNumber) EditText edtMobileNumber;
    @BindView(R.id.edtEmail) EditText edtEmail;
    @BindView(R.id.edtComment) EditText edtComment;
    @BindView(R.id.tvToolHead) TextView tvToolHead;
    @BindView(R.id.rlNext) RelativeLayout rlNext;
    @BindView(R.id.rlNextUnselect) RelativeLayout rlNextUnselect;
    @BindView(R.id.tvEnquiry) TextView tvEnquiry;
    @BindView(R.id.spnEnquiry) Spinner spnEnquiry;
    @BindView(R.id.tvEmail) TextView tvEmail;
    @BindView(R.id.tvMobileNumber) TextView tvMobileNumber;
    @BindView(R.id.tvUsername) TextView tvUsername;
    @BindView(R.id.rlEmail) RelativeLayout rlEmail;
    @BindView(R.id.rlName) RelativeLayout rlName;
    @BindView(R.id.rlNumber) RelativeLayout rlNumber;
    @BindView(R.id.svMain) ScrollView svMain;
    /**
     * Last successful profile response, set by showContactData; buildContactParams reads it to
     * decide whether the typed email is sent.
     */
    private ContactUsAfterLogin contactData;

    /**
     * Both lists are created anew on each call, so a repeated load replaces the entries instead of
     * appending to them.
     */
    private void populateEnquirySpinner(List<ContactUsAfterLogin.Subject> list) {
        subjectNames = new ArrayList<>();
        subjectKeys = new ArrayList<>();
        subjectNames.add("Enquiry *");
        for (ContactUsAfterLogin.Subject subject : list) {
            subjectKeys.add(subject.getKey());
            subjectNames.add(subject.getValue());
        }

        // The anonymous adapter styles every row, greys out the hint row and makes it
        // unselectable, and drives the enquiry label from what the closed spinner shows.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, subjectNames) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                // The typeface is read from assets each time a row is rendered, for both the
                // drop-down and the closed view.
                tv.setTypeface(Typeface.createFromAsset(getAssets(), "barlow_medium.otf"));

                if (position == 0) {
                    // Set the hint text color gray
                    tv.setTextColor(Color.parseColor("#909898"));
                } else {
                    tv.setTextColor(getResources().getColor(R.color.textColor));
                }
                return view;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setTypeface(Typeface.createFromAsset(getAssets(), "barlow_medium.otf"));
                // Rendering the closed spinner also toggles tvEnquiry: the label is hidden while
                // the hint shows and appears once a real subject is displayed.
                if (position == 0) {
                    // Set the hint text color gray
                    tv.setTextColor(Color.parseColor("#909898"));
                    tvEnquiry.setVisibility(View.GONE);
                } else {
                    tvEnquiry.setVisibility(View.VISIBLE);

                    tv.setTextColor(getResources().getColor(R.color.textColor));
                }
                return view;
            }

            @Override
            public boolean isEnabled(int position) {
                // Returning false for position 0 stops the user picking the hint from the
                // drop-down; code can still move back to it, as onOptionsItemSelected does with
                // setSelection(0).
                if (position == 0) {
                    // Disable the first item from Spinner
                    // First item will be use for hint
                    return false;
                } else {
                    return true;
                }
            }

        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnEnquiry.setAdapter(adapter);

        // A non-empty "type" extra preselects the subject whose key matches it, ignoring case.
        // indexOfSubject returns -1 when there is no match, so after the +1 hint offset an unknown
        // type leaves the hint selected.
        if (getIntent().hasExtra("type") && getIntent().getStringExtra("type").length() > 0) {
            spnEnquiry.setSelection(indexOfSubject(subjectKeys, getIntent().getStringExtra("type")) + 1);
        }
    }

    /**
     * The loading dialog is dismissed first in both callbacks, so it never outlives the request
     * whatever the outcome.
     */
    private void submitContactForm() {
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        new ApiClient().getApiService().submitContactUs(buildContactParams()).enqueue(new Callback<ContactConfirm>() {
            @Override
            public void onResponse(Call<ContactConfirm> call, Response<ContactConfirm> response) {
                loadingDialog.dismissLoading();
                // Status is examined only when AlertHelper.checkResponse returns true; "success"
                // is matched ignoring case, and any other status shows the server message in the
                // error dialog.
                if (AlertHelper.checkResponse(response.body(), ContactUsAfterLoginActivity.this))
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        // Passing "from" makes ContactUsConfirm's continue button finish instead
                        // of routing to the login screen.
                        startActivity(new Intent(ContactUsAfterLoginActivity.this, ContactUsConfirm.class)
                                .putExtra("ref_num", response.body().getData().getRequest_id())
                                .putExtra("msg", response.body().getMsg()).putExtra("from", "after_login"));
                        // Finishing here removes the filled form from the back stack, so leaving
                        // the confirmation does not return to it.
                        finish();
                    } else {
                        showErrorDialog(response.body().getMsg());
                    }
            }

            @Override
            public void onFailure(Call<ContactConfirm> call, Throwable t) {
                loadingDialog.dismissLoading();
                // Any transport failure shows the same generic connection error string, with no
                // detail from the Throwable.
                showErrorDialog(getResources().getString(R.string.error_in_server_connection_please_try_later));
            }
        });
    }

    /**
     * Always puts the same eight keys; the three exch_ keys are sent as empty strings on every
     * call.
     */
    private Map<String, String> buildContactParams() {
        Map<String, String> parameters = new HashMap<>();
        if (edtComment.getText().toString().length() > 0)
            comment = edtComment.getText().toString();
        else
            comment = "";

        parameters.put("name", edtUsername.getText().toString());
        parameters.put("mobile", edtMobileNumber.getText().toString());
        // subject is the key captured by onItemSelected, not the visible spinner text.
        parameters.put("subject", subject);
        // The typed email is sent only when the loaded profile had an email; otherwise "email" is
        // an empty string even if the user typed one, and it is also empty when the profile never
        // loaded.
        if (contactData != null && contactData.getData().getEmail() != null) {
            parameters.put("email", edtEmail.getText().toString());
        } else {
            parameters.put("email", "");
        }
        parameters.put("comments", comment);
        parameters.put("exch_partner_code", "");
        parameters.put("exch_name", "");
        parameters.put("exch_branch", "");
        return parameters;
    }

    /**
     * Returns the first index whose entry equals subject, ignoring case, or -1 when nothing
     * matches.
     */
    private int indexOfSubject(List<String> list, String subject) {
        // Starts at -1 so a miss returns -1; callers add 1, turning a miss into position 0, the
        // hint.
        int index = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).toString().equalsIgnoreCase(subject)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * On focus the hint becomes the example text in a lighter color, the floating label shows and
     * the frame gets the selected background. On blur the background always resets, but the
     * default hint returns and the label hides only when the field is empty, so a filled field
     * keeps its label.
     */
    private void updateFieldFocus(EditText editText, TextView textView, boolean hasFocus, String defaultHint, String focusedHint, RelativeLayout layout) {
        if (hasFocus) {
            editText.setHint(focusedHint);
            editText.setHintTextColor(Color.parseColor("#D9E0E0"));
            textView.setVisibility(View.VISIBLE);
            layout.setBackgroundResource(R.drawable.edt_select);
        } else {
            layout.setBackgroundResource(R.drawable.edt_unselect);
            if (editText.getText().toString().length() == 0) {
                editText.setHint(defaultHint);
                editText.setHintTextColor(Color.parseColor("#909898"));
                textView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Profile fields are filled before the spinner is built; email is set only when present so an
     * absent value leaves the field untouched.
     */
    private void showContactData(ContactUsAfterLogin data) {
        contactData = data;
        edtUsername.setText(data.getData().getName());
        edtMobileNumber.setText(data.getData().getMobile());
        if (data.getData().getEmail() != null) {
            edtEmail.setText(data.getData().getEmail());
        }
        populateEnquirySpinner(data.getData().getSubject());
    }

    /**
     * Name, mobile and comment each re-run updateSubmitButton after every edit; email has no
     * watcher because it plays no part in enabling submit.
     */
    @Override
    public void initListeners() {
        super.initListeners();
        spnEnquiry.setOnItemSelectedListener(this);
        edtUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateSubmitButton();
                // Focus moves on only when the length becomes exactly 20, e.g. typing the 20th
                // character; a paste that jumps past 20 does not trigger it.
                if (editable.toString().length() == 20) {
                    edtMobileNumber.requestFocus();
                }
            }
        });
        edtMobileNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateSubmitButton();
                // Nine characters is also the exact mobile length updateSubmitButton requires, so
                // focus moves to email as soon as the number is complete.
                if (editable.toString().length() == 9) {
                    edtEmail.requestFocus();
                }
            }
        });
        edtComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateSubmitButton();
            }
        });
        // One listener serves all four fields; onFocusChange tells them apart by view id.
        edtUsername.setOnFocusChangeListener(this);
        edtMobileNumber.setOnFocusChangeListener(this);
        edtEmail.setOnFocusChangeListener(this);
        edtComment.setOnFocusChangeListener(this);
    }

    /**
     * One OK button that only dismisses, so the user stays on the form and can retry.
     */
    @Override
    public void showErrorDialog(String message) {
        PromptDialog promptDialog = new PromptDialog(this, 0);
        promptDialog.setCancelable(true);
        promptDialog.setTitleText("Error");
        promptDialog.setContent(message);
        promptDialog.setPositiveText("Ok");
        promptDialog.setPositiveListener(new PromptDialog.ClickListener() {
            @Override
            public void onClick(PromptDialog promptDialog) {
                promptDialog.dismiss();
            }
        });
        promptDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before the toolbar lookup, and loadContactData starts the profile
        // fetch as soon as the screen is created.
        setContentView(R.layout.activity_contact_us_after_login);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        tvToolHead.setText("Contact Us");
        getSupportActionBar().setCustomView(null);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        loadContactData();
    }

    /**
     * The first three fields share updateFieldFocus with their own hints and labels; the comment
     * field only changes hint color and background and has no label to toggle.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (view.getId()) {
            case R.id.edtUsername:
                updateFieldFocus(edtUsername, tvUsername, hasFocus, "Name *", " Example: Jane Doe", rlName);
                break;
            case R.id.edtMobileNumber:
                updateFieldFocus(edtMobileNumber, tvMobileNumber, hasFocus, "Mobile Number *", " 5XXXXXXXX", rlNumber);
                break;
            case R.id.edtEmail:
                updateFieldFocus(edtEmail, tvEmail, hasFocus, "Email", " Example: janedoe@mail.example", rlEmail);

                break;
            case R.id.edtComment:
                if (hasFocus) {
                    edtComment.setHintTextColor(Color.parseColor("#D9E0E0"));
                    edtComment.setBackgroundResource(R.drawable.edt_select);
                } else {
                    edtComment.setBackgroundResource(R.drawable.edt_unselect);
                    if (edtComment.getText().toString().length() == 0) {
                        edtComment.setHintTextColor(Color.parseColor("#909898"));
                    }
                }
                break;

        }
    }

    /**
     * updateSubmitButton reads the spinner position itself; returning to position 0 does not clear
     * subject, so the previous key stays but the submit button is hidden.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == R.id.spnEnquiry) {
            updateSubmitButton();
            if (position != 0)
                subject = subjectKeys.get(position - 1);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * itemContactUs resets the spinner to the hint only when the screen was opened with type
     * "Forgot Username". itemForgotUsername selects that subject unless it is already selected; if
     * no key matches, -1 + 1 gives 0 and the hint is selected. Both cases still delegate to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.itemContactUs:
                if ("Forgot Username".equalsIgnoreCase(getIntent().getStringExtra("type"))) {
                    spnEnquiry.setSelection(0);
                }
                break;
            case R.id.itemForgotUsername:
                if (!(spnEnquiry.getSelectedItemPosition() == (indexOfSubject(subjectKeys, "Forgot Username") + 1))) {
                    spnEnquiry.setSelection(indexOfSubject(subjectKeys, "Forgot Username") + 1);
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * When there is no connection this method sends nothing and shows nothing.
     */
    @OnClick(R.id.rlNext)
    public void onSubmitClick() {
        if (new NetworkChecker(this).isConnected()) {
            submitContactForm();
        }
    }

    /**
     * The profile comes from getCardDetails; a non-success status shows the server message and
     * leaves the form and spinner unfilled.
     */
    public void loadContactData() {
        showProgress();
        new ApiClient().getApiService().getCardDetails().enqueue(new Callback<ContactUsAfterLogin>() {
            @Override
            public void onResponse(Call<ContactUsAfterLogin> call, Response<ContactUsAfterLogin> response) {
                hideProgress();
                if (AlertHelper.checkResponse(response.body(), ContactUsAfterLoginActivity.this))
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        showContactData(response.body());
                    } else {
                        showErrorDialog(response.body().getMsg());
                    }
            }

            @Override
            public void onFailure(Call<ContactUsAfterLogin> call, Throwable t) {
                hideProgress();
                showErrorDialog(getResources().getString(R.string.error_in_server_connection_please_try_later));
            }
        });
    }

    // The submit button is shown only when name, a 9-digit mobile number, an enquiry and a comment are present
    public void updateSubmitButton() {
        // E.g. name "A", mobile "501234567" (9 characters), spinner at position 2 and comment "hi"
        // show rlNext; a 10-character mobile or an empty comment shows rlNextUnselect instead.
        // Email is never checked.
        if (edtUsername.getText().toString().length() > 0 &&
                edtMobileNumber.getText().toString().length() == 9 &&
                !(spnEnquiry.getSelectedItemPosition() == 0) &&
                edtComment.getText().toString().length() > 0) {
            rlNext.setVisibility(View.VISIBLE);
            rlNextUnselect.setVisibility(View.GONE);
        } else {
            rlNext.setVisibility(View.GONE);
            rlNextUnselect.setVisibility(View.VISIBLE);
        }
    }
}
