/*
 * Binds the tips screen's pager and two buttons. Debounced clicks on rlGoDashboard go to onNext
 * and clicks on rlNext go to onSkip. Each button is found once, cast to its field type, and kept
 * privately. unbind nulls the three fields, removes both listeners, and throws if it is called
 * twice.
 */
package com.ixdebex.view.activity.SignUp;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;
import com.ixdebex.view.customviews.CustomViewPager;

public class TipsActivity_ViewBinding implements Unbinder {
  private TipsActivity target;

  private View viewRlGoDashboard;

  private View viewRlNext;

  public TipsActivity_ViewBinding(final TipsActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.rlGoDashboard, "field 'rlGoDashboard' and method 'onNext'");
    // castView reuses the view just found, checking it is a RelativeLayout instead of searching
    // again.
    target.rlGoDashboard = Utils.castView(view, R.id.rlGoDashboard, "field 'rlGoDashboard'", RelativeLayout.class);
    viewRlGoDashboard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNext();
      }
    });
    // rlNext is routed to onSkip, which advances the pager one page per tap.
    view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onSkip'");
    target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    viewRlNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSkip();
      }
    });
  }

  @Override
  public void unbind() {
    TipsActivity target = this.target;
    // A second unbind fails here because target is set to null right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.rlGoDashboard = null;
    target.rlNext = null;

    // Listeners are removed through the stored views, since the activity fields were already
    // nulled above.
    viewRlGoDashboard.setOnClickListener(null);
    viewRlGoDashboard = null;
    viewRlNext.setOnClickListener(null);
    viewRlNext = null;
  }
}
