/*
 * Shows one row per event type from the service config, each rendered by
 * SettingsEventTypeColorRowAdapter with this fragment passed in as the action event factory. Rows
 * and color listeners call that factory to get action events carrying the activity and the list
 * view. Saving a color reopens this screen, which rebuilds the list with the new colors.
 */
package com.cymerio.android.ui.fragment.settings.eventtypecolor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.cymerio.android.R;
import com.cymerio.android.RolApplicationContext;
import com.cymerio.android.fwk.action.FwkUIActionEvtFactory;
import com.cymerio.android.ui.fragment.FragmentTemplate;

public class SettingsEventTypeColorFragment extends FragmentTemplate
        implements FwkUIActionEvtFactory<SettingsEventTypeColorActionEvt>{
    private ListView listViewEventTypesColors;

    public static SettingsEventTypeColorFragment newInstance() {
        SettingsEventTypeColorFragment fragment = new SettingsEventTypeColorFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, R.layout.fragment_settings_event_type_color);

        // rootView is set by the base onCreateView call above, so that call must come first or
        // this lookup fails.
        listViewEventTypesColors = rootView.findViewById(R.id.listEventTypesColors);
        listViewEventTypesColors.setAdapter(
                new SettingsEventTypeColorRowAdapter(
                        getContext(),
                        this,
                        RolApplicationContext.getServiceContext().getConfig().getEventTypes()
                )
        );

        return rootView;
    }

    @Override
    public SettingsEventTypeColorActionEvt createUiActionEvent() {
        // listViewEventTypesColors stays null until onCreateView has run, so an event created
        // before then carries a null list view.
        SettingsEventTypeColorActionEvt actionEvent = new SettingsEventTypeColorActionEvt(this);
        actionEvent.setListViewEventTypesColors(listViewEventTypesColors);
        return actionEvent;
    }

}
