package com.cymerio.android.data;

/**
 * The image of an event, which id names the mipmap event_<id>.
 *
 */
public class ImageData extends AbstractData {
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
