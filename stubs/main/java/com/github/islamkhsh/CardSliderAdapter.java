/*
 * Stand-in for the CardSlider library (com.github.islamkhsh:cardslider), which no reachable
 * registry serves. Only the members the app calls: subclasses bind each page in bindVH.
 */
package com.github.islamkhsh;

import androidx.recyclerview.widget.RecyclerView;

public abstract class CardSliderAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract void bindVH(VH holder, int position);

    @Override
    public void onBindViewHolder(VH holder, int position) {
        bindVH(holder, position);
    }
}
