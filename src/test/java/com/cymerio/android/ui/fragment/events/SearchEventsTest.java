/*
 * Checks the events search box: the typed text becomes the UI context's search text, and the
 * events list keeps only the rows it matches, two for "lac" and then one for "cancelled".
 */
package com.cymerio.android.ui.fragment.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.cymerio.android.R;
import com.cymerio.android.RolApplicationContext;
import com.cymerio.android.ScreenTestSupport;

import org.junit.Test;

public class SearchEventsTest extends ScreenTestSupport {

    @Test
    public void job3_searchTextKeepsOnlyTheMatchingEvents() {
        start();

        type(R.id.editTextEventsSearch, "lac");
        idle();

        assertEquals("lac", RolApplicationContext.getUiContext().getEventsSearchText());
        // "lac" is in the location of two events, whatever their case.
        assertEquals(2, eventsList().getAdapter().getCount());
        assertNotNull(eventRow("Stage d'été"));
        assertNotNull(eventRow("Rando du dimanche"));

        type(R.id.editTextEventsSearch, "cancelled");
        idle();
        assertEquals(1, eventsList().getAdapter().getCount());
        assertNotNull(eventRow("Rando du dimanche"));
    }
}
