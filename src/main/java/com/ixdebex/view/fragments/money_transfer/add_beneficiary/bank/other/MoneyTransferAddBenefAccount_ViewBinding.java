/*
 * Connects MoneyTransferAddBenefAccount to its layout through ButterKnife's Unbinder contract. The
 * constructor looks up every required view by id, assigns it to the fragment's fields, and routes
 * clicks on the switch links and the Next layout to the fragment's handler methods. unbind
 * reverses this: it nulls the fragment's view fields and detaches the three click listeners. It
 * can run only once per binding.
 */
package com.ixdebex.view.fragments.money_transfer.add_beneficiary.bank.other;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;
import com.ixdebex.view.customviews.PrefixEdittext;

public class MoneyTransferAddBenefAccount_ViewBinding implements Unbinder {
  private MoneyTransferAddBenefAccount target;

  /**
   * Holds the clicked views so unbind can remove their listeners even after the target's own
   * fields are nulled.
   */
  private View viewSwitchToIban;

  private View viewNext;

  private View viewSwitchToAccount;

  public MoneyTransferAddBenefAccount_ViewBinding(final MoneyTransferAddBenefAccount target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has the wrong type, so
    // a layout edit fails at bind time rather than with a later NullPointerException.
    target.llBottomFields = Utils.findRequiredViewAsType(source, R.id.llBottomFields, "field 'llBottomFields'", LinearLayout.class);
    target.rlAccountNumber = Utils.findRequiredViewAsType(source, R.id.rlAccountNumber, "field 'rlAccountNumber'", RelativeLayout.class);
    target.tvAccountnumber = Utils.findRequiredViewAsType(source, R.id.tvAccountnumber, "field 'tvAccountnumber'", TextView.class);
    target.edtAccountNumber = Utils.findRequiredViewAsType(source, R.id.edtAccountNumber, "field 'edtAccountNumber'", EditText.class);
    target.rlIBAN = Utils.findRequiredViewAsType(source, R.id.rlIBAN, "field 'rlIBAN'", RelativeLayout.class);
    target.tvIban = Utils.findRequiredViewAsType(source, R.id.tvIban, "field 'tvIban'", TextView.class);
    target.edtIBAN = Utils.findRequiredViewAsType(source, R.id.edtIBAN, "field 'edtIBAN'", PrefixEdittext.class);
    target.llIBAN = Utils.findRequiredViewAsType(source, R.id.llIBAN, "field 'llIBAN'", LinearLayout.class);
    target.llAccount = Utils.findRequiredViewAsType(source, R.id.llAccount, "field 'llAccount'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSwithToIBAN, "field 'tvSwithToIBAN' and method 'onSwitchToIban'");
    target.tvSwithToIBAN = Utils.castView(view, R.id.tvSwithToIBAN, "field 'tvSwithToIBAN'", TextView.class);
    viewSwitchToIban = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap on Next does not add
    // the next fragment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchToIban();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onProceed'");
    target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProceed();
      }
    });
    target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
    // This link is bound only for its click handler; the fragment holds no field for it.
    view = Utils.findRequiredView(source, R.id.tvSwithToAccount, "method 'onSwitchToAccount'");
    viewSwitchToAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchToAccount();
      }
    });
  }

  @Override
  public void unbind() {
    MoneyTransferAddBenefAccount target = this.target;
    // A second unbind call fails here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBottomFields = null;
    target.rlAccountNumber = null;
    target.tvAccountnumber = null;
    target.edtAccountNumber = null;
    target.rlIBAN = null;
    target.tvIban = null;
    target.edtIBAN = null;
    target.llIBAN = null;
    target.llAccount = null;
    target.tvSwithToIBAN = null;
    target.rlNext = null;
    target.rlNextUnselect = null;
    target.tvNext = null;
    target.progress_circular = null;

    // Listeners are removed because the views may outlive this binding, and their anonymous
    // listeners capture the fragment.
    viewSwitchToIban.setOnClickListener(null);
    viewSwitchToIban = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewSwitchToAccount.setOnClickListener(null);
    viewSwitchToAccount = null;
  }
}
