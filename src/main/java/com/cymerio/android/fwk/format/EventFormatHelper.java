package com.cymerio.android.fwk.format;

import com.cymerio.android.data.EventData;
import com.cymerio.android.data.LevelData;
import com.cymerio.android.data.LocationData;
import com.cymerio.android.fwk.FwkConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * Formats the parts of an event shown on the screens. A missing part gives "".
 */
public class EventFormatHelper implements FwkConstants {

    /**
     * The name, street and city of the location, for example "Gymnase, 1 rue Haute, 75001 Paris".
     */
    public static String formatLocation(EventData event) {
        LocationData location = event.getLocation();
        if (location == null) {
            return "";
        }
        return join(EVENT_LIST_SEPARATOR, location.getName(), location.getStreetAddress(),
                join(" ", location.getPostalCode(), location.getCity()));
    }

    /**
     * The first level, or the range from the first to the last one, for example "Débutant - Expert".
     */
    public static String formatShortLevelsDescription(EventData event) {
        List<LevelData> levels = event.getLevels();
        if (levels == null || levels.isEmpty()) {
            return "";
        }
        if (levels.size() == 1) {
            return levels.get(0).getName();
        }
        return levels.get(0).getName() + TIME_PERIOD_SEPARATOR + levels.get(levels.size() - 1).getName();
    }

    public static String formatShortPeopleDescription(EventData event) {
        if (event.getPeople() == null) {
            return "";
        }
        return join(EVENT_LIST_SEPARATOR, event.getPeople().toArray(new String[0]));
    }

    /**
     * Every level, for example "Débutant, Confirmé, Expert".
     */
    public static String formatLevels(EventData event) {
        List<String> names = new ArrayList<>();
        if (event.getLevels() != null) {
            for (LevelData level : event.getLevels()) {
                names.add(level.getName());
            }
        }
        return join(EVENT_LIST_SEPARATOR, names.toArray(new String[0]));
    }

    /**
     * Joins the parts that are neither null nor empty.
     */
    private static String join(String separator, String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (part != null && !part.isEmpty()) {
                if (builder.length() > 0) {
                    builder.append(separator);
                }
                builder.append(part);
            }
        }
        return builder.toString();
    }
}
