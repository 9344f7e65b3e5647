/*
 * Wires the calling-card success fragment to its layout: the constructor looks up tv1 and
 * tvSecretCode, both of which must exist with the right type, and sends clicks on rlNext to
 * onNextClick through a debouncing listener. unbind clears those references and the listener, and
 * it works only once.
 */
package com.ixdebex.view.fragments.mobile_topup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

public class MobileRechargeCallingCardSuccessFragment_ViewBinding implements Unbinder {

    private android.view.View nextView;

    private MobileRechargeCallingCardSuccessFragment target;

    public MobileRechargeCallingCardSuccessFragment_ViewBinding(MobileRechargeCallingCardSuccessFragment target, android.view.View source) {
        this.target = target;
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", android.widget.TextView.class);
        target.tvSecretCode = Utils.findRequiredViewAsType(source, R.id.tvSecretCode, "field 'tvSecretCode'", android.widget.TextView.class);

        // rlNext is not a field of the fragment, so it is kept in nextView only so that unbind can
        // remove its listener.
        android.view.View view = Utils.findRequiredView(source, R.id.rlNext, "method 'onNextClick'");
        nextView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onNextClick();
            }
        });

    }

    @Override
    public void unbind() {
        MobileRechargeCallingCardSuccessFragment target = this.target;
        // A second unbind finds target already null and throws instead of running the clean-up
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv1 = null;
        target.tvSecretCode = null;

        nextView.setOnClickListener(null);
        nextView = null;
    }

}
