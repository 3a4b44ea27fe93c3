package com.cymerio.android.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.cymerio.android.R;
import com.cymerio.android.RolApplicationContext;
import com.cymerio.android.ScreenTestSupport;

import org.junit.Test;

public class OfflineCacheTest extends ScreenTestSupport {

    @Test
    public void job23_whenTheServerIsGoneTheLastEventListIsServedFromThePreferences() {
        start();
        // Nothing listens on port 9.
        System.setProperty("rol.api.url", "http://127.0.0.1:9");

        menu(R.id.action_refresh);
        waitUntil(() -> RolApplicationContext.getServiceContext().getLastErrorTimestamp() != 0);
        idle();

        assertFalse(RolApplicationContext.getServiceContext().isOnline());
        assertEquals(7, RolApplicationContext.getBusinessContext().getEventsList().size());
        assertEquals(7, eventsList().getAdapter().getCount());
    }
}
