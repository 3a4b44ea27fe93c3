package com.cymerio.android.ui.main;

import static org.junit.Assert.assertEquals;

import android.view.Menu;

import com.cymerio.android.R;
import com.cymerio.android.RolApplicationContext;
import com.cymerio.android.ScreenTestSupport;
import com.cymerio.android.data.ProfileParameterData;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;

public class FavouritesLoggedInTest extends ScreenTestSupport {

    @Test
    public void job10_whenLoggedInFavouritesAreSavedAsProfileParameters() {
        storeCredentials("organiser@club.example", "organiser");
        start();
        Menu drawer = ((NavigationView) view(R.id.nav_view)).getMenu();

        drawer.performIdentifierAction(drawer.getItem(0).getSubMenu().getItem(4).getItemId(), 0);
        waitForRequest("POST /profile/change-parameters 200", 1);
        idle();

        ProfileParameterData parameter = RolApplicationContext.getBusinessContext().getProfileParameters().get(0);
        assertEquals("Favorites_1", parameter.getCode());
        assertEquals("Sport co", parameter.getValue());
    }
}
