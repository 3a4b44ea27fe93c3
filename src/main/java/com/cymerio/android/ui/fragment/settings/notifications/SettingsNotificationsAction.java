package com.cymerio.android.ui.fragment.settings.notifications;

import android.util.Log;

import com.cymerio.android.business.impl.BusinessFactory;
import com.cymerio.android.data.ProfileParameterData;
import com.cymerio.android.fwk.action.FwkUIAction;

import java.util.ArrayList;
import java.util.List;

/**
 * Saves the two notification switches as profile parameters. The action's result is always null.
 */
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

        // Both parameters are always sent, each as ENABLED or DISABLED. So a click on either
        // switch writes the full state of both, not only the one that changed.
        final List<ProfileParameterData> parameters = new ArrayList<>();
        final ProfileParameterData birthdayParameter = new ProfileParameterData();
        birthdayParameter.setCode("UserNotificationTypeCode_" + "BIRTHDAY");
        birthdayParameter.setValue(event.isBirthday() ? "ENABLED" : "DISABLED");
        parameters.add(birthdayParameter);

        final ProfileParameterData newYearParameter = new ProfileParameterData();
        newYearParameter.setCode("UserNotificationTypeCode_" + "NEWYEAR");
        newYearParameter.setValue(event.isNewYear() ? "ENABLED" : "DISABLED");
        parameters.add(newYearParameter);

        // The prefix passed here is the same one prepended to each code above.
        BusinessFactory.createProfileBusiness().updateProfileParameters("UserNotificationTypeCode_", parameters);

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
