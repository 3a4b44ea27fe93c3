/*
 * Checks the event details screen for three events opened from the events list. The first is an
 * event with no registration limit, seen by no organiser, and every field is read. The second is a
 * full event, checked for its registrations. The third is an event whose Register button shows.
 * Back is pressed between events so that each openEvent call starts from the events screen.
 */
package com.cymerio.android.ui.fragment.events.details;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.cymerio.android.R;
import com.cymerio.android.ScreenTestSupport;
import com.cymerio.android.ui.fragment.FragmentId;

import org.junit.Test;

public class EventDetailsTest extends ScreenTestSupport {

    @Test
    public void job5_tappingARowOpensTheDetailsOfItsEvent() {
        start();

        openEvent("Rando des crêtes");
        assertEquals("Rando des crêtes", text(R.id.textEventDetailsName));
        assertEquals("09:00 - 17:00", text(R.id.textEventDetailsTime));
        assertEquals("Forêt de Phalempin, Route forestière, 59133 Phalempin", text(R.id.textEventDetailsLocation));
        // The level line joins the levels with " - " while the levels data joins them with ", "
        // (Confirmé - Expert against Confirmé, Expert).
        assertEquals("Confirmé - Expert", text(R.id.textEventDetailsLevel));
        assertEquals("Confirmé, Expert", text(R.id.textEventDetailsLevelsData));
        assertEquals("Adultes", text(R.id.textEventDetailsPeople));
        assertEquals("Boucle de 25 km", text(R.id.textEventDetailsDescriptionData));
        assertEquals("www.example.org/rando-des-cretes", text(R.id.textEventDetailsExternalLinkData));
        assertEquals(View.VISIBLE, view(R.id.textEventDetailsExternalLinkTitle).getVisibility());
        assertEquals(View.GONE, view(R.id.textEventDetailsRegistrationsTitle).getVisibility());
        // No registration limit: no Register button; not an organiser: no Cancel button.
        assertEquals(View.GONE, view(R.id.buttonRegisterEvent).getVisibility());
        assertEquals(View.GONE, view(R.id.buttonCancelEvent).getVisibility());

        // Back returns to the events screen, which waitForScreen confirms before the next row is
        // opened.
        activity.onBackPressed();
        waitForScreen(FragmentId.EVENTS_FRAGMENT);

        // A full event lists its registrations and shows no Register button.
        openEvent("Stage d'été");
        assertEquals("Anne Leroy, Paul Martin", text(R.id.textEventDetailsRegistrationsData));
        assertEquals(View.VISIBLE, view(R.id.textEventDetailsRegistrationsMessage1).getVisibility());
        assertEquals(View.GONE, view(R.id.buttonRegisterEvent).getVisibility());

        activity.onBackPressed();
        waitForScreen(FragmentId.EVENTS_FRAGMENT);
        openEvent("Cours adulte");
        assertEquals(View.VISIBLE, view(R.id.buttonRegisterEvent).getVisibility());
        assertEquals(View.GONE, view(R.id.textEventDetailsRegistrationsMessage1).getVisibility());
    }
}
