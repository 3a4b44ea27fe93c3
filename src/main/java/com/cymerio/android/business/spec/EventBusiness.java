package com.cymerio.android.business.spec;

import com.cymerio.android.data.EventData;
import com.cymerio.android.data.RegistrationData;

import java.util.List;

/**
 * The events business use cases interface.
 *
 */
public interface EventBusiness {

    /**
     * Get the current list of events.
     */
    public List<EventData> getEvents();

    /**
     * Returns the information about the event with the given id.
     */
    public EventData getEvent(Long eventId);

    /**
     * Request the registration of the user for the given event.
     */
    public void requestRegisterEvent(EventData event, RegistrationData registration);

    /**
     * Request the cancellation of the user, known by the given email, for the given event.
     */
    public void requestCancelEvent(EventData event, String email);
}
