/*
 * The arguments carry a serialized recharge result under "data", which setupToolbar uses to fill
 * the PIN view and to build the dialer link through makeCallLinks. onActivityCreated records this
 * screen's name and sets the shared lock flag. The Next action asks the hosting DashboardActivity
 * to add a new top-up container screen.
 */
package com.ixdebex.view.fragments.mobile_topup;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdebex.pojo.PerformRechargeModel;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.view.activity.DashboardActivity;
import com.ixdebex.view.fragments.BaseFragment;

import app.config.AppSettings;
import app.config.ScreenNames;

/**
 * Success screen for a calling-card recharge. It shows the PIN and turns the care-number text into
 * a link that opens the dialer. canGoBack always returns false, so this screen never claims
 * the back press.
 */
public class MobileRechargeCallingCardSuccessFragment extends BaseFragment implements DashboardActivity.BackHandler {

    @BindView(R.id.tv1)
    TextView tv1;

    @BindView(R.id.tvSecretCode)
    TextView tvSecretCode;

    @Override
    public boolean canGoBack() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_callingcard_success, container, false);
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();

        // Without arguments, both text views keep whatever text the layout gives them.
        if (getArguments() != null) {
            PerformRechargeModel.Data data = (PerformRechargeModel.Data) getArguments().getSerializable("data");
            tvSecretCode.setText(data.getPinNumber());
            // The label holds the care number once, right after "Call " (5 characters), so a
            // number such as 800123 becomes a link over offsets 5 to 11.
            tv1.setText(makeCallLinks("Call " + data.getCustomerCareNumber() + " (toll free)", data.getCustomerCareNumber()));
            // ClickableSpan taps reach onClick only through LinkMovementMethod; without it the
            // link is drawn but does nothing.
            tv1.setMovementMethod(LinkMovementMethod.getInstance());
        }

    }

    /**
     * The binding class attaches this handler to rlNext, so no view id is given here.
     */
    @OnClick
    public void onNextClick() {
        // Any exception is swallowed, including a ClassCastException when the host is not a
        // DashboardActivity, so the tap then does nothing.
        try {
            if (getActivity() != null) {
                ((DashboardActivity) getActivity()).addFragment(new MobileTopUpContainerFragment(), ScreenNames.mobileTopUpContainerScreen);
            }
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        AppSettings.currentScreen = ScreenNames.mobileRechargeCallingCardSuccessScreen;
        // Both assignments go to static fields, so they stay set after this fragment is gone until
        // other code changes them.
        BaseFragment.isLocked = true;
    }

    // Turns each occurrence of the customer-care number into a link that opens the dialer
    public CharSequence makeCallLinks(String text, String phoneNumber) {
        SpannableString spannableString = new SpannableString(text);
        String careNumber = phoneNumber;
        // indexOf returns -1 when the number is absent, and the text then comes back with no
        // spans.
        int index = spannableString.toString().indexOf(careNumber);
        while (index >= 0) {
            System.out.println("Index1 : " + index + "," + careNumber.length());
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    try {
                        // Each span uses the captured number, and ACTION_DIAL opens the dialer
                        // with the number filled in, without placing the call.
                        String uri = "tel:" + careNumber;
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(uri));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Colour and underline are applied each time the link is drawn, so the link
                    // stands out from the plain text around it.
                    ds.setColor(getResources().getColor(R.color.toolbar_title_color));
                    ds.setUnderlineText(true);
                }
            }, index, index + careNumber.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The next search starts after the current match, so matches never overlap: "11" in
            // "1111" is linked at 0 and at 2 only.
            index = spannableString.toString()
                    .indexOf(careNumber, index + careNumber.length());
        }
        return spannableString;
    }
}
