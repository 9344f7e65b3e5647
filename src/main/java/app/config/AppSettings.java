/*
 * Holds process-wide state as public static fields that are not final, so any class can read or
 * reassign them without synchronization. Values live only in memory and go back to these
 * initializers when the process restarts.
 */
package app.config;

import com.ixdebex.pojo.SMSService;
import com.ixdebex.pojo.ViewProfile;

public class AppSettings {

    public static String currentScreen = "";
    public static boolean pinSet = false;
    public static String appVersion = "2.2";
    public static String deviceId = null;
    public static String primaryCode = "1";
    public static String secondaryCode = "2";
    public static String defaultCode = "1";
    public static String alternateCode = "2";
    public static String sessionToken = "";
    public static boolean notificationsEnabled = true;
    public static boolean locationEnabled = true;

    public static boolean eidExpired = false;


    /**
     * Null until assigned, so readers must check it before dereferencing.
     */
    public static ViewProfile.Data profileData;

    /**
     * These three names are the channel arguments PushMessagingService passes when it builds a
     * notification.
     */
    public static String androidAppName = "MySalary Android";
    public static String appName = "MySalary";
    public static String pushAppName = "MySalary Push";
    public static int captureFailures = 0;

    public static boolean loadingMore = false;
    /**
     * Has no initializer, so it starts as false.
     */
    public static boolean firstLaunch;
    public static boolean demoMode = false;

    public static SMSService smsService = null;
}
