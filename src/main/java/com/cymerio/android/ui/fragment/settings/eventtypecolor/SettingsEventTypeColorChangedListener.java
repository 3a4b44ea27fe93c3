/*
 * Reacts to a color chosen in the color picker dialog. It records the color for one event type in
 * the shared UI context map, keyed by the type's name. It then runs SettingsSaveColorsAction with
 * a fresh action event from the factory, which saves the whole map and redisplays the screen.
 */
package com.cymerio.android.ui.fragment.settings.eventtypecolor;

import android.util.Log;

import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.cymerio.android.RolApplicationContext;
import com.cymerio.android.data.EventTypeData;
import com.cymerio.android.fwk.action.FwkUIActionEvtFactory;
import com.cymerio.android.ui.UIConstants;

/**
 * This listener listen when we choose a color inside the color picker dialog box
 */
class SettingsEventTypeColorChangedListener implements ColorPickerDialogListener, UIConstants {

    private EventTypeData eventTypeData;
    private FwkUIActionEvtFactory<SettingsEventTypeColorActionEvt> actionEvtFactory;

    public SettingsEventTypeColorChangedListener(FwkUIActionEvtFactory<SettingsEventTypeColorActionEvt> actionEvtFactory,
                                                 EventTypeData eventTypeData){
        this.eventTypeData = eventTypeData;
        this.actionEvtFactory = actionEvtFactory;
    }

    @Override
    public void onColorSelected(int dialogId, int color) {
        Log.d(LOG_TAG, "Color clicked: " + color);
        // The map is keyed by name, so two event types with the same name share one color, and put
        // overwrites any earlier choice.
        RolApplicationContext.getUiContext().getEventTypesColors().put(eventTypeData.getName(), color);
        new SettingsSaveColorsAction(actionEvtFactory.createUiActionEvent()).execute();
    }

    @Override
    public void onDialogDismissed(int dialogId) {

    }
}
