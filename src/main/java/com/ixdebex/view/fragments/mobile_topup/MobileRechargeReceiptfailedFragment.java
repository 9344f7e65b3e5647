/*
 * Shows the receipt of a failed mobile recharge from the MobileRechargeReceipt.Data passed under
 * the "response" argument. onAttach keeps the host as a ValueListener, and onViewCreated sets the
 * toolbar title through it. setupToolbar fills the bound views from the receipt, and onCreate
 * records the screen in the shared AppSettings.currentScreen.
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

public class MobileRechargeReceiptfailedFragment extends BaseFragment {
    TextView tvMsg;
    TextView tvBenefName;
    TextView tvNumber;
    TextView tvAmount;
    TextView tvDate;
    TextView tvDesc;
    TextView tvValidity;
    TextView tvreceiptText;
    TextView tvFees;
    LinearLayout llName;
    LinearLayout llMobile;

    MobileRechargeReceipt.Data receipt;

    BaseFragment.ValueListener listener;



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement BaseFragment.ValueListener; any other host makes this
        // cast throw ClassCastException.
        listener = (BaseFragment.ValueListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_topuppaymentconfirmation_failed, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listener.onValueChanged("Mobile Recharge Confirmation", getResources().getColor(R.color.toolbar_title_color));


    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();


        // Reads the receipt from the arguments; the view fields must already have been filled by
        // MobileRechargeReceiptfailedFragment_ViewBinding before this runs.
        receipt = (MobileRechargeReceipt.Data) getArguments().getSerializable("response");

        tvAmount.setText(String.format("%s %s", receipt.getTotalAmount().getCurrency(), receipt.getTotalAmount().getAmount()));
        tvMsg.setText(String.format("Payment of AED %s has failed. Please try again later.", receipt.getTotalAmount().getAmount()));

        // Splits the timestamp at "T", then joins the date part and the first nine characters of
        // the time part with a space, as the input for DateUtils.formatDate.
        String[] dateString = receipt.getDate().split("T");
        String date = dateString[0] + " " + dateString[1].substring(0, 9);
        try {
            tvDate.setText(DateUtils.formatDate(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        tvNumber.setText(receipt.getMobileNumber());
        tvFees.setText(String.format("%s %s", receipt.getFeeAmount().getCurrency(), receipt.getFeeAmount().getAmount()));
        tvBenefName.setText(receipt.getBeneficiaryFullName());

        // A null name or number hides its whole row, but an empty string still leaves the row
        // visible.
        llName.setVisibility(receipt.getBeneficiaryFullName()==null?View.GONE:View.VISIBLE);

        llMobile.setVisibility(receipt.getMobileNumber()==null?View.GONE:View.VISIBLE);

        // With null remarks the receipt text keeps its layout visibility. Empty remarks hide it,
        // and any other text is shown.
        if(receipt.getRemarks() != null){
            if(receipt.getRemarks().length()>0){
                tvreceiptText.setVisibility(View.VISIBLE);
                tvreceiptText.setText(receipt.getRemarks());
            }else{

                tvreceiptText.setVisibility(View.GONE);
            }

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppSettings.currentScreen = ScreenNames.mobileRechargeReceiptFailedScreen;
    }
}
