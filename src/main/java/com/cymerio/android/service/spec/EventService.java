package com.cymerio.android.service.spec;

import com.cymerio.android.data.EventData;
import com.cymerio.android.data.RegistrationData;
import com.cymerio.android.data.RegistrationResponseData;

import java.util.List;

public interface EventService {

    List<EventData> requestEvents();

    /**
     * Registration returns a response object; cancellation returns nothing and needs the email.
     */
    RegistrationResponseData requestRegisterEvent(Long eventId, RegistrationData data);

    void requestCancelEvent(Long eventId, String email);

}
