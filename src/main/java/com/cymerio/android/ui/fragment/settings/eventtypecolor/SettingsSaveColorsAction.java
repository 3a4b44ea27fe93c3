/*
 * Saves every event type color held in the UI context through the preferences business, then
 * reopens the event type color settings screen so the rows show the new colors. It plugs into
 * FwkUIAction by overriding its five hooks. Only doExecute and updateViewSuccess do work; the
 * other hooks only log.
 */
package com.cymerio.android.ui.fragment.settings.eventtypecolor;

import android.util.Log;

import com.cymerio.android.RolApplicationContext;
import com.cymerio.android.business.impl.BusinessFactory;
import com.cymerio.android.fwk.action.FwkUIAction;
import com.cymerio.android.ui.fragment.FragmentHelper;
import com.cymerio.android.ui.fragment.FragmentId;
import com.cymerio.android.ui.fragment.FragmentParameters;

class SettingsSaveColorsAction extends FwkUIAction<SettingsEventTypeColorActionEvt, Object> {
    public SettingsSaveColorsAction(SettingsEventTypeColorActionEvt actionEvt) {
        super(actionEvt);
    }

    @Override
    protected void preExecute(SettingsEventTypeColorActionEvt actionEvt) {
        Log.d("RolUI", "calling preExecute");
    }

    @Override
    protected Object doExecute(SettingsEventTypeColorActionEvt actionEvt) {
        Log.d("RolUI", "calling doExecute");
        // The whole map is saved, not just the entry that changed. No result is needed, so null is
        // returned.
        BusinessFactory.createPreferencesBusiness()
                .saveEventTypesColors(RolApplicationContext.getUiContext().getEventTypesColors());

        return null;
    }

    @Override
    protected void updateViewSuccess(SettingsEventTypeColorActionEvt actionEvt, Object result) {
        Log.d("RolUI", "calling updateViewSuccess");
        actionEvt.getActivity().initializeFavorites();

        // Reopens the same settings screen with the current fragment's title, so the list is
        // rebuilt and its buttons pick up the saved colors.
        FragmentParameters fragmentParameters = new FragmentParameters();
        fragmentParameters.setFragmentId(FragmentId.SETTINGS_EVENT_TYPE_COLOR_FRAGMENT);
        fragmentParameters.setTitle(FragmentHelper.getCurrentFragment().getParameters().getTitle());
        actionEvt.getActivity().showFragment(fragmentParameters);
    }

    @Override
    protected void updateViewError(SettingsEventTypeColorActionEvt actionEvt, Exception e) {
        Log.d("RolUI", "calling updateViewError");
    }

    @Override
    protected void postExecute(SettingsEventTypeColorActionEvt actionEvt) {
        Log.d("RolUI", "calling postExecute");
    }

}
