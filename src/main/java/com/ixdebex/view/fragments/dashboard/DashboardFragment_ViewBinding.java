/*
 * Connects a DashboardFragment to its inflated layout. The constructor looks up each required view
 * in source by id, casts it to the type of the fragment's field and assigns it, then attaches
 * debounced click listeners that forward to the fragment's handler methods. unbind reverses this:
 * it clears the same fragment fields and detaches every listener, so the fragment no longer holds
 * views and the views no longer hold listeners that reference the fragment. The constructor must
 * run before the fragment uses any bound field, and unbind can succeed only once per binding.
 * Several controls share a handler, so one fragment method can be reached from two views.
 */
package com.ixdebex.view.fragments.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.islamkhsh.CardSliderIndicator;
import com.github.islamkhsh.CardSliderViewPager;

/**
 * Implements ButterKnife's Unbinder so the owner can release everything the constructor bound with
 * a single unbind call.
 */
public class DashboardFragment_ViewBinding implements Unbinder {
    /**
     * The fragment that receives the views and click callbacks; unbind sets it to null, and that
     * null is how a repeated unbind is detected.
     */
    private DashboardFragment target;

    /**
     * This and the following View fields hold each clickable view only so unbind can remove its
     * listener; views bound only for a handler, such as llViewAllTrns, have no fragment field and
     * are reachable only through these.
     */
    private View mobileRechargeView;

    private View moneyTransferView;

    private View tryAgainBalanceView;

    private View tryAgainTrnView;

    private View localRechargeView;

    private View internationalRechargeView;

    private View rechargeView;

    private View statementView;

    private View viewAllTrnsView;

    private View subscriptionView;

    private View profileNormalView;

    private View profileView;

    private View sendMoneyNextView;

    private View statementNormalView;

    private View smsServiceNormalView;

    private View smsServiceView;

    private View cardSecurityView;

