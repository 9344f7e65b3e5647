/*
 * Runs a screen for requesting a card statement, either for a period picked from a server-supplied
 * list or for a from/to date range. onActivityCreated stores today's date and fills the type
 * spinner, and onResume fetches the email, periods and fee that fill the period spinner and button
 * labels. Picking a type switches between the period and date fields and between the active and
 * inactive Next buttons (rlNext and rlNextUnselect). Submitting validates the form, asks the user
 * to confirm the fee, and posts a request built from the current fields.
 */
package com.ixdebex.view.fragments;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdebex.pojo.BasePojo;
import com.ixdebex.pojo.Exchange.StatementData;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.AlertHelper;
import com.ixdebex.utils.AppPreferences;
import com.ixdebex.utils.DateUtils;
import com.ixdebex.utils.LoadingDialog;
import com.ixdebex.utils.NetworkChecker;
import com.ixdebex.utils.PromptDialog;
import com.ixdebex.view.activity.DashboardActivity;
import com.ixdebex.view.adapter.HintSpinnerAdapter;
import com.ixdebex.view.adapter.SpinnerAdapter;

import app.config.AppSettings;
import app.config.ScreenNames;
import app.network.ApiClient;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


public class CardStatementFragment extends BaseFragment implements AdapterView.OnItemSelectedListener {

