/*
 * Wraps an AppCompatDialog that shows a spinning image and a message while work is in progress.
 * createDialog must run first because it builds the dialog and the rotation; until then,
 * showDialog and dismissDialog do nothing. showDialog starts the rotation before showing the
 * dialog, and dismissDialog stops it before dismissing, so the image spins only while the dialog
 * is visible.
 */
package com.ixdebex.view.dialog;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.ixdebex.uae.my_salary.R;

public class ProcessingDialog {

    private AppCompatDialog dialog = null;
    private ImageView processingView;
    private RotateAnimation rotateAnimation;
    private Context context;
    TextView messageText;

    public ProcessingDialog(Context context){
        this.context=context;
    }

    public void createDialog() {

        // Later calls do nothing once the dialog exists, so the same dialog, views and animation
        // are reused for every show and dismiss.
        if (dialog == null) {

            dialog = new AppCompatDialog(context, R.style.ProgressDialogStyle);
            dialog.setContentView(R.layout.layout_signup_dialog);
            processingView = (ImageView) dialog.findViewById(R.id.ivProcessing);
            messageText = (TextView) dialog.findViewById(R.id.tvText);
            messageText.setVisibility(View.VISIBLE);
            if (processingView != null)
                processingView.setDrawingCacheEnabled(true);

            // Back presses and outside touches cannot close it, so only dismissDialog hides it.
            dialog.setCancelable(false);

            // Turns from 0 to 359 degrees about the image's centre (0.5 of its width and height),
            // because 0 and 360 are the same angle and would show a repeated frame where each loop
            // joins.
            rotateAnimation = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
            // One turn every 1000 ms at constant speed, repeating until clearAnimation is called
            // in dismissDialog.
            rotateAnimation.setDuration(1000);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            rotateAnimation.setRepeatCount(Animation.INFINITE);

        }
    }

    public void dismissDialog() {

        // Any exception thrown while dismissing is caught and ignored, so callers need no error
        // handling here.
        try {
            if (dialog != null && dialog.isShowing()) {
                processingView.clearAnimation();
                dialog.dismiss();
            }
        }catch (Exception ignored){

        }

    }

    public void showDialog() {

        if (dialog != null && ! dialog.isShowing()) {
            processingView.startAnimation(rotateAnimation);
            dialog.show();
        }

    }

}
