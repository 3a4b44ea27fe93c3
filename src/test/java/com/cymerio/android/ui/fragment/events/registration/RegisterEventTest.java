/*
 * Checks registration to an event as a logged-in organiser. The form opens prefilled from the
 * profile, and a registration without a phone number gets an alert. A complete one returns to the
 * details screen, lists the registrant, logs a register request and leaves one event notification
 * subscription.
 */
package com.cymerio.android.ui.fragment.events.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.SeekBar;

import com.cymerio.android.R;
import com.cymerio.android.RolApplicationContext;
import com.cymerio.android.ScreenTestSupport;
import com.cymerio.android.ui.fragment.FragmentId;

import org.junit.Test;

public class RegisterEventTest extends ScreenTestSupport {

    @Test
    public void job7_registeringSendsTheFormAndListsTheRegistration() {
        storeCredentials("organiser@club.example", "organiser");
        start();
        openEvent("Cours du soir");

        click(R.id.buttonRegisterEvent);
        waitForScreen(FragmentId.EVENT_REGISTRATION_FRAGMENT);
        // Prefilled from the profile, with the one-hour reminder ticked.
        assertEquals("organiser@club.example", text(R.id.editTextRegisterEmail));
        assertEquals("Olivia", text(R.id.editTextRegisterFirstName));
        assertEquals("Expert", text(R.id.textViewRegisterLevel));
        assertTrue(((CheckBox) view(R.id.checkBox60MinutesBefore)).isChecked());

        // The server refuses a registration without phone number.
        type(R.id.editTextRegisterPhoneNumber, "");
        click(R.id.buttonRegisterValidate);
        waitForAlert(R.string.register_error_without_phone_number);

        type(R.id.editTextRegisterPhoneNumber, "0611223344");
        ((SeekBar) view(R.id.seekBarRegisterLevel)).setProgress(1);
        assertEquals("Intermédiaire", text(R.id.textViewRegisterLevel));
        click(R.id.buttonRegisterValidate);
        waitForScreen(FragmentId.EVENT_DETAILS_FRAGMENT);
        idle();

        // The registrations line shows the profile's first and last name, not the email used in
        // the form.
        assertEquals("Olivia Organiser", text(R.id.textEventDetailsRegistrationsData));
        assertTrue(serverLog().contains("POST /event/register 200"));
        assertEquals(1, RolApplicationContext.getBusinessContext().getEventNotificationsSubscriptions().size());
    }
}
