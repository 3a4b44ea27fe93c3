/*
 * Builds the settings menu screen with two buttons, each wired to a listener that opens a settings
 * sub-screen. The listeners reach the activity through the action events this fragment creates.
 * The notifications button is shown only when the service context has a profile email.
 */
package com.cymerio.android.ui.fragment.settings.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.cymerio.android.R;
import com.cymerio.android.RolApplicationContext;
import com.cymerio.android.fwk.action.FwkUIActionEvtFactory;
import com.cymerio.android.ui.fragment.FragmentTemplate;

public class SettingsMenuFragment extends FragmentTemplate
        implements FwkUIActionEvtFactory<SettingsMenuActionEvt> {

    public static SettingsMenuFragment newInstance() {
        return new SettingsMenuFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, R.layout.fragment_settings_menu);
        // rootView comes from the base onCreateView call, so these lookups must follow it. A
        // missing id gives null, which then fails at setOnClickListener.
        Button buttonEventTypeColors = rootView.findViewById(R.id.buttonEventTypeColors);
        Button buttonNotifications = rootView.findViewById(R.id.buttonNotifications);

        buttonEventTypeColors.setOnClickListener(new EventTypeColorsClickListener(this));
        buttonNotifications.setOnClickListener(new NotificationsClickListener(this));

        buttonNotifications.setVisibility(
                RolApplicationContext.getServiceContext().getProfileEmail() == null ? View.GONE : View.VISIBLE);
        return rootView;
    }

    @Override
    public SettingsMenuActionEvt createUiActionEvent() {
        return new SettingsMenuActionEvt(this);
    }
}
