/*
 * Matches events against the user's notification subscriptions, builds those subscriptions, names
 * event notifications and posts them to the system. Subscriptions come from the business context
 * held by RolApplicationContext; getEventNotificationsSubscriptions runs each one through
 * checkEventNotificationsSubscription for a given event, and
 * containsEventsWithNotificationsSubscriptions repeats that over the business context's events
 * list. createEventNotificationsSubscription copies from an event the fields that the check later
 * compares, so the two must stay in step for each subscription type.
 */
package com.cymerio.android.ui.dialog.notifications;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.cymerio.android.R;
import com.cymerio.android.RolApplicationContext;
import com.cymerio.android.data.EventData;
import com.cymerio.android.service.ServiceConstants;
import com.cymerio.android.ui.UIConstants;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class NotificationsHelper implements UIConstants {

    private static final String EVENTS_NOTIFICATION_SUBJECT_PREFIX = "events-";
    private static final String EVENTS_NOTIFICATION_SUBJECT_SEPARATOR = "-";

    /**
     * Returns whether one subscription covers the event: EVENT_ID compares ids, EVENT_TYPE
     * compares type names, and EVENT_TIME_SLOT also needs the same weekday and begin hour.
     */
    private static boolean checkEventNotificationsSubscription(EventData event, EventNotificationsSubscription subscription) {
        Calendar eventBegin;

        switch (subscription.getType()) {
            case EVENT_ID: {
                if (event.getId() != subscription.getEventId()) return false;
                return true;
            }
            case EVENT_TYPE: {
                if (!event.getType().getName().equals(subscription.getEventTypeName())) return false;
                return true;
            }
            case EVENT_TIME_SLOT: {
                if (!event.getType().getName().equals(subscription.getEventTypeName())) return false;
                // Calendar.getInstance uses the default time zone, as
                // createEventNotificationsSubscription does, so weekday and hour are read the same
                // way on both sides.
                eventBegin = Calendar.getInstance();
                eventBegin.setTime(event.getBeginDate());
                if (eventBegin.get(Calendar.DAY_OF_WEEK) != subscription.getEventBeginDayOfWeek()) return false;
                // Only the hour is compared, so a slot saved from an event starting Tuesday 18:30
                // (DAY_OF_WEEK 3, hour 18) also matches an event of that type starting Tuesday
                // 18:05.
                return eventBegin.get(Calendar.HOUR_OF_DAY) == subscription.getEventBeginHourOfDay();
            }
            default:
                return false;
        }
    }

    /**
     * Builds for example "events-42-60" for event 42 and ONE_HOUR; a null minutesBeforeBeginning
     * gives "events-42-0".
     */
    public static String getEventNotificationSubject(EventData event, EventNotificationsMinutesBeforeBeginning minutesBeforeBeginning) {
        return new StringBuilder()
                .append(EVENTS_NOTIFICATION_SUBJECT_PREFIX)
                .append(event.getId())
                .append(EVENTS_NOTIFICATION_SUBJECT_SEPARATOR)
                .append(minutesBeforeBeginning == null ? 0 : minutesBeforeBeginning.getMinutesValue())
                .toString();
    }

    public static EventNotificationsSubscription createEventTypeNotificationsSubscription(
            String eventTypeName,
            EventNotificationsMinutesBeforeBeginning minutesBeforeBeginning) {
        EventNotificationsSubscription result = new EventNotificationsSubscription(
                EventNotificationsSubscriptionType.EVENT_TYPE,
                minutesBeforeBeginning);
        result.setEventTypeName(eventTypeName);
        return result;
    }

    /**
     * Copies what checkEventNotificationsSubscription compares for the chosen type: the id and
     * begin time in milliseconds, the type name alone, or the type name with the begin weekday and
     * hour. Fields the type does not use keep their defaults of zero or null.
     */
    public static EventNotificationsSubscription createEventNotificationsSubscription(EventData event, EventNotificationsSubscriptionType type, EventNotificationsMinutesBeforeBeginning minutesBeforeBeginning) {
        EventNotificationsSubscription result;
        Calendar eventBegin;
        switch (type) {
            case EVENT_ID: {
                result = new EventNotificationsSubscription(
                        EventNotificationsSubscriptionType.EVENT_ID,
                        minutesBeforeBeginning);
                result.setEventId(event.getId());
                result.setEventTime(event.getBeginDate().getTime());
                return result;
            }
            case EVENT_TYPE: {
                return createEventTypeNotificationsSubscription(event.getType().getName(), minutesBeforeBeginning);
            }
            case EVENT_TIME_SLOT: {
                result = new EventNotificationsSubscription(
                        EventNotificationsSubscriptionType.EVENT_TIME_SLOT,
                        minutesBeforeBeginning);
                result.setEventTypeName(event.getType().getName());
                eventBegin = Calendar.getInstance();
                eventBegin.setTime(event.getBeginDate());
                result.setEventBeginDayOfWeek(eventBegin.get(Calendar.DAY_OF_WEEK));
                result.setEventBeginHourOfDay(eventBegin.get(Calendar.HOUR_OF_DAY));
                return result;
            }
            default: {
                return null;
            }
        }
    }

    public static List<EventNotificationsSubscription> getEventNotificationsSubscriptions(EventData event) {
        List<EventNotificationsSubscription> result = new ArrayList<>();
        // A null event yields an empty list rather than a failure.
        if (event == null) return result;

        for (EventNotificationsSubscription subscription : RolApplicationContext.getBusinessContext().getEventNotificationsSubscriptions()) {
            if (checkEventNotificationsSubscription(event, subscription))
                result.add(subscription);
        }

        return result;
    }

    /**
     * True as soon as any event in the business context's list has at least one matching
     * subscription; an empty list gives false.
     */
    public static boolean containsEventsWithNotificationsSubscriptions() {
        for (EventData event : RolApplicationContext.getBusinessContext().getEventsList()) {
            if (!getEventNotificationsSubscriptions(event).isEmpty()) return true;
        }

        return false;
    }

    public static void displayNotification(String text) {
        Context context = RolApplicationContext.getUiContext().getSourceContext();

        NotificationCompat.Builder builder;
        // From Android O on, a notification must name a channel, so the channel id from
        // ServiceConstants is passed; older versions use the builder without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new NotificationCompat.Builder(context, ServiceConstants.CHANNEL_ID)
                    .setContentTitle("ROL")
                    .setContentText(text)
                    .setAutoCancel(true);
        }
        else {
            builder = new NotificationCompat.Builder(context)
                    .setContentTitle("ROL")
                    .setContentText(text)
                    .setAutoCancel(true);
        }
        builder.setSmallIcon(R.mipmap.ic_launcher_transparent);
        builder.setColor(context.getResources().getColor(R.color.colorPrimary));

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Without the system service nothing is shown and the call returns quietly.
        if (notificationManager == null) return;

        // The fixed id 1 means each new notification replaces the one shown before it.
        notificationManager.notify(1, builder.build());
    }

}
