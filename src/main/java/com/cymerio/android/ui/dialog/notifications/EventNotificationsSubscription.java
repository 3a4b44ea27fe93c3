/*
 * Describes one notification subscription: its kind and how long before an event begins to notify
 * are fixed when it is built, while the remaining fields hold the matching criteria that
 * NotificationsHelper fills in for each kind.
 */
package com.cymerio.android.ui.dialog.notifications;

public class EventNotificationsSubscription {

    private final EventNotificationsSubscriptionType type;
    private final EventNotificationsMinutesBeforeBeginning minutesBeforeBeginning;

    private long eventId;
    /**
     * Begin time of the event in milliseconds since the epoch, set for EVENT_ID subscriptions.
     */
    private long eventTime;
    private String eventTypeName;
    /**
     * Calendar.DAY_OF_WEEK value, Sunday being 1, read from the event's begin date for
     * EVENT_TIME_SLOT.
     */
    private int eventBeginDayOfWeek;
    /**
     * Calendar.HOUR_OF_DAY value, 0 to 23.
     */
    private int eventBeginHourOfDay;

    public EventNotificationsSubscription(
            EventNotificationsSubscriptionType type,
            EventNotificationsMinutesBeforeBeginning minutesBeforeBeginning) {
        this.type = type;
        this.minutesBeforeBeginning = minutesBeforeBeginning;
    }

    public EventNotificationsSubscriptionType getType() {
        return type;
    }

    public long getEventId() {
        return eventId;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }

    public long getEventTime() {
        return eventTime;
    }

    public void setEventTime(long eventTime) {
        this.eventTime = eventTime;
    }

    public String getEventTypeName() {
        return eventTypeName;
    }

    public void setEventTypeName(String eventTypeName) {
        this.eventTypeName = eventTypeName;
    }

    public int getEventBeginDayOfWeek() {
        return eventBeginDayOfWeek;
    }

    public void setEventBeginDayOfWeek(int eventBeginDayOfWeek) {
        this.eventBeginDayOfWeek = eventBeginDayOfWeek;
    }

    public int getEventBeginHourOfDay() {
        return eventBeginHourOfDay;
    }

    public void setEventBeginHourOfDay(int eventBeginHourOfDay) {
        this.eventBeginHourOfDay = eventBeginHourOfDay;
    }

    public EventNotificationsMinutesBeforeBeginning getMinutesBeforeBeginning() {
        return minutesBeforeBeginning;
    }

}
