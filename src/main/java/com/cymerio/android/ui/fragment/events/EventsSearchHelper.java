/*
 * Decides whether events match the events search text held in the UI context. A null or empty text
 * means no search is active. isSearchedEvent compares the text, ignoring case, with the event's
 * name, state label, location, short levels and people descriptions, and then its begin date's day
 * of week, day of month, month and time, returning at the first hit. containsSearchedEvents
 * applies the same test to the business context's events of one type name. The search text is read
 * again on every call, so results follow whatever text is set at that moment.
 */
package com.cymerio.android.ui.fragment.events;

import com.cymerio.android.RolApplicationContext;
import com.cymerio.android.data.EventData;
import com.cymerio.android.fwk.format.DateFormatHelper;
import com.cymerio.android.fwk.format.EventFormatHelper;

import java.util.Calendar;

class EventsSearchHelper {

    public static boolean isEventsSearchEnabled() {

        String searchText = RolApplicationContext.getUiContext().getEventsSearchText();

        return ((searchText != null) && (!searchText.isEmpty()));

    }

    public static boolean isSearchedEvent(EventData eventData) {

        // This guard makes an empty search text reject every event here, even though
        // containsIgnoreCase on its own would treat an empty search as a match.
        if (!isEventsSearchEnabled()) {
            return false;
        }

        String searchText = RolApplicationContext.getUiContext().getEventsSearchText();

        if (containsIgnoreCase(eventData.getName(), searchText)) {
            return true;
        }

        if (containsIgnoreCase(UiEventHelper.formatEventState(RolApplicationContext.getUiContext().getSourceContext(), eventData), searchText)) {
            return true;
        }

        if (containsIgnoreCase(EventFormatHelper.formatLocation(eventData), searchText)) {
            return true;
        }

        if (containsIgnoreCase(EventFormatHelper.formatShortLevelsDescription(eventData), searchText)) {
            return true;
        }

        if (containsIgnoreCase(EventFormatHelper.formatShortPeopleDescription(eventData), searchText)) {
            return true;
        }

        // Stays null when the event has no begin date; it is still passed to each date formatter
        // below.
        Calendar calendar = null;

        if (eventData.getBeginDate() != null) {
            calendar = Calendar.getInstance();
            calendar.setTime(eventData.getBeginDate());
        }

        if (containsIgnoreCase(DateFormatHelper.formatDayOfWeek(calendar), searchText)) {
            return true;
        }

        if (containsIgnoreCase(DateFormatHelper.formatDayOfMonth(calendar), searchText)) {
            return true;
        }

        if (containsIgnoreCase(DateFormatHelper.formatMonth(calendar), searchText)) {
            return true;
        }

        return (containsIgnoreCase(DateFormatHelper.formatTime(calendar), searchText));

    }

    public static boolean containsSearchedEvents(String eventTypeName) {

        if (!isEventsSearchEnabled()) {
            return false;
        }

        for (EventData eventData : RolApplicationContext.getBusinessContext().getEventsList()) {

            // Type names are compared exactly and case-sensitively. Each event must have a
            // non-null type.
            if (eventData.getType().getName().equals(eventTypeName)) {
                if (isSearchedEvent(eventData)) {
                    return true;
                }
            }

        }

        return false;

    }

    private static boolean containsIgnoreCase(final String str, final String searchStr) {

        if (str == null || searchStr == null) {
            return false;
        }

        final int searchLen = searchStr.length();

        // An empty search string matches any non-null text.
        if (searchLen == 0) {
            return true;
        }

        // Tries each start position from the last one that fits down to 0. For "Paris" and "ris",
        // i starts at 5 - 3 = 2 and matches there. If str is shorter than searchStr, i starts
        // negative, the loop never runs, and the result is false.
        for (int i = str.length() - searchLen; i >= 0; i--) {

            if (str.regionMatches(true, i, searchStr, 0, searchLen)) {
                return true;
            }

        }

        return false;

    }

}
