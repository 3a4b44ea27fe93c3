/*
 * Lists the lead times offered for event notifications, each carrying its length in minutes.
 */
package com.cymerio.android.ui.dialog.notifications;

public enum EventNotificationsMinutesBeforeBeginning {
    HALF_HOUR(30),
    ONE_HOUR(60),
    TWO_HOURS(2 * 60),
    ONE_DAY(24 * 60),
    TWO_DAYS(2 * 24 * 60);

    private final int minutesValue;

    EventNotificationsMinutesBeforeBeginning(int minutes) {
        this.minutesValue = minutes;
    }

    public int getMinutesValue() {
        return minutesValue;
    }

    /**
     * Linear scan over the values; for example 120 gives TWO_HOURS, while 90, matching none, gives
     * null.
     */
    public static EventNotificationsMinutesBeforeBeginning fromMinutesValue(int minutesValue) {
        for (EventNotificationsMinutesBeforeBeginning item : EventNotificationsMinutesBeforeBeginning.values()) {
            if (item.getMinutesValue() == minutesValue) return item;
        }

        return null;
    }

}
