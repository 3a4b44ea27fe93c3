package com.cymerio.android.data;

/**
 * The event state, which id is one of UIConstants' event state ids.
 *
 */
public class EventStateData extends AbstractData {
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
