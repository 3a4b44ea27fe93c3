package com.cymerio.android.ui.main;

import static org.junit.Assert.assertEquals;

import com.cymerio.android.R;
import com.cymerio.android.ScreenTestSupport;
import com.cymerio.android.ui.fragment.FragmentId;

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
        activity = controller.get();
        idle();
        assertEquals(FragmentId.SETTINGS_MENU_FRAGMENT, screen());
        assertEquals("Settings", title());
        view(R.id.buttonEventTypeColors).performClick();
        idle();
        assertEquals(FragmentId.SETTINGS_EVENT_TYPE_COLOR_FRAGMENT, screen());
    }
}
