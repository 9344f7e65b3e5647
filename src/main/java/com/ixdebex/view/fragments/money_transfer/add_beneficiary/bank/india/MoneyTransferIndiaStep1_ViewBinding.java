/*
 * Links MoneyTransferIndiaStep1 to its inflated layout. The constructor looks up each required
 * view by id and stores it in the fragment's fields. It also wires the Next and no-IFSC views to
 * the fragment's click methods. unbind reverses this by nulling the fields and detaching the
 * listeners, and it can succeed only once.
 */
package com.ixdebex.view.fragments.money_transfer.add_beneficiary.bank.india;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

public class MoneyTransferIndiaStep1_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; a null value marks the bindings as already cleared.
   */
  private MoneyTransferIndiaStep1 target;

  /**
   * Kept so that unbind can remove the click listener from this view.
   */
  private View rlNextView;

  private View tvNoIfscView;

  /**
   * Each required lookup throws if the id is missing or the view has the wrong type, using the
   * quoted description in its message. The Next view is both stored in a field and given the click
   * handler.
   */
  public MoneyTransferIndiaStep1_ViewBinding(final MoneyTransferIndiaStep1 fragment, View source) {
    this.target = fragment;

    fragment.edtIFSC = Utils.findRequiredViewAsType(source, R.id.edtIFSC, "field 'edtIFSC'", EditText.class);
    fragment.rlIFSC = Utils.findRequiredViewAsType(source, R.id.rlIFSC, "field 'rlIFSC'", RelativeLayout.class);
    fragment.tvIFSC = Utils.findRequiredViewAsType(source, R.id.tvIFSC, "field 'tvIFSC'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onClick'");
    fragment.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    rlNextView = view;
    // The debouncing listener runs doClick only when a click is not suppressed as a rapid repeat,
    // which limits duplicate lookups from double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick();
      }
    });
    fragment.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
    fragment.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    fragment.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tvNoIfsc, "method 'onNoIfscClick'");
    tvNoIfscView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onNoIfscClick();
      }
    });
  }

  @Override
  public void unbind() {
    MoneyTransferIndiaStep1 target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtIFSC = null;
    target.rlIFSC = null;
    target.tvIFSC = null;
    target.rlNext = null;
    target.rlNextUnselect = null;
    target.tvNext = null;
    target.progress_circular = null;

    // Clearing the listeners drops the references to the fragment that the anonymous click
    // handlers hold.
    rlNextView.setOnClickListener(null);
    rlNextView = null;
    tvNoIfscView.setOnClickListener(null);
    tvNoIfscView = null;
  }
}
