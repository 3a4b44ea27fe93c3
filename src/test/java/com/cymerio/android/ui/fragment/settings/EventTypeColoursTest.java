/*
 * Checks the event type colour screen. A colour picked for the first listed type through the
 * colour picker dialog is saved as a profile parameter. It is also put in the UI context's colour
 * map and the colours preferences, and becomes the colour of the first title in the drawer's first
 * submenu.
 */
package com.cymerio.android.ui.fragment.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.cymerio.android.R;
import com.cymerio.android.RolApplicationContext;
import com.cymerio.android.ScreenTestSupport;
import com.cymerio.android.ui.fragment.FragmentId;
import com.google.android.material.navigation.NavigationView;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class EventTypeColoursTest extends ScreenTestSupport {

    @Test
    public void job17_aPickedColourIsSavedAndRecolorsTheDrawer() {
        storeCredentials("organiser@club.example", "organiser");
        start();
        menu(R.id.action_settings);
        click(R.id.buttonEventTypeColors);
        waitForScreen(FragmentId.SETTINGS_EVENT_TYPE_COLOR_FRAGMENT);
        idle();

        ListView list = view(R.id.listEventTypesColors);
        // The first row is built by the adapter and clicked; the keys checked below show that it
        // is RFN.
        list.getAdapter().getView(0, null, list).performClick();
        idle();
        ColorPickerDialog picker = (ColorPickerDialog) activity.getSupportFragmentManager().findFragmentByTag("color-picker-dialog");
        // 0xFF112233 has red 0x11, green 0x22 and blue 0x33, which are 17, 34 and 51 in the
        // parameter awaited below.
        picker.onColorChanged(0xFF112233);
        ((AlertDialog) picker.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForParameter("Colors_RFN=17 34 51");
        idle();

        // The map value is unboxed with a cast, so assertEquals compares two numbers rather than
        // an int with an Integer object.
        assertEquals(0xFF112233, (int) RolApplicationContext.getUiContext().getEventTypesColors().get("RFN"));
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("Colors Preferences", 0)
                .getString("colors", "").contains(String.valueOf(0xFF112233)));
        SpannableString drawerTitle = (SpannableString) ((NavigationView) view(R.id.nav_view)).getMenu()
                .getItem(0).getSubMenu().getItem(0).getTitle();
        assertEquals(0xFF112233, drawerTitle.getSpans(0, 1, ForegroundColorSpan.class)[0].getForegroundColor());
    }
}
