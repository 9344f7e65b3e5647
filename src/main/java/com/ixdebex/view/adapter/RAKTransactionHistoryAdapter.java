/*
 * Lists money transfers and opens a payment receipt for the tapped one. addItems appends rows and
 * clear drops them, and both refresh the whole list. Every row uses one layout, and
 * ViewHolder.bind fills date, name, type, amount and status icon and colour for its position. A
 * tap copies that row's fields into a Bundle and passes a MoneyTransferPaymentReceiptFragment to
 * the hosting DashboardActivity.
 */
package com.ixdebex.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppSettings;
import app.config.ScreenNames;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdebex.pojo.Exchange.MoneyTransfer.MTIndividualTransactionModel;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.DateUtils;
import com.ixdebex.view.activity.DashboardActivity;
import com.ixdebex.view.fragments.money_transfer.transaction.MoneyTransferPaymentReceiptFragment;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RAKTransactionHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    Context context;
    List<MTIndividualTransactionModel.Data> items;

    public RAKTransactionHistoryAdapter(Context context)
    {
        this.context=context;
        items=new ArrayList<>();
        // The returned analytics instance is not stored, and nothing else in this adapter uses it.
        FirebaseAnalytics.getInstance(context);
    }

    public void addItems(List<MTIndividualTransactionModel.Data> newItems){
        // Rows accumulate across calls, so call clear first to replace the list rather than extend
        // it.
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder , final int i) {

        // onCreateViewHolder only ever creates this adapter's ViewHolder, so this check passes for
        // every row it binds.
        if (viewHolder instanceof ViewHolder){
            ((ViewHolder) viewHolder).bind(i);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        return new ViewHolder (LayoutInflater.from(context).inflate(R.layout.row_rak_transaction_history, viewGroup, false));
    }



    /**
     * The receipt reads these bundle keys. "total_debited" is the amount plus the fee (which holds
     * the VAT), and "from" is always "list".
     */
    private void openReceipt(int i){
        AppSettings.locationEnabled = false;
        Bundle bundle = new Bundle();
        bundle.putString("benef_name", items.get(i).getBeneficiaryFullName());

        bundle.putString("purpose", items.get(i).getPaymentPurpose());
        bundle.putString("amount", items.get(i).getAmount());
        bundle.putString("dest_amount", items.get(i).getConvertedAmount());
        bundle.putString("fee", items.get(i).getFee());
        // The total uses the default locale and rounds to two decimals. For example, amount "100"
        // and fee "5.25" give "105.25". A non-numeric amount or fee makes parseDouble throw before
        // the receipt opens.
        bundle.putString("total_debited", String.format("%.2f", Double.parseDouble(items.get(i).getAmount()) + Double.parseDouble(items.get(i).getFee())));
        bundle.putString("trn_date", items.get(i).getTransactionDate());
        bundle.putString("currency", items.get(i).getCurrency());
        bundle.putString("transactionReference", items.get(i).getReferenceNumber());
        bundle.putString("transactionId", items.get(i).getId());
        bundle.putString("status", items.get(i).getStatus());
        bundle.putString("from", "list");

        // Casting the context to DashboardActivity throws if the adapter was built with any other
        // context.
        Fragment fragment = new MoneyTransferPaymentReceiptFragment();
        fragment.setArguments(bundle);
        ((DashboardActivity)context).addFragment(fragment, ScreenNames.moneyTransferPaymentReceiptScreen);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvType)
        TextView tvType;
        @BindView(R.id.tvSourceAmount)
        TextView tvSourceAmount;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.ivStatus)
        ImageView ivStatus;
        @BindView(R.id.cvStatus)
        CardView cvStatus;
        @BindView(R.id.rlTransaction)
        RelativeLayout rlTransaction;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
        public void bind(final int i){
            // The date must contain a 'T' and at least nine characters after it, or the indexing
            // and substring calls throw. For a time of the form hh:mm:ss, the ninth character is
            // whatever follows the seconds. If parsing fails, only the stack trace is printed and
            // tvDate keeps the text it showed before.
            String[] datearr = items.get(i).getTransactionDate().split("T");
            String dateString = datearr[0]+" "+datearr[1].substring(0,9);
            try {
                tvDate.setText(DateUtils.formatDate(dateString));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Status is matched case-insensitively. A null or unknown status shows the name, type
            // and unformatted amount with no status icon or colour.
            tvName.setText(items.get(i).getBeneficiaryFullName());
            tvType.setText(items.get(i).getTransferType());
            tvSourceAmount.setText(String.format("AED %s", items.get(i).getAmount()));
            // Holders are recycled, so the icon and colour are reset first. Without this, a row
            // with an unknown status would keep the previous row's status icon.
            ivStatus.setBackgroundResource(0);
            cvStatus.setCardBackgroundColor(Color.TRANSPARENT);
            if(items.get(i).getStatus() != null) {
                // The three matched statuses reformat the amount to two decimals in the default
                // locale. For example, "50" shows as "AED 50.00", while the default above shows
                // "AED 50". A non-numeric amount throws here.
                if (items.get(i).getStatus().toLowerCase().equalsIgnoreCase("pending")) {
                    tvName.setText(items.get(i).getBeneficiaryFullName());
                    tvType.setText(items.get(i).getTransferType());
                    ivStatus.setBackgroundResource(R.drawable.ic_pending);
                    cvStatus.setCardBackgroundColor(Color.parseColor("#EBE000"));
                    tvSourceAmount.setText(String.format("AED %s",String.format(Locale.getDefault(), "%.2f", Double.parseDouble(items.get(i).getAmount()))));
                } else if (items.get(i).getStatus().toLowerCase().equalsIgnoreCase("successful")) {
                    tvName.setText(items.get(i).getBeneficiaryFullName());
                    tvType.setText(items.get(i).getTransferType());
                    ivStatus.setBackgroundResource(R.drawable.ic_success);
                    cvStatus.setCardBackgroundColor(Color.parseColor("#29C500"));
                    tvSourceAmount.setText(String.format("AED %s",String.format(Locale.getDefault(), "%.2f", Double.parseDouble(items.get(i).getAmount()))));

                } else if (items.get(i).getStatus().toLowerCase().equalsIgnoreCase("failed")) {
                    tvName.setText(items.get(i).getBeneficiaryFullName());
                    tvType.setText(items.get(i).getTransferType());
                    ivStatus.setBackgroundResource(R.drawable.ic_failed);
                    cvStatus.setCardBackgroundColor(Color.parseColor("#FF3D71"));
                    tvSourceAmount.setText(String.format("AED %s",String.format(Locale.getDefault(), "%.2f", Double.parseDouble(items.get(i).getAmount()))));

                }
            }
            // The listener captures the index from this bind. Because addItems and clear both
            // refresh the whole list, each row is rebound and its index stays current.
            rlTransaction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openReceipt(i);
                }
            });
        }
    }
}
