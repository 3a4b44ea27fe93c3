/*
 * Checks a password change as a logged-in member. Differing new passwords get an alert, while
 * matching ones send one change request and return to the profile menu. After logout, the new
 * password must reach the profile menu at the next login.
 */
package com.cymerio.android.ui.fragment.profile;

import static org.junit.Assert.assertEquals;

import com.cymerio.android.R;
import com.cymerio.android.ScreenTestSupport;
import com.cymerio.android.ui.fragment.FragmentId;

import org.junit.Test;

public class ChangePasswordTest extends ScreenTestSupport {

    @Test
    public void job14_theChangedPasswordWorksAtTheNextLogin() {
        storeCredentials("member@club.example", "member");
        start();
        menu(R.id.action_profile);
        click(R.id.buttonProfileMenuChangePasswordAction);
        waitForScreen(FragmentId.PROFILE_CHANGE_PASSWORD_FRAGMENT);
        idle();

        type(R.id.editTextChangePasswordNewPassword1, "renewed");
        type(R.id.editTextChangePasswordNewPassword2, "different");
        click(R.id.buttonChangePasswordValidate);
        waitForAlert(R.string.change_password_error_message1);

        type(R.id.editTextChangePasswordNewPassword2, "renewed");
        click(R.id.buttonChangePasswordValidate);
        waitForScreen(FragmentId.PROFILE_MENU_FRAGMENT);
        assertEquals(1, requests("POST /profile/change-password 200"));

        logOut();
        logIn("member@club.example", "renewed");
        waitForScreen(FragmentId.PROFILE_MENU_FRAGMENT);
    }
}
