/*
 * Opens the details of one event and turns its reminders on in the subscriptions dialog with the
 * thirty-minutes-before option. It checks each place the choice lands: the JSON stored in shared
 * preferences, the subscribed topics, an update-device request, the floating button's tint, and a
 * Subscribed tab on the events screen.
 */
package com.cymerio.android.ui.dialog.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Switch;

import androidx.fragment.app.DialogFragment;

import com.cymerio.android.R;
import com.cymerio.android.RolApplicationContext;
import com.cymerio.android.ScreenTestSupport;
import com.cymerio.android.ui.fragment.FragmentId;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class EventRemindersTest extends ScreenTestSupport {

    @Test
    public void job9_validatingTheRemindersDialogSavesTheSubscriptionsAndUpdatesTheDevice() {
        start();
        openEvent("Match amical");
        View fab = view(R.id.fab);
        assertEquals(View.VISIBLE, fab.getVisibility());

        fab.performClick();
        idle();
        // The dialog is found by its tag, which is its title string.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(activity.getString(R.string.notifications_subscriptions_dialog_title));
        View content = dialog.getView();
        ((Switch) content.findViewById(R.id.switchSubscriptionsEnabled)).setChecked(true);
        ((CheckBox) content.findViewById(R.id.checkBox30MinutesBefore)).setChecked(true);
        content.findViewById(R.id.buttonValidate).performClick();
        idle();

        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("Notifications Subscriptions Preferences", 0)
                .getString("notifications_subscriptions", "").contains("\"NOTIFICATIONS_SUBSCRIPTIONS_EVENT_ID_KEY\":5"));
        // Here event 5 with the 30-minute option gives the topic events-5-30.
        assertTrue(RolApplicationContext.getBusinessContext().getSubscribedTopics().contains("events-5-30"));
        waitForRequest("POST /update-device 200", 1);
        // The button's tint switches to the remove colour once the event has a subscription.
        assertEquals(activity.getResources().getColor(R.color.colorToRemoveNotifications),
                fab.getBackgroundTintList().getDefaultColor());

        // The events screen now has a tab of the subscribed events.
        activity.onBackPressed();
        waitForScreen(FragmentId.EVENTS_FRAGMENT);
        TabLayout tabs = view(R.id.tabsEvents);
        // The last tab is read because the Subscribed tab follows the others.
        assertEquals("Subscribed", tabs.getTabAt(tabs.getTabCount() - 1).getText().toString());
    }
}
