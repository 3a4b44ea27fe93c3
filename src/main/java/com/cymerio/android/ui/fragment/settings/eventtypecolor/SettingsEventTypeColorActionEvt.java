/*
 * Carries the context of a UI action started from the event type color settings screen. It holds
 * the owning fragment as a SettingsEventTypeColorFragment, its MainActivity, and the list view of
 * color rows, which createUiActionEvent fills in.
 */
package com.cymerio.android.ui.fragment.settings.eventtypecolor;

import android.widget.ListView;

import com.cymerio.android.fwk.action.FwkUIActionEvt;
import com.cymerio.android.ui.fragment.FragmentTemplate;
import com.cymerio.android.ui.main.MainActivity;

class SettingsEventTypeColorActionEvt extends FwkUIActionEvt {
    private ListView listViewEventTypesColors;

    public SettingsEventTypeColorActionEvt(FragmentTemplate fragment) {
        super(fragment);
    }

    @Override
    public MainActivity getActivity() {
        // The cast throws ClassCastException unless the base class returns a MainActivity; callers
        // need it to reach showFragment and the support fragment manager.
        return (MainActivity) super.getActivity();
    }

    @Override
    public SettingsEventTypeColorFragment getFragment() {
        return (SettingsEventTypeColorFragment) super.getFragment();
    }

    public ListView getListViewEventTypesColors() {
        return listViewEventTypesColors;
    }

    public void setListViewEventTypesColors(ListView listViewEventTypesColors) {
        this.listViewEventTypesColors = listViewEventTypesColors;
    }

}
