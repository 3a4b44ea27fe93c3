/*
 * Checks drawer favourites with no one logged in. Tapping a type adds its events tab, stores it in
 * the favourites preferences and adds a reminder subscription, and the tab's list shows one event.
 * Tapping the type again leaves no favourite, and the second tab becomes Subscribed.
 */
package com.cymerio.android.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Menu;
import android.view.MenuItem;

import com.cymerio.android.R;
import com.cymerio.android.RolApplicationContext;
import com.cymerio.android.ScreenTestSupport;
import com.cymerio.android.ui.dialog.notifications.EventNotificationsSubscription;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class FavouritesTest extends ScreenTestSupport {

    @Test
    public void job10_tappingADrawerTypeTogglesItAsAFavouriteWithItsTab() {
        start();
        Menu drawer = ((NavigationView) view(R.id.nav_view)).getMenu();
        // The type is taken by position 1 and its title checked, so a change in the drawer order
        // fails here first.
        MenuItem randoxygene = drawer.getItem(0).getSubMenu().getItem(1);
        assertEquals("Randoxygène", randoxygene.getTitle().toString());

        drawer.performIdentifierAction(randoxygene.getItemId(), 0);
        TabLayout tabs = view(R.id.tabsEvents);
        waitUntil(() -> tabs.getTabCount() > 1);

        assertEquals("Randoxygène", tabs.getTabAt(1).getText().toString());
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("Favorites Preferences", 0)
                .getString("favorites", "").contains("Randoxygène"));
        // Randoxygène adds a reminder two days before each of its events.
        EventNotificationsSubscription reminder = RolApplicationContext.getBusinessContext().getEventNotificationsSubscriptions().get(0);
        assertEquals("Randoxygène", reminder.getEventTypeName());
        // Two days in minutes: 2 * 24 * 60 = 2880.
        assertEquals(2 * 24 * 60, reminder.getMinutesBeforeBeginning().getMinutesValue());

        tabs.getTabAt(1).select();
        idle();
        assertEquals(1, eventsList().getAdapter().getCount());

        drawer.performIdentifierAction(randoxygene.getItemId(), 0);
        // The tab count stays at two after the favourite is removed; the condition passes only
        // once the second tab's text has changed to Subscribed.
        waitUntil(() -> tabs.getTabCount() == 2 && "Subscribed".equals(tabs.getTabAt(1).getText().toString()));
        assertTrue(RolApplicationContext.getBusinessContext().getFavoritesEventTypesNames().isEmpty());
    }
}
