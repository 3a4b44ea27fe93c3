/*
 * Opens the notification subscriptions dialog on a click, over the fragment currently shown.
 */
package com.cymerio.android.ui.dialog.notifications;

import android.view.View;

import com.cymerio.android.R;
import com.cymerio.android.ui.fragment.FragmentHelper;
import com.cymerio.android.ui.fragment.FragmentTemplate;

public class NotificationsSubscriptionsButtonClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        FragmentTemplate currentFragment = FragmentHelper.getCurrentFragment();
        // With no current fragment there is no fragment manager to show the dialog with, so the
        // click is ignored.
        if (currentFragment == null) return;

        NotificationsSubscriptionsDialogFragment fragment = new NotificationsSubscriptionsDialogFragment();
        // The localized title string is passed as the fragment tag.
        fragment.show(
                currentFragment.getFragmentManager(),
                currentFragment.getResources().getString(R.string.notifications_subscriptions_dialog_title));
    }

}
