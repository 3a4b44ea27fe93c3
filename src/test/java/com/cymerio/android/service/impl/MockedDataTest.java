/*
 * Starts the app, then passes data from the mocked web service executor and the service factory to
 * the mock managers' check methods. It checks the mocked event list, the configured event types
 * and the token returned by a login with the organiser credentials. It ends with a check on
 * ReflectionHelper.getFields over ProfileResponseData.
 */
package com.cymerio.android.service.impl;

import static org.junit.Assert.assertEquals;

import com.cymerio.android.ScreenTestSupport;
import com.cymerio.android.data.EventData;
import com.cymerio.android.data.ProfileResponseData;
import com.cymerio.android.fwk.json.JSONHelper;
import com.cymerio.android.fwk.reflection.ReflectionHelper;
import com.cymerio.android.mock.event.EventMockManager;
import com.cymerio.android.mock.eventType.EventTypeMockManager;
import com.cymerio.android.mock.token.TokenMockManager;
import com.cymerio.android.service.ServiceConstants;

import org.junit.Test;

import java.util.List;

public class MockedDataTest extends ScreenTestSupport {

    @Test
    public void job24_theMockedEventListAndTheStandInsDataPassTheMockChecks() throws Exception {
        // start() waits until the application context is initialized, which the factory services
        // below rely on.
        start();

        List<EventData> events = JSONHelper.convertJsonStringToObject(
                MockedWebServiceExecutor.executeGet(ServiceConstants.EVENTS_SERVICE_NAME, ""), EventData.class);
        EventMockManager.check(events);

        EventTypeMockManager.check(ServiceFactory.createConfigService().requestConfig().getEventTypes());
        // These are the organiser credentials the other screen tests use, so the login gets a
        // token for a known account.
        TokenMockManager.check(ServiceFactory.createProfileService().requestLogin("organiser@club.example", "organiser"));

        // Superclass fields pass the same name filter as the class's own.
        assertEquals(1, ReflectionHelper.getFields(ProfileResponseData.class, "parameters").size());
    }
}
