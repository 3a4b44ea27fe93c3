/*
 * Checks that tapping the location on an event's details opens the location screen. Its map child
 * fragment shows one marker and a zoom 15 camera on the same coordinates, read back as the text of
 * the map's view.
 */
package com.cymerio.android.ui.fragment.location;

import static org.junit.Assert.assertEquals;

import com.cymerio.android.R;
import com.cymerio.android.ScreenTestSupport;
import com.cymerio.android.ui.fragment.FragmentHelper;
import com.cymerio.android.ui.fragment.FragmentId;

import org.junit.Test;

public class EventLocationTest extends ScreenTestSupport {

    @Test
    public void job6_tappingTheLocationShowsTheMapWithTheEventsMarker() {
        start();
        openEvent("Stage d'été");

        click(R.id.textEventDetailsLocation);
        waitForScreen(FragmentId.LOCATION_FRAGMENT);
        idle();

        String map = ((android.widget.TextView) FragmentHelper.getCurrentFragment().getChildFragmentManager()
                .findFragmentById(R.id.locationContainer).getView()).getText().toString();
        assertEquals("Marker: Marker in location (50.6447, 3.1438)\nCamera: 50.6447, 3.1438 zoom 15.0", map);
    }
}
