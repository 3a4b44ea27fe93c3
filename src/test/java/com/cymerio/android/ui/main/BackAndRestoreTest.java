/*
 * Checks navigation state. Back from About returns to the events screen with its title. A
 * recreated activity keeps the settings screen and its title and still handles its buttons. A
 * screen fragment rebuilt by the fragment factory gets its fragment id back from the arguments of
 * the one shown.
 */
package com.cymerio.android.ui.main;

import static org.junit.Assert.assertEquals;

import com.cymerio.android.R;
import com.cymerio.android.ScreenTestSupport;
import com.cymerio.android.ui.fragment.FragmentHelper;
import com.cymerio.android.ui.fragment.FragmentId;
import com.cymerio.android.ui.fragment.FragmentTemplate;

import org.junit.Test;

public class BackAndRestoreTest extends ScreenTestSupport {

    @Test
    public void job22_backShowsThePreviousScreenAndARecreatedActivityTheSameOne() {
        start();
        menu(R.id.action_about);
        assertEquals(FragmentId.ABOUT_FRAGMENT, screen());

        activity.onBackPressed();
        idle();
        assertEquals(FragmentId.EVENTS_FRAGMENT, screen());
        assertEquals("Events", title());

        menu(R.id.action_settings);
        controller.recreate();
        // recreate makes a new activity instance, so the field is read again before any view is
        // looked up in it.
        activity = controller.get();
        idle();
        assertEquals(FragmentId.SETTINGS_MENU_FRAGMENT, screen());
        assertEquals("Settings", title());
        view(R.id.buttonEventTypeColors).performClick();
        idle();
        assertEquals(FragmentId.SETTINGS_EVENT_TYPE_COLOR_FRAGMENT, screen());

        // A screen that the system rebuilds reads its parameters back from its restored arguments.
        FragmentTemplate shown = FragmentHelper.getCurrentFragment();
        FragmentTemplate rebuilt = (FragmentTemplate) activity.getSupportFragmentManager().getFragmentFactory()
                .instantiate(getClass().getClassLoader(), shown.getClass().getName());
        rebuilt.setArguments(shown.getArguments());
        assertEquals(FragmentId.SETTINGS_EVENT_TYPE_COLOR_FRAGMENT, rebuilt.getParameters().getFragmentId());
    }
}
