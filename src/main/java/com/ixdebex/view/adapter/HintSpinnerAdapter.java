/*
 * Adapts a list of strings for a Spinner and puts a hint row in front of them. Position 0 maps to
 * the hint and position n to items[n-1] in getView (the closed spinner), getDropDownView (the open
 * list) and getItem. Both view methods reuse recycled rows through a view holder kept as the row's
 * tag.
 */
package com.ixdebex.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixdebex.uae.my_salary.R;

import java.util.List;

public class HintSpinnerAdapter extends BaseAdapter {
    Context context;
    String hint;
    List<String> items;
    /**
     * Holds the holder of the row being bound at the moment; every view call reassigns it, so it
     * only means something within one call.
     */
    HintViewHolder holder;

    public HintSpinnerAdapter(Context context, String hint, List<String> items) {
        this.context = context;
        this.hint = hint;
        this.items = items;
    }

    // One extra row at position 0 for the hint
    @Override
    public int getCount() {
        // With items ["A","B"] the count is 3: the hint at 0, "A" at 1 and "B" at 2.
        return items.size() + 1;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The drop-down layout holds both a name view and a hint label, and only one of them
            // is shown at a time.
            convertView = inflater.inflate(R.layout.row_hintadapter, null);
            holder = new HintViewHolder();

            holder.name = convertView.findViewById(R.id.tv_name);
            holder.hintLabel = convertView.findViewById(R.id.tv_hint_text);
            convertView.setTag(holder);
        } else {
            holder = (HintViewHolder) convertView.getTag();
        }

        // A recycled row may come from either branch, so each branch sets the visibility of both
        // views.
        if (position == 0) {
            holder.name.setVisibility(View.GONE);
            holder.hintLabel.setVisibility(View.VISIBLE);
            holder.hintLabel.setText(hint);
        } else {
            holder.hintLabel.setVisibility(View.GONE);
            holder.name.setVisibility(View.VISIBLE);
            holder.name.setText(items.get(position - 1));
        }
        return convertView;
    }

    @Override
    public Object getItem(int position) {
        // The hint row has no backing item, so position 0 yields null.
        return position == 0 ? null : items.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The closed view inflates a layout with only the name view, so holders created here
            // leave hintLabel null.
            convertView = inflater.inflate(R.layout.row_customspinneradapter, null);
            holder = new HintViewHolder();
            holder.name = convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (HintViewHolder) convertView.getTag();
        }
        // Both branches set the same text size. The hint row gets a trailing asterisk and the hint
        // colour, while real items are drawn in black.
        if (position != 0) {
            holder.name.setText(items.get(position - 1));
            holder.name.setTextSize(16);
            holder.name.setTextColor(Color.BLACK);
        } else {
            String labels = hint + " *";
            holder.name.setText(labels);
            holder.name.setTextSize(16);
            holder.name.setTextColor(context.getResources().getColor(R.color.text_hint_color));
        }
        return convertView;
    }

    class HintViewHolder {
        TextView name;
        TextView hintLabel;

    }
}
