/*
 * Shows the receipt for a completed mobile recharge from the MobileRechargeReceipt.Data passed
 * under "response". onAttach takes the host as a ValueListener, and onViewCreated uses it to set
 * the toolbar title and colour when arguments exist. setupToolbar fills in the amount, date,
 * number, fee, beneficiary name and secret code, and hides the rows whose values are null.
 */
package com.ixdebex.view.fragments.mobile_topup;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdebex.pojo.MobileRechargeReceipt;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.DateUtils;
import com.ixdebex.view.fragments.BaseFragment;

import app.config.AppSettings;
import app.config.ScreenNames;

import java.text.ParseException;

public class MobileRechargeReceiptSuccessFragment extends BaseFragment {
    TextView tvAmount;
    TextView tvMsg;
    TextView tvDate;
    TextView tvNumber;
    TextView tvFees;
    TextView tvSecretCode;
    TextView tvBenefName;
    LinearLayout llMobile;
    LinearLayout llName;
    LinearLayout llSecretCode;

    /**
     * Host listener for the title; the host must implement ValueListener, or the cast in onAttach
     * throws.
     */
    private ValueListener callback;

    MobileRechargeReceipt.Data receipt;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        callback = (ValueListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_topuppaymentconfirmation_success, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            callback.onValueChanged("Mobile Recharge Confirmation", getResources().getColor(R.color.toolbar_title_color));
        }
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        receipt = (MobileRechargeReceipt.Data) getArguments().getSerializable("response");
        // Each amount shows as currency, a space, then amount; e.g. currency AED and amount 10.00
        // give "AED 10.00".
        tvAmount.setText(String.format("%s %s", receipt.getTotalAmount().getCurrency(), receipt.getTotalAmount().getAmount()));
        tvMsg.setText(String.format("Payment of AED %s has been debited from your card",
                receipt.getTotalAmount().getAmount()));
        // Join the date part with the first nine characters of the time part
        String[] date = receipt.getDate().split("T");
        // Expects a T and at least nine characters after it: with no T, date[1] is out of bounds,
        // and with a shorter time part, substring throws. A ParseException from formatDate is only
        // logged and leaves tvDate unchanged.
        String dateTime = date[0] + " " + date[1].substring(0, 9);
        try {
            tvDate.setText(DateUtils.formatDate(dateTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        tvNumber.setText(receipt.getMobileNumber());
        tvFees.setText(String.format("%s %s", receipt.getFeeAmount().getCurrency(), receipt.getFeeAmount().getAmount()));
        tvBenefName.setText(receipt.getBeneficiaryFullName());
        // The secret code row shows only when the receipt carries a code.
        if (receipt.getSecretCode() != null) {
            llSecretCode.setVisibility(View.VISIBLE);
            tvSecretCode.setText(receipt.getSecretCode());
        } else llSecretCode.setVisibility(View.GONE);
        // The name and mobile rows hide when their value is null; their text is set above either
        // way.
        llName.setVisibility(receipt.getBeneficiaryFullName() == null ? View.GONE : View.VISIBLE);
        llMobile.setVisibility(receipt.getMobileNumber() == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // Records this screen in the shared AppSettings.currentScreen.
        AppSettings.currentScreen = ScreenNames.mobileRechargeReceiptSuccessScreen;
    }
}
