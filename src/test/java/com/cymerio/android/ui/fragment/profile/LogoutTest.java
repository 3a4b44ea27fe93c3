/*
 * Checks logout. A confirmed logout sends a logout request and clears the email, the profile and
 * the stored email preference. When the logout request cannot reach the server, the token, email
 * and stored password are still cleared.
 */
package com.cymerio.android.ui.fragment.profile;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cymerio.android.R;
import com.cymerio.android.RolApplicationContext;
import com.cymerio.android.ScreenTestSupport;
import com.cymerio.android.ui.fragment.FragmentId;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LogoutTest extends ScreenTestSupport {

    @Test
    public void job16_confirmedLogoutClearsTheCredentialsAndShowsLogin() {
        storeCredentials("organiser@club.example", "organiser");
        start();
        menu(R.id.action_profile);
        logOut();

        assertTrue(serverLog().contains("POST /profile/logout 200"));
        assertNull(RolApplicationContext.getServiceContext().getProfileEmail());
        assertNull(RolApplicationContext.getBusinessContext().getProfile());
        assertNull(RuntimeEnvironment.getApplication().getSharedPreferences("Profile Preferences", 0)
                .getString("PROFILE_EMAIL_KEY", null));

        // The credentials go too when the server cannot be told: nothing listens on port 9.
        logIn("organiser@club.example", "organiser");
        waitForScreen(FragmentId.PROFILE_MENU_FRAGMENT);
        // The property is set only after the login succeeded, so only the logout request goes to
        // the unreachable address.
        System.setProperty("rol.api.url", "http://127.0.0.1:9");
        confirmLogOut();
        // The token is polled rather than checked at once, and the email and password are checked
        // only after it is gone.
        waitUntil(() -> RolApplicationContext.getServiceContext().getToken() == null);
        assertNull(RolApplicationContext.getServiceContext().getProfileEmail());
        assertNull(RuntimeEnvironment.getApplication().getSharedPreferences("Profile Preferences", 0)
                .getString("PROFILE_PASSWORD_KEY", null));
    }
}
