/*
 * Holds the name text view and the color button of one event type row. The adapter looks both up
 * by id and then fills them with the type's name and its color from the UI context.
 */
package com.cymerio.android.ui.fragment.settings.eventtypecolor;

import android.widget.Button;
import android.widget.TextView;

/**
 * Row view holder that will contain reference to the elements of a row
 */
class SettingsEventTypeColorRowViewHolder {
    private TextView textEventTypeName;
    private Button buttonEventTypeColor;

    public TextView getTextEventTypeName() {
        return textEventTypeName;
    }

    public void setTextEventTypeName(TextView textEventTypeName) {
        this.textEventTypeName = textEventTypeName;
    }

    public Button getButtonEventTypeColor() {
        return buttonEventTypeColor;
    }

    public void setButtonEventTypeColor(Button buttonEventTypeColor) {
        this.buttonEventTypeColor = buttonEventTypeColor;
    }
}
