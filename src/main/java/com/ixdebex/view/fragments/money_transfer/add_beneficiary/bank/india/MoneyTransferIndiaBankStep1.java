/*
 * Handles the first step of adding an Indian bank beneficiary without an IFSC: the user types a
 * bank name and a branch name, and Next becomes active only when both are filled. Next pushes an
 * event and, when the network is connected, sends both names as a JSON fields array with country
 * code "IN" to the bank list API. A successful response opens BankListActivity for a result with
 * request code 100. onActivityResult turns the chosen bank into view_fields and api_fields and
 * passes them, with the names and purpose from this fragment's arguments, to
 * MoneyTransferIndiaAccount. A separate link hands off to the IFSC screen through
 * DashboardActivity.
 */
package com.ixdebex.view.fragments.money_transfer.add_beneficiary.bank.india;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import app.config.AppSettings;
import app.config.ScreenNames;
import app.network.ApiClient;

import com.ixdebex.pojo.Exchange.MoneyTransfer.BankListModel;
import com.ixdebex.pojo.Exchange.MoneyTransfer.FieldParamsModel;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.AlertHelper;
import com.ixdebex.utils.NetworkChecker;
import com.ixdebex.utils.PromptDialog;
import com.ixdebex.utils.ToastHelper;
import com.ixdebex.view.activity.BankListActivity;
import com.ixdebex.view.activity.DashboardActivity;
import com.ixdebex.view.fragments.BaseFragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers itself as the focus listener for both text fields, so onFocusChange tells the two
 * apart by view id.
 */
public class MoneyTransferIndiaBankStep1 extends BaseFragment implements  View.OnFocusChangeListener  {

    /**
     * Cast from the host context in onAttach. A host that does not implement StringListener fails
     * at attach time.
     */
    private StringListener toolbarListener;

    EditText edtBankName;
    EditText edtBranchName;

    RelativeLayout rlBank;

    RelativeLayout rlBranch;

    RelativeLayout rlNext;
    RelativeLayout rlNextUnselect;
    TextView tvNext;

    TextView tvBankName;
    TextView tvBranchName;

    ProgressBar progress_circular;

    /**
     * Shows the spinner in place of the Next label and calls setWindowFlag for the duration of the
     * request. Both the response callback and the failure callback undo all three steps first, so
     * the screen is restored however the call ends. Only a body that passes
     * AlertHelper.checkResponse has its status examined.
     */
    private void requestBankList() {
        progress_circular.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.GONE);
        setWindowFlag(getActivity());

