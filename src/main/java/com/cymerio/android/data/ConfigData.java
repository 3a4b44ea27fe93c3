/*
 * Holds the supported event types and levels. JSONHelper fills each list from the JSON key of the
 * same name, and an absent key leaves that list null.
 */
package com.cymerio.android.data;

import java.util.List;

/**
 * The configuration (supported event types and levels).
 *
 */
public class ConfigData extends AbstractData {
    private List<EventTypeData> eventTypes;
    private List<LevelData> levels;

    public List<EventTypeData> getEventTypes() {
        return eventTypes;
    }

    public void setEventTypes(List<EventTypeData> eventTypes) {
        this.eventTypes = eventTypes;
    }

    public List<LevelData> getLevels() {
        return levels;
    }

    public void setLevels(List<LevelData> levels) {
        this.levels = levels;
    }
}
