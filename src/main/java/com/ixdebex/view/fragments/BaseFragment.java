/*
 * Supplies shared plumbing for the app's fragments: a loading spinner created on attach, analytics
 * clients created on create, and a fixed setup sequence in onActivityCreated. That sequence binds
 * views and then calls overridable hooks (initViews, setupToolbar, loadData, setupListeners,
 * setupAdapters), each of which is empty by default, so subclasses override only the ones they
 * need. Helpers for the keyboard, window touch blocking, runtime permissions, dialogs and a
 * clickable call link all act on the host activity, so they are meant for use while the fragment
 * is attached. Several public static flags are shared by every instance.
 */
package com.ixdebex.view.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.clevertap.android.sdk.CleverTapAPI;
import com.ixdebex.uae.my_salary.R;
import com.ixdebex.utils.AppPreferences;
import com.ixdebex.utils.SignUpAlertDialog;
import com.ixdebex.utils.ToastHelper;
import com.ixdebex.view.dialog.LoadingDialog;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.config.AppSettings;

import java.util.ArrayList;
import java.util.List;

public class BaseFragment extends Fragment {
    public CleverTapAPI clevertapApi;
    public FirebaseAnalytics firebaseAnalytics;
    private LoadingDialog loadingDialog;

    /**
     * Permission set checked by hasAllPermissions; requestMissingPermissions takes its own array
     * and reads this field only if a caller passes it in.
     */
    public String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * These flags are static, so one value is shared by every instance of this class and its
     * subclasses and survives fragment recreation for the life of the process; nothing in this
     * class reads or writes them.
     */
    public static boolean isAutoReadEnabled = true;

    public static boolean isOtpVerified = false;

    public static boolean isSubmitting = false;

    public static boolean isHintEnabled = true;

    public static boolean isKeyboardVisible = false;

    public static boolean isLocked = false;

    public static boolean isRetrying = false;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // loadingDialog is null until attach, so hideLoader or showLoader called earlier throws
        // NullPointerException.
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Opts every subclass into options-menu callbacks, so their onCreateOptionsMenu overrides
        // are called.
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
        firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        clevertapApi = CleverTapAPI.getDefaultInstance(getActivity());
        // Runs on every fragment creation, building the push notification channel from the three
        // AppSettings names; the literal arguments are passed through unchanged.
        CleverTapAPI.createNotificationChannel(getActivity(), AppSettings.androidAppName,
                AppSettings.appName, AppSettings.pushAppName, 5, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the loader whose lifetime began in onAttach.
        loadingDialog.dismissAndRelease();
    }

