/*
 * Holds constants shared by implementing the interface: the log tag, separators used to join
 * display text, JSON punctuation fragments, and time and date formats.
 */
package com.cymerio.android.fwk;

import java.text.SimpleDateFormat;

/**
 * The framework constants interface.
 *
 */
public interface FwkConstants {
    //------------ strings
    public static final String LOG_TAG = "RolFwk";

    public static final String DATE_SEPARATOR = " ";
    public static final String TIME_PERIOD_SEPARATOR = " - ";
    public static final String EVENT_LIST_SEPARATOR = ", ";

    public static final String JSON_TEXT_SEPARATOR = "\"";
    public static final String JSON_KEY_SEPARATOR = ":";
    public static final String JSON_ARGS_SEPARATOR = ",";
    public static final String JSON_METHOD_SEPARATOR = ".";
    public static final String JSON_START = "{";
    public static final String JSON_ARRAY_START = "[";
    public static final String JSON_END = "}";
    public static final String JSON_ARRAY_END = "]";

    /**
     * SimpleDateFormat holds mutable state, so these shared instances must not be used by several
     * threads at once. HH:mm gives a 24-hour time such as 09:05, and dd/MM/yyyy puts the day first
     * with a four-digit year.
     */
    public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm");
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd/MM/yyyy");
}
