/*
 * Adapts two parallel string lists for a Spinner. The open drop-down shows the entry from items
 * and the closed spinner shows the entry from labels at the same position. getCount comes from
 * items alone, so labels needs at least as many entries. Rows are recycled through a view holder
 * stored in each view's tag.
 */
package com.ixdebex.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixdebex.uae.my_salary.R;

import java.util.List;

public class SpinnerAdapter extends BaseAdapter {

    Context context;
    List<String> items;
    List<String> labels;
    /**
     * Holds the holder of the row being bound at the moment; every view call overwrites it.
     */
    SpinnerViewHolder holder;

    public SpinnerAdapter(Context context, List<String> items, List<String> labels) {
        this.context = context;
        this.items = items;
        this.labels = labels;
    }

    @Override
    public int getCount() {
        return items.size();

    }

    // The drop-down list shows the items, the closed spinner shows the labels
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.row_customspinneradapter, null);
            holder = new SpinnerViewHolder();

            holder.label = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (SpinnerViewHolder) convertView.getTag();
        }

        holder.label.setText(items.get(position));
        return convertView;
    }

    @Override
    public Object getItem(int position) {
        // Hands back the drop-down text, not the label shown in the closed spinner.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Both methods inflate the same row layout, so a holder built by either one fits rows
            // recycled into the other.
            convertView = inflater.inflate(R.layout.row_customspinneradapter, null);
            holder = new SpinnerViewHolder();
            holder.label = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (SpinnerViewHolder) convertView.getTag();
        }
        // When position 2 is selected, the closed spinner shows labels[2] while the open list
        // showed items[2].
        holder.label.setText(labels.get(position));
        return convertView;
    }

    class SpinnerViewHolder {
        TextView label;

    }
}
