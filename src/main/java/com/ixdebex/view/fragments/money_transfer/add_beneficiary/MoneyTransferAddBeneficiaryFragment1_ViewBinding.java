/*
 * Looks up every view of the add-beneficiary form by id in the inflated layout and stores it in
 * the matching field of MoneyTransferAddBeneficiaryFragment1. It also attaches click listeners to
 * three of those views: the country row, the country text box and the Next button. Each listener
 * forwards the tap to a method of the fragment. The constructor has to run after inflation and
 * before the fragment uses any of the fields. unbind reverses all of this exactly once.
 */
package com.ixdebex.view.fragments.money_transfer.add_beneficiary;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdebex.uae.my_salary.R;

public class MoneyTransferAddBeneficiaryFragment1_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and unbind treats a null value here as proof that it has already run.
   */
  private MoneyTransferAddBeneficiaryFragment1 target;
  /**
   * Kept only so unbind can remove the listener from this view. The fragment's own field pointing
   * at the same view is nulled before the listener is removed.
   */
  private View viewRlCountry;
  private View viewEdtCountry;
  private View viewRlNext;

  /**
   * Every lookup is required. If the layout lacks an id, or the view there has a different class,
   * ButterKnife throws IllegalStateException with the quoted field description. Layout ids and the
   * classes used here must therefore stay in step with the fragment's field types.
   */
  public MoneyTransferAddBeneficiaryFragment1_ViewBinding(MoneyTransferAddBeneficiaryFragment1 target,
      View source) {
    this.target = target;

    View view;
    target.cvFirstName = Utils.findRequiredViewAsType(source, R.id.rlFirstName, "field 'cvFirstName'", RelativeLayout.class);
    target.tvFirstName = Utils.findRequiredViewAsType(source, R.id.tvFirstName, "field 'tvFirstName'", TextView.class);
    target.edtFirstName = Utils.findRequiredViewAsType(source, R.id.edtFirstName, "field 'edtFirstName'", EditText.class);
    target.cvMiddleName = Utils.findRequiredViewAsType(source, R.id.rlMiddleName, "field 'cvMiddleName'", RelativeLayout.class);
    target.tvMiddleName = Utils.findRequiredViewAsType(source, R.id.tvMiddleName, "field 'tvMiddleName'", TextView.class);
    target.edtMiddleName = Utils.findRequiredViewAsType(source, R.id.edtMiddleName, "field 'edtMiddleName'", EditText.class);
    target.cvLastName = Utils.findRequiredViewAsType(source, R.id.rlLastName, "field 'cvLastName'", RelativeLayout.class);
    target.tvLastName = Utils.findRequiredViewAsType(source, R.id.tvLastName, "field 'tvLastName'", TextView.class);
    target.edtLastName = Utils.findRequiredViewAsType(source, R.id.edtLastName, "field 'edtLastName'", EditText.class);
    // The row and the text box below it both route to onCountryClick, so a tap on either reaches
    // the same handler.
    view = Utils.findRequiredView(source, R.id.rlCountry, "field 'cvCountry' and method 'onCountryClick'");
    target.cvCountry = Utils.castView(view, R.id.rlCountry, "field 'cvCountry'", RelativeLayout.class);
    viewRlCountry = view;
    // A debouncing listener ignores further clicks until the main thread lets it fire again, so a
    // quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCountryClick();
      }
    });
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edtCountry, "field 'edtCountry' and method 'onCountryClick'");
    target.edtCountry = Utils.castView(view, R.id.edtCountry, "field 'edtCountry'", EditText.class);
    viewEdtCountry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCountryClick();
      }
    });
    target.cvCash = Utils.findRequiredViewAsType(source, R.id.rlCash, "field 'cvCash'", RelativeLayout.class);
    target.rbCashPickUp = Utils.findRequiredViewAsType(source, R.id.rbCashPickUp, "field 'rbCashPickUp'", RadioButton.class);
    target.cvBank = Utils.findRequiredViewAsType(source, R.id.rlBank, "field 'cvBank'", RelativeLayout.class);
    target.rbBankDeposit = Utils.findRequiredViewAsType(source, R.id.rbBankDeposit, "field 'rbBankDeposit'", RadioButton.class);
    target.llTransfer = Utils.findRequiredViewAsType(source, R.id.llTransfer, "field 'llTransfer'", LinearLayout.class);
    target.spnPurpose = Utils.findRequiredViewAsType(source, R.id.spnPurpose, "field 'spnPurpose'", Spinner.class);
    target.tvPurpose = Utils.findRequiredViewAsType(source, R.id.tvPurpose, "field 'tvPurpose'", TextView.class);
    // rlNext is the only view wired to onSubmit. rlNextUnselect, bound just below, gets no
    // listener, so taps on it do nothing.
    view = Utils.findRequiredView(source, R.id.rlNext, "field 'rlNext' and method 'onSubmit'");
    target.rlNext = Utils.castView(view, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    viewRlNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
    target.rlNextUnselect = Utils.findRequiredViewAsType(source, R.id.rlNextUnselect, "field 'rlNextUnselect'", RelativeLayout.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MoneyTransferAddBeneficiaryFragment1 target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.cvFirstName = null;
    target.tvFirstName = null;
    target.edtFirstName = null;
    target.cvMiddleName = null;
    target.tvMiddleName = null;
    target.edtMiddleName = null;
    target.cvLastName = null;
    target.tvLastName = null;
    target.edtLastName = null;
    target.cvCountry = null;
    target.tvCountry = null;
    target.edtCountry = null;
    target.cvCash = null;
    target.rbCashPickUp = null;
    target.cvBank = null;
    target.rbBankDeposit = null;
    target.llTransfer = null;
    target.spnPurpose = null;
    target.tvPurpose = null;
    target.rlNext = null;
    target.rlNextUnselect = null;
    target.tvNext = null;
    target.progress_circular = null;

    viewRlCountry.setOnClickListener(null);
    viewRlCountry = null;

    viewEdtCountry.setOnClickListener(null);
    viewEdtCountry = null;

    viewRlNext.setOnClickListener(null);
    viewRlNext = null;
  }
}
