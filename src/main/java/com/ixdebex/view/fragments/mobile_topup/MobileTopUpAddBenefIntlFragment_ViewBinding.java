/*
 * Binds each annotated view of MobileTopUpAddBenefIntlFragment by id from the inflated layout. It
 * also wires the Next and country rows to the fragment's click methods. It must be built after
 * inflation. unbind reverses it once, clearing every field and listener so the fragment holds no
 * views.
 */
package com.ixdebex.view.fragments.mobile_topup;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

public class MobileTopUpAddBenefIntlFragment_ViewBinding implements Unbinder {
    private MobileTopUpAddBenefIntlFragment target;

    /**
     * The click-bound views are kept so unbind can detach their listeners.
     */
    private View viewNext;

    private View viewCode;

    public MobileTopUpAddBenefIntlFragment_ViewBinding(final MobileTopUpAddBenefIntlFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type, and the
        // message names the field.
        target.rlName = Utils.findRequiredViewAsType(source, R.id.rlName, "field 'rlName'", RelativeLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
        target.rlNumber = Utils.findRequiredViewAsType(source, R.id.rlNumber, "field 'rlNumber'", RelativeLayout.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
        target.edtNumber = Utils.findRequiredViewAsType(source, R.id.edtNumber, "field 'edtNumber'", EditText.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
        target.ivFlag = Utils.findRequiredViewAsType(source, R.id.ivFlag, "field 'ivFlag'", ImageView.class);
        // rlNext is both a field and a click target, so it is looked up once as a plain View and
        // then cast for the field.
        view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onSubmitClick'");
        target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
        viewNext = view;
        // The debouncing listener ignores taps that arrive in quick succession, so a double tap
        // does not call onSubmitClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitClick();
            }
        });
        target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
        target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
        target.edtNickName = Utils.findRequiredViewAsType(source, R.id.edtNickName, "field 'edtNickName'", EditText.class);
        target.edtMobileNumber = Utils.findRequiredViewAsType(source, R.id.edtMobileNumber, "field 'edtMobileNumber'", EditText.class);
        target.edtCountry = Utils.findRequiredViewAsType(source, R.id.edtCountry, "field 'edtCountry'", EditText.class);
        target.tvDialCode = Utils.findRequiredViewAsType(source, R.id.tvDialCode, "field 'tvDialCode'", TextView.class);
        // rlCode has no field, so only its click listener is attached.
        view = Utils.findRequiredView(source, R.id.rlCode, "method 'onCountryClick'");
        viewCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCountryClick();
            }
        });
    }

    @Override
    public void unbind() {
        MobileTopUpAddBenefIntlFragment target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlName = null;
        target.tvName = null;
        target.edtName = null;
        target.rlNumber = null;
        target.tvNumber = null;
        target.edtNumber = null;
        target.tvCode = null;
        target.ivFlag = null;
        target.rlNext = null;
        target.rlNextUnselect = null;
        target.tvNext = null;
        target.progress_circular = null;
        target.edtNickName = null;
        target.edtMobileNumber = null;
        target.edtCountry = null;
        target.tvDialCode = null;

        // Removing the listeners drops their references to the fragment.
        viewNext.setOnClickListener(null);
        viewNext = null;
        viewCode.setOnClickListener(null);
        viewCode = null;
    }
}
