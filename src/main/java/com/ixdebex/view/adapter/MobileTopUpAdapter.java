/*
 * Shows a list of mobile top-up beneficiaries, each row with a name, a phone number, a pending
 * marker and a remove icon. Tapping a row hands that beneficiary to the top-up listener. Tapping
 * remove goes through a confirm dialog, which records pendingRemovePosition and asks the remove
 * listener to delete the beneficiary. The host then calls removePendingItem to drop that row. The
 * list is used as passed, not copied, so removals here change the caller's list too.
 */
package com.ixdebex.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.config.ScreenNames;

import com.ixdebex.pojo.MobileTopUpBenefList;
import com.ixdebex.uae.my_salary.R;

import java.util.List;

public class MobileTopUpAdapter extends RecyclerView.Adapter<MobileTopUpAdapter.ViewHolder> {

    String type;
    int selectedPosition;
    Context context;
    /**
     * -1 means no removal is waiting. MobileTopUpRemoveConfirmListener sets it and
     * removePendingItem consumes it.
     */
    int pendingRemovePosition = -1;
    OnRemoveListener removeListener;

    final List<MobileTopUpBenefList.DataList> beneficiaries;

    public MobileTopUpAdapter(Context context, List<MobileTopUpBenefList.DataList> beneficiaries, String type, boolean isVerified, String userId, OnRemoveListener removeListener, OnTopUpSelectedListener topUpListener) {
        this.context = context;
        this.beneficiaries = beneficiaries;
        this.type = type;
        this.removeListener = removeListener;
        this.topUpListener = topUpListener;
    }

    /**
     * Reports the size before any removal, because removePendingItem only runs later; with one
     * beneficiary left, the listener receives 1.
     */
    final void notifyDeleteRequested(String beneficiaryId){
        removeListener.onRemoveRequested(beneficiaryId,type,beneficiaries.size());
    }

    /**
     * Removes the row recorded by the confirm dialog and refreshes the list. The marker is reset
     * to -1 even when nothing was pending, so a repeated call does nothing.
     */
    public void removePendingItem(){
        if(pendingRemovePosition != -1){
            beneficiaries.remove(pendingRemovePosition);
            notifyDataSetChanged();

            // Positions from the removed index onward are bound again, so the click listeners made
            // in onBindViewHolder pick up the new indices.
            notifyItemRangeChanged(pendingRemovePosition, beneficiaries.size());
        }
        pendingRemovePosition = -1;
    }


    OnTopUpSelectedListener topUpListener;


    public interface OnTopUpSelectedListener {
        void onTopUpSelected(MobileTopUpBenefList.DataList beneficiary);
    }

    public interface OnRemoveListener {
        void onRemoveRequested(String beneficiaryId, String type, int size);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_top_up, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return beneficiaries.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        holder.tvName.setText(beneficiaries.get(position).getFullName());
        // Both branches put the beneficiary's phone number into tvNumber; the screen type only
        // decides which branch runs.
        if (type.equalsIgnoreCase(ScreenNames.localMobileTopUpScreen)) {
            beneficiaries.get(position).getPhoneNumber();

            holder.tvNumber.setText(beneficiaries.get(position).getPhoneNumber());

        } else {

            beneficiaries.get(position).getPhoneNumber();

            holder.tvNumber.setText(beneficiaries.get(position).getPhoneNumber());

        }
          // Status "1" shows the pending marker and any other value hides it; a null status throws
          // here.
          if (beneficiaries.get(position).getStatus().equals("1")){
                holder.llPending.setVisibility(View.VISIBLE);
            }
            else {
              holder.llPending.setVisibility(View.GONE);
          }

        // The listener keeps the position from bind time, so that index must stay in step with the
        // list; this is why removePendingItem binds shifted rows again.
        holder.ivRemove.setOnClickListener(new MobileTopUpRemoveClickListener(MobileTopUpAdapter.this,position));

        holder.rlTopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the last tapped row, then passes the beneficiary at that index on.
                selectedPosition = position;
                topUpListener.onTopUpSelected(beneficiaries.get(selectedPosition));
            }
        });

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        TextView tvNumber;

        ImageView ivRemove;

        RelativeLayout rlTopup;

        LinearLayout llPending;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

}
