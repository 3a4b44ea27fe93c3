/*
 * Checks account creation from the sign-in screen. Mismatched emails and a missing first name each
 * stop at an alert. A full form, with a birthday picked in the date dialog, shows a warning and
 * then the login screen. The new email and password then log in with the names the form gave. A
 * logged-in user opening sign-in ends on the profile menu.
 */
package com.cymerio.android.ui.fragment.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;

import com.cymerio.android.R;
import com.cymerio.android.RolApplicationContext;
import com.cymerio.android.ScreenTestSupport;
import com.cymerio.android.ui.fragment.FragmentId;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class CreateAccountTest extends ScreenTestSupport {

    @Test
    public void job12_signingInCreatesAnAccountThatCanLogIn() {
        start();
        menu(R.id.action_profile);
        click(R.id.buttonSigninAction);
        waitForScreen(FragmentId.PROFILE_SIGNIN_FRAGMENT);
        idle();

        type(R.id.editTextSigninNewEmail1, "new@club.example");
        type(R.id.editTextSigninNewEmail2, "other@club.example");
        click(R.id.buttonSigninValidate);
        waitForAlert(R.string.signin_error_message);

        // The server refuses an account without first name.
        type(R.id.editTextSigninNewEmail2, "new@club.example");
        type(R.id.editTextSigninNewPassword1, "secret");
        type(R.id.editTextSigninNewPassword2, "secret");
        type(R.id.editTextSigninLastName, "Newman");
        click(R.id.buttonSigninValidate);
        waitForAlert(R.string.signin_error_without_first_name);

        type(R.id.editTextSigninFirstName, "Nina");
        // Focusing the birthday field opens the date dialog, which is then taken as the latest
        // dialog shown.
        view(R.id.editTextSigninBirthdayDate).requestFocus();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month 2 is March and the field shows 15/03/1990.
        picker.updateDate(1990, 2, 15);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("15/03/1990", text(R.id.editTextSigninBirthdayDate));

        click(R.id.buttonSigninValidate);
        waitForAlert(R.string.signin_warning_message);
        waitForScreen(FragmentId.PROFILE_LOGIN_FRAGMENT);
        idle();

        logIn("new@club.example", "secret");
        waitForScreen(FragmentId.PROFILE_MENU_FRAGMENT);
        assertEquals("Nina", RolApplicationContext.getBusinessContext().getProfile().getFirstName());
        // No level was set in the form, so Débutant is the level the new profile starts with.
        assertEquals("Débutant", RolApplicationContext.getBusinessContext().getProfile().getLevel());

        // A logged-in user who opens the sign-in screen is sent to the profile menu.
        open(FragmentId.PROFILE_SIGNIN_FRAGMENT);
        waitForScreen(FragmentId.PROFILE_MENU_FRAGMENT);
    }
}
