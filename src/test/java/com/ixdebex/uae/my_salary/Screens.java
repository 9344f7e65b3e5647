package com.ixdebex.uae.my_salary;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Drives screens as a person would: finds views by id name or text, taps, types, and follows started screens. */
public final class Screens {

    private Screens() {
    }

    /** Runs the main looper until the condition holds (answers from the backend arrive on it), at most 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting");
            }
            ShadowLooper.idleMainLooper();
            sleep(5);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Lets queued work and any reply in flight run: about one second of idling. */
    public static void settle() {
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            sleep(10);
        }
    }

    public static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent.setClassName(
                "com.ixdebex.uae.my_salary", screen.getName())).setup().get();
        settle();
        return activity;
    }

    /** Waits until the activity starts another screen, then creates that screen with its intent. */
    public static Activity next(Activity from) {
        return nextController(from).get();
    }

    /** As next, giving the new screen's controller, so that a test can end it as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> nextController(Activity from) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        try {
            Class<T> screen = (Class<T>) Class.forName(started[0].getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(screen, started[0]).setup();
            settle();
            return controller;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The class of the next screen the activity starts, waiting for it. */
    public static String nextScreen(Activity from) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0].getComponent().getClassName();
    }

    /** The fragment shown in the dashboard's container. */
    public static Fragment shown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    public static View view(Activity activity, String label) {
        View found = find(activity.getWindow().getDecorView(), label);
        if (found == null) {
            throw new AssertionError("no visible view '" + label + "' on " + activity.getClass().getSimpleName()
                    + ": " + texts(activity));
        }
        return found;
    }

    public static void tap(Activity activity, String label) {
        view(activity, label).performClick();
        settle();
    }

    public static void type(Activity activity, String label, String text) {
        ((TextView) view(activity, label)).setText(text);
        ShadowLooper.idleMainLooper();
    }

    public static String text(Activity activity, String label) {
        return ((TextView) view(activity, label)).getText().toString();
    }

    /** The visible texts of the dialog shown last, top to bottom. */
    public static List<String> dialogTexts() {
        List<String> texts = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), texts);
        return texts;
    }

    /** The same, joined with "|". */
    public static String dialogText() {
        return String.join("|", dialogTexts());
    }

    /** Whether the dialog shown last is still up and holds a view with this text. */
    public static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null;
    }

    public static void tapDialog(String label) {
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label).performClick();
        settle();
    }

    /** The visible texts of the screen, top to bottom (hints in brackets where a field is empty). */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) {
                texts.add(text.toString().replace('\n', ' '));
            } else if (hint != null && hint.length() > 0) {
                texts.add("[" + hint.toString().replace('\n', ' ') + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** A visible view whose id name or text is the label. */
    public static View find(View view, String label) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() != View.NO_ID && view.getId() > 0) {
            try {
                if (label.equals(view.getResources().getResourceEntryName(view.getId()))) {
                    return view;
                }
            } catch (RuntimeException ignored) {
                // ids made at run time have no name
            }
        }
        if (view instanceof TextView && label.equalsIgnoreCase(String.valueOf(((TextView) view).getText()).trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
