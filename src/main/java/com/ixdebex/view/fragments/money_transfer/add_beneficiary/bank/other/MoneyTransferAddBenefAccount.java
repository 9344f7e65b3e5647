/*
 * Collects a beneficiary's bank account details, either as a domestic account number or as a
 * Pakistan IBAN, and passes them on to the next add-beneficiary screen. The view is inflated once
 * and then reused, so isFirstView controls which setup steps run again. bindViews picks the entry
 * mode from the "country_code" argument and sets input filters. bindTextWatchers toggles the Next
 * button between its enabled and disabled layouts as the user types. The switch handlers move
 * between the two modes. onProceed pushes an event through clevertapApi and copies the incoming
 * arguments, plus the entered identifier, into the next fragment's Bundle.
 */
package com.ixdebex.view.fragments.money_transfer.add_beneficiary.bank.other;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Selection;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdebex.uae.my_salary.R;
import com.ixdebex.view.activity.DashboardActivity;
import com.ixdebex.view.customviews.PrefixEdittext;
import com.ixdebex.view.fragments.BaseFragment;
import com.ixdebex.view.fragments.BaseFragment.StringListener;

import app.config.AppSettings;
import app.config.ScreenNames;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Reads its arguments Bundle throughout, so the caller must supply "country_code",
 * "acc_min_length" and "acc_max_length" before the view is bound.
 */
public class MoneyTransferAddBenefAccount extends BaseFragment {
    /**
     * True while the IBAN layout is shown; onProceed uses it to choose which field becomes
     * "account_id" and whether the IBAN event is pushed.
     */
    boolean isIban;

    LinearLayout llAccount;
    PrefixEdittext edtIBAN;
    LinearLayout llIBAN;
    EditText edtAccountNumber;

    TextView tvIban;
    TextView tvAccountnumber;
    TextView tvSwithToIBAN;

    RelativeLayout rlNext;
    RelativeLayout rlNextUnselect;
    TextView tvNext;
    RelativeLayout rlIBAN;
    RelativeLayout rlAccountNumber;
    LinearLayout llBottomFields;
    ProgressBar progress_circular;
    /**
     * Accepts exactly 22 characters: two digits, four uppercase letters, then sixteen digits.
     */
    String ibanPattern = "^[0-9]{2}[A-Z]{4}[0-9]{16}$";
    private StringListener callback;
    /**
     * Kept across onCreateView calls so the typed text and the attached listeners survive when the
     * fragment's view is recreated.
     */
    private View cachedView;
    private boolean isFirstView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement StringListener, otherwise this cast throws ClassCastException at
        // attach time.
        callback = (StringListener) context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first inflation counts as a first view; bindViews and onActivityCreated skip
        // their one-time setup when the view is reused.
        if (cachedView == null) {
            cachedView = inflater.inflate(R.layout.fragment_addbenef_account_information, container, false);
            isFirstView = true;
        } else {
            isFirstView = false;
            // A View can have only one parent, so the cached view is detached from its old
            // container before it is returned for reattachment.
            try {
                ((ViewGroup) cachedView.getParent()).removeView(cachedView);
            } catch (Exception e) {

            }

        }

