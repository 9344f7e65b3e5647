/*
 * Base DialogFragment that inflates a layout chosen by the subclass and binds its views with
 * ButterKnife. It then runs the subclass's configureDialog, setupViews and setupListeners hooks,
 * in that order. The bindings are released in onDestroyView, before the superclass teardown.
 */
package com.ixdebex.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixdebex.uae.my_salary.R;

public abstract class BaseBottomSheetDialog extends DialogFragment {
    private Unbinder unbinder;

    protected abstract void configureDialog();

    protected abstract void setupViews();

    protected abstract void setupListeners();

    protected abstract int getLayoutResId();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 1 is DialogFragment.STYLE_NO_TITLE, combined with the bottom_sheet_theme style for
        // the dialog window.
        setStyle(1, R.style.bottom_sheet_theme);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to its
        // container itself.
        return layoutInflater.inflate(getLayoutResId(), viewGroup, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Unbinding comes before super.onDestroyView(). It assumes onViewCreated has already set the
        // unbinder.
        unbindViews();
        super.onDestroyView();
    }

    private void unbindViews() {
        this.unbinder.unbind();
    }

    private void bindViews(View view) {
        this.unbinder = ButterKnife.bind(this, view);
    }


    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Binding comes first so that all three hooks can rely on the bound view fields being set.
        bindViews(view);
        configureDialog();
        setupViews();
        setupListeners();
    }
}
