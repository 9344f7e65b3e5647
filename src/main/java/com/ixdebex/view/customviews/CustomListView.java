/*
 * Extends ListView with a load-more footer and calls a registered listener when scrolling stops on
 * the last row. The footer shows either an image label or a progress bar. setCallBack registers
 * the listener and hides both; reaching the end shows the progress bar and calls onLoadMore;
 * resetLoadMore drops the listener and shows the label again.
 */
package com.ixdebex.view.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.ixdebex.uae.my_salary.R;

public class CustomListView extends ListView implements AbsListView.OnScrollListener {

    OnLoadMoreListener loadMoreListener;
    ImageView loadMoreLabel;
    ProgressBar loadMoreProgress;

    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFooter();
    }

    private void showLoading() {
        loadMoreLabel.setVisibility(INVISIBLE);
        loadMoreProgress.setVisibility(VISIBLE);
    }

    private void initFooter() {
        // The view listens to its own scroll events, so a later setOnScrollListener call elsewhere
        // would replace this listener and stop load-more.
        setOnScrollListener(this);
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View footer = inflater.inflate(R.layout.load_more_footer, null);
        // The footer counts as a row in the wrapping adapter that getAdapter returns, so
        // getCount() - 1 below is the footer's position.
        addFooterView(footer);
        setFooterDividersEnabled(false);
        loadMoreLabel = footer.findViewById(R.id.load_more_lab_view);
        loadMoreProgress = footer.findViewById(R.id.load_more_progressBar);
    }

    public void hideLoadingFooter() {
        loadMoreLabel.setVisibility(INVISIBLE);
        loadMoreProgress.setVisibility(INVISIBLE);
    }

    public void resetLoadMore() {
        loadMoreListener = null;
        loadMoreLabel.setVisibility(VISIBLE);
        loadMoreProgress.setVisibility(INVISIBLE);
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {
        // i2 is the total item count. Because the footer is one of those items, a value of 1 means
        // there are no data rows, and the footer is hidden.
        if (i2 == 1) hideLoadingFooter();
    }

    // Asks for more data once scrolling stops on the last row
    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
        // Nothing happens without a registered listener, so after resetLoadMore reaching the end
        // no longer triggers loading.
        if (i == SCROLL_STATE_IDLE &&
                absListView.getLastVisiblePosition() == absListView.getAdapter().getCount() - 1)
            if (loadMoreListener != null) {
                showLoading();
                // The progress bar stays visible until hideLoadingFooter, resetLoadMore or
                // setCallBack runs.
                loadMoreListener.onLoadMore();
            }
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public void setCallBack(OnLoadMoreListener onLoadMoreListener) {
       loadMoreListener = onLoadMoreListener;
        hideLoadingFooter();
    }
}
