/*
 * Binds ChangePasswordSecretAnswer's view fields and click handlers to the inflated layout and
 * undoes both on unbind. The constructor looks up each view by id in source; Utils throws with the
 * quoted field or method name if a view is missing or has the wrong type. Four clickable views get
 * DebouncingOnClickListener wrappers that call onTryAnotherQuestClick, onContactUsClick, onNext
 * and onForgotSecretAnswer, and those views are kept here so unbind can remove the listeners.
 * unbind may be called only once per binding.
 */
package com.ixdebex.view.fragments.ChangePassword;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

public class ChangePasswordSecretAnswer_ViewBinding implements Unbinder {
    private ChangePasswordSecretAnswer target;

    /**
     * Each clickable view is held here so unbind can detach its listener.
     */
    private View viewTryAnotherQuest;

    private View viewContactUs;

    private View viewNext;

    private View viewForgotSecretAnswer;

    public ChangePasswordSecretAnswer_ViewBinding(final ChangePasswordSecretAnswer target, View source) {
        this.target = target;

        View view;
        target.rlError = Utils.findRequiredViewAsType(source, R.id.rlError, "field 'rlError'", RelativeLayout.class);
        target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
        // For views that are both a field and a click target, the view is looked up once with
        // findRequiredView and then cast, so the field and the listener share the same object.
        view = Utils.findRequiredView(source, R.id.tvTryAnotherQuest, "field 'tvTryAnotherQuest' and method 'onTryAnotherQuestClick'");
        target.tvTryAnotherQuest = Utils.castView(view, R.id.tvTryAnotherQuest, "field 'tvTryAnotherQuest'", TextView.class);
        viewTryAnotherQuest = view;
        // DebouncingOnClickListener ignores a second click arriving in quick succession, so a fast
        // double tap normally calls the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTryAnotherQuestClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvContactUs, "field 'tvContactUs' and method 'onContactUsClick'");
        target.tvContactUs = Utils.castView(view, R.id.tvContactUs, "field 'tvContactUs'", TextView.class);
        viewContactUs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContactUsClick();
            }
        });
        target.edtAnswer = Utils.findRequiredViewAsType(source, R.id.edtAnswer, "field 'edtAnswer'", EditText.class);
        view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onNext'");
        target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
        viewNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNext();
            }
        });
        target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
        target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
        // tvForgotSecretAnswer is looked up only for its click handler; the fragment has no field
        // for it, so viewForgotSecretAnswer is the only reference kept.
        view = Utils.findRequiredView(source, R.id.tvForgotSecretAnswer, "method 'onForgotSecretAnswer'");
        viewForgotSecretAnswer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onForgotSecretAnswer();
            }
        });
    }

    @Override
    public void unbind() {
        ChangePasswordSecretAnswer target = this.target;
        // target serves as the bound flag: it is nulled right after this check, so a second unbind
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields lets go of the view hierarchy; any code that reads these
        // fields after unbind gets null.
        target.rlError = null;
        target.tvQuestion = null;
        target.tvTryAnotherQuest = null;
        target.tvContactUs = null;
        target.edtAnswer = null;
        target.rlNext = null;
        target.rlNextUnselect = null;
        target.tvNext = null;
        target.progress_circular = null;

        // Removing the listeners means the views no longer hold the anonymous handlers, which
        // reference the fragment.
        viewTryAnotherQuest.setOnClickListener(null);
        viewTryAnotherQuest = null;
        viewContactUs.setOnClickListener(null);
        viewContactUs = null;
        viewNext.setOnClickListener(null);
        viewNext = null;
        viewForgotSecretAnswer.setOnClickListener(null);
        viewForgotSecretAnswer = null;
    }
}
