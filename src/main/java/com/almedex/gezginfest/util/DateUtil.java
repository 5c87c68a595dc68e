/*
 * Converts between date strings and Calendar values with SimpleDateFormat in the device's default
 * locale, so month and day names follow its language. Parsing failures become null or an empty
 * string rather than exceptions.
 */
package com.almedex.gezginfest.util;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DateUtil {

    /**
     * These are the pattern strings the app formats with; getPattern gives the string to pass to
     * the methods below.
     */
    public enum DatePatternEnums {
        yyyy_MM_dd("yyyy-MM-dd"),
        dd("dd"),
        EEE("EEE"),
        dd_MMMM("dd MMMM"),
        dd_MMMM_kk_mm("dd MMMM kk:mm"),
        dd_MMMM_yyyy("dd MMMM yyyy"),
        dd_MM_yyyy__HH_mm("dd.MM.yyyy HH:mm");

        private final String pattern;

        DatePatternEnums(String pattern) {
            this.pattern = pattern;
        }

        public String getPattern() {
            return pattern;
        }
    }

    public static String getFormattedDate(String fromPattern, String toPattern, String value) {
        Calendar calendar = stringToCalendar(fromPattern, value);
        // A null or unparsable value gives an empty string instead of a formatted date.
        return calendar == null ? "" : getFormattedDate(toPattern, calendar);
    }

    public static String getFormattedDate(String pattern, Calendar calendar) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.getTime());
    }

    public static Calendar stringToCalendar(String pattern, String value) {
        if (value == null)
            return null;
        try {
            Calendar calendar = Calendar.getInstance();
            // A new formatter is built on each call, since SimpleDateFormat keeps mutable state
            // and is not thread-safe.
            calendar.setTime(new SimpleDateFormat(pattern, Locale.getDefault()).parse(value));
            return calendar;
        } catch (ParseException e) {
            return null;
        }
    }

    public static boolean isSameDay(Calendar first, Calendar second) {
        // Compares only year and day of year, so the time of day is ignored; a null on either side
        // gives false.
        return first != null && second != null
                && first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }

    public static List<String> getMonthNameByLocale(Locale locale) {
        // DateFormatSymbols returns thirteen month names, the last of them empty for the Gregorian
        // calendar. subList keeps the first twelve, and the copy makes the result modifiable.
        return new ArrayList<>(Arrays.asList(new DateFormatSymbols(locale).getMonths()).subList(0, 12));
    }
}
