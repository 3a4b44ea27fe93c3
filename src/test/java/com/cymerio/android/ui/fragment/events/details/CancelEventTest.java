/*
 * Checks that an organiser can cancel an event from its details screen. The Cancel button shows,
 * and an email other than the logged-in one stops at an alert. The matching email sends one cancel
 * request, returns to the events list and shows the row's state as Cancelled. confirmCancel drives
 * the dialog for both attempts.
 */
package com.cymerio.android.ui.fragment.events.details;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cymerio.android.R;
import com.cymerio.android.ScreenTestSupport;
import com.cymerio.android.ui.fragment.FragmentId;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class CancelEventTest extends ScreenTestSupport {

    @Test
    public void job8_organiserCancelsAnEventOfItsTypeAfterTypingItsEmail() {
        storeCredentials("organiser@club.example", "organiser");
        start();
        openEvent("Sortie RFN");
        assertEquals(View.VISIBLE, view(R.id.buttonCancelEvent).getVisibility());

        confirmCancel("someone@club.example");
        waitForAlert(R.string.cancel_event_error_bad_email);

        confirmCancel("organiser@club.example");
        waitForScreen(FragmentId.EVENTS_FRAGMENT);
        idle();
        assertEquals(1, requests("POST /event/cancel 200"));
        assertEquals("Cancelled", ((TextView) eventRow("Sortie RFN").findViewById(R.id.textEventState)).getText().toString());
    }

    /**
     * Opens the dialog, writes the email into its view (an EditText), presses the positive button
     * and waits. The dialog used is the latest one shown, so this must run with the details screen
     * open.
     */
    private void confirmCancel(String email) {
        click(R.id.buttonCancelEvent);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(email);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }
}