    /**
     * Wraps every occurrence of the SPAN_TEXT literal in a blue underlined link; text without that
     * literal comes back unchanged as a SpannableString. The link does not dial the matched
     * digits. On click it reads the number stored under serviceRestrictionMobileKey in
     * AppPreferences and opens the dialer with it, so the displayed text and the dialed number can
     * differ. The result must be shown in a TextView with a link movement method for the span to
     * receive clicks.
     */
    public CharSequence makeCallLinkable(String string) {
        SpannableString spannable = new SpannableString(string);
        String SPAN_TEXT = "+000 5550 12345";
        // Example: for "Call +000 5550 12345 now" the first match is at 5, and the span covers 5
        // to 20 because the literal is 15 characters long.
        int index = spannable.toString().indexOf(SPAN_TEXT);
        while (index >= 0) {
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    try {
                        AppPreferences appPreferences = new AppPreferences(getActivity());
                        String phoneNumber = appPreferences.getPreferenceValue(AppPreferences.serviceRestrictionMobileKey);

                        String url = "tel:" + phoneNumber;
                        Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                        // ACTION_DIAL only opens the dialer with the number filled in and needs no
                        // call permission; a missing dialer app or a detached fragment throws
                        // here, lands in the catch and shows a toast.
                        startActivity(i);
                    } catch (Exception e) {
                        ToastHelper.showToast("Your call has failed.");
                        e.printStackTrace();
                    }
                }

                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#296cd8"));
                    ds.setUnderlineText(true);
                }
            };
            spannable.setSpan(clickableSpan, index, index + SPAN_TEXT.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Searching from index + 1 guarantees progress, and the loop ends when indexOf returns
            // -1.
            index = spannable.toString().indexOf(SPAN_TEXT, index + 1);
        }
        return spannable;
    }

    /**
     * Undoes setWindowFlag so the activity window accepts touches again; any exception, such as
     * one from a null activity, is swallowed.
     */
    public void clearWindowFlag(Activity activity) {
        try {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception e) {

        }
    }

    /**
     * Converts using the activity's display density and then truncates: 10 dp at density 2.75
     * gives 27.5 and returns 27. The fragment must be attached, since getActivity() is
     * dereferenced.
     */
    public int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getActivity().getResources().getDisplayMetrics());
    }

    /**
     * Asks only for the entries in the given array that are not yet granted, using request code
     * 4999, so the answer arrives in onRequestPermissionsResult under that code. Below API 23
     * permissions are granted at install and nothing is requested, and if every entry is already
     * granted no dialog is shown.
     */
    public void requestMissingPermissions(String[] permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < permissions.length; i++) {
            if (getActivity().checkSelfPermission(permissions[i])
                    != PackageManager.PERMISSION_GRANTED) {
                list.add(permissions[i]);
            }
        }
        String[] tmpPermissions = list.toArray(new String[list.size()]);
        if (tmpPermissions == null || tmpPermissions.length == 0) {
            return;
        }
        requestPermissions(tmpPermissions, 4999);
    }

    /**
     * Checks the permissions field, not an argument, and returns false at the first entry that is
     * not granted; below API 23 it always reports true.
     */
    public boolean hasAllPermissions() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        for (int i = 0; i < permissions.length; i++) {
            if (getActivity().checkSelfPermission(permissions[i])
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void hideLoader() {
        loadingDialog.dismissDialog();
    }

    /**
     * getCurrentFocus() returns null when no view has focus, and the resulting exception is
     * swallowed, so the call then does nothing.
     */
    public void hideKeyboard(Activity activity) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {

        }
    }

    public void bindViews() {
        ButterKnife.bind(this, getView());
    }

    /**
     * FLAG_NOT_TOUCHABLE makes the whole activity window ignore touches, so each call needs a
     * matching clearWindowFlag or the screen stays unresponsive.
     */
    public void setWindowFlag(Activity activity) {
        try {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception e) {

        }
    }

    /**
     * Shows a non-cancelable dialog with a single "Ok, Got It" button, so the user can leave only
     * through that button; an IllegalArgumentException while building or showing it is swallowed
     * and no dialog appears.
     */
    public void showErrorDialog(String msg) {
        try {
            SignUpAlertDialog pDialog = new SignUpAlertDialog(getActivity());
            pDialog.setCancelable(false);
            pDialog.setMessage(msg);
            pDialog.setNegativeVisible(false);
            pDialog.setPositiveText("Ok, Got It");
            pDialog.setPositiveListener(new SignUpAlertDialog.ClickListener() {
                @Override
                public void onClick(SignUpAlertDialog sweetAlertDialog) {
                    // These checks skip dismiss when the dialog is already closed or has no
                    // window, and a late IllegalArgumentException from dismiss is ignored.
                    if (sweetAlertDialog != null && sweetAlertDialog.isShowing() && sweetAlertDialog.getWindow() != null) {
                        try {
                            sweetAlertDialog.dismiss();
                        } catch (IllegalArgumentException iae) {

                        }
                    }
                }
            });
            pDialog.show();
        } catch (IllegalArgumentException iae) {

        }

    }

    /**
     * Unlike showErrorDialog, this dialog can be closed with back. Any exception is swallowed,
     * including the one getString throws on a detached fragment.
     */
    public void showConnectionError() {
        try {
            SignUpAlertDialog pDialog = new SignUpAlertDialog(getActivity(), 5);
            pDialog.setCancelable(true);
            pDialog.setTitleText("Connection Problem");
            pDialog.setMessage(getString(R.string.error_in_server_connection_please_try_later));
            pDialog.setPositiveText("Ok");
            pDialog.setPositiveListener(new SignUpAlertDialog.ClickListener() {
                @Override
                public void onClick(SignUpAlertDialog sDialog) {
                    sDialog.dismiss();
                }
            });
            pDialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * Does nothing unless the activity already has a focused view; SHOW_IMPLICIT is only a
     * request, which the input method may decline.
     */
    public void showKeyboard(EditText editText) {
        if (getActivity() != null) {
            if (getActivity().getCurrentFocus() != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        }
    }

    public void showLoader() {
        loadingDialog.startSpinner();
    }

    /**
     * Order matters: views are bound first so the later hooks can use the bound fields, and the
     * keyboard is hidden after listeners are set but before adapters are set up. Binding uses
     * getView(), so the subclass must have returned a view from onCreateView.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindViews();
        initViews();
        setupToolbar();
        loadData();
        setupListeners();
        hideKeyboard(getActivity());
        setupAdapters();
    }

    public void setupAdapters() {

    }

    public void initViews() {

    }

    public void setupListeners() {

    }

    public void loadData() {

    }

    public void setupToolbar() {

    }

    /**
     * Shows the keyboard if it is hidden and hides it if it is shown, whichever view has focus.
     */
    public void toggleKeyboard(Activity activity) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callback types for reporting changed text, keyed values and positions.
     */
    public interface StringListener {
        void onTextChanged(String string);
    }

    public interface ValueListener {
        void onValueChanged(String string, int key);
    }

    public interface PositionListener {
        void onPositionChanged(int position);
    }

}
