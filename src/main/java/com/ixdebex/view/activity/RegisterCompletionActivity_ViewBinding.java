/*
 * Binds RegisterCompletionActivity: tvToolHead comes from the layout, and the btnViewDashboard
 * view becomes a debounced click target that calls onViewDashboardClick. unbind clears the field
 * and the listener, and throws IllegalStateException if the bindings were already cleared.
 */
package com.ixdebex.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdebex.uae.my_salary.R;

public class RegisterCompletionActivity_ViewBinding implements Unbinder {
    private RegisterCompletionActivity target;

    /**
     * Held only so that unbind can remove the click listener.
     */
    private View dashboardView;

    public RegisterCompletionActivity_ViewBinding(final RegisterCompletionActivity target, View source) {
        this.target = target;

        View view;
        target.tvToolHead = Utils.findRequiredViewAsType(source, R.id.tvToolHead, "field 'tvToolHead'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnViewDashboard, "method 'onViewDashboardClick'");
        dashboardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewDashboardClick();
            }
        });
    }

    @Override
    public void unbind() {
        RegisterCompletionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvToolHead = null;

        dashboardView.setOnClickListener(null);
        dashboardView = null;
    }
}
