/*
 * Shows a list of bank entries, each with a bank name and a branch name, and returns the tapped
 * entry to the activity that hosts the list. Content arrives only through replaceItems, which
 * copies the given entries into the adapter's own list and redraws every row. A tap on a row's
 * card packs the shown names and the entry into a result intent, sets it as the activity result
 * and finishes the activity. For that reason the context given to the constructor has to be a
 * BankListActivity.
 */
package com.ixdebex.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdebex.pojo.Exchange.MoneyTransfer.BankListModel;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.view.activity.BankListActivity;

import java.util.ArrayList;
import java.util.List;

public class BankListAdapter extends RecyclerView.Adapter<BankListAdapter.ViewHolder> {

    /**
     * The adapter owns this list. replaceItems changes its contents rather than swapping the
     * reference, so the caller's list is never stored.
     */
    List<BankListModel.Data> items;

    Context context;

    public BankListAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvBankName)
        TextView tvBankName;
        @BindView(R.id.tvBranchName)
        TextView tvBranchName;
        @BindView(R.id.cvMain)
        CardView cvMain;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public BankListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.row_rak_search_field, viewGroup, false);
        return new BankListAdapter.ViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvBankName.setText(items.get(position).getBankName());
        holder.tvBranchName.setText(items.get(position).getBranchName());

        // The listener reads the names back from the row's text views rather than from the model,
        // and it uses the position captured when the row was bound.
        holder.cvMain.setOnClickListener(v -> finishWithResult(holder.tvBankName.getText().toString(),holder.tvBranchName.getText().toString(),items.get(position)));
    }

    public void replaceItems(List<BankListModel.Data> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return 0; // Header
        } else {
            return 1; // Item
        }
    }

    private boolean isHeaderPosition(int position) {
        return position == 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * The extras use the keys bankname, branchname and searchList. Putting the entry under
     * searchList needs BankListModel.Data to be Parcelable or Serializable.
     */
    private void finishWithResult(String bankName, String branchName, BankListModel.Data bankListModel) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("bankname", bankName);
        returnIntent.putExtra("branchname", branchName);

        returnIntent.putExtra("searchList", bankListModel);

        ((BankListActivity) context).setResult(Activity.RESULT_OK, returnIntent);
        ((BankListActivity) context).finish();
    }

}
