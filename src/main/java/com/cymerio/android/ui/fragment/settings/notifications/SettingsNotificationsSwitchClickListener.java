/*
 * Runs the notification save action on each switch click, using an event the fragment builds from
 * both current switch states.
 */
package com.cymerio.android.ui.fragment.settings.notifications;

import android.view.View;

class SettingsNotificationsSwitchClickListener implements View.OnClickListener {

    private SettingsNotificationsFragment fragment;

    public SettingsNotificationsSwitchClickListener(SettingsNotificationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        new SettingsNotificationsAction(fragment.createUiActionEvent()).execute();
    }
}
