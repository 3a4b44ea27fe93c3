/*
 * Holds one level's name, the text that EventFormatHelper joins into level descriptions.
 */
package com.cymerio.android.data;

/**
 * The level.
 *
 */
public class LevelData extends AbstractData {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
