/*
 * Collects bank name and branch name search text, asks the bank list API for matching branches,
 * lets the user pick one in BankListActivity, and then opens MoneyTransferAddBenefAccount with
 * that choice. The field definitions arrive in the "response" argument, and setupToolbar wraps
 * them in BankFieldAdapter, which shows one EditText row per field and a footer row holding the
 * Next button. Typing re-runs isAllFieldsFilled to toggle Next, and a tap on Next calls
 * searchBank. The chosen branch comes back through onActivityResult with request code 100. The
 * adapter reads typed text straight from the visible rows through the layout manager, not from a
 * stored model.
 */
package com.ixdebex.view.fragments.money_transfer.add_beneficiary.bank.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.config.AppSettings;
import app.config.ScreenNames;
import app.network.ApiClient;

import com.ixdebex.pojo.Exchange.MoneyTransfer.BankListModel;
import com.ixdebex.pojo.Exchange.MoneyTransfer.BankParamsModel;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoneyTransferFieldBankFragment1 extends BaseFragment {
    private BankParamsModel bankParams;
    @BindView(R.id.rvBankField)
    RecyclerView rvBankField;
    /**
     * Set from the result extras in onActivityResult and forwarded as bank_selected and
     * branch_selected; both stay empty strings until a branch is picked.
     */
    private String bankName="", branchName="";
    /**
     * Assigned only in onActivityResult, as minimum 6 and maximum 16 or 50, then passed on as
     * acc_min_length and acc_max_length.
     */
    int accMaxLength, accMinLength;
    /**
     * The host activity, cast in onAttach; it receives the screen title.
     */
    private StringListener listener;
    private BankFieldAdapter adapter = null;

    /**
     * Kept across view destruction so that onCreateView can return the same hierarchy, with its
     * typed text, when the view is created again.
     */
    View rootView = null;
    /**
     * Becomes true once onCreateView has reused rootView; setupToolbar then skips rebuilding the
     * adapter, so the existing rows and their text are kept.
     */
    private boolean viewRecreated;
    private LinearLayoutManager layoutManager;

    public MoneyTransferFieldBankFragment1() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host does not implement StringListener, so
        // every activity hosting this fragment must implement it.
        listener = (StringListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call inflates the layout; any later call returns the stored view and
        // marks viewRecreated.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_addbenef_field_search_1, container, false);
        } else {
            viewRecreated = true;
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The title is set only when arguments were supplied.
        if (getArguments() != null) {
            listener.onTextChanged("Add Beneficiary");
        }
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();

        // Only on the first view creation is the adapter built from the "response" argument; the
        // country_code argument goes to the adapter for the search request and the analytics
        // events.
        if (!viewRecreated) {
            bankParams = (BankParamsModel) getArguments().getSerializable("response");

            // The same layout manager is handed to the adapter, which calls findViewByPosition on
            // it to read each field's EditText.
            layoutManager = new LinearLayoutManager(getActivity());
            rvBankField.setLayoutManager(layoutManager);
            adapter = new BankFieldAdapter(getActivity(), bankParams.getData(), layoutManager, getArguments().getString("country_code"));
            rvBankField.setAdapter(adapter);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Records this screen in the shared AppSettings.currentScreen field.
        AppSettings.currentScreen = ScreenNames.moneyTransferFieldBank1Screen;

        // Adjust-resize shrinks the window while the soft keyboard is open, instead of letting the
        // keyboard cover the lower rows.
        if (getActivity() != null)
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 is the request code searchBank uses to open BankListActivity. Because the
        // adapter calls the fragment's own startActivityForResult, the result lands here; any
        // other code, and any result other than OK, is ignored.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            String country_code = getArguments().getString("country_code");
            accMinLength = 6;
            // This is an exact, case-sensitive match: "PK" gives a 16-character limit and every
            // other code gives 50.
            accMaxLength = (country_code.equals("PK") ? 16 : 50);
            bankName = data.getExtras().getString("bankname");
            branchName = data.getExtras().getString("branchname");
            // The chosen branch record: its names fill the two display rows, and its ids and names
            // fill the api_fields map for the next screen.
            BankListModel.Data bankItem = (BankListModel.Data) data.getSerializableExtra("searchList");
            // view_fields carries two key/value rows in display order, Bank Name first and Branch
            // Name second.
            ArrayList<FieldParamsModel> fieldList = new ArrayList<>();
            FieldParamsModel model = new FieldParamsModel();
            model.setKey("Bank Name");
            model.setValue(bankItem.getBankName());
            fieldList.add(model);

            model = new FieldParamsModel();
            model.setKey("Branch Name");
            model.setValue(bankItem.getBranchName());
            fieldList.add(model);

            // api_fields holds the selected ids and names under the request-style keys bank_id,
            // branch_id, bank_name and branch_name.
            HashMap<String, Object> apiFields = new HashMap<>();
            apiFields.put("bank_id", bankItem.getBankId());
            apiFields.put("branch_id", bankItem.getBranchId());
            apiFields.put("bank_name", bankItem.getBankName());
            apiFields.put("branch_name", bankItem.getBranchName());

            HashMap<String, Object> map = new HashMap<>();
            map.put("Bank Name", bankItem.getBankName());
            map.put("Branch Name", bankItem.getBranchName());
            // The selection event is pushed only when the country code lowercases to "pk".
            if(country_code.toLowerCase().equals("pk"))clevertapApi.pushEvent("transfer_pak_bank_select", map);

            Fragment fragment = new MoneyTransferAddBenefAccount();
            // Besides the new field data, the country, name, nickname and purpose arguments this
            // fragment received are copied through unchanged.
            Bundle bundle = new Bundle();
            bundle.putSerializable("view_fields", fieldList);
            bundle.putSerializable("api_fields", apiFields);
            bundle.putString("country_code", getArguments().getString("country_code"));
            bundle.putString("country", getArguments().getString("country"));
            bundle.putString("first_name", getArguments().getString("first_name"));
            bundle.putString("last_name", getArguments().getString("last_name"));
            bundle.putString("nick_name", getArguments().getString("nick_name"));
            bundle.putString("purpose_code", getArguments().getString("purpose_code"));
            bundle.putString("purpose_value", getArguments().getString("purpose_value"));
            bundle.putString("bank_selected", bankName);
            bundle.putString("branch_selected", branchName);
            bundle.putInt("acc_max_length", accMaxLength);
            bundle.putInt("acc_min_length", accMinLength);
            // The next screen is added through DashboardActivity, so the host must be that
            // activity or the cast fails.
            fragment.setArguments(bundle);
            ((DashboardActivity) getActivity()).addFragment(fragment, ScreenNames.moneyTransferAddBenefAccountScreen);
        }
    }

    /**
     * Shows one editable row per entry in items, followed by a single footer row with the Next
     * button. footerHolder and currentItem remember the most recently bound footer holder and
     * field holder, and the validation and search helpers work through footerHolder.
     */
    public class BankFieldAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final RecyclerView.LayoutManager layoutManager;
        List<BankParamsModel.Data> items;
        Activity activity;
        /**
         * Null until the footer row is bound; updateNextButton and searchBank dereference it, so
         * they rely on the footer having been bound first.
         */
        VHFooter footerHolder;
        VHItem currentItem;
        String countryCode;

        public BankFieldAdapter(Activity activity, List<BankParamsModel.Data> items, RecyclerView.LayoutManager layoutManager, String countryCode) {
            this.activity = activity;
            this.items = items;
            this.layoutManager = layoutManager;
            this.countryCode = countryCode;
        }

        @Override
        public int getItemCount() {
            // The extra slot is the footer. With two fields the count is 3: positions 0 and 1 are
            // fields and position 2 is the footer.
            return items.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // 2 = footer row, 1 = field row
            return isFooterPosition(position) ? 2 : 1;
        }

        private boolean isFooterPosition(int position) {
            // The footer sits right after the last field, at index items.size().
            return position == items.size();
        }


        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof VHItem) {
                currentItem = (VHItem) holder;
                // Lowercases the field name and uppercases its first letter, so "BANK NAME"
                // becomes "Bank name". This label text is applied only to rows whose isShown() is
                // true.
                String capitalized = items.get(position).getName().toLowerCase();
                capitalized = capitalized.substring(0, 1).toUpperCase() + capitalized.substring(1);
                // Row 0 gets the bank hint and every later row gets the branch hint, whatever the
                // field's own name is.
                currentItem.edtFieldName.setHint(position == 0 ? "Bank Name *" : "Branch Name *");
                if (items.get(position).isShown()) {
                    currentItem.tvFieldName.setText(capitalized);
                    if (items.get(position).isRequired())
                        currentItem.tvFieldName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_asterics, 0);
                }

                // Copies the EditText's current filters and puts a 50-character LengthFilter in
                // front, so typed search text is capped at 50 characters while the earlier filters
                // keep working.
                ArrayList<InputFilter> filterList = new ArrayList<>(Arrays.asList(((VHItem) holder).edtFieldName.getFilters()));
                filterList.add(0, new InputFilter.LengthFilter(50));
                InputFilter[] newFilters = new InputFilter[filterList.size()];
                filterList.toArray(newFilters);
                currentItem.edtFieldName.setFilters(newFilters);



            } else if (holder instanceof VHFooter) {
                footerHolder = (VHFooter) holder;
                // The IFSC label is always hidden on this screen.
                footerHolder.tvSendWithIfsc.setVisibility(View.GONE);
                footerHolder.rlNext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Validation runs 200 ms after the keyboard is hidden. The search starts
                        // only when every field has at least 3 characters and NetworkChecker
                        // reports a connection; otherwise the tap does nothing further.
                        hideKeyboard();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                boolean isChecked = isAllFieldsFilled();
                                if (isChecked) {
                                    if (new NetworkChecker(activity).isConnected()) {
                                        firebaseAnalytics.logEvent("mtransfer_one_btrans_banksearch_success",null);
                                        searchBank();
                                    }
                                }
                            }
                        }, 200);
                    }
                });
            }
            // This is called only for field rows, with currentItem set to the row just bound.
            if (holder instanceof VHItem)
                bindFieldItem(currentItem, position);
        }

        /**
         * Wires focus styling and text watchers for a field row. Row 0 also gets focus and a
         * forced keyboard 200 ms after binding. Every row after the first reads its placeholder
         * and required flag from items.get(1).
         */
        private void bindFieldItem(VHItem currentItem, int position) {
            if (position == 0) {
                EditText field = currentItem.edtFieldName;
                RelativeLayout fieldLayout = currentItem.rlField;
                TextView label = currentItem.tvFieldName;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        field.requestFocus();
                        InputMethodManager inputMgr = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (inputMgr != null)
                            inputMgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                    }
                }, 200);

                field.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        // On focus, the hint becomes the field's placeholder with a leading space,
                        // the label is shown, the asterisk is added if the field is required, and
                        // the selected background is applied.
                        if (hasFocus) {
                            field.setHint(" " + items.get(0).getPlaceholder());
                            field.setHintTextColor(Color.parseColor("#DFE2E2"));
                            label.setVisibility(View.VISIBLE);
                            if (items.get(0).isRequired())
                                label.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_asterics, 0);
                            fieldLayout.setBackgroundResource(R.drawable.edt_select);
                        } else {
                            // On losing focus, an empty field gets its default hint back and hides
                            // its label, while a filled field keeps its label; both return to the
                            // unselected background.
                            if (field.getText().toString().length() == 0) {

                                field.setHintTextColor(Color.parseColor("#AEB6B7"));
                                field.setHint("Bank Name" + " *");
                                label.setVisibility(View.GONE);
                            }
                            fieldLayout.setBackgroundResource(R.drawable.edt_unselect);
                        }
                    }
                });
                field.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Each keystroke re-checks all fields, so the Next button follows the text
                        // at once.
                        isAllFieldsFilled();
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            } else if (items.size() > 1) {
                EditText field = currentItem.edtFieldName;
                RelativeLayout fieldLayout = currentItem.rlField;
                TextView label = currentItem.tvFieldName;

                field.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            field.setHint(" " + items.get(1).getPlaceholder());
                            field.setHintTextColor(Color.parseColor("#DFE2E2"));
                            label.setVisibility(View.VISIBLE);
                            if (items.get(1).isRequired())
                                label.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_asterics, 0);
                            fieldLayout.setBackgroundResource(R.drawable.edt_select);
                        } else {
                            if (field.getText().toString().length() == 0) {

                                field.setHintTextColor(Color.parseColor("#AEB6B7"));
                                field.setHint("Branch Name" + " *");
                                label.setVisibility(View.GONE);
                            }
                            fieldLayout.setBackgroundResource(R.drawable.edt_unselect);
                        }
                    }
                });
                field.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        isAllFieldsFilled();
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            }
        }

        /**
         * Shows the spinner in place of the Next label and posts the request with the typed search
         * values. On success it opens BankListActivity with request code 100, whose result returns
         * to the fragment's onActivityResult.
         */
        private void searchBank() {
            footerHolder.progress_circular.setVisibility(View.VISIBLE);
            footerHolder.tvNext.setVisibility(View.GONE);
            // setWindowFlag is paired with clearWindowFlag in both callbacks, so the window state
            // set here is undone whichever way the call ends.
            setWindowFlag(requireActivity());
            ApiClient apiClient = new ApiClient();

            apiClient.getApiService().getBankList(buildRequestParams()).enqueue(new Callback<BankListModel>() {
                @Override
                public void onResponse(Call<BankListModel> call, Response<BankListModel> response) {
                    footerHolder.progress_circular.setVisibility(View.GONE);
                    footerHolder.tvNext.setVisibility(View.VISIBLE);
                    clearWindowFlag(requireActivity());
                    // When AlertHelper.checkResponse returns false, nothing more happens here. A
                    // "success" status with data opens the picker, and a success without data does
                    // nothing.
                    if (!AlertHelper.checkResponse(response.body(), getActivity())) {
                    } else if (response.body().getStatus().equalsIgnoreCase("success")) {
                        if (response.body().getData() != null) {
                            Intent intent = new Intent(getActivity(), BankListActivity.class);
                            intent.putExtra("data", response.body());
                            startActivityForResult(intent, 100);
                        }
                    } else {
                        // Error code "1" gets the blocking error dialog; any other code gets only
                        // a toast.
                        if (response.body().getCode().equalsIgnoreCase("1"))
                            showError(response.body().getMsg());
                        else
                            ToastHelper.showToast(response.body().getMsg());
                    }
                }

                @Override
                public void onFailure(Call<BankListModel> call, Throwable t) {
                    // A network failure only restores the button; no message is shown.
                    footerHolder.progress_circular.setVisibility(View.GONE);
                    footerHolder.tvNext.setVisibility(View.VISIBLE);
                    clearWindowFlag(requireActivity());

                }
            });
        }


        private void showError(String message) {
            // The error dialog cannot be dismissed by back or by an outside touch; its single Ok
            // button closes it.
            PromptDialog promptDialog = new PromptDialog(getActivity(), 0);
            promptDialog.setCancelable(false);
            promptDialog.setCanceledOnTouchOutside(false);
            promptDialog.setTitleText("Error");
            promptDialog.setContentVisible(true);
            promptDialog.setContent(message);
            promptDialog.setPositiveText("Ok, Got It");
            promptDialog.setNegativeVisible(false);
            promptDialog.setNegativeListener(null);
            promptDialog.setPositiveListener(new PromptDialog.ClickListener() {
                @Override
                public void onClick(PromptDialog dialog) {
                    dialog.dismiss();
                }
            });
            promptDialog.show();
        }

        /**
         * The request carries the country code plus the fields array serialized as a JSON string.
         */
        private Map<String, String> buildRequestParams() {
            Map<String, String> params = new HashMap<>();
            params.put("country_code", countryCode);
            params.put("fields", buildFieldsJson(countryCode));
            return params;
        }


        /**
         * Reads each field's current text from its visible row, pairs it with the row's searchKey
         * as a name/value object, and returns the Gson JSON of the array; two rows typed "HBL" and
         * "Main" give two objects whose values are "HBL" and "Main". The same texts, keyed by
         * field name, go into an analytics event chosen by country.
         */
        private String buildFieldsJson(String country) {
            JsonArray fields = new JsonArray();
            HashMap<String, Object> map = new HashMap<>();
            for (int i = 0; i < items.size(); i++) {
                // Layout position i is field i because the footer comes after all the fields.
                View recyclerItem = layoutManager.findViewByPosition(i);
                JsonObject field = new JsonObject();
                EditText editText = recyclerItem.findViewById(R.id.edtFieldName);
                field.addProperty("name", items.get(i).getSearchKey());
                field.addProperty("value", editText.getText().toString());
                fields.add(field);
                map.put(items.get(i).getName(), editText.getText().toString());
            }

            // Codes "pk" and "ph", in any case, each push their own event; any other country
            // pushes a generic event that also records the country argument.
            if(country.toLowerCase().equals("pk")){
                clevertapApi.pushEvent("transfer_pak_bankdetails_next", map);
            }
            else if(country.toLowerCase().equals("ph")){
                clevertapApi.pushEvent("transfer_phl_bankdetails_search", map);
            }
            else{
                map.put("Country Selected", getArguments().getString("country"));
                clevertapApi.pushEvent("transfer_bankdetails_search", map);
            }
            return new com.google.gson.Gson().toJson(fields);
        }

        /**
         * Checks the fields in order and stops at the first one with fewer than 3 characters. Each
         * check also sets the Next button, so the button ends up reflecting the first short field,
         * or enabled if none is short. For example, "HBL" then "Ka" enables Next for row 0,
         * disables it for row 1, and returns false.
         */
        private boolean isAllFieldsFilled() {
            for (int i = 0; i < items.size(); i++) {
                View itemView = layoutManager.findViewByPosition(i);
                EditText editText = itemView.findViewById(R.id.edtFieldName);
                boolean isFilled = updateNextButton(i, editText);
                if (!isFilled) {
                    return false;
                }
            }
            return true;
        }

        private boolean updateNextButton(int currentPos, EditText currentText) {
            // Three characters is the minimum length. The enabled rlNext and the disabled
            // rlNextUnselect are toggled as a pair, so exactly one of them shows.
            if (currentText.getText().toString().length() >= 3) {
                footerHolder.rlNext.setVisibility(View.VISIBLE);
                footerHolder.rlNextUnselect.setVisibility(View.GONE);
                return true;
            } else {
                footerHolder.rlNext.setVisibility(View.GONE);
                footerHolder.rlNextUnselect.setVisibility(View.VISIBLE);
                return false;

            }
        }

        /**
         * Holder for a field row; ButterKnife.bind fills the three annotated views through the
         * matching _ViewBinding class.
         */
        public class VHItem extends RecyclerView.ViewHolder {

            @BindView(R.id.tvFieldName)
            TextView tvFieldName;
            @BindView(R.id.edtFieldName)
            EditText edtFieldName;
            @BindView(R.id.rlField)
            RelativeLayout rlField;

            public VHItem(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Holder for the footer row, bound the same way through its own _ViewBinding class.
         */
        public class VHFooter extends RecyclerView.ViewHolder {
            @BindView(R.id.rlNext)
            RelativeLayout rlNext;
            @BindView(R.id.rlNextUnselect)
            RelativeLayout rlNextUnselect;
            @BindView(R.id.tvNext)
            TextView tvNext;
            @BindView(R.id.progress_circular)
            ProgressBar progress_circular;
            @BindView(R.id.tvSendWithIfsc)
            TextView tvSendWithIfsc;

            public VHFooter(@NonNull View footerView) {
                super(footerView);
                ButterKnife.bind(this, footerView);
            }
        }

        /**
         * Hides the keyboard for whichever view in the activity has focus; with no focused view it
         * does nothing.
         */
        private void hideKeyboard() {
            View view = activity.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // View types come from getItemViewType: 2 inflates the footer layout, 1 inflates the
            // field layout, and any other value throws.
            if (viewType == 2) {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_field_footer, parent, false);
                return new VHFooter(itemView);
            } else if (viewType == 1) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_rak_bank_fields, parent, false);
                return new VHItem(view);
            }
            throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure you are using types correctly");
        }
    }
}
