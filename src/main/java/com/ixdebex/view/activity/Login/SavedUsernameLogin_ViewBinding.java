/*
 * Binds the views of a SavedUsernameLogin layout to its fields and routes four view clicks to its
 * handler methods through ButterKnife. The constructor looks up each view by id in source, assigns
 * the annotated fields and sets debouncing click listeners. It keeps its own references to the
 * clickable views so unbind can remove those listeners and clear every bound field. unbind may run
 * only once per binding, because it nulls target and a second call throws.
 */
package com.ixdebex.view.activity.Login;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

public class SavedUsernameLogin_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; set to null by unbind, and that null is how a repeated
     * unbind is detected.
     */
    private SavedUsernameLogin target;

    /**
     * These view references exist only so unbind can detach listeners after the target's fields
     * are cleared.
     */
    private View nextView;

    private View changeUserView;

    private View showHideView;

    private View forgotPasswordView;

    public SavedUsernameLogin_ViewBinding(final SavedUsernameLogin target, View source) {
        this.target = target;

        View view;
        target.tvToolHead = Utils.findRequiredViewAsType(source, R.id.tvToolHead, "field 'tvToolHead'", TextView.class);
        target.rlPassword = Utils.findRequiredViewAsType(source, R.id.rlPassword, "field 'rlPassword'", RelativeLayout.class);
        target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tvPassword, "field 'tvPassword'", TextView.class);
        target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", EditText.class);
        // rlNext and tvShowHide are both fields and click targets, so each is looked up once as a
        // plain View and then cast; a missing view or wrong type fails, and the description string
        // names the field or method involved.
        view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onLogin'");
        target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
        nextView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a
        // double tap on Next does not start two login calls.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLogin();
            }
        });
        target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
        target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvShowHide, "field 'tvHide' and method 'onHideClick'");
        target.tvHide = Utils.castView(view, R.id.tvShowHide, "field 'tvHide'", TextView.class);
        showHideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHideClick();
            }
        });
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
        // tvchangeUser and tvForgotPassword have no fields in the activity; they are looked up
        // only to attach click handlers.
        view = Utils.findRequiredView(source, R.id.tvchangeUser, "method 'onChangeUserClick'");
        changeUserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChangeUserClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvForgotPassword, "method 'onForgotPasswordClick'");
        forgotPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onForgotPasswordClick();
            }
        });
    }

    @Override
    public void unbind() {
        SavedUsernameLogin target = this.target;
        // Reading target into a local before nulling it lets the rest of the method clear fields
        // even though this.target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvToolHead = null;
        target.rlPassword = null;
        target.tvPassword = null;
        target.edtPassword = null;
        target.rlNext = null;
        target.rlNextUnselect = null;
        target.progress_circular = null;
        target.tvNext = null;
        target.tvHide = null;
        target.tvNumber = null;

        // Listeners are removed so the views no longer call into the activity after unbinding.
        nextView.setOnClickListener(null);
        nextView = null;
        showHideView.setOnClickListener(null);
        showHideView = null;
        changeUserView.setOnClickListener(null);
        changeUserView = null;
        forgotPasswordView.setOnClickListener(null);
        forgotPasswordView = null;
    }
}
