/*
 * Checks the notification settings. Birthday wishes start switched on, and switching them off
 * saves the birthday parameter as DISABLED. After logout, the screen leads to login.
 */
package com.cymerio.android.ui.fragment.settings;

import static org.junit.Assert.assertTrue;

import android.widget.Switch;

import com.cymerio.android.R;
import com.cymerio.android.ScreenTestSupport;
import com.cymerio.android.ui.fragment.FragmentId;

import org.junit.Test;

public class NotificationSettingsTest extends ScreenTestSupport {

    @Test
    public void job18_switchingOffBirthdayWishesSavesTheProfileParameters() {
        storeCredentials("organiser@club.example", "organiser");
        start();
        menu(R.id.action_settings);
        click(R.id.buttonNotifications);
        waitForScreen(FragmentId.SETTINGS_NOTIFICATIONS_FRAGMENT);
        idle();
        assertTrue(((Switch) view(R.id.switchBirthday)).isChecked());

        click(R.id.switchBirthday);
        waitForParameter("UserNotificationTypeCode_BIRTHDAY=DISABLED");
        // New Year is awaited as ENABLED, so turning off birthdays must leave the other
        // notification type unchanged.
        waitForParameter("UserNotificationTypeCode_NEWYEAR=ENABLED");

        // Once logged out, the screen sends to the login screen.
        menu(R.id.action_profile);
        logOut();
        open(FragmentId.SETTINGS_NOTIFICATIONS_FRAGMENT);
        waitForScreen(FragmentId.PROFILE_LOGIN_FRAGMENT);
    }
}