        new ApiClient().getApiService().getBankList(buildRequestParams()).enqueue(new Callback<BankListModel>() {
            @Override
            public void onResponse(Call<BankListModel> call, Response<BankListModel> response) {
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                clearWindowFlag(getActivity());
                if (AlertHelper.checkResponse(response.body(), getActivity())) {
                    // A "success" status, compared case-insensitively, opens the search list only
                    // when data is non-null; with null data nothing visible happens. For any other
                    // status, code "1" shows the blocking error dialog and any other code shows
                    // the server message as a toast.
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        if (response.body().getData() != null) {
                            Intent search_intnt = new Intent(getActivity(), BankListActivity.class);
                            search_intnt.putExtra("data", response.body());
                            // The whole response body goes to BankListActivity as the "data"
                            // extra. The chosen item comes back in onActivityResult under request
                            // code 100.
                            startActivityForResult(search_intnt, 100);
                        }
                    } else {
                        if (response.body().getCode().equalsIgnoreCase("1")) {
                            showErrorDialog18(response.body().getMsg());
                        } else {
                            ToastHelper.showToast(response.body().getMsg());
                        }

                    }
                }
            }

            // On failure the loading state is reset and a short message is shown.
            @Override
            public void onFailure(Call<BankListModel> call, Throwable t) {
                progress_circular.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                clearWindowFlag(getActivity());
                ToastHelper.showToast("Unable to load the bank list. Please try again.");
            }
        });
    }

    /**
     * Next is active only when both fields hold at least one character. For example, bank "X" with
     * an empty branch keeps rlNextUnselect showing. Both text watchers call this method, so an
     * edit to either field re-checks the pair.
     */
    private void updateNextButtonState() {
        if ((edtBankName.getText().toString().length() > 0) && (edtBranchName.getText().toString().length() > 0)) {
            rlNext.setVisibility(View.VISIBLE);
            rlNextUnselect.setVisibility(View.GONE);
        } else {
            rlNext.setVisibility(View.GONE);
            rlNextUnselect.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Serializes the current input as a JSON array of name/value objects in a fixed order,
     * BankName first and BranchName second. For example, bank "X Bank" and branch "Main" give
     * [{"name":"BankName","value":"X Bank"},{"name":"BranchName","value":"Main"}]. Values are sent
     * exactly as typed, without trimming.
     */
    private String buildFieldsJson() {
        JsonArray fieldsArray = new JsonArray();
        JsonObject bankField = new JsonObject();
        bankField.addProperty("name", "BankName");
        bankField.addProperty("value", edtBankName.getText().toString());
        fieldsArray.add(bankField);

        JsonObject branchField = new JsonObject();
        branchField.addProperty("name", "BranchName");
        branchField.addProperty("value", edtBranchName.getText().toString());
        fieldsArray.add(branchField);

        com.google.gson.Gson gson = new com.google.gson.Gson();
        return gson.toJson(fieldsArray);
    }

    /**
     * Builds the getBankList parameters: "country_code" is fixed to "IN", and "fields" holds the
     * JSON from buildFieldsJson. Because the JSON is built at call time, it reflects the current
     * text of both fields.
     */
    private Map<String, String> buildRequestParams() {
        Map<String, String> params = new HashMap<>();
        params.put("country_code", "IN");
        params.put("fields", buildFieldsJson());
        return params;
    }

    /**
     * Applies the focus look: the example hint, a fixed hint color, the visible label and the
     * selected background. On blur the background always reverts, but only an empty field also
     * gets back its placeholder hint, the placeholder color and a hidden label.
     */
    private void updateFieldState(EditText editText, TextView label, boolean hasFocus, String placeholder, String focusPlaceholder, RelativeLayout container) {
        if (hasFocus) {
            editText.setHint(focusPlaceholder);
            editText.setHintTextColor(Color.parseColor("#D9E0E0"));
            label.setVisibility(View.VISIBLE);
            container.setBackgroundResource(R.drawable.edt_select);
        } else {
            container.setBackgroundResource(R.drawable.edt_unselect);
            if (editText.getText().toString().length() == 0) {
                editText.setHint(placeholder);
                editText.setHintTextColor(Color.parseColor("#AEB6B7"));
                label.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows an error dialog with only a positive button, which dismisses it. Back and outside
     * touches are disabled, so the user must tap the button. It is used for responses whose code
     * is "1".
     */
    private void showErrorDialog18(String message) {
        PromptDialog dialog = new PromptDialog(getActivity(), 0);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitleText("Error");
        dialog.setContentVisible(true);
        dialog.setContent(message);
        dialog.setPositiveText("Ok, Got It");
        dialog.setNegativeVisible(false);
        dialog.setNegativeListener(null);
        dialog.setPositiveListener(prompt -> prompt.dismiss());
        dialog.show();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        toolbarListener = (StringListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_money_transfer_india_bank_step1, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The toolbar title is set only when getArguments() is non-null.
        if (getArguments() != null) {
            toolbarListener.onTextChanged("Add Beneficiary");
        }
    }

    /**
     * Bound to the Next view. The event is pushed before the connectivity check, so it is recorded
     * even offline; without a connection, this method does nothing more.
     */
    @OnClick
    public void onClick() {
        HashMap<String, Object> prodView = new HashMap<>();
        prodView.put("Bank Name", edtBankName.getText().toString());
        prodView.put("Branch Name", edtBranchName.getText().toString());
        clevertapApi.pushEvent("transfer_ind_noifsc_next", prodView);
        if (new NetworkChecker(getActivity()).isConnected()) {
            requestBankList();
        }
    }

    @OnClick
    public void onIFSCClick() {
        ((DashboardActivity) getActivity()).openIfscScreen();
    }


    @Override
    public void setupToolbar() {
        super.setupToolbar();
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        // Both fields share this fragment as their focus listener, and onFocusChange picks the
        // matching label and container by id.
        edtBankName.setOnFocusChangeListener(this);
        edtBranchName.setOnFocusChangeListener(this);

        edtBankName.addTextChangedListener(new TextWatcher() {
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

        edtBranchName.addTextChangedListener(new TextWatcher() {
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


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Records this screen in the shared AppSettings state and sets the window to resize its
        // content when the soft keyboard opens.
        AppSettings.currentScreen = ScreenNames.moneyTransferIndiaBankStep1Screen;
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is the bank search started in requestBankList
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // The chosen bank arrives as a Serializable extra under "searchList" and is cast to
            // BankListModel.Data.
            BankListModel.Data searchResult = (BankListModel.Data) data.getSerializableExtra("searchList");
            // view_fields hold display labels with spaces ("Bank Name"). api_fields hold the ids
            // and bank and branch names used for the request.
            ArrayList<FieldParamsModel> fieldParamsModels = new ArrayList<>();
            FieldParamsModel fieldParamsModel = new FieldParamsModel();
            fieldParamsModel.setKey("Bank Name");
            fieldParamsModel.setValue(searchResult.getBankName());
            fieldParamsModels.add(fieldParamsModel);
            FieldParamsModel fieldParamsModel1 = new FieldParamsModel();
            fieldParamsModel1.setKey("Branch Name");
            fieldParamsModel1.setValue(searchResult.getBranchName());
            fieldParamsModels.add(fieldParamsModel1);

            Map<String, String> fields = new HashMap<>();
            fields.put("bank_id", searchResult.getBankId());
            fields.put("branch_id", searchResult.getBranchId());
            fields.put("bank_name", searchResult.getBankName());
            fields.put("branch_name", searchResult.getBranchName());

            HashMap<String, Object> prodView = new HashMap<>();

            prodView.put("Bank Name", searchResult.getBankName());
            prodView.put("Branch Name", searchResult.getBranchName());

            // Pushes the chosen bank and branch names as an event before navigating.
            clevertapApi.pushEvent("transfer_ind_noifsc_bank_select", prodView);

            // The account screen gets the country fixed to India and empty "bank_selected" and
            // "branch_selected" values. Because MoneyTransferIndiaAccount copies "bank_selected"
            // into "bank_name", that value arrives empty, and the real names travel in api_fields.
            Fragment moneyTransferAccountInfoFragment = new MoneyTransferIndiaAccount();
            Bundle bundle = new Bundle();
            bundle.putSerializable("view_fields", fieldParamsModels);
            // The HashMap is cast to Serializable because the bundle accepts it only through
            // putSerializable.
            bundle.putSerializable("api_fields", (Serializable) fields);

            bundle.putString("country_code", "IN");
            bundle.putString("country", "India");
            // The names and purpose come from this fragment's own arguments, so this screen must
            // have been opened with them.
            bundle.putString("first_name", getArguments().getString("first_name"));
            bundle.putString("last_name", getArguments().getString("last_name"));
            bundle.putString("nick_name", getArguments().getString("nick_name"));
            bundle.putString("bank_selected", "");
            bundle.putString("branch_selected", "");
            bundle.putString("purpose_code", getArguments().getString("purpose_code"));
            bundle.putString("purpose_value", getArguments().getString("purpose_value"));
            // No "ifsc" or "ifscCode" key is set, so MoneyTransferIndiaAccount pushes its no-IFSC
            // event and sends ifsc as false.
            moneyTransferAccountInfoFragment.setArguments(bundle);
            ((DashboardActivity) getActivity()).addFragment(moneyTransferAccountInfoFragment, ScreenNames.moneyTransferIndiaAccountScreen);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Dispatches by view id. A view with any other id falls through without changing any
        // styling.
        switch (v.getId()) {
            case R.id.edtBankName:
                updateFieldState(edtBankName, tvBankName, hasFocus, "Bank Name *", " Example: State Bank of India, etc...", rlBank);
                break;
            case R.id.edtBranchName:
                updateFieldState(edtBranchName, tvBranchName, hasFocus, "Branch Name *", " Example: Coochebar, Bihar, etc...", rlBranch);
                break;
        }
    }
}
