/*
 * Makes the server unreachable in three ways after one online request, and checks that seven
 * events still come back each time. The first way removes the active network. The second uses a
 * socket that accepts and never answers. The third points at a closed port. The system properties
 * rol.ping.host and rol.api.url steer pings and requests, and they stay set for the rest of the
 * JVM.
 */
package com.cymerio.android.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.cymerio.android.R;
import com.cymerio.android.RolApplicationContext;
import com.cymerio.android.ScreenTestSupport;
import com.cymerio.android.service.ServiceConstants;

import org.junit.Test;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class OfflineCacheTest extends ScreenTestSupport {

    @Test
    public void job23_whenTheServerIsGoneTheLastEventListIsServedFromThePreferences() throws Exception {
        start();

        // A parameter value with spaces and an ampersand reaches the server as one value.
        Map<String, Object> parameters = new LinkedHashMap<>();
        parameters.put("search", "Trail du lac & co");
        WebServiceExecutor.executeGet(ServiceConstants.EVENTS_SERVICE_NAME, parameters);
        assertTrue(RolApplicationContext.getServiceContext().isOnline());

        // A network that drops pings still reaches the server; without a network the cache serves.
        System.setProperty("rol.ping.host", "pings-dropped.invalid");
        // Seven is also the count the all-events tab shows online in BrowseEventsTest.
        ServiceFactory.createEventService().requestEvents();
        assertTrue(RolApplicationContext.getServiceContext().isOnline());
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the shadow ConnectivityManager report no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(7, ServiceFactory.createEventService().requestEvents().size());
        assertFalse(RolApplicationContext.getServiceContext().isOnline());
        // The ping host goes back to loopback so later steps do not fail on the ping alone.
        System.setProperty("rol.ping.host", "127.0.0.1");

        // A server that takes the request and never answers times out to the cache.
        try (ServerSocket stalled = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // With backlog 1 and no accept call, the connection completes but no response ever
            // comes, so only the request's own read timeout can end the call.
            System.setProperty("rol.api.url", "http://127.0.0.1:" + stalled.getLocalPort());
            // Runs on another thread and is bounded at 20 s, so a missing timeout fails the test
            // with TimeoutException instead of hanging it.
            assertEquals(7, (int) Executors.newSingleThreadExecutor()
                    .submit(() -> ServiceFactory.createEventService().requestEvents().size()).get(20, TimeUnit.SECONDS));
        }
        // A timestamp reset to 0 lets the wait below detect the refresh's own failure rather than
        // an earlier one.
        RolApplicationContext.getServiceContext().setLastErrorTimestamp(0);

        // Nothing listens on port 9.
        System.setProperty("rol.api.url", "http://127.0.0.1:9");

        // This refresh goes through the menu and UI action path instead of calling the service
        // directly.
        menu(R.id.action_refresh);
        waitUntil(() -> RolApplicationContext.getServiceContext().getLastErrorTimestamp() != 0);
        idle();

        assertFalse(RolApplicationContext.getServiceContext().isOnline());
        assertEquals(7, RolApplicationContext.getBusinessContext().getEventsList().size());
        // The adapter count shows the cached list reached the screen as well as the business
        // context.
        assertEquals(7, eventsList().getAdapter().getCount());
    }
}
