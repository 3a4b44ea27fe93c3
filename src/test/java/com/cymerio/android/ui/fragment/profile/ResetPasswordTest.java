/*
 * Checks password reset. An unknown email gets an alert, while a known one gets a warning, a reset
 * request and the login screen. A logged-in user opening the reset screen is sent to the profile
 * menu. fill types the email and the new password twice each.
 */
package com.cymerio.android.ui.fragment.profile;

import static org.junit.Assert.assertTrue;

import com.cymerio.android.R;
import com.cymerio.android.ScreenTestSupport;
import com.cymerio.android.ui.fragment.FragmentId;

import org.junit.Test;

public class ResetPasswordTest extends ScreenTestSupport {

    @Test
    public void job13_resettingThePasswordOfAKnownEmailGoesBackToLogin() {
        start();
        menu(R.id.action_profile);
        click(R.id.buttonResetPasswordAction);
        waitForScreen(FragmentId.PROFILE_RESET_PASSWORD_FRAGMENT);
        idle();

        fill("nobody@club.example");
        click(R.id.buttonResetPasswordValidate);
        waitForAlert(R.string.reset_password_error_message);

        // The organiser's password is set to what it was, so other tests still log in.
        fill("organiser@club.example");
        click(R.id.buttonResetPasswordValidate);
        waitForAlert(R.string.reset_password_warning_message);
        waitForScreen(FragmentId.PROFILE_LOGIN_FRAGMENT);
        assertTrue(serverLog().contains("POST /profile/reset-password 200"));

        // A logged-in user who opens the reset screen is sent to the profile menu.
        logIn("organiser@club.example", "organiser");
        waitForScreen(FragmentId.PROFILE_MENU_FRAGMENT);
        open(FragmentId.PROFILE_RESET_PASSWORD_FRAGMENT);
        waitForScreen(FragmentId.PROFILE_MENU_FRAGMENT);
    }

    /**
     * The same new password is typed for both emails, so the unknown-email attempt differs from
     * the known one only by its email.
     */
    private void fill(String email) {
        type(R.id.editTextResetPasswordEmail1, email);
        type(R.id.editTextResetPasswordEmail2, email);
        type(R.id.editTextResetPasswordNewPassword1, "organiser");
        type(R.id.editTextResetPasswordNewPassword2, "organiser");
    }
}