    @BindView(R.id.rlPeriod) RelativeLayout rlPeriod;
    @BindView(R.id.llDate) LinearLayout llDate;
    @BindView(R.id.spnStatementType) Spinner spnStatementType;
    @BindView(R.id.spnPeriod) Spinner spnPeriod;
    @BindView(R.id.edtToDate) EditText edtToDate;
    @BindView(R.id.edtFromDate) EditText edtFromDate;
    @BindView(R.id.tvMsg) TextView tvMsg;
    @BindView(R.id.tvStatementPeriod) TextView tvStatementPeriod;
    @BindView(R.id.tvToDate) TextView tvToDate;
    @BindView(R.id.tvFromDate) TextView tvFromDate;
    @BindView(R.id.tvEmail) TextView tvEmail;
    @BindView(R.id.tvStatementError) TextView tvStatementError;
    @BindView(R.id.tvToDateError) TextView tvToDateError;
    @BindView(R.id.tvFromDateError) TextView tvFromDateError;
    @BindView(R.id.tvNext) TextView tvNext;
    @BindView(R.id.tvNext1) TextView tvNext1;
    @BindView(R.id.rlNext) RelativeLayout rlNext;
    @BindView(R.id.rlNextUnselect) RelativeLayout rlNextUnselect;
    @BindView(R.id.svMain) ScrollView svMain;
    @BindView(R.id.llMain) LinearLayout llMain;
    BaseFragment.StringListener listener;
    /**
     * Server id of the chosen period, taken from periodIds; validateDates treats 0 as no period
     * chosen.
     */
    int selectedPeriodId;
    /**
     * fromDate and toDate are built by the pickers as year-month-day with no padding, for example
     * month index 0 becoming 1; the yyyy-MM-dd parser used throughout still reads them because
     * numeric fields accept fewer digits. statementAmount is the fee text from the last load.
     */
    private String currentDate, fromDate, toDate, statementAmount;
    /**
     * Overwritten by buildParams on every submit.
     */
    String reportType, fromDateValue, toDateValue, deliveryMethod;
    /**
     * Period ids in the same order as the period spinner rows, so a row position indexes its id.
     */
    private ArrayList<Integer> periodIds;
    /**
     * Address from the last successful load, passed to EmailFragment under the key "email".
     */
    String email = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // listener is assigned only under the same condition that onViewCreated checks before using it; the
        // two checks must stay in step.
        if (!new AppPreferences(getActivity()).isBalanceCheck())
            listener = (BaseFragment.StringListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_card_statement, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Statement details are fetched again each time onResume runs.
        loadStatement();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!new AppPreferences(getActivity()).isBalanceCheck())
            listener.onTextChanged("Statements");
    }

    /**
     * Opens a date picker that starts on today and cannot go past currentDate.
     */
    @OnClick
    public void onFromDateClick() {

        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {

                        // The picker's month is zero-based, hence the +1.
                        fromDate = selectedYear + "-" + (selectedMonth + 1) + "-" + selectedDay;
                        tvFromDate.setVisibility(View.VISIBLE);
                        edtFromDate.setText(DateUtils.toDisplayDate(fromDate));
                        // If the new start is later than the chosen end, the end date is cleared
                        // and the inactive button returns, so the range must be picked again.
                        // Equal dates count as not after, so a one-day range is kept.
                        if (toDate != null && isAfter(fromDate, toDate)) {
                            toDate = null;
                            edtToDate.setText("");
                            rlNext.setVisibility(View.GONE);
                            rlNextUnselect.setVisibility(View.VISIBLE);
                        }
                    }
                }, year, month, day);

        // If currentDate fails to parse, maxDate stays 0, which is the epoch in milliseconds, and
        // that becomes the upper limit.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        long maxDate = 0;
        try {
            maxDate = format.parse(currentDate).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        datePickerDialog.getDatePicker().setMaxDate(maxDate);
        datePickerDialog.show();

    }

    /**
     * Hard copies go through ContactUsFragment with type "hard copy statement"; this screen's own
     * request always sends soft_copy.
     */
    @OnClick
    public void onHardCopyClick() {

        Fragment contactUsFragment = new ContactUsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", "hard copy statement");
        contactUsFragment.setArguments(bundle);
        ((DashboardActivity) getActivity()).addFragment(contactUsFragment, "ContactUsFragment");
    }

    /**
     * Both spinners share this listener, so the spinner's view id decides which branch runs.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        switch (parent.getId()) {
            case R.id.spnStatementType:
                // The type spinner gets a top margin of -12 dp while a real type is chosen and 0
                // for the hint row; the params object is changed in place.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)
                        spnStatementType.getLayoutParams();
                params.setMargins(0, dpToPx(-12.0F), 0, 0);
                rlPeriod.setVisibility(View.GONE);
                // The code treats position 0 as the hint row (validateStatementType rejects it), 1
                // as "By month" and 2 as "By date", in the order setupStatementTypes adds them.
                if (position == 1) {
                    // By month enables submit at once, because showPeriodFields resets the period
                    // spinner to its first row.
                    rlNext.setVisibility(View.VISIBLE);
                    rlNextUnselect.setVisibility(View.GONE);
                    showPeriodFields();
                    tvStatementPeriod.setVisibility(View.VISIBLE);
                } else if (position == 2) {
                    // By date keeps the inactive button until onToDateClick sets an end date.
                    rlNext.setVisibility(View.GONE);
                    rlNextUnselect.setVisibility(View.VISIBLE);
                    showDateFields();
                    tvStatementPeriod.setVisibility(View.VISIBLE);
                } else {
                    params.setMargins(0, 0, 0, 0);
                    tvStatementPeriod.setVisibility(View.GONE);
                    llDate.setVisibility(View.GONE);
                    tvStatementPeriod.setVisibility(View.GONE);
                    rlNext.setVisibility(View.GONE);
                    rlNextUnselect.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.spnPeriod:
                // Maps the selected row to its server id through periodIds, which populatePeriods
                // fills in row order.
                selectedPeriodId = periodIds.get(parent.getSelectedItemPosition());
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @OnClick
    public void onSubmitClick() {

        if (validateForm()) {
            showConfirmDialog();
        }
    }

    /**
     * The end-date picker opens only after a start date exists; otherwise an error asks for the
     * from date first.
     */
    @OnClick
    public void onToDateClick() {

        if (fromDate != null) {
            tvFromDateError.setVisibility(View.GONE);
            Calendar cal = Calendar.getInstance();
            int year = cal.get(Calendar.YEAR);
            int month = cal.get(Calendar.MONTH);
            int day = cal.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.DatePickerDialogTheme,
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
                            // Same unpadded year-month-day form as fromDate, so isAfter can
                            // compare the two.
                            toDate = selectedYear + "-" + (selectedMonth + 1) + "-" + selectedDay;
                            tvToDate.setVisibility(View.VISIBLE);
                            edtToDate.setText(DateUtils.toDisplayDate(toDate));
                            // A picked end date is enough to enable submit, since the picker's
                            // limits keep it between fromDate and currentDate.
                            rlNext.setVisibility(View.VISIBLE);
                            rlNextUnselect.setVisibility(View.GONE);
                        }
                    }, year, month, day);
            // The minimum is fromDate and the maximum is currentDate, so the end can never come
            // before the start; if either string fails to parse, the limits not yet set stay at 0.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            long minDate = 0, maxDate = 0;
            try {
                Date convertedFromDate = format.parse(fromDate);
                Date currenDate = format.parse(currentDate);
                minDate = convertedFromDate.getTime();
                maxDate = currenDate.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            datePickerDialog.getDatePicker().setMinDate(minDate);
            datePickerDialog.getDatePicker().setMaxDate(maxDate);
            datePickerDialog.show();

        } else {
            tvFromDateError.setVisibility(View.VISIBLE);
            tvFromDateError.setText(getActivity().getString(R.string.please_choose_from_date));
        }

    }

    /**
     * Hands the loaded address and the origin "statement" to EmailFragment, which
     * DashboardActivity adds on top of this screen.
     */
    @OnClick
    public void onUpdateEmail() {

        Fragment emailFragment = new EmailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("email", email);
        bundle.putString("from", "statement");
        emailFragment.setArguments(bundle);
        ((DashboardActivity) getActivity()).addFragment(emailFragment, ScreenNames.emailScreen);
    }

    /**
     * Registers this fragment on both spinners; onItemSelected tells them apart by view id.
     */
    @Override
    public void setupListeners() {
        super.setupListeners();
        spnStatementType.setOnItemSelectedListener(this);
        spnPeriod.setOnItemSelectedListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedState) {
        super.onActivityCreated(savedState);
        // currentDate must be set here before either date picker opens, because both pickers parse
        // it for their limits.
        AppSettings.currentScreen = ScreenNames.cardStatementScreen;
        currentDate = DateUtils.getCurrentDate();
        setupStatementTypes();
    }

    /**
     * query the statement email, available periods and fee
     */
    private void loadStatement() {
        // A loading dialog covers the call, and the response and failure callbacks both dismiss
        // it. Because onResume calls this method, the data is reloaded each time the fragment
        // resumes.
        LoadingDialog dialog = LoadingDialog.show(getActivity());

        new ApiClient().getApiService().getStatementPageData().enqueue(new Callback<StatementData>() {
            @Override
            public void onResponse(Call<StatementData> call, Response<StatementData> response) {
                if (dialog != null)
                   dialog.dismissLoading();

                // AlertHelper.checkResponse gates all handling of the body; when it returns false,
                // or the status is not "success", nothing on screen changes here.
                if (AlertHelper.checkResponse(response.body(), getActivity())) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        // An empty email shows the llMain layout instead of the form in svMain, so
                        // periods and fee are only filled when an email exists.
                        if (response.body().getData().getEmail().length() > 0) {
                            svMain.setVisibility(View.VISIBLE);
                            llMain.setVisibility(View.GONE);
                            tvEmail.setText(response.body().getData().getEmail());
                            // Rebuilds the period spinner and periodIds on every successful load.
                            populatePeriods(response.body().getData().getPeriod());
                            tvMsg.setText(response.body().getMsg());
                            // statementAmount and email are kept for the confirmation message and
                            // for EmailFragment.
                            statementAmount = response.body().getData().getStatement_amount();
                            email = response.body().getData().getEmail();
                            // Both Next buttons get the same label, for example "Soft Copy
                            // Statement - AED 25" when the amount is "25".
                            tvNext1.setText("Soft Copy Statement - AED " + response.body().getData().getStatement_amount());
                            tvNext.setText("Soft Copy Statement - AED " + response.body().getData().getStatement_amount());
                        } else {
                            svMain.setVisibility(View.GONE);
                            llMain.setVisibility(View.VISIBLE);
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<StatementData> call, Throwable t) {
                dialog.dismissLoading();
            }
        });
    }

    /**
     * Builds the form body for requestStatement from the current widgets and also stores the
     * values in the report fields.
     */
    private Map<String, String> buildParams() {

        // By date (position 2) sends "from_to" with the display dates converted back to server
        // form; any other position sends "period" with empty date strings.
        if (spnStatementType.getSelectedItemPosition() == 2) {
            reportType = "from_to";
            fromDateValue = DateUtils.toServerDate(edtFromDate.getText().toString());
            toDateValue = DateUtils.toServerDate(edtToDate.getText().toString());
        } else {
            reportType = "period";
            fromDateValue = "";
            toDateValue = "";
        }
        deliveryMethod = "soft_copy";
        Map<String, String> params = new HashMap<>();
        // The report type is sent under the key r_from_date.
        params.put("r_from_date", reportType);
        params.put("delivery_method", deliveryMethod);
        // selectedPeriodId is sent for both report types, for example id 3 becomes "3".
        params.put("period", "" + selectedPeriodId);
        params.put("from_date", fromDateValue);
        params.put("to_date", toDateValue);

        return params;
    }

    /**
     * form validations
     *
     * @return - requirement based on fields
     */
    private boolean validateForm() {
        // The && stops at the first failure, so date and period errors appear only after a type is
        // chosen.
        return validateStatementType() && validateDates();
    }

    /**
     * query post user statment req
     */
    private void submitRequest() {
        LoadingDialog dialog = LoadingDialog.show(getActivity());

        new ApiClient().getApiService()
                .requestStatement(buildParams()).enqueue(new Callback<BasePojo>() {
            @Override
            public void onResponse(Call<BasePojo> call, Response<BasePojo> response) {
                dialog.dismissLoading();
                // A success status shows a dialog that leaves the screen on ok, another status
                // shows the server message as an error, and a network failure shows the connection
                // error.
                if (AlertHelper.checkResponse(response.body(), getActivity())) {

                    if (response.body().getStatus().equalsIgnoreCase("success"))
                        showSuccess(response.body().getMsg());
                    else showError(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<BasePojo> call, Throwable t) {
                dialog.dismissLoading();
                showConnectionError();
            }
        });

    }


    /**
     * Compares two yyyy-MM-dd strings as dates and is true only when the first is strictly later;
     * an unparsable input gives false.
     */
    private boolean isAfter(String first, String second) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            return format.parse(first).after(format.parse(second));
        } catch (ParseException e) {
            return false;
        }
    }

    private void showDateFields() {
        llDate.setVisibility(View.VISIBLE);
        rlPeriod.setVisibility(View.GONE);
    }

    private void showPeriodFields() {
        llDate.setVisibility(View.GONE);
        rlPeriod.setVisibility(View.VISIBLE);
        // Each switch to By month resets the period spinner to its first row.
        spnPeriod.setSelection(0);
    }

    /**
     * Builds the labels, values and periodIds in one pass, so adapter row i and periodIds.get(i)
     * always describe the same period.
     */
    private void populatePeriods(List<StatementData.Periods> periods) {

        List<String> label = new ArrayList<>();
        List<String> value = new ArrayList<>();
        periodIds = new ArrayList<>();
        for (StatementData.Periods item : periods) {
            label.add(item.getLabel());
            value.add(item.getValue());
            periodIds.add(Integer.valueOf(item.getId()));
        }
        SpinnerAdapter adapter = new SpinnerAdapter(getActivity(), label, value);
        spnPeriod.setAdapter(adapter);
    }

    /**
     * These two entries follow the hint "Select period", and their order fixes positions 1 and 2,
     * which onItemSelected, buildParams and validateDates test.
     */
    private void setupStatementTypes() {
        List<String> statementTypes = new ArrayList<>();
        statementTypes.add("By month");
        statementTypes.add("By date");
        HintSpinnerAdapter adapter = new HintSpinnerAdapter(getActivity(), "Select period", statementTypes);
        spnStatementType.setAdapter(adapter);

    }

    /**
     * show dialog of confirmation
     */
    private void showConfirmDialog() {

        // The fee shown is the statementAmount from the last load.
        String messagge = "You will be charged AED " + statementAmount + " for your soft copy statement.\n" +
                "We will send you the statement by email.";

        PromptDialog dialog = new PromptDialog(getActivity(), 0);
        dialog.setTitleText("Statement Email");
        dialog.setContent(messagge);
        dialog.setPositiveText("CONFIRM");
        dialog.setNegativeVisible(true);
        dialog.setNegativeText("CANCEL");
        dialog.setNegativeListener(null);
        dialog.setPositiveListener(new PromptDialog.ClickListener() {
            @Override
            public void onClick(PromptDialog dialog) {
                dialog.dismiss();
                // The request is sent only when NetworkChecker reports a connection; otherwise the
                // dialog just closes.
                if (new NetworkChecker(getActivity()).isConnected())
                    submitRequest();
            }
        });
        dialog.show();

    }

    /**
     * show error dialog
     *
     * @param message - error message
     */
    private void showError(String message) {
        PromptDialog dialogError = new PromptDialog(getActivity(), 0);
        dialogError.setTitleText("Error");
        dialogError.setContent(message);
        dialogError.setPositiveText("ok");
        dialogError.setNegativeVisible(false);
        dialogError.setNegativeListener(null);
        dialogError.setPositiveListener(new PromptDialog.ClickListener() {
            @Override
            public void onClick(PromptDialog dialog) {
                dialog.dismiss();
            }
        });
        dialogError.show();
    }

    /**
     * show message dialog on success
     *
     * @param message - success message
     */
    private void showSuccess(String message) {
        PromptDialog successDialog = new PromptDialog(getActivity(), 0);
        successDialog.setTitleText("Congratulations!");
        successDialog.setContent(message);
        successDialog.setPositiveText("ok");
        successDialog.setNegativeVisible(false);
        successDialog.setNegativeListener(null);
        successDialog.setPositiveListener(new PromptDialog.ClickListener() {
            @Override
            public void onClick(PromptDialog dialog) {
                dialog.dismiss();
                ((DashboardActivity) getActivity()).popBackStackOrExit();
            }
        });
        successDialog.show();
    }

    /**
     * For By date, both text fields must be non-empty, checked start first; the first empty one
     * shows its error and returns false. For By month, a period id of 0 fails.
     */
    private boolean validateDates() {
        if (spnStatementType.getSelectedItemPosition() == 2) {
            if (edtFromDate.getText().toString().length() > 0) {
                tvFromDateError.setVisibility(View.GONE);
                if (edtToDate.getText().toString().length() > 0) {
                    tvToDateError.setVisibility(View.GONE);
                    return true;
                } else {
                    tvToDateError.setVisibility(View.VISIBLE);
                    tvToDateError.setText("Please choose to date");
                    return false;
                }
            } else {
                tvFromDateError.setVisibility(View.VISIBLE);
                tvFromDateError.setText("Please choose from date");
                return false;
            }

        } else {
            if (selectedPeriodId != 0) {
                return true;
            } else {
                tvStatementError.setVisibility(View.VISIBLE);
                tvStatementError.setText("Please choose period");
                return false;
            }
        }
    }

    private boolean validateStatementType() {
        // Any position other than the hint row passes, and the type error is hidden.
        if (spnStatementType.getSelectedItemPosition() != 0) {
            tvStatementError.setVisibility(View.GONE);
            return true;
        } else {
            tvStatementError.setVisibility(View.VISIBLE);
            tvStatementError.setText("Please select period");
            return false;
        }
    }

}
