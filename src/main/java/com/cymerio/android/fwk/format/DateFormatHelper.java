/*
 * Turns Calendar values into the day, month, time and date texts of the screens, using the default
 * locale's weekday and month names and the shared formats from FwkConstants. It also converts the
 * dd/MM/yyyy text of date fields to and from Date. The composed formats are built by calling the
 * simple ones.
 */
package com.cymerio.android.fwk.format;

import com.cymerio.android.fwk.FwkConstants;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formats the dates shown on the screens. A null calendar gives "".
 */
public class DateFormatHelper implements FwkConstants {

    public static String formatDayOfWeek(Calendar calendar) {
        return calendar == null ? "" : formatDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK));
    }

    /**
     * @param dayOfWeek a Calendar.DAY_OF_WEEK value, where 1 is Sunday.
     */
    public static String formatDayOfWeek(int dayOfWeek) {
        // getWeekdays is indexed by Calendar.DAY_OF_WEEK, so 1 gives Sunday and 7 gives Saturday;
        // index 0 is not a weekday.
        return DateFormatSymbols.getInstance(Locale.getDefault()).getWeekdays()[dayOfWeek];
    }

    public static String formatDayOfMonth(Calendar calendar) {
        return calendar == null ? "" : String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
    }

    public static String formatMonth(Calendar calendar) {
        // getMonths is indexed from 0, matching Calendar.MONTH, so 8 gives September.
        return calendar == null ? "" : DateFormatSymbols.getInstance(Locale.getDefault()).getMonths()[calendar.get(Calendar.MONTH)];
    }

    public static String formatTime(Calendar calendar) {
        if (calendar == null) {
            return "";
        }
        // TIME_FORMAT is one shared instance, so each use is serialised on it; DATE_FORMAT below
        // is locked the same way.
        synchronized (TIME_FORMAT) {
            return TIME_FORMAT.format(calendar.getTime());
        }
    }

    /**
     * For example "Friday 1 September".
     */
    public static String formatDate(Calendar calendar) {
        if (calendar == null) {
            return "";
        }
        // The null check above is what returns an empty text here, rather than separators around
        // three empty parts.
        return formatDayOfWeek(calendar) + DATE_SEPARATOR + formatDayOfMonth(calendar) + DATE_SEPARATOR + formatMonth(calendar);
    }

    /**
     * For example "11:30 - 13:00", or "11:30" without an end.
     */
    public static String formatTimePeriod(Calendar begin, Calendar end) {
        if (end == null) {
            return formatTime(begin);
        }
        return formatTime(begin) + TIME_PERIOD_SEPARATOR + formatTime(end);
    }

    public static String formatDateTime(Calendar calendar) {
        if (calendar == null) {
            return "";
        }
        return formatDate(calendar) + DATE_SEPARATOR + formatTime(calendar);
    }

    /**
     * Reads a date typed as dd/MM/yyyy; an empty or unreadable text gives null.
     */
    public static Date convertTextToDate(String text) {
        synchronized (DATE_FORMAT) {
            try {
                // parse throws ParseException when the text cannot be read from its start, and
                // that becomes null here.
                return DATE_FORMAT.parse(text);
            } catch (ParseException e) {
                return null;
            }
        }
    }

    public static String convertDateToText(Date date) {
        synchronized (DATE_FORMAT) {
            return DATE_FORMAT.format(date);
        }
    }
}
