package com.cymerio.android.ui.fragment.profile;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.cymerio.android.R;
import com.cymerio.android.RolApplicationContext;
import com.cymerio.android.ScreenTestSupport;
import com.cymerio.android.ui.fragment.FragmentId;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class LogoutTest extends ScreenTestSupport {

    @Test
    public void job16_confirmedLogoutClearsTheCredentialsAndShowsLogin() {
        storeCredentials("organiser@club.example", "organiser");
        start();
        menu(R.id.action_profile);
        click(R.id.buttonProfileMenuLogoutAction);

        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForScreen(FragmentId.PROFILE_LOGIN_FRAGMENT);

        assertTrue(serverLog().contains("POST /profile/logout 200"));
        assertNull(RolApplicationContext.getServiceContext().getProfileEmail());
        assertNull(RolApplicationContext.getBusinessContext().getProfile());
        assertNull(RuntimeEnvironment.getApplication().getSharedPreferences("Profile Preferences", 0)
                .getString("PROFILE_EMAIL_KEY", null));
    }
}
