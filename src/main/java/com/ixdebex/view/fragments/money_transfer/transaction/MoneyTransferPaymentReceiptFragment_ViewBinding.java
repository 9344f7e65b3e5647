/*
 * Connects MoneyTransferPaymentReceiptFragment to its layout. The constructor looks up every view
 * field by id and sends download-button clicks to onDownloadClick; unbind clears those references
 * again. The two calls must come in that order, once each, for one fragment view.
 */
package com.ixdebex.view.fragments.money_transfer.transaction;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

public class MoneyTransferPaymentReceiptFragment_ViewBinding implements Unbinder {
  private MoneyTransferPaymentReceiptFragment target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View btnDownloadView;

  public MoneyTransferPaymentReceiptFragment_ViewBinding(
      final MoneyTransferPaymentReceiptFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from the layout or the view has a different type, so
    // layout and fields must stay in step.
    target.tvBenefName = Utils.findRequiredViewAsType(source, R.id.tvBenefName, "field 'tvBenefName'", TextView.class);
    target.tvAccountId = Utils.findRequiredViewAsType(source, R.id.tvAccountId, "field 'tvAccountId'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvDestinationAmmount = Utils.findRequiredViewAsType(source, R.id.tvDestinationAmmount, "field 'tvDestinationAmmount'", TextView.class);
    target.tvFees = Utils.findRequiredViewAsType(source, R.id.tvFees, "field 'tvFees'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'", TextView.class);
    target.tvTotalDebited = Utils.findRequiredViewAsType(source, R.id.tvTotalDebited, "field 'tvTotalDebited'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTransactionReference = Utils.findRequiredViewAsType(source, R.id.tvTransactionReference, "field 'tvTransactionReference'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
    // The button is found once and used for both the field and the click handler. The debouncing
    // listener drops rapid repeat taps, which keeps a double tap from starting two receipt
    // requests.
    view = Utils.findRequiredView(source, R.id.btnDownload, "field 'btnDownload' and method 'onDownloadClick'");
    target.btnDownload = Utils.castView(view, R.id.btnDownload, "field 'btnDownload'", RelativeLayout.class);
    btnDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDownloadClick();
      }
    });
  }

  @Override
  public void unbind() {
    MoneyTransferPaymentReceiptFragment target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBenefName = null;
    target.tvAccountId = null;
    target.tvAmount = null;
    target.tvDestinationAmmount = null;
    target.tvFees = null;
    target.tvDate = null;
    target.tvNote = null;
    target.tvTotalDebited = null;
    target.tvTitle = null;
    target.tvTransactionReference = null;
    target.ivStatus = null;
    target.btnDownload = null;

    // Removing the listener stops a late click from calling into a fragment whose views are gone.
    btnDownloadView.setOnClickListener(null);
    btnDownloadView = null;
  }
}
