/*
 * Screen where the user types an IFSC code to add an Indian bank beneficiary. Typing exactly 11
 * characters enables Next, and tapping Next runs a lookup by IFSC. While the lookup runs, the
 * spinner shows and window touches and Back are blocked. A successful result carries the bank
 * details and the beneficiary arguments this fragment was given on to the account screen. A
 * separate link replaces this screen with the bank-choice flow instead. onAttach and the view
 * binding must have run before any handler here uses titleCallback or the bound views.
 */
package com.ixdebex.view.fragments.money_transfer.add_beneficiary.bank.india;

import android.content.Context;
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
import com.ixdebex.view.activity.DashboardActivity;
import com.ixdebex.view.fragments.BaseFragment;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoneyTransferIndiaStep1 extends BaseFragment implements View.OnFocusChangeListener,
        TextWatcher, DashboardActivity.BackHandler {

    /**
     * Set in onAttach from the host context and used once in onViewCreated to set the toolbar
     * title.
     */
    BaseFragment.StringListener titleCallback;
    @BindView(R.id.edtIFSC)
    EditText edtIFSC;
    @BindView(R.id.rlIFSC)
    RelativeLayout rlIFSC;
    @BindView(R.id.tvIFSC)
    TextView tvIFSC;
    @BindView(R.id.rlNext)
    RelativeLayout rlNext;
    @BindView(R.id.rlNextUnselect)
    RelativeLayout rlNextUnselect;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.progress_circular)
    ProgressBar progress_circular;

    /**
     * Builds the form fields for getBankList: a fixed country code plus the JSON array from
     * buildIfscRequestFields.
     */
    private Map<String, String> buildRequestParams() {
        Map<String, String> fields = new HashMap<>();
        fields.put("country_code", "IN");
        fields.put("fields", buildIfscRequestFields());
        return fields;
    }

    /**
     * Wraps the typed code as one name/value pair in a JSON array string. For example, typing
     * ABCD0123456 gives [{"name":"BranchCode","value":"ABCD0123456"}].
     */
    private String buildIfscRequestFields() {
        JsonObject requestField = new JsonObject();
        requestField.addProperty("name", "BranchCode");
        requestField.addProperty("value", edtIFSC.getText().toString());

        JsonArray fields = new JsonArray();
        fields.add(requestField);
        return new Gson().toJson(fields);
    }

    /**
     * On focus it always shows the floating label, the focused hint and the selected background.
     * On blur it only switches the background, and it resets the hint and hides the label only
     * when the field is empty, so a typed value keeps its label visible.
     */
    private void styleIfscField(EditText editText, TextView label, boolean hasFocus,
                                String idleHint, String focusedHint, RelativeLayout container) {
        if (hasFocus) {
            editText.setHint(focusedHint);
            editText.setHintTextColor(Color.parseColor("#D9E0E0"));
            label.setVisibility(View.VISIBLE);
            container.setBackgroundResource(R.drawable.edt_select);
            return;
        }
        container.setBackgroundResource(R.drawable.edt_unselect);
        if (editText.getText().toString().length() == 0) {
            editText.setHint(idleHint);
            editText.setHintTextColor(Color.parseColor("#AEB6B7"));
            label.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a single-button error dialog that cannot be dismissed by Back or an outside touch;
     * only the Ok button closes it.
     */
    public void showErrorDialog(String message) {
        final PromptDialog alert = new PromptDialog(getActivity(), 0);
        alert.setCancelable(false);
        alert.setCanceledOnTouchOutside(false);
        alert.setTitleText("Error");
        alert.setContentVisible(true);
        alert.setContent(message);
        alert.setPositiveText("Ok, Got It");
        alert.setNegativeVisible(false);
        alert.setNegativeListener(null);
        alert.setPositiveListener(new PromptDialog.ClickListener() {
            @Override
            public void onClick(PromptDialog dialog) {
                dialog.dismiss();
            }
        });
        alert.show();
    }

    /**
     * Hides the Next text behind the spinner before the call. canGoBack reads the spinner's
     * visibility, so Back stays blocked until one of the callbacks hides the spinner again.
     */
    private void fetchBankByIfsc() {
        progress_circular.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.GONE);
        // Block touches while the lookup is running
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        new ApiClient().getApiService().getBankList(buildRequestParams())
                .enqueue(new Callback<BankListModel>() {
                    @Override
                    public void onResponse(Call<BankListModel> call, Response<BankListModel> response) {
                        // Both callbacks undo the spinner, the Next text and the touch block
                        // first, so the screen is usable again whatever the outcome.
                        progress_circular.setVisibility(View.GONE);
                        tvNext.setVisibility(View.VISIBLE);
                        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        // Clearing the field fires onTextChanged with length 0, which swaps Next
                        // back to its disabled look. A new lookup therefore needs the code typed
                        // again.
                        edtIFSC.getText().clear();

                        // Only a body that AlertHelper accepts is examined further; otherwise
                        // nothing beyond the reset above happens.
                        if (AlertHelper.checkResponse(response.body(), getActivity())) {
                            // Status is compared case-insensitively. The details come from the
                            // first entry of the returned data only.
                            if (response.body().getStatus().equalsIgnoreCase("success")) {
                                // viewFields holds labelled pairs for display on the next screen.
                                // apiFields below holds the same values under the request keys the
                                // account step sends on.
                                ArrayList<FieldParamsModel> viewFields = new ArrayList<>();
                                FieldParamsModel bankName = new FieldParamsModel();
                                bankName.setKey("Bank Name");
                                bankName.setValue(response.body().getData().get(0).getBankName());
                                viewFields.add(bankName);
                                FieldParamsModel branchName = new FieldParamsModel();
                                branchName.setKey("Branch Name");
                                branchName.setValue(response.body().getData().get(0).getBranchName());
                                viewFields.add(branchName);
                                FieldParamsModel branchCode = new FieldParamsModel();
                                branchCode.setKey("IFSC Code");
                                branchCode.setValue(response.body().getData().get(0).getBranchId());
                                viewFields.add(branchCode);

                                HashMap<String, String> apiFields = new HashMap<>();
                                apiFields.put("bank_id", response.body().getData().get(0).getBankId());
                                apiFields.put("branch_id", response.body().getData().get(0).getBranchId());
                                apiFields.put("bank_name", response.body().getData().get(0).getBankName());
                                apiFields.put("branch_name", response.body().getData().get(0).getBranchName());

                                // The bank and branch selections are passed empty, and the ifsc
                                // flag is true, so the account screen takes its bank details from
                                // this lookup. Names, country and purpose are copied from this
                                // fragment's own arguments.
                                Fragment fragment = new MoneyTransferIndiaAccount();
                                Bundle b = new Bundle();
                                b.putString("country_code", getArguments().getString("country_code"));
                                b.putString("country", getArguments().getString("country"));
                                b.putString("first_name", getArguments().getString("first_name"));
                                b.putString("last_name", getArguments().getString("last_name"));
                                b.putString("nick_name", getArguments().getString("nick_name"));
                                b.putString("bank_selected", "");
                                b.putString("branch_selected", "");
                                b.putString("ifscCode", response.body().getData().get(0).getBranchId());
                                b.putBoolean("ifsc", true);
                                b.putSerializable("view_fields", viewFields);
                                b.putSerializable("api_fields", apiFields);
                                b.putString("purpose_code", getArguments().getString("purpose_code"));
                                b.putString("purpose_value", getArguments().getString("purpose_value"));
                                fragment.setArguments(b);

                                ((DashboardActivity) getActivity()).addFragment(fragment, ScreenNames.moneyTransferIndiaAccountScreen);
                            } else if (response.body().getCode().equalsIgnoreCase("1")) {
                                showErrorDialog(response.body().getMsg());
                            } else {
                                ToastHelper.showToast(response.body().getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BankListModel> call, Throwable t) {
                        // A network failure only resets the UI and clears the field; no message is
                        // shown from here.
                        edtIFSC.getText().clear();
                        progress_circular.setVisibility(View.GONE);
                        tvNext.setVisibility(View.VISIBLE);
                        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    }
                });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement StringListener; otherwise this cast throws ClassCastException.
        titleCallback = (BaseFragment.StringListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_money_transfer_step1, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Records this screen as current in the shared AppSettings, then focuses the IFSC field
        // and opens the keyboard so the user can type at once.
        AppSettings.currentScreen = ScreenNames.moneyTransferIndiaStep1Screen;
        edtIFSC.requestFocus();
        showKeyboard(edtIFSC);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title is set only when arguments were supplied.
        if (getArguments() != null) {
            titleCallback.onTextChanged("Add Beneficiary");
        }
    }

    @Override
    public boolean canGoBack() {
        // Returns false while the lookup spinner is visible, so Back cannot leave the screen in
        // the middle of a request.
        if (progress_circular.getVisibility() == View.VISIBLE) {
            return false;
        } else {
            return true;
        }
    }


    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Exactly 11 characters shows the active Next button and hides the keyboard. Any other
        // length, including 12 or 0, shows the disabled one instead.
        if (s.toString().length() == 11) {
            hideKeyboard(getActivity());
            rlNext.setVisibility(View.VISIBLE);
            rlNextUnselect.setVisibility(View.GONE);
        } else {
            rlNext.setVisibility(View.GONE);
            rlNextUnselect.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        // The fragment itself handles both focus styling and the Next toggle, so both listeners
        // are attached to the single input.
        edtIFSC.setOnFocusChangeListener(this);
        edtIFSC.addTextChangedListener(this);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Passes the idle and focused hints to the shared styling routine.
        styleIfscField(edtIFSC, tvIFSC, hasFocus, "IFSC Code *", "Example: SBI0000058", rlIFSC);
    }

    @OnClick({R.id.rlNext})
    public void onClick() {
        // Without a connection the tap does nothing here.
        if (new NetworkChecker(getActivity()).isConnected()) {
            fetchBankByIfsc();
        }
    }

    @OnClick({R.id.tvNoIfsc})
    public void onNoIfscClick() {
        // Records the event before switching flows.
        clevertapApi.pushEvent("transfer_ind_noifsc");
        Fragment fragment = new MoneyTransferIndiaBankStep1();
        Bundle bundle = new Bundle();
        // Forwards the stored response and the beneficiary names and purpose. Unlike the IFSC
        // path, the country values are not forwarded.
        bundle.putSerializable("response", getArguments().getSerializable("response"));
        bundle.putString("first_name", getArguments().getString("first_name"));
        bundle.putString("last_name", getArguments().getString("last_name"));
        bundle.putString("nick_name", getArguments().getString("nick_name"));
        bundle.putString("purpose_code", getArguments().getString("purpose_code"));
        bundle.putString("purpose_value", getArguments().getString("purpose_value"));
        fragment.setArguments(bundle);
        ((DashboardActivity) getActivity()).popFragment();
        ((DashboardActivity) getActivity()).addFragment(fragment, ScreenNames.moneyTransferIndiaBankStep1Screen);
    }
}
