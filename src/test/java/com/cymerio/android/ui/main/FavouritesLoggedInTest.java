/*
 * Checks that, with an organiser logged in, tapping the fifth type in the drawer's first submenu
 * saves it as the profile parameter Favorites_1, Sport co.
 */
package com.cymerio.android.ui.main;

import android.view.Menu;

import com.cymerio.android.R;
import com.cymerio.android.ScreenTestSupport;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;

public class FavouritesLoggedInTest extends ScreenTestSupport {

    @Test
    public void job10_whenLoggedInFavouritesAreSavedAsProfileParameters() {
        storeCredentials("organiser@club.example", "organiser");
        start();
        Menu drawer = ((NavigationView) view(R.id.nav_view)).getMenu();

        drawer.performIdentifierAction(drawer.getItem(0).getSubMenu().getItem(4).getItemId(), 0);
        waitForParameter("Favorites_1=Sport co");
    }
}
