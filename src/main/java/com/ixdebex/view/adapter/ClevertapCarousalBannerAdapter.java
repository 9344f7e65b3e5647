/*
 * Feeds a card slider with one image card per URL in the list given to the constructor. Each
 * holder inflates the tips row layout. bindVH then loads the URL at that position into the
 * holder's image view through the shared image loader. The item count follows the list's size, so
 * the list must not be null.
 */
package com.ixdebex.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdebex.uae.my_salary.R;
import com.ixdebex.view.customviews.ImageLoader;

import java.util.List;

public class ClevertapCarousalBannerAdapter extends com.github.islamkhsh.CardSliderAdapter<ClevertapCarousalBannerAdapter.TipsHolder> {

    public interface Listener {


    }

    /**
     * The list is kept by reference rather than copied, so the slider shows whatever the caller's
     * list holds at bind time.
     */
    List<String> imageUrls;
    Listener listener;

    Context context;

    public ClevertapCarousalBannerAdapter(Context context, List<String> imageUrls) {
        this.imageUrls = imageUrls;
        this.listener = listener;
        this.context = context;

    }

    class TipsHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivTip)
        ImageView ivTip;

        public TipsHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    @Override
    public void bindVH(TipsHolder holder, int position) {

        ImageLoader.getInstance(context)
                .load(imageUrls.get(position))
                .into(holder.ivTip);

    }

    @Override
    public TipsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_tips, parent, false);
        return new TipsHolder(view);
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }
}
