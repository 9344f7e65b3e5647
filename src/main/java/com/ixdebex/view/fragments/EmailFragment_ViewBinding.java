/*
 * Connects EmailFragment to its inflated layout. The constructor looks up the text field, save
 * area and other button by id, stores them in the fragment's fields, and routes clicks on the save
 * area to onSaveClick and clicks on the clear icon to onClear. unbind undoes this, and only one
 * call is allowed.
 */
package com.ixdebex.view.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdebex.uae.my_salary.R;

public class EmailFragment_ViewBinding implements Unbinder {
    private EmailFragment target;
    private View saveView;
    private View clearView;

    public EmailFragment_ViewBinding(final EmailFragment target, View source) {
        this.target = target;
        // The required lookups throw IllegalStateException if an id is absent from the layout or
        // has the wrong type; the quoted descriptions go into that message.
        target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onSaveClick'");
        target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", RelativeLayout.class);
        // The save view is kept in saveView so that unbind can detach its listener. The clear icon
        // is held only in clearView, never on the fragment.
        this.saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveClick();
            }
        });
        target.btnUselect = Utils.findRequiredViewAsType(source, R.id.btnUselect, "field 'btnUselect'", Button.class);
        View view2 = Utils.findRequiredView(source, R.id.ivClear, "method 'onClear'");
        this.clearView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClear();
            }
        });
    }

    @Override
    public void unbind() {
        EmailFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so a second unbind call hits the check above.
        this.target = null;
        target.edtEmail = null;
        target.btnSave = null;
        target.btnUselect = null;
        this.saveView.setOnClickListener(null);
        this.saveView = null;
        this.clearView.setOnClickListener(null);
        this.clearView = null;
    }
}
