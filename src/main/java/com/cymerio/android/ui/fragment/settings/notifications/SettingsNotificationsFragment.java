/*
 * Shows the notification settings screen with two switches and keeps them in step with the stored
 * profile parameters. onCreateView binds the switches, turns both on, and then lets matching
 * stored parameters switch them off. Each click goes through the click listener. The listener asks
 * this fragment for a fresh event holding both switch states and runs the save action with it.
 * Without a logged-in profile email, the login fragment is requested under the current fragment's
 * title.
 */
package com.cymerio.android.ui.fragment.settings.notifications;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import com.cymerio.android.R;
import com.cymerio.android.RolApplicationContext;
import com.cymerio.android.business.BusinessConstants;
import com.cymerio.android.data.ProfileParameterData;
import com.cymerio.android.fwk.action.FwkUIActionEvtFactory;
import com.cymerio.android.ui.fragment.FragmentHelper;
import com.cymerio.android.ui.fragment.FragmentId;
import com.cymerio.android.ui.fragment.FragmentParameters;
import com.cymerio.android.ui.fragment.FragmentTemplate;

import java.util.List;

public class SettingsNotificationsFragment extends FragmentTemplate implements FwkUIActionEvtFactory<SettingsNotificationsActionEvt> {

    private Switch switchBirthday;
    private Switch switchNewYear;

    public static SettingsNotificationsFragment newInstance() {
        return new SettingsNotificationsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, R.layout.fragment_settings_notifications);

        // A null email means there is no profile, so the login screen is shown, but the rest of
        // this method still runs and binds the switches.
        if (RolApplicationContext.getServiceContext().getProfileEmail() == null) {
            final FragmentParameters fp = new FragmentParameters();
            fp.setFragmentId(FragmentId.PROFILE_LOGIN_FRAGMENT);
            fp.setTitle(FragmentHelper.getCurrentFragment().getParameters().getTitle());
            // the switches are not bound yet, so only the activity is taken from the event
            new SettingsNotificationsActionEvt(this).getActivity().showFragment(fp);
        }

        switchBirthday = rootView.findViewById(R.id.switchBirthday);
        switchNewYear = rootView.findViewById(R.id.switchNewYear);

        // Each switch gets its own listener, but both read this fragment, so a click on either
        // saves the two states together.
        switchBirthday.setOnClickListener(new SettingsNotificationsSwitchClickListener(this));
        switchNewYear.setOnClickListener(new SettingsNotificationsSwitchClickListener(this));

        // default is enabled
        switchBirthday.setChecked(true);
        switchNewYear.setChecked(true);

        // Stored values override the default. Any value other than exactly "DISABLED", including
        // null, leaves the switch on. Each parameter needs a non-null code. If a code appears
        // twice, the last one wins. Without a profile there are no stored values.
        final List<ProfileParameterData> parameters = RolApplicationContext.getBusinessContext().getProfileParameters();
        // A null list skips the loop and keeps the default of both switches on.
        if (parameters != null) {
            for (final ProfileParameterData parameter : parameters) {
                if (parameter.getCode().equals(BusinessConstants.PROFILE_PARAMETER_USER_NOTIFICATION_TYPE_CODE + BusinessConstants.NOTIFICATION_TYPE_CODE_BIRTHDAY)) {
                    switchBirthday.setChecked(!BusinessConstants.NOTIFICATION_DISABLED_VALUE.equals(parameter.getValue()));
                }
                if (parameter.getCode().equals(BusinessConstants.PROFILE_PARAMETER_USER_NOTIFICATION_TYPE_CODE + BusinessConstants.NOTIFICATION_TYPE_CODE_NEWYEAR)) {
                    switchNewYear.setChecked(!BusinessConstants.NOTIFICATION_DISABLED_VALUE.equals(parameter.getValue()));
                }
            }
        }

        return rootView;
    }

    @Override
    public SettingsNotificationsActionEvt createUiActionEvent() {
        final SettingsNotificationsActionEvt ev = new SettingsNotificationsActionEvt(this);
        ev.setBirthday(switchBirthday.isChecked());
        ev.setNewYear(switchNewYear.isChecked());
        return ev;
    }
}
