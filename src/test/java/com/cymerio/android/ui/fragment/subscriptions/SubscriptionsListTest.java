/*
 * Checks the subscriptions list. A subscription written into the preferences before start shows as
 * one row with its event type and reminder time. Tapping the row and then confirming in the
 * snackbar removes it from the business context, shows the empty text and saves an empty list back
 * to the preferences.
 */
package com.cymerio.android.ui.fragment.subscriptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cymerio.android.R;
import com.cymerio.android.RolApplicationContext;
import com.cymerio.android.ScreenTestSupport;
import com.cymerio.android.ui.fragment.FragmentId;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SubscriptionsListTest extends ScreenTestSupport {

    @Test
    public void job19_aConfirmedTapRemovesTheSubscription() {
        // commit writes at once, so the subscription is in the preferences before start(); it is
        // one EVENT_TYPE entry for Cours, 60 minutes before the beginning.
        RuntimeEnvironment.getApplication().getSharedPreferences("Notifications Subscriptions Preferences", 0).edit()
                .putString("notifications_subscriptions", "{\"NOTIFICATIONS_SUBSCRIPTIONS_DATA\":[{"
                        + "\"NOTIFICATIONS_SUBSCRIPTIONS_TYPE_KEY\":\"EVENT_TYPE\","
                        + "\"NOTIFICATIONS_SUBSCRIPTIONS_MINUTES_BEFORE_BEGINNING_KEY\":60,"
                        + "\"NOTIFICATIONS_SUBSCRIPTIONS_EVENT_TYPE_NAME_KEY\":\"Cours\"}]}").commit();
        start();
        menu(R.id.action_subscriptions);
        waitForScreen(FragmentId.SUBSCRIPTIONS_FRAGMENT);
        idle();

        ListView list = view(R.id.listSubscriptions);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getChildAt(0);
        assertEquals("Cours", ((TextView) row.findViewById(R.id.textEventTypeValue)).getText().toString());
        assertEquals("1 hour before", ((TextView) row.findViewById(R.id.textSubscriptionMinutesBeforeValue)).getText().toString());

        row.performClick();
        idle();
        // The removal is confirmed through the snackbar's action button, found by the Material
        // library's id.
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        waitUntil(() -> RolApplicationContext.getBusinessContext().getEventNotificationsSubscriptions().isEmpty());
        idle();

        assertEquals(View.VISIBLE, view(R.id.textEmpty).getVisibility());
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("Notifications Subscriptions Preferences", 0)
                .getString("notifications_subscriptions", "").contains("[]"));
    }
}
