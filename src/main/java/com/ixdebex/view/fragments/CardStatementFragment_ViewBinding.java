/*
 * Binds CardStatementFragment's view fields to the views of its layout and sends clicks to its
 * handler methods. The constructor finds each id with Utils.findRequiredView or
 * findRequiredViewAsType, which fail when a view is missing or has the wrong type, and keeps every
 * clickable view so unbind can detach its listener. Clicks pass through DebouncingOnClickListener.
 * unbind nulls every bound field and listener once, and a second call throws
 * IllegalStateException.
 */
package com.ixdebex.view.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdebex.uae.my_salary.R;

public class CardStatementFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as already cleared.
     */
    private CardStatementFragment target;

    /**
     * Clickable views are kept only so that unbind can remove their listeners.
     */
    private View viewEdtToDate;

    private View viewEdtFromDate;

    private View viewRlNext;

    private View viewUpdateEmail;

    private View viewBtnAddEmail;

    private View viewBtnHardCopy;

    public CardStatementFragment_ViewBinding(final CardStatementFragment target, View source) {
        this.target = target;

        View view;
        target.rlPeriod = Utils.findRequiredViewAsType(source, R.id.rlPeriod, "field 'rlPeriod'", RelativeLayout.class);
        target.llDate = Utils.findRequiredViewAsType(source, R.id.llDate, "field 'llDate'", LinearLayout.class);
        target.spnStatementType = Utils.findRequiredViewAsType(source, R.id.spnStatementType, "field 'spnStatementType'", Spinner.class);
        target.spnPeriod = Utils.findRequiredViewAsType(source, R.id.spnPeriod, "field 'spnPeriod'", Spinner.class);
        // edtToDate is both a field and a click target: the view is found once, cast for the
        // field, and given a listener that calls onToDateClick.
        view = Utils.findRequiredView(source, R.id.edtToDate, "field 'edtToDate' and method 'onToDateClick'");
        target.edtToDate = Utils.castView(view, R.id.edtToDate, "field 'edtToDate'", EditText.class);
        viewEdtToDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onToDateClick();
            }
        });
        // The from-date field is set up the same way, with clicks calling onFromDateClick.
        view = Utils.findRequiredView(source, R.id.edtFromDate, "field 'edtFromDate' and method 'onFromDateClick'");
        target.edtFromDate = Utils.castView(view, R.id.edtFromDate, "field 'edtFromDate'", EditText.class);
        viewEdtFromDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onFromDateClick();
            }
        });
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
        target.tvStatementPeriod = Utils.findRequiredViewAsType(source, R.id.tvStatementPeriod, "field 'tvStatementPeriod'", TextView.class);
        target.tvToDate = Utils.findRequiredViewAsType(source, R.id.tvToDate, "field 'tvToDate'", TextView.class);
        target.tvFromDate = Utils.findRequiredViewAsType(source, R.id.tvFromDate, "field 'tvFromDate'", TextView.class);
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
        target.tvStatementError = Utils.findRequiredViewAsType(source, R.id.tvStatementError, "field 'tvStatementError'", TextView.class);
        target.tvToDateError = Utils.findRequiredViewAsType(source, R.id.tvToDateError, "field 'tvToDateError'", TextView.class);
        target.tvFromDateError = Utils.findRequiredViewAsType(source, R.id.tvFromDateError, "field 'tvFromDateError'", TextView.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
        target.tvNext1 = Utils.findRequiredViewAsType(source, R.id.tvNext1, "field 'tvNext1'", TextView.class);
        // Only rlNext submits; rlNextUnselect is bound as a field with no click handler, so taps
        // on the inactive button do nothing.
        view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onSubmitClick'");
        target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
        viewRlNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSubmitClick();
            }
        });
        target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
        target.svMain = Utils.findRequiredViewAsType(source, R.id.svMain, "field 'svMain'", ScrollView.class);
        target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
        // UpdateEmail and btnAddEmail have no fields; both call onUpdateEmail.
        view = Utils.findRequiredView(source, R.id.UpdateEmail, "method 'onUpdateEmail'");
        viewUpdateEmail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onUpdateEmail();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnAddEmail, "method 'onUpdateEmail'");
        viewBtnAddEmail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onUpdateEmail();
            }
        });
        // btnHardCopy has no field and only opens the hard copy flow through onHardCopyClick.
        view = Utils.findRequiredView(source, R.id.btnHardCopy, "method 'onHardCopyClick'");
        viewBtnHardCopy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onHardCopyClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Reading target into a local first lets the check throw before anything is cleared, so a
        // repeat call changes nothing.
        CardStatementFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the fragment's references to the views.
        target.rlPeriod = null;
        target.llDate = null;
        target.spnStatementType = null;
        target.spnPeriod = null;
        target.edtToDate = null;
        target.edtFromDate = null;
        target.tvMsg = null;
        target.tvStatementPeriod = null;
        target.tvToDate = null;
        target.tvFromDate = null;
        target.tvEmail = null;
        target.tvStatementError = null;
        target.tvToDateError = null;
        target.tvFromDateError = null;
        target.tvNext = null;
        target.tvNext1 = null;
        target.rlNext = null;
        target.rlNextUnselect = null;
        target.svMain = null;
        target.llMain = null;

        // Removing the listeners stops the views from calling into the fragment after unbinding.
        viewEdtToDate.setOnClickListener(null);
        viewEdtToDate = null;
        viewEdtFromDate.setOnClickListener(null);
        viewEdtFromDate = null;
        viewRlNext.setOnClickListener(null);
        viewRlNext = null;
        viewUpdateEmail.setOnClickListener(null);
        viewUpdateEmail = null;
        viewBtnAddEmail.setOnClickListener(null);
        viewBtnAddEmail = null;
        viewBtnHardCopy.setOnClickListener(null);
        viewBtnHardCopy = null;
    }
}
