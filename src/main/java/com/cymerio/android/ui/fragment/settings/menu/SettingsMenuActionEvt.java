/*
 * Action event for the settings menu that narrows the base activity and fragment to MainActivity
 * and SettingsMenuFragment. Either cast throws ClassCastException if another type is supplied.
 */
package com.cymerio.android.ui.fragment.settings.menu;

import com.cymerio.android.fwk.action.FwkUIActionEvt;
import com.cymerio.android.ui.fragment.FragmentTemplate;
import com.cymerio.android.ui.main.MainActivity;

class SettingsMenuActionEvt extends FwkUIActionEvt {
    public SettingsMenuActionEvt(FragmentTemplate fragment) {
        super(fragment);
    }

    @Override
    public MainActivity getActivity() {
        return (MainActivity) super.getActivity();
    }

    @Override
    public SettingsMenuFragment getFragment() {
        return (SettingsMenuFragment) super.getFragment();
    }
}
