/*
 * Shows mobile recharge receipts as ListView rows with the type, the total amount in AED, the
 * beneficiary name, a formatted date and a status badge. Tapping a row's notification area saves
 * that row's index in the shared position field. When the network is connected, the tap then opens
 * a success or failure receipt fragment through the hosting DashboardActivity, with the receipt
 * passed as a serializable argument. The context must therefore be a DashboardActivity. A status
 * equal to "SUCCESSFUL", ignoring case, chooses the success path for both the badge and the opened
 * screen.
 */
package com.ixdebex.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import app.config.ScreenNames;

import com.ixdebex.pojo.MobileRechargeReceipt;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.DateUtils;
import com.ixdebex.utils.NetworkChecker;
import com.ixdebex.view.activity.DashboardActivity;
import com.ixdebex.view.fragments.mobile_topup.MobileRechargeReceiptSuccessFragment;
import com.ixdebex.view.fragments.mobile_topup.MobileRechargeReceiptfailedFragment;

import java.text.ParseException;
import java.util.List;

public class TransactionHistoryAdapter2 extends BaseAdapter {

    Context context;
    /**
     * Holds the holder of the row being bound at the moment; each getView call overwrites it.
     */
    private TransactionViewHolder holder;
    public List<MobileRechargeReceipt.Data> receipts;
    /**
     * Index of the last tapped row, written by the click listener and read by openReceiptFragment.
     * It is separate from getView's parameter of the same name.
     */
    int position;

    public TransactionHistoryAdapter2(Context context, List<MobileRechargeReceipt.Data> receipts) {
        this.context = context;
        this.receipts = receipts;
    }

    @Override
    public int getCount() {
        return receipts.size();
    }

    @Override
    public Object getItem(int position) {
        // Hands back the index itself; the receipt is read from the public receipts list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.row_top_up_transaction_history, null);
            holder = new TransactionViewHolder();

            holder.type = (TextView) convertView.findViewById(R.id.tvType);
            holder.date = (TextView) convertView.findViewById(R.id.tvDate);
            holder.amount = (TextView) convertView.findViewById(R.id.tvSourceAmount);
            holder.name = (TextView) convertView.findViewById(R.id.tvName);
            holder.notification = (RelativeLayout) convertView.findViewById(R.id.rlNotification);
            holder.statusIcon = (ImageView) convertView.findViewById(R.id.ivStatus);
            holder.statusCard = (CardView) convertView.findViewById(R.id.cvStatus);
            convertView.setTag(holder);
        } else {
            holder = (TransactionViewHolder) convertView.getTag();
        }

        // A new listener is attached on every bind, so a recycled row always captures the position
        // it now shows.
        holder.notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TransactionHistoryAdapter2.this.position = position;
                // The position is saved even when there is no connection, but the receipt screen
                // only opens when there is one.
                if (new NetworkChecker(context).isConnected())
                    openReceiptFragment();
            }
        });

        // Any other status value gets the failed icon and card colour.
        if (receipts.get(position).getStatus().equalsIgnoreCase("SUCCESSFUL")) {
            holder.statusIcon.setImageResource(R.drawable.ic_success);
            holder.statusCard.setCardBackgroundColor(Color.parseColor("#34D79C"));
        } else {
            holder.statusIcon.setImageResource(R.drawable.ic_failed);
            holder.statusCard.setCardBackgroundColor(Color.parseColor("#FF3D71"));
        }

        // Capitalise the first letter of the beneficiary name, lowercase the rest
        String beneficiaryName = "";
        // For example, "ABC DEF" becomes "Abc def", because only the very first character is
        // uppercased.
        if (receipts.get(position).getBeneficiaryFullName() != null){
            beneficiaryName = (receipts.get(position).getBeneficiaryFullName().
                    substring(0, 1).toUpperCase() + receipts.get(position).getBeneficiaryFullName().
                    substring(1).toLowerCase());
        }
        holder.type.setText(receipts.get(position).getRechargeType());

        holder.amount.setText(String.format("AED %s",receipts.get(position).getTotalAmount().getAmount()));
        holder.name.setText(beneficiaryName);
        // A missing name leaves beneficiaryName empty, and that hides the name view.
        holder.name.setVisibility(!beneficiaryName.isEmpty() ? View.VISIBLE : View.GONE);

        // The date arrives as "<date>T<time>"; keep the date and the first nine characters of the time
        String[] dateTimeArray = receipts.get(position).getDate().split("T");
        // A time part of "12:34:56.789" keeps "12:34:56.", dot included. A time part shorter than
        // nine characters, or a value without "T", throws an index exception here.
        String date = dateTimeArray[0] +" "+ dateTimeArray[1].substring(0,9);
        try {
            holder.date.setText(DateUtils.formatDate(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return convertView;
    }

    private void openReceiptFragment() {
        // Both branches build the same arguments, with the receipt under "response" and "history"
        // under "from". Only the fragment class and the screen name differ.
        if (receipts.get(position).getStatus().equalsIgnoreCase("SUCCESSFUL")){
            Fragment receiptFragment= new MobileRechargeReceiptSuccessFragment();
            Bundle b = new Bundle();
            b.putSerializable("response", receipts.get(position));
            b.putString("from", "history");
            receiptFragment.setArguments(b);
            ((DashboardActivity) context).addFragment(receiptFragment, ScreenNames.mobileRechargeReceiptSuccessScreen);

        }else {
            Fragment receiptFragment= new MobileRechargeReceiptfailedFragment();
            Bundle b = new Bundle();
            b.putSerializable("response", receipts.get(position));
            b.putString("from", "history");
            receiptFragment.setArguments(b);
            ((DashboardActivity) context).addFragment(receiptFragment, ScreenNames.mobileRechargeReceiptFailedScreen);

        }
    }

    private static class TransactionViewHolder {
        TextView type;
        TextView amount;
        TextView date;
        TextView name;
        RelativeLayout notification;
        ImageView statusIcon;
        CardView statusCard;
    }
}
