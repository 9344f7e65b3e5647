/*
 * Supplies a ViewPager with tip pages built from three parallel arrays: image resource ids, titles
 * and subtitles. Each page is inflated fresh, filled from the same index of every array and added
 * to the container, and destroyItem removes it again. The page count comes from titles, so images
 * and subtitles need at least that many entries.
 */
package com.ixdebex.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.ixdebex.uae.my_salary.R;

public class TipsPagerAdapter extends PagerAdapter {

    Context context;
    LayoutInflater inflater;
    int[] images;
    String[] titles;
    String[] subtitles;

    public TipsPagerAdapter(Context context, int[] images, String[] titles, String[] subtitles) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.images = images;
        this.titles = titles;
        this.subtitles = subtitles;

    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view itself is the key object that instantiateItem returns, so identity
        // comparison matches a page to its view. The cast expects the row layout's root to be a
        // ConstraintLayout.
        return (view == ((ConstraintLayout) object));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with attachToRoot false and then added explicitly below, because
        // instantiateItem must put the page into the container itself.
        View view = inflater.inflate(R.layout.row_custom_tips_pager, container, false);
        TextView title = (TextView) view.findViewById(R.id.tvTitle);
        TextView subTitle = (TextView) view.findViewById(R.id.tvSubTitle);
        ImageView image = (ImageView) view.findViewById(R.id.ivImage);
        title.setText(titles[position]);
        subTitle.setText(subtitles[position]);
        image.setImageResource(images[position]);
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((ConstraintLayout) object);
    }

}
