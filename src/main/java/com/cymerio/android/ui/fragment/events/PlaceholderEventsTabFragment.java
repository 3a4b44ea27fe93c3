/*
 * Builds one events tab as a ListView inside a SwipeRefreshLayout. Events are taken from the
 * business context and kept only if three checks pass. Their type name must be in the fragment
 * parameters' list, where an empty list keeps every type. They must match the current search, or
 * no search may be active. Under SUBSCRIBED_FILTER they must also have notification subscriptions.
 * Pulling to refresh goes to EventsRefreshListener, and a saved list position restores the scroll.
 */
package com.cymerio.android.ui.fragment.events;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cymerio.android.R;
import com.cymerio.android.RolApplicationContext;
import com.cymerio.android.data.EventData;
import com.cymerio.android.ui.dialog.notifications.NotificationsHelper;
import com.cymerio.android.ui.fragment.FragmentTemplate;

import java.util.ArrayList;
import java.util.List;

public class PlaceholderEventsTabFragment extends FragmentTemplate {

    public static PlaceholderEventsTabFragment newInstance() {
        PlaceholderEventsTabFragment fragment = new PlaceholderEventsTabFragment();
        return fragment;
    }

    public PlaceholderEventsTabFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // An empty list turns type filtering off, and it must not be null.
        ArrayList<String> eventTypesNames = getParameters().getEventTypesNames();

        ListView eventsTabView = new ListView(getContext());
        eventsTabView.setDivider(getResources().getDrawable(R.drawable.transperent_color));
        // A transparent divider 10 pixels high only spaces the rows apart.
        eventsTabView.setDividerHeight(10);

        List<EventData> filteredEvents = new ArrayList<EventData>();

        for (EventData event : RolApplicationContext.getBusinessContext().getEventsList()) {

            // With names ["A"], an event of type "B" is skipped. With an empty list it is kept.
            if ((eventTypesNames.isEmpty()) || (eventTypesNames.contains(event.getType().getName()))) {

                // When no search is active every event passes, because isSearchedEvent by itself
                // would reject them all.
                if (!EventsSearchHelper.isEventsSearchEnabled() || EventsSearchHelper.isSearchedEvent(event)) {

                    if (getParameters().getEventsFilter() == EventsFilter.SUBSCRIBED_FILTER) {

                        if (!NotificationsHelper.getEventNotificationsSubscriptions(event).isEmpty()) {
                            filteredEvents.add(event);
                        }

                    } else {

                        filteredEvents.add(event);

                    }

                }

            }

        }

        // The filtered list is rebuilt on each onCreateView, so the tab shows the events list as
        // it stood when its view was created.
        eventsTabView.setAdapter(new EventsRowAdapter(getContext(), filteredEvents));

        SwipeRefreshLayout layout = new SwipeRefreshLayout(getContext());
        layout.addView(eventsTabView);

        layout.setOnRefreshListener(new EventsRefreshListener());

        // The position is set after the adapter, so it indexes the filtered rows.
        if (getParameters().getListViewPosition() != null) {
            eventsTabView.setSelection(getParameters().getListViewPosition());
        }

        return (layout);

    }

}
