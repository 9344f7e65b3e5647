/*
 * Shows transaction rows, each with a title, an amount split into whole and fraction parts, and a
 * date. Credit amounts are coloured green; all others take the toolbar title colour. The source
 * string passed to the constructor limits the count: for "dashboard" only the first three
 * transactions appear, and for any other source all of them do. The list is held by reference and
 * read again on each bind.
 */
package com.ixdebex.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdebex.pojo.TransactionHistory;
import com.ixdebex.uae.my_salary.R;

import java.util.List;

public class DashboardTransactionHistoryAdapter extends RecyclerView.Adapter<DashboardTransactionHistoryAdapter.ViewHolder> {

    List<TransactionHistory.Data> transactions;
    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvAmount1)
        TextView tvAmount1;
        @BindView(R.id.tvAmount2)
        TextView tvAmount2;
        @BindView(R.id.tvDate)
        TextView tvDate;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    Context context;
    /**
     * Compared with "dashboard" using equals in getItemCount, so it must not be null.
     */
    String source;
    public DashboardTransactionHistoryAdapter(Context context, List<TransactionHistory.Data> transactions,String source) {
        this.context = context;
        this.transactions = transactions;
        this.source = source;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvTitle.setText(transactions.get(position).getType());
        // The dot is escaped because split takes a regex. "1250.50" gives "1250" and ".50". The
        // amount without a dot shows the whole number and an empty fraction part.
        String[] amount = transactions.get(position).getPlain_amount().split("\\.");
        holder.tvAmount1.setText(amount[0]);
        holder.tvAmount2.setText(amount.length > 1 ? "."+amount[1] : "");
        holder.tvDate.setText(transactions.get(position).getDate_format());
        // The test ignores case, so "credit" and "CREDIT" also turn green. Any other type takes
        // the colour resource.
        if(transactions.get(position).getTrn_type().equalsIgnoreCase("Credit")){
            holder.tvAmount1.setTextColor(Color.parseColor("#34D79C"));
            holder.tvAmount2.setTextColor(Color.parseColor("#34D79C"));
        }else{
            holder.tvAmount1.setTextColor(context.getResources().getColor(R.color.toolbar_title_color));
            holder.tvAmount2.setTextColor(context.getResources().getColor(R.color.toolbar_title_color));
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_transaction_dash, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // With 10 transactions, the dashboard shows 3 and any other source shows 10. With 2
        // transactions, both show 2.
        return source.equals("dashboard")?Math.min(transactions.size(), 3):transactions.size();
    }

}
