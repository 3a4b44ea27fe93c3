package com.cymerio.android.ui.fragment.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.cymerio.android.R;
import com.cymerio.android.ScreenTestSupport;

import org.junit.Test;

public class BrowseEventsTest extends ScreenTestSupport {

    @Test
    public void job2_allEventsTabShowsARowPerEventWithItsDetailsStateAndTypeColour() {
        start();

        assertEquals(7, eventsList().getAdapter().getCount());
        View row = eventRow("Rando du dimanche");
        assertEquals("Base nautique, Chemin du Lac, 59650 Villeneuve-d'Ascq",
                ((TextView) row.findViewById(R.id.textEventLocation)).getText().toString());
        // Begin and end form one span; the date is only checked as non-empty, so the test does not
        // hang on the date's format.
        assertEquals("09:30 - 12:00", ((TextView) row.findViewById(R.id.textEventTime)).getText().toString());
        assertNotEquals("", ((TextView) row.findViewById(R.id.textEventDate)).getText().toString());
        assertEquals("Débutant", ((TextView) row.findViewById(R.id.textEventLevels)).getText().toString());
        assertEquals("Tout public", ((TextView) row.findViewById(R.id.textEventPeople)).getText().toString());
        TextView state = row.findViewById(R.id.textEventState);
        assertEquals("Cancelled", state.getText().toString());
        assertEquals(View.VISIBLE, state.getVisibility());
        // Rando villeneuve is the third type, so it has the third default colour.
        assertEquals(0xFF9A7CCF, ((ColorDrawable) row.findViewById(R.id.viewEventTypeColor).getBackground()).getColor());

        // Cours adulte shows no state, and its label is GONE rather than visible with empty text.
        assertEquals(View.GONE, eventRow("Cours adulte").findViewById(R.id.textEventState).getVisibility());
    }
}
