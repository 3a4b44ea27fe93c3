/*
 * Checks the first screen after start. It expects the Events title, a device id, config and event
 * list requests in the log, and an All events first tab. It also expects a drawer whose first
 * submenu lists nine types starting with RFN, the second of the config's types having colour
 * 0xFFD61E78.
 */
package com.cymerio.android.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.Menu;
import android.view.SubMenu;

import com.cymerio.android.R;
import com.cymerio.android.RolApplicationContext;
import com.cymerio.android.ScreenTestSupport;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

public class StartAppTest extends ScreenTestSupport {

    @Test
    public void job1_startLoadsConfigAndEventsAndShowsTheEventsScreenAndDrawer() {
        start();

        assertEquals("Events", title());
        // The messaging token became the device id.
        assertNotNull(RolApplicationContext.getBusinessContext().getDeviceId());
        assertTrue(serverLog().contains("GET /get-config 200"));
        assertTrue(serverLog().contains("GET /event/list 200"));
        TabLayout tabs = view(R.id.tabsEvents);
        assertEquals("All events", tabs.getTabAt(0).getText().toString());

        Menu drawer = ((NavigationView) view(R.id.nav_view)).getMenu();
        SubMenu favourites = drawer.getItem(0).getSubMenu();
        assertEquals(9, favourites.size());
        assertEquals("RFN", favourites.getItem(0).getTitle().toString());
        // The colour is looked up by the config's event type at index 1, not by the drawer title.
        assertEquals(RolApplicationContext.getUiContext().getEventTypeColor(
                RolApplicationContext.getServiceContext().getConfig().getEventTypes().get(1)), 0xFFD61E78);
    }
}
