/*
 * Holds UI-wide state built around the RolApplicationContext given to the constructor: the menus,
 * the notifications button, the events search text, the application version and a map from event
 * type names to colors. Every accessor is synchronized on the instance, so each field is read and
 * written under one lock. init should run before the version or the colors are relied on, since it
 * loads the color map from the preferences business and reads the version; until then the version
 * is null and the map is the empty one created with the field.
 */
package com.cymerio.android.ui;

import android.view.Menu;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cymerio.android.RolApplicationContext;
import com.cymerio.android.business.impl.BusinessFactory;
import com.cymerio.android.data.EventTypeData;

import java.util.HashMap;
import java.util.Map;

public class UIContext {

    /**
     * Returned by getEventTypeColor when no event type is given.
     */
    private static final int NO_EVENT_TYPE_COLOR = -1;
    /**
     * Fallback palette; getEventTypeColor uses its first entry for any type that has no entry in
     * the color map.
     */
    public static final int[] DEFAULT_EVENT_TYPES_COLORS = new int[]
            {
                    0xFF29857D,
                    0xFFD61E78,
                    0xFF9A7CCF,
                    0xFF9AA52B,
                    0xFFDF8500,
                    0xFF95A8B2,
                    0xFFD6A5DE,
                    0xFF88CA8A,
                    0xFFD96E2B,
                    0xFFDFCE34,
                    0xFF29857D,
                    0xFFD61E78,
                    0xFF9A7CCF,
                    0xFF9AA52B,
                    0xFFDF8500,
                    0xFF95A8B2,
                    0xFFD6A5DE,
                    0xFF88CA8A,
                    0xFFD96E2B,
                    0xFFDFCE34,
            };

    private String applicationVersion;
    private Menu leftMenu;
    private Menu topMenu;
    private FloatingActionButton notificationsButton;

    private String eventsSearchText;
    private RolApplicationContext sourceContext;
    private Map<String, Integer> eventTypesColors = new HashMap<>();

    public UIContext(RolApplicationContext sourceContext) {
        this.sourceContext = sourceContext;
    }

    public synchronized void init() {
        setEventTypesColors(BusinessFactory.createPreferencesBusiness().loadEventTypesColors());
        try {
            // Version name of this app's own package, taken from the package manager; any
            // exception, such as the package not being found, leaves "UNKNOWN" instead.
            applicationVersion = sourceContext.getPackageManager().getPackageInfo(sourceContext.getPackageName(), 0).versionName;
        }
        catch (Exception e) {
            applicationVersion = "UNKNOWN";
        }
    }

    public synchronized RolApplicationContext getSourceContext() {
        return sourceContext;
    }

    /**
     * Looks the type up by its name: a saved entry wins, and a named type with no saved color gets
     * DEFAULT_EVENT_TYPES_COLORS[0].
     */
    public synchronized int getEventTypeColor(EventTypeData eventType) {
        if (eventType == null) {
            return NO_EVENT_TYPE_COLOR;
        }

        Integer color = eventTypesColors.get(eventType.getName());
        if (color != null) return color;

        return DEFAULT_EVENT_TYPES_COLORS[0];
    }

    /**
     * Returns the stored map itself, so changes made by the caller alter the colors used here.
     */
    public synchronized Map<String, Integer> getEventTypesColors() {
        return eventTypesColors;
    }

    /**
     * Replaces the map reference; it must not be null, since getEventTypeColor calls get on it.
     */
    public synchronized void setEventTypesColors(Map<String, Integer> eventTypesColors) {
        this.eventTypesColors = eventTypesColors;
    }

    public synchronized Menu getLeftMenu() {
        return leftMenu;
    }

    public synchronized void setLeftMenu(Menu leftMenu) {
        this.leftMenu = leftMenu;
    }

    public synchronized Menu getTopMenu() {
        return topMenu;
    }

    public synchronized void setTopMenu(Menu topMenu) {
        this.topMenu = topMenu;
    }

    public synchronized FloatingActionButton getNotificationsButton() {
        return notificationsButton;
    }

    public synchronized void setNotificationsButton(FloatingActionButton notificationsButton) {
        this.notificationsButton = notificationsButton;
    }

    public synchronized String getEventsSearchText() {
        return eventsSearchText;
    }

    public synchronized void setEventsSearchText(String eventsSearchText) {
        this.eventsSearchText = eventsSearchText;
    }

    public synchronized String getApplicationVersion() {
        return applicationVersion;
    }

}
