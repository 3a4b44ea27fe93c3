/*
 * Checks profile editing as a logged-in organiser. The form is prefilled from the profile, and an
 * empty last name gets an alert. A valid change returns to the profile menu and updates the
 * profile's phone number. After logout, opening the form leads to the login screen.
 */
package com.cymerio.android.ui.fragment.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cymerio.android.R;
import com.cymerio.android.RolApplicationContext;
import com.cymerio.android.ScreenTestSupport;
import com.cymerio.android.ui.fragment.FragmentId;

import org.junit.Test;

public class ModifyProfileTest extends ScreenTestSupport {

    @Test
    public void job15_theProfileFormIsPrefilledAndItsChangesAreSaved() {
        storeCredentials("organiser@club.example", "organiser");
        start();
        menu(R.id.action_profile);
        click(R.id.buttonProfileMenuModifyInfoAction);
        waitForScreen(FragmentId.PROFILE_MODIFY_INFO_FRAGMENT);
        idle();

        assertEquals("Olivia", text(R.id.editTextModifyInfoFirstName));
        assertEquals("Organiser", text(R.id.editTextModifyInfoLastName));
        assertEquals("Expert", text(R.id.textViewModifyInfoLevel));
        // Only the end of the date, /05/1980, is compared; the day is not checked.
        assertTrue(text(R.id.editTextModifyInfoBirthdayDate).endsWith("/05/1980"));

        // The server refuses a profile without last name.
        type(R.id.editTextModifyInfoLastName, "");
        click(R.id.buttonModifyInfoValidate);
        waitForAlert(R.string.modify_info_error_without_last_name);

        // The last name is typed back before the phone number, since the empty field would fail
        // again.
        type(R.id.editTextModifyInfoLastName, "Organiser");
        type(R.id.editTextModifyInfoPhoneNumber, "0699887766");
        click(R.id.buttonModifyInfoValidate);
        waitForScreen(FragmentId.PROFILE_MENU_FRAGMENT);
        assertEquals("0699887766", RolApplicationContext.getBusinessContext().getProfile().getPhoneNumber());

        // Once logged out, the form sends to the login screen.
        logOut();
        open(FragmentId.PROFILE_MODIFY_INFO_FRAGMENT);
        waitForScreen(FragmentId.PROFILE_LOGIN_FRAGMENT);
    }
}
