package app.logging;

import android.util.Log;

public final class LogUtil {

    // Only the loggability check is kept; no output is written.
    public static void verbose(String tag, String msg) {
        // Like verbose, this only checks whether WARN is loggable for the tag.
        if (Log.isLoggable(tag, Log.VERBOSE)) {
        }
    }

    public static void warn(String tag, String msg) {
        if (Log.isLoggable(tag, Log.WARN)) {
        }
    }
}
