/*
 * Builds a pre-login contact form whose subject spinner is filled from the ContactUsBeforeLogin
 * object passed in the intent. Its row 0 is a grey hint that cannot be picked, and each later row
 * maps to a key in subjectKeys. Every change to the name, mobile number or comment fields, and
 * every spinner pick, runs updateSubmitButton again. Submitting sends the form with the selected
 * subject key. On success the screen moves to ContactUsConfirm, passing on the request id, the
 * message and any hash_id it received.
 */
package com.ixdebex.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdebex.pojo.ContactConfirm;
import com.ixdebex.pojo.ContactUsBeforeLogin;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.AlertHelper;
import com.ixdebex.utils.LoadingDialog;
import com.ixdebex.utils.NetworkChecker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Contact form before login. The subjects come in the "response" extra (fetched by
 * BaseActivity.fetchContactUs); a "type" extra preselects the subject with that key, and a
 * "hash_id" extra is handed on to ContactUsConfirm, which then completes sign-up.
 */
public class ContactUsActivity extends BaseActivity implements AdapterView.OnItemSelectedListener, TextWatcher {

    /**
     * The key of the chosen subject, which is what gets sent. It stays null until a real row is
     * picked.
     */
    private String subject;
    /**
     * subjectNames has the hint at index 0 and keys do not, so row n of the spinner maps to
     * subjectKeys at n-1.
     */
    private ArrayList<String> subjectNames, subjectKeys;
    @BindView(R.id.tvToolHead) TextView tvToolHead;
    @BindView(R.id.edtUsername) EditText edtUsername;
    @BindView(R.id.edtMobileNumber) EditText edtMobileNumber;
    @BindView(R.id.edtEmail) EditText edtEmail;
    @BindView(R.id.edtComment) EditText edtComment;
    @BindView(R.id.spnEnquiry) Spinner spnEnquiry;
    @BindView(R.id.rlNext) RelativeLayout rlNext;
    @BindView(R.id.rlNextUnselect) RelativeLayout rlNextUnselect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        tvToolHead.setText("Contact Us");
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void readIntentData() {
        super.readIntentData();
        // The extra has to be present: it is cast and dereferenced without a check.
        ContactUsBeforeLogin response = (ContactUsBeforeLogin) getIntent().getSerializableExtra("response");
        subjectNames = new ArrayList<>();
        subjectKeys = new ArrayList<>();
        subjectNames.add("Enquiry *");
        for (ContactUsBeforeLogin.Subject item : response.getData().getSubject()) {
            subjectKeys.add(item.getKey());
            subjectNames.add(item.getValue());
        }
        // Row 0 is the hint: drawn grey and not selectable.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, subjectNames) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                TextView tv = (TextView) super.getDropDownView(position, convertView, parent);
                tv.setTextColor(position == 0 ? Color.parseColor("#909898") : getResources().getColor(R.color.textColor));
                return tv;
            }

            @Override
            public boolean isEnabled(int position) {
                return position != 0;
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnEnquiry.setAdapter(adapter);
        String type = getIntent().getStringExtra("type");
        // With type "B" and keys A, B, C, the match at index 1 selects row 2. A type with no match
        // leaves index at -1, which selects row 0, the hint.
        if (type != null && subjectKeys.size() > 0) {
            int index = -1;
            for (int i = 0; i < subjectKeys.size(); i++) {
                if (subjectKeys.get(i).equalsIgnoreCase(type)) {
                    index = i;
                    break;
                }
            }
            spnEnquiry.setSelection(index + 1);
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
        spnEnquiry.setOnItemSelectedListener(this);
        // The email field gets no watcher because it plays no part in deciding whether the form is
        // complete.
        edtUsername.addTextChangedListener(this);
        edtMobileNumber.addTextChangedListener(this);
        edtComment.addTextChangedListener(this);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Picking the hint row leaves subject at its previous value, but the button check uses the
        // spinner position, so the form cannot be sent in that state.
        if (position != 0)
            subject = subjectKeys.get(position - 1);
        updateSubmitButton();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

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

    // The submit button is shown only when name, a 9-digit mobile number, an enquiry and a comment are present
    public void updateSubmitButton() {
        // The lengths are not trimmed, so a name or comment made only of spaces still counts as
        // filled in.
        boolean complete = edtUsername.getText().toString().length() > 0 &&
                edtMobileNumber.getText().toString().length() == 9 &&
                spnEnquiry.getSelectedItemPosition() != 0 &&
                edtComment.getText().toString().length() > 0;
        rlNext.setVisibility(complete ? View.VISIBLE : View.GONE);
        rlNextUnselect.setVisibility(complete ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.rlNext)
    public void onSubmitClick() {
        // With no connection nothing is sent.
        if (new NetworkChecker(this).isConnected()) {
            submitContactForm();
        }
    }

    /**
     * On success opens ContactUsConfirm with the request id and message (and "hash_id" when this
     * screen got one) and closes this screen; otherwise shows an error dialog.
     */
    private void submitContactForm() {
        // The dialog is dismissed on both reply and failure before anything else happens, so it
        // never stays up past the request.
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        new ApiClient().getApiService().submitContactUs(buildContactParams()).enqueue(new Callback<ContactConfirm>() {
            @Override
            public void onResponse(Call<ContactConfirm> call, Response<ContactConfirm> response) {
                loadingDialog.dismissLoading();
                // A body is acted on only when AlertHelper.checkResponse accepts it. Otherwise
                // this callback does nothing more.
                if (AlertHelper.checkResponse(response.body(), ContactUsActivity.this))
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        Intent intent = new Intent(ContactUsActivity.this, ContactUsConfirm.class)
                                .putExtra("ref_num", response.body().getData().getRequest_id())
                                .putExtra("msg", response.body().getMsg());
                        // hash_id is passed on only when this screen received one, so
                        // ContactUsConfirm can tell whether to finish sign-up.
                        if (getIntent().hasExtra("hash_id")) {
                            intent.putExtra("hash_id", getIntent().getStringExtra("hash_id"));
                        }
                        startActivity(intent);
                        finish();
                    } else {
                        showErrorDialog(response.body().getMsg());
                    }
            }

            @Override
            public void onFailure(Call<ContactConfirm> call, Throwable t) {
                loadingDialog.dismissLoading();
                showErrorDialog(getResources().getString(R.string.error_in_server_connection_please_try_later));
            }
        });
    }

    /**
     * Sends the subject's key, not its display name. Email is sent even when blank, and the three
     * exchange fields always go as empty strings.
     */
    private Map<String, String> buildContactParams() {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("name", edtUsername.getText().toString());
        parameters.put("mobile", edtMobileNumber.getText().toString());
        parameters.put("subject", subject);
        parameters.put("email", edtEmail.getText().toString());
        parameters.put("comments", edtComment.getText().toString());
        parameters.put("exch_partner_code", "");
        parameters.put("exch_name", "");
        parameters.put("exch_branch", "");
        return parameters;
    }
}
