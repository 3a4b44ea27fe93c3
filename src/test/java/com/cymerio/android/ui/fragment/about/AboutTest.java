/*
 * Opens About from the options menu and checks the banner title and the shown version text, which
 * must equal 1.4.5.
 */
package com.cymerio.android.ui.fragment.about;

import static org.junit.Assert.assertEquals;

import com.cymerio.android.R;
import com.cymerio.android.ScreenTestSupport;

import org.junit.Test;

public class AboutTest extends ScreenTestSupport {

    @Test
    public void job20_aboutShowsTheApplicationVersion() {
        start();
        menu(R.id.action_about);

        assertEquals("About", title());
        assertEquals("1.4.5", text(R.id.textAboutVersion));
    }
}