    /**
     * source is the root of the inflated layout. Each lookup throws IllegalStateException, naming
     * the field or method from the quoted description, if the id is absent, and castView throws if
     * the view has another type, so a layout missing any of these ids cannot be bound at all.
     */
    public DashboardFragment_ViewBinding(DashboardFragment target, View source) {
        this.target = target;

        // Field names and ids differ here: mobileServiceBottomBar is the rlBottom view and
        // normalBottomBar is the llBottom view, so renaming a layout id means changing this
        // lookup, not the field.
        target.mobileServiceBottomBar = Utils.findRequiredViewAsType(source, R.id.rlBottom, "field 'mobileServiceBottomBar'", RelativeLayout.class);
        target.rlBalance_Transaction = Utils.findRequiredViewAsType(source, R.id.rlBalance_Transaction, "field 'rlBalance_Transaction'", RelativeLayout.class);
        target.rlService = Utils.findRequiredViewAsType(source, R.id.rlService, "field 'rlService'", RelativeLayout.class);
        target.normalBottomBar = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'normalBottomBar'", LinearLayout.class);
        target.llSubscription = Utils.findRequiredViewAsType(source, R.id.llSubscription, "field 'llSubscription'", LinearLayout.class);
        // A view that is both a field and a click target is fetched once with findRequiredView,
        // cast for the field, kept for unbind and then given a listener; the same local variable
        // is reused for every such lookup below.
        View view = Utils.findRequiredView(source, R.id.ivMobileRecharge, "field 'ivMobileRecharge' and method 'onRechargeClick'");
        target.ivMobileRecharge = Utils.castView(view, R.id.ivMobileRecharge, "field 'ivMobileRecharge'", ImageView.class);
        mobileRechargeView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // calls onRechargeClick once; doClick forwards to the fragment without passing the view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRechargeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivMoneyTransfer, "field 'ivMoneyTransfer' and method 'onSendMoneyClick'");
        target.ivMoneyTransfer = Utils.castView(view, R.id.ivMoneyTransfer, "field 'ivMoneyTransfer'", ImageView.class);
        moneyTransferView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSendMoneyClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivTryAgainBalance, "field 'ivTryAgainBalance' and method 'onTryAgainBalanceClick'");
        target.ivTryAgainBalance = Utils.castView(view, R.id.ivTryAgainBalance, "field 'ivTryAgainBalance'", ImageView.class);
        tryAgainBalanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTryAgainBalanceClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivTryAgainTrn, "field 'ivTryAgainTrn' and method 'onTryAgainTrnClick'");
        target.ivTryAgainTrn = Utils.castView(view, R.id.ivTryAgainTrn, "field 'ivTryAgainTrn'", ImageView.class);
        tryAgainTrnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTryAgainTrnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivLocal, "field 'ivLocal' and method 'onLocalRechargeClick'");
        target.ivLocal = Utils.castView(view, R.id.ivLocal, "field 'ivLocal'", ImageView.class);
        localRechargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLocalRechargeClick();
            }
        });
        // The handler name onInternatonalRechargeClick must match the fragment's method exactly,
        // spelling included, for this call to compile.
        view = Utils.findRequiredView(source, R.id.ivInternational, "field 'ivInternational' and method 'onInternatonalRechargeClick'");
        target.ivInternational = Utils.castView(view, R.id.ivInternational, "field 'ivInternational'", ImageView.class);
        internationalRechargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onInternatonalRechargeClick();
            }
        });
        // Views from here up to tvService carry no handler, so findRequiredViewAsType looks them
        // up and casts them in one step.
        target.rl_country_not_available = Utils.findRequiredViewAsType(source, R.id.rl_country_not_available, "field 'rl_country_not_available'", RelativeLayout.class);
        target.ll_placeholder_balance = Utils.findRequiredViewAsType(source, R.id.ll_placeholder_balance, "field 'll_placeholder_balance'", LinearLayout.class);
        target.ll_placeholder_trn = Utils.findRequiredViewAsType(source, R.id.ll_placeholder_trn, "field 'll_placeholder_trn'", LinearLayout.class);
        target.llTransaction = Utils.findRequiredViewAsType(source, R.id.llTransaction, "field 'llTransaction'", LinearLayout.class);
        target.llAmount = Utils.findRequiredViewAsType(source, R.id.llAmount, "field 'llAmount'", LinearLayout.class);
        target.tvAmount1 = Utils.findRequiredViewAsType(source, R.id.tvAmount1, "field 'tvAmount1'", TextView.class);
        target.tvAmount2 = Utils.findRequiredViewAsType(source, R.id.tvAmount2, "field 'tvAmount2'", TextView.class);
        target.shimmer_view_balance = Utils.findRequiredViewAsType(source, R.id.shimmer_view_balance, "field 'shimmer_view_balance'", ShimmerFrameLayout.class);
        target.shimmer_view_trn = Utils.findRequiredViewAsType(source, R.id.shimmer_view_trn, "field 'shimmer_view_trn'", ShimmerFrameLayout.class);
        target.rvTransaction = Utils.findRequiredViewAsType(source, R.id.rvTransaction, "field 'rvTransaction'", RecyclerView.class);
        // The layout id is TipsViewPager with a capital T, while the field is tipsViewPager; the
        // lookup uses the id as the layout declares it.
        target.tipsViewPager = Utils.findRequiredViewAsType(source, R.id.TipsViewPager, "field 'tipsViewPager'", CardSliderViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CardSliderIndicator.class);
        target.rlError = Utils.findRequiredViewAsType(source, R.id.rlError, "field 'rlError'", RelativeLayout.class);
        target.tvNoTransaction = Utils.findRequiredViewAsType(source, R.id.tvNoTransaction, "field 'tvNoTransaction'", TextView.class);
        target.tvService = Utils.findRequiredViewAsType(source, R.id.tvService, "field 'tvService'", TextView.class);
        // tvRecharge fires the same onRechargeClick as ivMobileRecharge, so any change to that
        // handler affects both controls.
        view = Utils.findRequiredView(source, R.id.tvRecharge, "field 'tvRecharge' and method 'onRechargeClick'");
        target.tvRecharge = Utils.castView(view, R.id.tvRecharge, "field 'tvRecharge'", TextView.class);
        rechargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRechargeClick();
            }
        });
        // tvStatement and tvStatementNormal further down both call onStatementClick.
        view = Utils.findRequiredView(source, R.id.tvStatement, "field 'tvStatement' and method 'onStatementClick'");
        target.tvStatement = Utils.castView(view, R.id.tvStatement, "field 'tvStatement'", TextView.class);
        statementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onStatementClick();
            }
        });
        target.subscribeText = Utils.findRequiredViewAsType(source, R.id.subscribeText, "field 'subscribeText'", TextView.class);
        // From here on, views are looked up only to attach a handler and are never assigned to the
        // fragment, which is why the description names just the method.
        view = Utils.findRequiredView(source, R.id.llViewAllTrns, "method 'onViewAlTrnsClick'");
        viewAllTrnsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewAlTrnsClick();
            }
        });
        // rlSubscription calls onActivateBalance; it is a different view from the llSubscription
        // field bound above.
        view = Utils.findRequiredView(source, R.id.rlSubscription, "method 'onActivateBalance'");
        subscriptionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onActivateBalance();
            }
        });
        // tvProfileNormal and tvProfile both route to onProfileClick, just as tvSMSServiceNormal
        // and tvSMSService below both route to onSMSServiceClick.
        view = Utils.findRequiredView(source, R.id.tvProfileNormal, "method 'onProfileClick'");
        profileNormalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onProfileClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvProfile, "method 'onProfileClick'");
        profileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onProfileClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.rlNext_SendMoney, "method 'onSendMoneyCardClick'");
        sendMoneyNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSendMoneyCardClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvStatementNormal, "method 'onStatementClick'");
        statementNormalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onStatementClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSMSServiceNormal, "method 'onSMSServiceClick'");
        smsServiceNormalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSMSServiceClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSMSService, "method 'onSMSServiceClick'");
        smsServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSMSServiceClick();
            }
        });
        // ivCardSecurity gets a handler but no fragment field, so the fragment cannot reach this
        // view directly.
        view = Utils.findRequiredView(source, R.id.ivCardSecurity, "method 'onCardSecurityClick'");
        cardSecurityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCardSecurityClick();
            }
        });
    }

    /**
     * Clears the fragment's view fields first and then each stored view's listener; a second call
     * throws IllegalStateException because target is already null.
     */
    @Override
    public void unbind() {
        DashboardFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before any other work so that a repeated call fails at the null check
        // instead of clearing the fields again.
        this.target = null;

        // Only fields the constructor assigned are nulled here; handler-only views were never
        // stored on the fragment.
        target.mobileServiceBottomBar = null;
        target.rlBalance_Transaction = null;
        target.rlService = null;
        target.normalBottomBar = null;
        target.llSubscription = null;
        target.ivMobileRecharge = null;
        target.ivMoneyTransfer = null;
        target.ivTryAgainBalance = null;
        target.ivTryAgainTrn = null;
        target.ivLocal = null;
        target.ivInternational = null;
        target.rl_country_not_available = null;
        target.ll_placeholder_balance = null;
        target.ll_placeholder_trn = null;
        target.llTransaction = null;
        target.llAmount = null;
        target.tvAmount1 = null;
        target.tvAmount2 = null;
        target.shimmer_view_balance = null;
        target.shimmer_view_trn = null;
        target.rvTransaction = null;
        target.tipsViewPager = null;
        target.indicator = null;
        target.rlError = null;
        target.tvNoTransaction = null;
        target.tvService = null;
        target.tvRecharge = null;
        target.tvStatement = null;
        target.subscribeText = null;

        // Removing each listener drops the anonymous listener's reference to the fragment, so a
        // view that outlives this binding does not keep the fragment reachable; each field is then
        // nulled so the binding holds no views.
        mobileRechargeView.setOnClickListener(null);
        mobileRechargeView = null;
        moneyTransferView.setOnClickListener(null);
        moneyTransferView = null;
        tryAgainBalanceView.setOnClickListener(null);
        tryAgainBalanceView = null;
        tryAgainTrnView.setOnClickListener(null);
        tryAgainTrnView = null;
        localRechargeView.setOnClickListener(null);
        localRechargeView = null;
        internationalRechargeView.setOnClickListener(null);
        internationalRechargeView = null;
        rechargeView.setOnClickListener(null);
        rechargeView = null;
        statementView.setOnClickListener(null);
        statementView = null;
        viewAllTrnsView.setOnClickListener(null);
        viewAllTrnsView = null;
        subscriptionView.setOnClickListener(null);
        subscriptionView = null;
        profileNormalView.setOnClickListener(null);
        profileNormalView = null;
        profileView.setOnClickListener(null);
        profileView = null;
        sendMoneyNextView.setOnClickListener(null);
        sendMoneyNextView = null;
        statementNormalView.setOnClickListener(null);
        statementNormalView = null;
        smsServiceNormalView.setOnClickListener(null);
        smsServiceNormalView = null;
        smsServiceView.setOnClickListener(null);
        smsServiceView = null;
        cardSecurityView.setOnClickListener(null);
        cardSecurityView = null;
    }
}
