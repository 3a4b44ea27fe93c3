/*
 * Saves the two notification switches, birthday and new year, as profile parameters when the
 * action runs. The fragment builds the event from the current switch states. doExecute turns each
 * flag into one parameter: its code is the notification prefix joined with the type code, and its
 * value is the enabled or disabled constant. Both parameters go to the profile business in a
 * single update that also carries the prefix. The other hooks only log.
 */
package com.cymerio.android.ui.fragment.settings.notifications;

import android.util.Log;

import com.cymerio.android.business.BusinessConstants;
import com.cymerio.android.business.impl.BusinessFactory;
import com.cymerio.android.data.ProfileParameterData;
import com.cymerio.android.fwk.action.FwkUIAction;

import java.util.ArrayList;
import java.util.List;

class SettingsNotificationsAction extends FwkUIAction<SettingsNotificationsActionEvt, Object> {

    public SettingsNotificationsAction(SettingsNotificationsActionEvt ev) {
        super(ev);
    }

    @Override
    protected void preExecute(SettingsNotificationsActionEvt event) {
        Log.d("RolUI", "calling preExecute");
    }

    @Override
    protected Object doExecute(SettingsNotificationsActionEvt event) {
        Log.d("RolUI", "calling doExecute");

        // Both flags are sent on every run, whichever switch was clicked, so the stored pair
        // mirrors both switches at once.
        final List<ProfileParameterData> parameters = new ArrayList<>();
        final ProfileParameterData birthdayParameter = new ProfileParameterData();
        birthdayParameter.setCode(BusinessConstants.PROFILE_PARAMETER_USER_NOTIFICATION_TYPE_CODE + BusinessConstants.NOTIFICATION_TYPE_CODE_BIRTHDAY);
        birthdayParameter.setValue(event.isBirthday() ? BusinessConstants.NOTIFICATION_ENABLED_VALUE : BusinessConstants.NOTIFICATION_DISABLED_VALUE);
        parameters.add(birthdayParameter);

        final ProfileParameterData newYearParameter = new ProfileParameterData();
        newYearParameter.setCode(BusinessConstants.PROFILE_PARAMETER_USER_NOTIFICATION_TYPE_CODE + BusinessConstants.NOTIFICATION_TYPE_CODE_NEWYEAR);
        newYearParameter.setValue(event.isNewYear() ? BusinessConstants.NOTIFICATION_ENABLED_VALUE : BusinessConstants.NOTIFICATION_DISABLED_VALUE);
        parameters.add(newYearParameter);

        // The prefix is passed alongside the list, which holds exactly the two entries built
        // above.
        BusinessFactory.createProfileBusiness().updateProfileParameters(BusinessConstants.PROFILE_PARAMETER_USER_NOTIFICATION_TYPE_CODE, parameters);

        // No result is needed, since the view hooks only log.
        return null;
    }

    @Override
    protected void updateViewSuccess(SettingsNotificationsActionEvt event, Object result) {
        Log.d("RolUI", "calling updateViewSuccess");
    }

    @Override
    protected void updateViewError(SettingsNotificationsActionEvt event, Exception error) {
        Log.d("RolUI", "calling updateViewError");
    }

    @Override
    protected void postExecute(SettingsNotificationsActionEvt event) {
        Log.d("RolUI", "calling postExecute");
    }
}
