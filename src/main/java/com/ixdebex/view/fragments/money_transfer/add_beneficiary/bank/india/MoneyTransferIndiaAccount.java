/*
 * Collects the beneficiary account number for an Indian bank beneficiary and forwards it, together
 * with the details received in the fragment arguments, to MoneyTransferAddBeneficiaryFragment3.
 * The host context must implement StringListener: onAttach casts it, and onViewCreated uses it to
 * set the toolbar title. A text watcher switches between the active and inactive Next containers
 * based on input length, and a focus listener restyles the field through updateFieldState. Tapping
 * Next runs onProceed, which pushes an event and, when the input is not empty, builds a new Bundle
 * and adds the next fragment through DashboardActivity.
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

import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.ToastHelper;
import com.ixdebex.view.activity.DashboardActivity;
import com.ixdebex.view.fragments.BaseFragment;
import com.ixdebex.view.fragments.money_transfer.add_beneficiary.bank.other.MoneyTransferAddBeneficiaryFragment3;

import java.util.HashMap;

public class MoneyTransferIndiaAccount extends BaseFragment {

    /**
     * Set in onAttach and used in onViewCreated. A host that does not implement StringListener
     * fails with ClassCastException at attach time.
     */
    private StringListener toolbarListener;

    /**
     * MoneyTransferIndiaAccount_ViewBinding assigns these view fields from the inflated layout,
     * and its unbind sets them to null again, so they are usable only between those two calls.
     */
    RelativeLayout rlNext;
    RelativeLayout rlNextUnselect;
    TextView tvNext;
    ProgressBar progress_circular;
    EditText edtAccountNumber;
    RelativeLayout rlAccountNumber;
    TextView tvAccountnumber;

    /**
     * Switches the field between its focused and unfocused look. On focus, the field shows the
     * focus hint in a fixed hint color, reveals the floating label and uses the selected
     * background. On blur, the background always reverts, but the placeholder returns and the
     * label hides only when the field is empty. For example, blurring with "12345" keeps the label
     * visible, while blurring with an empty field hides it.
     */
    private void updateFieldState(EditText editText, TextView label, boolean hasFocus, String placeholder, String focusPlaceholder, RelativeLayout container) {
        if (hasFocus) {
            editText.setHint(focusPlaceholder);
            editText.setHintTextColor(Color.parseColor("#D9E0E0"));
            label.setVisibility(View.VISIBLE);
            container.setBackgroundResource(R.drawable.edt_select);
        } else {
            if (editText.getText().toString().length() == 0) {
                editText.setHint(placeholder);
                label.setVisibility(View.GONE);
            }
            container.setBackgroundResource(R.drawable.edt_unselect);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        toolbarListener = (StringListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_addbenef_india_account_information, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        toolbarListener.onTextChanged("Add Beneficiary");
    }


    /**
     * Runs when the bound Next view is clicked. The event is pushed only when arguments exist, and
     * its name depends on whether the arguments contain an "ifscCode" key; only the IFSC event
     * carries the code. Navigation is checked separately on a non-empty account number, so empty
     * input still records the event and then shows a toast.
     */
    @OnClick
    public void onProceed() {

        HashMap<String, Object> prodView = new HashMap<>();

        if (getArguments() != null) {

            if (getArguments().containsKey("ifscCode")) {


                prodView.put("IFSC code", getArguments().getString("ifscCode"));
                prodView.put("Account Number", edtAccountNumber.getText().toString());

                clevertapApi.pushEvent("transfer_ind_ifsc_next", prodView);

            } else {

                prodView.put("Account Number", edtAccountNumber.getText().toString());
                clevertapApi.pushEvent("transfer_ind_noifsc_acno_next", prodView);

            }
        }
        // The next bundle copies the names, country, purpose and the view_fields and api_fields
        // from this fragment's arguments. It adds the typed number as "account_id", takes
        // "bank_name" from the incoming "bank_selected" key, and sets "type" from
        // AppSettings.alternateCode.
        if (edtAccountNumber.getText().toString().length() > 0) {
            Fragment add_bene = new MoneyTransferAddBeneficiaryFragment3();
            Bundle bundle = new Bundle();
            bundle.putString("country_code", getArguments().getString("country_code"));
            bundle.putString("country", getArguments().getString("country"));
            bundle.putString("first_name", getArguments().getString("first_name"));
            bundle.putString("last_name", getArguments().getString("last_name"));
            bundle.putString("nick_name", getArguments().getString("nick_name"));
            bundle.putString("type", AppSettings.alternateCode);
            bundle.putString("bank_name", getArguments().getString("bank_selected"));
            bundle.putString("account_id", edtAccountNumber.getText().toString());
            bundle.putSerializable("view_fields", getArguments().getSerializable("view_fields"));
            bundle.putSerializable("api_fields", getArguments().getSerializable("api_fields"));
            bundle.putString("purpose_code", getArguments().getString("purpose_code"));
            bundle.putString("purpose_value", getArguments().getString("purpose_value"));

            // Only the presence of an "ifsc" key decides the flag, not its value.
            // MoneyTransferIndiaBankStep1 sets no such key, so arriving from that screen sends
            // false.
            if (getArguments().containsKey("ifsc")) {
                bundle.putBoolean("ifsc", true);
            }else {
                bundle.putBoolean("ifsc", false);

            }

            // The arguments are attached before addFragment so the new fragment can read them once
            // it is created.
            add_bene.setArguments(bundle);
            ((DashboardActivity) getActivity()).addFragment(add_bene, ScreenNames.moneyTransferAddBeneficiary3Screen);
        } else {
            ToastHelper.showToast("Please enter beneficiary Account number");
        }
    }

    @Override
    public void setupListeners() {
        super.setupListeners();

        // Only the on-change callback acts. Each keystroke, deletion or paste re-checks the whole
        // text, so deleting from "123456" to "12345" hides the active Next again.
        edtAccountNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Next becomes active only once at least six characters are entered
                if (s.toString().length() < 6) {
                    rlNext.setVisibility(View.GONE);
                    rlNextUnselect.setVisibility(View.VISIBLE);
                } else {
                    rlNext.setVisibility(View.VISIBLE);
                    rlNextUnselect.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edtAccountNumber.setOnFocusChangeListener((v, hasFocus) -> {
            updateFieldState(edtAccountNumber, tvAccountnumber, hasFocus, "Account Number *", "Enter beneficiary account number", rlAccountNumber);
        });

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keeps the soft keyboard visible on this screen. The focus request is posted so that it
        // runs after the view is attached, when requestFocus and showKeyboard can take effect.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // Records this screen in the shared AppSettings state.
        AppSettings.currentScreen = ScreenNames.moneyTransferIndiaAccountScreen;

        edtAccountNumber.post(() -> {
            edtAccountNumber.requestFocus();
            showKeyboard(edtAccountNumber);
        });
    }
}
