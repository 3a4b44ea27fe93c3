package com.cymerio.android.ui.fragment.settings.eventtypecolor;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.cymerio.android.R;
import com.cymerio.android.RolApplicationContext;
import com.cymerio.android.data.EventTypeData;
import com.cymerio.android.fwk.action.FwkUIActionEvtFactory;
import com.cymerio.android.ui.UIConstants;

import java.util.List;

/**
 * Adapter to setup list of the event type colors
 */
class SettingsEventTypeColorRowAdapter extends ArrayAdapter<EventTypeData> implements UIConstants {
    /**
     * Handed to every row's click listener and, through it, to the colour dialog and the save
     * action.
     */
    private FwkUIActionEvtFactory<SettingsEventTypeColorActionEvt> actionEvtFactory;

    public SettingsEventTypeColorRowAdapter(Context context,
                                          FwkUIActionEvtFactory<SettingsEventTypeColorActionEvt> actionEvtFactory,
                                          List<EventTypeData> eventTypes) {
        // Resource id 0 is passed because getView inflates its own row layout.
        super(context,0, eventTypes);
        this.actionEvtFactory = actionEvtFactory;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view may have shown another event type. For that reason the click listener
        // below is replaced on every bind.
        EventTypeData eventType = getItem(position);
        if (convertView == null) {
            // If there's no view to re-use, inflate a brand new view for row
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_settings_event_type_color_row, parent, false);
        }

        // setup click listener for the event type currently shown by this row
        convertView.setOnClickListener(new SettingsEventTypeColorClickListener(
                actionEvtFactory,
                eventType
        ));

        // Lookup view for data population
        SettingsEventTypeColorRowViewHolder viewHolder = (SettingsEventTypeColorRowViewHolder) convertView.getTag();
        if (viewHolder == null) {
            viewHolder = new SettingsEventTypeColorRowViewHolder();
            viewHolder.setTextEventTypeName(convertView.findViewById(R.id.textEventTypeName));
            viewHolder.setButtonEventTypeColor(convertView.findViewById(R.id.buttonEventTypeColors));
        }
        // Populate the data into the template view using the data object
        try {
            viewHolder.getTextEventTypeName().setText(eventType.getName());

            // The colour is read again on every bind, so a redrawn row shows the current value in
            // the UI context.
            int color = RolApplicationContext.getUiContext().getEventTypeColor(eventType);
            viewHolder.getButtonEventTypeColor().setBackgroundColor(color);
        } catch (Exception ex){
            Log.e(LOG_TAG, "Cannot retrieve event " + ex.getMessage(), ex);
            // The error is logged and rethrown, so a bad item fails the list instead of leaving a
            // half-filled row.
            throw ex;
        }

        // Return the completed view to render on screen
        return convertView;
    }
}
