/*
 * Builds the pages of a ViewPager from three parallel arrays. Each page inflates row_custom_pager
 * and takes its title, subtitle and image from the entries at its position. The page count comes
 * from titles alone, so subtitles, and images when that array is non-empty, must be at least as
 * long as titles. A page view is added to the container when it is created, returned as the
 * pager's key object, and removed again when the pager destroys that position.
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

public class CustomPagerAdapter extends PagerAdapter {

    Context context;
    int[] images;
    String[] titles;
    String[] subtitles;
    LayoutInflater inflater;

    public CustomPagerAdapter(Context context, int[] images, String[] titles, String[] subtitles)
    {
        this.context = context;
        // The inflater is fetched once here and reused for every page that instantiateItem
        // creates.
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        // The key object from instantiateItem is the page view itself, so comparing by identity
        // matches a page to its key. The cast requires the root of row_custom_pager to be a
        // ConstraintLayout.
        return view == ((ConstraintLayout)object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false because the view is added to the container explicitly below.
        // Without that addView call the pager would hold a key whose page never appears on screen.
        View v = inflater.inflate(R.layout.row_custom_pager,container,false);
        TextView tvTitle = v.findViewById(R.id.tvTitle);
        TextView tvSubTitle = v.findViewById(R.id.tvSubTitle);
        ImageView ivImage = v.findViewById(R.id.ivImage);

        tvTitle.setText(titles[position]);
        tvSubTitle.setText(subtitles[position]);

        // Pages without images keep the image slot's space but hide it
        if(images.length>0){
            ivImage.setVisibility(View.VISIBLE);
            ivImage.setImageResource(images[position]);
        }else {
            ivImage.setVisibility(View.INVISIBLE);
        }

        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((ConstraintLayout)object);
    }
}
