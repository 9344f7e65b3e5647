/*
 * Lists bank and branch search results for a RAKSearchActivity and returns the tapped row to
 * whoever started that activity. setItems replaces the whole list and refreshes it. Binding the
 * last row calls LoadMoreListener.onLoadMore. Because setItems replaces rather than appends, any
 * later page must be passed in together with the earlier rows to keep them. A tap puts the
 * displayed names and the row's map into a result Intent, then finishes the activity.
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

import com.ixdebex.uae.my_salary.R;
import com.ixdebex.view.activity.RAKSearchActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RAKSearchListAdapter extends RecyclerView.Adapter<RAKSearchListAdapter.ViewHolder>
{
    Context context;
    List<HashMap<String,String>> items;
    private final LoadMoreListener listener;

    public interface LoadMoreListener {
        void onLoadMore();
    }

    public RAKSearchListAdapter(Context context,LoadMoreListener listener)
    {
        this.context=context;
        // The adapter owns this list and starts it empty. setItems copies the given entries into
        // it instead of keeping the caller's list.
        items=new ArrayList<>();
        this.listener=listener;
    }

    /**
     * The caller reads the extras "bankname", "branchname" and "searchList". A HashMap is
     * Serializable, so it can be put in the Intent. The casts below throw ClassCastException if
     * the adapter was built with any context that is not a RAKSearchActivity.
     */
    private void finishWithResult(String bankname,String branchname,HashMap<String,String> searchlist)
    {
        Intent intent = new Intent();
        intent.putExtra("bankname",bankname );
        intent.putExtra("branchname", branchname);
        intent.putExtra("searchList" , searchlist);
        ((RAKSearchActivity)context).setResult(Activity.RESULT_OK,intent);
        ((RAKSearchActivity)context).finish();
    }

    public void setItems(List<HashMap<String,String>> newItems){
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_rak_search_field, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 gets view type 0 and every other row gets type 1. onCreateViewHolder ignores
        // the type, so both kinds inflate the same layout.
        return isFirstPosition(position) ? 0 : 1;
    }

    private boolean isFirstPosition(int position) {
        return position == 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        viewHolder.tvBankName.setText(items.get(i).get("other_bank_name"));
        viewHolder.tvBranchName.setText(items.get(i).get("other_branch_name"));

        viewHolder.cvMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The names are read back from the bound TextViews, while the map comes from items
                // at the index captured when this row was bound.
                finishWithResult(viewHolder.tvBankName.getText().toString(),viewHolder.tvBranchName.getText().toString(),items.get(i));
            }
        });

        // Reaching the last row asks the listener for the next page
        if (i >= getItemCount() - 1) {
            // With 20 rows, binding position 19 triggers the call. It fires again every time that
            // last row is rebound, for example after scrolling away and back.
            listener.onLoadMore();
        }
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
}
