/*
 * Shows recent account transactions grouped into rows. Each element of transactions holds a
 * trn_data list, whose entries are inflated as child views into the row's llRecent under the first
 * entry's display date. setTransactions appends to the caller's list and first removes the most
 * recently inflated child from the most recently bound holder. Both of those references are set
 * only in onBindViewHolder, so at least one bind must have happened before setTransactions is
 * called.
 */
package com.ixdebex.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdebex.pojo.CheckBalance;
import com.ixdebex.uae.my_salary.R;

import java.util.List;

public class TransactionHistoryAdapter extends RecyclerView.Adapter<TransactionHistoryAdapter.ViewHolder>{

    Context context;
    public List<CheckBalance.TransactionData> transactions;
    /**
     * The last holder bound and the last child view inflated are overwritten on every bind and
     * read by setTransactions.
     */
    private ViewHolder holder;
    private View currentView;

    public TransactionHistoryAdapter(Context context, List<CheckBalance.TransactionData> transactions){
        this.context = context;
        this.transactions = transactions;
    }

    @Override
    public TransactionHistoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_recent_transaction,parent,false);
        return new TransactionHistoryAdapter.ViewHolder(view);
    }

    private void addTransaction(CheckBalance.TransactionData transactionData){
        transactions.add(transactionData);
        // The insert index is the new last position. For example, appending to a list of three
        // notifies position 3.
        notifyItemInserted(transactions.size() - 1);
    }

    public void setTransactions(List<CheckBalance.TransactionData> transactionDataList){
        // removeViewInLayout removes the child without requesting a layout. The notifyItemInserted
        // calls that follow cause the list to update.
        holder.llRecent.removeViewInLayout(currentView);
        for(CheckBalance.TransactionData transactionData : transactionDataList){
            addTransaction(transactionData);
        }
    }

    @Override
    public void onBindViewHolder(TransactionHistoryAdapter.ViewHolder holder, final int position) {
        transactions.get(position).getTrn_data();
        this.holder = holder;

        // A recycled holder still has the child views of the row it showed before. Without this
        // clear, they would pile up under the new date.
        holder.llRecent.removeAllViewsInLayout();

        for(int i=0;i<transactions.get(position).getTrn_data().size();i++){

            // With a null parent, the item's root layout attributes produce no LayoutParams, so
            // addView gives it the LinearLayout default params.
            currentView = LayoutInflater.from(context).inflate(R.layout.ro_recent_trans_item, null);

            TextView tvType = currentView.findViewById(R.id.tvType);
            TextView tvAmount1 = currentView.findViewById(R.id.tvAmount1);
            TextView tvAmount2 = currentView.findViewById(R.id.tvAmount2);

            // "125.50" gives "125." and "50"; an amount without a '.' shows the whole number and an
            // empty fraction part.
            String[] amountArray = transactions.get(position).getTrn_data().get(i).getAmount().split("\\.");
            tvAmount1.setText(amountArray.length > 1 ? amountArray[0]+"." : amountArray[0]);
            tvAmount2.setText(amountArray.length > 1 ? amountArray[1] : "");
            // color_code must be a string Color.parseColor accepts, such as "#RRGGBB". Otherwise
            // it throws IllegalArgumentException.
            tvAmount1.setTextColor(Color.parseColor(transactions.get(position).getTrn_data().get(i).getColor_code()));
            tvAmount2.setTextColor(Color.parseColor(transactions.get(position).getTrn_data().get(i).getColor_code()));

            tvType.setText(transactions.get(position).getTrn_data().get(i).getLocation());

            // Only "Credit", in any letter case, gets the incoming icon, and every other type gets
            // the outgoing icon. A null trn_type throws.
            if(transactions.get(position).getTrn_data().get(i).getTrn_type().equalsIgnoreCase("Credit")){
                tvType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_transfer_incoming, 0, 0, 0);
            } else {
                tvType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_transfer_outgoing, 0, 0, 0);
            }

            holder.llRecent.addView(currentView);
        }

        // The header comes from the first entry, so a row with an empty trn_data list throws
        // IndexOutOfBoundsException.
        holder.tvDate.setText(transactions.get(position).getTrn_data().get(0).getDisplay_date());
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvDate) TextView tvDate;
        @BindView(R.id.llRecent) LinearLayout llRecent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
