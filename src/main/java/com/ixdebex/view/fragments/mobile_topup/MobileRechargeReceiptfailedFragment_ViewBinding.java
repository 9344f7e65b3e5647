/*
 * Fills the eleven view fields of a MobileRechargeReceiptfailedFragment from its layout and nulls
 * them on unbind, following ButterKnife's Unbinder contract. The fragment reads these fields in
 * setupToolbar, so this constructor must run before that. After unbind the fields are null again.
 */
package com.ixdebex.view.fragments.mobile_topup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

public class MobileRechargeReceiptfailedFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound; unbind treats null as a sign of a repeated call.
     */
    private MobileRechargeReceiptfailedFragment target;

    public MobileRechargeReceiptfailedFragment_ViewBinding(
            MobileRechargeReceiptfailedFragment target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is absent from source or the view
        // has another type.
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
        target.tvBenefName = Utils.findRequiredViewAsType(source, R.id.tvBenefName, "field 'tvBenefName'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
        target.tvValidity = Utils.findRequiredViewAsType(source, R.id.tvValidity, "field 'tvValidity'", TextView.class);
        target.tvreceiptText = Utils.findRequiredViewAsType(source, R.id.tvreceiptText, "field 'tvreceiptText'", TextView.class);
        target.tvFees = Utils.findRequiredViewAsType(source, R.id.tvFees, "field 'tvFees'", TextView.class);
        target.llName = Utils.findRequiredViewAsType(source, R.id.llName, "field 'llName'", LinearLayout.class);
        target.llMobile = Utils.findRequiredViewAsType(source, R.id.llMobile, "field 'llMobile'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MobileRechargeReceiptfailedFragment target = this.target;
        // A second unbind fails here, because the first one cleared the target before releasing
        // its views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMsg = null;
        target.tvBenefName = null;
        target.tvNumber = null;
        target.tvAmount = null;
        target.tvDate = null;
        target.tvDesc = null;
        target.tvValidity = null;
        target.tvreceiptText = null;
        target.tvFees = null;
        target.llName = null;
        target.llMobile = null;

    }
}
