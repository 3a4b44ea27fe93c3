/*
 * Checks login from the profile screen. A wrong password gets an alert and a 401 in the request
 * log. The right one opens the profile menu, which shows the email after a profile info request.
 */
package com.cymerio.android.ui.fragment.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cymerio.android.R;
import com.cymerio.android.ScreenTestSupport;
import com.cymerio.android.ui.fragment.FragmentId;

import org.junit.Test;

public class LoginTest extends ScreenTestSupport {

    @Test
    public void job11_loginWithTheRightPasswordShowsTheProfileMenu() {
        start();
        menu(R.id.action_profile);
        assertEquals(FragmentId.PROFILE_LOGIN_FRAGMENT, screen());

        logIn("organiser@club.example", "wrong");
        waitForAlert(R.string.login_error_message);
        assertTrue(serverLog().contains("POST /profile/login 401"));

        logIn("organiser@club.example", "organiser");
        waitForScreen(FragmentId.PROFILE_MENU_FRAGMENT);
        idle();

        assertEquals("organiser@club.example", text(R.id.textProfileMenu));
        assertTrue(serverLog().contains("GET /profile/info 200"));
    }
}
