/*
 * Opens the notification settings screen when its button is tapped, reusing the current fragment's
 * title. It works like EventTypeColorsClickListener except for the fragment id. The settings menu
 * hides this button when no profile email is set.
 */
package com.cymerio.android.ui.fragment.settings.menu;

import android.view.View;

import com.cymerio.android.ui.fragment.FragmentHelper;
import com.cymerio.android.ui.fragment.FragmentId;
import com.cymerio.android.ui.fragment.FragmentParameters;

class NotificationsClickListener implements View.OnClickListener {
    private SettingsMenuFragment fragment;

    public NotificationsClickListener(SettingsMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        FragmentParameters fragmentParameters = new FragmentParameters();
        fragmentParameters.setFragmentId(FragmentId.SETTINGS_NOTIFICATIONS_FRAGMENT);
        fragmentParameters.setTitle(FragmentHelper.getCurrentFragment().getParameters().getTitle());
        fragment.createUiActionEvent().getActivity().showFragment(fragmentParameters);
    }
}
