package com.cymerio.android.data;

/**
 * The user notification type code.
 *
 */
public enum UserNotificationTypeCode {
    /**
     * The birthday.
     */
    BIRTHDAY,
    /**
     * The next new year.
     */
    NEWYEAR,
    /**
     * The membership validity.
     */
    VALIDITY
}
