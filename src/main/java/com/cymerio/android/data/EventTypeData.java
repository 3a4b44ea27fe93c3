/*
 * Holds an event type's id and name. JSONHelper reads the id from any JSON number, and a missing
 * key leaves it null.
 */
package com.cymerio.android.data;

/**
 * The event type.
 *
 */
public class EventTypeData extends AbstractData {
    private Long id;
    private String name;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