        return cachedView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Asks the host, through the StringListener callback, to show this screen's title.
        callback.onTextChanged("Add Beneficiary");


    }

    @Override
    public void bindViews() {
        super.bindViews();
        // On a reused view the mode, visibility and focus from the first binding are already in
        // place, so only the Next state is reset.
        if (isFirstView) {

            if (getArguments() != null) {
                // Only Pakistan starts in IBAN mode; every other country gets just the account
                // number field, with the switch-to-IBAN link hidden.
                if (getArguments().getString("country_code").toLowerCase().equals("pk")) {
                    llIBAN.setVisibility(View.VISIBLE);
                    llAccount.setVisibility(View.GONE);
                    isIban = true;
                    // Focus and the keyboard are requested in a posted Runnable, so they run after
                    // the IBAN field has been laid out.
                    edtIBAN.post(new Runnable() {
                        @Override
                        public void run() {
                            edtIBAN.requestFocus();
                            showKeyboard(edtIBAN);
                            applyFieldState(edtIBAN, tvIban, true, "IBAN *", "e.g. 22RTYP123456731345678", rlIBAN);
                        }
                    });
                } else {
                    isIban = false;
                    llIBAN.setVisibility(View.GONE);
                    llAccount.setVisibility(View.VISIBLE);
                    tvSwithToIBAN.setVisibility(View.GONE);
                    edtAccountNumber.requestFocus();
                    showKeyboard(edtAccountNumber);
                    applyFieldState(edtAccountNumber, tvAccountnumber, true, "Account Number *", "Enter beneficiary account number", rlAccountNumber);

                }
            }
        } else {
            // Coming back to a reused view always enables Next, without checking the IBAN pattern
            // or the account length.
            edtIBAN.requestFocus();

            rlNextUnselect.setVisibility(View.GONE);
            rlNext.setVisibility(View.VISIBLE);
        }
        // The field's existing filters are kept. The character filter goes first, so the length
        // limit counts only the characters that survive it.
        List<InputFilter> mFilters = new ArrayList<InputFilter>
                (Arrays.asList(edtAccountNumber.getFilters()));
        if (getArguments().getString("country_code").toLowerCase().equals("np")|| getArguments().getString("country_code").toLowerCase().equals("bd")
                || getArguments().getString("country_code").toLowerCase().equals("lk")) {
            mFilters.add(0, new AlphanumericFilter());
        } else {
            mFilters.add(0, new DigitsOnlyFilter());

        }
        // Example: with "acc_max_length" 16, a paste that leaves 20 digits after the digit filter
        // is cut to 16.
        mFilters.add(1, new InputFilter.LengthFilter(getArguments().getInt("acc_max_length")));
        InputFilter[] newFilters = new InputFilter[mFilters.size()];
        newFilters = mFilters.toArray(newFilters);
        edtAccountNumber.setFilters(newFilters);
        // Nepal, Bangladesh and Sri Lanka accept letters, so they get a text keyboard to match the
        // AlphanumericFilter; the rest get a numeric one.
        if (getArguments().getString("country_code").toLowerCase().equals("np")|| getArguments().getString("country_code").toLowerCase().equals("bd")
                || getArguments().getString("country_code").toLowerCase().equals("lk")) {
          edtAccountNumber.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
            edtAccountNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        // Checks the IBAN again whenever focus enters or leaves the field, so the Next state
        // matches the current text even without a fresh keystroke.
        edtIBAN.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (edtIBAN.getText().toString().matches(ibanPattern)) {
                    rlNextUnselect.setVisibility(View.GONE);
                    rlNext.setVisibility(View.VISIBLE);
                } else {
                    rlNextUnselect.setVisibility(View.VISIBLE);
                    rlNext.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Styles a field as focused (hint text, visible title label, selected background) or as
     * unfocused. When unfocused, the title moves into the hint only if the field is empty, so
     * typed text never hides behind a bare label.
     */
    private void applyFieldState(EditText edittext, TextView textView, boolean isSelect, String titleText, String hintText, RelativeLayout relativeLayout) {
        if (isSelect) {
            edittext.setHint(hintText);
            edittext.setHintTextColor(Color.parseColor("#DFE2E2"));
            textView.setVisibility(View.VISIBLE);
            relativeLayout.setBackgroundResource(R.drawable.edt_select);
        } else {
            if (edittext.getText().toString().length() == 0) {
                edittext.setHint(titleText);
                textView.setVisibility(View.GONE);
            }
            relativeLayout.setBackgroundResource(R.drawable.edt_unselect);
        }
    }

    @OnClick
    public void onProceed() {

        // The IBAN event is extra. The account-number event below is pushed in every mode, and it
        // is empty when only an IBAN was typed.
        if (isIban) {
            HashMap<String,Object> IBANMap = new HashMap<>();
            IBANMap.put("IBAN Number",edtIBAN.getText().toString());
            clevertapApi.pushEvent("transfer_pak_iban_next",IBANMap);
        }
        HashMap<String,Object> AccountMap = new HashMap<>();
        AccountMap.put("Account Number",edtAccountNumber.getText().toString());
        // The event name depends on country: Pakistan, the Philippines, or a shared name for all
        // others.
        if(getArguments().getString("country_code").toLowerCase().equals("pk")) {
            clevertapApi.pushEvent("transfer_pak_noiban_acno_next",AccountMap);
        }
        else if(getArguments().getString("country_code").toLowerCase().equals("ph")) {
            clevertapApi.pushEvent("transfer_phl_bankdetails_acno_next",AccountMap);
        }
        else{
            clevertapApi.pushEvent("transfer_bankdetails__acno",AccountMap);
        }
        Fragment fragment = new MoneyTransferAddBeneficiaryFragment3();
        Bundle b = new Bundle();
        b.putString("country_code", getArguments().getString("country_code"));
        b.putString("country", getArguments().getString("country"));
        b.putString("first_name", getArguments().getString("first_name"));
        b.putString("last_name", getArguments().getString("last_name"));
        b.putString("nick_name", getArguments().getString("nick_name"));
        b.putString("type", AppSettings.alternateCode);
        b.putBoolean("ifsc", false);
        b.putString("bank_name", getArguments().getString("bank_selected"));
        // In IBAN mode the country letters are prepended, e.g. "12ABCD1234567890123456" becomes
        // "PK12ABCD1234567890123456" (24 characters); otherwise the raw account number is sent.
        b.putString("account_id", isIban ? "PK" + edtIBAN.getText().toString() : edtAccountNumber.getText().toString());
        b.putBoolean("isIBAN", isIban);
        b.putSerializable("view_fields", getArguments().getSerializable("view_fields"));
        b.putSerializable("api_fields", getArguments().getSerializable("api_fields"));
        b.putString("purpose_code", getArguments().getString("purpose_code"));
        b.putString("purpose_value", getArguments().getString("purpose_value"));


        fragment.setArguments(b);
        ((DashboardActivity) getActivity()).addFragment(fragment, ScreenNames.moneyTransferAddBeneficiary3Screen);

    }

    @OnClick
    public void onSwitchToAccount() {
        clevertapApi.pushEvent("transfer_pak_noiban");
        // The IBAN text is cleared, so a half-typed IBAN can never reach onProceed after switching
        // modes.
        edtIBAN.getText().clear();
        isIban = false;
        llIBAN.setVisibility(View.GONE);
        llAccount.setVisibility(View.VISIBLE);

        // The hint here is "Enter your account number", which differs from the hint set for
        // non-Pakistan countries in bindViews.
        edtAccountNumber.post(new Runnable() {
            @Override
            public void run() {
                edtAccountNumber.requestFocus();
                showKeyboard(edtAccountNumber);
                applyFieldState(edtAccountNumber, tvAccountnumber, true, "Account Number *", "Enter your account number", rlAccountNumber);
            }
        });


    }

    @OnClick
    public void onSwitchToIban() {
        // Clears the account number for the same reason onSwitchToAccount clears the IBAN. Unlike
        // that path, it does not restyle the field with applyFieldState.
        edtAccountNumber.getText().clear();
        isIban = true;
        llIBAN.setVisibility(View.VISIBLE);
        llAccount.setVisibility(View.GONE);
        edtIBAN.post(new Runnable() {
            @Override
            public void run() {
                edtIBAN.requestFocus();
                showKeyboard(edtIBAN);
            }
        });
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppSettings.currentScreen  = ScreenNames.moneyTransferAddBenefAccountScreen;
        // Keeps the soft keyboard showing while this screen is on display.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // Watchers are added only on first creation; adding them again to the reused EditTexts
        // would stack duplicate listeners.
        if (isFirstView) {
            bindTextWatchers();
        }
    }

    private void bindTextWatchers() {
        // Puts the cursor at the end of any existing IBAN text.
        Selection.setSelection(edtIBAN.getText(), edtIBAN.getText().length());


        edtIBAN.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Once the full pattern matches, Next is enabled and the keyboard closes, because
                // the IBAN has a fixed length and needs no more input.
                if (charSequence.toString().matches(ibanPattern)) {
                    rlNextUnselect.setVisibility(View.GONE);
                    rlNext.setVisibility(View.VISIBLE);
                    hideKeyboard(getActivity());
                } else {
                    rlNextUnselect.setVisibility(View.VISIBLE);
                    rlNext.setVisibility(View.GONE);
                }
                // A single "p" typed into the IBAN field is discarded
                if ((i2 == 1) && (charSequence.toString().toLowerCase()).equals("p")) {
                    edtIBAN.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });
        edtAccountNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(getArguments()!=null){
                    // Example: with "acc_min_length" 8, Next turns on at the eighth character and
                    // turns off again if the user deletes back to seven.
                    if (charSequence.toString().length() >= getArguments().getInt("acc_min_length")) {
                        rlNextUnselect.setVisibility(View.GONE);
                        rlNext.setVisibility(View.VISIBLE);
                    } else  {
                        rlNextUnselect.setVisibility(View.VISIBLE);
                        rlNext.setVisibility(View.GONE);
                    }
                    // Reaching the maximum length closes the keyboard, since the LengthFilter
                    // blocks any further input anyway.
                    if(charSequence.toString().length()==getArguments().getInt("acc_max_length")){
                        hideKeyboard(getActivity());
                    }
                }


            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });
    }

    /**
     * Strips every non-digit from inserted text, so a paste of "12-34 56" becomes "123456".
     */
    public class DigitsOnlyFilter implements InputFilter {

        public DigitsOnlyFilter() {

        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder builder = new StringBuilder();

            for (int i = start; i < end; i++) {
                char currentChar = source.charAt(i);
                if (Character.isDigit(currentChar)) {
                    builder.append(currentChar);
                }
            }

            int sourceLength = end - start;
            // Returning null tells the platform to accept the source unchanged. A string is
            // returned only when at least one character was dropped.
            if (builder.length() == sourceLength) {
                return null;
            } else {
                return builder.toString();
            }
        }
    }

    /**
     * Works the same way as DigitsOnlyFilter but keeps letters as well as digits, so "AB-12"
     * becomes "AB12".
     */
    public class AlphanumericFilter implements InputFilter {
        public AlphanumericFilter() {

        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder builder = new StringBuilder();
            for (int i = start; i < end; i++) {
                char currentChar = source.charAt(i);
                if (Character.isLetterOrDigit(currentChar)) {
                    builder.append(currentChar);
                }
            }
            int sourceLength = end - start;
            if (builder.length() == sourceLength) {
                return null;
            } else {
                return builder.toString();
            }
        }

    }
}
