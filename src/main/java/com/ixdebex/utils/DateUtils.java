package com.ixdebex.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts: server date-times to display text, today's date, and the statement dates between
 * the picker's "yyyy-M-d", the field's display text and the server's "yyyy-MM-dd".
 */
public class DateUtils {

    private static final String SERVER_DATE = "yyyy-MM-dd";
    private static final String DISPLAY_DATE = "dd MMM yyyy";

    /**
     * Takes "yyyy-MM-dd HH:mm:ss" (any text after the seconds, such as the trailing "." callers
     * leave, is ignored) and gives e.g. "05 Mar 2024, 02:30 PM".
     */
    public static String formatDate(String dateTime) throws ParseException {
        Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(dateTime);
        return new SimpleDateFormat(DISPLAY_DATE + ", hh:mm a", Locale.ENGLISH).format(date);
    }

    /**
     * Today as "yyyy-MM-dd".
     */
    public static String getCurrentDate() {
        return new SimpleDateFormat(SERVER_DATE, Locale.ENGLISH).format(new Date());
    }

    /**
     * "2024-3-5" gives "05 Mar 2024". Text that does not parse is returned as it is.
     */
    public static String toDisplayDate(String date) {
        try {
            return new SimpleDateFormat(DISPLAY_DATE, Locale.ENGLISH).format(new SimpleDateFormat(SERVER_DATE, Locale.ENGLISH).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * The inverse of toDisplayDate: "05 Mar 2024" gives "2024-03-05". Text that does not parse is
     * returned as it is.
     */
    public static String toServerDate(String displayDate) {
        try {
            return new SimpleDateFormat(SERVER_DATE, Locale.ENGLISH).format(new SimpleDateFormat(DISPLAY_DATE, Locale.ENGLISH).parse(displayDate));
        } catch (ParseException e) {
            return displayDate;
        }
    }
}
