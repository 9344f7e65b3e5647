/*
 * Lists money-transfer beneficiaries with a name, account or cash-pickup details, and a remove
 * icon. A row tap, only while online, passes the shown name and the beneficiary to the selection
 * listener. The remove icon leads through MoneyTransferRemoveClickListener and
 * MoneyTransferRemoveConfirmListener, which set pendingRemovePosition and report id, status and
 * transfer type to the action listener. The host later calls removePendingItem to drop that row.
 */
package com.ixdebex.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdebex.pojo.Exchange.MoneyTransfer.MTBenefListModel;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.NetworkChecker;

import java.util.List;

public class MoneyTransferAdapter extends RecyclerView.Adapter<MoneyTransferAdapter.ViewHolder> {

    Context context;
    /**
     * Public and used without copying, so the owner and the adapter share one list, and removals
     * made here show up in it.
     */
    public List<MTBenefListModel.BeneficiaryData> beneficiaries;

    OnBeneficiarySelectedListener clickListener;

    /**
     * -1 when no delete is waiting; otherwise it holds the index set by the confirm listener.
     */
    int pendingRemovePosition = -1;

    OnBeneficiaryActionListener actionListener;


    public MoneyTransferAdapter(Context context, List<MTBenefListModel.BeneficiaryData> beneficiaries,
                                OnBeneficiarySelectedListener clickListener, OnBeneficiaryActionListener actionListener) {
        this.context = context;
        this.beneficiaries = beneficiaries;
        this.clickListener = clickListener;
        this.actionListener = actionListener;
    }

    /**
     * Package-level hook through which the confirm listener reaches the action listener.
     */
    final void notifyBeneficiaryAction(String id, String status,String transferType) {
        actionListener.onBeneficiaryAction(id, status,transferType);
    }

    public interface OnBeneficiarySelectedListener {
        void onBeneficiarySelected(String beneficiaryName, MTBenefListModel.BeneficiaryData beneficiary);
    }

    public interface OnBeneficiaryActionListener {
        void onBeneficiaryAction(String id, String status, String transferType);
    }

    /**
     * Passes the name as the row currently shows it: first and last name joined by one space.
     */
    private void onBeneficiaryClicked(ViewHolder holder, int position) {
        clickListener.onBeneficiarySelected(holder.tvName.getText().toString(), beneficiaries.get(position));
    }

    /**
     * Drops the pending row, animates just that removal, and resets the marker so repeat calls do
     * nothing. For example, with 5 rows and index 2 pending, row 2 is removed and positions from 2
     * onward are bound again, so their click listeners pick up the new indices.
     */
    public void removePendingItem() {
        if (pendingRemovePosition != -1) {
            beneficiaries.remove(pendingRemovePosition);
            notifyItemRemoved(pendingRemovePosition);

            notifyItemRangeChanged(pendingRemovePosition, beneficiaries.size());
        }
        pendingRemovePosition = -1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_money_transfer_benef, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return beneficiaries.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvName.setText(String.format("%s %s", beneficiaries.get(position).getFirstName(), beneficiaries.get(position).getLastName()));

        // An empty bank id marks cash pickup: the account line is hidden and the number line shows
        // a fixed label. A null bank id throws here.
        if (beneficiaries.get(position).getBankId().isEmpty()) {
            holder.tvAccountName.setVisibility(View.GONE);
            holder.tvNumber.setText("Cash Pickup");
        } else {
            // Holders are reused, so this branch must make both lines visible again after a
            // cash-pickup row has hidden one.
            holder.tvNumber.setVisibility(View.VISIBLE);
            holder.tvAccountName.setVisibility(View.VISIBLE);
            holder.tvNumber.setText(beneficiaries.get(position).getAccountNumber());
            holder.tvAccountName.setText(beneficiaries.get(position).getBankName());
        }


        holder.ivRemove.setOnClickListener(new MoneyTransferRemoveClickListener(MoneyTransferAdapter.this, position));
        // While offline the tap is ignored, and no message is shown here.
        holder.rlBenef.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (new NetworkChecker(context).isConnected()) {
                    onBeneficiaryClicked(holder, position);
                }
            }
        });

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvNumber;
        RelativeLayout rlBenef;
        TextView tvAccountName;
        ImageView ivRemove;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
