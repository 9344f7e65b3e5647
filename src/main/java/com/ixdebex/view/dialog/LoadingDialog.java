/*
 * Holds one non-cancelable dialog whose image rotates endlessly while the dialog is shown. init
 * creates the dialog and the rotation once. startSpinner starts the rotation and shows the dialog,
 * and dismissDialog stops the rotation and hides the dialog. dismissAndRelease also drops the
 * dialog and context references.
 */
package com.ixdebex.view.dialog;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDialog;

import com.ixdebex.uae.my_salary.R;

/**
 * Spinner dialog. Call init() to build it and startSpinner() to display it.
 */
public class LoadingDialog {

    private AppCompatDialog progressDialog = null;

    private ImageView spinnerImage;

    private RotateAnimation spinAnimation;

    private Context context;

    public LoadingDialog(Context context) {
        this.context = context;
    }


    /**
     * Initialize dialog and add layout file
     */
    public void init() {
        // The guard makes repeat calls no-ops, so the same dialog and animation are reused until
        // dismissAndRelease clears progressDialog.
        if (progressDialog == null) {
            progressDialog = new AppCompatDialog(context, R.style.ProgressDialogStyle);
            progressDialog.setContentView(R.layout.layout_signup_dialog);

            spinnerImage = (ImageView) progressDialog.findViewById(R.id.ivProcessing);
            if (spinnerImage != null) {
                spinnerImage.setDrawingCacheEnabled(true);
            }

            progressDialog.setCancelable(false);

            // One turn every 1000 ms about the image's own centre (0.5 of its width and height),
            // at linear speed and repeating forever. It stops only when clearAnimation runs in
            // dismissDialog.
            spinAnimation = new RotateAnimation(0.0f, 359.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            spinAnimation.setDuration(1000);
            spinAnimation.setInterpolator(new LinearInterpolator());
            spinAnimation.setRepeatCount(Animation.INFINITE);
        }
    }

    public void dismissAndRelease() {
        dismissDialog();
        progressDialog = null;
        context = null;
    }

    public void dismissDialog() {
        // Any exception from clearing the animation or dismissing the dialog is swallowed, so
        // callers need no checks of their own.
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                spinnerImage.clearAnimation();
                progressDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Has no effect until init() has built the dialog, or while it is already showing.
     */
    public void startSpinner() {
        if (progressDialog != null && !progressDialog.isShowing()) {
            // Starting the animation here and clearing it in dismissDialog ties the rotation to
            // the dialog's visibility.
            spinnerImage.startAnimation(spinAnimation);
            progressDialog.show();
        }
    }


}
