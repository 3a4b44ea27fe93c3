package com.cymerio.android.ui.fragment.events;

import com.cymerio.android.fwk.action.FwkUIActionEvt;
import com.cymerio.android.ui.fragment.FragmentTemplate;
import com.cymerio.android.ui.main.MainActivity;

/**
 * Action event of the events screen; the event id is the one of the tapped row.
 */
public class EventsActionEvt extends FwkUIActionEvt {

    private Long eventId;

    public EventsActionEvt(FragmentTemplate fragment) {
        super(fragment);
    }

    @Override
    public MainActivity getActivity() {
        return (MainActivity) super.getActivity();
    }

    @Override
    public EventsFragment getFragment() {
        return (EventsFragment) super.getFragment();
    }

    public Long getEventId() {
        return eventId;
    }

    public void setEventId(Long eventId) {
        this.eventId = eventId;
    }
}
