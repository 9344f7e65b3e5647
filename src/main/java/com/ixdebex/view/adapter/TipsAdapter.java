/*
 * Feeds a card slider with one image card per drawable resource id in images, with the count equal
 * to the array's length. bindVH sets each card's image and reports a tap on it to
 * OnTipClickListener with the card's position.
 */
package com.ixdebex.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdebex.uae.my_salary.R;

public class TipsAdapter extends com.github.islamkhsh.CardSliderAdapter<TipsAdapter.TipsHolder> {
    int[] images;
    OnTipClickListener listener;

    public TipsAdapter(int[] images, OnTipClickListener listener){
        this.images = images;
        this.listener = listener;
    }

    @Override
    public void bindVH(TipsHolder holder, final int position) {
        holder.ivTip.setImageResource(images[position]);
        holder.ivTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured when the card was bound. A null listener makes
                // a tap throw NullPointerException.
                listener.onTipClick(position);
            }
        });
    }

    @Override
    public TipsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_tips,parent,false);
        return new TipsHolder(view);
    }

    @Override
    public int getItemCount() {
        return images.length;
    }

    public interface OnTipClickListener{
        void onTipClick(int position);
    }

    class TipsHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.ivTip)
        ImageView ivTip;

        public TipsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
