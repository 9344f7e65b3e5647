/*
 * Connects MyDialogFragment's view fields to children of the source view by id, and fails if a
 * required view is missing or has the wrong type. Back-button clicks go to onClickBack through a
 * debouncing listener. unbind clears those fields and the click listener, and it may run only once
 * per binding.
 */
package com.ixdebex.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdebex.uae.my_salary.R;

public class MyDialogFragment_ViewBinding implements Unbinder {
    private MyDialogFragment target;

    /**
     * Kept so that unbind can detach the click listener after the target's fields are cleared.
     */
    private View backButtonView;

    public MyDialogFragment_ViewBinding(MyDialogFragment target, View source) {
        this.target = target;

        target.ivMainImage = Utils.findRequiredViewAsType(source, R.id.ivMainImage, "field 'ivMainImage'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
        target.tvDesc2 = Utils.findRequiredViewAsType(source, R.id.tvDesc2, "field 'tvDesc2'", TextView.class);
        // Looked up first as a plain View because it serves both the field and the click binding;
        // castView then checks that it is a LinearLayout.
        View view = Utils.findRequiredView(source, R.id.llBackButton, "field 'llBackButton' and method 'onClickBack'");
        target.llBackButton = Utils.castView(view, R.id.llBackButton, "field 'llBackButton'", LinearLayout.class);
        backButtonView = view;
        // DebouncingOnClickListener ignores repeat clicks until it re-enables itself, so a rapid
        // double tap calls onClickBack once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBack();
            }
        });
        target.tvBackText = Utils.findRequiredViewAsType(source, R.id.tvBackText, "field 'tvBackText'", TextView.class);
        target.ivBackImage = Utils.findRequiredViewAsType(source, R.id.ivBackImage, "field 'ivBackImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        MyDialogFragment target = this.target;
        // target is cleared before the fields, so a second unbind hits this check and throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivMainImage = null;
        target.tvTitle = null;
        target.tvDesc = null;
        target.tvDesc2 = null;
        target.llBackButton = null;
        target.tvBackText = null;
        target.ivBackImage = null;

        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
