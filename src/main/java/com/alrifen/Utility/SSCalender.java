/*
 * Rewrites a yyyy-MM-dd date string as dd-MM-yyyy for display, and returns text that does not
 * parse unchanged.
 */
package com.alrifen.Utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Server dates (yyyy-MM-dd) shown as the screens show dates (dd-MM-yyyy).
 */
public class SSCalender {

    public static String getFormattedYear(String date) {
        try {
            // parse reads only the leading date, so any trailing time is dropped.
            return new SimpleDateFormat("dd-MM-yyyy").format(new SimpleDateFormat("yyyy-MM-dd").parse(date));
        } catch (ParseException e) {
            return date;
        }
    }
}
