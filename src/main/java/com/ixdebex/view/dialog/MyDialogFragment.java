/*
 * Reads dialog_type, message and code from the arguments once the activity exists, then fills the
 * bound views for one of four states: 1 success, 2 error, 3 retry, 4 server error. Any other value
 * leaves the layout as inflated. The back button sends dialogType and a fixed string to the
 * listener, then closes the dialog. The window is stretched to fill the screen, and touches
 * outside it do not cancel it.
 */
package com.ixdebex.view.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdebex.uae.my_salary.R;

/**
 * Result sheet whose image, title, texts and back-button label depend on dialogType from the
 * arguments. Actions are reported to the object returned by getTargetFragment().
 */
public class MyDialogFragment extends BaseBottomSheetDialog {

    /**
     * Every state method calls length() on referenceCode, and showErrorState also calls contains
     * on message. The arguments must therefore supply "code", and type 2 must also supply
     * "message".
     */
    String message;
    String referenceCode;
    /**
     * Stays 0 when there are no arguments, and 0 matches no case in showStateForType.
     */
    int dialogType;
    @BindView(R.id.ivMainImage)
    ImageView ivMainImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.tvDesc2)
    TextView tvDesc2;
    @BindView(R.id.llBackButton)
    LinearLayout llBackButton;
    @BindView(R.id.tvBackText)
    TextView tvBackText;
    @BindView(R.id.ivBackImage)
    ImageView ivBackImage;
    MyDialogFragment.DialogActionListener listener;


    private void showStateForType(int dialogType) {
        // Example: dialog_type 3 shows img_retry, a blue "Sorry!" title and a "Go Back" button
        // with a back arrow.
        switch (dialogType) {
            case 1:
                showSuccessState();
                break;
            case 2:
                showErrorState();
                break;
            case 3:
                showRetryState();
                break;
            case 4:
                showServerErrorState();
                break;
        }
    }

    private void showErrorState() {
        ivMainImage.setImageResource(R.drawable.img_error);
        // A message containing "server could not verify" (case-sensitive) gets the same title and
        // text as the server-error state instead of the raw message.
        if (message.contains("server could not verify")){
            tvTitle.setText("Ooops!");
            tvDesc.setText(buildClickableDescription("Sorry for the this hiccup, our engineers are working on it. Press for Details"));
            // LinkMovementMethod lets the ClickableSpan receive taps on the text.
            tvDesc.setMovementMethod(LinkMovementMethod.getInstance());

        }else {
            tvTitle.setText("Error!");
            tvDesc.setText(message);
        }
        tvTitle.setTextColor(ContextCompat.getColor(getActivity(),R.color.colorRed));
        // An empty code hides the second line with GONE, so it takes no space in the layout.
        if (referenceCode.length() > 0) {
            tvDesc2.setVisibility(View.VISIBLE);
            tvDesc2.setText(referenceCode);
        } else {
            tvDesc2.setVisibility(View.GONE);
        }
        tvBackText.setText("Try Again");
        ivBackImage.setImageResource(R.drawable.ic_arrow_retry);
    }

    private CharSequence buildClickableDescription(String description){

        SpannableString ss = new SpannableString(description);
        // Marks every occurrence of the phrase; 17 is the length of "Press for Details". In the
        // fixed description it appears once, at the end.
        int startIndexOfPrivacy = ss.toString().indexOf("Press for Details");
        while (startIndexOfPrivacy >= 0) {

            ClickableSpan clickableSpanT = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Draws the span in blue with an underline, like a link.
                    ds.setColor(Color.parseColor("#296cd8"));
                    ds.setUnderlineText(true);
                }

                @Override
                public void onClick(View view) {
                }

            };
            ss.setSpan(clickableSpanT, startIndexOfPrivacy, startIndexOfPrivacy + 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes just past the end of the current match, and the loop ends when
            // indexOf returns -1.
            startIndexOfPrivacy = ss.toString().indexOf("Press for Details", startIndexOfPrivacy + 17);
        }

        return ss;
    }


    private void showServerErrorState() {
        ivMainImage.setImageResource(R.drawable.img_error);
        tvTitle.setText("Ooops!");
        tvTitle.setTextColor(ContextCompat.getColor(getActivity(),R.color.colorRed));
        tvDesc.setText(buildClickableDescription("Sorry for the this hiccup, our engineers are working on it. Press for Details"));
        tvDesc.setMovementMethod(LinkMovementMethod.getInstance());
        if (referenceCode.length() > 0) {
            tvDesc2.setVisibility(View.VISIBLE);
            tvDesc2.setText(referenceCode);
        } else {
            tvDesc2.setVisibility(View.GONE);
        }
        tvBackText.setText("Try Again");
        ivBackImage.setImageResource(R.drawable.ic_arrow_retry);
    }

    private void showRetryState() {
        ivMainImage.setImageResource(R.drawable.img_retry);
        tvTitle.setText("Sorry!");
        tvTitle.setTextColor(ContextCompat.getColor(getActivity(),R.color.colorBlue));
        tvDesc.setText(message);
        if (referenceCode.length() > 0) {
            tvDesc2.setVisibility(View.VISIBLE);
            tvDesc2.setText(referenceCode);
        } else {
            tvDesc2.setVisibility(View.GONE);
        }
        tvBackText.setText("Go Back");
        ivBackImage.setImageResource(R.drawable.ic_arrow_back);
    }

    private void showSuccessState() {
        ivMainImage.setImageResource(R.drawable.img_done);
        tvTitle.setText("Done!");
        tvTitle.setTextColor(ContextCompat.getColor(getActivity(),R.color.colorGreen));
        tvDesc.setText(message);
        if (referenceCode.length() > 0) {
            tvDesc2.setVisibility(View.VISIBLE);
            tvDesc2.setText(referenceCode);
        } else {
            tvDesc2.setVisibility(View.GONE);
        }
        tvBackText.setText("Continue");
        ivBackImage.setImageResource(R.drawable.ic_arrow_forward);
    }


    @Override
    protected void configureDialog() {
        // Touches outside the dialog do not cancel it. The sheet closes through the back button,
        // which calls dismiss.
        requireDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    protected void setupViews() {

    }

    @Override
    protected void setupListeners() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Whatever getTargetFragment() returns must implement DialogActionListener, or creation fails with
        // ClassCastException.
        try {
            // A null target fragment passes the cast and leaves listener null.
            listener = (MyDialogFragment.DialogActionListener) getTargetFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException(" must implement interfaces");
        }
    }


    @OnClick(R.id.llBackButton)
    public void onClickBack() {
        // Reports the current dialogType as actionType along with the fixed string "demo", then
        // closes the dialog.
        listener.onDialogAction(dialogType,"demo");
        requireDialog().dismiss();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated runs after onViewCreated, so the views bound by the base class already
        // exist when showStateForType fills them.
        if (getArguments() != null) {
            dialogType = getArguments().getInt("dialog_type");
            message = getArguments().getString("message");
            referenceCode = getArguments().getString("code");
        }
        showStateForType(dialogType);
    }
    /**
     * Implemented by the target fragment. actionType receives the dialog type of the sheet that
     * was closed.
     */
    public interface DialogActionListener {
        void onDialogAction(int actionType, String object);
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = requireDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // MATCH_PARENT in both directions makes the dialog window cover the screen. It is
                // set after super.onStart(), which shows the dialog.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

}
