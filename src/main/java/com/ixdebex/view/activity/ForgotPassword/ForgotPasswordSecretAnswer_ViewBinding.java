/*
 * Assigns each view the activity needs by id, and for the four clickable ids connects a click
 * listener that calls the matching handler. Those four clickable views are also kept here so that
 * unbind() can detach them. unbind() nulls the activity's view fields, removes the listeners and
 * can run only once.
 */
package com.ixdebex.view.activity.ForgotPassword;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

/**
 * Attaches the activity's fields and click handlers to views found under source; unbind() detaches them
 * again.
 */
public class ForgotPasswordSecretAnswer_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), which also marks the binding as already cleared.
     */
    private ForgotPasswordSecretAnswer target;

    private View tvTryAnotherQuestView;
    private View tvContactUsView;
    private View rlNextView;
    private View forgotSecretAnswerView;

    public ForgotPasswordSecretAnswer_ViewBinding(final ForgotPasswordSecretAnswer target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or has another type; the quoted
        // description names the field in that error.
        target.rlError = Utils.findRequiredViewAsType(source, R.id.rlError, "field 'rlError'", RelativeLayout.class);
        target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
        // Clickable views are also kept in their own fields so that unbind() can remove their listeners
        // later.
        view = Utils.findRequiredView(source, R.id.tvTryAnotherQuest, "field 'tvTryAnotherQuest' and method 'onTryAnotherQuestClick'");
        target.tvTryAnotherQuest = Utils.castView(view, R.id.tvTryAnotherQuest, "field 'tvTryAnotherQuest'", TextView.class);
        tvTryAnotherQuestView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so the handler is not called twice
        // for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTryAnotherQuestClick();
            }
        });
        // Same pattern as above: the view is both a field and a click target.
        view = Utils.findRequiredView(source, R.id.tvContactUs, "field 'tvContactUs' and method 'onContactUsClick'"
        );
        target.tvContactUs = Utils.castView(view, R.id.tvContactUs, "field 'tvContactUs'", TextView.class);
        tvContactUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onContactUsClick();
            }
        });
        target.edtAnswer = Utils.findRequiredViewAsType(source, R.id.edtAnswer, "field 'edtAnswer'", EditText.class);
        view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onNext'");
        target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
        rlNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNext();
            }
        });
        target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
        target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
        // tvForgotSecretAnswer is bound only to its click handler and has no activity field, so
        // this is the only reference to it.
        view = Utils.findRequiredView(source, R.id.tvForgotSecretAnswer, "method 'onForgotSecretAnswer'");
        forgotSecretAnswerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onForgotSecretAnswer();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied and cleared first, so a second call fails with
        // IllegalStateException instead of nulling again.
        ForgotPasswordSecretAnswer target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rlError = null;
        target.tvQuestion = null;
        target.tvTryAnotherQuest = null;
        target.tvContactUs = null;
        target.edtAnswer = null;
        target.rlNext = null;
        target.rlNextUnselect = null;
        target.tvNext = null;
        target.progress_circular = null;

        // Listeners are removed through the saved views, because the activity's fields have
        // already been set to null above.
        tvTryAnotherQuestView.setOnClickListener(null);
        tvTryAnotherQuestView = null;
        tvContactUsView.setOnClickListener(null);
        tvContactUsView = null;
        rlNextView.setOnClickListener(null);
        rlNextView = null;
        forgotSecretAnswerView.setOnClickListener(null);
        forgotSecretAnswerView = null;
    }
}
