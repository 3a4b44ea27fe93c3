/*
 * Turns an event's state, subscriptions and registrations into a status label and a styled badge.
 * formatEventState picks the label, and it uses isEventRegistered, which compares the profile's
 * email with the event's registrations. updateEventStateComponent maps that label back to a
 * rounded background by comparing strings, then shows or hides the TextView. setBackground picks
 * the view API by SDK level. getEventImageId finds an event's image resource by name.
 */
package com.cymerio.android.ui.fragment.events;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cymerio.android.R;
import com.cymerio.android.RolApplicationContext;
import com.cymerio.android.data.EventData;
import com.cymerio.android.data.ProfileData;
import com.cymerio.android.data.RegistrationData;
import com.cymerio.android.ui.UIConstants;
import com.cymerio.android.ui.dialog.notifications.NotificationsHelper;

public class UiEventHelper implements UIConstants {

    public static int getEventImageId(Context context, EventData event) {

        // Looks up a mipmap named "event_" plus the image id in the app package, so image id 7
        // gives "event_7". getIdentifier returns 0 when no such resource exists.
        return (context.getResources().getIdentifier("event_" + event.getImage().getId(), "mipmap", context.getPackageName()));

    }

    /**
     * Label priority: a canceled event always wins. Finished and started give a label only for subscribed events.
     * Then registered, then subscribed. Otherwise the result is an empty string.
     */
    public static String formatEventState(Context context, EventData event) {

        // States are matched by id against constants inherited from UIConstants.
        if (event.getState().getId() == CANCELED_EVENT_STATE_ID) {
            return (context.getString(R.string.event_state_canceled_label));
        }

        // Example: a subscribed, registered event that has started gets "started". The same event
        // in any other non-canceled state falls through and gets "registered".
        if (!NotificationsHelper.getEventNotificationsSubscriptions(event).isEmpty()) {
            if (event.getState().getId() == FINISHED_EVENT_STATE_ID) {
                return (context.getString(R.string.event_state_finished_label));
            } else if (event.getState().getId() == STARTED_EVENT_STATE_ID) {
                return (context.getString(R.string.event_state_started_label));
            }
        }

        if (isEventRegistered(event)) {
            return (context.getString(R.string.event_state_registered_label));
        }

        if (!NotificationsHelper.getEventNotificationsSubscriptions(event).isEmpty()) {
            return (context.getString(R.string.event_state_subscribed_label));
        }

        return ("");

    }

    public static boolean isEventRegistered(EventData event) {

        // Events whose maximum registrations is zero or negative never count as registered,
        // whatever their registration list holds.
        if (event.getMaxRegistrations() <= 0) {
            return (false);
        }

        ProfileData profile = RolApplicationContext.getBusinessContext().getProfile();

        // With no profile loaded, the event is not registered.
        if (profile != null) {

            for (RegistrationData registration : event.getRegistrations()) {

                // Emails are compared exactly, so the comparison is case-sensitive.
                if (registration.getEmail().equals(profile.getEmail())) {
                    return (true);
                }

            }

        }

        return (false);

    }

    public static void updateEventStateComponent(TextView eventState, Context context, EventData event) {

        String eventStateDescription = UiEventHelper.formatEventState(context, event);

        if (!eventStateDescription.isEmpty()) {

            // The label text is matched against each state string in turn, so the first equal
            // string wins. A label that matches none of them keeps the view's current background.
            if (eventStateDescription.equals(context.getString(R.string.event_state_canceled_label))) {
                UiEventHelper.setBackground(eventState, context, R.drawable.rounded_corner_canceled);
            } else if (eventStateDescription.equals(context.getString(R.string.event_state_finished_label))) {
                setBackground(eventState, context, R.drawable.rounded_corner_finished);
            } else if (eventStateDescription.equals(context.getString(R.string.event_state_started_label))) {
                setBackground(eventState, context, R.drawable.rounded_corner_started);
            } else if (eventStateDescription.equals(context.getString(R.string.event_state_registered_label))) {
                setBackground(eventState, context, R.drawable.rounded_corner_registered);
            } else if (eventStateDescription.equals(context.getString(R.string.event_state_subscribed_label))) {
                setBackground(eventState, context, R.drawable.rounded_corner_subscribed);
            }

            eventState.setText(eventStateDescription);
            eventState.setVisibility(View.VISIBLE);

        } else {
            // Clearing the text and setting GONE makes the badge take no layout space.
            eventState.setText("");
            eventState.setVisibility(View.GONE);
        }

    }

    private static void setBackground(TextView textView, Context context, int drawableId) {

        // JELLY_BEAN is API 16. Below it, setBackground does not exist, so setBackgroundDrawable
        // is used instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            textView.setBackgroundDrawable(ContextCompat.getDrawable(context, drawableId));
        } else {
            textView.setBackground(ContextCompat.getDrawable(context, drawableId));
        }

    }

}
