/*
 * Handles a tap on one event type row by opening a color picker dialog preset to that type's
 * current color, read from the UI context. The dialog gets a SettingsEventTypeColorChangedListener
 * bound to the same factory and event type, so the chosen color is stored and saved for that type
 * only.
 */
package com.cymerio.android.ui.fragment.settings.eventtypecolor;

import android.view.View;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.cymerio.android.RolApplicationContext;
import com.cymerio.android.data.EventTypeData;
import com.cymerio.android.fwk.action.FwkUIActionEvtFactory;

/**
 * Click listener for a row inside a list
 */
class SettingsEventTypeColorClickListener implements View.OnClickListener {
    private final static String COLOR_PICKER_DIALOG_ID = "color-picker-dialog";

    private EventTypeData eventType;
    private FwkUIActionEvtFactory<SettingsEventTypeColorActionEvt> actionEvtFactory;

    public SettingsEventTypeColorClickListener(FwkUIActionEvtFactory<SettingsEventTypeColorActionEvt> actionEvtFactory,
                                               EventTypeData eventType){
        this.actionEvtFactory = actionEvtFactory;
        this.eventType = eventType;
    }

    @Override
    public void onClick(View v) {
        // The action event is built here only to reach the hosting MainActivity and its support
        // fragment manager, which shows the dialog.
        SettingsEventTypeColorActionEvt actionEvent = actionEvtFactory.createUiActionEvent();
        int color = RolApplicationContext.getUiContext().getEventTypeColor(eventType);

        ColorPickerDialog dialog = ColorPickerDialog.newBuilder()
                .setColor(color)
                .create();
        dialog.setColorPickerDialogListener(new SettingsEventTypeColorChangedListener(actionEvtFactory, eventType));
        dialog.show(actionEvent.getActivity().getSupportFragmentManager(), COLOR_PICKER_DIALOG_ID);
    }
}
