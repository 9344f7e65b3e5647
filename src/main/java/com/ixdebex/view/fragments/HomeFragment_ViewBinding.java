/*
 * Connects HomeFragment's view fields and click handlers to its inflated layout, as the
 * ButterKnife binding for that fragment. The constructor looks up each required view by id, casts
 * it to the field's type and stores it on the target. For clickable views it also attaches a
 * debouncing listener that calls back into the fragment. Views that carry a listener are kept in
 * this object's own fields so unbind can detach them later. unbind reverses all of this and may be
 * called only once per binding.
 */
package com.ixdebex.view.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.LockableScrollView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private HomeFragment target;

  /**
   * Each of these nine fields holds a view that got a click listener here, kept only so unbind can
   * remove that listener. Four of them, btnActivateBalance, tvStatement, tvProfile and
   * tvSMSService, have no matching field on the fragment.
   */
  private View viewRlLoadMore;

  private View viewIvStatement;

  private View viewIvSMSServices;

  private View viewIvProfile;

  private View viewIvMobileRecharge;

  private View viewBtnActivateBalance;

  private View viewTvStatement;

  private View viewTvProfile;

  private View viewTvSMSService;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Scratch variable reused for every view that needs both a field and a listener, or a listener
    // alone.
    View view;
    // findRequiredViewAsType throws an exception naming the quoted field if the id is absent or
    // the view has another type. Every id bound here must therefore exist in the source layout
    // with the listed type.
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
    target.tvFullName = Utils.findRequiredViewAsType(source, R.id.tvFullName, "field 'tvFullName'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tvCardNumber, "field 'tvCardNumber'", TextView.class);
    target.tvAmount1 = Utils.findRequiredViewAsType(source, R.id.tvAmount1, "field 'tvAmount1'", TextView.class);
    target.tvAmount2 = Utils.findRequiredViewAsType(source, R.id.tvAmount2, "field 'tvAmount2'", TextView.class);
    target.tvAED = Utils.findRequiredViewAsType(source, R.id.tvAED, "field 'tvAED'", TextView.class);
    target.ivlogo = Utils.findRequiredViewAsType(source, R.id.ivlogo, "field 'ivlogo'", ImageView.class);
    target.tvActivateBalance = Utils.findRequiredViewAsType(source, R.id.tvActivateBalance, "field 'tvActivateBalance'", TextView.class);
    target.card_view = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'card_view'", CardView.class);
    target.rlBalanceActivation = Utils.findRequiredViewAsType(source, R.id.rlBalanceActivation, "field 'rlBalanceActivation'", RelativeLayout.class);
    target.llAmount = Utils.findRequiredViewAsType(source, R.id.llAmount, "field 'llAmount'", LinearLayout.class);
    target.tvTransMsg = Utils.findRequiredViewAsType(source, R.id.tvTransMsg, "field 'tvTransMsg'", TextView.class);
    target.rvTransaction = Utils.findRequiredViewAsType(source, R.id.rvTransaction, "field 'rvTransaction'", RecyclerView.class);
    target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tvLoadMore, "field 'tvLoadMore'", TextView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.ivLoading, "field 'ivLoading'", ImageView.class);
    // Views with a click handler are fetched untyped first, so the same instance can be cast into
    // the field and also given the listener. The description string names both uses, so an error
    // for a missing id reports both.
    view = Utils.findRequiredView(source, R.id.rlLoadMore, "field 'rlLoadMore' and method 'onLoadMore'");
    target.rlLoadMore = Utils.castView(view, R.id.rlLoadMore, "field 'rlLoadMore'", RelativeLayout.class);
    viewRlLoadMore = view;
    // The debouncing listener suppresses rapid repeat clicks, then forwards to the fragment's
    // handler. The clicked view argument is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoadMore();
      }
    });
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.ivHome, "field 'ivHome'", ImageView.class);
    // ivStatement and, further down, tvStatement both call onStatementClick, so the icon and its
    // label act as one button. The same pairing holds for ivProfile/tvProfile and
    // ivSMSServices/tvSMSService.
    view = Utils.findRequiredView(source, R.id.ivStatement, "field 'ivStatement' and method 'onStatementClick'");
    target.ivStatement = Utils.castView(view, R.id.ivStatement, "field 'ivStatement'", ImageView.class);
    viewIvStatement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStatementClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSMSServices, "field 'ivSMSServices' and method 'onSMSServiceClick'");
    target.ivSMSServices = Utils.castView(view, R.id.ivSMSServices, "field 'ivSMSServices'", ImageView.class);
    viewIvSMSServices = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSMSServiceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivProfile, "field 'ivProfile' and method 'onProfileClick'");
    target.ivProfile = Utils.castView(view, R.id.ivProfile, "field 'ivProfile'", ImageView.class);
    viewIvProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileClick();
      }
    });
    // Field and id names differ here: cvWarning is bound to rlWarning, and below,
    // mobileServiceBottomBar to rlBottomMobile and normalBottomBar to llBottom. Renaming a layout
    // id means editing these lines, not the field names.
    target.cvWarning = Utils.findRequiredViewAsType(source, R.id.rlWarning, "field 'cvWarning'", RelativeLayout.class);
    target.tvWarning = Utils.findRequiredViewAsType(source, R.id.tvWarning, "field 'tvWarning'", TextView.class);
    target.slMain = Utils.findRequiredViewAsType(source, R.id.slMain, "field 'slMain'", LockableScrollView.class);
    target.mobileServiceBottomBar = Utils.findRequiredViewAsType(source, R.id.rlBottomMobile, "field 'mobileServiceBottomBar'", LinearLayout.class);
    target.normalBottomBar = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'normalBottomBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivMobileRecharge, "field 'ivMobileRecharge' and method 'onRechargeClick'");
    target.ivMobileRecharge = Utils.castView(view, R.id.ivMobileRecharge, "field 'ivMobileRecharge'", ImageView.class);
    viewIvMobileRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRechargeClick();
      }
    });
    // This button and the three text views after it get only a listener and no fragment field, so
    // they are reachable only through this class's view fields.
    view = Utils.findRequiredView(source, R.id.btnActivateBalance, "method 'onActivateBalance'");
    viewBtnActivateBalance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActivateBalance();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvStatement, "method 'onStatementClick'");
    viewTvStatement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStatementClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvProfile, "method 'onProfileClick'");
    viewTvProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSMSService, "method 'onSMSServiceClick'");
    viewTvSMSService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSMSServiceClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies and clears target before nulling anything, so a second unbind throws
    // IllegalStateException instead of touching the fragment again.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields releases the fragment's references to the old view tree.
    target.swipe_refresh_layout = null;
    target.tvFullName = null;
    target.tvCardNumber = null;
    target.tvAmount1 = null;
    target.tvAmount2 = null;
    target.tvAED = null;
    target.ivlogo = null;
    target.tvActivateBalance = null;
    target.card_view = null;
    target.rlBalanceActivation = null;
    target.llAmount = null;
    target.tvTransMsg = null;
    target.rvTransaction = null;
    target.tvLoadMore = null;
    target.ivLoading = null;
    target.rlLoadMore = null;
    target.ivHome = null;
    target.ivStatement = null;
    target.ivSMSServices = null;
    target.ivProfile = null;
    target.cvWarning = null;
    target.tvWarning = null;
    target.slMain = null;
    target.mobileServiceBottomBar = null;
    target.normalBottomBar = null;
    target.ivMobileRecharge = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // capture the target fragment and would otherwise keep it reachable from the views.
    viewRlLoadMore.setOnClickListener(null);
    viewRlLoadMore = null;
    viewIvStatement.setOnClickListener(null);
    viewIvStatement = null;
    viewIvSMSServices.setOnClickListener(null);
    viewIvSMSServices = null;
    viewIvProfile.setOnClickListener(null);
    viewIvProfile = null;
    viewIvMobileRecharge.setOnClickListener(null);
    viewIvMobileRecharge = null;
    viewBtnActivateBalance.setOnClickListener(null);
    viewBtnActivateBalance = null;
    viewTvStatement.setOnClickListener(null);
    viewTvStatement = null;
    viewTvProfile.setOnClickListener(null);
    viewTvProfile = null;
    viewTvSMSService.setOnClickListener(null);
    viewTvSMSService = null;
  }
}
