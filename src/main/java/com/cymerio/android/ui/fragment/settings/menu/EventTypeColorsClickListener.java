/*
 * Opens the event type color settings screen when its button is tapped, reusing the title of the
 * fragment currently shown. The settings menu fragment supplies an action event only so the
 * listener can reach MainActivity and call showFragment.
 */
package com.cymerio.android.ui.fragment.settings.menu;

import android.view.View;

import com.cymerio.android.ui.fragment.FragmentHelper;
import com.cymerio.android.ui.fragment.FragmentId;
import com.cymerio.android.ui.fragment.FragmentParameters;

class EventTypeColorsClickListener implements View.OnClickListener {
    private SettingsMenuFragment fragment;

    public EventTypeColorsClickListener(SettingsMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        FragmentParameters fragmentParameters = new FragmentParameters();
        fragmentParameters.setFragmentId(FragmentId.SETTINGS_EVENT_TYPE_COLOR_FRAGMENT);
        fragmentParameters.setTitle(FragmentHelper.getCurrentFragment().getParameters().getTitle());
        fragment.createUiActionEvent().getActivity().showFragment(fragmentParameters);
    }
}
