/*
 * Turns a list of event records into rows of the events list. Each row is filled with the event's
 * name, date, time span, location, levels, people, state and type colour. The row's click handler
 * builds an action event from the fragment shown when the row is tapped, sets the event's id on
 * it, and runs the action that loads that event's details.
 */
package com.cymerio.android.ui.fragment.events;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cymerio.android.R;
import com.cymerio.android.RolApplicationContext;
import com.cymerio.android.data.EventData;
import com.cymerio.android.fwk.format.DateFormatHelper;
import com.cymerio.android.fwk.format.EventFormatHelper;
import com.cymerio.android.ui.fragment.FragmentHelper;

import java.util.Calendar;
import java.util.List;

/**
 * One row per event. A tap on a row opens the details of its event.
 */
class EventsRowAdapter extends ArrayAdapter<EventData> {

    public EventsRowAdapter(Context context, List<EventData> events) {
        // The resource id is 0 because getView inflates its own row layout and never uses
        // ArrayAdapter's default text view.
        super(context, 0, events);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final EventData event = getItem(position);
        // A recycled row arrives in view and is refilled in place, so only an empty slot inflates
        // the layout.
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_events_row, parent, false);
        }

        // Begin and end stay null when the event lacks that date, and they are passed as null to
        // the formatters; JSONHelperTest shows formatDate(null) gives an empty text.
        Calendar begin = null;
        Calendar end = null;
        if (event.getBeginDate() != null) {
            begin = Calendar.getInstance();
            begin.setTime(event.getBeginDate());
        }
        if (event.getEndDate() != null) {
            end = Calendar.getInstance();
            end.setTime(event.getEndDate());
        }

        ((TextView) view.findViewById(R.id.textEventName)).setText(event.getName());
        ((TextView) view.findViewById(R.id.textEventDate)).setText(DateFormatHelper.formatDate(begin));
        ((TextView) view.findViewById(R.id.textEventTime)).setText(DateFormatHelper.formatTimePeriod(begin, end));
        ((TextView) view.findViewById(R.id.textEventLocation)).setText(EventFormatHelper.formatLocation(event));
        ((TextView) view.findViewById(R.id.textEventLevels)).setText(EventFormatHelper.formatShortLevelsDescription(event));
        ((TextView) view.findViewById(R.id.textEventPeople)).setText(EventFormatHelper.formatShortPeopleDescription(event));
        UiEventHelper.updateEventStateComponent(view.findViewById(R.id.textEventState), getContext(), event);
        view.findViewById(R.id.viewEventTypeColor).setBackgroundColor(RolApplicationContext.getUiContext().getEventTypeColor(event.getType()));

        // The listener is set again on every bind and replaces the one for the event a recycled
        // row showed before, so a tap opens the event the row shows now.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current fragment is looked up at tap time and cast, so the events screen
                // must be the current fragment when a row is tapped.
                EventsActionEvt actionEvt = ((EventsFragment) FragmentHelper.getCurrentFragment()).createUiActionEvent();
                actionEvt.setEventId(event.getId());
                new GetEventAction(actionEvt).execute();
            }
        });

        return view;
    }
}
